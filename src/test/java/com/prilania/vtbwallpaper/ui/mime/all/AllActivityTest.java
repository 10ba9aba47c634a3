/*
 * Robolectric tests of the full-list screen reached from the main screen's "more recommend" link.
 * Each test starts the local server, resets the database, loads the catalogue into the main screen
 * and then follows that link. The first test walks the tab titles, the 收藏 page, a details screen
 * and the search icon. The second checks that the list comes back after the screen is recreated.
 * The grid and shown helpers reach into the ViewPager2's inner RecyclerView to find one tab's
 * page, so waitUntil can poll them while pages bind.
 */
package com.prilania.vtbwallpaper.ui.mime.all;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;
import com.prilania.vtbwallpaper.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void fullListFromRecommendMoreCollectsAndSearches() {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        main.findViewById(R.id.tv_mian_more_recommend).performClick();
        AllActivity all = AppTestSupport.next(main, AllActivity.class);
        TabLayout tabs = all.findViewById(R.id.tabLayout);
        // Tabs fill in after the screen opens, so the test polls until at least one exists before
        // it reads the titles.
        AppTestSupport.waitUntil(() -> tabs.getTabCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(((TextView) tabs.getTabAt(i).getCustomView()).getText()).append(' ');
        }
        assertEquals("收藏 全部 风景系列 城市 动漫系列 萌宠系列 星空系列 ", titles.toString());
        // The screen opens on the second tab (position 1), not on the first.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("全部壁纸", ((TextView) all.findViewById(R.id.tv_title_name)).getText().toString());

        tabs.getTabAt(0).select();
        AppTestSupport.waitUntil(() -> shown(all, 0) == 0);
        tabs.getTabAt(1).select();
        // 12 is the same count MainActivityTest finds stored under new_wallpaper_data.
        AppTestSupport.waitUntil(() -> shown(all, 1) == 12);
        // Position 4 must already be bound, since findViewHolderForAdapterPosition gives null for
        // a position without a view holder.
        grid(all, 1).findViewHolderForAdapterPosition(4).itemView.performClick();
        WallpaperDetailsActivity details = AppTestSupport.next(all, WallpaperDetailsActivity.class);
        details.findViewById(R.id.iv_details_collection).performClick();
        details.finish();
        // the 收藏 page reloads when it is shown again
        tabs.getTabAt(0).select();
        // The count goes from 0 to 1 because one wallpaper was collected on the details screen in
        // between.
        AppTestSupport.waitUntil(() -> shown(all, 0) == 1);

        // Only the intent the right title icon starts is checked; the search screen itself is
        // never built.
        all.findViewById(R.id.iv_title_right).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullListComesBackAfterRotation() {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        main.findViewById(R.id.tv_mian_more_recommend).performClick();
        // The screen is built from the intent the click recorded, with its own controller, so
        // recreate() can stand in for a configuration change.
        AllActivity all = Robolectric.buildActivity(AllActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().recreate().get();
        AppTestSupport.waitUntil(() -> shown(all, 1) == 12);
    }

    private static RecyclerView grid(AllActivity all, int tab) {
        // ViewPager2 keeps its pages in a RecyclerView as child 0, and each adapter position of
        // that RecyclerView is one tab page.
        RecyclerView pages = (RecyclerView) ((ViewPager2) all.findViewById(R.id.viewpager)).getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(tab);
        // The result is null while the page for this tab has not been laid out yet.
        return page == null ? null : page.itemView.findViewById(R.id.rv_all);
    }

    private static int shown(AllActivity all, int tab) {
        RecyclerView grid = grid(all, tab);
        // Returning -1 keeps "page not bound" apart from an empty grid (0), so
        // waitUntil(shown(...) == 0) passes only once the page exists.
        return grid == null ? -1 : grid.getAdapter().getItemCount();
    }
}
