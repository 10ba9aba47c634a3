/*
 * Results screen for a search term: a ViewPager2 with three SearchShowFragment pages, each created
 * with its own type string and tied to a TabLayout by a TabLayoutMediator. initView reads the
 * searchKey extra, builds the tabs and fragments, then fills every page from WallpaperDao. A new
 * search from the box stores the term as SearchActivity does. On a match it refills the same three
 * fragments instead of opening another screen.
 */
package com.prilania.vtbwallpaper.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.adapter.Viewpager2Adapter;
import com.prilania.vtbwallpaper.ui.mime.search.fra.SearchShowFragment;
import com.prilania.vtbwallpaper.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShowActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_back)
    TextView tvBack;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;

    private Viewpager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    /**
     * Created in initTabs; setList calls all three, so setList must run after initTabs.
     */
    private SearchShowFragment fraOne,fraTwo,fraThree;

    private SearchRecordsDao dao;

    private WallpaperDao waDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_show);
    }

    @Override
    public void initView() {
        waDao = new WallpaperDao(mContext);
        dao = new SearchRecordsDao(mContext);
        // The key comes from the searchKey extra that SearchActivity puts in its bundle.
        String key = getIntent().getStringExtra("searchKey");
        initTabs();
        setList(key);
    }

    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    serach();
                    VTBStringUtils.closeSoftKeyboard(mContext);
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_back:
                finish();
                break;
            case R.id.iv_search_clear:
                etSearch.setText("");
                break;
        }
    }

    private void initTabs() {
        // The adapter, page limit and tab listener are set up only on the first call; the
        // fragments, titles and mediator below are rebuilt on every call.
        if (v2Adapter == null) {
            v2Adapter = new Viewpager2Adapter(this);
            // A limit of 3 exceeds the two neighbours any page can have among three pages, so
            // every page is kept once created.
            viewpager.setOffscreenPageLimit(3);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on onConfigureTab below having set a TextView as each tab's
                    // custom view.
                    TextView title = (TextView) tab.getCustomView();
                    title.setTextColor(getResources().getColor(R.color.white));
                    title.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView title = (TextView) tab.getCustomView();
                    title.setTextColor(getResources().getColor(R.color.colorLoginBT));
                    title.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            viewpager.setAdapter(v2Adapter);
        }
        v2Adapter.clearAllFragment();
        // Title order must match the order in which the fragments are added, since onConfigureTab
        // picks mTitle by page position.
        final List<String> mTitle = new ArrayList<>();
        mTitle.add("壁纸");
        mTitle.add("表情");
        mTitle.add("头像");

        fraOne = SearchShowFragment.newInstance("new_wallpaper_data");
        fraTwo = SearchShowFragment.newInstance("biaoqing_bao_data");
        fraThree = SearchShowFragment.newInstance("touxiang_wallpaper_data");

        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(fraThree);

        // Detaching the previous mediator keeps it from also configuring tabs once a new one is
        // attached to the same TabLayout and ViewPager2.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(tabLayout, viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        String title = mTitle.get(position);
                        TextView textView = new TextView(mContext);
                        textView.setText(title);
                        // New tabs start in the unselected colour; the listener above turns the
                        // text white on selection.
                        textView.setTextColor(getResources().getColor(R.color.colorLoginBT));
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    }
                });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    /**
     * Empty input only shows a toast; any other term is stored under "ordinary" even if it finds
     * nothing.
     */
    private void serach() {
        final String content = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        dao.insertOrUp("ordinary", content);
        // When nothing matches, the pages keep showing the previous results.
        if (waDao.getWallpaperInLike("", content).size() > 0) {
            setList(content);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
    }

    /**
     * Each page gets matches filtered by the same type string its fragment was created with, in
     * tab order.
     */
    private void setList(String content) {
        fraOne.setList(waDao.getWallpaperInLike("new_wallpaper_data", content));
        fraTwo.setList(waDao.getWallpaperInLike("biaoqing_bao_data", content));
        fraThree.setList(waDao.getWallpaperInLike("touxiang_wallpaper_data", content));
    }
}
