/*
 * Butter Knife binding for AllActivity: it lets the base binding attach its views, then looks up
 * the ViewPager2 and TabLayout by id in the same view tree. unbind clears both fields before
 * delegating to the base unbind.
 */
package com.prilania.vtbwallpaper.ui.mime.all;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.vtbwallpaper.R;

public class AllActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private AllActivity target;

  public AllActivity_ViewBinding(AllActivity target) {
    // The window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AllActivity_ViewBinding(AllActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AllActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
