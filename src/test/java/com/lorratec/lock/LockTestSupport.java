package com.lorratec.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lorratec.common.AppContext;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.model.LockProfile;
import com.lorratec.lock.model.LockSettings;
import com.lorratec.lock.view.LockView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;

import server.LocalServer;

import com.lorratec.ad.model.AdZones;
import com.lorratec.ads.AdManager;
import com.lorratec.util.AndroidUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Sets the lock part up as Bootstrap and MyApp do, and resets the singletons a test run shares. */
public final class LockTestSupport {
    /** Events the lock part logged, as "id|label|value". */
    public static final List<String> events = new ArrayList<>();

    private LockTestSupport() {
    }

    public static Application init() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setStatic(com.lorratec.lock.system.DeviceUtils.class, "loaded", false);
        com.lorratec.lock.manager.LockActivityTracker.clearActivities();
        LockModeResolver.config = null;
        AppContext.init(app);
        events.clear();
        App.getInstance().setContext(app).setEventListener((id, label, value) -> events.add(id + "|" + label + "|" + value));
        for (String cls : new String[]{"view.LockView", "manager.LockViewWindow", "manager.ReceiverRegistrar", "manager.DisableTipWindow",
                "manager.LightWindow", "thirdLock.FlashController", "thirdLock.NotificationCache", "thirdLock.ListenerWatchdog"}) {
            setStatic(Class.forName("com.lorratec.lock." + cls, false, LockTestSupport.class.getClassLoader()), "instance", null);
        }
        ShadowSettings.setCanDrawOverlays(true);
        setBattery(app, 50, true);
        return app;
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The sticky battery broadcast the battery helpers read. */
    public static void setBattery(Application app, int level, boolean plugged) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra("level", level);
        battery.putExtra("scale", 100);
        battery.putExtra("plugged", plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0);
        app.sendStickyBroadcast(battery);
    }

    /**
     * A lock configuration as it arrives in JSON: clean page rules (mode, daily limit, minutes
     * between pages, free-memory percent), Wi-Fi rules (pages a day, minutes, seconds open).
     */
    public static LockProfile config(int promptLimit, int intervalMinutes, int memoryThreshold) throws Exception {
        JSONObject schedule = new JSONObject().put("MODE", 0).put("PROMPT_LIMIT", promptLimit)
                .put("INTERVAL_MINUTES", intervalMinutes).put("MEMORY_THRESHOLD", memoryThreshold);
        JSONObject wifi = new JSONObject().put("SIGNAL_THRESHOLD", 3).put("INTERVAL_MINUTES", 30).put("FINISH_DELAY_SECONDS", 8);
        JSONObject json = new JSONObject().put(LockProfile.SCHEDULE.getName(), schedule)
                .put(LockProfile.NOTIFICATION.getName(), wifi)
                .put(LockProfile.POLICY.getName(), new JSONObject().put("DISPLAY_SECONDS", 5))
                .put(LockProfile.SETTINGS.getName(), new JSONObject().put(LockSettings.DELAY_SECONDS.getName(), 5));
        LockProfile profile = new LockProfile();
        profile.readJson(json);
        return profile;
    }

    /**
     * Starts the ad part as Bootstrap does against the local ad server, its configuration being the
     * module "lock-ads" of stubs/server/data/ad_zones.json (a zone for each lock slot and the gift slot), and waits
     * until that configuration has arrived.
     */
    public static HttpServer startAds(Application app) throws Exception {
        HttpServer server = LocalServer.start(0);
        setStatic(AdManager.class, "instance", null);
        AndroidUtils.setServerUrl(LocalServer.baseUrl(server) + "/ad/zones");
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
        AdManager manager = AdManager.getInstance(app);
        manager.init(new AdManager.Request.Builder().setAppKey("app-1").setChannel("channel-1").setTimeout(5000)
                .setPlacement("lock-ads").setSlot("publisher-1").setExtra(LocalServer.baseUrl(server) + "/ad/").build());
        idle(1000);
        Method zones = AdManager.class.getDeclaredMethod("getZones");
        zones.setAccessible(true);
        await(() -> {
            try {
                AdZones config = (AdZones) zones.invoke(manager);
                return config != null && config.getZone("gift_ad") != null;
            } catch (Exception e) {
                return false;
            }
        });
        return server;
    }

    /**
     * Takes the pages started so far by this test's app and, for starts from LockView's own context
     * (a static taken when the class first loaded, in an earlier test of the run), by that earlier app.
     */
    public static List<Intent> takeStartedPages(Application app) throws Exception {
        List<Intent> pages = new ArrayList<>();
        for (Intent page = shadowOf(app).getNextStartedActivity(); page != null; page = shadowOf(app).getNextStartedActivity()) {
            pages.add(page);
        }
        Field field = LockView.class.getDeclaredField("appContext");
        field.setAccessible(true);
        Context kept = (Context) field.get(null);
        if (kept != app) {
            Field thread = Class.forName("android.app.ContextImpl").getDeclaredField("mMainThread");
            thread.setAccessible(true);
            Object activityThread = thread.get(((ContextWrapper) kept).getBaseContext());
            ShadowInstrumentation instrumentation = Shadow.extract(activityThread.getClass().getMethod("getInstrumentation").invoke(activityThread));
            Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivity");
            next.setAccessible(true);
            for (Intent page = (Intent) next.invoke(instrumentation); page != null; page = (Intent) next.invoke(instrumentation)) {
                pages.add(page);
            }
        }
        return pages;
    }

    /** Runs the main looper's due tasks, without moving its clock, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger put down at (x, y) and lifted dx further right and dy further down. */
    public static void swipe(View view, float x, float y, float dx, float dy) {
        long t = System.currentTimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(500);
    }
}
