/*
 * Sticker pack data operations: observable lookups of all packs or one pack by identifier, a check
 * that a pack is already stored, and download and install steps for a pack.
 */
package co.telmetec.stickerly.domain;

import androidx.lifecycle.LiveData;

import co.telmetec.stickerly.data.local.view.StickerPack;

import java.util.List;

public interface StickerPackRepository {
    LiveData<List<StickerPack>> getAllStickerPacks();
    LiveData<StickerPack> getStickerPackById(String identifier);
    boolean checkStickerPackExists(StickerPack stickerPack);
    void downloadPack(StickerPack stickerPack, DownloadListener downloadListener);
    void installPack(StickerPack stickerPack);
}
