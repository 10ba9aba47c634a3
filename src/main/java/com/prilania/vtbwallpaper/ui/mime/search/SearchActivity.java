/*
 * Search entry screen with a text box and two wrapping chip lists, read through SearchRecordsDao:
 * past searches stored under type "ordinary" and records stored under "hot". Submitting from the
 * keyboard or tapping a chip runs serach. serach records the term, checks WallpaperDao for any
 * match and opens SearchShowActivity on success. onResume reloads both lists from the database,
 * and showListOne runs again after every search, so the chips follow the stored records. A confirm
 * dialog can wipe the "ordinary" history.
 */
package com.prilania.vtbwallpaper.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.DialogUtil;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.adapter.FlowAdapter;
import com.prilania.vtbwallpaper.utils.VTBStringUtils;
import com.prilania.vtbwallpaper.widget.view.AutoLineFeedLayoutManager;
import com.prilania.vtbwallpaper.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tv_search_back)
    TextView tvBack;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.recycler_search_one)
    RecyclerView recyclerOne;
    @BindView(R.id.recycler_search_two)
    RecyclerView recyclerTwo;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;

    private FlowAdapter adapter;
    private FlowAdapter adapter2;

    /**
     * dao stores search terms by type string; in this screen waDao is used only to test whether a
     * term has matches.
     */
    private SearchRecordsDao dao;

    private WallpaperDao waDao;

    /**
     * Backing data for the two FlowAdapters; showListOne and showListTwo refill them in place and
     * notify the matching adapter.
     */
    private List<SearchRecordsEntity> listOne;
    private List<SearchRecordsEntity> listTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        dao = new SearchRecordsDao(mContext);
        waDao = new WallpaperDao(mContext);
        if (listOne == null) {
            listOne = new ArrayList<>();
        }
        // Auto-measure lets the wrapping layout manager size the RecyclerView from its chips
        // rather than from the parent.
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        autoLineFeedLayoutManager.setAutoMeasureEnabled(true);
        recyclerOne.setLayoutManager(autoLineFeedLayoutManager);
        recyclerOne.addItemDecoration(new ItemDecorationPading(2));
        adapter = new FlowAdapter(mContext, listOne, R.layout.item_flow_search);
        recyclerOne.setAdapter(adapter);
        if (listTwo == null) {
            listTwo = new ArrayList<>();
        }
        AutoLineFeedLayoutManager autoLineFeedLayoutManager2 = new AutoLineFeedLayoutManager();
        autoLineFeedLayoutManager2.setAutoMeasureEnabled(true);
        recyclerTwo.setLayoutManager(autoLineFeedLayoutManager2);
        recyclerTwo.addItemDecoration(new ItemDecorationPading(2));
        adapter2 = new FlowAdapter(mContext, listTwo, R.layout.item_flow_search);
        recyclerTwo.setAdapter(adapter2);
    }

    @Override
    public void bindEvent() {
        tvBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a chip copies its getVtbName text into the box and searches through the
                // same path as typing, so the term is stored again via insertOrUp.
                etSearch.setText(listOne.get(position).getVtbName());
                serach();
            }
        });
        adapter2.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                etSearch.setText(listTwo.get(position).getVtbName());
                serach();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key when no editor action is set. Both branches return
                // false, so the editor still runs its default handling after the search and the
                // keyboard close.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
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
            case R.id.iv_search_delete:
                // Only the "ordinary" history is cleared on confirm; the "hot" list and its
                // records stay, and cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext,
                        "是否清空所有历史搜索？",
                        new PhotoDialog.OnDialogClickListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void confirm() {
                                dao.deleteAll("ordinary");
                                listOne.clear();
                                adapter.notifyDataSetChanged();
                            }
                        });
                break;
        }
    }

    /**
     * Empty or all-space input only shows a toast and stores nothing.
     */
    private void serach() {
        String content = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        // The term is stored before the match check, so a search with no results still enters the
        // history.
        dao.insertOrUp("ordinary", content);
        // Queries WallpaperDao with an empty first argument and uses only the count;
        // SearchShowActivity loads the matching items again from the searchKey extra.
        if (waDao.getWallpaperInLike("", content).size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", content);
            skipAct(SearchShowActivity.class, bundle);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
        // Runs on both outcomes, so the new term shows in the history chips at once.
        showListOne();
    }

    /**
     * Reloading here picks up terms that SearchShowActivity stored while it was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showListOne();
        showListTwo();
    }

    private void showListOne() {
        listOne.clear();
        listOne.addAll(dao.getSearchRecordsAllInType("ordinary"));
        adapter.notifyDataSetChanged();
    }

    private void showListTwo() {
        listTwo.clear();
        listTwo.addAll(dao.getSearchRecordsAllInType("hot"));
        adapter2.notifyDataSetChanged();
    }
}
