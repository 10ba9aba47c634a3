/*
 * Keeps the context given to init and shows short toasts with it; before init that context is
 * null.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context mContext;

    /**
     * Called once by the Application at start.
     */
    public static void init(Context context) {
        // The application context is kept, so no activity is held by this static field.
        mContext = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
