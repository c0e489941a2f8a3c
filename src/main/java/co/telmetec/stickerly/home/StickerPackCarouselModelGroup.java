/*
 * Builds the home-list group for one pack. The group's child models must be passed to the super
 * constructor, so a static method assembles them from the StickerPack first. The children are the
 * header, a carousel with one model per sticker, and a See all item. Header, Add and See all
 * clicks are all forwarded to HomeViewModel with the pack.
 */
package co.telmetec.stickerly.home;

import android.content.Context;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.widget.NoSnapCarouselModel_;
import co.telmetec.stickerly.data.local.entity.Sticker;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.whatsapp.WhitelistCheck;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One pack on the home list: its header, a carousel of its stickers and a See all item.
 */
public class StickerPackCarouselModelGroup extends EpoxyModelGroup {

    StickerPackCarouselModelGroup(StickerPack stickerPack, HomeViewModel homeViewModel, Context context) {
        // buildModels must be static because it runs as an argument to super, before the instance
        // exists.
        super(R.layout.sticker_pack_group, buildModels(stickerPack, homeViewModel, context));
        // The group uses the bare pack id. Its children pair that id with "header", "stickers" or
        // "seeAll", so no two ids in the list collide.
        id(stickerPack.getId());
    }

    private static List<EpoxyModel<?>> buildModels(StickerPack stickerPack, HomeViewModel homeViewModel, Context context) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // installed is read from WhatsApp once, when the group is built. The button label changes
        // only when the models are rebuilt.
        models.add(new StickerPackHeaderModel_()
                .id("header", stickerPack.getId())
                .trayImageUrl(stickerPack.getTrayImageUrl())
                .name(stickerPack.getName())
                .noOfInstalls(stickerPack.getInstalls())
                .installed(WhitelistCheck.isWhitelisted(context, stickerPack.getId()))
                .onAddBtnClickListener(v -> homeViewModel.onAddBtnClicked(stickerPack))
                .onHeaderClickListener(v -> homeViewModel.onStickerPackSelected(stickerPack)));

        List<StickerModel_> stickers = new ArrayList<>();
        // Each sticker's id is its image name, so the names must differ within one pack's
        // carousel.
        for (Sticker sticker : stickerPack.getStickers()) {
            stickers.add(new StickerModel_()
                    .id(sticker.getImage())
                    .imageUrl(sticker.getImageUrl()));
        }
        models.add(new NoSnapCarouselModel_()
                .id("stickers", stickerPack.getId())
                .models(stickers));

        // See all and the header click lead to the same onStickerPackSelected call.
        models.add(new SeeAllModel_()
                .id("seeAll", stickerPack.getId())
                .onClickListener(v -> homeViewModel.onStickerPackSelected(stickerPack)));
        return models;
    }
}
