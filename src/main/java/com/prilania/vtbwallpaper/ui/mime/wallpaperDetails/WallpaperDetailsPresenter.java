/*
 * Fetches an image by URL for the detail page: getBitmap opens the loading dialog, starts the
 * request through the shared API wrapper and passes the response body's byte stream, unread, to
 * the view.
 */
package com.prilania.vtbwallpaper.ui.mime.wallpaperDetails;

import com.prilania.commonlibrary.api.SimpleMyCallBack;
import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.commonlibrary.entitys.APIException;

import okhttp3.ResponseBody;

/**
 * @description: 逻辑处理类
 */
public class WallpaperDetailsPresenter extends BaseCommonPresenter<WallpaperDetailsContract.View> implements WallpaperDetailsContract.Presenter {

    public WallpaperDetailsPresenter(WallpaperDetailsContract.View view) {
        super(view);
    }


    @Override
    public void getBitmap(String url) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.getImg(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                view.getBitmapSuccess(responseBody.byteStream());
            }

            @Override
            public void onError(APIException e) {
                // Errors go to the base callback's handling; the view gets no getBitmapSuccess
                // call, so its bitmap stays null.
                super.onError(e);
            }
        });
    }
}
