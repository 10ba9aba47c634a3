/*
 * Detail page for one wallpaper passed in the intent: it shows the image with Glide, downloads the
 * same URL through the presenter to keep a decoded Bitmap, and lets the user collect, save or
 * share it. Saving writes the Bitmap as a JPEG and records the path in saveFileName, and later
 * save and share actions reuse that path instead of writing again. The collection state lives in
 * isCollected and in the dao, and showCollection redraws its icon after each change.
 */
package com.prilania.vtbwallpaper.ui.mime.wallpaperDetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.PermissionUtil;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.utils.ShareFileUtil;
import com.prilania.vtbwallpaper.widget.view.FullScreenImageView;
import com.prilania.vtbwallpaper.widget.view.RewritePopwindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<WallpaperDetailsContract.Presenter> implements WallpaperDetailsContract.View {

    @BindView(R.id.iv_details_back)
    ImageView ivBack;

    @BindView(R.id.iv_details)
    FullScreenImageView ivDetails;

    @BindView(R.id.iv_details_share)
    ImageView ivShare;

    @BindView(R.id.iv_details_collection)
    ImageView ivCollection;

    @BindView(R.id.tv_details_preservation)
    TextView tvPreservation;

    @BindView(R.id.ll_details_title)
    LinearLayout llTitle;

    @BindView(R.id.con_details)
    ConstraintLayout conDetails;


    private WallpaperDao dao;
    private WallpaperEntity mWallpaper;
    /**
     * Starts false; initView sets it true when the entity is flagged or the dao already holds a
     * match, and each click on the collection icon flips it.
     */
    private boolean isCollected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        // The dao must exist before the collected check below uses it.
        dao = new WallpaperDao(mContext);
        // The presenter must be created before getBitmap is called on it just below.
        createPresenter(new WallpaperDetailsPresenter(this));
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        String detailsType = getIntent().getStringExtra("detailsType");
        // With no entity in the intent nothing is loaded, the bitmap stays null, and share and
        // save stop with an error toast.
        if (mWallpaper != null) {
            presenter.getBitmap(mWallpaper.getUrl());
            // Glide handles display on its own; the presenter download only supplies a Bitmap for
            // saving and sharing.
            Glide.with(mContext).load(mWallpaper.getUrl()).into(ivDetails);
        }
        // The popup is shown from the share icon; the ll_wechat and ll_qq cases in onClick each
        // dismiss it first.
        pop = new RewritePopwindow(mContext, this);

        // Counts as collected if the passed entity is flagged or the dao finds any stored row
        // matching its type, name, classes and url.
        if (mWallpaper != null && (mWallpaper.getIsCollection() || dao.getWallpaperInCollection(mWallpaper.getVtbType(), mWallpaper.getName(), mWallpaper.getClasses(), mWallpaper.getUrl()).size() > 0)) {
            isCollected = true;
        }
        //表情包，头像
        if (!TextUtils.isEmpty(detailsType) && ("biaoqing_bao_data".equals(detailsType) || "touxiang_wallpaper_data".equals(detailsType))) {
            // These two types get the colorGreyF2E title bar, a white page and the alternate back,
            // save and share images.
            llTitle.setBackgroundColor(getResources().getColor(R.color.colorGreyF2E));
            conDetails.setBackgroundColor(getResources().getColor(R.color.white));
            ivBack.setImageResource(R.mipmap.icon_title_back_three);
            tvPreservation.setBackground(getResources().getDrawable(R.mipmap.icon_preservation_two));
            ivShare.setImageResource(R.mipmap.icon_share_two);
        }
        // Uses detailsType from the intent, while the collection click passes the entity's own
        // vtbType; the icon set stays the same only when both fall on the same side of the type
        // check.
        showCollection(detailsType);
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        tvPreservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_details_back:
                finish();
                break;
            case R.id.iv_details_share:
                if (mWallpaper == null) {
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                // saveRes stays true when a file was already saved, so the popup opens without
                // writing again.
                boolean saveRes = true;
                if (TextUtils.isEmpty(saveFileName)) {
                    // A null bitmap, from a download not yet finished or not decodable, makes this
                    // return false.
                    saveRes = saveImageToGallery(this, bitmap);
                }
                if (!saveRes) {
                    ToastUtils.showShort("图片保存失败");
                }
                // The popup is shown even when saving failed, after the failure toast.
                pop.show(v);
                break;
            case R.id.iv_details_collection:
                // Flips the state, stores it through the dao, then redraws the icon.
                isCollected = !isCollected;
                dao.setWallpaperInCollection(mWallpaper, isCollected);
                showCollection(mWallpaper.getVtbType());
                break;
            case R.id.tv_details_preservation:
                if (mWallpaper == null) {
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                // Stops here when requestStoragePermissions returns false.
                if (!PermissionUtil.requestStoragePermissions(mContext)) {
                    ToastUtils.showShort("请先打开存储权限.");
                    return;
                }
                // bitmap is set only by getBitmapSuccess, so null here means the download has not
                // produced a decodable image.
                if (bitmap != null) {
                    boolean is = true;
                    // A path already in saveFileName counts as success without writing a second
                    // copy.
                    if (TextUtils.isEmpty(saveFileName)) {
                        is = saveImageToGallery(this, bitmap);
                    }
                    ToastUtils.showShort(is ? "图片保存成功" : "图片保存失败");
                } else {
                    ToastUtils.showShort("图片下载失败,请重新打开");
                }
                break;
            case R.id.ll_wechat:
                pop.dismiss();
                // WeChat sharing needs the saved file path, which the share icon's save step sets;
                // if that save failed there is no file to send.
                if (TextUtils.isEmpty(saveFileName)) {
                    ToastUtils.showShort("图片保存失败");
                    return;
                }
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(saveFileName));
                break;
            case R.id.ll_qq:
                pop.dismiss();
                // QQ sharing takes the Bitmap itself rather than the saved file, so it goes ahead
                // even when saving failed.
                ShareFileUtil.getInstance(mContext).shareImageToQQ(bitmap);
                break;
        }
    }

    /**
     * Decoded image from the presenter download; null until getBitmapSuccess decodes one.
     */
    private Bitmap bitmap;

    @Override
    public void hideLoading() {
        // Closes the loading dialog that the presenter opens at the start of getBitmap.
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        if (inputStream != null) {
            // decodeStream returns null for data it cannot decode, which leaves bitmap null with
            // no toast here.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    /**
     * Full path of the last successful save; once set, save and share reuse it instead of writing
     * again.
     */
    private String saveFileName;


    /***
     * 保存图片到相册
     */

    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Returns false without touching storage when there is no bitmap.
        if (bmp == null) {
            return false;
        }
        // Files go to the dearxy folder at the root of external storage; mkdir creates only that
        // last folder.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Named after the current time in milliseconds, so each save makes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 60; compress returns false when encoding fails, and the file has
            // already been created either way.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // The media scanner is told about the file whether or not compress succeeded.
            Uri uri = Uri.fromFile(file);
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                // Only a successful write is recorded, so a failed save leaves saveFileName empty
                // and the next save or share tries again.
                saveFileName = storePath + "/" + fileName;
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Share popup created in initView; onClick shows it from the share icon and dismisses it in
     * the two share cases.
     */
    private RewritePopwindow pop;

    /**
     * Emoticon and avatar types use icons five and four; all other types use six and three. The
     * first icon of each pair is used when isCollected is true.
     */
    private void showCollection(String type) {
        //表情包，头像
        if (!TextUtils.isEmpty(type) && ("biaoqing_bao_data".equals(type) || "touxiang_wallpaper_data".equals(type))) {
            if (isCollected) {
                ivCollection.setImageResource(R.mipmap.icon_collection_five);
            } else {
                ivCollection.setImageResource(R.mipmap.icon_collection_four);
            }
        } else {
            if (isCollected) {
                ivCollection.setImageResource(R.mipmap.icon_collection_six);
            } else {
                ivCollection.setImageResource(R.mipmap.icon_collection_three);
            }
        }
    }


}
