/*
 * Fills a StickerModel.ViewHolder from its inflated view and clears it again. The constructor
 * finds the required ivSticker view in the source and stores it on the holder, and unbind nulls
 * that field and the target.
 */
package co.telmetec.stickerly.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.telmetec.stickerly.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class StickerModel$ViewHolder_ViewBinding implements Unbinder {
  private StickerModel.ViewHolder target;

  @UiThread
  public StickerModel$ViewHolder_ViewBinding(StickerModel.ViewHolder target, View source) {
    this.target = target;

    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerModel.ViewHolder target = this.target;
    // Because unbind nulls the target, a second call throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
  }
}
