/*
 * Butter Knife binder for SearchShowFragment: the constructor finds the grid and the warning panel
 * in the inflated view and writes them into the fragment's fields, failing if either id is missing
 * or has another type. unbind clears both fields and throws if it is called a second time.
 */
package com.prilania.vtbwallpaper.ui.mime.search.fra;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;

public class SearchShowFragment_ViewBinding implements Unbinder {
    private SearchShowFragment target;

    public SearchShowFragment_ViewBinding(SearchShowFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
        target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_search_warn, "field 'llWarn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.llWarn = null;
    }
}
