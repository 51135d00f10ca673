// Stand-in for MoPub's BaseNativeAd (outside code not served by a registry): the placeholder assets of one native ad, made from the unit id for the assets asked for.
package com.mopub.nativeads;

import android.net.Uri;
import android.view.View;

import java.util.EnumSet;

public class BaseNativeAd {
    final String title;
    final String text;
    final String callToAction;
    final String mainImageUrl;
    final String iconImageUrl;

    BaseNativeAd(String adUnitId, EnumSet<RequestParameters.NativeAdAsset> assets) {
        String url = "https://ads.invalid/mopub/" + Uri.encode(adUnitId) + "/";
        title = assets.contains(RequestParameters.NativeAdAsset.TITLE) ? "Ad " + adUnitId : null;
        text = assets.contains(RequestParameters.NativeAdAsset.TEXT) ? "Placeholder ad for " + adUnitId : null;
        callToAction = assets.contains(RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT) ? "Learn More" : null;
        mainImageUrl = assets.contains(RequestParameters.NativeAdAsset.MAIN_IMAGE) ? url + "main.png" : null;
        iconImageUrl = assets.contains(RequestParameters.NativeAdAsset.ICON_IMAGE) ? url + "icon.png" : null;
    }

    /** Impression and click tracking go to MoPub's servers, which the stand-in has none of. */
    public void prepare(View view) {
    }
}
