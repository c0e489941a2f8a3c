/*
 * Carries one sticker pack from HomeViewModel, which posts it on EventBus, to
 * HomeActivity.onEvent, which starts adding that pack.
 */
package co.telmetec.stickerly.home;

import co.telmetec.stickerly.data.local.view.StickerPack;

public class AddStickerPackListEvent {

    private StickerPack stickerPack;

    public AddStickerPackListEvent(StickerPack stickerPack) {
        this.stickerPack = stickerPack;
    }

    public StickerPack getStickerPack() {
        return stickerPack;
    }
}
