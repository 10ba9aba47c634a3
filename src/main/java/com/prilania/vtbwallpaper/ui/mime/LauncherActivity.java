/*
 * Launch screen that waits out a short countdown, then gates startup on user consent and storage
 * permissions before the presenter continues. The countdown's completion calls permissionsCheck,
 * which shows the consent dialog until it has once been accepted. After that it requests read and
 * write storage on Android 6.0 and later when either is missing, and otherwise calls
 * presenter.initWithPermissions directly. toMain, the contract's callback, opens MainActivity
 * after a one-second delay and closes this screen.
 */
package com.prilania.vtbwallpaper.ui.mime;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity implements LauncherActivityContract.View {

    private LauncherActivityContract.Presenter presenter = null;
    /**
     * Handle to the countdown, kept so onDestroy can stop it and the completion callback never
     * runs after the activity is gone.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        presenter = new LauncherActivityPresenter(this);

        // interval(0, 1 s) emits 0, 1, 2 at 0 s, 1 s and 2 s; mapped to 2, 1, 0 and cut off by
        // take(3), it completes about two seconds after creation.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return (int) (2 - aLong);
                    }
                })//使减1操作倒转过来
                .take(3)//控制次数
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Set synchronously during subscribe in onCreate, so the field is non-null
                        // by the time onDestroy runs.
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer value) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {

    }

    private void permissionsCheck() {
        // The flag is written true only after the dialog is accepted, so false means consent has
        // not been given yet.
        if (!SharedPreferencesUtil.getFirstLaunch(this)) {
            showPermissionsDialog();
        } else {
            // Below 6.0 storage permissions are granted at install time, so startup continues
            // without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用动态权限
                // Requests both permissions if either one is missing.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    initThridSdk();
                    presenter.initWithPermissions();
                }
            } else {
                initThridSdk();
                presenter.initWithPermissions();
            }
        }
    }

    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            showToast("请手动开启权限");
                        }
                        // Startup continues whether or not permissions were granted; a denial only
                        // shows a toast.
                        presenter.initWithPermissions();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void showPermissionsDialog() {
        PermissionsDialog dialog = new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                initThridSdk();
                // Permissions are requested right after consent, and the flag is stored
                // afterwards, so the dialog is skipped on later launches.
                checkPermissions();
                SharedPreferencesUtil.setFirstLaunch(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining ends the whole process immediately.
                System.exit(0);
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Passes the privacy type name; onXieyi sends the agreement type with the same
                // name extras.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "PIcACG粉色");
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例科技");
                intent.putExtra("replayAppName", "PIcACG粉色");
                startActivity(intent);
            }
        });
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; when every result is granted startup moves on, otherwise
        // a toast asks to reopen permissions and nothing else happens.
        if (requestCode == 1) {
            if (PermissionUtil.hasAllPermissionGranted(grantResults)) {
                start();
            } else {
                ToastUtils.showShort("请重新打开权限.");
            }
        }
    }

    private void start() {
        // The Handler binds to the calling thread's looper; the launch runs after 1000 ms, and
        // finish removes this screen so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);
    }

    @Override
    public void toMain() {
        // Contract callback; it only schedules the delayed start.
        start();
    }


    @Override
    public void hideLoading() {

    }

    private void initThridSdk() {

    }

}
