/*
 * Runtime permission helpers: one checks a result array, and the other checks both storage
 * permissions and, if either is missing, requests both with request code 1 and returns false, so
 * the caller waits for onRequestPermissionsResult.
 */
package com.prilania.commonlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * True when every result is granted. An empty result means the request was cancelled.
     */
    public static boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty array yields false.
        if (grantResults.length == 0) {
            return false;
        }
        // Any denied entry fails the whole check: {GRANTED, DENIED} gives false.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 存储权限：已有读写权限时返回 true，否则发起申请(请求码 1)并返回 false
     */
    public static boolean requestStoragePermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Both permissions are requested even when one is already granted.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }
}
