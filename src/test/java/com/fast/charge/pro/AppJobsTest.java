/*
 * Drives the app under MyApp with Robolectric: each test clicks through screens and checks the
 * next started activity, the stored settings or the texts shown. battery() posts a sticky
 * ACTION_BATTERY_CHANGED and drains the main looper, so screens built afterwards, and receivers
 * already registered, see that state. open() builds whatever activity an intent names. Ad tests
 * start the ad core against a local HttpServer through startSdk and always reset it in finally.
 * Network tests send traffic to the local server through the JVM proxy properties and clear them
 * afterwards.
 */
package com.fast.charge.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fast.charge.pro.activity.AuthorityActivity;
import com.fast.charge.pro.activity.MainActivity;
import com.fast.charge.pro.activity.SetupActivity;
import com.fast.charge.pro.receiver.PowerStateReceiver;
import com.fast.charge.pro.receiver.AlarmReceiver;
import com.fast.charge.pro.state.SettingsStore;
import com.lorratec.common.AppContext;
import com.simple.battery.saver.R;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import com.fast.charge.pro.activity.*;
import com.fast.charge.pro.ui.UsageAccessDialog;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.view.ConfirmDialog;
import com.sun.net.httpserver.HttpServer;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import server.FeedbackServer;
import server.LocalServer;
import static org.junit.Assert.assertNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import android.view.View;
import com.lorratec.ad.activity.ShowAsActivity;
import com.lorratec.ad.helper.AdConfig;
import com.lorratec.ads.AdManager;
import com.lorratec.common.core.Constants;
import com.lorratec.lock.activity.GiftActivity;
import com.lorratec.lock.core.App;
import com.lorratec.util.AndroidUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import org.junit.After;
import com.lorratec.swipe.SwipeManager2;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class AppJobsTest {

    /** Each test is a new process: the SDK's once-a-process state goes with the old one. */
    @After
    public void endProcess() {
        // Static fields keep their values while the test class loader is reused, so config is put
        // back to null before the next test's application starts.
        ReflectionHelpers.setStaticField(SwipeManager2.class, "config", null);
    }

    /** The process start sets up the app, and the launcher leads through the guide home. */
    @Test
    public void startAndGuide() {
        // Robolectric creates the application named in @Config before the test body runs, so this
        // confirms that setting took effect.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        assertNotNull(AppContext.getContext());
        // the daily alarm's PendingIntent exists (AlarmScheduler keeps the first process's context)
        assertNotNull(PendingIntent.getBroadcast(app, 1, new Intent(app, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE));
        boolean registered = false;
        // ORs over every registered receiver: true if any PowerStateReceiver has a filter with
        // ACTION_BATTERY_CHANGED.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.broadcastReceiver instanceof PowerStateReceiver
                    && w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED);
        }
        assertTrue(registered);

        // setupActivity runs create, start and resume, so SetupActivity must have started its
        // successor by the time it returns.
        Activity setup = Robolectric.setupActivity(SetupActivity.class);
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(AuthorityActivity.class.getName(), next.getComponent().getClassName());
        // Built with the captured intent so any extras SetupActivity put on it reach the guide.
        Activity guide = Robolectric.buildActivity(AuthorityActivity.class, next).setup().get();
        guide.findViewById(R.id.app_guide_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SettingsStore.getInstance().isGuideShown());
    }

    /**
     * scale is fixed at 100, so level equals the percentage the screens use; health, temperature,
     * voltage and technology are fixed, while plugged and status come from the caller.
     */
    static void battery(int level, int plugged, int status) {
        // Sticky, so a receiver registered later still gets this state at registration.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("plugged", plugged).putExtra("status", status)
                .putExtra("health", 2).putExtra("temperature", 305).putExtra("voltage", 4200).putExtra("technology", "Li-ion"));
        // Runs the receiver callbacks and any UI updates they post before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            // Unchecked cast: an intent naming a class that is not an Activity fails only when the
            // activity is built.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure instead of a checked exception callers
            // would have to declare.
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        // Fails with ClassCastException if the id is not a TextView, and NullPointerException if
        // the view is absent.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Plugged, the home screen shows the time to full; unplugged, the percent and time left. */
    @Test
    public void homeScreenPluggedAndUnplugged() {
        // At 40 % plugged, the missing 60 % at 1.8 minutes each is 108 minutes, shown as 01 and
        // 48.
        battery(40, 1, 2);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals("01", text(home, R.id.fq));
        assertEquals("48", text(home, R.id.fr));
        // Sent while the activity is already up, so the screen must follow the broadcast without
        // being recreated.
        battery(50, 0, 3);
        assertEquals("50", text(home, R.id.fl));
        assertEquals("12", text(home, R.id.fm));
    }

    /** Ad events of the app's placements, "id|placement". */
    private final List<String> adEvents = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Starts the ad core (module "ads-app" of stubs/server/data/ad_zones.json) and the lock part's App
     * as Bootstrap.init will; null stops the ad core again, so other tests run without ads.
     */
    private void startSdk(HttpServer server) throws Exception {
        // Clears the AdManager singleton through reflection so the next getInstance builds a fresh
        // one; this happens even for the null teardown call.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // null means teardown only, leaving the ad core unset.
        if (server == null) {
            return;
        }
        final Application app = RuntimeEnvironment.getApplication();
        // The image loader is process-wide and may already be set up by an earlier test, so init
        // is guarded.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
        String base = LocalServer.baseUrl(server);
        AndroidUtils.setServerUrl(base + "/ad/zones");
        // setExtra receives the base URL plus "/ad/"; the listener records both event forms in
        // adEvents for the assertions.
        AdManager.getInstance(app).init(new AdManager.Request.Builder().setAppKey("app-1").setChannel("GP").setTimeout(5000)
                .setPlacement("ads-app").setSlot("publisher-1").setExtra(base + "/ad/").setListener(new AdManager.Listener() {
                    @Override
                    public void onEvent(String id, String label, String value) {
                        adEvents.add(id + "|" + label);
                    }

                    @Override
                    public void onEvent(String id, Map<String, Object> params) {
                        // String concatenation turns a missing placement into the text "null", so
                        // such events never match a placement check.
                        adEvents.add(id + "|" + params.get(AdConfig.KEY_PLACEMENT));
                    }
                }).build());
        App.getInstance().setContext(app);
        // the served configuration replaces the shipped one a second after start, told by a second broadcast
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final String changed = app.getPackageName() + Constants.ACTION_SEPARATOR + "ads-app";
        // Screen.await sleeps 20 ms in each of its 250 rounds, so the served configuration has at
        // least about five seconds to arrive before this fails.
        assertTrue(Screen.await(() -> shadowOf(app).getBroadcastIntents().stream().filter(i -> changed.equals(i.getAction())).count() > 1));
    }

    /** The next started activity of the given class, skipping others. */
    private static Intent started(Class<?> type) {
        // getNextStartedActivity consumes each intent, so activities skipped here are gone for
        // later checks; null comes back once the queue is empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** The home screen shows the native ad of "home_entrance" on its own screen and the "back_int" interstitial. */
    @Test
    public void homeAds() throws Exception {
        HttpServer server = LocalServer.start(0);
        try {
            startSdk(server);
            Robolectric.setupActivity(MainActivity.class);
            // The interstitial's opened event is the sign that the served configuration reached
            // the home screen.
            assertTrue(Screen.await(() -> adEvents.contains(AdConfig.EVENT_OPENED + "|back_int")));
            Intent hosted = started(ShowAsActivity.class);
            assertNotNull(hosted);
            ShowAsActivity ad = Robolectric.buildActivity(ShowAsActivity.class, hosted).setup().get();
            // The texts are also passed as the failure message, so a failing run shows what the ad
            // screen did display.
            assertTrue(Screen.texts(ad).toString(), Screen.texts(ad).toString().contains("fb-home"));
        } finally {
            // Runs even when an assertion fails, so later tests see no ad core and the port is
            // released.
            startSdk(null);
            server.stop(0);
        }
    }

    /** The gift on the home screen opens the gift page, which shows the "gift_ad" ad in the colour of R.string.e9. */
    @Test
    public void giftOverlay() throws Exception {
        HttpServer server = LocalServer.start(0);
        try {
            startSdk(server);
            MainActivity home = Robolectric.setupActivity(MainActivity.class);
            home.findViewById(R.id.fd).performClick();
            Intent gift = started(GiftActivity.class);
            assertEquals("gift_ad", gift.getStringExtra("id"));
            // The extra must equal the resource string read as a hex colour; parseColor throws if
            // that string is not a valid colour.
            assertEquals(android.graphics.Color.parseColor("#" + home.getString(R.string.e9)), gift.getIntExtra("color", 0));
            assertEquals(2000, gift.getIntExtra("timeout", 0));
            final GiftActivity page = Robolectric.buildActivity(GiftActivity.class, gift).setup().get();
            final View root = page.findViewById(R.id.rlRoot);
            // Waits, with the looper running, until the page makes its root visible, which the ad
            // content is shown in.
            assertTrue(Screen.await(() -> root.getVisibility() == View.VISIBLE));
            assertTrue(Screen.texts(page).toString(), Screen.texts(page).toString().contains("fb-gift"));
            // The close button must finish the page.
            page.findViewById(R.id.ivClose).performClick();
            assertTrue(page.isFinishing());
        } finally {
            startSdk(null);
            server.stop(0);
        }
    }

    /** The update check asks the update server (reached through the JVM's HTTP proxy setting). */
    @Test
    public void updateCheckNewerAndNotNewer() throws Exception {
        HttpServer server = LocalServer.start(0);
        // The JVM's default proxy selector reads these properties, so plain http requests go to
        // the local server whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            final MainActivity home = Robolectric.setupActivity(MainActivity.class);
            home.findViewById(R.id.gf).performClick();
            // With the package as first installed, the check must end in a ConfirmDialog.
            assertTrue(Screen.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));

            PackageInfo installed = home.getPackageManager().getPackageInfo(home.getPackageName(), 0);
            // Raises the installed versionCode to 2 and reinstalls it in the shadow package
            // manager, so the second check compares the server's answer against the new value.
            installed.versionCode = 2;
            shadowOf(home.getPackageManager()).installPackage(installed);
            home.findViewById(R.id.gf).performClick();
            final String upToDate = home.getString(R.string.i5);
            assertTrue(Screen.await(() -> Screen.texts(home).contains(upToDate)));
        } finally {
            // Cleared in finally so other tests in the same JVM do not send their traffic to a
            // stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    /** Share opens a chooser of a text with the store link; rate opens the store. */
    @Test
    public void shareAndRate() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.ga).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the tail is checked, so the text before the store link may change freely.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.simple.battery.saver"));
        home.findViewById(R.id.gc).performClick();
        assertEquals("market://details?id=com.simple.battery.saver",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * The optimise flow ends on the result screen for the plug state, also when the count
     * crosses an hour with nothing left after it (at 60%: 13 minutes plugged, 38 unplugged), and
     * also when the user leaves mid-count and comes back.
     */
    @Test
    public void optimiseFlowToBothResultScreens() {
        // Pairs plug state with the drawn random value: plugged with 3, unplugged with 18, then
        // plugged again with a pause mid-count.
        assertEquals(OptimizationPluggedActivity.class.getName(), optimise(1, 3, false));
        assertEquals(OptimizationUnPluggedActivity.class.getName(), optimise(0, 18, false));
        assertEquals(OptimizationPluggedActivity.class.getName(), optimise(1, 3, true));
    }

    private String optimise(int plugged, final int drawn, boolean leaveMidCount) {
        // Level 60 for every run; status 3 goes with unplugged and 2 with plugged, as in the other
        // tests.
        battery(60, plugged, plugged == 0 ? 3 : 2);
        ActivityController<CleanActivity> controller = Robolectric.buildActivity(CleanActivity.class).setup();
        CleanActivity clean = controller.get();
        // Replaces the private random field so every nextInt returns drawn whatever the bound,
        // making the count and its timing repeatable.
        ReflectionHelpers.setField(clean, "random", new java.util.Random() {
            @Override
            public int nextInt(int bound) {
                return drawn;
            }
        });
        // The test calls this itself to start the count.
        clean.onWindowFocusChanged(true);
        if (leaveMidCount) {
            // Up to 100 steps of 300 ms, 30 seconds of looper time, for the count to reach its
            // third entry before leaving.
            for (int i = 0; i < 100 && (int) ReflectionHelpers.getField(clean, "index") < 3; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            controller.pause().stop();
            int left = ReflectionHelpers.getField(clean, "index");
            // A full minute of looper time while stopped; the index must not move.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals("the count waits while the screen is left", left, (int) ReflectionHelpers.getField(clean, "index"));
            controller.restart().start().resume();
            clean.onWindowFocusChanged(true);
            // Up to 600 steps of 100 ms, 60 seconds, waiting for the index to change from where it
            // stopped.
            for (int i = 0; i < 600 && (int) ReflectionHelpers.getField(clean, "index") == left; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("the count starts again from its first entry", 1, (int) ReflectionHelpers.getField(clean, "index"));
        }
        // Sixty seconds of looper time is enough for the count to reach the end and start the
        // result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Intent result = shadowOf(clean).getNextStartedActivity();
        assertNotNull("the optimise flow ends on the result screen", result);
        Activity screen = open(result);
        // More than three visible texts shows the result screen filled itself in instead of
        // staying empty.
        assertTrue(Screen.texts(screen).size() > 3);
        return result.getComponent().getClassName();
    }

    /** The power broadcasts open the connected, disconnected and full screens. */
    @Test
    public void powerScreensFromBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is only delivered when the main looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent connected = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerConnectActivity.class.getName(), connected.getComponent().getClassName());
        // Set before the screen is built so it reads 30 %, the state the expected figures come
        // from.
        battery(30, 1, 2);
        PowerConnectActivity screen = Robolectric.buildActivity(PowerConnectActivity.class, connected).setup().get();
        // time to full is the missing 70 % at 1.8 minutes each, as home shows it: 02 h 06
        assertEquals("02", text(screen, R.id.dx));
        assertEquals("06", text(screen, R.id.dy));
        // The fast-charge screen reached from here must show the same time to full.
        screen.findViewById(R.id.hc).performClick();
        Intent fast = shadowOf(screen).getNextStartedActivity();
        assertEquals(PowerConnectFastActivity.class.getName(), fast.getComponent().getClassName());
        Activity fastScreen = Robolectric.buildActivity(PowerConnectFastActivity.class, fast).setup().get();
        assertEquals("02", text(fastScreen, R.id.dx));
        assertEquals("06", text(fastScreen, R.id.dy));

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent disconnected = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerDisconnectActivity.class.getName(), disconnected.getComponent().getClassName());
        Robolectric.buildActivity(PowerDisconnectActivity.class, disconnected).setup();

        // battery() idles the looper, so the full screen has already been started when the queue
        // is read.
        battery(100, 1, BatteryManager.BATTERY_STATUS_FULL);
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(ElecFullActivity.class.getName(), full.getComponent().getClassName());
        Robolectric.buildActivity(ElecFullActivity.class, full).setup();
        // Sending the same full state again while ElecFullActivity is open must start nothing.
        battery(100, 1, BatteryManager.BATTERY_STATUS_FULL);
        assertNull("no second full screen while one is open", shadowOf(app).getNextStartedActivity());
    }

    /** The toggles screen switches Wi-Fi. */
    @Test
    public void togglesScreen() {
        PowerSettingActivity toggles = Robolectric.setupActivity(PowerSettingActivity.class);
        WifiManager wifi = (WifiManager) toggles.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean before = wifi.isWifiEnabled();
        toggles.findViewById(R.id.ho).performClick();
        assertEquals(!before, wifi.isWifiEnabled());
    }

    /** The usage-access prompt shows once and leads to the usage access settings. */
    @Test
    public void usageAccessPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent usage = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // Gives the shadow package manager an activity for the usage access settings intent, so
        // that intent resolves during this test.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "UsageAccess";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(usage, info);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The latest dialog is the one shown while the home screen was set up.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof UsageAccessDialog);
        prompt.findViewById(R.id.nr).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // Tapping through also records in SettingsStore that the card was shown.
        assertTrue(SettingsStore.getInstance().isInfoCardShown());
    }

    /** The terms page loads the terms address into its web view. */
    @Test
    public void termsPage() {
        TermsActivity terms = Robolectric.setupActivity(TermsActivity.class);
        WebView web = (WebView) terms.findViewById(R.id.i7);
        // getLastLoadedUrl shows what the web view was asked to load, without any real network
        // access.
        assertEquals(terms.getString(R.string.fk), shadowOf(web).getLastLoadedUrl());
    }

    /** The alarm logs the daily status once a day. */
    @Test
    public void dailyPing() {
        Application app = RuntimeEnvironment.getApplication();
        // Calls the receiver directly with an empty intent, as the alarm would deliver it.
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(DeviceUtil.getCurrentDate(), SettingsStore.getInstance().getStatusReportDate());
    }

    /** The mode and advanced settings screens store what is set. */
    @Test
    public void settingsScreensStoreWhatTheySet() {
        FastChargeModeActivity modes = Robolectric.setupActivity(FastChargeModeActivity.class);
        // The trickle mode is stored as 5.
        modes.findViewById(R.id.app_mode_trickle).performClick();
        assertEquals(5, SettingsStore.getInstance().getMode());
        AdvanceSettingActivity advanced = Robolectric.setupActivity(AdvanceSettingActivity.class);
        advanced.findViewById(R.id.app_monitor).performClick();
        ((SeekBar) advanced.findViewById(R.id.app_target)).setProgress(45);
        // The monitor click and the seek bar change must both reach SettingsStore without any save
        // step.
        assertTrue(SettingsStore.getInstance().isMonitorEnabled());
        assertEquals(45, SettingsStore.getInstance().getChargeTarget());
    }

    /** Feedback goes to the feedback server. */
    @Test
    public void feedbackIsSent() throws Exception {
        HttpServer server = LocalServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            final FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
            ((EditText) feedback.findViewById(R.id.app_feedback_text)).setText("charges well");
            feedback.findViewById(R.id.app_feedback_send).performClick();
            // The screen finishes once sending is done, so waiting for isFinishing also waits for
            // the request.
            assertTrue(Screen.await(feedback::isFinishing));
            // FeedbackServer keeps what it was sent, so the typed text must appear in it.
            assertTrue(FeedbackServer.received().contains("charges well"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}
