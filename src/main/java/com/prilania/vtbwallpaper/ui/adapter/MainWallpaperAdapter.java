/*
 * Binds wallpaper entries to rows with a rounded-corner image, a badge shown only for URLs ending
 * in gif, and a selection mark whose visibility follows an adapter-wide flag and whose icon
 * follows each entry's isSelected.
 */
package com.prilania.vtbwallpaper.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import java.util.List;

public class MainWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    /**
     * Adapter-wide selection mode; false hides the selection mark on every row.
     */
    private boolean showSelected = false;

    public MainWallpaperAdapter(Context context, List<WallpaperEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RoundedCorners roundedCorners = new RoundedCorners(20);

        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH);
        // Rounded corners of 20 pixels with disk caching off; these are the options handed to the
        // holder.
        RequestOptions options1 = RequestOptions.bitmapTransform(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        holder.setImageByUrlHasTag(context,R.id.iv_list_bg,mDatas.get(position).getUrl(), options1);

        // Case-sensitive suffix test: a.gif shows the badge, a.GIF does not.
        if (mDatas.get(position).getUrl().endsWith("gif")) {
            holder.getImageView(R.id.iv_list_gif).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.iv_list_gif).setVisibility(View.GONE);
        }

        // In selection mode the mark is always visible, and only its icon tells selected from
        // unselected.
        if (showSelected) {
            holder.getImageView(R.id.iv_list_selected).setVisibility(View.VISIBLE);
            if (mDatas.get(position).isSelected()) {
                holder.setImageResource(R.id.iv_list_selected, R.mipmap.icon_selected);
            } else {
                holder.setImageResource(R.id.iv_list_selected, R.mipmap.icon_unselected);
            }
        } else {
            holder.getImageView(R.id.iv_list_selected).setVisibility(View.GONE);
        }
    }

    /**
     * Changes the flag only; rows already bound keep their old mark until they are bound again.
     */
    public void setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
    }

}
