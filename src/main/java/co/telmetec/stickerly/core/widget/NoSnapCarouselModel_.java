/*
 * Epoxy model that builds a NoSnapCarousel in code and passes it settings and child models. Each
 * setter calls onMutation and records its attribute in a bit set. In the padding group, and in the
 * views-on-screen versus prefetch group, a setter also clears the other members and their fields,
 * so only one of each group reaches the view. bind reads those bits to pick the view setters, and
 * addTo fails when models was never given. equals and hashCode cover every field, so any changed
 * value makes the model differ.
 */
package co.telmetec.stickerly.core.widget;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify!
 */
public class NoSnapCarouselModel_ extends EpoxyModel<NoSnapCarousel> implements GeneratedModel<NoSnapCarousel>, NoSnapCarouselModelBuilder {
  /**
   * One bit per attribute: 0 hasFixedSize, 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3
   * paddingRes, 4 paddingDp, 5 padding, 6 models.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  private OnModelBoundListener<NoSnapCarouselModel_, NoSnapCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NoSnapCarouselModel_, NoSnapCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private boolean hasFixedSize_Boolean = false;

  private float numViewsToShowOnScreen_Float = 0.0f;

  private int initialPrefetchItemCount_Int = 0;

  @DimenRes
  private int paddingRes_Int = 0;

  @Dimension(unit = Dimension.DP)
  private int paddingDp_Int = Carousel.NO_VALUE_SET;

  @Nullable
  private Carousel.Padding padding_Padding = null;

  /**
   * Null until models is called and again after reset, and addTo rejects the model while bit 6 is
   * clear.
   */
  @NonNull
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model is added and validated, so a model without models throws
    // here.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public NoSnapCarousel buildView(ViewGroup parent) {
    NoSnapCarousel v = new NoSnapCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoSnapCarousel object,
      final int position) {
    // Fails with the message shown if a setter ran between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final NoSnapCarousel object) {
    super.bind(object);
    // paddingRes takes precedence when bit 3 is set, then the Padding object when bit 5 is set,
    // otherwise paddingDp. paddingDp(8) alone gives setPaddingDp(8), and no padding call at all
    // gives setPaddingDp(NO_VALUE_SET).
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    } else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    // Always applied, and false unless set.
    object.setHasFixedSize(hasFixedSize_Boolean);
    // At most one of these setters runs, and with neither bit set the carousel keeps whatever
    // value it had.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    } else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }
    object.setModels(models_List);
  }

  @Override
  public void handlePostBind(final NoSnapCarousel object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoSnapCarouselModel_ onBind(
      OnModelBoundListener<NoSnapCarouselModel_, NoSnapCarousel> listener) {
    // Listener changes count as mutations because equals and hashCode look at whether each
    // listener is present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NoSnapCarousel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The unbound listener sees the carousel before clear() runs.
    object.clear();
  }

  @Override
  public NoSnapCarouselModel_ onUnbind(
      OnModelUnboundListener<NoSnapCarouselModel_, NoSnapCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Choosing this drops the prefetch count: bit 2 clears and its field returns to 0, so equals
    // sees no stale value.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.numViewsToShowOnScreen_Float = 0.0f;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ paddingRes(@DimenRes int paddingRes) {
    // Clears bits 4 and 5 and resets paddingDp and padding to their defaults, so bind picks
    // paddingRes.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ paddingDp(@Dimension(unit = Dimension.DP) int paddingDp) {
    // After padding(p) and then paddingDp(8), bit 5 is clear and padding_Padding is null, so bind
    // calls setPaddingDp(8).
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ padding(@Nullable Carousel.Padding padding) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is refused before any state changes, so bit 6 and the old list stay as they were.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public NoSnapCarouselModel_ id(long id) {
    // The id overloads pass straight to the base and return this as this model's type, so calls
    // can chain.
    super.id(id);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ layout(@LayoutRes int layoutRes) {
    // The carousel comes from buildView, so every layout resource is refused, and getDefaultLayout
    // refuses likewise.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NoSnapCarouselModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoSnapCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoSnapCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public NoSnapCarouselModel_ reset() {
    // Returns every field and bit to its starting value before the base resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.hasFixedSize_Boolean = false;
    this.numViewsToShowOnScreen_Float = 0.0f;
    this.initialPrefetchItemCount_Int = 0;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    this.padding_Padding = null;
    this.models_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoSnapCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoSnapCarouselModel_ that = (NoSnapCarouselModel_) o;
    // Listeners count only by presence, so two models with different non-null bound listeners can
    // still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      return false;
    }
    // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f.
    if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
      return false;
    }
    if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
      return false;
    }
    if (paddingRes_Int != that.paddingRes_Int) {
      return false;
    }
    if (paddingDp_Int != that.paddingDp_Int) {
      return false;
    }
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
      return false;
    }
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Because -0.0f != +0.0f is false, both zeros hash to 0, while other values hash by their bit
    // pattern. Equal models still hash alike.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the bit set are left out.
    return "NoSnapCarouselModel_{" +
        "hasFixedSize_Boolean=" + hasFixedSize_Boolean +
        ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float +
        ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int +
        ", paddingRes_Int=" + paddingRes_Int +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }
}
