/*
 * Runs the ad jobs through AdManager as the app calls them, against a local ad server that is
 * started fresh for each test. start() resets the AdManager singleton and initialises it with a
 * named configuration module. It then waits until the served zones for the placement have arrived.
 * A test then calls load or show with a request. Two channels are recorded: the Request listener's
 * events go into reported as "id|placement|ad", and the load listener's callbacks go into events.
 * await() polls these lists while running the main looper, because network work and callbacks
 * finish asynchronously.
 */
package com.lorratec.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorratec.ad.activity.ShowAsActivity;
import com.lorratec.ad.displayio.AdInterstitialDisplayIoActivity;
import com.lorratec.ad.helper.AdConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lorratec.util.AndroidUtils;
import com.simple.battery.saver.R;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AdServer;
import server.LocalServer;

/** The ad jobs through AdManager as the app calls it, against the SDK stand-ins and the local ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Each test gets a new server on a free port, which tearDown stops. reported is a synchronized
     * list so that appends made on other threads and reads made by the test don't race.
     */
    private HttpServer server;
    private Application app;
    private Activity activity;
    private FrameLayout container;
    /** Events of the Request's listener: "id|placement|ad". */
    private final List<String> reported = Collections.synchronizedList(new ArrayList<>());
    /** Events of the load's listener. */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port. AdServer.clear empties the server's record of
        // requests, images, tracking and impressions, so counts such as the single "creatives"
        // request cover only this test.
        server = LocalServer.start(0);
        AdServer.clear();
        app = RuntimeEnvironment.getApplication();
        // ImageLoader is a process-wide singleton, so it is initialised only when no earlier test
        // has done it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
        // The FrameLayout is the activity's content view and the container that native ads are
        // bound into. The tests check its child count.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Starts AdManager as Bootstrap does, its ad configuration being the module given, and waits until
     * the configuration served for it (stubs/server/data/ad_zones.json) has replaced the shipped one.
     */
    private AdManager start(String module, String placement) throws Exception {
        // The static instance field is nulled through reflection so that getInstance builds a new
        // manager for this test's configuration instead of returning one left by an earlier test.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The zones URL is set before getInstance and init, so the configuration request goes to
        // this test's server.
        AndroidUtils.setServerUrl(LocalServer.baseUrl(server) + "/ad/zones");
        AdManager manager = AdManager.getInstance(app);
        // The ad server's base URL is passed as the extra, and the module name as the placement.
        // Both onEvent forms write the same "id|x|y" shape. For the three-string form the label
        // takes the middle place.
        manager.init(new AdManager.Request.Builder().setAppKey("app-1").setChannel("channel-1").setTimeout(5000)
                .setPlacement(module).setSlot("publisher-1").setExtra(LocalServer.baseUrl(server) + "/ad/")
                .setListener(new AdManager.Listener() {
                    @Override
                    public void onEvent(String id, String label, String value) {
                        reported.add(id + "|" + label + "|" + value);
                    }

                    @Override
                    public void onEvent(String id, Map<String, Object> params) {
                        // Manager-level events carry no ad, so their entry ends in "null".
                        // Adapter-level events carry the adapter name, such as
                        // "admob.interstitial".
                        reported.add(id + "|" + params.get(AdConfig.KEY_PLACEMENT) + "|" + params.get(AdConfig.KEY_AD));
                    }
                }).build());
        // The configuration is refreshed a second after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Zones are read here, after the one-second refresh, so a placement found now comes from
        // the served configuration.
        await(() -> manager.getZones().getZone(placement) != null);
        return manager;
    }

    private AdListener2<Ad2> listener() {
        return new AdListener2<Ad2>() {
            @Override
            public void onAdLoaded(Ad2 ad) {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(Ad2 ad, int code, String message, Object data) {
                events.add("failed " + code);
            }

            @Override
            public void onAdOpened(Ad2 ad) {
                events.add("opened");
            }

            @Override
            public void onAdClosed(Ad2 ad) {
                events.add("closed");
            }

            @Override
            public void onAdClicked(Ad2 ad) {
                events.add("clicked");
            }

            @Override
            public void onAdImpression(Ad2 ad) {
                events.add("impression");
            }
        };
    }

    /**
     * The container may be null: show() with no container lets the ad open its own screen. The
     * size is 320 by 250, and view binder 1 is the layout whose title and body views the tests
     * read.
     */
    private AdManager.AdRequest2 request(String placement, ViewGroup into) {
        return new AdManager.AdRequest2.AdRequestBuilder(activity, placement).setSize(320, 250)
                .setContainer(into).setViewBinder(AdManager.getLayoutConfig(activity, 1)).build();
    }

    /**
     * Polls for up to ten seconds. Each round runs the main looper so posted callbacks fire, then
     * sleeps 10 ms so the server and loader threads can progress. The condition is checked once
     * more after the loop, so a result that arrives at the deadline still passes. Otherwise the
     * test fails with "timed out".
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String text(ViewGroup root, int id) {
        // If the id is missing, findViewById returns null and this throws NullPointerException. If
        // the view is not a TextView, the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void waterfallFallsThroughNoFillToNextTierAndBindsNative() throws Exception {
        // In "ads-waterfall" the facebook.native tier has no fill. It is reported as failed with
        // its adapter name, and the next tier fills. The bound title contains "fb-2", and the
        // manager reports loaded with no ad.
        start("ads-waterfall", "native")
                .load(activity, request("native", container), listener());
        await(() -> events.contains("loaded"));

        assertEquals(1, container.getChildCount());
        assertTrue(text(container, R.id.ad_title_text).contains("fb-2"));
        assertTrue(reported.contains(AdConfig.EVENT_FAILED + "|native|facebook.native"));
        assertTrue(reported.contains(AdConfig.EVENT_LOADED + "|native|null"));
    }

    @Test
    public void waterfallOfNoFillsAndPlacementWithoutZoneFail() throws Exception {
        // Both loads share one listener. The "native" placement fails because every tier has no
        // fill, and "unknown" fails because it has no zone. Both report code 10, so the order of
        // the two entries doesn't matter. Neither load adds a view to the container.
        AdManager manager = start("ads-nofill", "native");
        manager.load(activity, request("native", container), listener());
        manager.load(activity, request("unknown", container), listener());
        await(() -> events.size() == 2);

        assertEquals(Arrays.asList("failed 10", "failed 10"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialIsLoadedAndShown() throws Exception {
        // The request has no container, so show loads and displays the interstitial itself.
        // "loaded" comes first, and "opened" comes before "closed".
        start("ads-interstitial", "int")
                .show(activity, request("int", null), listener());
        await(() -> events.contains("closed"));

        assertEquals("loaded", events.get(0));
        assertTrue(events.indexOf("opened") < events.indexOf("closed"));
    }

    @Test
    public void everyEventReachesTheRequestListener() throws Exception {
        // With a null load listener the Request listener still receives every event. Each id is
        // reported twice: once by the manager, with no ad, and once by the admob.interstitial
        // adapter.
        start("ads-interstitial", "int")
                .show(activity, request("int", null), null);
        await(() -> reported.contains(AdConfig.EVENT_CLOSED + "|int|null"));

        for (String id : new String[] {AdConfig.EVENT_START, AdConfig.EVENT_LOADED, AdConfig.EVENT_OPENED, AdConfig.EVENT_CLOSED}) {
            assertTrue(id, reported.contains(id + "|int|null"));
            assertTrue(id, reported.contains(id + "|int|admob.interstitial"));
        }
        // Nobody tapped the ad, so no click is reported.
        assertFalse(reported.contains(AdConfig.EVENT_CLICKED + "|int|admob.interstitial"));
    }

    @Test
    public void ownServerNativeIsFetchedCachedAndShown() throws Exception {
        // The first load fetches creatives from the ad server and binds creative 1. The cover,
        // icon and tracking requests finish after "loaded", so they are awaited separately.
        AdManager manager = start("ads-own", "own");
        manager.load(activity, request("own", container), listener());
        await(() -> events.contains("loaded"));
        assertEquals("Title 1", text(container, R.id.ad_title_text));
        assertEquals("Body text of creative 1", text(container, R.id.ad_body_text));
        // Its cover, icon and tracking link are URLs on the ad server, which serves them.
        await(() -> AdServer.images().containsAll(Arrays.asList("images/cover1.png", "images/icon1.png")) && AdServer.tracking().contains("creative=1"));

        // events is cleared so that the next await waits for the second "loaded" rather than
        // finding the first. The second load binds creative 2, but "creatives" was requested only
        // once, so it came from the cached response.
        events.clear();
        manager.load(activity, request("own", container), listener());
        await(() -> events.contains("loaded"));
        assertEquals("Title 2", text(container, R.id.ad_title_text));
        assertEquals(1, Collections.frequency(AdServer.requests(), "creatives"));
    }

    @Test
    public void feedInterstitialOpensItsScreenAndReportsImpressionAndClick() throws Exception {
        // Showing a feed interstitial starts AdInterstitialDisplayIoActivity. Robolectric only
        // records the started intent, so the test builds the screen from it. Setting up the screen
        // reports the impression and fetches the creative's image.
        start("ads-feed", "feed")
                .show(activity, request("feed", null), listener());
        await(() -> events.contains("opened"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdInterstitialDisplayIoActivity.class.getName(), intent.getComponent().getClassName());
        AdInterstitialDisplayIoActivity screen = Robolectric.buildActivity(AdInterstitialDisplayIoActivity.class, intent).setup().get();
        await(() -> events.contains("impression") && AdServer.impressions().contains("feed-creative-1") && AdServer.images().contains("images/feed1.png"));

        // A tap on the view with id android.R.id.primary reports the click and starts an activity
        // whose data is the creative's link.
        screen.findViewById(android.R.id.primary).performClick();
        await(() -> events.contains("clicked"));
        assertEquals("https://example.com/feed1", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativeAdWithoutContainerIsHostedByShowAsActivity() throws Exception {
        // Without a container, show starts ShowAsActivity, which hosts the native ad in its
        // ad_container. The title is passed as the assertion message, so a failure shows the
        // actual text.
        start("ads-native", "native")
                .show(activity, request("native", null), listener());
        await(() -> events.contains("loaded"));

        Intent intent = shadowOf(app).getNextStartedActivity();
        ShowAsActivity screen = Robolectric.buildActivity(ShowAsActivity.class, intent).setup().get();
        ViewGroup hosted = screen.findViewById(R.id.ad_container);
        assertNotNull(hosted);
        assertTrue(text(hosted, R.id.ad_title_text), text(hosted, R.id.ad_title_text).contains("fb-3"));
    }
}
