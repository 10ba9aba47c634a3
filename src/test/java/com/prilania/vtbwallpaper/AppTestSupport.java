package com.prilania.vtbwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbwallpaper.greendao.daoUtils.DaoManager;
import com.prilania.vtbwallpaper.greendao.gen.DaoMaster;
import com.prilania.vtbwallpaper.ui.mime.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import wallpaperserver.WallpaperServer;

/**
 * What the tests share: the wallpaper stand-in server, a fresh database per test, and a main looper
 * that runs while background work (timers, requests, database) goes on.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    private static HttpServer server;

    /** Starts the stand-in server on the port VTBUrl names, once per JVM. */
    public static void startServer() {
        try {
            server = WallpaperServer.start(8089, new File("stubs/wallpaper-server/www"));
        } catch (BindException alreadyRunning) {
            // started by an earlier test class
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the stand-in server, as when the wallpaper server can't be reached. */
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** DaoManager keeps its database open in a static field; each test gets its own. */
    public static void resetDatabase() throws Exception {
        DaoManager manager = DaoManager.getInstance();
        for (String name : new String[]{"mDaoMaster", "mDaoSession"}) {
            Field field = DaoManager.class.getDeclaredField(name);
            field.setAccessible(true);
            if (field.get(manager) instanceof DaoMaster) {
                ((DaoMaster) field.get(manager)).getDatabase().close();
            }
            field.set(manager, null);
        }
    }

    /** Runs the main looper, advancing its clock, until the condition holds (at most 20 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts, as Android would, the activity that {@code from} asked for last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts MainActivity and waits until the catalogue from the stand-in server is stored and shown. */
    public static MainActivity startMainWithCatalogue() {
        return waitForCatalogue(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Waits until MainActivity has stored and shown the catalogue (no request outlives its test). */
    public static MainActivity waitForCatalogue(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.recycler_three);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        return main;
    }
}
