/*
 * Finds the mine page's eight rows and its clear-text view under a given root view, and stores
 * them in the fragment's fields. unbind clears them again.
 */
package com.prilania.vtbwallpaper.ui.mime.main.fra;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.vtbwallpaper.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  private MineMainFragment target;

  /**
   * This is the only constructor, so the caller must pass the fragment's root view as source.
   */
  @UiThread
  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another type, fails at once with the
    // quoted field name in the message.
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_mine_collection, "field 'llCollection'", LinearLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_mine_course, "field 'llCourse'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_mine_share, "field 'llShare'", LinearLayout.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_mine_clear, "field 'llClear'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_mine_clear, "field 'tvClear'", TextView.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMainFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeat call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references after unbind stops the fragment from holding views that are
    // no longer in use.
    target.llCollection = null;
    target.llCourse = null;
    target.llMessage = null;
    target.llShare = null;
    target.llClear = null;
    target.tvClear = null;
    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;
  }
}
