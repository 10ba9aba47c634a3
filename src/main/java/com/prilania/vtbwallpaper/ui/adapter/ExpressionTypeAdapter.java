/*
 * Binds each wallpaper entry to a recycled row, showing its classes text and loading its image URL
 * through the holder with a rounded-corner Glide transform.
 */
package com.prilania.vtbwallpaper.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;

import java.util.List;

public class ExpressionTypeAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    private Context context;
    public ExpressionTypeAdapter(Context context, List<WallpaperEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Corner radius of 20 pixels, with a new transform built on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(20);
        // The label comes from getClasses of the entry at this position.
        holder.setText(R.id.tv_type,mDatas.get(position).getClasses());
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .priority(Priority.HIGH);
        // Rounded corners with disk caching turned off, so a row whose image has left Glide's
        // memory cache loads it from the URL again.
        RequestOptions options1 = RequestOptions.bitmapTransform(roundedCorners)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        holder.setImageByUrlHasTag(context,R.id.iv_type,mDatas.get(position).getUrl(),options1);
    }
}
