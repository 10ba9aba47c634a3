/*
 * Confirm dialog with a message and two buttons: any click dismisses it first, then the confirm
 * view calls confirm and any other clicked view calls cancel.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * 确认弹框：提示语、取消、确定，点任一按钮后关闭
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {

    private OnDialogClickListener listener;

    public PhotoDialog(Context context, String message, OnDialogClickListener listener) {
        super(context, R.style.common_DialogStyle);
        // Must not be null, since each click calls it.
        this.listener = listener;
        setContentView(R.layout.common_dialog_photo);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_dialog_confirm) {
            listener.confirm();
        } else {
            listener.cancel();
        }
    }

    public interface OnDialogClickListener {
        void cancel();

        void confirm();
    }
}
