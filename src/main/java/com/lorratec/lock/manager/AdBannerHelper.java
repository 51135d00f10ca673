package com.lorratec.lock.manager;

import android.content.Context;

import com.lorratec.ads.AdManager;
import com.lorratec.lock.core.App;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.NetworkUtils;
import com.lorratec.lock.system.RefreshGate;

/**
 * Fetches the lock part's banner slots ahead of their showing (on screen on and on unlock), so
 * each one is at hand when its place comes up.
 */
public class AdBannerHelper {

    private static void load(String slot) {
        if (!NetworkUtils.isNetworkAvailable() || !RefreshGate.needsRefresh()) {
            return;
        }
        Context context = App.getContext();
        int width = DeviceUtils.getScreenWidthDp() < 324 ? 320 : 324;
        AdManager.getInstance(context).loadAd(context,
                new AdManager.AdRequest2.AdRequestBuilder(context, slot).setSize(width, 50).build(), null);
    }

    public static void showTopBanner() {
        load(LockStrings.topBannerKey);
    }

    public static void showMiddleBanner() {
        load(LockStrings.middleBannerKey);
    }

    public static void showInlineBanner() {
        load(LockStrings.inlineBannerKey);
    }

    public static void showBottomBanner() {
        load(LockStrings.bottomBannerKey);
    }
}
