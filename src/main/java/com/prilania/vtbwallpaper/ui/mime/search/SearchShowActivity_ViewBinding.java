/*
 * Binds SearchShowActivity's annotated view fields to its content views and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.prilania.vtbwallpaper.ui.mime.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilania.vtbwallpaper.R;

public class SearchShowActivity_ViewBinding implements Unbinder {
  private SearchShowActivity target;

  public SearchShowActivity_ViewBinding(SearchShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed, so a missing id or a mismatched view class fails here
   * instead of leaving a null field.
   */
  public SearchShowActivity_ViewBinding(SearchShowActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_search_back, "field 'tvBack'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchShowActivity target = this.target;
    // Clearing target first makes a repeated unbind throw; afterwards all five view fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;
    target.etSearch = null;
    target.tvBack = null;
    target.ivClear = null;
  }
}
