/*
 * Builds the expression home page: a four-column grid showing one sample per category and a
 * three-column grid of up to nine wallpapers. initView creates the lists and adapters that
 * bindEvent and setList then use, so it must run first. setList fills both lists in one pass over
 * its input. Tapping a category opens AllActivity for that category, and tapping a wallpaper opens
 * its details screen with getVtbType() as the details type.
 */
package com.prilania.vtbwallpaper.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.ui.adapter.ExpressionTypeAdapter;
import com.prilania.vtbwallpaper.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaper.ui.mime.all.AllActivity;
import com.prilania.vtbwallpaper.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaper.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * description:表情主页Fragment
 */

public class ThreeMainFragment extends BaseFragment {

    @BindView(R.id.ll_title_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;
    @BindView(R.id.tv_mian_more_one)
    TextView tvOne;
    @BindView(R.id.tv_mian_more_boutique)
    TextView tvTwo;
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    private ExpressionTypeAdapter adapterOne;
    private List<WallpaperEntity> listOne;

    @BindView(R.id.recycler_two)
    RecyclerView recyclerTwo;

    private MainWallpaperAdapter adapterTwo;
    private List<WallpaperEntity> listTwo;
    @BindView(R.id.con_main_search)
    ConstraintLayout conSearch;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }


    @Override
    public void initView() {
        // The search bar loses its own background, while llTopBg gets the page's title image.
        llSearch.setBackground(null);
        llTopBg.setBackground(getResources().getDrawable(R.mipmap.bg_main_title_three));
        // Both grids turn off vertical scrolling so each lays out all its rows inside the page.
        GridLayoutManager layoutOne = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerOne.setLayoutManager(layoutOne);
        recyclerOne.addItemDecoration(new ItemDecorationPading(4));
        listOne = new ArrayList<>();
        // Category cells use ExpressionTypeAdapter, while the wallpaper grid reuses
        // MainWallpaperAdapter with the expression item layout.
        adapterOne = new ExpressionTypeAdapter(mContext, listOne, R.layout.item_expression_type);
        recyclerOne.setAdapter(adapterOne);

        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerTwo.setLayoutManager(layoutManager1);
        recyclerTwo.addItemDecoration(new ItemDecorationPading(4));
        listTwo = new ArrayList<>();
        adapterTwo = new MainWallpaperAdapter(mContext, listTwo, R.layout.item_expression);
        recyclerTwo.setAdapter(adapterTwo);
    }

    @Override
    public void bindEvent() {
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        conSearch.setOnClickListener(this);

        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The entity is sent as a Serializable, and its getVtbType() value becomes the
                // details type.
                bundle.putSerializable("wallpaperDetails", listTwo.get(position));
                bundle.putString("detailsType", listTwo.get(position).getVtbType());
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });

        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped cell's getClasses() value becomes selectedType, so AllActivity
                // receives that category.
                start(listOne.get(position).getClasses());
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Both more links send an empty selectedType with the touxiang load type.
        switch (view.getId()) {
            case R.id.tv_mian_more_one:
                start("");
                break;
            case R.id.tv_mian_more_boutique:
                start("");
                break;
            case R.id.con_main_search:
                skipAct(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    private void start(String selectedType) {
        Bundle bundle = new Bundle();
        bundle.putString("loadType", "touxiang_wallpaper_data");
        bundle.putString("selectedType", selectedType);
        skipAct(AllActivity.class, bundle);
    }


    /**
     * One pass over list fills both grids. listOne takes the first entity of each new getClasses()
     * value until it holds four categories; with classes A, A, B, C, A, D, E it takes items 0, 2,
     * 3 and 5. For more than nine items, listTwo gets one random draw per iteration until it holds
     * nine, so all draws happen in the first nine iterations and can repeat an item. With nine or
     * fewer items, it copies the list in order.
     */
    public void setList(List<WallpaperEntity> list) {
        listOne.clear();
        listTwo.clear();
        if (list != null) {
            Set<String> hashSet = new HashSet<>();
            int typeRandom;
            for (int i = 0; i < list.size(); i++) {
                if (hashSet.size() < 4 && !hashSet.contains(list.get(i).getClasses())) {
                    listOne.add(list.get(i));
                    hashSet.add(list.get(i).getClasses());
                }

                if (list.size() > 9) {
                    if (listTwo.size() < 9) {
                        typeRandom = new Random().nextInt(list.size());
                        listTwo.add(list.get(typeRandom));
                    }
                } else {
                    listTwo.add(list.get(i));
                }
            }

        }
        // The adapters are notified even when list is null, which leaves both grids showing empty.
        adapterOne.notifyDataSetChanged();
        adapterTwo.notifyDataSetChanged();
    }
}
