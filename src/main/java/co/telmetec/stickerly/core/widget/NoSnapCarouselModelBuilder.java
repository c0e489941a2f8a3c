package co.telmetec.stickerly.core.widget;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

/**
 * Chainable setters for a NoSnapCarousel model. Each returns the builder so calls can be strung
 * together.
 */
public interface NoSnapCarouselModelBuilder {
    // region Base EpoxyModel methods

    NoSnapCarouselModelBuilder id(long id);

    /**
     * Specifies a callback to call when binding data to a view.
     */
    NoSnapCarouselModelBuilder onBind(OnModelBoundListener<NoSnapCarouselModel_, NoSnapCarousel> onModelBoundListener);

    /**
     * Specifies a callback to call when unbinding data from a view.
     */
    NoSnapCarouselModelBuilder onUnbind(OnModelUnboundListener<NoSnapCarouselModel_, NoSnapCarousel> onModelUnboundListener);

    /**
     * Ids must be stable and unique among sibling models. These overloads build one id from a
     * string, strings or numbers.
     */
    NoSnapCarouselModelBuilder id(@Nullable CharSequence id);

    NoSnapCarouselModelBuilder id(@Nullable CharSequence id, long secondaryIdentifier);

    NoSnapCarouselModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);

    NoSnapCarouselModelBuilder id(@Nullable Number... ids);

    NoSnapCarouselModelBuilder id(long id1, long id2);

    // endregion

    // region Super Carousel methods

    NoSnapCarouselModelBuilder padding(@Nullable Carousel.Padding padding);
    /**
     * A helper method to use a resource dimen for carousel padding. See {@link #padding(Carousel.Padding)}
     */
    NoSnapCarouselModelBuilder paddingRes(@DimenRes int paddingRes);
    /**
     * A helper method to use a dp dimen for carousel padding. See {@link #padding(Carousel.Padding)}
     */
    NoSnapCarouselModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    /**
     * Child models shown as the carousel's items.
     */
    NoSnapCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /**
     * How many items to prefetch when the carousel is nested in a scrolling list.
     */
    NoSnapCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

    /**
     * Sizes items so this many fit across. A value like 2.5 shows two whole items with half of a
     * third peeking in.
     */
    NoSnapCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

    NoSnapCarouselModelBuilder hasFixedSize(boolean set);

    /**
     * Lets a grid parent decide how many spans this carousel occupies.
     */
    NoSnapCarouselModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    // endregion

}
