/*
 * Makes StickerModel concrete for Epoxy. It adds chainable setters that call onMutation before
 * changing state, plus bound and unbound listeners that run around binding. Checks before and
 * after bind confirm the model has not changed since it was added. equals and hashCode cover
 * imageUrl and whether each listener is set, and Epoxy uses them to decide whether a row changed.
 */
package co.telmetec.stickerly.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.telmetec.stickerly.R;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public class StickerModel_ extends StickerModel implements GeneratedModel<StickerModel.ViewHolder> {
  /**
   * Called from handlePostBind. For equals and hashCode, only whether this field is null matters,
   * not which listener it holds.
   */
  private OnModelBoundListener<StickerModel_, StickerModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StickerModel_, StickerModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public StickerModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the debug bookkeeping applies to a model that has already been
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final StickerModel.ViewHolder object,
      final int position) {
    // Throws if a setter changed the model after it was added to the controller, before the holder
    // shows the changed state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StickerModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a bound listener that mutates this model makes the
    // bind fail here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public StickerModel_ onBind(
      OnModelBoundListener<StickerModel_, StickerModel.ViewHolder> listener) {
    // onMutation runs before the field is written, so a change to a model that is already added is
    // caught before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StickerModel.ViewHolder object) {
    // The base unbind runs first, and the listener then sees the holder as the model left it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public StickerModel_ onUnbind(
      OnModelUnboundListener<StickerModel_, StickerModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like the other setters, it returns this so calls chain, as in new
   * StickerModel_().id(x).imageUrl(url).
   */
  public StickerModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  /**
   * The id overloads change nothing but the return type, so that they also chain as StickerModel_.
   */
  @Override
  public StickerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StickerModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StickerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StickerModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StickerModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StickerModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StickerModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StickerModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public StickerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StickerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StickerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StickerModel.ViewHolder createNewHolder() {
    // The holder starts empty. Its views are set later through its binding class.
    return new StickerModel.ViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the same layout that the @EpoxyModelClass annotation on StickerModel names.
    return R.layout.sticker_image;
  }

  @Override
  public StickerModel_ reset() {
    // This class's fields are cleared before the base state, so a reused model starts with no URL
    // and no listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.imageUrl = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StickerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StickerModel_ that = (StickerModel_) o;
    // Listeners are compared only by presence. Two models with the same URL, each with some bound
    // listener, count as equal.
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
    // Mirrors equals. With no listeners and imageUrl "a" (hash 97), the result is
    // ((s*31+0)*31+0)*31+97, where s is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only imageUrl is printed from this class. The base string follows the closing brace.
    return "StickerModel_{" +
        "imageUrl=" + imageUrl +
        "}" + super.toString();
  }
}
