/*
 * Shows every item of one load type as swipeable tabs: a collection page, an "all" page, then one
 * page per group. initView reads the "loadType" and "selectedType" intent extras, and a non-empty
 * loadType starts showList. showList queries the DAO on a new thread and groups the rows with
 * ListUtils. It hands the map to initTabs on the main thread, which rebuilds the pages and the tab
 * titles. The tab that gets selected depends on index, which initTabs sets while it builds the
 * tabs, so initTabs must run before the selection step.
 */
package com.prilania.vtbwallpaper.ui.mime.all;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.adapter.Viewpager2Adapter;
import com.prilania.vtbwallpaper.ui.mime.all.fra.AllFragment;
import com.prilania.vtbwallpaper.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaper.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllActivity extends WrapperBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Created once in initTabs and reused on later calls, which only swap its fragments.
     */
    private Viewpager2Adapter v2Adapter;
    /**
     * Kept so the previous mediator can be detached before a new one is attached in initTabs.
     */
    private TabLayoutMediator mMediator;

    private String load;
    private String selectedType;
    private WallpaperDao dao;
    /**
     * Tab position whose title equals selectedType, or -1 while nothing has matched.
     */
    private int index = -1;
    /**
     * The flat, ungrouped result of the last query, filled on the worker thread and handed by
     * reference to the "all" page.
     */
    private List<WallpaperEntity> listAll = new ArrayList<>();
    /**
     * Disposed in onDestroy so the callback cannot touch views after the activity is gone.
     */
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all);

    }


    @Override
    public void initView() {
        // The DAO must exist before showList, because the background query uses it.
        dao = new WallpaperDao(mContext);
        showRightImage();
        load = getIntent().getStringExtra("loadType");
        selectedType = getIntent().getStringExtra("selectedType");
        // With no loadType nothing is loaded and the toolbar keeps its default look.
        if (!TextUtils.isEmpty(load)) {
            showList();
            // Each of the three known types gets its own toolbar title and background; any other
            // non-empty type still loads but keeps the default toolbar.
            if ("new_wallpaper_data".equals(load)) {
                initToolBar("全部壁纸");
                setToolBarBg(getResources().getDrawable(R.mipmap.bg_title_com_four));

            } else if ("biaoqing_bao_data".equals(load)) {
                initToolBar("全部表情");
                setToolBarBg(getResources().getDrawable(R.mipmap.bg_title_com_two));
            } else if ("touxiang_wallpaper_data".equals(load)) {
                initToolBar("全部头像");
                setToolBarBg(getResources().getDrawable(R.mipmap.bg_title_com_three));
            }
        }
    }


    @Override
    public void bindEvent() {
        setRightImageOnClickListener();
    }

    @Override
    public void onClick(View v) {
        // Only the right title image is handled here, and it opens search.
        if (v.getId() == R.id.iv_title_right) {
            skipAct(SearchActivity.class);
        }

    }

    /**
     * 展示列表
     */
    public void showList() {

        showLoadingDialog();
        loading = Observable.create(new ObservableOnSubscribe<Map<String, List<WallpaperEntity>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<WallpaperEntity>>> emitter) throws Exception {
                // This local shadows the field, which is why the field is reached through
                // AllActivity.this below.
                List<WallpaperEntity> listAll = dao.getWallpaperInType(load, false);
                Map<String, List<WallpaperEntity>> listMap = ListUtils.listTransformationMap(listAll);
                AllActivity.this.listAll.clear();
                // The field stays empty when grouping yields no keys, so the "all" page then shows
                // nothing.
                if (listMap.size() > 0) {
                    AllActivity.this.listAll.addAll(listAll);
                }
                // Emits a single map, which is delivered to the consumer on the main thread.
                emitter.onNext(listMap);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, List<WallpaperEntity>>>() {
                    @Override
                    public void accept(Map<String, List<WallpaperEntity>> listMap) throws Exception {
                        initTabs(listMap);
                        hideLoadingDialog();
                        if (TextUtils.isEmpty(selectedType)) {
                            // Position 1 is always the "all" page, because initTabs adds the
                            // collection page at 0 and the all page at 1.
                            tabLayout.getTabAt(1).select();
                        } else {
                            // index stays -1 when selectedType matches no group key, leaving the
                            // mediator's default selection unchanged.
                            if (index != -1) {
                                tabLayout.getTabAt(index).select();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    /**
     * 初始化TAB
     */
    private void initTabs(Map<String, List<WallpaperEntity>> listMap) {
        if (v2Adapter == null) {
            v2Adapter = new Viewpager2Adapter(this);

            // Keeps up to four pages on each side of the current one alive, so switching nearby
            // tabs does not rebuild them.
            viewpager.setOffscreenPageLimit(4);
            tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast holds because onConfigureTab gives every tab a TextView as its
                    // custom view.
                    TextView selectTxt = (TextView) tab.getCustomView();
                    selectTxt.setTextColor(getResources().getColor(R.color.colorOrangeFF8));
                    selectTxt.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView selectTxt = (TextView) tab.getCustomView();
                    selectTxt.setTextColor(getResources().getColor(R.color.colorGrey958));
                    selectTxt.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            viewpager.setAdapter(v2Adapter);
        }

        // Pages are rebuilt from scratch on each call, in the same order as mTitle, so title
        // position and page position match.
        v2Adapter.clearAllFragment();
        List<String> mTitle = new ArrayList<>();
        mTitle.add("收藏");
        mTitle.add("全部");

        // Gets a null list; the fragment creates its own list and fills it from the DAO in
        // onResume.
        v2Adapter.addFragment(AllFragment.newInstance(null, load, "collection"));
        v2Adapter.addFragment(AllFragment.newInstance(listAll, load, "all"));
        for (Map.Entry<String, List<WallpaperEntity>> entry : listMap.entrySet()) {
            String key = entry.getKey();
            if (!TextUtils.isEmpty(selectedType) && selectedType.equals(key)) {
                // The size is read before the add, so it equals this key's tab position; for
                // example, a match on the first group key gives 2.
                index = mTitle.size();
            }
            mTitle.add(key);
            v2Adapter.addFragment(AllFragment.newInstance(entry.getValue(), load, key));
        }

        // Without the detach, two mediators would drive the same TabLayout.
        if (mMediator != null) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(tabLayout, viewpager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, final int position) {
                        String title = mTitle.get(position);
                        TextView txt = new TextView(mContext);
                        txt.setText(title);
                        // Every tab starts grey; the selection listener turns the chosen one
                        // orange and back.
                        txt.setTextColor(getResources().getColor(R.color.colorGrey958));
                        tab.setCustomView(txt);

                    }
                });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

}
