/*
 * Robolectric tests of the swipe panel overlay, driven through SwipeService and the overlay
 * windows it adds, which SwipeTestSupport.windows looks up by type. Most tests open the panel by
 * dragging out of the left corner tab and then work on the pager's pages: page 0 holds tools, page
 * 1 holds favourites ending in an add entry, and page 2 holds recently used apps. Changes are
 * checked in the views and in what SwipeManager loads back from storage. Other tests cover icon
 * loading, the trigger rules that hide or show the edge button, and a native ad served by a local
 * HTTP server.
 */
package com.lorratec.swipe;

import static com.lorratec.swipe.SwipeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorratec.ads.AdManager;
import com.lorratec.swipe.app.AppIcon;
import com.lorratec.swipe.service.SwipeService;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.swipe.config.SwipeSettings;
import com.lorratec.swipe.view.EdgeDragButton;
import com.lorratec.swipe.view.MinimizedCornerView;
import com.lorratec.swipe.view.SwipeItemView;
import com.lorratec.swipe.view.SwipePage;
import com.lorratec.swipe.view.SwipePageItemSelector;
import com.lorratec.swipe.view.SwipePager;
import com.lorratec.swipe.view.SwipeView;
import com.lorratec.util.AndroidUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SwipePanelTest {

    @Before
    public void setUp() {
        // Each test starts from a reset process with the fake launcher apps installed and overlay
        // drawing allowed, since every test here adds overlay windows.
        resetProcess();
        installLauncherApps();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Down time and event time are both the current uptime, and the meta state is 0.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Starts the service with the stored settings and swipes out of the left corner tab. */
    private SwipeView openPanelFromCorner() {
        // Flags 0 and start id 1; with no intent extras the service uses the stored settings.
        Robolectric.buildService(SwipeService.class).create().startCommand(0, 1);
        List<MinimizedCornerView> corners = windows(MinimizedCornerView.class);
        // The test expects two corner tabs and treats the first one as the left tab.
        assertEquals(2, corners.size());
        MinimizedCornerView left = corners.get(0);
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 400));
        // Down at (0, 400) and up at (150, 250) is a drag 150 px right and 150 px up, out of the
        // corner.
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 250));
        // Gives the panel time to open before the test looks for its window.
        idle(1000);
        List<SwipeView> panels = windows(SwipeView.class);
        assertEquals(1, panels.size());
        return panels.get(0);
    }

    private static SwipePage page(SwipeView panel, int index) {
        // Children of the pager in page order; an index past the last page gives null, and the
        // cast then passes it on.
        return (SwipePage) ((SwipePager) panel.findViewById(R.id.swipe_pager)).getChildAt(index);
    }

    private static List<String> keys(SwipePage page) {
        List<String> keys = new ArrayList<>();
        for (View v : children(page)) {
            // Tool items carry their tool key in the package name, so this works for the tools
            // page as well as the app pages.
            keys.add(((SwipeItemView) v).getAppInfo().getPackageName());
        }
        return keys;
    }

    private static SwipeItemView item(SwipePage page, String key) {
        for (View v : children(page)) {
            if (key.equals(((SwipeItemView) v).getAppInfo().getPackageName())) {
                return (SwipeItemView) v;
            }
        }
        // Fails with the missing key named, rather than returning null.
        throw new AssertionError("no item " + key);
    }

    @Test
    public void cornerTabOpensPanelWithToolsFavouritesAndRecentApps() {
        // A use five seconds ago is enough for APPS[1] to count as recent on page 2.
        useApp(APPS[1], System.currentTimeMillis() - 5000);
        SwipeView panel = openPanelFromCorner();

        List<String> tools = keys(page(panel, 0));
        assertEquals(9, tools.size());
        assertEquals(SwipeToolUtils.brightnessKey, tools.get(0));
        assertTrue(tools.contains(SwipeToolUtils.flashlightKey));
        List<String> favourites = keys(page(panel, 1));
        // The favourites page ends with the add entry keyed by internalPrefixSecond after the
        // three default apps.
        assertEquals(List.of(APPS[0], APPS[1], APPS[2], SwipeToolUtils.internalPrefixSecond), favourites);
        assertEquals(List.of(APPS[1]), keys(page(panel, 2)));
    }

    @Test
    public void toolTogglesItsSettingAndItsIconFollows() {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        SwipeView panel = openPanelFromCorner();
        SwipeItemView wifiItem = item(page(panel, 0), SwipeToolUtils.wifiKey);
        ImageView icon = (ImageView) wifiItem.getChildAt(0);
        // Drawable level 0 marks the tool as off and 1 as on.
        assertEquals(0, icon.getDrawable().getLevel());

        wifiItem.performClick();
        idle(100);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(1, icon.getDrawable().getLevel());

        // The volume tool steps the music volume up a third of its range, and its icon follows.
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        SwipeItemView volumeItem = item(page(panel, 0), SwipeToolUtils.musicVolumeKey);
        volumeItem.performClick();
        idle(100);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting from 0, one click sets the volume to round(0.33 * max); for example a maximum
        // of 15 gives round(4.95) = 5.
        assertEquals(Math.round(0.33f * max), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, ((ImageView) volumeItem.getChildAt(0)).getDrawable().getLevel());
    }

    @Test
    public void appItemLaunchesItsAppAndToolIntentsStartOnce() {
        SwipeView panel = openPanelFromCorner();
        item(page(panel, 1), APPS[2]).performClick();
        Intent launched = shadowOf(app()).getNextStartedActivity();
        assertEquals(APPS[2], launched.getComponent().getPackageName());
        // The second read returning null shows that the click started exactly one activity.
        assertNull(shadowOf(app()).getNextStartedActivity());

        item(page(panel, 0), SwipeToolUtils.cameraKey).performClick();
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", shadowOf(app()).getNextStartedActivity().getAction());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void editModeReordersAndDeletesAndIsSaved() {
        SwipeView panel = openPanelFromCorner();
        SwipePager pager = (SwipePager) panel.findViewById(R.id.swipe_pager);
        // Page 1 is shown first so the favourites items have their on-screen positions for the
        // drag.
        pager.setPage(1);
        SwipePage favourites = page(panel, 1);
        SwipeItemView first = item(favourites, APPS[0]);
        SwipeItemView second = item(favourites, APPS[1]);
        first.performLongClick();
        assertTrue(favourites.isEditMode());

        // drag the first app onto the second one
        float x0 = first.getLeft() + first.getWidth() / 2f, y0 = first.getTop() + first.getHeight() / 2f;
        float x1 = second.getLeft() + second.getWidth() / 2f, y1 = second.getTop() + second.getHeight() / 2f;
        favourites.onTouch(favourites, touch(MotionEvent.ACTION_DOWN, x0, y0));
        favourites.onTouch(favourites, touch(MotionEvent.ACTION_MOVE, x1, y1));
        // The idle between move and up lets the move over the second item take effect before the
        // finger lifts.
        idle(500);
        favourites.onTouch(favourites, touch(MotionEvent.ACTION_UP, x1, y1));
        idle(500);
        // The order is read back from SwipeManager storage, so it checks the saved order and not
        // just the views.
        assertEquals(List.of(APPS[1], APPS[0], APPS[2]), keysOf(SwipeManager.getInstance(app()).loadSwipeItemsOrDefault()));

        // tap the delete badge of the third app
        SwipeItemView third = item(favourites, APPS[2]);
        // Aims at the top-right corner of the item, one sixth of its width in from the right and
        // down from the top; for example a width of 120 px gives a point 20 px from each edge.
        float bx = third.getRight() - third.getWidth() / 6f, by = third.getTop() + third.getWidth() / 6f;
        favourites.onTouch(favourites, touch(MotionEvent.ACTION_DOWN, bx, by));
        favourites.onTouch(favourites, touch(MotionEvent.ACTION_UP, bx, by));
        idle(500);
        assertEquals(List.of(APPS[1], APPS[0]), keysOf(SwipeManager.getInstance(app()).loadSwipeItemsOrDefault()));
    }

    @Test
    public void addItemOpensSelectorWhoseChoiceIsSavedAndShown() {
        AppIcon alpha = SwipeToolUtils.findItem(SwipeToolUtils.getLauncherApps(app()), APPS[0]);
        // Only APPS[0] is saved, so after the choice the list should hold exactly that app plus
        // the one picked.
        SwipeManager.getInstance(app()).saveSwipeItems(List.of(alpha));
        SwipeView panel = openPanelFromCorner();
        item(page(panel, 1), SwipeToolUtils.internalPrefixSecond).performClick();
        idle(1000);
        SwipePageItemSelector selector = windows(SwipePageItemSelector.class).get(0);
        GridView grid = (GridView) selector.findViewById(R.id.swipe_dialog_content);
        // The app that is already saved is listed first in the selector grid.
        assertEquals(APPS[0], ((AppIcon) grid.getAdapter().getItem(0)).getPackageName());
        int beta = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (APPS[1].equals(((AppIcon) grid.getAdapter().getItem(i)).getPackageName())) {
                beta = i;
            }
        }
        // If APPS[1] were absent, beta stays -1 and the click goes to an invalid position.
        grid.performItemClick(null, beta, beta);
        selector.findViewById(R.id.swipe_dialog_ok).performClick();
        idle(1000);
        assertEquals(List.of(APPS[0], APPS[1]), keysOf(SwipeManager.getInstance(app()).loadSwipeItemsOrDefault()));
        assertEquals(List.of(APPS[0], APPS[1], SwipeToolUtils.internalPrefixSecond), keys(page(panel, 1)));
        // Confirming the choice also closes the selector window.
        assertTrue(windows(SwipePageItemSelector.class).isEmpty());
    }

    @Test
    public void appIconLoadsThroughAppIconUri() throws Exception {
        AppIcon alpha = SwipeToolUtils.findItem(SwipeToolUtils.getLauncherApps(app()), APPS[0]);
        ImageView view = new ImageView(app());
        alpha.applyTo(app(), view);
        // The icon loads asynchronously; the loop waits up to 100 rounds of a 50 ms idle plus a 20
        // ms sleep.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void triggerFollowsMethodLevelAndExceptions() {
        SwipeSettings settings = new SwipeSettings();
        // With animation off the service shows the edge drag button and no corner tabs, which the
        // next assertions check.
        settings.setAnimated(false);
        settings.setVibrate(true);
        Swipe.send(app(), settings, true);
        ServiceController<SwipeService> service = Robolectric.buildService(SwipeService.class).create().startCommand(0, 1);
        assertTrue(windows(MinimizedCornerView.class).isEmpty());
        EdgeDragButton button = windows(EdgeDragButton.class).get(0);
        button.performClick();
        idle(1000);
        assertEquals(1, windows(SwipeView.class).size());

        // an app is in front: shown at level 2 unless it is an exception, hidden at level 0
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE));
        // Records APPS[0] as moved to the foreground a second ago, so the service sees an app in
        // front.
        usm.addEvent(APPS[0], System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        settings.setItems(new Vector<>(List.of(APPS[0])));
        // Each restart passes the settings as JSON in the intent and uses a new start id, so the
        // service applies the changed settings.
        service.withIntent(new Intent().putExtra(Swipe.EXTRA_SETTINGS, Swipe.toJson(settings))).startCommand(0, 2);
        // At the default threshold an app in front that is also listed in items hides the button;
        // with the list emptied the button comes back.
        assertTrue(windows(EdgeDragButton.class).isEmpty());
        settings.setItems(new Vector<>());
        service.withIntent(new Intent().putExtra(Swipe.EXTRA_SETTINGS, Swipe.toJson(settings))).startCommand(0, 3);
        assertEquals(1, windows(EdgeDragButton.class).size());
        settings.setThreshold(0);
        service.withIntent(new Intent().putExtra(Swipe.EXTRA_SETTINGS, Swipe.toJson(settings))).startCommand(0, 4);
        assertTrue(windows(EdgeDragButton.class).isEmpty());
    }

    @Test
    public void panelShowsTheNativeAdOfItsSlot() throws Exception {
        HttpServer server = LocalServer.start(0);
        try {
            // Clearing the singleton through reflection makes getInstance build a new manager that
            // uses the local server URL set next.
            ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
            AndroidUtils.setServerUrl(LocalServer.baseUrl(server) + "/ad/zones");
            AdManager manager = AdManager.getInstance(app());
            manager.init(new AdManager.Request.Builder().setAppKey("app-1").setChannel("channel-1").setTimeout(5000)
                    .setPlacement("ads-swipe").setSlot("publisher-1").setExtra(LocalServer.baseUrl(server) + "/ad/").build());
            // the shipped configuration serves the slot too: wait until the served one replaced it
            Object shipped = ReflectionHelpers.callInstanceMethod(manager, "getZones");
            idle(1000);
            for (int i = 0; i < 500 && ReflectionHelpers.callInstanceMethod(manager, "getZones") == shipped; i++) {
                idle(10);
                Thread.sleep(10);
            }
            SwipeView panel = openPanelFromCorner();
            ViewGroup ad = (ViewGroup) panel.findViewById(R.id.swipe_ad_container);
            // The ad fills its container asynchronously; the wait is bounded at 500 rounds of 10
            // ms idle plus 10 ms sleep.
            for (int i = 0; i < 500 && ad.getChildCount() == 0; i++) {
                idle(10);
                Thread.sleep(10);
            }
            TextView title = (TextView) ad.findViewById(R.id.swipe_ad_title_text);
            assertTrue(title.getText().toString().contains("swipe-native-1"));
            assertEquals(1, windows(SwipeView.class).size());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Turns saved items into their keys so they can be compared with List.of(...) expectations.
     */
    private static List<String> keysOf(List<AppIcon> items) {
        return SwipeToolUtils.extractItemKeys(items);
    }
}
