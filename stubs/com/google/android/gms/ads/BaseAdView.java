// Stand-in for Google Mobile Ads' BaseAdView (outside code not served by a registry): a banner view that a load fills with a placeholder box, reporting to its AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdSize adSize = AdSize.SMART_BANNER;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
        // A tap on a shown creative opens the ad and leaves the app.
        setOnClickListener(v -> {
            if (adListener != null && getChildCount() > 0) {
                adListener.onAdOpened();
                adListener.onAdLeftApplication();
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A unit id that is missing or starts with "nofill" gets no ad. */
    public void loadAd(final AdRequest request) {
        final String unitId = adUnitId;
        handler.post(() -> {
            removeAllViews();
            if (unitId == null || unitId.startsWith("nofill")) {
                if (adListener != null)
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView creative = new TextView(getContext());
            creative.setText(request.testDevices.isEmpty() ? "Ad" : "Test Ad");
            creative.setGravity(Gravity.CENTER);
            creative.setTextColor(Color.WHITE);
            creative.setBackgroundColor(0xFF1A73E8);
            addView(creative, new LayoutParams(
                    adSize.width > 0 ? Math.round(adSize.width * density) : LayoutParams.MATCH_PARENT,
                    Math.round((adSize.height > 0 ? adSize.height : 50) * density)));
            if (adListener != null)
                adListener.onAdLoaded();
        });
    }

    /** The stand-in has no refresh timer to stop. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
