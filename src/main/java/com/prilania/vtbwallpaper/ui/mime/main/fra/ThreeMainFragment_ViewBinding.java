/*
 * Wires ThreeMainFragment's seven view fields to views in the inflated layout and clears them on
 * unbind. Each lookup throws if its id is absent, naming the field. A second unbind throws
 * IllegalStateException because target has already been set to null.
 */
package com.prilania.vtbwallpaper.ui.mime.main.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;

public class ThreeMainFragment_ViewBinding implements Unbinder {
  private ThreeMainFragment target;

  /**
   * The fragment's initView dereferences llSearch, llTopBg and both grids, so this constructor
   * must run before it.
   */
  public ThreeMainFragment_ViewBinding(ThreeMainFragment target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llSearch'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_mian_more_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_mian_more_boutique, "field 'tvTwo'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recyclerTwo'", RecyclerView.class);
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
    target.conSearch = Utils.findRequiredViewAsType(source, R.id.con_main_search, "field 'conSearch'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ThreeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.recyclerOne = null;
    target.recyclerTwo = null;
    target.llTopBg = null;
    target.conSearch = null;
  }
}
