/*
 * Runs the app on Robolectric's native graphics on a 360x640 dp xhdpi screen. It starts with
 * OpenAty and then follows each activity the current one starts, up to three screens. The
 * StubServer's address is published as the server.url system property, and the server is stopped
 * in finally whatever happens. Each screen is settled and, if it is MainAty, given a simulated GPS
 * fix. It is then saved as a PNG and printed as an indented tree of its visible views.
 */
package com.zalnevik.agricultural.trade.user.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.zalnevik.agricultural.trade.user.Screens;
import com.zalnevik.agricultural.trade.user.ui.aty.MainAty;
import com.zalnevik.agricultural.trade.user.ui.aty.open.OpenAty;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StubServer;

/**
 * The app as Android starts it: the server stand-in on a free loopback port, UserApp, the launcher
 * activity OpenAty, then each activity it opens; a screenshot and the view tree of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        // Set before any activity is built, so everything the launch runs can already read it.
        System.setProperty("server.url", server.url());
        try {
            // Granted up front because the stub AMapLocationClient reports error 12 unless at
            // least one of these two permissions is held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // setup() takes the activity through create, start, resume and visible, so its first
            // screen exists before settling.
            Activity a = Robolectric.buildActivity(OpenAty.class).setup().get();
            // Stops after three screens, or earlier when a screen starts no further activity.
            for (int screen = 0; a != null && screen < 3; screen++) {
                Screens.settle(4000);
                if (a instanceof MainAty) {
                    // the device's location provider reports a fix near the seeded market 1
                    Location here = new Location(LocationManager.GPS_PROVIDER);
                    here.setLatitude(39.90);
                    here.setLongitude(116.40);
                    // A current timestamp keeps this fix newer than other last-known fixes, which
                    // is how AMapLocationClient picks the one it replays.
                    here.setTime(System.currentTimeMillis());
                    // Robolectric's simulateLocation notifies the listeners registered with this
                    // LocationManager and also records the fix as its last known location.
                    shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
                    Screens.settle(3000);
                }
                show(a);
                // Read from the application's shadow so starts made through any context are seen;
                // the call consumes the intent, so each start is followed once.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An empty queue, or an implicit intent with no component, ends the walk.
                if (next == null || next.getComponent() == null) break;
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // The intent is passed to buildActivity so the new activity receives its extras.
                a = Robolectric.buildActivity(cls, next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        // Files are named by simple class name, so a later screen of the same class overwrites an
        // earlier one; the launch.out property replaces the target/screenshots folder.
        File out = new File(System.getProperty("launch.out", "target/screenshots"), a.getClass().getSimpleName() + ".png");
        Screens.capture(root, out);
        StringBuilder sb = new StringBuilder("== ").append(a.getClass().getName()).append('\n');
        dump(root, 0, sb);
        System.out.println(sb);
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // Both INVISIBLE and GONE views are left out, together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry, such as one from View.generateViewId, throws
            // Resources.NotFoundException; it is swallowed and the id is left off.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // Bounds are left,top in the parent's pixels and then width x height; for example, a full
        // 360x640 dp view at xhdpi prints 720x1280.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
