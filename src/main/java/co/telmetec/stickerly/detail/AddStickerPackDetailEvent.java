package co.telmetec.stickerly.detail;

import co.telmetec.stickerly.data.local.view.StickerPack;

/**
 * Posted on the default EventBus; StickerPackDetailActivity receives it in onEvent and starts the
 * add flow for this pack.
 */
public class AddStickerPackDetailEvent {

    //the sticker pack that we want to add
    private StickerPack stickerPack;

    public AddStickerPackDetailEvent(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
    }

    public StickerPack getStickerPack() {
        return stickerPack;
    }

}
