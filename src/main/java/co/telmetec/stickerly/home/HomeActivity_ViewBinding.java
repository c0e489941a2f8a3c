/*
 * Connects HomeActivity's annotated fields to views in its layout and routes taps on the share
 * icon to onViewClicked; unbind reverses both. Each lookup by id throws with the field's name if
 * the view is missing or has another type, so the layout must contain every bound id.
 */
package co.telmetec.stickerly.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.telmetec.stickerly.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.ads.AdView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f090077;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.rvStickerPacks = Utils.findRequiredViewAsType(source, R.id.rvStickerPacks, "field 'rvStickerPacks'", EpoxyRecyclerView.class);
    target.mpbLoading = Utils.findRequiredViewAsType(source, R.id.mpbLoading, "field 'mpbLoading'", MaterialProgressBar.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    target.layoutOffline = Utils.findRequiredViewAsType(source, R.id.layoutOffline, "field 'layoutOffline'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    // Kept so unbind can remove the click listener from this exact view.
    view7f090077 = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps opens a single share
    // sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStickerPacks = null;
    target.mpbLoading = null;
    target.tvOffline = null;
    target.layoutOffline = null;
    target.adView = null;
    target.ivShare = null;

    // Removing the listener drops the view's link back to the activity.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
