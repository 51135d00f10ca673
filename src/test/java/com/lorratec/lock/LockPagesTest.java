/*
 * Drives the lock feature's follow-up pages under Robolectric: the clean page after an unlock, the
 * third-style clean page's panels, the Wi-Fi scan page, the gift page and the daily alarm. Each
 * test starts from LockTestSupport.init(). Tests that need ads start a local ad server, which
 * tearDown stops. Rules come in by assigning LockModeResolver.config. Results are read from the
 * logged events, the intents started and the counters in LockPreferences.
 */
package com.lorratec.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorratec.lock.activity.CleanActivityNew;
import com.lorratec.lock.activity.CleanActivityThird;
import com.lorratec.lock.activity.GiftActivity;
import com.lorratec.lock.activity.WifiActivity;
import com.lorratec.lock.manager.LockViewWindow;
import com.lorratec.lock.service.LockService;
import com.lorratec.lock.view.LockView;
import com.sun.net.httpserver.HttpServer;

import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.model.LockProfile;
import com.lorratec.lock.model.LockSettings;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.receiver.AlarmReceiver;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowAlarmManager;


/** The daily alarm and the pages after unlock. */
@RunWith(RobolectricTestRunner.class)
public class LockPagesTest {
    private Application app;
    /**
     * Stays null in tests that never call startAds, and tearDown skips it then.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.init();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The first page of the class given that is started within 10 s; null when none is. */
    private Intent awaitPage(Class<?> page) throws Exception {
        // Kept outside the lambda because takeStartedPages drains the queue on each poll; intents
        // seen on earlier polls would otherwise be lost.
        List<Intent> pages = new ArrayList<>();
        try {
            LockTestSupport.await(() -> {
                try {
                    pages.addAll(LockTestSupport.takeStartedPages(app));
                } catch (Exception e) {
                    // BooleanSupplier cannot throw checked exceptions, so reflection failures are
                    // rethrown unchecked.
                    throw new IllegalStateException(e);
                }
                return pages.stream().anyMatch(i -> i.getComponent().getClassName().equals(page.getName()));
            });
        } catch (AssertionError timedOut) {
            // await signals its 10 s timeout with an AssertionError, which becomes the null result
            // here.
            return null;
        }
        // A match exists here because await returned only once anyMatch held. Other pages
        // collected on the way are dropped.
        return pages.stream().filter(i -> i.getComponent().getClassName().equals(page.getName())).findFirst().get();
    }

    /**
     * Sets the lock style, puts the lock window up and dismisses the lock view. That dismissal is
     * the unlock the clean-page rules then react to.
     */
    private void unlock(int style) {
        LockPreferences.getInstance().setLockState(style);
        LockViewWindow.getInstance().show();
        LockView.getInstance().dismiss();
    }

    @Test
    public void cleanPageOpensAfterUnlockOnlyWhileItsRulesHold() throws Exception {
        server = LockTestSupport.startAds(app);
        // Free memory is 60 of 100, i.e. 60 %. The third config argument is the free-memory
        // threshold: 70 gives a memory skip, 50 lets the page open.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 60;
        memory.totalMem = 100;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        // too little free memory for a clean page: nothing opens
        LockModeResolver.config = LockTestSupport.config(1, 0, 70);
        unlock(2);
        // Runs the main-looper work the unlock posted so the skip event is logged.
        LockTestSupport.idle(100);
        assertTrue(LockTestSupport.events.contains("cleanMemorySkipEvent|null|null"));

        LockModeResolver.config = LockTestSupport.config(1, 0, 50);
        unlock(2);
        Intent page = awaitPage(CleanActivityNew.class);
        // Creating the activity is the step after which the prompt count is checked.
        Robolectric.buildActivity(CleanActivityNew.class, page).create();
        // One prompt taken against the daily limit of 1 passed as the first config argument.
        assertEquals(1, LockPreferences.getInstance().getPromptCount());

        // the daily limit of one is reached
        unlock(3);
        // Interval minutes are 0, so only the daily limit can stop this third unlock.
        LockTestSupport.idle(100);
        assertTrue(LockTestSupport.events.contains("cleanLimitSkipEvent|null|null"));
        // Drains every started page and checks that none is a clean page.
        LockTestSupport.takeStartedPages(app).forEach(p -> assertFalse(p.getComponent().getClassName().contains("Clean")));
    }

