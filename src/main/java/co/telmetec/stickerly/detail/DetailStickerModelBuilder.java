/*
 * Chainable setter contract for the detail sticker model, implemented by DetailStickerModel_. Each
 * method returns the builder, so a controller can set ids, listeners, layout, span size and the
 * image URL in one expression before adding the model.
 */
package co.telmetec.stickerly.detail;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import co.telmetec.stickerly.home.StickerModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface DetailStickerModelBuilder {
    DetailStickerModelBuilder id(long id);
    DetailStickerModelBuilder id(long id1, long id2);
    DetailStickerModelBuilder id(@Nullable CharSequence key);
    DetailStickerModelBuilder id(@Nullable CharSequence key, long id);
    DetailStickerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);
    /**
     * Takes any number of numbers as the model id; the overloads above accept longs or char
     * sequences instead.
     */
    DetailStickerModelBuilder id(@Nullable Number... ids);
    /**
     * The listener receives the concrete DetailStickerModel_ and its StickerModel.ViewHolder once
     * binding is done; onUnbind below mirrors this for unbinding.
     */
    DetailStickerModelBuilder onBind(OnModelBoundListener<DetailStickerModel_, StickerModel.ViewHolder> listener);
    DetailStickerModelBuilder onUnbind(OnModelUnboundListener<DetailStickerModel_, StickerModel.ViewHolder> listener);
    DetailStickerModelBuilder layout(@LayoutRes int layoutRes);
    DetailStickerModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * The URL the bound sticker image is loaded from.
     */
    DetailStickerModelBuilder imageUrl(String imageUrl);
}
