/*
 * Robolectric tests of the wallpaper details screen: opening it from the main grid or straight
 * from an intent, the collect toggle and its record in WallpaperDao, saving the downloaded image
 * into the dearxy folder of external storage, and sharing it through the popup's ll_wechat and
 * ll_qq entries. Each test starts from setUp's server and database reset, waits for the screen's
 * download before saving or sharing, and grants storage permission or installs the target packages
 * on the Robolectric shadows before the step that needs them.
 */
package com.prilania.vtbwallpaper.ui.mime.wallpaperDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.api.VTBUrl;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.entitys.WallpaperEntity;
import com.prilania.vtbwallpaper.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailsActivityTest {

    /**
     * Shared by every helper: its shadow supplies the latest popup, started activities, granted
     * permissions and the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so a test always sees a freshly reset database and its collected
        // count starts again.
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void tileOpensDetailsThatShowsCollectsSavesAndCloses() {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        RecyclerView grid = main.findViewById(R.id.recycler_three);
        // A click on the first tile opens details, and AppTestSupport.next returns the activity
        // that click started.
        grid.getChildAt(0).performClick();
        WallpaperDetailsActivity details = AppTestSupport.next(main, WallpaperDetailsActivity.class);
        ImageView image = details.findViewById(R.id.iv_details);
        // The image arrives asynchronously, so the icon checks wait until the ImageView has a
        // drawable.
        AppTestSupport.waitUntil(() -> image.getDrawable() != null);
        ImageView collect = details.findViewById(R.id.iv_details_collection);
        // For this tile's type the uncollected icon is icon_collection_three and the collected one
        // is icon_collection_six; the expression type in the next test uses four and five instead.
        assertEquals(R.mipmap.icon_collection_three, res(collect));
        collect.performClick();
        assertEquals(R.mipmap.icon_collection_six, res(collect));
        details.findViewById(R.id.iv_details_back).performClick();
        // The back icon finishes the activity rather than only hiding it.
        assertTrue(details.isFinishing());

        // reopened from the same tile it reads as collected from the database
        grid.getChildAt(0).performClick();
        details = AppTestSupport.next(main, WallpaperDetailsActivity.class);
        collect = details.findViewById(R.id.iv_details_collection);
        assertEquals(R.mipmap.icon_collection_six, res(collect));
        WallpaperDao dao = new WallpaperDao(details);
        // Only the click made on the first opening has been stored, so the collected count is 1;
        // the next two clicks take it to 0 and back to 1.
        assertEquals(1, dao.getWallpaperInCount(true));
        collect.performClick();
        assertEquals(R.mipmap.icon_collection_three, res(collect));
        assertEquals(0, dao.getWallpaperInCount(true));
        collect.performClick();
        assertEquals(1, dao.getWallpaperInCount(true));

        // Saving depends on the download having answered and on storage permission already being
        // held, so both come before the click.
        waitDownloaded();
        grantStorage();
        details.findViewById(R.id.tv_details_preservation).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // Read from the folder on disk rather than from the toast, which checks that a .jpg file
        // was really written.
        assertTrue(saved()[0].getName().endsWith(".jpg"));
    }

    @Test
    public void expressionSharesOneSavedFileToWechatAndQqAndAsksBeforeSaving() {
        // Opened through an intent, so the extras decide the icon set: this type shows
        // icon_title_back_three, icon_share_two and icon_collection_four/five.
        WallpaperDetailsActivity details = open(stored("biaoqing_bao_data"));
        ImageView share = details.findViewById(R.id.iv_details_share);
        ImageView collect = details.findViewById(R.id.iv_details_collection);
        assertEquals(R.mipmap.icon_title_back_three, res(details.findViewById(R.id.iv_details_back)));
        assertEquals(R.mipmap.icon_share_two, res(share));
        assertEquals(R.mipmap.icon_collection_four, res(collect));
        collect.performClick();
        assertEquals(R.mipmap.icon_collection_five, res(collect));

        waitDownloaded();
        share.performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // A share click writes the image to dearxy before the popup is used, so one file exists
        // already.
        assertEquals(1, saved().length);
        pop.getContentView().findViewById(R.id.ll_wechat).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // With no package installed, the entry shows a toast and closes the popup without starting
        // an activity.
        assertFalse(pop.isShowing());

        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        share.performClick();
        // A second share click leaves the folder at one file rather than adding another.
        assertEquals(1, saved().length);
        pop.getContentView().findViewById(R.id.ll_wechat).performClick();
        Intent wechat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, wechat.getAction());
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        Uri file = wechat.getParcelableExtra(Intent.EXTRA_STREAM);
        // The ACTION_SEND intent carries the file's Uri, and its last path segment equals the
        // saved file's name, so it shares the file that is on disk.
        assertEquals(saved()[0].getName(), file.getLastPathSegment());
        pop.getContentView().findViewById(R.id.ll_qq).performClick();
        Intent qq = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        assertNotNull(qq.getParcelableExtra(Intent.EXTRA_STREAM));

        View save = details.findViewById(R.id.tv_details_preservation);
        save.performClick();
        assertEquals("请先打开存储权限.", ShadowToast.getTextOfLatestToast());
        // Storage permission was not granted in this test, so saving shows the permission toast
        // and requests the permission instead of writing.
        assertNotNull(shadowOf(details).getLastRequestedPermission());
        grantStorage();
        save.performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // Sharing and then saving still leave exactly one file in dearxy.
        assertEquals(1, saved().length);
    }

    @Test
    public void imageThatFailsToDownloadIsNeitherSavedNorShared() {
        WallpaperEntity avatar = stored("touxiang_wallpaper_data");
        // Points the entity at an image path that does not exist, so the download fails.
        avatar.setUrl(VTBUrl.getWallpaperUrl() + "img/missing.jpg");
        WallpaperDetailsActivity details = open(avatar);
        assertEquals(R.mipmap.icon_share_two, res(details.findViewById(R.id.iv_details_share)));
        // The loading dialog closes after a failed download as well, so this wait still returns.
        waitDownloaded();
        grantStorage();
        details.findViewById(R.id.tv_details_preservation).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        details.findViewById(R.id.iv_details_share).performClick();
        // Sharing a failed download shows the save-failure toast, and the ll_wechat entry repeats
        // it, while ll_qq shows the download-failure toast; in every case no activity is started.
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_wechat).performClick();
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        pop.getContentView().findViewById(R.id.ll_qq).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The first stored entry of the type, opened as the main tabs open it. */
    private WallpaperEntity stored(String type) {
        MainActivity main = AppTestSupport.startMainWithCatalogue();
        // get(0) fails when the catalogue holds no entries of the type.
        return new WallpaperDao(main).getWallpaperInType(type, false).get(0);
    }

    private WallpaperDetailsActivity open(WallpaperEntity entity) {
        // The activity reads the entity from "wallpaperDetails" and its icon set from
        // "detailsType", so both extras must agree.
        Intent intent = new Intent(app, WallpaperDetailsActivity.class)
                .putExtra("wallpaperDetails", entity).putExtra("detailsType", entity.getVtbType());
        // setup() runs create, start and resume, so the returned activity is already on screen.
        return Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
    }

    /** The loading dialog closes when the presenter's download has answered. */
    private void waitDownloaded() {
        // Needs a dialog to have been shown; getLatestDialog() gives null when none has been.
        AppTestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void grantStorage() {
        // Granted on the application's shadow, so the activity's permission checks find both
        // permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Once installed on the shadow package manager, the package is reported as present, which
        // changes the share entries from a toast to a started activity.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static File[] saved() {
        // listFiles() gives null when dearxy does not exist yet, so callers that index [0] need a
        // save to have happened first.
        return new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
    }

    private static int res(View image) {
        // getCreatedFromResId gives the resource id the drawable was created from, which lets
        // tests compare icons by R.mipmap id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
