/*
 * Item holder that caches child views by id in a SparseArray, so each lookup goes through
 * findViewById once per holder. Setters for text, image resources and Glide URL loads all go
 * through the cache.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holder of one list item; each view is looked up once and kept by id.
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Unchecked cast: the caller's expected type must match the real view, or the assignment
     * throws ClassCastException.
     */
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, so its lookup is repeated on every call and the setters then
        // throw NullPointerException.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    /**
     * Loads the url with Glide and keeps the url as the view's tag.
     */
    public void setImageByUrlHasTag(Context context, int viewId, String url, RequestOptions options) {
        ImageView imageView = getView(viewId);
        // The URL stays readable from the view through getTag.
        imageView.setTag(url);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
