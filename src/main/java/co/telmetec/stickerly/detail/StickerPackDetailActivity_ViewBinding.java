/*
 * Connects the views of a StickerPackDetailActivity to its fields and click handlers, following
 * the activity's BindView and OnClick annotations. The constructor looks up each view by id, casts
 * it to the field's type and assigns it. It also attaches listeners that call onAddBtnClicked and
 * onBackBtnClicked. unbind reverses all of this once: it clears the fields, removes the two
 * listeners and throws if called again.
 */
package co.telmetec.stickerly.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.telmetec.stickerly.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public class StickerPackDetailActivity_ViewBinding implements Unbinder {
  private StickerPackDetailActivity target;

  private View btnAddClickView;

  private View ivBackClickView;

  @UiThread
  public StickerPackDetailActivity_ViewBinding(StickerPackDetailActivity target) {
    // With no source view given, the views are looked up in the activity's whole window through
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickerPackDetailActivity_ViewBinding(final StickerPackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here, and the message names
    // the field it was meant for.
    target.tvPackName = Utils.findRequiredViewAsType(source, R.id.tvPackName, "field 'tvPackName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onAddBtnClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", MaterialButton.class);
    // The clicked views are kept so that unbind can remove their listeners after the target fields
    // have been cleared.
    btnAddClickView = view;
    // The debouncing listener drops repeated clicks that arrive close together before calling the
    // target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddBtnClicked();
      }
    });
    target.rvStickers = Utils.findRequiredViewAsType(source, R.id.rvStickers, "field 'rvStickers'", EpoxyRecyclerView.class);
    target.ivTrayImage = Utils.findRequiredViewAsType(source, R.id.ivTrayImage, "field 'ivTrayImage'", SimpleDraweeView.class);
    target.tvInstalls = Utils.findRequiredViewAsType(source, R.id.tvInstalls, "field 'tvInstalls'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackBtnClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackBtnClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerPackDetailActivity target = this.target;
    // A second call finds the target already cleared and throws instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that a repeated call fails at the check above even if the
    // rest of the cleanup throws.
    this.target = null;

    target.tvPackName = null;
    target.btnAdd = null;
    target.rvStickers = null;
    target.ivTrayImage = null;
    target.tvInstalls = null;
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvOffline = null;
    target.adView = null;

    // Removing the listeners stops them from calling into the activity after unbinding.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
