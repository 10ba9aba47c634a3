/*
 * At process start, gives ToastUtils the application context and registers Logger's Android
 * adapter so Logger output reaches logcat.
 */
package com.prilania.vtbwallpaper;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.prilania.commonlibrary.utils.ToastUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
