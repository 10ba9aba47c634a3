/*
 * Connects the fragment's grid and empty-list warning to the views rv_all and ll_search_warn
 * inside the given root. unbind nulls both fields, and calling it a second time throws.
 */
package com.prilania.vtbwallpaper.ui.mime.collection;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recycler'", RecyclerView.class);
    target.llWarn = Utils.findRequiredViewAsType(source, R.id.ll_search_warn, "field 'llWarn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.llWarn = null;
  }
}
