/*
 * Room database holding the packs and stickers tables at schema version 1, with no schema file
 * exported. Room supplies the three DAO getters.
 */
package co.telmetec.stickerly.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import co.telmetec.stickerly.data.local.dao.PackDao;
import co.telmetec.stickerly.data.local.dao.StickerDao;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;
import co.telmetec.stickerly.data.local.entity.Pack;
import co.telmetec.stickerly.data.local.entity.Sticker;

@Database(entities = {Pack.class, Sticker.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract StickerPackDao stickerPackDao();

    public abstract PackDao packDao();

    public abstract StickerDao stickerDao();
}
