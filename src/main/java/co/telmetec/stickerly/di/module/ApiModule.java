/*
 * Builds the one Retrofit instance and, from it, the single StickerlyApi used across the app.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.data.remote.StickerlyApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    /**
     * The setting stickerly.api.url points the app at another packs server, such as one on this
     * machine; without it the app talks to BASE_URL.
     */
    @Singleton
    @Provides
    public Retrofit retrofit() {
        // The property is read once, when the singleton is first built. Gson turns JSON bodies
        // into objects and RxJava2 lets calls return reactive types. Retrofit rejects a base URL
        // whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("stickerly.api.url", StickerlyApi.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    public StickerlyApi stickerlyApi(Retrofit retrofit) {
        // Retrofit makes an implementation of the interface's declared calls.
        return retrofit.create(StickerlyApi.class);
    }
}
