/*
 * Walks one user's path through the whole app in a single test, with native graphics so each
 * screen can be drawn to a PNG. The local server and proxy properties are set in @BeforeClass,
 * before the test's application is created, so the app's first requests already reach them. run()
 * fixes the battery state, resolves and opens the launcher activity, then chains screens: next()
 * takes the following started intent, and show() opens it, prints its texts and saves a picture.
 * The power screens come from broadcasts, so they are read from the application's queue. At the
 * end, analytics are flushed and what the replacement servers recorded is printed.
 */
package com.fast.charge.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.simple.battery.saver.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lorratec.ads.AdManager;
import com.lorratec.analytics.AnalyticsClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import server.AdServer;
import server.AnalyticsServer;
import server.LocalServer;

/**
 * Starts the program under Robolectric as Android would (the application, then the launcher
 * activity) and follows a user's path through it, printing what each screen shows (and writing a
 * picture of it to target/screens). The host's
 * part here: the battery state, the power broadcasts, and the local replacements of the servers
 * (reached through the JVM's HTTP proxy setting). Run: mvn -q -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static HttpServer server;

    /** The replacements run before the process starts, at the port of the setting sdk_server. */
    @BeforeClass
    public static void startServers() throws Exception {
        server = LocalServer.start(8765);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== process started: " + app.getClass().getName() + ", replacement servers at " + LocalServer.baseUrl(server));
        AppJobsTest.battery(62, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
        // Keeps the object the ad manager holds at start so a later wait can tell, by reference,
        // when it has been replaced.
        Object shippedAds = ReflectionHelpers.callInstanceMethod(AdManager.getInstance(app), "getZones");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the app's own launcher entry as the system would, then names its class on the
        // intent so open() can load it.
        ResolveInfo entry = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, entry.activityInfo.name);
        Activity setup = AppJobsTest.open(launcher);
        Activity guide = show(next(setup));
        // The user reads the guide while the app takes its ad configuration from the ad server.
        Screen.await(() -> ReflectionHelpers.callInstanceMethod(AdManager.getInstance(app), "getZones") != shippedAds);
        guide.findViewById(R.id.app_guide_start).performClick();
        Activity home = show(next(guide));
        // The home screen's interstitial (back_int), served by the ad server's feed.
        Screen.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        show(next(home), true);

        home.findViewById(R.id.fe).performClick();
        Activity clean = show(next(home));
        // Starts the count by hand, then gives it a minute of looper time to reach the result
        // screen.
        clean.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        show(next(clean), true);

        // Each entry is clicked from home and the screen it starts is shown; show() prints and
        // returns null for intents that name no component.
        for (int id : new int[] {R.id.g4, R.id.g6, R.id.g_, R.id.gg, R.id.g5}) {
            home.findViewById(id).performClick();
            show(next(home));
        }
        home.findViewById(R.id.gf).performClick();
        // The dialog appears once the update request returns on the main looper.
        Screen.await(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println("== check update: dialog " + Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        // The broadcast is sent first, then the unplugged battery state, so the screen opened next
        // reads the new state.
        broadcast(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        AppJobsTest.battery(62, 0, BatteryManager.BATTERY_STATUS_DISCHARGING);
        show(next(app));
        broadcast(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        AppJobsTest.battery(62, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING);
        show(next(app));
        AppJobsTest.battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL);
        show(next(app));
        // Flushes queued analytics through reflection so the server has every batch before it is
        // read.
        ReflectionHelpers.callInstanceMethod(AnalyticsClient.getInstance(app), "flush");
        List<String> events = new ArrayList<>();
        for (JSONObject batch : AnalyticsServer.received()) {
            // Pulls each quoted "name" value out of the batch's JSON text.
            for (Matcher name = Pattern.compile("\"name\":\"([^\"]*)\"").matcher(batch.toString()); name.find(); ) {
                events.add(name.group(1));
            }
        }
        System.out.println("== the analytics server received: " + events);
        System.out.println("== the ad server was asked for: " + AdServer.requests());
        System.out.println("== the ad server served the images: " + AdServer.images() + ", tracking hits: " + AdServer.tracking()
                + ", feed impressions: " + AdServer.impressions());
        server.stop(0);
    }

    private static Intent next(Object from) {
        // Anything that is neither an Activity nor an Application fails with ClassCastException.
        return from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
    }

    /** Writes what the screen shows to target/screens/NAME.png. */
    private static void snapshot(View root, String name) throws IOException {
        // A view tree not attached to a real window has no size, so it is measured and laid out at
        // exactly 1080×1920 before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory and named after the activity, so a second screen of
        // the same class overwrites the first picture.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    /** Whether an image view of the tree still waits for the image loader. */
    private static boolean loading(View view) {
        // A non-null URI means the loader still has a load pending for this view.
        if (view instanceof ImageView && ImageLoader.getInstance().getLoadingUriForView((ImageView) view) != null) {
            return true;
        }
        // Depth-first; stops at the first view still loading.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void broadcast(Application app, Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity show(Intent intent) throws Exception {
        return show(intent, false);
    }

    /** picture: the screen shows an ad whose picture the ad server serves; waits until it is drawn. */
    private static Activity show(Intent intent, boolean picture) throws Exception {
        // Intents without a component, such as store or chooser intents, are only printed.
        if (intent.getComponent() == null) {
            System.out.println("== outside the app: " + intent);
            return null;
        }
        // Counted before opening, so the wait below needs an image served after this screen
        // opened.
        int served = AdServer.images().size();
        Activity screen = AppJobsTest.open(intent);
        // One second of looper time lets work the screen posted at start run before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        if (picture) {
            // Waits for a new image from the ad server and for no image view to have a load
            // pending.
            Screen.await(() -> AdServer.images().size() > served && !loading(root));
        }
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Screen.texts(root));
        snapshot(root, screen.getClass().getSimpleName());
        return screen;
    }
}
