/*
 * Wires OneMainFragment's view fields to views found in the inflated layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's type; ButterKnife's
 * findRequiredViewAsType throws if a view is missing, using the quoted field name in the message.
 * unbind nulls every field it set and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.prilania.vtbwallpaper.ui.mime.main.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.widget.view.ChangeColorScrollview;
import com.prilania.vtbwallpaper.widget.view.UIndicator;

public class OneMainFragment_ViewBinding implements Unbinder {
  private OneMainFragment target;

  /**
   * The fragment's initView and bindEvent dereference these fields, so both depend on this
   * constructor having run first.
   */
  public OneMainFragment_ViewBinding(OneMainFragment target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llSearch'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'scrollview'", ChangeColorScrollview.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewPager'", ViewPager.class);
    target.uIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_home, "field 'uIndicator'", UIndicator.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    target.tvMoreRecommend = Utils.findRequiredViewAsType(source, R.id.tv_mian_more_recommend, "field 'tvMoreRecommend'", TextView.class);
    target.tvMoreBoutique = Utils.findRequiredViewAsType(source, R.id.tv_mian_more_boutique, "field 'tvMoreBoutique'", TextView.class);
    target.recyclerOne = Utils.findRequiredViewAsType(source, R.id.recycler_one, "field 'recyclerOne'", RecyclerView.class);
    target.recyclerThree = Utils.findRequiredViewAsType(source, R.id.recycler_three, "field 'recyclerThree'", RecyclerView.class);
    target.conSearch = Utils.findRequiredViewAsType(source, R.id.con_main_search, "field 'conSearch'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OneMainFragment target = this.target;
    // A null target marks a binding that was already released. It is cleared before the fields, so
    // the check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.scrollview = null;
    target.mViewPager = null;
    target.uIndicator = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbMine = null;
    target.tvMoreRecommend = null;
    target.tvMoreBoutique = null;
    target.recyclerOne = null;
    target.recyclerThree = null;
    target.conSearch = null;
  }
}
