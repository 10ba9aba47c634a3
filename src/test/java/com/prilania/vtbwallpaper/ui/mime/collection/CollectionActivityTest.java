/*
 * Robolectric test of the collection screen. Four wallpapers of three types are collected directly
 * through WallpaperDao, and then the screen is opened from the main screen's collection row. The
 * test checks the per-tab counts and that a tile opens details outside manage mode. It then covers
 * manage mode's select-all toggle and cancel. Last, it checks that submitting after the confirm
 * dialog uncollects the marked tiles on screen and in the database, and that recreation reads the
 * result back. The helpers act on the shared screen field and idle the main looper after clicks,
 * so posted UI work runs before each assertion.
 */
package com.prilania.vtbwallpaper.ui.mime.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /**
     * This is the screen under test. It is reassigned after recreation so that every helper reads
     * the new instance.
     */
    private CollectionActivity screen;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void tabsManageSelectAndUncollect() {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        WallpaperDao dao = new WallpaperDao(main);
        List<WallpaperEntity> wallpapers = dao.getWallpaperInType("new_wallpaper_data", false);
        dao.setWallpaperInCollection(wallpapers.get(0), true);
        dao.setWallpaperInCollection(wallpapers.get(1), true);
        dao.setWallpaperInCollection(dao.getWallpaperInType("biaoqing_bao_data", false).get(0), true);
        dao.setWallpaperInCollection(dao.getWallpaperInType("touxiang_wallpaper_data", false).get(0), true);
        main.findViewById(R.id.ll_mine_collection).performClick();
        screen = AppTestSupport.next(main, CollectionActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("头像", ((TextView) tabs.getTabAt(2).getCustomView()).getText());
        // 4 is two new_wallpaper_data wallpapers, one biaoqing_bao_data and one
        // touxiang_wallpaper_data; they fill tabs 0, 1 and 2 with 2, 1 and 1 tiles.
        assertEquals("4 个收藏 :", text(R.id.tv_count));
        assertEquals(2, grid(0).getAdapter().getItemCount());
        assertEquals(1, grid(1).getAdapter().getItemCount());
        assertEquals(1, grid(2).getAdapter().getItemCount());

        // outside manage mode a tile opens its details
        grid(1).getChildAt(0).performClick();
        // Tab 1 holds the collected biaoqing_bao_data wallpaper, so its tile passes that load key
        // as detailsType.
        assertEquals("biaoqing_bao_data", AppTestSupport.next(screen, WallpaperDetailsActivity.class)
                .getIntent().getStringExtra("detailsType"));

        // Manage mode shows the submit bar and puts a visible, unselected mark on each tile (mark
        // asserts the visibility).
        click(R.id.tv_adm);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_submit).getVisibility());
        assertEquals(R.mipmap.icon_unselected, mark(2));
        click(R.id.tv_submit);
        // Submitting with nothing marked only shows a toast; no confirm PhotoDialog appears.
        assertEquals("请先选择在进行提交", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        // Select-all marks tiles in every tab, as tabs 0 and 2 show, and a second click clears
        // them again.
        click(R.id.tv_selected_all);
        assertEquals(R.mipmap.icon_selected, mark(0));
        assertEquals(R.mipmap.icon_selected, mark(2));
        click(R.id.tv_selected_all);
        assertEquals(R.mipmap.icon_unselected, mark(2));
        // Cancel leaves manage mode: the marks are hidden, the manage button comes back and
        // select-all is hidden.
        click(R.id.tv_cancle);
        assertEquals(View.GONE, grid(0).getChildAt(0).findViewById(R.id.iv_list_selected).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_adm).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_selected_all).getVisibility());

        // in manage mode a tile only toggles its mark; submit asks, then uncollects
        click(R.id.tv_adm);
        // This marks the first tile of tab 0 and of tab 1, so two of the four collected wallpapers
        // are selected.
        grid(0).getChildAt(0).performClick();
        grid(1).getChildAt(0).performClick();
        idle();
        // In manage mode a tile click must not start the details screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(R.mipmap.icon_selected, mark(1));
        click(R.id.tv_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否取消收藏所选内容", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText());
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        // 4 collected minus 2 marked leaves 2: tab 0 drops from 2 to 1, tab 1 drops from 1 to 0,
        // and the DAO agrees.
        assertEquals("2 个收藏 :", text(R.id.tv_count));
        assertEquals(1, grid(0).getAdapter().getItemCount());
        assertEquals(0, grid(1).getAdapter().getItemCount());
        assertEquals(2, dao.getWallpaperInCount(true));

        // The new instance is built without an intent and then recreated, so its counts come from
        // the database alone; tabs 0 and 2 still hold one tile each.
        screen = Robolectric.buildActivity(CollectionActivity.class).setup().recreate().get();
        assertEquals(1, grid(0).getAdapter().getItemCount());
        assertEquals(1, grid(2).getAdapter().getItemCount());
    }

    private RecyclerView grid(int tab) {
        RecyclerView pages = (RecyclerView) ((ViewPager2) screen.findViewById(R.id.viewpager)).getChildAt(0);
        // There is no null guard here: the page for the tab must already be bound, or
        // findViewHolderForAdapterPosition gives null.
        return pages.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.rv_all);
    }

    /** The selection mark of the first tile of a tab. */
    private int mark(int tab) {
        // Only the first tile of the tab is inspected.
        ImageView mark = grid(tab).getChildAt(0).findViewById(R.id.iv_list_selected);
        assertEquals(View.VISIBLE, mark.getVisibility());
        // The resource id the drawable was created from lets icon_selected and icon_unselected be
        // compared directly.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private void idle() {
        // Robolectric's main looper runs queued work only when it is idled, so clicks that post UI
        // updates need this call before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
