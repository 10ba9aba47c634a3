package com.prilania.commonlibrary.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

/**
 * A screen with the common title bar: back arrow, title and a right image that stays hidden until
 * showRightImage. The page's own layout sits below the bar.
 */
public abstract class WrapperBaseActivity extends BaseActivity {

    RelativeLayout rlTitleBar;
    TextView tvTitle;
    ImageView ivTitleRight;

    /**
     * The page layout is put under the title bar first, so the views are bound once the whole
     * tree exists.
     */
    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.common_activity_wrapper_base, null);
        ViewGroup content = root.findViewById(R.id.fl_title_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        root.findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(root);
    }

    public void initToolBar(String title) {
        tvTitle.setText(title);
    }

    public void setToolBarBg(Drawable drawable) {
        rlTitleBar.setBackground(drawable);
    }

    public void showRightImage() {
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    /**
     * 右侧图片的点击交给本页面的 onClick
     */
    public void setRightImageOnClickListener() {
        ivTitleRight.setOnClickListener(this);
    }
}
