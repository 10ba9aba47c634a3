/*
 * Builds a PhotoDialog with the message and listener and shows it at once.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.content.Context;

public class DialogUtil {

    /**
     * 弹出确认框
     */
    public static void showConfirmRreceiptDialog(Context context, String message, PhotoDialog.OnDialogClickListener listener) {
        new PhotoDialog(context, message, listener).show();
    }
}