    @Test
    public void thirdStyleCleanPageRaisesItsPanelsFromWhereTheyStand() throws Exception {
        // setup() creates, starts and resumes the page. Gaining focus starts the panel animations,
        // and the 6 s idle lets them finish.
        CleanActivityThird page = Robolectric.buildActivity(CleanActivityThird.class).setup().get();
        page.onWindowFocusChanged(true);
        LockTestSupport.idle(6000);

        // each panel ends 40dp above its place in the layout, the ad panel on screen
        for (int id : new int[] {R.id.rlCleanUp, R.id.rlDes, R.id.rlAdContainParent}) {
            View panel = page.findViewById(id);
            assertEquals(View.VISIBLE, panel.getVisibility());
            // A 1 px tolerance covers float rounding of the dp conversion.
            assertEquals(-DeviceUtils.dpToPx(40), panel.getTranslationY(), 1);
        }
    }

    @Test
    public void wifiScanPageOpensOnNewConnectionOnceForTheSameNetwork() throws Exception {
        server = LockTestSupport.startAds(app);
        LockModeResolver.config = LockTestSupport.config(1, 0, 0);
        // Creating the service registers its broadcast receivers, including the Wi-Fi state one.
        Robolectric.buildService(LockService.class).create();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The active network is the connected Wi-Fi, so connectivity queries agree with the
        // broadcast that follows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // A disconnect followed by a connect makes the second broadcast a new connection.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, off));
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        LockTestSupport.idle(500);

        Intent page = awaitPage(WifiActivity.class);
        // The network name is read from the page intent before the page runs.
        String ssid = page.getStringExtra("name");
        WifiActivity activity = Robolectric.buildActivity(WifiActivity.class, page).setup().get();
        assertEquals(1, LockPreferences.getInstance().getPendingStep());
        // Gives the page 1.4 s of looper time to add its tip views.
        LockTestSupport.idle(1400);
        ViewGroup tips = activity.findViewById(R.id.rlTip);
        assertTrue(tips.getChildCount() > 0);

        // the same network again within the interval gets no second page
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, off));
        // The reconnection falls within the 30-minute Wi-Fi interval from config(), so a status 4
        // event is expected in place of a page.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        LockTestSupport.idle(600);
        assertTrue(LockTestSupport.events.contains("wifiAdEvent|status|4"));
        assertNotNull(ssid);

        // the blink ends on the lookup's answer: the page shows its result and closes
        LockTestSupport.idle(8000);
        // Eight more seconds pass, matching the 8 s FINISH_DELAY_SECONDS in config(), after which
        // the page should be finishing.
        assertNotNull(activity.findViewById(R.id.tvWifiCount));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftPageShowsItsAdAndClosesWhenThereIsNone() throws Exception {
        server = LockTestSupport.startAds(app);
        // The start is expected at once, so the next started activity is read without waiting.
        App.getInstance().showOverlay("gift_ad", Color.RED, 5000);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), page.getComponent().getClassName());
        GiftActivity activity = Robolectric.buildActivity(GiftActivity.class, page).setup().get();
        View root = activity.findViewById(R.id.rlRoot);
        // The ad arrives from the local server asynchronously, so visibility is polled.
        LockTestSupport.await(() -> root.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) activity.findViewById(R.id.tvBoost)).getText().toString().endsWith("MB"));

        // A slot missing from the ad configuration should make the page finish by itself.
        App.getInstance().showOverlay("no_such_slot", Color.RED, 5000);
        GiftActivity failed = Robolectric.buildActivity(GiftActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LockTestSupport.await(failed::isFinishing);
    }

    @Test
    public void startSchedulesDailyAlarmWhichReportsModeOnceADayAndSettlesLockStyle() throws Exception {
        App.getInstance().start();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // start() is expected to have scheduled a repeating alarm that fires AlarmReceiver once a
        // day.
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarms).peekNextScheduledAlarm();
        Intent alarm = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.getIntervalMs());

        LockProfile config = LockTestSupport.config(3, 0, 0);
        // Layout style 3 is read into the display settings so the alarm can settle the lock state
        // to it.
        JSONObject settings = new JSONObject().put(LockSettings.LAYOUT_STYLE.getName(), 3);
        config.getDisplayConfig().readJson(settings);
        LockModeResolver.config = config;
        new AlarmReceiver().onReceive(app, alarm);
        // A second delivery on the same day must not log a second status event.
        new AlarmReceiver().onReceive(app, alarm);
        assertEquals(1, LockTestSupport.events.stream().filter("statusEvent|status|1"::equals).count());
        assertEquals(3, LockPreferences.getInstance().getLockState());
        // The alarm records a non-empty date string.
        assertTrue(LockPreferences.getInstance().getSecondDate().length() > 0);
    }
}
