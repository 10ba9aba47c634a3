/*
 * Fetches four wallpaper JSON files in parallel and combines them into one map keyed by category
 * for the main view. The results become three lists, with static and new wallpapers joined under
 * one key. Failures reach the view as a message.
 */
package com.prilania.vtbwallpaper.ui.mime.main;

import com.google.gson.reflect.TypeToken;
import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.api.VTBUrl;
import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.commonlibrary.entitys.APIException;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BaseCommonPresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getWallpaperAll() {
        // The loading dialog is shown before any request starts.
        view.showLoadingDialog();

        // Each URL is the shared wallpaper base plus one file name.
        String jingtaiUrl = VTBUrl.getWallpaperUrl() + "jingtai_wallpaper_data.json";
        String newUrl = VTBUrl.getWallpaperUrl() + "new_wallpaper_data.json";
        String tuxiangUrl = VTBUrl.getWallpaperUrl() + "touxiang_wallpaper_data.json";
        String biaoqingbaoURL = VTBUrl.getWallpaperUrl() + "biaoqing_bao_data.json";

        Observable<Object> jingtaiO = mApiWrapper.getWallpaper(jingtaiUrl);
        Observable<Object> newO = mApiWrapper.getWallpaper(newUrl);
        Observable<Object> tuxiangO = mApiWrapper.getWallpaper(tuxiangUrl);
        Observable<Object> biaoqingbaoO = mApiWrapper.getWallpaper(biaoqingbaoURL);

        // zip waits until all four requests have emitted and combines their results in order. If
        // any one of them fails, the whole result becomes an error handled in onError.
        Observable observable = Observable.zip(jingtaiO, newO, tuxiangO, biaoqingbaoO, new Function4<Object, Object, Object, Object, Object>() {
            @Override
            public Object apply(Object o, Object o2, Object o3, Object o4) throws Exception {

                // Each response arrives untyped, so it is written back to JSON and parsed again as
                // a list of WallpaperEntity.
                List<WallpaperEntity> dataJingtai = mGson.fromJson(mGson.toJson(o), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                List<WallpaperEntity> dataNew = mGson.fromJson(mGson.toJson(o2), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                List<WallpaperEntity> dataTuxiang = mGson.fromJson(mGson.toJson(o3), new TypeToken<List<WallpaperEntity>>() {
                }.getType());
                List<WallpaperEntity> dataBiaoqingbao = mGson.fromJson(mGson.toJson(o4), new TypeToken<List<WallpaperEntity>>() {
                }.getType());

                // Static and new wallpapers share one list: 10 static and 5 new give 15 entries,
                // with the static ones first. If the static list is null, the new list is used
                // alone; if both are null, the key holds null.
                if (null != dataJingtai && null != dataNew) {
                    dataJingtai.addAll(dataNew);
                } else if (null != dataNew) {
                    dataJingtai = dataNew;
                }

                // These keys must match the type names that MainActivity passes to
                // getWallpaperInType.
                Map<String, List<WallpaperEntity>> map = new HashMap<>();
                map.put("new_wallpaper_data", dataJingtai);
                map.put("touxiang_wallpaper_data", dataTuxiang);
                map.put("biaoqing_bao_data", dataBiaoqingbao);
                return map;
            }
        });

        newMyConsumer(observable, new SimpleMyCallBack<Map<String, List<WallpaperEntity>>>() {
            @Override
            public void onNext(Map<String, List<WallpaperEntity>> list) {
                view.getWallpaperSuccess(list);
            }

            @Override
            public void onError(APIException ex) {
                // The message is shown before the base callback handles the error.
                view.showMessage(ex.getMessage());
                super.onError(ex);
            }
        });
    }
}
