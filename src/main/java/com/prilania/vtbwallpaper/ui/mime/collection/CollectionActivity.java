/*
 * Shows the user's collected items in three tabbed pages (wallpapers, expressions, avatars), each
 * a CollectionFragment filled by a WallpaperDao query keyed by a type string. Tapping tv_adm
 * enters a manage mode that shows selection marks in all three pages, and tv_cancle leaves it.
 * Select-all flips one shared flag across the pages. Submit gathers the selected entities from
 * every page, asks for confirmation, marks them as no longer collected, writes them back and
 * reloads. The fragments learn whether manage mode is on through isAdm, which reads the visibility
 * of the select-all button.
 */
package com.prilania.vtbwallpaper.ui.mime.collection;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.adapter.Viewpager2Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏放在的地方
 * */
public class CollectionActivity extends WrapperBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_adm)
    TextView tvAdm;
    @BindView(R.id.tv_selected_all)
    TextView tvAll;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created once on the first initTabs call and kept, so later calls refill it instead of
     * building a new pager adapter.
     */
    private Viewpager2Adapter v2Adapter;
    /**
     * Kept so that a repeated initTabs can detach the old mediator before attaching a new one to
     * the same tab layout and pager.
     */
    private TabLayoutMediator mMediator;

    private WallpaperDao waDao;
    /**
     * Select-all toggle state. Entering manage mode resets it to false, so the first select-all
     * tap selects everything and the second clears it.
     */
    private boolean isAll;

    /**
     * The three pages, created in initTabs and used by setList and onClick, which therefore need
     * initTabs to have run first.
     */
    private CollectionFragment fraOne;
    private CollectionFragment fraTwo;
    private CollectionFragment fraThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    public void initView() {
        // The DAO must exist before setList runs at the end of this method.
        waDao = new WallpaperDao(mContext);
        initToolBar("我的收藏");
        setToolBarBg(getResources().getDrawable(R.mipmap.bg_title_com_four));
        initTabs();
        setList();
    }
    private void initTabs(){
        // The listener, page limit and adapter hookup run only the first time; the page rebuild
        // below runs on every call.
        if (v2Adapter == null){
            v2Adapter = new Viewpager2Adapter(this);
            //预加载页面的个数，默认值(-1)
            viewpager.setOffscreenPageLimit(3);
            //领个tabLayout 也要相应的加上点击事件
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.white));
                    customView.setGravity(Gravity.CENTER);
                }
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextColor(getResources().getColor(R.color.colorLoginBT));
                    customView.setGravity(Gravity.CENTER);
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            //关联Adapter
            viewpager.setAdapter(v2Adapter);
        }
        // Emptying the adapter first keeps repeated calls from stacking extra pages.
        v2Adapter.clearAllFragment();
        final List<String> mTitle = new ArrayList<>();
        mTitle.add("壁纸");
        mTitle.add("表情");
        mTitle.add("头像");
        // These type strings must match the queries in setList and the value CollectionFragment
        // checks to choose its item layout.
        fraOne = CollectionFragment.newInstance("new_wallpaper_data");
        fraTwo = CollectionFragment.newInstance("biaoqing_bao_data");
        fraThree = CollectionFragment.newInstance("touxiang_wallpaper_data");
        v2Adapter.addFragment(fraOne);
        v2Adapter.addFragment(fraTwo);
        v2Adapter.addFragment(fraThree);
        if (null != mMediator){
            mMediator.detach();
        }
        //创建TabLayoutMediator 关联 viewpager
        mMediator = new TabLayoutMediator(tabLayout, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Position indexes mTitle, so the titles must stay in the same order as the
                // fragments added above: 0 is wallpaper, 1 expressions, 2 avatars.
                String s = mTitle.get(position);
                TextView textView = new TextView(mContext);
                textView.setText(s);
                textView.setTextColor(getResources().getColor(R.color.colorLoginBT));
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        });
        // The mediator builds one tab per adapter page, each with the unselected text colour until
        // the select listener recolours it.
        mMediator.attach();
        //必须
        v2Adapter.notifyDataSetChanged();
    }
    @Override
    public void bindEvent() {
        tvAdm.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_adm:
                llSubmit.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                tvAdm.setVisibility(View.GONE);
                fraOne.showSelected(true);
                fraTwo.showSelected(true);
                fraThree.showSelected(true);
                isAll = false;
                break;
            case R.id.tv_selected_all:
                // Example: after tv_adm sets isAll to false, the first tap makes it true and
                // selects every item, and a second tap makes it false and clears them.
                isAll = !isAll;
                fraOne.selectedAll(isAll);
                fraTwo.selectedAll(isAll);
                fraThree.selectedAll(isAll);
                break;
            case R.id.tv_cancle:
                llSubmit.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                tvAdm.setVisibility(View.VISIBLE);
                fraOne.showSelected(false);
                fraTwo.showSelected(false);
                fraThree.showSelected(false);
                break;
            case R.id.tv_submit:
                // getListAda returns only the entities marked as selected, so this holds the
                // selection from all three pages combined.
                final List<WallpaperEntity> allList = new ArrayList<>();
                allList.addAll(fraOne.getListAda());
                allList.addAll(fraTwo.getListAda());
                allList.addAll(fraThree.getListAda());
                if (allList.size() > 0) {
                    DialogUtil.showConfirmRreceiptDialog(mContext, "是否取消收藏所选内容", new PhotoDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // Each selected entity is flagged as not collected and the batch is
                            // saved. setList then reloads only collected items, so these vanish
                            // and the rest come back unselected. Manage mode stays on afterwards.
                            for (int i = 0; i < allList.size(); i++) {
                                allList.get(i).setIsCollection(false);
                            }
                            waDao.upWallpaperList(allList);
                            setList();
                        }
                        @Override
                        public void cancel() {
                        }
                    });
                }else {
                    // Shown when no page has a selected item, and no dialog opens.
                    ToastUtils.showShort("请先选择在进行提交");
                }
                break;
        }
    }
    private void setList(){
        // Each page gets the query for its own type string, with the same true flag passed to
        // every query and to the count below.
        fraOne.setList(waDao.getWallpaperInType("new_wallpaper_data",true));
        fraTwo.setList(waDao.getWallpaperInType("biaoqing_bao_data",true));
        fraThree.setList(waDao.getWallpaperInType("touxiang_wallpaper_data",true));
        // The count is a separate DAO call, not the sum of the three list sizes.
        tvCount.setText(waDao.getWallpaperInCount(true)+" 个收藏 :");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every page and the count each time the activity returns to the foreground.
        setList();
    }

    /**
     * Manage mode is tracked only by the select-all button's visibility, which tv_adm shows and
     * tv_cancle hides.
     */
    public boolean isAdm(){
        return tvAll.getVisibility()==View.VISIBLE;
    }
}
