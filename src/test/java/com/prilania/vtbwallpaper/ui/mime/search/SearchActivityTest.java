/*
 * Robolectric tests of the search screen, opened in setUp from the main screen's search bar. They
 * cover the hot list made during the catalogue load, searches saved as history newest first, and
 * reopening results from history and hot chips. They also cover a miss, blank input, clearing
 * history through a confirm dialog, and the clear and back icons. History is ordered by the host
 * clock, so sleep() lets a few milliseconds pass before each search or chip tap. The chip helpers
 * idle the main looper first, so the lists have rebound before their children are read.
 */
package com.prilania.vtbwallpaper.ui.mime.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.widget.dialog.PhotoDialog;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.greendao.daoUtils.SearchRecordsDao;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        main.findViewById(R.id.con_main_search).performClick();
        search = AppTestSupport.next(main, SearchActivity.class);
    }

    @Test
    public void searchSavesHistoryNewestFirstAndOpensResults() {
        // three lists, two random picks each; a name is stored once
        List<String> hot = chips(R.id.recycler_search_two);
        // The picks are random, so only a range is checked; the list itself becomes the failure
        // message.
        assertTrue(hot.toString(), hot.size() >= 3 && hot.size() <= 6);
        // Each hot chip on screen matches one stored hot record.
        assertEquals(hot.size(), new SearchRecordsDao(search).getSearchRecordsAllInType("hot").size());
        assertEquals(0, chips(R.id.recycler_search_one).size());

        search("萌宠");
        // A hit opens the results screen with the typed text as searchKey.
        SearchShowActivity show = AppTestSupport.next(search, SearchShowActivity.class);
        assertEquals("萌宠", show.getIntent().getStringExtra("searchKey"));
        search("城市");
        // The newest search comes first.
        assertEquals(Arrays.asList("城市", "萌宠"), chips(R.id.recycler_search_one));
        assertEquals("城市", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));

        // a searched name moves to the front, once
        sleep();
        // Tapping the older chip at position 1 moves it to the front. The list stays at two names,
        // so it is not stored twice.
        chip(R.id.recycler_search_one, 1).performClick();
        assertEquals(Arrays.asList("萌宠", "城市"), chips(R.id.recycler_search_one));
        assertEquals("萌宠", shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));

        TextView hotChip = chip(R.id.recycler_search_two, 0);
        String name = hotChip.getText().toString();
        sleep();
        hotChip.performClick();
        // A hot chip tap also puts its name at the front of the history.
        assertEquals(name, chips(R.id.recycler_search_one).get(0));
        assertEquals(name, shadowOf(search).getNextStartedActivity().getStringExtra("searchKey"));
    }

    @Test
    public void missesBlankInputAndTheIcons() {
        int hot = chips(R.id.recycler_search_two).size();
        // A miss shows a toast and opens nothing, but its name is still saved to history.
        search("火星");
        assertEquals("未搜索到相关内容.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(Arrays.asList("火星"), chips(R.id.recycler_search_one));
        // Spaces only count as blank: a toast appears, nothing opens and the history stays at one
        // entry.
        search("   ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(1, chips(R.id.recycler_search_one).size());

        search.findViewById(R.id.iv_search_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoDialog && dialog.isShowing());
        // Cancelling the confirm dialog closes it and keeps the history.
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, chips(R.id.recycler_search_one).size());
        search.findViewById(R.id.iv_search_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(0, chips(R.id.recycler_search_one).size());
        // Confirming clears only the ordinary records; the hot list keeps its size.
        assertEquals(0, new SearchRecordsDao(search).getSearchRecordsAllInType("ordinary").size());
        assertEquals(hot, chips(R.id.recycler_search_two).size());

        EditText box = search.findViewById(R.id.et_search);
        box.setText("城市");
        search.findViewById(R.id.iv_search_clear).performClick();
        // The clear icon empties the search box.
        assertEquals("", box.getText().toString());
        search.findViewById(R.id.tv_search_back).performClick();
        assertTrue(search.isFinishing());
    }

    private void search(String text) {
        // Every search waits first, so its record gets a later millisecond than the previous one.
        sleep();
        EditText box = search.findViewById(R.id.et_search);
        box.setText(text);
        // This simulates the keyboard's search action, the path that starts a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** History is ordered by the host's clock (ms); let it move between two searches. */
    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private TextView chip(int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // A child index equals the adapter position only while the list shows its first item at
        // the top.
        return (TextView) ((RecyclerView) search.findViewById(list)).getChildAt(position);
    }

    private List<String> chips(int list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = search.findViewById(list);
        List<String> texts = new ArrayList<>();
        // Only the laid-out children are counted.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
