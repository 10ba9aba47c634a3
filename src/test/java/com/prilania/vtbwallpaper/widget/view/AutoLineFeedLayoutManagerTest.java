/*
 * Lays out seven fixed-size chips with AutoLineFeedLayoutManager inside a padded RecyclerView and
 * checks both where each chip is placed and the measured height of the list.
 */
package com.prilania.vtbwallpaper.widget.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoLineFeedLayoutManagerTest {

    /**
     * Chip widths in pixels by adapter position; every chip is 40 px tall.
     */
    private static final int[] WIDTHS = {100, 100, 100, 120, 50, 400, 30};

    @Test
    public void chipsWrapIntoRowsAndTheListTakesTheirHeight() {
        RecyclerView recycler = new RecyclerView(RuntimeEnvironment.getApplication());
        recycler.setPadding(10, 10, 10, 10);
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        // With auto-measure, the RecyclerView's measured height comes from laying out its
        // children.
        manager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(WIDTHS[position], 40));
            }

            @Override
            public int getItemCount() {
                return WIDTHS.length;
            }
        });

        // 300 px inside the padding; a chip wider than a row still gets one of its own
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 320, recycler.getMeasuredHeight());
        // Chips go into rows of 300 px: 100+100+100 fill row one, 120 does not fit so 120+50 make
        // row two, 400 takes row three alone, and 30 no longer fits beside it, giving row four; 4
        // × 40 + 20 padding = 180.
        assertEquals(180, recycler.getMeasuredHeight());
        List<String> places = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View chip = recycler.getChildAt(i);
            places.add(chip.getLeft() + "," + chip.getTop());
        }
        // Each row starts at the left padding of 10, and the row tops step by the chip height of
        // 40 from the top padding of 10.
        assertEquals(Arrays.asList("10,10", "110,10", "210,10", "10,50", "130,50", "10,90", "10,130"), places);
    }
}
