package com.prilania.vtbwallpaper.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页 ViewPager 的 Fragment 适配器
 */
public class MainAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    /**
     * Only the page on screen is resumed; the others are kept created but stay started.
     */
    public MainAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
