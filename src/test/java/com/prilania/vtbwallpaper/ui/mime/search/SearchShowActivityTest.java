/*
 * Robolectric tests of the search results screen, started directly with a searchKey extra after
 * the catalogue is loaded. They check the three result tabs and their counts for that key, and
 * that a tile opens details with its entity and load key. They also check that results survive
 * recreation. Searching again from this screen must replace the results on a hit and leave them
 * unchanged on a miss or blank input. Helpers find the result pages as SearchShowFragment
 * instances in the fragment manager, so counts and warnings come back in that manager's order.
 */
package com.prilania.vtbwallpaper.ui.mime.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaper.ui.mime.search.fra.SearchShowFragment;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchShowActivityTest {

    /**
     * The controller is kept so a test can recreate the same screen later.
     */
    private ActivityController<SearchShowActivity> controller;
    private SearchShowActivity show;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
        AppTestSupport.startMainWithCatalogue();
        // as SearchActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShowActivity.class);
        intent.putExtra("searchKey", "萌宠");
        // setup() takes the screen through create, start and resume, so its views exist before any
        // test runs.
        controller = Robolectric.buildActivity(SearchShowActivity.class, intent).setup();
        show = controller.get();
    }

    @Test
    public void tabsShowTheMatchesAndATileOpensDetails() {
        TabLayout tabs = show.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(Arrays.asList("壁纸", "表情", "头像"), titles);
        // For the key 萌宠, tabs 0, 1 and 2 hold 3 wallpapers, 2 expressions and 2 avatars.
        assertEquals(Arrays.asList(3, 2, 2), counts());

        // Only the first two pages are tapped; each page's first tile has a known name and load
        // key.
        for (int page = 0; page < 2; page++) {
            RecyclerView grid = pages().get(page).getView().findViewById(R.id.rv_all);
            grid.getChildAt(0).performClick();
            Intent details = shadowOf(show).getNextStartedActivity();
            assertEquals(WallpaperDetailsActivity.class.getName(), details.getComponent().getClassName());
            WallpaperEntity tile = (WallpaperEntity) details.getSerializableExtra("wallpaperDetails");
            assertEquals(page == 0 ? "橘猫午睡" : "猫咪比心", tile.getName());
            assertEquals(page == 0 ? "new_wallpaper_data" : "biaoqing_bao_data", details.getStringExtra("detailsType"));
        }
    }

    @Test
    public void resultsComeBackAfterRotation() {
        // recreate() swaps in a new instance, and show must point at it before counts() reads its
        // fragments.
        show = controller.recreate().get();
        assertEquals(Arrays.asList(3, 2, 2), counts());
    }

    @Test
    public void searchAgainReplacesResultsAndAMissKeepsThem() {
        search("城市");
        // 城市 matches only 2 wallpapers. The two empty tabs show their warning, while the filled
        // tab hides it.
        assertEquals(Arrays.asList(2, 0, 0), counts());
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE), warnings());
        search("火星");
        assertEquals("未搜索到相关内容.", ShadowToast.getTextOfLatestToast());
        // A miss shows a toast and keeps the earlier 2, 0, 0.
        assertEquals(Arrays.asList(2, 0, 0), counts());
        // 2 ordinary records: 城市 and the missed 火星. The starting key was set through the intent,
        // not typed, so it is not saved.
        assertEquals(2, new SearchRecordsDao(show).getSearchRecordsAllInType("ordinary").size());
        search(" ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        // Blank input shows a toast and saves nothing, so the record count stays at 2.
        assertEquals(2, new SearchRecordsDao(show).getSearchRecordsAllInType("ordinary").size());

        show.findViewById(R.id.iv_search_clear).performClick();
        assertEquals("", ((EditText) show.findViewById(R.id.et_search)).getText().toString());
        show.findViewById(R.id.tv_search_back).performClick();
        assertTrue(show.isFinishing());
    }

    private void search(String text) {
        EditText box = show.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search updates its pages through the main looper, so the looper is idled before the
        // next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<SearchShowFragment> pages() {
        // Idling first lets pending fragment work finish before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<SearchShowFragment> pages = new ArrayList<>();
        for (Fragment fragment : show.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchShowFragment) pages.add((SearchShowFragment) fragment);
        }
        return pages;
    }

    private List<Integer> counts() {
        List<Integer> counts = new ArrayList<>();
        for (SearchShowFragment page : pages()) {
            // Each page must already have its view.
            counts.add(((RecyclerView) page.getView().findViewById(R.id.rv_all)).getAdapter().getItemCount());
        }
        return counts;
    }

    private List<Integer> warnings() {
        List<Integer> visibility = new ArrayList<>();
        for (SearchShowFragment page : pages()) {
            visibility.add(page.getView().findViewById(R.id.ll_search_warn).getVisibility());
        }
        return visibility;
    }
}
