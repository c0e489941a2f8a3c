/*
 * Fills a StickerPackHeaderModel.ViewHolder from its inflated header view. The constructor finds
 * each required view by id and stores it on the holder. Every view except layoutHeader is checked
 * against its field's type. unbind nulls all five fields and the target.
 */
package co.telmetec.stickerly.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.telmetec.stickerly.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public class StickerPackHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  private StickerPackHeaderModel.ViewHolder target;

  @UiThread
  public StickerPackHeaderModel$ViewHolder_ViewBinding(StickerPackHeaderModel.ViewHolder target, View source) {
    this.target = target;

    // layoutHeader is kept as a plain View because only its click listener is used. The following
    // lookups also cast, so a view of the wrong type fails here with the quoted field name.
    target.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
    target.ivTrayImage = Utils.findRequiredViewAsType(source, R.id.ivTrayImage, "field 'ivTrayImage'", SimpleDraweeView.class);
    target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tvPackName, "field 'tvPackName'", TextView.class);
    target.tvInstalls = Utils.findRequiredViewAsType(source, R.id.tvInstalls, "field 'tvInstalls'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerPackHeaderModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, and a second unbind then throws at the null check.
    this.target = null;

    target.layoutHeader = null;
    target.ivTrayImage = null;
    target.tvPackName = null;
    target.tvInstalls = null;
    target.btnAdd = null;
  }
}
