/*
 * Supplies StickerlyApi by first taking a Retrofit from retrofitProvider and then handing it to
 * ApiModule.stickerlyApi, so the Retrofit binding is resolved before the API is built at every
 * get() call.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.data.remote.StickerlyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_StickerlyApiFactory implements Factory<StickerlyApi> {
  private final ApiModule module;

  /**
   * A Provider rather than a Retrofit instance, so Retrofit is obtained only when get() runs, not
   * when this factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_StickerlyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StickerlyApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static StickerlyApi provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyStickerlyApi(module, retrofitProvider.get());
  }

  public static ApiModule_StickerlyApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_StickerlyApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from stickerlyApi makes checkNotNull throw a NullPointerException with this
   * message.
   */
  public static StickerlyApi proxyStickerlyApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.stickerlyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
