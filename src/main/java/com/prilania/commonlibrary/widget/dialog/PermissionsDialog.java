/*
 * Non-cancelable consent dialog: the constructor sets the layout and routes four views' clicks to
 * onClick, which dispatches by id to the Callback. Only the yes view dismisses the dialog, before
 * onYes runs; the no view and the two document links leave it open, so the callback decides what
 * happens next.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prilania.commonlibrary.R;

/**
 * 隐私政策与用户协议的同意弹框，不可取消
 */
public class PermissionsDialog extends Dialog implements View.OnClickListener {

    private Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        super(context, R.style.common_DialogStyle);
        // Must not be null, since each click calls it directly.
        this.callback = callback;
        setContentView(R.layout.common_dialog_permissions);
        // The back key and outside taps do nothing, so only the views can close it.
        setCancelable(false);
        findViewById(R.id.tv_permissions_yes).setOnClickListener(this);
        findViewById(R.id.tv_permissions_no).setOnClickListener(this);
        findViewById(R.id.tv_permissions_yinsi).setOnClickListener(this);
        findViewById(R.id.tv_permissions_xieyi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_permissions_yes) {
            // The dialog is already closed when onYes runs.
            dismiss();
            callback.onYes();
        } else if (id == R.id.tv_permissions_no) {
            callback.onNo();
        } else if (id == R.id.tv_permissions_yinsi) {
            callback.onYinsi();
        } else if (id == R.id.tv_permissions_xieyi) {
            callback.onXieyi();
        }
    }

    public interface Callback {
        /**
         * 同意
         */
        void onYes();

        /**
         * 不同意
         */
        void onNo();

        /**
         * 隐私政策
         */
        void onYinsi();

        /**
         * 用户协议
         */
        void onXieyi();
    }
}
