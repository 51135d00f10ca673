package com.lorratec.ad.facebook;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.lorratec.ad.helper.AdHelper;
import com.lorratec.ad.helper.AdValidator;
import com.lorratec.ad.model.AdInfo;

/** Facebook helpers of the adapters: a loaded ad's info for reports, and whether the app is there. */
public class FacebookAdUtils {
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /** The title, text and image addresses of a loaded native ad; null for no ad. */
    public static AdInfo fromNative(NativeAd ad) {
        if (ad == null) {
            return null;
        }
        AdInfo info = AdHelper.createRequest();
        info.setTitle(ad.getAdTitle());
        info.setSummary(ad.getAdSubtitle());
        info.setIcon(ad.getAdIcon() != null ? ad.getAdIcon().getUrl() : null);
        info.setImage(ad.getAdCoverImage() != null ? ad.getAdCoverImage().getUrl() : null);
        return info;
    }

    public static boolean isFacebookInstalled(Context context) {
        return AdValidator.isInstalled(context, FACEBOOK_PACKAGE);
    }
}
