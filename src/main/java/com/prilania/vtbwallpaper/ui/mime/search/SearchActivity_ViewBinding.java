/*
 * Binds SearchActivity's annotated view fields to the views of its content layout and releases
 * them on unbind. The one-argument constructor uses the activity window's decor view, which holds
 * the whole content layout, as the lookup root and delegates to the two-argument one.
 */
package com.prilania.vtbwallpaper.ui.mime.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed, so a missing id or a view of the wrong class fails at bind
   * time instead of leaving a null field.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_search_back, "field 'tvBack'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivDelete'", ImageView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_search_one, "field 'recyclerOne'", RecyclerView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_search_two, "field 'recyclerTwo'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first means a second unbind throws instead of repeating; the six view fields
    // are then nulled so the views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivDelete = null;
    target.recyclerOne = null;
    target.recyclerTwo = null;
    target.etSearch = null;
    target.ivClear = null;
  }
}
