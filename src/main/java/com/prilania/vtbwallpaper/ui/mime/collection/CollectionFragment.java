/*
 * One page of the collection screen: a three-column grid of WallpaperEntity items whose item
 * layout depends on the type string given at creation. The activity pushes data in with setList,
 * switches selection marks with showSelected and selectedAll, and reads the selection back with
 * getListAda. A tap toggles an item's selection in manage mode and otherwise opens the detail
 * screen. listAda is the same list the adapter was built over, so it is changed in place and never
 * replaced once created.
 */
package com.prilania.vtbwallpaper.ui.mime.collection;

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

public class CollectionFragment extends BaseFragment {
    @BindView(R.id.rv_all)
    RecyclerView recycler;
    @BindView(R.id.ll_search_warn)
    LinearLayout llWarn;
    private MainWallpaperAdapter adapter;
    /**
     * Created only when null, by setList or initView, whichever runs first. Later updates clear
     * and refill it so the adapter keeps seeing the same list.
     */
    private List<WallpaperEntity> listAda;
    /**
     * Type string. Only "new_wallpaper_data" selects the wallpaper item layout; any other value,
     * including null, uses the expression layout.
     */
    private String load;
    public static CollectionFragment newInstance(String load) {
        return new CollectionFragment(load);
    }

    /**
     * Used when the system restores the page; the activity then hands its pages new ones.
     */
    public CollectionFragment() {
    }

    public CollectionFragment(String load) {
        this.load = load;
    }

    @Override
    public void initView() {
        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new ItemDecorationPading(4));
        // setList may already have filled the list before the view was built, so an existing list
        // is kept.
        if (listAda==null){
            listAda = new ArrayList<>();
        }
        // 壁纸用单独的条目布局，表情和头像共用一个
        if ("new_wallpaper_data".equals(load)){
            adapter = new MainWallpaperAdapter(mContext,listAda,R.layout.item_main_wallpaper);
        }else {
            adapter = new MainWallpaperAdapter(mContext,listAda,R.layout.item_expression);
        }

        recycler.setAdapter(adapter);
        showWarn();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // mContext must be a CollectionActivity here, or the cast throws.
                if (((CollectionActivity)mContext).isAdm()){
                    //判断这个是否是管理模式下的
                    listAda.get(position).setSelected(!listAda.get(position).isSelected());
                    adapter.notifyItemChanged(position);
                }else {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the entity itself and its type under these two
                    // keys.
                    bundle.putSerializable("wallpaperDetails", listAda.get(position));
                    bundle.putString("detailsType",listAda.get(position).getVtbType());
                    skipAct(WallpaperDetailsActivity.class, bundle);
                }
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
     * Builds a new list of the selected items, so callers can change it freely. It is empty when
     * nothing is selected.
     */
    public List<WallpaperEntity> getListAda(){
        List<WallpaperEntity> list = new ArrayList<>();
        if (listAda.size()>0){
            for (int i = 0; i < listAda.size(); i++) {
                if (listAda.get(i).isSelected()){
                    list.add(listAda.get(i));
                }
            }
        }
        return list;
    }
    public void setList(List<WallpaperEntity> list){
        // A null list leaves the current items untouched, but the adapter is still refreshed
        // below.
        if (list!=null){
            if (listAda == null){
                listAda = new ArrayList<>();
            }else {
                listAda.clear();
            }
            if (list.size()>0){
                for (int i = 0; i < list.size(); i++) {
                    // Incoming items start unselected, so a reload after a removal drops the old
                    // selection marks.
                    list.get(i).setSelected(false);
                }
            }
            listAda.addAll(list);
            showWarn();
        }
        // The adapter is null until initView. Data set before then still shows, because the
        // adapter is later built over this same list.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    private void showWarn(){
        // The warning view is null until the layout is bound, so early setList calls skip it.
        if (llWarn!=null){
            if (listAda.size()>0){
                llWarn.setVisibility(View.GONE);
            }else {
                llWarn.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * The adapter's flag is always set, even when the list is empty.
     */
    public void showSelected(boolean list){
        adapter.setShowSelected(list);
        // An empty tab skips the redraw.
        if (listAda.size()>0){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * An empty page is left unchanged and not redrawn.
     */
    public void selectedAll(boolean select){
        if (listAda.size()>0){
            for (int i = 0; i < listAda.size(); i++) {
                listAda.get(i).setSelected(select);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
