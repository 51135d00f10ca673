// Stand-in for Facebook Audience Network's NativeAd (outside code not served by a registry): loads placeholder texts and image URLs made from the placement id, reporting on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    // Names the creative in its texts and URLs; ads of one NativeAdsManager differ by number.
    private final String creativeId;
    private AdListener adListener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this(placementId, placementId);
    }

    NativeAd(String placementId, String creativeId) {
        this.placementId = placementId;
        this.creativeId = creativeId;
    }

    static boolean isNoFill(String placementId) {
        return placementId == null || placementId.startsWith("nofill");
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A placement id that is missing or starts with "nofill" gets no ad. */
    public void loadAd() {
        handler.post(() -> {
            loaded = !isNoFill(placementId);
            if (adListener == null)
                return;
            if (loaded)
                adListener.onAdLoaded(this);
            else
                adListener.onError(this, AdError.NO_FILL);
        });
    }

    void markLoaded() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    /** Taps on the given views report clicks; the impression is logged once the ad is registered. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews)
            clickable.setOnClickListener(v -> {
                if (adListener != null)
                    adListener.onAdClicked(this);
            });
        handler.post(() -> {
            if (adListener != null)
                adListener.onLoggingImpression(this);
        });
    }

    private String text(String prefix) {
        return loaded ? prefix + creativeId : null;
    }

    private Image image(String name) {
        return loaded ? new Image("https://ads.invalid/facebook/" + Uri.encode(creativeId) + "/" + name + ".png") : null;
    }

    public String getAdTitle() {
        return text("Ad ");
    }

    public String getAdSubtitle() {
        return text("Placeholder ad for ");
    }

    public String getAdSocialContext() {
        return loaded ? "Sponsored" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public Image getAdCoverImage() {
        return image("cover");
    }

    public Image getAdIcon() {
        return image("icon");
    }

    /** The placeholder creative carries no rating. */
    public Rating getAdStarRating() {
        return null;
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Rating {
        private final double value;

        Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
