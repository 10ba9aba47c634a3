/*
 * Pairs the launch view, which can be told to go to the main screen, with a presenter built on
 * that view that runs initWithPermissions.
 */
package com.prilania.vtbwallpaper.ui.mime;

import com.prilania.commonlibrary.base.BaseCommonPresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface LauncherActivityContract {

    interface View extends BaseView {
        void toMain();
    }
    abstract class Presenter extends BaseCommonPresenter<View> {
        public Presenter(View iBaseView) {
            super(iBaseView);
        }

        abstract void initWithPermissions();
    }
}
