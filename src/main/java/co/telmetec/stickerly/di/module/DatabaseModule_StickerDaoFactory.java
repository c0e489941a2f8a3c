/*
 * Supplies StickerDao by taking an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.stickerDao at each get() call. This class caches nothing, so whether calls share
 * a database depends on the provider it was given.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.dao.StickerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_StickerDaoFactory implements Factory<StickerDao> {
  private final DatabaseModule module;

  /**
   * A Provider, so the AppDatabase is only requested when a StickerDao is needed, not when the
   * factory is created.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_StickerDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static StickerDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database comes first, because stickerDao takes the DAO from it.
    return proxyStickerDao(module, databaseProvider.get());
  }

  public static DatabaseModule_StickerDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_StickerDaoFactory(module, databaseProvider);
  }

  public static StickerDao proxyStickerDao(DatabaseModule instance, AppDatabase database) {
    // If stickerDao returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.stickerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
