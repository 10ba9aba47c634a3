package com.prilania.vtbwallpaper.ui.mime;

/**
 * 启动页 Presenter
 */
public class LauncherActivityPresenter extends LauncherActivityContract.Presenter {

    public LauncherActivityPresenter(LauncherActivityContract.View iBaseView) {
        super(iBaseView);
    }

    /**
     * 权限处理完成, 进入主页
     */
    @Override
    void initWithPermissions() {
        view.toMain();
    }
}
