package com.prilania.vtbwallpaper.ui.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.commonlibrary.widget.dialog.PermissionsDialog;
import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.resetDatabase();
    }

    @Test
    public void firstLaunchAsksConsentThenPermissionsThenOpensMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_permissions_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.getFirstLaunch(launcher));
        // denied storage still goes on to the main screen
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppTestSupport.waitUntil(launcher::isFinishing);
        AppTestSupport.waitForCatalogue(AppTestSupport.next(launcher, MainActivity.class));
    }

    @Test
    public void leavingBeforeTheDelayEndsTheCountdown() {
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        long left = System.currentTimeMillis();
        AppTestSupport.waitUntil(() -> System.currentTimeMillis() > left + 3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        SharedPreferencesUtil.setFirstLaunch(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppTestSupport.waitUntil(launcher::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        AppTestSupport.waitForCatalogue(AppTestSupport.next(launcher, MainActivity.class));
    }

    @Test
    public void consentLinksOpenPrivacyAndAgreement() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_permissions_yinsi).performClick();
        UserPrivacyOrAgreementActivity privacy = AppTestSupport.next(launcher, UserPrivacyOrAgreementActivity.class);
        String privacyText = ((TextView) privacy.findViewById(R.id.tv_privacy_content)).getText().toString();
        assertTrue(privacyText.contains("示例科技") && privacyText.contains("PIcACG粉色"));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title_name)).getText().toString());

        dialog.findViewById(R.id.tv_permissions_xieyi).performClick();
        UserPrivacyOrAgreementActivity agreement = AppTestSupport.next(launcher, UserPrivacyOrAgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title_name)).getText().toString());
        assertFalse(SharedPreferencesUtil.getFirstLaunch(launcher));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void disagreeEndsTheApp() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_permissions_no).performClick();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals(0, exitStatus[0]);
        } finally {
            System.setSecurityManager(null);
        }
    }
}
