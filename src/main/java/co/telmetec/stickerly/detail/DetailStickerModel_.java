/*
 * Concrete Epoxy model for one sticker cell on the detail screen, built on DetailStickerModel and
 * exposed through DetailStickerModelBuilder. Every setter calls onMutation before it writes a
 * field, and the pre- and post-bind hooks check that the model's state is unchanged since it was
 * added to a controller. Optional bind and unbind listeners are called around StickerModel's own
 * binding. equals and hashCode take part in Epoxy's diffing and look only at imageUrl and at
 * whether each listener is set.
 */
package co.telmetec.stickerly.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.home.StickerModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class DetailStickerModel_ extends DetailStickerModel implements GeneratedModel<StickerModel.ViewHolder>, DetailStickerModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; reset clears it back to null.
   */
  private OnModelBoundListener<DetailStickerModel_, StickerModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DetailStickerModel_, StickerModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The constructor is package-private, so only code in this package can create the model
   * directly.
   */
  DetailStickerModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so that the debug validation sees the model as it
    // is registered.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StickerModel.ViewHolder object,
      final int position) {
    // Fails the bind if any setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StickerModel.ViewHolder object, int position) {
    // The listener runs first and the check comes after it, so a listener that mutates the model
    // during the bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DetailStickerModel_ onBind(
      OnModelBoundListener<DetailStickerModel_, StickerModel.ViewHolder> onModelBoundListener) {
    // Runs Epoxy's mutation check before the field changes; every setter in this class follows the
    // same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(StickerModel.ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DetailStickerModel_ onUnbind(
      OnModelUnboundListener<DetailStickerModel_, StickerModel.ViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public DetailStickerModel_ imageUrl(String imageUrl) {
    onMutation();
    // imageUrl is inherited from StickerModel; this class only sets it and reads it back.
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return this.imageUrl;
  }

  @Override
  public DetailStickerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DetailStickerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailStickerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailStickerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailStickerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public DetailStickerModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DetailStickerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailStickerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public DetailStickerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailStickerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailStickerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StickerModel.ViewHolder createNewHolder() {
    return new StickerModel.ViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.detail_sticker_image;
  }

  @Override
  public DetailStickerModel_ reset() {
    // Clears everything this class owns before the parent resets its own state, leaving the model
    // in the state a new instance would have.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.imageUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DetailStickerModel_)) return false;
    if (!super.equals(o)) return false;
    DetailStickerModel_ that = (DetailStickerModel_) o;
    // Listeners are compared only by whether they are set, so two models holding different
    // non-null listeners still count as equal and Epoxy does not rebind just because a lambda was
    // recreated.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows equals: a listener adds 1 or 0, and imageUrl adds its string hash, so equal models
    // always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For example, a URL of "a.webp" prints "DetailStickerModel_{imageUrl=a.webp}", followed by
    // the parent's description.
    return "DetailStickerModel_{"
        + "imageUrl=" + imageUrl
        + "}"
        + super.toString();
  }
}
