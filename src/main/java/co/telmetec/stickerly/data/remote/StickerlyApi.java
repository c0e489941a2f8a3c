/*
 * Retrofit interface with two calls: one emits the full pack list as a Flowable, and one issues a
 * PUT to record an install for a pack id as a Completable. Both paths are relative to BASE_URL.
 */
package co.telmetec.stickerly.data.remote;

import co.telmetec.stickerly.data.local.view.StickerPack;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface StickerlyApi {

    String BASE_URL = "https://packs.example/api/v1/";

    @GET("packs")
    Flowable<List<StickerPack>> getStickerPacks();

    @PUT("packs/{id}/install")
    Completable install(@Path("id") String id);
}
