/*
 * Reads packs with their stickers attached through StickerPack's relation.
 */
package co.telmetec.stickerly.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import co.telmetec.stickerly.data.local.view.StickerPack;

import java.util.List;

/**
 * Reads packs with their stickers. The LiveData reads serve the screens; the plain reads serve the
 * sticker content provider.
 */
@Dao
public interface StickerPackDao {

    @Transaction
    @Query("SELECT * FROM packs")
    LiveData<List<StickerPack>> getAllStickerPacks();

    @Transaction
    @Query("SELECT * FROM packs WHERE id = :packId")
    LiveData<StickerPack> getStickerPackById(String packId);

    /**
     * The plain reads block the calling thread, and Room refuses them on the main thread unless
     * that is allowed.
     */
    @Transaction
    @Query("SELECT * FROM packs")
    List<StickerPack> getStickerPacks();

    /**
     * Returns null when no pack has the id.
     */
    @Transaction
    @Query("SELECT * FROM packs WHERE id = :packId")
    StickerPack getStickerPack(String packId);
}
