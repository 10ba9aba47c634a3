/*
 * Connects TwoMainFragment's annotated view fields to the views in its inflated layout and later
 * releases them. The constructor looks each field up by id in the given root view, and unbind
 * clears the fields again; unbind can run once per binding.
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

public class TwoMainFragment_ViewBinding implements Unbinder {
  private TwoMainFragment target;

  /**
   * Each lookup is required and typed, so a layout lacking one of these ids, or holding a view of
   * another class, fails here instead of leaving a null field.
   */
  public TwoMainFragment_ViewBinding(TwoMainFragment target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llSearch'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_mian_more_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_mian_more_boutique, "field 'tvTwo'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    target.recyclerTwo = Utils.findRequiredViewAsType(source, R.id.recycler_two, "field 'recyclerTwo'", RecyclerView.class);
    target.conSearch = Utils.findRequiredViewAsType(source, R.id.con_main_search, "field 'conSearch'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TwoMainFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw rather than
    // silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.recyclerOne = null;
    target.recyclerTwo = null;
    target.conSearch = null;
  }
}
