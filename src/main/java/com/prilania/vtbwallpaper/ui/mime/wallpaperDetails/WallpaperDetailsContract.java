/*
 * Pairs the detail page with its presenter: the view asks for an image with getBitmap and receives
 * the raw stream back through getBitmapSuccess.
 */
package com.prilania.vtbwallpaper.ui.mime.wallpaperDetails;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

import java.io.InputStream;

/**
 * @description: 逻辑处理契约类
 */
public interface WallpaperDetailsContract {

    interface View extends BaseView {


        void getBitmapSuccess(InputStream inputStream);

    }

    interface Presenter extends BasePresenter {

        void getBitmap(String url);
    }

}
