package com.prilania.vtbwallpaper.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.prilania.commonlibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享图片到微信好友 / QQ好友
 */
public class ShareFileUtil {

    private static final String AUTHORITY = "com.prilania.vtbwallpaper.fileprovider";

    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String ACTIVITY_WECHAT_SHARE = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String ACTIVITY_QQ_SHARE = "com.tencent.mobileqq.activity.JumpActivity";

    private static volatile ShareFileUtil instance = new ShareFileUtil();

    private Context mContext;

    /**
     * The application context is kept, so the share screens are started in a new task.
     */
    public static ShareFileUtil getInstance(Context context) {
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    private ShareFileUtil() {
    }

    /**
     * 分享图片文件给微信好友
     */
    public void shareWechatFriend(File file) {
        if (!isInstalled(PACKAGE_WECHAT)) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        shareImage(PACKAGE_WECHAT, ACTIVITY_WECHAT_SHARE, file);
    }

    /**
     * 分享图片给QQ好友, 图片先写入缓存目录再分享
     */
    public void shareImageToQQ(Bitmap bitmap) {
        if (!isInstalled(PACKAGE_QQ)) {
            ToastUtils.showShort("您还没有安装QQ");
            return;
        }
        if (bitmap == null) {
            ToastUtils.showShort("图片下载失败,请重新打开");
            return;
        }
        File file = new File(mContext.getCacheDir(), "share_qq.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片保存失败");
            return;
        }
        shareImage(PACKAGE_QQ, ACTIVITY_QQ_SHARE, file);
    }

    /**
     * The file goes out as a content:// Uri from the FileProvider, readable by the target app.
     */
    private void shareImage(String packageName, String className, File file) {
        Uri uri = FileProvider.getUriForFile(mContext, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
