/*
 * Shows a list of WallpaperEntity items in a three-column grid, with a warning panel that appears
 * when the list is empty. The list can arrive through setList before or after initView builds the
 * adapter, so both work on the one listAda list, and tapping a cell opens WallpaperDetailsActivity
 * with that item and its type.
 */
package com.prilania.vtbwallpaper.ui.mime.search.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaper.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SearchShowFragment extends BaseFragment {

    /**
     * Set only by the one-argument constructor; after a system restore it stays null, so the
     * item_expression cell layout is used.
     */
    private String load;
    private MainWallpaperAdapter adapter;
    /**
     * The adapter holds this same list object, so setList changes it in place with clear and
     * addAll rather than replacing it, and a notify is then enough.
     */
    private List<WallpaperEntity> listAda;

    public static SearchShowFragment newInstance(String load) {
        return new SearchShowFragment(load);
    }

    /**
     * Used when the system restores the page; the activity then hands its pages new ones.
     */
    public SearchShowFragment() {
    }

    public SearchShowFragment(String load) {
        this.load = load;
    }

    @BindView(R.id.rv_all)
    RecyclerView recycler;
    @BindView(R.id.ll_search_warn)
    LinearLayout llWarn;

    @Override
    public void initView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        // setList may already have filled the list before the views exist; keep it rather than
        // replacing it.
        if (listAda == null) {
            listAda = new ArrayList<>();
        }
        if ("new_wallpaper_data".equals(load)) {
            adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        } else {
            adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_expression);
        }

        recycler.setAdapter(adapter);
        // Applies the warning state for data that arrived before the views were bound.
        showWarn();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listAda directly, which matches the adapter because both use
                // the same list.
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                bundle.putString("detailsType", listAda.get(position).getVtbType());
                skipAct(WallpaperDetailsActivity.class, bundle);
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_search_show;
    }


    /**
     * A null list keeps the current items and only refreshes the adapter if one exists; before
     * initView the adapter is null, so new data just waits in listAda.
     */
    public void setList(List<WallpaperEntity> list) {
        if (list != null) {
            if (listAda == null) {
                listAda = new ArrayList<>();
            } else {
                listAda.clear();
            }
            listAda.addAll(list);
            showWarn();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showWarn() {
        // llWarn is null until the views are bound, so a call from setList before initView does
        // nothing here and initView runs it again later.
        if (llWarn != null) {
            if (listAda.size() > 0) {
                llWarn.setVisibility(View.GONE);
            } else {
                llWarn.setVisibility(View.VISIBLE);
            }
        }
    }

}
