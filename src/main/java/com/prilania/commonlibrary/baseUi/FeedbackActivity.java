/*
 * Feedback screen: the submit view's click reaches onClick, which rejects text that is empty after
 * trimming with a prompt toast, and otherwise shows a thanks toast and finishes the activity.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * 意见反馈：填写内容后提交，空内容不提交
 */
public class FeedbackActivity extends WrapperBaseActivity {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar("意见反馈");
        etContent = findViewById(R.id.et_feedback_content);
    }

    @Override
    public void bindEvent() {
        // bindEvent runs after initView, so etContent is set before any click can arrive.
        findViewById(R.id.tv_feedback_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_feedback_submit) {
            // Trimming makes whitespace-only input such as "   " count as empty.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            ToastUtils.showShort("感谢您的反馈");
            finish();
        }
    }
}
