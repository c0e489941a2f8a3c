/*
 * Finds the see-all frame layout inside a row view and stores it on SeeAllModel.ViewHolder,
 * throwing if the id is missing or the view is not a FrameLayout; unbind clears the field again.
 */
package co.telmetec.stickerly.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.telmetec.stickerly.R;

public class SeeAllModel$ViewHolder_ViewBinding implements Unbinder {
  private SeeAllModel.ViewHolder target;

  @UiThread
  public SeeAllModel$ViewHolder_ViewBinding(SeeAllModel.ViewHolder target, View source) {
    this.target = target;

    target.layoutSeeAll = Utils.findRequiredViewAsType(source, R.id.layoutSeeAll, "field 'layoutSeeAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeAllModel.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSeeAll = null;
  }
}
