/*
 * Builds `StickerPackDetailViewModel` from a repository provider and a Context provider. `get`
 * resolves both providers on each call and returns a new view model, so the factory caches nothing
 * itself. `create` wraps the providers into a factory, which `DaggerAppComponent` places in its
 * view-model map. `newStickerPackDetailViewModel` builds one directly from values already at hand.
 */
package co.telmetec.stickerly.detail;

import android.content.Context;

import co.telmetec.stickerly.domain.StickerPackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerPackDetailViewModel_Factory implements Factory<StickerPackDetailViewModel> {
  private final Provider<StickerPackRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public StickerPackDetailViewModel_Factory(Provider<StickerPackRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StickerPackDetailViewModel get() {
    return provideInstance(repositoryProvider, contextProvider);
  }

  /**
   * Any scoping comes from the providers passed in; in `DaggerAppComponent` the repository
   * provider is wrapped in DoubleCheck, so every view model shares one repository.
   */
  public static StickerPackDetailViewModel provideInstance(
      Provider<StickerPackRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new StickerPackDetailViewModel(repositoryProvider.get(), contextProvider.get());
  }

  public static StickerPackDetailViewModel_Factory create(
      Provider<StickerPackRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new StickerPackDetailViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static StickerPackDetailViewModel newStickerPackDetailViewModel(
      StickerPackRepository repository, Context context) {
    return new StickerPackDetailViewModel(repository, context);
  }
}
