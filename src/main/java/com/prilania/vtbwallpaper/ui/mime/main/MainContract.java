/*
 * Defines the two sides of the main screen: the presenter fetches all wallpapers, and the view
 * either receives them as lists keyed by category or shows a message.
 */
package com.prilania.vtbwallpaper.ui.mime.main;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import java.util.List;
import java.util.Map;

public interface MainContract {

    interface View extends BaseView {
        /**
         * 获取图片列表成功
         */
        void getWallpaperSuccess(Map<String, List<WallpaperEntity>> data);

        /**
         * 显示消息提醒
         */
        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取图片列表
         */
        void getWallpaperAll();
    }

}
