/*
 * Turns a sticker list into one `DetailStickerModel_` per sticker, keyed by its image and showing
 * its image URL.
 */
package co.telmetec.stickerly.detail;

import co.telmetec.stickerly.data.local.entity.Sticker;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

public class StickersEpoxyController extends TypedEpoxyController<List<Sticker>> {

	@Override
	protected void buildModels(List<Sticker> data) {
		for (Sticker sticker : data) {
			new DetailStickerModel_()
					.id(sticker.getImage())
					.imageUrl(sticker.getImageUrl())
					.addTo(this);
		}
	}
}
