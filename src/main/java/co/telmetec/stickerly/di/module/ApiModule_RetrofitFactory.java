/*
 * Supplies the Retrofit instance by calling retrofit() on the held ApiModule at each get() call,
 * with no caching in this class itself.
 */
package co.telmetec.stickerly.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  public ApiModule_RetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(ApiModule module) {
    return proxyRetrofit(module);
  }

  public static ApiModule_RetrofitFactory create(ApiModule module) {
    return new ApiModule_RetrofitFactory(module);
  }

  /**
   * If retrofit() returns null, checkNotNull throws a NullPointerException with this message
   * instead of passing null on.
   */
  public static Retrofit proxyRetrofit(ApiModule instance) {
    return Preconditions.checkNotNull(instance.retrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
