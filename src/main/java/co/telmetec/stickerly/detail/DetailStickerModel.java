/*
 * Epoxy model that reuses StickerModel's binding and view holder but inflates the
 * detail_sticker_image layout.
 */
package co.telmetec.stickerly.detail;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.home.StickerModel;

import com.airbnb.epoxy.EpoxyModelClass;

@EpoxyModelClass(layout = R.layout.detail_sticker_image)
abstract class DetailStickerModel extends StickerModel {
}
