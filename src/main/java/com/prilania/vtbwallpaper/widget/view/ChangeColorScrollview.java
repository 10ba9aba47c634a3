package com.prilania.vtbwallpaper.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动距离的 ScrollView
 */
public class ChangeColorScrollview extends ScrollView {

    private ScrollViewListener scrollViewListener = null;

    public ChangeColorScrollview(Context context) {
        super(context);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ChangeColorScrollview scrollView, int x, int y, int oldx, int oldy);
    }
}
