/*
 * Supplies StickerPackDao by taking an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.stickerPackDao at each get() call. The factory keeps no instance, so sharing
 * across calls rests entirely on the provider it was built with.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_StickerPackDaoFactory implements Factory<StickerPackDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider, so the AppDatabase is only requested when get() runs, never in the
   * constructor.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_StickerPackDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerPackDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static StickerPackDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database is resolved before the DAO, because stickerPackDao reads the DAO from that
    // database.
    return proxyStickerPackDao(module, databaseProvider.get());
  }

  public static DatabaseModule_StickerPackDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_StickerPackDaoFactory(module, databaseProvider);
  }

  public static StickerPackDao proxyStickerPackDao(DatabaseModule instance, AppDatabase database) {
    // A null result from stickerPackDao makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.stickerPackDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
