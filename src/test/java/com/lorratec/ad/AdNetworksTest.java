/*
 * Tests single ad adapters under Robolectric by calling their load methods directly, without
 * AdManager. Each load gets a parameter map built from a JSON profile entry and a listener from
 * recorder() that appends one string per callback to the shared events list. idle() then runs the
 * main looper so queued callbacks fire, and it returns and clears what they recorded, so each
 * assertion sees only the events since the previous idle(). Shows are checked the same way, after
 * a load has been idled and reported "loaded".
 */
package com.lorratec.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorratec.ad.adcel.BannerAd;
import com.lorratec.ad.adcel.InterstitialAd2;
import com.lorratec.ad.appnext.AppnextNativeListAd;
import com.lorratec.ad.appnext.AppnextVideoAd;
import com.lorratec.ad.facebook.FacebookNativeAdsLoader;
import com.lorratec.ad.facebook.FacebookRewardedVideoAd;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.model.ProfileRecord;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.NativeListAd;

import co.adcel.init.AdCel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Single networks' adapters as the ad waterfall loads them, against the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up activity
     * and an empty events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    /**
     * Wraps a JSON profile entry in the parameter map that the adapters read, through
     * AdHelper.setAdItem. "{}" gives an entry with no fields. A string that is not valid JSON
     * makes the JSONObject constructor throw, which fails the test.
     */
    private Map<String, Object> entry(String json) throws Exception {
        ProfileRecord record = new ProfileRecord();
        record.a(new JSONObject(json));
        Map<String, Object> params = new HashMap<>();
        AdHelper.setAdItem(params, record);
        return params;
    }

    /**
     * The failure string carries the code, so the assertions can tell "failed 8" from other
     * failures. The raw AdListener2 type is why each ad parameter is a plain Object.
     */
    private AdListener2 recorder() {
        return new AdListener2() {
            @Override
            public void onAdLoaded(Object ad) {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(Object ad, int code, String message, Object data) {
                events.add("failed " + code);
            }

            @Override
            public void onAdError(Object ad, AdError2 error) {
                events.add("error");
            }

            @Override
            public void onAdReward(Object ad) {
                events.add("reward");
            }
        };
    }

    /**
     * The events are copied before they are cleared, because returning the live list would hand
     * the caller an empty list.
     */
    private List<String> idle() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> seen = new ArrayList<>(events);
        events.clear();
        return seen;
    }

    @Test
    public void adCelBannerAndInterstitialReportLoadedOnlyWhenTheZoneHasAnAd() throws Exception {
        // Only the key changes between the two halves. After initialising with "nofill-key", both
        // the banner and the interstitial report failure code 8. After "key-1", both report
        // loaded. Each load is idled and checked on its own, so one format's event is never
        // counted for the other.
        AdCel.initializeSDK(activity, "nofill-key", null);
        new BannerAd().load(activity, entry("{}"), recorder());
        assertEquals(Arrays.asList("failed 8"), idle());
        new InterstitialAd2().load(activity, entry("{}"), recorder());
        assertEquals(Arrays.asList("failed 8"), idle());

        AdCel.initializeSDK(activity, "key-1", null);
        new BannerAd().load(activity, entry("{}"), recorder());
        assertEquals(Arrays.asList("loaded"), idle());
        new InterstitialAd2().load(activity, entry("{}"), recorder());
        assertEquals(Arrays.asList("loaded"), idle());
    }

    @Test
    public void videosWatchedToTheirEndReward() throws Exception {
        FacebookRewardedVideoAd facebook = new FacebookRewardedVideoAd();
        facebook.load(activity, entry("{\"unitId\":\"rv-1\"}"), recorder());
        AppnextVideoAd appnext = new AppnextVideoAd();
        appnext.load(activity, entry("{\"unitId\":\"video-1\"}"), recorder());
        // Both loads run before one idle, so the two "loaded" strings arrive together and don't
        // say which adapter sent which.
        assertEquals(Arrays.asList("loaded", "loaded"), idle());

        // Each show is called only after its load was reported. One "reward" per video shows that
        // each rewards once when played to its end.
        facebook.show();
        appnext.show();
        assertEquals(Arrays.asList("reward", "reward"), idle());
    }

    @Test
    public void listAdsHandTheirLoadedAdsToTheCaller() throws Exception {
        // Both list adapters get the same entry asking for adCount 2. Each must report "loaded"
        // exactly once and then return exactly two ads from getAds.
        for (NativeListAd list : new NativeListAd[] {new AppnextNativeListAd(), new FacebookNativeAdsLoader()}) {
            list.load(activity, entry("{\"unitId\":\"list-1\",\"adCount\":2}"), recorder());
            assertEquals(Arrays.asList("loaded"), idle());
            assertEquals(2, list.getAds().size());
        }
    }
}
