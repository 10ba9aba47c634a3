package com.prilania.vtbwallpaper.widget.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目四周的等距间隔
 */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 每个条目四边的间隔, 单位 dp
     */
    public ItemDecorationPading(int space) {
        this.space = (int) (space * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
