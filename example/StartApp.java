/*
 * Drives the app under Robolectric from launch to the main screen and prints the visible text of
 * each screen. start() brings up a local server through AppTestSupport, runs LauncherActivity
 * through setup, waits for a dialog, clicks its yes view and answers the resulting permission
 * request with grants. It then waits for the launcher to finish, takes the next activity as
 * MainActivity once its catalogue is loaded, and clicks each of four tabs. print and printViews
 * walk each screen's view tree depth-first and write one line per list or non-empty text.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaper.AppTestSupport;
import com.prilania.vtbwallpaper.R;
import com.prilania.vtbwallpaper.ui.mime.LauncherActivity;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would: the wallpaper stand-in server, then LauncherActivity with its
 * lifecycle and timers, the consent dialog (agreed, storage granted) and MainActivity with the
 * catalogue loaded. Prints what each screen shows. Run with: mvn -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        System.out.println("wallpaper stand-in server: http://127.0.0.1:8089/wallpaper/");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print("LauncherActivity", launcher.getWindow().getDecorView());

        // getLatestDialog stays null until a dialog has been shown, so this polls until
        // Robolectric has recorded one.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        print("consent dialog", consent.getWindow().getDecorView());
        System.out.println("-> tap 同意, grant storage");
        consent.findViewById(R.id.tv_permissions_yes).performClick();
        // Robolectric shows no system prompt, so the result is handed back by hand to the last
        // request the click made; the two entries are the grants returned for the requested
        // permissions in order.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A finishing launcher marks the hand-over to the next screen, which next() then picks up.
        AppTestSupport.waitUntil(launcher::isFinishing);

        MainActivity main = AppTestSupport.waitForCatalogue(AppTestSupport.next(launcher, MainActivity.class));
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_mine};
        // Fragment i is taken as the page of tab i, so this relies on the fragment manager listing
        // the pages in tab order after each click.
        for (int i = 0; i < tabs.length; i++) {
            TextView button = main.findViewById(tabs[i]);
            button.performClick();
            print("MainActivity, tab " + button.getText(), main.getSupportFragmentManager().getFragments().get(i).getView());
        }
    }

    /**
     * Writes a header line with the screen name, then the tree from root with no indent.
     */
    private static void print(String screen, View root) {
        System.out.println("==== " + screen + " ====");
        printViews(root, "");
    }

    /**
     * Recursive walk: for example, a visible RecyclerView with 12 items prints "[list of 12]" and
     * its rows one level deeper; a TextView with empty text prints nothing, though its position is
     * still walked. Buttons are TextViews, so their labels print too.
     */
    private static void printViews(View view, String indent) {
        // A GONE or INVISIBLE view is skipped together with every child under it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + "]");
            // Only a list's rows get the extra two spaces; other groups pass the caller's indent
            // unchanged.
            indent += "  ";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }
}
