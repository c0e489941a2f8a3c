/*
 * Builds HomeViewModel instances for the dependency graph. get reads both providers at call time
 * and returns a new view model on every call, so nothing is cached here. create wraps a pair of
 * providers, and newHomeViewModel builds directly from ready values.
 */
package co.telmetec.stickerly.home;

import android.content.Context;

import co.telmetec.stickerly.domain.StickerPackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<StickerPackRepository> stickerPackRepositoryProvider;

  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(
      Provider<StickerPackRepository> stickerPackRepositoryProvider,
      Provider<Context> contextProvider) {
    this.stickerPackRepositoryProvider = stickerPackRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    return provideInstance(stickerPackRepositoryProvider, contextProvider);
  }

  public static HomeViewModel provideInstance(
      Provider<StickerPackRepository> stickerPackRepositoryProvider,
      Provider<Context> contextProvider) {
    // Every call runs the constructor, which also requests the pack list from the repository.
    return new HomeViewModel(stickerPackRepositoryProvider.get(), contextProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<StickerPackRepository> stickerPackRepositoryProvider,
      Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(stickerPackRepositoryProvider, contextProvider);
  }

  public static HomeViewModel newHomeViewModel(
      StickerPackRepository stickerPackRepository, Context context) {
    return new HomeViewModel(stickerPackRepository, context);
  }
}
