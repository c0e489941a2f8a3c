/*
 * Saves a batch of stickers, replacing any row with the same pack id and image.
 */
package co.telmetec.stickerly.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import co.telmetec.stickerly.data.local.entity.Sticker;

import java.util.List;

@Dao
public interface StickerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Sticker> stickers);
}
