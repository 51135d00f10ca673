/*
 * Robolectric tests for the lock service. The launch intent starts the service, which registers
 * its receivers and shows the lock on screen off and on power connect. A ringing call takes the
 * lock down and keeps it down until the call state is idle, and destroying the service unregisters
 * its receivers. With a restricted manufacturer and no configuration, screen off starts no lock
 * page; once a configuration is set, LockActivity starts and closes again when the lock view is
 * dismissed.
 */
package com.lorratec.lock;

import static com.lorratec.lock.LockTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.lorratec.lock.activity.LockActivity;
import com.lorratec.lock.core.App;
import com.lorratec.lock.service.LockService;
import com.lorratec.lock.system.ServiceLauncher;
import com.lorratec.lock.view.LockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The lock service: started from the launch intent, it brings the lock up on screen off and on charging. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.init();
    }

    /**
     * Gathers the actions of every receiver registered on the app, across all of its filters.
     */
    private List<String> registeredActions() {
        List<String> actions = new ArrayList<>();
        shadowOf(app).getRegisteredReceivers().forEach(w -> w.intentFilter.actionsIterator().forEachRemaining(actions::add));
        return actions;
    }

    /**
     * The views the window manager holds count the windows the lock has put up.
     */
    private int windowCount() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews().size();
    }

    @Test
    public void launchIntentStartsServiceWhichShowsLockOnScreenOffAndPowerAndHidesItOnCall() {
        ServiceLauncher.launch(App.getInstance().getLaunchIntent());
        // Robolectric only records the start, so the service is built and created by hand below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());

        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create();
        assertTrue(registeredActions().containsAll(List.of(Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT,
                Intent.ACTION_POWER_CONNECTED, TelephonyManager.ACTION_PHONE_STATE_CHANGED, Intent.ACTION_CLOSE_SYSTEM_DIALOGS,
                Intent.ACTION_TIME_CHANGED, "android.net.wifi.STATE_CHANGE")));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(300);
        assertTrue(LockView.getInstance().isShowing());
        // The lock should hold exactly one window while it shows.
        assertEquals(1, windowCount());
        // the clock and battery receivers run while it shows
        assertTrue(registeredActions().containsAll(List.of(Intent.ACTION_TIME_TICK, Intent.ACTION_BATTERY_CHANGED)));

        // a ringing phone takes it down and keeps it down
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // With the call state set to ringing, this broadcast hides the lock and removes its
        // window.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle(100);
        assertFalse(LockView.getInstance().isShowing());
        assertEquals(0, windowCount());
        // Power connect during the ringing call must leave the lock hidden.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(300);
        assertFalse(LockView.getInstance().isShowing());

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // The idle call state is broadcast first, so the following power connect can bring the
        // lock back.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle(300);
        assertTrue(LockView.getInstance().isShowing());

        service.destroy();
        // Destroying the service removes its screen-off receiver.
        assertFalse(registeredActions().contains(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void restrictiveRomShowsLockPageOnlyOnceConfigured() throws Exception {
        // This manufacturer takes the lock-page path that needs a configuration.
        ShadowBuild.setManufacturer("Xiaomi");
        Robolectric.buildService(LockService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(300);
        // No configuration is set yet, so screen off starts no page.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        com.lorratec.lock.manager.LockModeResolver.config = LockTestSupport.config(3, 0, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(300);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), page.getComponent().getClassName());
        // Running the activity puts the lock view up.
        LockActivity activity = Robolectric.buildActivity(LockActivity.class, page).setup().get();
        assertTrue(LockView.getInstance().isShowing());
        // Dismissing the view is expected to finish the hosting activity as well.
        LockView.getInstance().dismiss();
        assertTrue(activity.isFinishing());
        assertFalse(LockView.getInstance().isShowing());
    }
}
