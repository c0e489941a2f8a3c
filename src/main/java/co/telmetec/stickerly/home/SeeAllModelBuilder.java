package co.telmetec.stickerly.home;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to build SeeAllModel
 * <p>
 * You may also set the {@link com.airbnb.epoxy.EpoxyAttribute} fields of this object directly if
 * it is not final.
 */
public interface SeeAllModelBuilder {
    /**
     *
     * @param id the default id, used for models that existing for the lifetime of a list.
     */
    SeeAllModelBuilder id(long id);

    /**
     * Two numbers combine into one id. Each pair must be unique among models in the list.
     */
    SeeAllModelBuilder id(long id1, long id2);

    /**
     *
     * @param id A unique id for this model (based on its index in the set of items it is built into).
    Because the id is based on index, there must always be the same number of models built in the
    same order for the ids of different sets to match up, such as when diffing item changes.
     */
    SeeAllModelBuilder id(@Nullable Number... id);

    /**
     *
     * @param key A String key that will be turned into a long hash code for this models id. The string
    key should be unique and consistent for this particular model instance across different
    collections of items if you want them to match up, such as when diffing item changes.
     */
    SeeAllModelBuilder id(@Nullable CharSequence key);

    /**
     * A key plus a number, for when the key alone would repeat.
     */
    SeeAllModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Several keys combine into one id. The same keys give the same id across builds.
     */
    SeeAllModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     *
     * @param layoutRes Set this if you want to use a constructor that accepts a view instead of view
    holder.
     */
    SeeAllModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Called after binding, with the concrete model and holder.
     */
    SeeAllModelBuilder onBind(OnModelBoundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener);

    /**
     * Called after unbinding, with the concrete model and holder.
     */
    SeeAllModelBuilder onUnbind(OnModelUnboundListener<SeeAllModel_, SeeAllModel.ViewHolder> listener);

    /**
     * Alternative to the plain View.OnClickListener below. This callback also receives the model
     * and holder.
     */
    SeeAllModelBuilder onClickListener(
            OnModelClickListener<SeeAllModel_, SeeAllModel.ViewHolder> listener);

    SeeAllModelBuilder onClickListener(View.OnClickListener onClickListener);

    /**
     * Overrides span size in grid layouts. Null keeps the default.
     */
    SeeAllModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
