/*
 * One grid page of items for a tab, built from the list, load type and key passed to the
 * constructor. initView lays the list out in three columns and picks the item layout by load type.
 * A click opens the details screen with the tapped entity and its type. The "collection" page
 * refills its list from the DAO every time it resumes.
 */
package com.prilania.vtbwallpaper.ui.mime.all.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.prilania.vtbwallpaper.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseFragment {

    @BindView(R.id.rv_all)
    RecyclerView recycler;

    private MainWallpaperAdapter adapter;
    /**
     * This is the same list object the adapter shows, so clearing it, adding to it and then
     * notifying updates the grid; on the "all" page it is the activity's listAll.
     */
    private List<WallpaperEntity> listAda;
    private String load;
    private String key;
    private WallpaperDao dao;

    public static AllFragment newInstance(List<WallpaperEntity> listMap, String load, String key) {
        return new AllFragment(listMap, load, key);
    }


    /**
     * Used when the system restores the page; the activity then hands its pages new ones.
     */
    public AllFragment() {
    }

    public AllFragment(List<WallpaperEntity> listMap, String load, String key) {
        this.listAda = listMap;
        this.load = load;
        this.key = key;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_all;
    }


    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        // The list is null on the collection page and after the no-arg constructor, so an empty
        // list is created here.
        if (listAda == null) {
            listAda = new ArrayList<>();
        }
        // Only the wallpaper load type uses item_main_wallpaper; every other type uses
        // item_expression.
        if ("new_wallpaper_data".equals(load)) {
            adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        } else {
            adapter = new MainWallpaperAdapter(mContext, listAda, R.layout.item_expression);
        }
        recycler.setAdapter(adapter);
    }


    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes listAda directly, which works because the adapter was built on
                // this same list.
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
    public void onResume() {
        super.onResume();
        // Only the collection page reloads, using the DAO query with true where the activity uses
        // false, so changes made on the details screen appear after returning.
        if ("collection".equals(key)) {
            listAda.clear();
            listAda.addAll(dao.getWallpaperInType(load, true));
            adapter.notifyDataSetChanged();
        }
    }
}
