/*
 * Builds the AppDatabase by taking a Context from contextProvider and passing it to
 * DatabaseModule.appDatabase. Nothing is cached here, so each get() call opens a new database.
 */
package co.telmetec.stickerly.di.module;

import android.content.Context;

import co.telmetec.stickerly.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  /**
   * A Provider, so the Context is only fetched when get() runs and never at construction.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_AppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static AppDatabase provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved first, because appDatabase needs it to build the database.
    return proxyAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_AppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_AppDatabaseFactory(module, contextProvider);
  }

  /**
   * A null database from appDatabase makes checkNotNull throw a NullPointerException with this
   * message.
   */
  public static AppDatabase proxyAppDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.appDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
