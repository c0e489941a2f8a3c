/*
 * Supplies PackDao by taking an AppDatabase from databaseProvider and passing it to
 * DatabaseModule.packDao at each get() call. Which database instance comes back depends on the
 * provider passed in, since this class keeps none of its own.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.dao.PackDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_PackDaoFactory implements Factory<PackDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider, so the database is only requested when a PackDao is asked for.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_PackDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PackDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static PackDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database is resolved first, because packDao reads the DAO from it.
    return proxyPackDao(module, databaseProvider.get());
  }

  public static DatabaseModule_PackDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_PackDaoFactory(module, databaseProvider);
  }

  public static PackDao proxyPackDao(DatabaseModule instance, AppDatabase database) {
    // A null DAO from packDao makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.packDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
