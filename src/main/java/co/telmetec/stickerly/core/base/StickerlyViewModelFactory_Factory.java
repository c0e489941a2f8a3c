/*
 * Dagger Factory that builds StickerlyViewModelFactory from a Provider of the creators map. Each
 * call to get reads the map from the provider and returns a new factory instance. The static
 * create method wraps a provider, and newStickerlyViewModelFactory builds directly from a ready
 * map.
 */
package co.telmetec.stickerly.core.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class StickerlyViewModelFactory_Factory
    implements Factory<StickerlyViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public StickerlyViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public StickerlyViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static StickerlyViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is fetched here rather than in the constructor, so the provider is not read until an
    // instance is requested.
    return new StickerlyViewModelFactory(creatorsProvider.get());
  }

  public static StickerlyViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new StickerlyViewModelFactory_Factory(creatorsProvider);
  }

  public static StickerlyViewModelFactory newStickerlyViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new StickerlyViewModelFactory(creators);
  }
}
