/*
 * Butter Knife binder for WallpaperDetailsActivity: it looks up the seven views by id, writes them
 * into the activity's package-private fields, and unbind sets them back to null.
 */
package com.prilania.vtbwallpaper.ui.mime.wallpaperDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.widget.view.FullScreenImageView;

public class WallpaperDetailsActivity_ViewBinding implements Unbinder {
    private WallpaperDetailsActivity target;

    /**
     * Binds against the window's decor view, so the content view must already be set before this
     * runs.
     */
    public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type, so the
     * layout must contain all seven ids.
     */
    public WallpaperDetailsActivity_ViewBinding(WallpaperDetailsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_details_back, "field 'ivBack'", ImageView.class);
        target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", FullScreenImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_details_share, "field 'ivShare'", ImageView.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_details_collection, "field 'ivCollection'", ImageView.class);
        target.tvPreservation = Utils.findRequiredViewAsType(source, R.id.tv_details_preservation, "field 'tvPreservation'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_details_title, "field 'llTitle'", LinearLayout.class);
        target.conDetails = Utils.findRequiredViewAsType(source, R.id.con_details, "field 'conDetails'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and clearing the field first makes a second unbind throw
        // instead of running twice.
        WallpaperDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivDetails = null;
        target.ivShare = null;
        target.ivCollection = null;
        target.tvPreservation = null;
        target.llTitle = null;
        target.conDetails = null;
    }
}
