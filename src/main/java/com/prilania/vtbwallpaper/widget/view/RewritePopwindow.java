package com.prilania.vtbwallpaper.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prilania.vtbwallpaper.R;

/**
 * 分享弹窗: 微信、QQ 的点击交给传入的监听, 取消则关闭弹窗
 */
public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(Context context, View.OnClickListener itemsOnClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        view.findViewById(R.id.ll_wechat).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_qq).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a touch outside or the back key closes the panel.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 在页面底部显示
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
