/*
 * Builds the recommendation home page: a three-image banner that a background thread advances
 * every ten seconds, four radio buttons that each pick one wallpaper series for a three-column
 * grid, and a second grid of up to nine randomly drawn wallpapers. initView must run before
 * bindEvent and setList, because both use the adapters and lists it creates. setList fills the
 * series map hotType, labels the buttons from it and refreshes both grids. onCheckedChanged later
 * swaps the first grid's contents by looking up the checked button's label in hotType. Grid taps
 * and the search or more links open other activities through skipAct with a Bundle.
 */
package com.prilania.vtbwallpaper.ui.mime.main.fra;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.ui.adapter.BunnerPagerAdapter;
import com.prilania.vtbwallpaper.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaper.ui.mime.all.AllActivity;
import com.prilania.vtbwallpaper.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaper.utils.ListUtils;
import com.prilania.vtbwallpaper.widget.view.ChangeColorScrollview;
import com.prilania.vtbwallpaper.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaper.widget.view.UIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * description:推荐首页Fragment
 */
public class OneMainFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Title bar whose background alpha follows the scroll position, set by the listener in
     * bindEvent.
     */
    @BindView(R.id.ll_title_search)
    LinearLayout llSearch;

    @BindView(R.id.main_scrollview)
    ChangeColorScrollview scrollview;

    @BindView(R.id.viewpager_home)
    ViewPager mViewPager;
    @BindView(R.id.indicator_home)
    UIndicator uIndicator;

    /**
     * The four series buttons. setList writes a series name into each in order, and
     * onCheckedChanged reads that text back as the hotType key.
     */
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;

    @BindView(R.id.tv_mian_more_recommend)
    TextView tvMoreRecommend;

    @BindView(R.id.tv_mian_more_boutique)
    TextView tvMoreBoutique;

    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    /**
     * Backs recyclerOne and holds the wallpapers of the series currently chosen by the radio
     * buttons.
     */
    private MainWallpaperAdapter adapterOne;
    private List<WallpaperEntity> listOne;

    @BindView(R.id.recycler_three)
    RecyclerView recyclerThree;

    /**
     * Backs recyclerThree and is refilled by setList with up to nine randomly chosen wallpapers.
     */
    private MainWallpaperAdapter adapterThree;
    private List<WallpaperEntity> listThree;
    @BindView(R.id.con_main_search)
    ConstraintLayout conSearch;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    private BunnerPagerAdapter mAdapter;
    //装ImageView数组
    private List<View> mImageList;

    @Override
    public void initView() {


        // Banner pages are added in the order 3, 2, 1, so page 0 shows bg_main_banner3.
        // autoPlayView uses mImageList.size() to wrap around.
        mImageList = new ArrayList<>();

        View view3 = new ImageView(mContext);
        view3.setBackground(getResources().getDrawable(R.mipmap.bg_main_banner3));
        mImageList.add(view3);

        View view2 = new ImageView(mContext);
        view2.setBackground(getResources().getDrawable(R.mipmap.bg_main_banner2));
        mImageList.add(view2);


        View view1 = new ImageView(mContext);
        view1.setBackground(getResources().getDrawable(R.mipmap.bg_main_banner1));
        mImageList.add(view1);


        mAdapter = new BunnerPagerAdapter(mImageList);
        mViewPager.setAdapter(mAdapter);

        //自定义指示器
        uIndicator.attachToViewPager(mViewPager);

        // Vertical scrolling is turned off so the grid lays out all its rows and the outer scroll
        // view does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerOne.setLayoutManager(layoutManager);
        recyclerOne.addItemDecoration(new ItemDecorationPading(4));
        listOne = new ArrayList<>();
        adapterOne = new MainWallpaperAdapter(mContext, listOne, R.layout.item_main_wallpaper);
        recyclerOne.setAdapter(adapterOne);

        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerThree.setLayoutManager(layoutManager1);
        recyclerThree.addItemDecoration(new ItemDecorationPading(4));
        listThree = new ArrayList<>();
        adapterThree = new MainWallpaperAdapter(mContext, listThree, R.layout.item_main_wallpaper);
        recyclerThree.setAdapter(adapterThree);

        // Starts the banner thread only after mImageList and the pager adapter exist, because its
        // first UI step reads both.
        autoPlayView();

    }

    //自动轮播
    private boolean isStop = false;

    /**
     * Runs a background loop that posts a page advance to the UI thread every 10000 ms;
     * runOnUiThread is needed because the pager may only be changed on the UI thread. With three
     * pages the index goes 0, 1, 2, and then 2 + 1 >= 3 wraps it back to 0. isStop is checked only
     * after each sleep.
     */
    private void autoPlayView() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewPager.getCurrentItem() + 1 >= mImageList.size()) {
                                mViewPager.setCurrentItem(0);
                            } else {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            }
                        }
                    });
                    //间隔时间设置
                    SystemClock.sleep(10000);
                }
            }
        }
        ).start();

    }

    @Override
    public void onDestroyView() {
        // Raises the stop flag before the view goes away. The banner thread sees it when its
        // current sleep ends and exits without posting another page change.
        isStop = true;
        super.onDestroyView();
    }


    @Override
    public void bindEvent() {
        rbOne.setOnCheckedChangeListener(this);
        rbTwo.setOnCheckedChangeListener(this);
        rbThree.setOnCheckedChangeListener(this);
        rbMine.setOnCheckedChangeListener(this);

        tvMoreRecommend.setOnClickListener(this);
        tvMoreBoutique.setOnClickListener(this);
        conSearch.setOnClickListener(this);


        // Starts the title background fully transparent, matching the scroll listener's state at y
        // = 0.
        llSearch.getBackground().setAlpha(0);

        scrollview.setScrollViewListener(new ChangeColorScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(ChangeColorScrollview scrollView, int x, int y, int oldx,
                                        int oldy) {
                // Alpha has three bands: at or above the top it is 0, within the title's height it
                // keeps its last value, and beyond that it is 255. With a 120 px title, y = 60
                // leaves the alpha unchanged and y = 200 makes it opaque.
                int height = llSearch.getHeight();

                if (y <= 0) {   //设置标题的背景颜色
                    llSearch.getBackground().setAlpha(0);
                } else if (y > 0 && y <= height) { //标题高度以内保持当前透明度

                } else {    //滑动到banner下面设置普通颜色
                    llSearch.getBackground().setAlpha(255);
                }
            }
        });

        // Each tap indexes into the same list the adapter was built on, so the position maps
        // straight to an entity.
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startDetails(listOne.get(position));
            }
        });
        adapterThree.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startDetails(listThree.get(position));
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Clicks registered with this in bindEvent arrive here. The boutique link only shows a
        // toast.
        switch (view.getId()) {
            case R.id.con_main_search:
                skipAct(SearchActivity.class);
                break;
            case R.id.tv_mian_more_recommend:
                start("");
                break;
            case R.id.tv_mian_more_boutique:
                ToastUtils.showShort("精选专辑更多");
                break;
            default:
                break;
        }
    }

    /**
     * Opens AllActivity with the new-wallpaper load type. The more link passes an empty
     * selectedType.
     */
    private void start(String selectedType) {
        Bundle bundle = new Bundle();
        bundle.putString("loadType", "new_wallpaper_data");
        bundle.putString("selectedType", selectedType);
        skipAct(AllActivity.class, bundle);
    }

    /**
     * Passes the tapped entity as a Serializable, together with the new-wallpaper details type.
     */
    private void startDetails(WallpaperEntity wallpaperEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wallpaperDetails", wallpaperEntity);
        bundle.putString("detailsType", "new_wallpaper_data");
        skipAct(WallpaperDetailsActivity.class, bundle);
    }


    /**
     * A radio group change fires for both the button losing the check and the one gaining it, so
     * only the checked call (b true) acts. The size guards skip a button whose slot setList never
     * filled; with only two series, checking the third button returns at once. Otherwise the first
     * grid's list is replaced by the series keyed by that button's label.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.rb_one:
                    if (hotType.size() < 1) return;
                    listOne.clear();
                    listOne.addAll(hotType.get(rbOne.getText()));
                    adapterOne.notifyDataSetChanged();
                    break;
                case R.id.rb_two:
                    if (hotType.size() < 2) return;
                    listOne.clear();
                    listOne.addAll(hotType.get(rbTwo.getText()));
                    adapterOne.notifyDataSetChanged();
                    break;
                case R.id.rb_three:
                    if (hotType.size() < 3) return;
                    listOne.clear();
                    listOne.addAll(hotType.get(rbThree.getText()));
                    adapterOne.notifyDataSetChanged();
                    break;
                case R.id.rb_mine:
                    if (hotType.size() < 4) return;
                    listOne.clear();
                    listOne.addAll(hotType.get(rbMine.getText()));
                    adapterOne.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 热门系列: 系列名 -> 壁纸列表
     */
    private Map<String, List<WallpaperEntity>> hotType = new HashMap<>();

    /**
     * Groups list through ListUtils.listTransformationMap and keeps at most four groups, in the
     * map's iteration order, each cut to nine wallpapers. A group key with any trailing 系列 removed
     * becomes both the hotType key and the label of the next radio button, so a key "Cat系列" is
     * stored and shown as "Cat". It then refills the random grid and shows the first button's
     * series in the first grid.
     */
    public void setList(List<WallpaperEntity> list) {
        Map<String, List<WallpaperEntity>> map = ListUtils.listTransformationMap(list);
        hotType.clear();
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, List<WallpaperEntity>> stringListEntry : map.entrySet()) {
            if (hotType.size() >= 4) break;
            String key = stringListEntry.getKey();
            List<WallpaperEntity> valueList = stringListEntry.getValue();
            // Trims the group in place. For 14 entries, indices 9 to 13 are removed, leaving nine.
            if (valueList.size() > 9) {
                valueList.subList(9, valueList.size()).clear();
            }
            // The buffer is reused for every entry, so it is emptied before each key is written.
            stringBuffer.setLength(0);
            if (key.endsWith("系列")) {
                stringBuffer.append(key.substring(0, key.length() - 2));
            } else {
                stringBuffer.append(key);
            }
            hotType.put(stringBuffer.toString(), valueList);
            if (stringBuffer.toString() != null) {
                // hotType.size() right after the put shows which slot this key filled: 1 to 4 map
                // to rbOne to rbMine. If two keys become the same name after stripping, the later
                // list replaces the earlier one and the size does not grow.
                if (hotType.size() == 1) {
                    rbOne.setText(stringBuffer.toString());
                } else if (hotType.size() == 2) {
                    rbTwo.setText(stringBuffer.toString());
                } else if (hotType.size() == 3) {
                    rbThree.setText(stringBuffer.toString());
                } else if (hotType.size() == 4) {
                    rbMine.setText(stringBuffer.toString());
                }
            }

        }
        listOne.clear();
        listThree.clear();
        if (list != null) {
            // For more than nine wallpapers, nine independent random draws are made, so one
            // wallpaper can appear twice; with 25 items, each draw picks an index from 0 to 24.
            // Nine or fewer are shown as given.
            if (list.size() > 9) {
                int typeRandom;
                for (int i = 0; i < 9; i++) {
                    typeRandom = new Random().nextInt(list.size());
                    listThree.add(list.get(typeRandom));
                }
            } else {
                listThree.addAll(list);
            }
        }
        adapterThree.notifyDataSetChanged();
        Logger.i("OneMainFragment setList size:", hotType.size());

        // Runs only once at least one series exists, so rbOne already carries a hotType key.
        if (hotType.size() > 0) {
            listOne.addAll(hotType.get(rbOne.getText()));
        }
        adapterOne.notifyDataSetChanged();
    }
}
