/*
 * Robolectric tests of the swipe settings screens and the SwipeManager2 facade that stores the
 * settings and passes them on to SwipeService. setUp initialises SwipeManager2 with a listener
 * that records every logged action, so the tests can check both stored values and logged clicks.
 * Each test changes settings through setters, broadcasts, switches, dialogs or list rows.
 * lastServiceSettings then reads back what was last sent to the service by emptying the queue of
 * started services and decoding the newest intent.
 */
package com.lorratec.swipe;

import static com.lorratec.swipe.SwipeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.config.SwipeSettings;
import com.lorratec.swipe.service.SwipeService;
import com.lorratec.swipe.ui.SwipeAdvancedSettingActivity;
import com.lorratec.swipe.ui.SwipeSettingActivity;
import com.lorratec.swipe.ui.SwipeSetupActivity;
import com.lorratec.swipe.view.MinimizedCornerView;
import com.lorratec.swipe.view.SwipePageItemSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeScreensTest {
    /**
     * Filled by the SwipeManager2 listener; JUnit creates a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        resetProcess();
        installLauncherApps();
        ShadowSettings.setCanDrawOverlays(true);
        // The title "appKey" given here is later expected as the title of the settings sent to the
        // service.
        SwipeManager2.init(app(), new SwipeManager2.Config.Builder()
                .setListener((action, data) -> events.add(action))
                .setTitle("appKey").setSubtitle("channel").setCacheImages(true).build());
        idle(10);
    }

    private static SwipeSettings lastServiceSettings() {
        Intent started = null;
        // Empties the queue of started services and keeps the last one. If none was started,
        // started stays null and the next line throws.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            started = i;
        }
        assertEquals(SwipeService.class.getName(), started.getComponent().getClassName());
        return Swipe.getConfigFromIntentOrDefault(started, null);
    }

    @Test
    public void initSeedsSettingsAndSettersReachThePanelThroughSwipe() {
        // Initial values after init: enabled, animated trigger, and threshold 2.
        assertTrue(SwipeManager2.isEnabled());
        assertTrue(SwipeManager2.isAnimated());
        assertEquals(2, SwipeManager2.getThreshold());
        assertEquals("appKey", lastServiceSettings().getTitle());

        SwipeManager2.setPages(2);
        SwipeManager2.setSensitivity(5);
        idle(10);
        SwipeSettings sent = lastServiceSettings();
        assertEquals(2, sent.getPages());
        // A sensitivity of 5 arrives at the service as a scale of 1.2.
        assertEquals(1.2, sent.getScale(), 1e-9);
        assertEquals("appKey", sent.getTitle());
        assertEquals(2, Swipe.getConfig(app()).getPages());

        // a change made elsewhere comes back through the status broadcast
        SwipeSettings other = new SwipeSettings(sent);
        other.setThreshold(0);
        // Sent on the app's status action with threshold 0, standing for a change made outside
        // SwipeManager2; the listener updates the manager's state from it.
        app().sendBroadcast(new Intent(Swipe.getStatusAction(app())).putExtra(Swipe.EXTRA_SETTINGS, Swipe.toJson(other)));
        idle(10);
        assertEquals(0, SwipeManager2.getThreshold());
    }

    @Test
    public void settingScreenSwitchDialogsAndRows() {
        SwipeManager2.setVibrate(true);
        // Vibrate on and animation off select the edge button trigger, which is the case in which
        // the first switch-off offers another trigger.
        SwipeManager2.setAnimated(false);
        SwipeSettingActivity activity = Robolectric.buildActivity(SwipeSettingActivity.class).setup().get();
        CompoundButton enable = activity.findViewById(R.id.swipe_setting_enable_switch);
        assertTrue(enable.isChecked());

        // first switch-off with the edge button: offer the corner trigger instead
        enable.setChecked(false);
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ConfigKeys.vibrateDialogTitle, ((TextView) dialog.findViewById(R.id.swipe_title)).getText().toString());
        dialog.findViewById(R.id.swipe_btn_positive).performClick();
        idle(10);
        // The positive button keeps swipe on, switches to the animated trigger with vibrate off,
        // and logs KEEP_ENABLED_CLICK.
        assertTrue(enable.isChecked());
        assertTrue(SwipeManager2.isEnabled());
        assertTrue(SwipeManager2.isAnimated());
        assertFalse(SwipeManager2.isVibrate());
        assertTrue(events.contains(SwipeLogger.KEEP_ENABLED_CLICK));

        // next switch-off asks once more, and its positive button turns swipe off
        enable.setChecked(false);
        idle(10);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(ConfigKeys.secondaryDialogTitle, ((TextView) dialog.findViewById(R.id.swipe_title)).getText().toString());
        dialog.findViewById(R.id.swipe_btn_positive).performClick();
        idle(10);
        assertFalse(SwipeManager2.isEnabled());
        // The disabled state reaches both SwipeManager2 and the settings sent to the service.
        assertFalse(lastServiceSettings().isEnabled());

        activity.findViewById(R.id.swipe_setting_advanced_setting).performClick();
        assertEquals(SwipeAdvancedSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setupScreenOpensTheTrustedAppScreen() {
        SwipeSetupActivity activity = Robolectric.buildActivity(SwipeSetupActivity.class).setup().get();
        activity.findViewById(R.id.swipe_setting_add_trusted_app).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // Opens the system details screen of this app, addressed with a "package:" URI.
        assertEquals("package:" + app().getPackageName(), intent.getDataString());
        assertTrue(events.contains(SwipeLogger.ADD_TRUSTED_APP_CLICK));
    }

    @Test
    public void advancedScreenSetsAreaLevelExceptionsAndTrigger() {
        SwipeAdvancedSettingActivity activity = Robolectric.buildActivity(SwipeAdvancedSettingActivity.class).setup().get();
        TextView areaHint = activity.findViewById(R.id.swipe_advanced_setting_active_area_position_hint);
        // By default both bottom corners are active, and the hint joins their labels with a comma.
        assertEquals(ConfigKeys.bottomLeftLabel + "," + ConfigKeys.bottomRightLabel, areaHint.getText().toString());

        // active area: both corners preview while the dialog shows; drop the left one, widest area
        activity.findViewById(R.id.swipe_advanced_setting_active_area_position).performClick();
        idle(10);
        AlertDialog area = (AlertDialog) ShadowDialog.getLatestDialog();
        // While the area dialog is open both corner tabs are previewed; tapping bottom-left
        // removes one of them.
        assertEquals(2, windows(MinimizedCornerView.class).size());
        area.findViewById(R.id.swipe_layout_position_bottom_left).performClick();
        ((SeekBar) area.findViewById(R.id.swipe_area_scale)).setProgress(100);
        assertEquals(1, windows(MinimizedCornerView.class).size());
        area.dismiss();
        idle(10);
        // Dismissing the dialog stores the new area: a seek bar at 100 gives 2 pages and a
        // sensitivity of 1.2.
        assertEquals(2, SwipeManager2.getPages());
        assertEquals(1.2, SwipeManager2.getSensitivity(), 1e-9);
        assertEquals(ConfigKeys.bottomRightLabel, areaHint.getText().toString());

        // enable swipe for: desktop only, then an exception app
        activity.findViewById(R.id.swipe_advanced_setting_enable_swipe_for).performClick();
        idle(10);
        AlertDialog level = (AlertDialog) ShadowDialog.getLatestDialog();
        level.findViewById(R.id.swipe_enable_swipe_for_add_exception).performClick();
        idle(1000);
        SwipePageItemSelector selector = windows(SwipePageItemSelector.class).get(0);
        // Picks the first app in the selector grid, which is APPS[0], as the exception.
        selector.<android.widget.GridView>findViewById(R.id.swipe_dialog_content).performItemClick(null, 0, 0);
        selector.findViewById(R.id.swipe_dialog_ok).performClick();
        assertEquals(List.of(APPS[0]), SwipeManager2.getItems());
        level.findViewById(R.id.swipe_enable_swipe_for_desktop_only).performClick();
        idle(10);
        // Desktop only sets the threshold to 0 and updates the hint label.
        assertEquals(0, SwipeManager2.getThreshold());
        assertEquals(ConfigKeys.desktopOnlyLabel,
                ((TextView) activity.findViewById(R.id.swipe_advanced_setting_enable_swipe_for_hint)).getText().toString());

        // trigger method: the second choice is the edge button
        activity.findViewById(R.id.swipe_advanced_setting_trigger_method).performClick();
        idle(10);
        AlertDialog trigger = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the trigger list is the edge button, which turns animation off and vibrate
        // on.
        trigger.getListView().performItemClick(null, 1, 1);
        idle(10);
        assertFalse(SwipeManager2.isAnimated());
        assertTrue(SwipeManager2.isVibrate());
        assertEquals(ConfigKeys.nonAnimatedTriggerLabel,
                ((TextView) activity.findViewById(R.id.swipe_advanced_setting_trigger_method_hint)).getText().toString());
        // The last settings sent to the service carry the edge trigger and the desktop-only
        // threshold together.
        SwipeSettings sent = lastServiceSettings();
        assertFalse(sent.isAnimated());
        assertEquals(0, sent.getThreshold());
    }
}
