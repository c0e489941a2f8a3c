/*
 * Describes one sticker thumbnail for an Epoxy list. The model holds only imageUrl. On each bind
 * it points the holder's image view at that URL, with a progress ring and a tap handler that opens
 * the same URL in a popup.
 */
package co.telmetec.stickerly.home;

import androidx.annotation.NonNull;

import butterknife.BindView;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.base.BaseEpoxyHolder;
import co.telmetec.stickerly.core.widget.CircleProgressBarDrawable;
import co.telmetec.stickerly.core.widget.ImagePopup;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One sticker thumbnail. The image shows a ring while it loads, and a tap opens it in the popup.
 */
@EpoxyModelClass(layout = R.layout.sticker_image)
public abstract class StickerModel extends EpoxyModelWithHolder<StickerModel.ViewHolder> {

    @EpoxyAttribute protected String imageUrl;

    @Override
    public void bind(@NonNull ViewHolder holder) {
        super.bind(holder);
        // A new drawable is made on every bind, so a recycled holder never keeps the ring object
        // of the sticker it showed before.
        holder.ivSticker.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
        holder.ivSticker.setImageURI(imageUrl);
        // The lambda reads imageUrl when the tap happens, so it opens whatever URL the model holds
        // at that moment.
        holder.ivSticker.setOnClickListener(v -> ImagePopup.show(v.getContext(), imageUrl));
    }

    public static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.ivSticker)
        SimpleDraweeView ivSticker;
    }
}
