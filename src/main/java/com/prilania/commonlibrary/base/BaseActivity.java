/*
 * Base activity for the screens: each setContentView overload binds the ButterKnife fields and
 * then runs initView and bindEvent, so subclasses can use bound views in those hooks. It keeps a
 * lazily created, non-cancelable loading dialog, offers toast and activity-start helpers, and in
 * onDestroy dismisses the dialog and releases the bindings. Presenters are stored through
 * createPresenter.
 */
package com.prilania.commonlibrary.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.commonlibrary.R;

/**
 * Base of the screens. setContentView binds the views and then calls initView and bindEvent.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate, so it is null before that runs.
     */
    protected BaseActivity mContext;
    protected P presenter;

    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    /**
     * WrapperBaseActivity's layout override ends by calling this overload, so for those screens
     * binding runs once, over the full tree.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    /**
     * Binding must come first because initView and bindEvent read the fields ButterKnife fills.
     */
    private void bindViews() {
        unbinder = ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 设置监听
     */
    public abstract void bindEvent();

    /**
     * 显示加载框，已显示时不再重复
     */
    public void showLoadingDialog() {
        // Created on the first call and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.common_DialogStyle);
            loadingDialog.setContentView(R.layout.common_dialog_loading);
            loadingDialog.setCancelable(false);
        }
        // Prevents a second show when requests overlap.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void skipAct(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void skipAct(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the destroyed activity.
        hideLoadingDialog();
        // Null when setContentView was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
