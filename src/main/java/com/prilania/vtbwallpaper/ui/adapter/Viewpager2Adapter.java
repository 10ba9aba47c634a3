package com.prilania.vtbwallpaper.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器
 */
public class Viewpager2Adapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * One id per added fragment, in the same order. A fragment added after clearAllFragment, or by
     * the adapter of a recreated screen, gets a new id, so notifyDataSetChanged and a state restore
     * replace the old pages instead of keeping them.
     */
    private List<Long> mIdList = new ArrayList<>();
    private static long nextId = 0;

    public Viewpager2Adapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        return mIdList.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return mIdList.contains(itemId);
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
        mIdList.add(nextId++);
    }

    public void clearAllFragment() {
        mFragmentList.clear();
        mIdList.clear();
    }
}
