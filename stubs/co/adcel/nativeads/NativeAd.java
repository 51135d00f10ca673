// Stand-in for AdCel's nativeads.NativeAd (outside code not served by a registry): one native placeholder ad whose texts and image URLs are made from the app key.
package co.adcel.nativeads;

import android.net.Uri;

public class NativeAd {
    private final String creativeId;
    private final boolean video;

    public NativeAd(String creativeId, boolean video) {
        this.creativeId = creativeId;
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    public String getTitle() {
        return "Ad " + creativeId;
    }

    public String getDescriptionText() {
        return "Placeholder ad for " + creativeId;
    }

    public String getCtaText() {
        return "Install";
    }

    public String getImageUrl() {
        return "https://ads.invalid/adcel/" + Uri.encode(creativeId) + "/image.png";
    }

    public String getIconUrl() {
        return "https://ads.invalid/adcel/" + Uri.encode(creativeId) + "/icon.png";
    }

    /** The placeholder carries no rating. */
    public float getStarRaiting() {
        return 0f;
    }
}
