/*
 * Drives the call-end screen through whole calls. CallLogProvider is registered under both the
 * call log and contacts authorities, and setUp seeds nothing. Each test adds calls and contacts,
 * then sends phone-state broadcasts for ringing, answering and hanging up. The manager answers by
 * starting CallEndActivity, and the test builds that activity from the recorded intent.
 * Bootstrap.init starts the part the way the app does. The manager's report listener is then
 * replaced so that events land in events as "id|label|value".
 */
package com.lorratec.callend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorratec.ads.AdManager;
import com.lorratec.callend.activity.CallEndActivity;
import com.lorratec.callend.core.CallEndManager;
import com.lorratec.callend.manager.ConfigHolder;
import com.lorratec.callend.manager.SdkState;
import com.lorratec.util.AndroidUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.simple.battery.saver.R;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.lorratec.boot.Bootstrap;
import com.lorratec.swipe.SwipeManager2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.LocalServer;

/** The call-end jobs: a call ends, the screen opens from the manager's intent and is used. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTest {
    private Application app;
    /** Events of the report listener: "id|label|value". */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Provider data, the CallEndManager singleton and the configuration holder are reset, so
        // each test's Bootstrap.init builds them anew.
        CallLogProvider.reset();
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, ContactsContract.AUTHORITY);
        Field instance = CallEndManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ConfigHolder.config = null;
        // The app starts the part as MyApp does: Bootstrap.init with a release config (debug off).
        Bootstrap.init(app, new Bootstrap.BootConfig.Builder("app-1", "key-1", "1", "secret-1", "channel-1")
                .setAdPlacement("p").setAdSlot("s").build());
        // The events that Bootstrap's listener hands to analytics are read here.
        CallEndManager.getInstance().setReportListener((id, label, value) -> events.add(id + "|" + label + "|" + value));
    }

    /** Each test is a new process: the swipe part's once-a-process state goes with the old one. */
    @After
    public void endProcess() {
        ReflectionHelpers.setStaticField(SwipeManager2.class, "config", null);
    }

    /**
     * Only the ringing broadcast carries a number. Idling the looper lets the receiver handle each
     * state before the next one is sent.
     */
    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rings, answers and hangs up a call from the number; returns the activity intent that followed. */
    private Intent endCall(String number) {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Returns null when no activity followed the call, as happens after the screen has been
        // disabled.
        return shadowOf(app).getNextStartedActivity();
    }

    private static CallEndActivity open(Intent intent) {
        return Robolectric.buildActivity(CallEndActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(Activity a, int id) {
        // Returns the resource id the image's drawable was created from, so the icon assertions
        // compare against R.drawable ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void finishedCallOpensScreenWithNameAndLatestTwoCalls() {
        // Calls are listed oldest to newest per number. The rows show the two latest calls of
        // 5551234: the one at 3000 with 125 shown as "2 mins" and the incoming icon, then the one
        // at 2000 with 0 as "0 mins" and the canceled icon. The call at 1000 falls outside the two
        // rows, and 5550000's call is another number's.
        CallLogProvider.contact("5551234", "Alice");
        CallLogProvider.call("5551234", 2, 30, 1000);
        CallLogProvider.call("5551234", 3, 0, 2000);
        CallLogProvider.call("5551234", 1, 125, 3000);
        CallLogProvider.call("5550000", 2, 999, 4000);
        Intent intent = endCall("5551234");
        assertEquals(CallEndActivity.class.getName(), intent.getComponent().getClassName());
        // Because the number belongs to a contact, the name Alice replaces the number, isExist is
        // true and the contact-style add icon is shown.
        assertTrue(intent.getBooleanExtra("isExist", false));

        ActivityController<CallEndActivity> controller = Robolectric.buildActivity(CallEndActivity.class, intent).setup();
        CallEndActivity a = controller.get();
        assertEquals("Alice", text(a, R.id.tvNumber));
        assertEquals("Call duration 2 mins", text(a, R.id.tvDes));
        assertEquals("channel-1", text(a, R.id.tvRocket));
        assertEquals("Alice 2 mins", text(a, R.id.tv1) + " " + text(a, R.id.tvDuration1));
        assertEquals(R.drawable.callin_icon_callend, icon(a, R.id.iv1));
        assertEquals("Alice 0 mins", text(a, R.id.tv2) + " " + text(a, R.id.tvDuration2));
        assertEquals(R.drawable.canceled_icon_callend, icon(a, R.id.iv2));
        assertEquals(View.VISIBLE, a.findViewById(R.id.line1).getVisibility());
        assertEquals(R.drawable.blacklist_btn_callend, icon(a, R.id.ivAdd));
        // Showing the screen once counts one showing in SdkState.
        assertEquals(1, SdkState.getInstance().getShowTimes());

        // A second call, from a number that is no contact, refreshes the open screen.
        CallLogProvider.call("5559876", 2, 61, 5000);
        // The new number has no contact, so isExist is false. newIntent refreshes the open screen
        // rather than building another one. With only one call from that number, 61 shows as "1
        // mins", the second row is empty and the line between the rows is hidden.
        Intent second = endCall("5559876");
        assertFalse(second.getBooleanExtra("isExist", true));
        controller.newIntent(second);
        assertEquals("5559876", text(a, R.id.tvNumber));
        assertEquals("5559876 1 mins", text(a, R.id.tv1) + " " + text(a, R.id.tvDuration1));
        assertEquals(R.drawable.callout_icon_callend, icon(a, R.id.iv1));
        assertEquals(View.GONE, a.findViewById(R.id.line1).getVisibility());
        assertEquals("", text(a, R.id.tv2) + text(a, R.id.tvDuration2));
        assertEquals(R.drawable.add_btn_callend_1, icon(a, R.id.ivAdd));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void nativeAdCallEndSdkIsLoadedIntoItsContainer() throws Exception {
        CallLogProvider.call("5551234", 1, 60, 1000);
        Intent intent = endCall("5551234");
        // The AdManager singleton is cleared, so the screen finds no configured manager and
        // reports status 1 without adding a view.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        // Before the ad configuration is loaded the placement has no zone: the failure is reported.
        CallEndActivity a = open(intent);
        await(() -> events.contains("call_end_ad|status|1"));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.rlAdContain)).getChildCount());

        // With the shipped configuration (the local server defers), as Bootstrap starts the ads.
        HttpServer server = LocalServer.start(0);
        try {
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
            }
            AndroidUtils.setServerUrl(LocalServer.baseUrl(server) + "/ad/zones");
            // Placement "ads" is the shipped configuration. The screen is opened again from the
            // same intent, and this time it reports status 0 and binds the native ad titled
            // "fb-native-1".
            AdManager.getInstance(app).init(new AdManager.Request.Builder().setAppKey("app-1").setChannel("channel-1")
                    .setTimeout(5000).setPlacement("ads").setSlot("publisher-1").setExtra(LocalServer.baseUrl(server) + "/ad/").build());
            a = open(intent);
            ViewGroup container = a.findViewById(R.id.rlAdContain);
            await(() -> events.contains("call_end_ad|status|0"));
            assertEquals(1, container.getChildCount());
            assertTrue(((TextView) container.findViewById(R.id.ad_title_text)).getText().toString().contains("fb-native-1"));
        } finally {
            server.stop(0);
            // The instance is cleared again, so later tests don't get a manager bound to the
            // stopped server.
            instance.set(null, null);
        }
    }

    @Test
    public void buttonsSendCallMessageAndAddContactIntents() {
        CallLogProvider.call("5551234", 1, 60, 1000);
        Intent intent = endCall("5551234");

        CallEndActivity a = open(intent);
        // The call button starts the CALL_BUTTON action and finishes the screen. That is why the
        // screen is opened again before each of the next buttons.
        a.findViewById(R.id.rlCall).performClick();
        assertEquals("android.intent.action.CALL_BUTTON", shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());

        a = open(intent);
        a.findViewById(R.id.rlMsg).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:5551234", sms.getAction() + " " + sms.getDataString());

        a = open(intent);
        a.findViewById(R.id.rlAdd).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("5551234", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // Each of the three taps reports its event with an empty label and a null value.
        assertTrue(events.containsAll(List.of("call_end_phone_click||null", "call_end_sms_click||null", "call_end_add_click||null")));

        // The number of a contact cannot be added again: the tap does nothing.
        CallLogProvider.contact("5551234", "Alice");
        a = open(endCall("5551234"));
        events.clear();
        a.findViewById(R.id.rlAdd).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertFalse(events.contains("call_end_add_click||null"));
    }

    @Test
    public void disableDialogAnswersSetWhetherTheScreenOpens() {
        CallLogProvider.call("5551234", 1, 60, 1000);
        CallEndActivity a = open(endCall("5551234"));
        // The more button reveals the disable row. Confirming with yes closes the dialog, switches
        // call-end off and stops the next call from opening a screen.
        a.findViewById(R.id.ivMore).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlDisable).getVisibility());
        a.findViewById(R.id.rlDisable).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SdkState.getInstance().isUsingCallEnd());
        assertNull(endCall("5551234"));

        // The same activity is still open, so it is reused. Answering no switches call-end back
        // on, and the next call opens the screen again.
        a.findViewById(R.id.ivMore).performClick();
        a.findViewById(R.id.rlDisable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertTrue(SdkState.getInstance().isUsingCallEnd());
        assertEquals(CallEndActivity.class.getName(), endCall("5551234").getComponent().getClassName());
    }

    @Test
    public void screenClosesItselfAfterConfiguredSeconds() {
        // A configured five seconds means the screen is still open after 4900 ms of looper time.
        // The further 100 ms reaches exactly 5000 ms, and the screen finishes.
        ConfigHolder.config = new ConfigHolder.Config(5);
        CallLogProvider.call("5551234", 1, 60, 1000);
        CallEndActivity a = open(endCall("5551234"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(a.isFinishing());
    }
}
