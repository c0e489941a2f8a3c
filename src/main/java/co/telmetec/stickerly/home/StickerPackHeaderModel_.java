/*
 * Extends the sticker pack header model with chainable setters and getters for its tray image URL,
 * install count, name, installed flag and two click listeners, plus bind and unbind callbacks.
 * Each setter calls onMutation before writing its field, so a change made after the model was
 * handed to a controller is caught. addTo records the model's state on the controller, and the
 * pre-bind and post-bind hooks check that this state has not changed since. equals and hashCode
 * compare data fields by value but listeners only by presence, and Epoxy's diffing uses them to
 * decide whether a view needs rebinding.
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
public class StickerPackHeaderModel_ extends StickerPackHeaderModel
    implements GeneratedModel<StickerPackHeaderModel.ViewHolder>, StickerPackHeaderModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; equals and hashCode look only at whether it
   * is set.
   */
  private OnModelBoundListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called from unbind after the superclass unbind has run.
   */
  private OnModelUnboundListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state the model had when added, so the validate calls in the bind hooks have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StickerPackHeaderModel.ViewHolder object,
      final int position) {
    // Fails with this message if any field changed after addTo, for example when a setter is
    // called on a model the controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final StickerPackHeaderModel.ViewHolder object, int position) {
    // The bound listener is optional; null means no callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates this model is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public StickerPackHeaderModel_ onBind(
      OnModelBoundListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> listener) {
    // Must come before the field write so that a forbidden change is caught before the state
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StickerPackHeaderModel.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public StickerPackHeaderModel_ onUnbind(
      OnModelUnboundListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StickerPackHeaderModel_ trayImageUrl(String trayImageUrl) {
    // Every data setter follows this order: onMutation first, then the write, then return this for
    // chaining.
    onMutation();
    this.trayImageUrl = trayImageUrl;
    return this;
  }

  public String trayImageUrl() {
    return trayImageUrl;
  }

  @Override
  public StickerPackHeaderModel_ noOfInstalls(int noOfInstalls) {
    onMutation();
    this.noOfInstalls = noOfInstalls;
    return this;
  }

  public int noOfInstalls() {
    return noOfInstalls;
  }

  @Override
  public StickerPackHeaderModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public StickerPackHeaderModel_ installed(boolean installed) {
    onMutation();
    this.installed = installed;
    return this;
  }

  public boolean installed() {
    return installed;
  }

  @Override
  public StickerPackHeaderModel_ onAddBtnClickListener(
      OnModelClickListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onAddBtnClicked) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped so the plain
    // View.OnClickListener field can carry it and pass model, holder and position to it.
    if (onAddBtnClicked == null) {
      this.onAddBtnClickListener = null;
    } else {
      this.onAddBtnClickListener = new WrappedEpoxyModelClickListener<>(onAddBtnClicked);
    }
    return this;
  }

  @Override
  public StickerPackHeaderModel_ onAddBtnClickListener(View.OnClickListener onAddBtnClicked) {
    onMutation();
    // A plain listener is stored as is and replaces any wrapped one set earlier through the other
    // overload.
    this.onAddBtnClickListener = onAddBtnClicked;
    return this;
  }

  public View.OnClickListener onAddBtnClickListener() {
    return onAddBtnClickListener;
  }

  @Override
  public StickerPackHeaderModel_ onHeaderClickListener(
      OnModelClickListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onHeaderClicked) {
    onMutation();
    // Same null-or-wrap rule as the add button listener.
    if (onHeaderClicked == null) {
      this.onHeaderClickListener = null;
    } else {
      this.onHeaderClickListener = new WrappedEpoxyModelClickListener<>(onHeaderClicked);
    }
    return this;
  }

  @Override
  public StickerPackHeaderModel_ onHeaderClickListener(
      View.OnClickListener onHeaderClicked) {
    onMutation();
    this.onHeaderClickListener = onHeaderClicked;
    return this;
  }

  public View.OnClickListener onHeaderClickListener() {
    return onHeaderClickListener;
  }

  @Override
  public StickerPackHeaderModel_ id(long id) {
    // The id, layout, span and visibility overrides only narrow the return type to this class so
    // that calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public StickerPackHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StickerPackHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected StickerPackHeaderModel.ViewHolder createNewHolder() {
    // A fresh holder is made for each new view and is bound to the view inflated from the layout.
    return new StickerPackHeaderModel.ViewHolder();
  }

  @Override
  protected @LayoutRes
  int getDefaultLayout() {
    // Used unless layout() set another resource.
    return R.layout.sticker_pack_header;
  }

  @Override
  public StickerPackHeaderModel_ reset() {
    // Puts each field back to the default stated on the builder interface, then lets the
    // superclass reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    trayImageUrl = null;
    noOfInstalls = 0;
    name = null;
    installed = false;
    onAddBtnClickListener = null;
    onHeaderClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StickerPackHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StickerPackHeaderModel_ that = (StickerPackHeaderModel_) o;
    // Listeners count only by null-ness, so two models built with fresh listener instances still
    // compare equal and the view is not rebound for that alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe string comparison: two nulls are equal, and exactly one null makes the models
    // differ.
    if (trayImageUrl != null ? !trayImageUrl.equals(that.trayImageUrl) : that.trayImageUrl != null) {
      return false;
    }
    if (noOfInstalls != that.noOfInstalls) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (installed != that.installed) {
      return false;
    }
    if ((onAddBtnClickListener == null) != (that.onAddBtnClickListener == null)) {
      return false;
    }
    if ((onHeaderClickListener == null) != (that.onHeaderClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, with r the running
    // result, installed true turns r into 31 * r + 1 and false into 31 * r.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (trayImageUrl != null ? trayImageUrl.hashCode() : 0);
    // The install count is added as is, so 0 and an unset count hash the same.
    result = 31 * result + noOfInstalls;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (installed ? 1 : 0);
    result = 31 * result + (onAddBtnClickListener != null ? 1 : 0);
    result = 31 * result + (onHeaderClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound and unbound listeners are left out, and the superclass text is appended after the
    // closing brace.
    return "StickerPackHeaderModel_{" +
        "trayImageUrl=" + trayImageUrl +
        ", noOfInstalls=" + noOfInstalls +
        ", name=" + name +
        ", installed=" + installed +
        ", onAddBtnClickListener=" + onAddBtnClickListener +
        ", onHeaderClickListener=" + onHeaderClickListener +
        "}" + super.toString();
  }
}
