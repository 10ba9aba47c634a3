/*
 * Shows the mine page as a list of rows, each of which opens a screen or shows a short toast when
 * tapped. bindEvent registers the fragment itself as the click listener for eight rows, and
 * onClick dispatches on the tapped view's id. The privacy and agreement rows open the same
 * activity with a different type extra.
 */
package com.prilania.vtbwallpaper.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.ui.mime.collection.CollectionActivity;

public class MineMainFragment extends BaseFragment {


    @BindView(R.id.ll_mine_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_mine_course)
    LinearLayout llCourse;
    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_share)
    LinearLayout llShare;
    @BindView(R.id.ll_mine_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.tv_mine_clear)
    TextView tvClear;


    /**
     * Plain factory with no arguments; MainActivity uses it to build its fourth page.
     */
    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    @Override
    public void bindEvent() {
        // tvClear gets no click listener here.
        llCollection.setOnClickListener(this);
        llCourse.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.ll_mine_collection:
                // Opens CollectionActivity through skipAct.
                skipAct(CollectionActivity.class);
                break;
            case R.id.ll_mine_course:
                // The course, share and clear rows only show a short toast; nothing else happens.
                ToastUtils.showShort("教程");
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_share:
                ToastUtils.showShort("分享我们");
                break;
            case R.id.ll_mine_clear:
                ToastUtils.showShort("清理缓存");
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The type extra is the enum constant's name, so the privacy and agreement rows
                // differ only in that value. The other two extras carry the same text for both
                // rows.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例公司");
                intent.putExtra("replayAppName", "PIcACG粉色");
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent2.putExtra("replayCompanyName", "示例公司");
                intent2.putExtra("replayAppName", "PIcACG粉色");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Layout for this fragment. It must contain every id bound above, or binding fails.
     */
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    /**
     * Nothing to set up here; all the work happens in bindEvent and onClick.
     */
    @Override
    public void initView() {

    }


}
