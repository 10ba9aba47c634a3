/*
 * Shows two non-scrolling grids of wallpaper entries, a four-column row with one entry per
 * distinct getClasses value and a three-column grid of picks, plus a search bar and two "more"
 * links. initView creates the empty lists and adapters, and bindEvent wires the clicks. setList
 * needs initView to have run first, and it refills both lists in place from one source list. Grid
 * taps open the details screen or an AllActivity filtered by getClasses. The links open
 * AllActivity with an empty selectedType, and the search bar opens SearchActivity.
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

public class TwoMainFragment extends BaseFragment {
    @BindView(R.id.ll_title_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_mian_more_one)
    TextView tvOne;
    @BindView(R.id.tv_mian_more_boutique)
    TextView tvTwo;
    @BindView(R.id.recycler_one)
    RecyclerView recyclerOne;
    @BindView(R.id.recycler_two)
    RecyclerView recyclerTwo;
    @BindView(R.id.con_main_search)
    ConstraintLayout conSearch;

    /**
     * Each adapter is built over listOne or listTwo below; setList clears and refills these same
     * list objects rather than replacing them, then notifies the adapters.
     */
    private ExpressionTypeAdapter adapterOne;
    private MainWallpaperAdapter adapterTwo;

    private List<WallpaperEntity> listOne;
    private List<WallpaperEntity> listTwo;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void initView() {
        llSearch.setBackground(null);
        // Overriding canScrollVertically to false stops this grid from scrolling on its own; with
        // four columns, the up to eight entries setList puts in listOne fill at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerOne.setLayoutManager(gridLayoutManager);
        recyclerOne.addItemDecoration(new ItemDecorationPading(4));
        listOne = new ArrayList<>();
        adapterOne = new ExpressionTypeAdapter(mContext, listOne, R.layout.item_expression_type);
        recyclerOne.setAdapter(adapterOne);

        // Three columns here, so the up to nine entries setList puts in listTwo fill at most three
        // rows.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerTwo.setLayoutManager(gridLayoutManager2);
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
        // Passes the tapped entry itself and its getVtbType value; position indexes listTwo
        // directly, so listTwo has to match what the adapter shows.
        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("wallpaperDetails", listTwo.get(position));
                bundle.putString("detailsType", listTwo.get(position).getVtbType());
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the top row opens AllActivity with that entry's getClasses value as
                // selectedType.
                start(listOne.get(position).getClasses());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both "more" links share one branch and open AllActivity with an empty selectedType
        // instead of a getClasses value.
        switch (v.getId()) {
            case R.id.tv_mian_more_one:
            case R.id.tv_mian_more_boutique:
                start("");
                break;
            case R.id.con_main_search:
                skipAct(SearchActivity.class);
                break;

        }
    }

    /**
     * Every launch passes the same fixed loadType, so grid taps and links differ only in
     * selectedType.
     */
    private void start(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("loadType", "biaoqing_bao_data");
        bundle.putString("selectedType", type);
        skipAct(AllActivity.class, bundle);
    }

    /**
     * Requires initView to have created listOne and listTwo. A null list leaves both grids empty
     * but still notifies the adapters.
     */
    public void setList(List<WallpaperEntity> list) {
        listOne.clear();
        listTwo.clear();
        if (list != null) {
            Set<String> set = new HashSet<String>();
            for (int i = 0; i < list.size(); i++) {
                // listOne keeps the first entry for each distinct getClasses value until eight
                // values are collected; for classes A, A, B, C it takes entries 0, 2 and 3.
                if (set.size() < 8) {
                    if (!set.contains(list.get(i).getClasses())) {
                        listOne.add(list.get(i));
                        set.add(list.get(i).getClasses());
                    }
                }

                // With more than nine entries, nine are drawn at random with replacement, so the
                // same entry can appear twice. With nine or fewer, for example five, all of them
                // are copied in order.
                if (list.size() > 9) {
                    if (listTwo.size() < 9) {
                        Random random = new Random();
                        listTwo.add(list.get(random.nextInt(list.size())));
                    }
                } else {
                    listTwo.add(list.get(i));
                }
            }
        }

        adapterOne.notifyDataSetChanged();
        adapterTwo.notifyDataSetChanged();
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }


}
