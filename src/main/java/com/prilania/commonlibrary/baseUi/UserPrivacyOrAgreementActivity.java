/*
 * Document screen: initView reads three string extras and shows the agreement text only when type
 * equals the agreement constant's name. Any other value, including a missing extra, shows the
 * privacy text. The company and app names are passed as format arguments to the chosen string
 * resource.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Shows the privacy policy or the user agreement, picked by the "type" extra (a PRIVACY name), with
 * the "replayCompanyName" and "replayAppName" extras filled into the text.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity {

    /**
     * Callers put name() of a constant, "privacy" or "agreement", into the "type" extra.
     */
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_user_privacy);
    }

    @Override
    public void initView() {
        String type = getIntent().getStringExtra("type");
        String companyName = getIntent().getStringExtra("replayCompanyName");
        String appName = getIntent().getStringExtra("replayAppName");
        TextView tvContent = findViewById(R.id.tv_privacy_content);
        // Calling equals on the constant side means a null type cannot throw and falls to the
        // privacy branch.
        if (PRIVACY.agreement.name().equals(type)) {
            initToolBar("用户协议");
            tvContent.setText(getString(R.string.common_agreement_content, companyName, appName));
        } else {
            initToolBar("隐私政策");
            tvContent.setText(getString(R.string.common_privacy_content, companyName, appName));
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {

    }
}
