/*
 * Opens the Room database and hands out its three DAOs. Each provider is singleton-scoped, so
 * every consumer within the component shares one database and one instance of each DAO.
 */
package co.telmetec.stickerly.di.module;

import android.content.Context;

import androidx.room.Room;

import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.dao.PackDao;
import co.telmetec.stickerly.data.local.dao.StickerDao;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {
    @Singleton
    @Provides
    public AppDatabase appDatabase(Context context) {
        // The database file is named stickerly.db; renaming it would point the app at a new, empty
        // database.
        return Room.databaseBuilder(context, AppDatabase.class, "stickerly.db").build();
    }

    @Singleton
    @Provides
    public StickerPackDao stickerPackDao(AppDatabase database) {
        // Each DAO is taken from the shared AppDatabase, so all DAOs work on the same open
        // database.
        return database.stickerPackDao();
    }

    @Singleton
    @Provides
    public PackDao packDao(AppDatabase database) {
        return database.packDao();
    }

    @Singleton
    @Provides
    public StickerDao stickerDao(AppDatabase database) {
        return database.stickerDao();
    }
}
