/*
 * Robolectric tests that drive the lock window through its three lock styles and check what each
 * style shows and when it unlocks. Each test calls show(), which stores the style in
 * LockPreferences, opens LockViewWindow and lays out the newest window at a fixed phone size. The
 * test then sends battery, time or connectivity changes, swipes, clicks and notifications. It
 * reads the TextViews by id and checks LockView.isShowing() and the event strings recorded in
 * LockTestSupport.events. The flashlight and watchdog tests also wait in real time, because part
 * of that work runs off the main looper.
 */
package com.lorratec.lock;

import static com.lorratec.lock.LockTestSupport.idle;
import static com.lorratec.lock.LockTestSupport.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorratec.lock.data.BlockedPackages;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.manager.LockViewWindow;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.thirdLock.FilterWindow;
import com.lorratec.lock.thirdLock.FlashController;
import com.lorratec.lock.thirdLock.ListenerWatchdog;
import com.lorratec.lock.thirdLock.NotificationService;
import com.lorratec.lock.view.LockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Calendar;
import java.util.Locale;

/** The three lock screen styles as the lock window shows them. */
@RunWith(RobolectricTestRunner.class)
public class LockViewTest {
    /**
     * Set by setUp from LockTestSupport.init before every test; used for system services,
     * broadcasts and the shadow that records started activities.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = LockTestSupport.init();
    }

    /**
     * The lock state has to be stored before show(), because the window builds the view of the
     * style set at that moment.
     */
    private View show(int style) {
        LockPreferences.getInstance().setLockState(style);
        LockViewWindow.getInstance().show();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE));
        // The newest view in the window manager list is taken as the lock root, so any windows
        // added earlier are ignored.
        View root = wm.getViews().get(wm.getViews().size() - 1);
        // Measuring and laying out at exactly 1080 by 1920 gives every child a real size, which
        // the swipe distances and click targets below rely on.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Lets the posted work of the newly shown window run before the test reads any text.
        idle(100);
        return root;
    }

    /**
     * Casts the view found by id to TextView, so an id that is missing or points at another view
     * type fails the test with an exception rather than an assertion.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives the current hour in two-digit 24-hour form, for example "09" at 9:05 and "21" at
     * 21:40; the English locale keeps the digits ASCII so they match the clock view.
     */
    private static String hour() {
        return String.format(Locale.ENGLISH, "%tH", Calendar.getInstance());
    }

    @Test
    public void styleOneShowsClockAndTimeToFullAndUnlocksOnShortRightSwipe() {
        View root = show(1);
        assertEquals(hour(), text(root, R.id.tvHour));
        // The expected values assume the 50 percent charge and charging state that the test
        // support sets up before the window opens.
        assertEquals("50", text(root, R.id.tvElecPercent));
        // 120 * (1 - 0.5) minutes to full
        assertEquals("60", text(root, R.id.tvElecMinute));

        // live updates while it shows
        LockTestSupport.setBattery(app, 75, true);
        idle(10);
        assertEquals("75", text(root, R.id.tvElecPercent));
        // Same rule at 75 percent: 120 * (1 - 0.75) = 30 minutes to full.
        assertEquals("30", text(root, R.id.tvElecMinute));
        ((TextView) root.findViewById(R.id.tvHour)).setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(10);
        assertEquals(hour(), text(root, R.id.tvHour));

        // without a network the centred block shows the time; after full it comes back
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LockTestSupport.setBattery(app, 100, true);
        idle(10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvElecFullCenter).getVisibility());
        // At 100 percent the centred full-charge block shows; going back to 75 percent brings the
        // centred time block back with the same 30-minute figure.
        LockTestSupport.setBattery(app, 75, true);
        idle(10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.llElectimeCenter).getVisibility());
        assertEquals("30", text(root, R.id.tvElecMinuteCenter));

        View rlRoot = root.findViewById(R.id.rlRoot);
        // A right swipe of 20 dp keeps the lock and one of 40 dp unlocks it, so the unlock
        // distance for this style lies between the two.
        swipe(rlRoot, 10, 100, DeviceUtils.dpToPx(20), 0);
        assertTrue(LockView.getInstance().isShowing());
        swipe(rlRoot, 10, 100, DeviceUtils.dpToPx(40), 0);
        assertFalse(LockView.getInstance().isShowing());
        assertTrue(LockTestSupport.events.contains("unlockEvent||null"));
    }

    @Test
    public void styleTwoShowsChargeStagesAndUnlocksPastAThirdOfTheWidth() throws Exception {
        // The second style shows the battery percent in the top bar together with the charge
        // progress block.
        View root = show(2);
        assertEquals(hour(), text(root, R.id.tvHour));
        assertEquals("50", text(root, R.id.tvElecTopPercent));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlElecProgress).getVisibility());
        // the quick settings panel reads the system state in the background
        Thread.sleep(300);
        idle(10);
        assertEquals(app.getString(R.string.ringtone), text(root, R.id.tvAudio));

        View rlRoot = root.findViewById(R.id.rlRoot);
        int width = DeviceUtils.getScreenWidth();
        // A quarter of the screen width is too short to unlock and half the width unlocks, in line
        // with the one-third limit in the test name.
        swipe(rlRoot, 10, 100, width / 4f, 0);
        assertTrue(LockView.getInstance().isShowing());
        swipe(rlRoot, 10, 100, width / 2f, 0);
        assertFalse(LockView.getInstance().isShowing());
    }

    @Test
    public void styleThreeListsNotificationsOfUnblockedAppsAndUnlocksOnItsSwipe() throws Exception {
        View root = show(3);
        ViewPager pager = root.findViewById(R.id.thirdViewPager);
        assertEquals(hour(), text(root, R.id.thirdTvHour));

        // Writes this package into the enabled notification listeners setting, so the app counts
        // as having notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/x");
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onNotificationPosted(notification("com.chat", "Alice: hi"));
        idle(100);
        LinearLayout list = root.findViewById(R.id.thirdLlMsgContain);
        // One posted notification leaves two children in the message list; the row for the
        // notification comes first, as the next assertion reads its content there.
        assertEquals(2, list.getChildCount());
        assertEquals("hi", text(list.getChildAt(0), R.id.thirdNoitMsgContent));
        assertEquals("1", text(root, R.id.thirdTvMsgCount));

        // the filter grid blocks the app: its next notification is left out
        root.findViewById(R.id.thirdIvFilter).performClick();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE));
        assertNotNull(FilterWindow.getInstance());
        // The filter window is added as a second window next to the lock root.
        assertEquals(2, wm.getViews().size());
        BlockedPackages.getInstance().block("com.chat");
        service.onNotificationPosted(notification("com.chat", "Bob: yo"));
        idle(100);
        // The count stays at 1 because the blocked package's second notification is left out.
        assertEquals("1", text(root, R.id.thirdTvMsgCount));

        // the tap on a row opens its content and unlocks
        list.getChildAt(0).performClick();
        idle(100);
        assertFalse(LockView.getInstance().isShowing());
        assertNotNull(pager);
    }

    /**
     * Builds a notification from a ticker of the form "Name: text", so "Name: hi" gives the title
     * "Name" and the content "hi". A ticker without ": " throws ArrayIndexOutOfBoundsException.
     */
    private StatusBarNotification notification(String pkg, String ticker) {
        Notification n = new Notification.Builder(app, "c").setContentTitle(ticker.split(":")[0])
                .setContentText(ticker.split(": ")[1]).setTicker(ticker)
                .setContentIntent(PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)).build();
        // Wrapped with id 1, a null tag and the current user, with the same package as both
        // package and op package.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, n, UserHandle.CURRENT, 0);
    }

    @Test
    public void styleThreeSwipeRightUnlocks() {
        View root = show(3);
        // The swipe goes to the first page's own root view rather than to the window root, with
        // the same quarter and half widths as style two.
        View page = root.findViewById(R.id.thirdItem1RlRoot);
        int width = DeviceUtils.getScreenWidth();
        swipe(page, 10, 100, width / 4f, 0);
        assertTrue(LockView.getInstance().isShowing());
        swipe(page, 10, 100, width / 2f, 0);
        assertFalse(LockView.getInstance().isShowing());
    }

    @Test
    public void flashlightStaysOnAndSosStrobesUntilSwitchedOff() throws Exception {
        View root = show(3);
        root.findViewById(R.id.thirdIvFlashLight).performClick();
        // The pending flag is set while the torch is lit and cleared only when SOS is switched
        // off.
        assertTrue(LockPreferences.getInstance().isPendingFlag());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode());
        root.findViewById(R.id.thirdIvFlashLight).performClick();
        // Off, the camera is let go for other apps.
        assertEquals("released", flashMode());

        root.findViewById(R.id.thirdRlSos).performClick();
        assertTrue(LockPreferences.getInstance().isPendingFlag());
        boolean on = false;
        boolean off = false;
        // Polls every 20 ms, for at most 100 rounds (about 2 seconds), until both states of the
        // strobe have been seen: the torch lit and the camera released.
        for (int i = 0; i < 100 && !(on && off); i++) {
            Thread.sleep(20);
            on |= Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode());
            off |= "released".equals(flashMode());
        }
        assertTrue(on && off);
        root.findViewById(R.id.thirdRlSos).performClick();
        assertFalse(LockPreferences.getInstance().isPendingFlag());
        // Waits long enough for a strobe step already under way to end, so the final check sees
        // the camera released.
        Thread.sleep(900);
        assertEquals("released", flashMode());
    }

    /** The torch mode of the camera that FlashController holds, or "released" when it holds none. */
    private String flashMode() throws Exception {
        // Reads the private field named "camera" by reflection, so renaming that field makes this
        // helper throw NoSuchFieldException.
        java.lang.reflect.Field field = FlashController.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(FlashController.getInstance());
        return camera == null ? "released" : camera.getParameters().getFlashMode();
    }

    @Test
    public void watchdogBringsLockBackOnceNotificationAccessIsGranted() throws Exception {
        View root = show(3);
        // The tip shows because no notification access has been granted in this test.
        assertEquals(View.VISIBLE, root.findViewById(R.id.thirdRlNotiTip).getVisibility());
        root.findViewById(R.id.thirdRlNotiTip).performClick();
        assertFalse(LockView.getInstance().isShowing());
        // Tapping the tip dismisses the lock and opens the system notification listener settings
        // screen.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        // Both waits use a real-time sleep plus an idle, so the watchdog gets time to run its
        // checks both before and after access is granted.
        Thread.sleep(500);
        idle(400);
        // Without access the watchdog leaves the lock hidden.
        assertFalse(LockView.getInstance().isShowing());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/x");
        Thread.sleep(500);
        idle(400);
        assertTrue(LockView.getInstance().isShowing());

        // the tip kept the clean page from that one unlock only: this unlock offers it again
        LockModeResolver.config = LockTestSupport.config(1, 0, 100);
        LockView.getInstance().dismiss();
        assertTrue(LockTestSupport.events.contains("cleanMemorySkipEvent|null|null"));
    }
}
