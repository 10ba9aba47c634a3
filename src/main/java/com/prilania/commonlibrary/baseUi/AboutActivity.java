/*
 * About screen: puts its layout under the title bar, then in initView sets the title and fills the
 * app label and the version name read from PackageManager.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutActivity extends WrapperBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call runs initView through the base class, so the views exist there.
        setContentView(R.layout.common_activity_about);
    }

    @Override
    public void initView() {
        initToolBar("关于我们");
        TextView tvName = findViewById(R.id.tv_about_name);
        TextView tvVersion = findViewById(R.id.tv_about_version);
        PackageManager pm = getPackageManager();
        tvName.setText(pm.getApplicationLabel(getApplicationInfo()));
        // If the package lookup fails, only the trace is printed and the version view keeps its
        // layout text.
        try {
            tvVersion.setText("版本号：" + pm.getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
