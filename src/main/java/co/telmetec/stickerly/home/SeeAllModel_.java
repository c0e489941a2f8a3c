/*
 * Epoxy model for the see_all layout that adds bound and unbound listeners and click listener
 * setters to SeeAllModel. Each view gets a fresh SeeAllModel.ViewHolder, and the setters call
 * onMutation and return this for chaining. equals and hashCode add to the base only whether each
 * listener is present.
 */
package co.telmetec.stickerly.home;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.telmetec.stickerly.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file. Do not modify!
 */
public class SeeAllModel_ extends SeeAllModel implements GeneratedModel<SeeAllModel.ViewHolder>, SeeAllModelBuilder {
  private OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public SeeAllModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No attribute is required, so nothing is checked after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SeeAllModel.ViewHolder object,
      final int position) {
    // Fails if the model changed between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SeeAllModel.ViewHolder object, int position) {
    // The listener runs before the check, so changing the model inside it makes the check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SeeAllModel_ onBind(OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SeeAllModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // Runs after the base unbind.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SeeAllModel_ onUnbind(
      OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SeeAllModel_ onClickListener(
      final OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> onClickListener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the typed listener is wrapped as a
    // View.OnClickListener, so it is called with the model and holder.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public SeeAllModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    // A plain listener is stored as given and gets only the clicked view.
    this.onClickListener = onClickListener;
    return this;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  @Override
  public SeeAllModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SeeAllModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SeeAllModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SeeAllModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SeeAllModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SeeAllModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SeeAllModel_ layout(@LayoutRes int layoutRes) {
    // Unlike the carousel model, this one accepts a layout, and getDefaultLayout gives the layout
    // used when none is set.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SeeAllModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SeeAllModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SeeAllModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SeeAllModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SeeAllModel.ViewHolder createNewHolder() {
    return new SeeAllModel.ViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.see_all;
  }

  @Override
  public SeeAllModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Clears the click listener too, before the base reset.
    this.onClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SeeAllModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SeeAllModel_ that = (SeeAllModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Click listeners count only by presence, so swapping one listener for another leaves two
    // models equal.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SeeAllModel_{" +
        "onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
