/*
 * Dagger factory for StickerPackRepositoryImpl, built from five providers matching the
 * constructor's parameters. get asks every provider for a value on each call and returns a new
 * repository, so this class caches nothing. create wraps the providers, and
 * newStickerPackRepositoryImpl builds straight from values already in hand.
 */
package co.telmetec.stickerly.data.repo;

import android.content.Context;

import co.telmetec.stickerly.data.local.dao.PackDao;
import co.telmetec.stickerly.data.local.dao.StickerDao;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;
import co.telmetec.stickerly.data.remote.StickerlyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerPackRepositoryImpl_Factory implements Factory<StickerPackRepositoryImpl> {
  /**
   * The providers are stored unresolved. Nothing is obtained from them until get or
   * provideInstance runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StickerlyApi> stickerlyApiProvider;

  private final Provider<StickerPackDao> stickerPackDaoProvider;

  private final Provider<PackDao> packDaoProvider;

  private final Provider<StickerDao> stickerDaoProvider;

  public StickerPackRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<StickerlyApi> stickerlyApiProvider,
      Provider<StickerPackDao> stickerPackDaoProvider, Provider<PackDao> packDaoProvider,
      Provider<StickerDao> stickerDaoProvider) {
    this.contextProvider = contextProvider;
    this.stickerlyApiProvider = stickerlyApiProvider;
    this.stickerPackDaoProvider = stickerPackDaoProvider;
    this.packDaoProvider = packDaoProvider;
    this.stickerDaoProvider = stickerDaoProvider;
  }

  @Override
  public StickerPackRepositoryImpl get() {
    // Each call yields a separate repository instance. Any sharing depends on the scope that wraps
    // this factory.
    return provideInstance(contextProvider, stickerlyApiProvider, stickerPackDaoProvider, packDaoProvider, stickerDaoProvider);
  }

  public static StickerPackRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<StickerlyApi> stickerlyApiProvider,
      Provider<StickerPackDao> stickerPackDaoProvider, Provider<PackDao> packDaoProvider,
      Provider<StickerDao> stickerDaoProvider) {
    // Arguments must follow the constructor order: context, API, StickerPack DAO, Pack DAO,
    // Sticker DAO. Reordering providers of different types breaks compilation, not runtime
    // behaviour.
    return new StickerPackRepositoryImpl(contextProvider.get(), stickerlyApiProvider.get(), stickerPackDaoProvider.get(), packDaoProvider.get(), stickerDaoProvider.get());
  }

  public static StickerPackRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<StickerlyApi> stickerlyApiProvider,
      Provider<StickerPackDao> stickerPackDaoProvider, Provider<PackDao> packDaoProvider,
      Provider<StickerDao> stickerDaoProvider) {
    // This only stores the providers. No dependency is resolved until get is called.
    return new StickerPackRepositoryImpl_Factory(contextProvider, stickerlyApiProvider, stickerPackDaoProvider, packDaoProvider, stickerDaoProvider);
  }

  public static StickerPackRepositoryImpl newStickerPackRepositoryImpl(Context context,
      StickerlyApi stickerlyApi, StickerPackDao stickerPackDao, PackDao packDao,
      StickerDao stickerDao) {
    // This skips providers entirely and uses the given instances as they are.
    return new StickerPackRepositoryImpl(context, stickerlyApi, stickerPackDao, packDao, stickerDao);
  }
}
