/*
 * Builds one Retrofit service over OkHttp with Gson conversion and RxJava2 call adaptation, and
 * exposes its two GET calls as Observables. Each call passes its target through @Url, which
 * replaces the base URL when absolute and is resolved against it when relative.
 */
package com.prilania.commonlibrary.api;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Requests of the app. Every call takes a full URL.
 */
public class ApiWrapper {

    interface ApiService {
        /**
         * With Object as the target type Gson yields generic values: objects become maps, arrays
         * become lists and numbers become Double.
         */
        @GET
        Observable<Object> getWallpaper(@Url String url);

        /**
         * ResponseBody is returned raw by Retrofit without going through the Gson converter, so
         * the bytes can be streamed.
         */
        @GET
        Observable<ResponseBody> getImg(@Url String url);
    }

    private ApiService mService;

    public ApiWrapper() {
        // Retrofit requires the base URL to end with '/', which VTBUrl's value does.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(VTBUrl.getWallpaperUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mService = retrofit.create(ApiService.class);
    }

    /**
     * 获取壁纸列表，JSON 由 Gson 解析
     */
    public Observable<Object> getWallpaper(String url) {
        return mService.getWallpaper(url);
    }

    /**
     * 下载图片
     */
    public Observable<ResponseBody> getImg(String url) {
        return mService.getImg(url);
    }
}
