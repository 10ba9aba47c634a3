/*
 * Robolectric tests of the main screen and the catalogue it loads from the local server. They
 * cover the rows stored per load key, the hot search picks and the tab grids. They also cover a
 * second load that replaces the catalogue but keeps favourites, and a direct insert whose
 * completion listener is attached after the call returns. The last two check the failure toast
 * when the server is down and the two-way link between the bottom tab bar and the pager. The dao
 * field is built in setUp after the database reset, so every test reads the same freshly reset
 * store.
 */
package com.prilania.vtbwallpaper.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.SearchRecordsEntity;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private WallpaperDao dao;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
        // The application context is used, so the DAO works before any activity exists.
        dao = new WallpaperDao(RuntimeEnvironment.getApplication());
    }

    @Test
    public void catalogueIsStoredAndFillsTheTabs() {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        // static (7) and new (5) wallpapers are merged under one key
        assertEquals(12, dao.getWallpaperInType("new_wallpaper_data", false).size());
        assertEquals(11, dao.getWallpaperInType("biaoqing_bao_data", false).size());
        assertEquals(7, dao.getWallpaperInType("touxiang_wallpaper_data", false).size());
        List<SearchRecordsEntity> hot = new SearchRecordsDao(main).getSearchRecordsAllInType("hot");
        // The hot picks are random, so only a range is checked: three lists with two picks each,
        // each name stored once, gives 3 to 6.
        assertTrue(hot.size() >= 3 && hot.size() <= 6);
        // The loading dialog must be closed once the catalogue has been stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        List<RecyclerView> typeGrids = new ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Glide adds a fragment of its own, without a view
            if (fragment.getView() != null) typeGrids.add(fragment.getView().findViewById(R.id.recycler_one));
        }
        // recommend: 3 wallpapers of the first series; expressions: 8 types; avatars: 4 types
        assertEquals(3, typeGrids.get(0).getAdapter().getItemCount());
        assertEquals(8, typeGrids.get(1).getAdapter().getItemCount());
        assertEquals(4, typeGrids.get(2).getAdapter().getItemCount());
    }

    @Test
    public void reloadReplacesTheCatalogueAndKeepsFavourites() {
        AppTestSupport.startMainWithCatalogue();
        WallpaperEntity favourite = dao.getWallpaperInType("new_wallpaper_data", false).get(0);
        dao.setWallpaperInCollection(favourite, true);

        // A second load runs against the same server; 12 rows rather than 24 shows that the rows
        // were replaced, not appended.
        AppTestSupport.startMainWithCatalogue();
        // The test polls until the second load's dialog closes before it reads the store.
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(12, dao.getWallpaperInType("new_wallpaper_data", false).size());
        // Passing true returns just the collected rows, and the URL shows that the favourite flag
        // survived on the same wallpaper.
        List<WallpaperEntity> kept = dao.getWallpaperInType("new_wallpaper_data", true);
        assertEquals(1, kept.size());
        assertEquals(favourite.getUrl(), kept.get(0).getUrl());
    }

    @Test
    public void hotPicksSharingANameDoNotLoseTheCatalogueAndItsListenerIsCalled() {
        // an earlier search and both random picks all carry the same name
        new SearchRecordsDao(RuntimeEnvironment.getApplication()).insertOrUp("ordinary", "城市");
        List<WallpaperEntity> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            WallpaperEntity entity = new WallpaperEntity();
            entity.setClasses("城市");
            // The URLs differ, so the three rows stay apart even though their class name is the
            // same.
            entity.setUrl("http://127.0.0.1:8089/wallpaper/img/w" + (i + 1) + ".png");
            list.add(entity);
        }
        // the listener is set after the call returns, as MainActivity does
        boolean[] done = {false};
        // The listener is attached only after insertWallpaperAll returns; the wait on done proves
        // it still fires even if the insert finished first.
        dao.insertWallpaperAll(Collections.singletonMap("new_wallpaper_data", list))
                .setListenerMainThread(operation -> done[0] = true);
        AppTestSupport.waitUntil(() -> done[0]);
        assertEquals(3, dao.getWallpaperInType("new_wallpaper_data", false).size());
        // Exactly one hot record results: the duplicate name is stored once and does not clash
        // with the earlier ordinary record.
        assertEquals(1, new SearchRecordsDao(RuntimeEnvironment.getApplication()).getSearchRecordsAllInType("hot").size());
    }

    @Test
    public void failedRequestShowsItsMessage() {
        // The server is stopped before the screen is built, so its request fails; the finally
        // block restarts it even when an assertion fails.
        AppTestSupport.stopServer();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            // Only the prefix is compared, so any detail after the failure text does not matter.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppTestSupport.startServer();
        }
    }

    @Test
    public void tabBarAndPagerFollowEachOther() {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        // rb_three maps to page 2, rb_mine to 3 and rb_one to 0. Setting the pager to 1 checks
        // rb_two and unchecks rb_mine, so the link works in both directions.
        main.rb_three.performClick();
        assertEquals(2, main.pageView.getCurrentItem());
        main.rb_mine.performClick();
        assertEquals(3, main.pageView.getCurrentItem());
        main.pageView.setCurrentItem(1);
        assertTrue(main.rb_two.isChecked());
        assertFalse(main.rb_mine.isChecked());
        main.rb_one.performClick();
        assertEquals(0, main.pageView.getCurrentItem());
    }
}
