/*
 * Base fragment: onAttach keeps the host as an Activity, onCreateView inflates onSetLayoutId,
 * binds ButterKnife on the new view and runs initView then bindEvent before returning it, and
 * onDestroyView unbinds. Subclasses can therefore use bound views in both hooks, and skipAct
 * starts activities from the host.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the pages: inflates onSetLayoutId, binds the views, then calls initView and bindEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity, set when the fragment is attached.
     */
    protected Activity mContext;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, so work that outlives the view must not touch
        // them.
        unbinder.unbind();
    }

    /**
     * 页面的布局
     */
    public abstract int onSetLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 设置监听
     */
    public abstract void bindEvent();

    public void skipAct(Class clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void skipAct(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
