/*
 * Pager adapter that shows a fixed list of prebuilt views, one page per list entry, and uses each
 * view itself as the page key.
 */
package com.prilania.vtbwallpaper.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 图片数据的适配器
 */
public class BunnerPagerAdapter extends PagerAdapter {

    private List<View> views;

    public BunnerPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    // 初始化一个position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Position ranges over 0 to getCount() minus 1, indexing straight into the list.
        container.addView(views.get(position));
        return views.get(position);
    }

    // 销毁一个position位置的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's view from the container; it is the same instance as object.
        container.removeView(views.get(position));
    }
}
