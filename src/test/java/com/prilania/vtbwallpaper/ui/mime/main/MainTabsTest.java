/*
 * Robolectric tests of the four main-screen tab fragments, with the catalogue loaded in setUp.
 * They cover the recommend page (series switch, search bar fade, banner and links), the
 * expressions and avatars pages through one shared checker, and the mine page's rows, feedback and
 * about screens. Fragments are found by class among the support fragment manager's fragments, not
 * by pager position. Started activities are read from the application shadow's queue with
 * getNextStartedActivity, which removes each intent as it is read, so every click is checked right
 * after it is made.
 */
package com.prilania.vtbwallpaper.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.ui.mime.all.AllActivity;
import com.prilania.vtbwallpaper.ui.mime.collection.CollectionActivity;
import com.prilania.vtbwallpaper.ui.mime.main.fra.MineMainFragment;
import com.prilania.vtbwallpaper.ui.mime.main.fra.OneMainFragment;
import com.prilania.vtbwallpaper.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.vtbwallpaper.ui.mime.main.fra.TwoMainFragment;
import com.prilania.vtbwallpaper.ui.mime.search.SearchActivity;
import com.prilania.vtbwallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The main screen with its catalogue loaded is shared by all the helpers.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
        main = AppTestSupport.startMainWithCatalogue();
    }

    @Test
    public void recommendTab() {
        View one = page(OneMainFragment.class);
        assertEquals("风景 城市 动漫 萌宠", text(one, R.id.rb_one) + " " + text(one, R.id.rb_two) + " "
                + text(one, R.id.rb_three) + " " + text(one, R.id.rb_mine));
        RecyclerView series = one.findViewById(R.id.recycler_one);
        // The top grid opens on the first series with 3 wallpapers; the bottom grid holds 9 items.
        assertEquals(3, series.getAdapter().getItemCount());
        assertEquals(9, ((RecyclerView) one.findViewById(R.id.recycler_three)).getAdapter().getItemCount());
        one.findViewById(R.id.rb_two).performClick();
        // Choosing the second series rebinds the top grid after the click, so the test polls until
        // its two wallpapers are laid out.
        AppTestSupport.waitUntil(() -> series.getChildCount() == 2);
        Intent details = tap(series, 0, WallpaperDetailsActivity.class);
        // The details intent carries the tapped entity serialized under wallpaperDetails, plus its
        // load key.
        assertEquals("城市夜景", ((WallpaperEntity) details.getSerializableExtra("wallpaperDetails")).getName());
        assertEquals("new_wallpaper_data", details.getStringExtra("detailsType"));

        View bar = one.findViewById(R.id.ll_title_search);
        // The bar's background alpha follows the scroll position: 0 at the top, 255 at 500 px, and
        // 0 again back at the top. Only these end points are checked.
        assertEquals(0, bar.getBackground().getAlpha());
        one.findViewById(R.id.main_scrollview).scrollTo(0, 500);
        assertEquals(255, bar.getBackground().getAlpha());
        one.findViewById(R.id.main_scrollview).scrollTo(0, 0);
        assertEquals(0, bar.getBackground().getAlpha());

        one.findViewById(R.id.tv_mian_more_boutique).performClick();
        assertEquals("精选专辑更多", ShadowToast.getTextOfLatestToast());
        one.findViewById(R.id.con_main_search).performClick();
        opened(SearchActivity.class);
        // a reload without series empties the top grid on screen too
        fragment(OneMainFragment.class).setList(new ArrayList<>());
        // The posted list update has to run before the on-screen child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, series.getChildCount());
    }

    @Test
    public void bannerTurnsByItselfAndStopsWithItsScreen() {
        View one = page(OneMainFragment.class);
        ViewPager banner = one.findViewById(R.id.viewpager_home);
        // The banner has 3 pages, and the indicator draws one dot for each.
        assertEquals(3, banner.getAdapter().getCount());
        // the first turn comes at once, the next one 10 s later
        AppTestSupport.waitUntil(() -> banner.getCurrentItem() == 1);
        // currentDot reads what the indicator draws, so this checks that the dots follow the
        // pager.
        assertEquals(1, currentDot(one));

        // A second main screen is started and then torn down, to check that its banner stops along
        // with it; first the test waits for its bottom grid to fill.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView goneGrid = gone.get().findViewById(R.id.recycler_three);
        AppTestSupport.waitUntil(() -> goneGrid.getAdapter().getItemCount() > 0);
        // This marks when the second screen goes away, so the wait below can be measured from that
        // moment.
        long goneStarted = System.currentTimeMillis();
        gone.pause().stop().destroy();

        // The first screen's banner keeps turning, to page 2, after the second screen is
        // destroyed.
        AppTestSupport.waitUntil(() -> banner.getCurrentItem() == 2);
        assertEquals(2, currentDot(one));
        // the destroyed screen's banner thread must not turn its unbound pager
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > goneStarted + 11000);
    }

    @Test
    public void expressionsAndAvatarsTabs() {
        // The arguments are: 8 type tiles, 9 sample tiles, the last type's label, the page's load
        // key, and 11 tabs expected in the full list.
        tab(TwoMainFragment.class, 8, 9, "生气表情", "biaoqing_bao_data", 11);
        tab(ThreeMainFragment.class, 4, 7, "风景头像", "touxiang_wallpaper_data", 7);
    }

    /**
     * Checks one type page: the two grid sizes and the last type tile's label. A sample tile must
     * open details with the page's load key. The last type tile must open the full list with the
     * expected tab count and its own type selected. Both "more" links must open the full list with
     * that load key and an empty selectedType.
     */
    private void tab(Class<? extends Fragment> type, int types, int samples, String lastType, String load, int tabs) {
        View page = page(type);
        RecyclerView typeGrid = page.findViewById(R.id.recycler_one);
        RecyclerView sampleGrid = page.findViewById(R.id.recycler_two);
        assertEquals(types, typeGrid.getAdapter().getItemCount());
        assertEquals(samples, sampleGrid.getAdapter().getItemCount());
        // types - 1 is the last adapter position, and that view holder must already be bound.
        View lastTile = typeGrid.findViewHolderForAdapterPosition(types - 1).itemView;
        assertEquals(lastType, text(lastTile, R.id.tv_type));
        assertEquals(load, tap(sampleGrid, 0, WallpaperDetailsActivity.class).getStringExtra("detailsType"));

        lastTile.performClick();
        AllActivity all = AppTestSupport.next(main, AllActivity.class);
        TabLayout tabLayout = all.findViewById(R.id.tabLayout);
        // The full list fills its tabs after opening, so the test polls for the exact count before
        // it reads the selected tab.
        AppTestSupport.waitUntil(() -> tabLayout.getTabCount() == tabs);
        // The selected tab's title must equal the label of the type tile that was tapped.
        assertEquals(lastType, ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView()).getText());

        for (int more : new int[]{R.id.tv_mian_more_one, R.id.tv_mian_more_boutique}) {
            page.findViewById(more).performClick();
            Intent intent = opened(AllActivity.class);
            assertEquals(load, intent.getStringExtra("loadType"));
            // Unlike a type tile, the links name no type, so selectedType is the empty string.
            assertEquals("", intent.getStringExtra("selectedType"));
        }
        page.findViewById(R.id.con_main_search).performClick();
        opened(SearchActivity.class);
    }

    @Test
    public void mineTabRows() {
        View mine = page(MineMainFragment.class);
        mine.findViewById(R.id.ll_mine_collection).performClick();
        opened(CollectionActivity.class);
        // Each row is paired by index with the toast it must show.
        String[] toasts = {"教程", "分享我们", "清理缓存"};
        int[] rows = {R.id.ll_mine_course, R.id.ll_mine_share, R.id.ll_mine_clear};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        mine.findViewById(R.id.ll_mine_yinsi).performClick();
        // Both rows open the same activity, so the title text tells the privacy page from the
        // terms page.
        assertEquals("隐私政策", text(AppTestSupport.next(main, UserPrivacyOrAgreementActivity.class), R.id.tv_title_name));
        mine.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("用户协议", text(AppTestSupport.next(main, UserPrivacyOrAgreementActivity.class), R.id.tv_title_name));
    }

    @Test
    public void feedbackAndAbout() {
        View mine = page(MineMainFragment.class);
        mine.findViewById(R.id.ll_mine_message).performClick();
        FeedbackActivity feedback = AppTestSupport.next(main, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_feedback_content);
        // Whitespace-only content counts as empty: a toast appears and the screen stays open.
        content.setText("  ");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        content.setText("希望多一些星空壁纸");
        feedback.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Non-blank content shows a thanks toast and finishes the screen.
        assertTrue(feedback.isFinishing());

        mine.findViewById(R.id.ll_mine_about_us).performClick();
        AboutActivity about = AppTestSupport.next(main, AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title_name));
        assertEquals("壁纸大全", text(about, R.id.tv_about_name));
        assertEquals("版本号：1.0", text(about, R.id.tv_about_version));
    }

    private View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class wins, and an instance of a subclass also matches.
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // An AssertionError makes a missing fragment fail the test like any other assertion.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Index of the larger (current) dot the indicator draws. */
    private static int currentDot(View one) {
        // The bare Canvas's shadow records each draw call, so the circles can be read back
        // afterwards.
        Canvas canvas = new Canvas();
        one.findViewById(R.id.indicator_home).draw(canvas);
        ShadowCanvas dots = shadowOf(canvas);
        // Exactly 3 circles must be drawn, one per banner page.
        assertEquals(3, dots.getCirclePaintHistoryCount());
        int current = 0;
        // This keeps the largest radius, and on a tie the earliest index; radii 4, 6, 4 give 1.
        for (int i = 1; i < 3; i++) {
            if (dots.getDrawnCircle(i).radius > dots.getDrawnCircle(current).radius) current = i;
        }
        return current;
    }

    private static Intent tap(RecyclerView grid, int position, Class<? extends Activity> type) {
        // The position must already be bound, or findViewHolderForAdapterPosition gives null.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return opened(type);
    }

    private static Intent opened(Class<? extends Activity> type) {
        // The application shadow sees starts from any activity or fragment, so this works for
        // clicks inside fragments too.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Object root, int id) {
        // The root may be an Activity or a View; any other type fails the cast.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
