/*
 * ButterKnife binding for the title bar: the constructor looks up three views by id under the
 * source view and assigns them to the target, and unbind clears them and drops the target.
 */
package com.prilania.commonlibrary.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.commonlibrary.R;

/**
 * Fills the title-bar fields of the wrapper activity; the subclasses' bindings extend it.
 */
public class WrapperBaseActivity_ViewBinding implements Unbinder {
    private WrapperBaseActivity target;

    public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target) {
        // The activity form uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, naming the field in the message.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        WrapperBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first lets a second unbind detect it and throw.
        this.target = null;

        target.rlTitleBar = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
    }
}
