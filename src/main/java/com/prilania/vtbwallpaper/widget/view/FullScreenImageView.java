package com.prilania.vtbwallpaper.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 全屏显示一张图片: 占满父布局给出的空间, 图片等比缩放居中
 */
public class FullScreenImageView extends AppCompatImageView {

    public FullScreenImageView(Context context) {
        super(context);
        init();
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAdjustViewBounds(false);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * The size never follows the image, so the view keeps the whole page while the image loads.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
