// Stand-in for Appnext's AppnextAd (outside code not served by a registry): one native placeholder ad whose texts, package and image URLs are made from the placement id.
package com.appnext.appnextsdk.API;

import android.net.Uri;

import java.util.Locale;

public class AppnextAd {
    private final String creativeId;
    private final String packageName;

    AppnextAd(String placementId, int number) {
        creativeId = placementId + " #" + number;
        packageName = "placeholder." + placementId.replaceAll("\\W", "_").toLowerCase(Locale.ROOT) + ".app" + number;
    }

    private String url(String name) {
        return "https://ads.invalid/appnext/" + Uri.encode(creativeId) + "/" + name + ".png";
    }

    public String getAdTitle() {
        return "Ad " + creativeId;
    }

    public String getAdDescription() {
        return "Placeholder ad for " + creativeId;
    }

    public String getButtonText() {
        return "Install";
    }

    public String getAdPackage() {
        return packageName;
    }

    public String getImageURL() {
        return url("icon");
    }

    public String getImageURLWide() {
        return url("wide");
    }

    /** Served in the user's country. */
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** A placeholder was not bid for. */
    public float getECPM() {
        return 0f;
    }

    /** The placeholder carries no store rating. */
    public String getStoreRating() {
        return null;
    }
}
