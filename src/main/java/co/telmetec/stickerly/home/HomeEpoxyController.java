/*
 * Builds one carousel row group per sticker pack each time HomeActivity calls setData, passing
 * each group the shared view model and context.
 */
package co.telmetec.stickerly.home;

import android.content.Context;

import co.telmetec.stickerly.data.local.view.StickerPack;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

public class HomeEpoxyController extends TypedEpoxyController<List<StickerPack>> {

    private HomeViewModel homeViewModel;
    private Context context;

    HomeEpoxyController(Context context, HomeViewModel homeViewModel) {
        this.context = context;
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected void buildModels(List<StickerPack> stickerPacks) {
        // A null list builds no rows, leaving the list empty until a later setData.
        if (stickerPacks != null) {
            for (StickerPack stickerPack : stickerPacks) {
                add(new StickerPackCarouselModelGroup(stickerPack, homeViewModel, context));
            }
        }
    }
}
