/*
 * Stores one boolean under first_launch in the private common_config preferences file; reads
 * default to false until something is written.
 */
package com.prilania.commonlibrary.utils;

import android.content.Context;

public class SharedPreferencesUtil {

    private static final String FILE_NAME = "common_config";
    private static final String KEY_FIRST_LAUNCH = "first_launch";

    /**
     * 是否已同意隐私政策，同意之前为 false
     */
    public static boolean getFirstLaunch(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_LAUNCH, false);
    }

    public static void setFirstLaunch(Context context, boolean isFirst) {
        // apply writes to disk in the background, but the next read already sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST_LAUNCH, isFirst).apply();
    }
}
