/*
 * Connects CollectionActivity's eight annotated view fields to views found by id under a root
 * view, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root. The superclass binds the base activity's own fields first, and its unbind runs last.
 */
package com.prilania.vtbwallpaper.ui.mime.collection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbwallpaper.R;

public class CollectionActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null marks the binding as already cleared.
     */
    private CollectionActivity target;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Searching from the decor view lets the lookups reach any view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view is not of the given
        // type. The quoted field name goes into that error message.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvAdm = Utils.findRequiredViewAsType(source, R.id.tv_adm, "field 'tvAdm'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_selected_all, "field 'tvAll'", TextView.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tabLayout = null;
        target.tvCount = null;
        target.tvAdm = null;
        target.tvAll = null;
        target.llSubmit = null;
        target.tvCancle = null;
        target.tvSubmit = null;

        // The subclass fields are cleared before the base class clears its own.
        super.unbind();
    }
}
