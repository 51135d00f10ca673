// Stand-in for MoPub's MoPubView (outside code not served by a registry): a banner view that a load fills with a placeholder box, reporting to its BannerAdListener on the main looper.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerAdListener listener;
    private boolean testing;

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null && getChildCount() > 0)
                listener.onBannerClicked(this);
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    /** A unit id that is missing or starts with "nofill" gets no ad. */
    public void loadAd() {
        final String unitId = adUnitId;
        handler.post(() -> {
            removeAllViews();
            if (unitId == null || unitId.startsWith("nofill")) {
                if (listener != null)
                    listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
                return;
            }
            TextView creative = new TextView(getContext());
            creative.setText(testing ? "Test Ad" : "Ad");
            creative.setGravity(Gravity.CENTER);
            creative.setTextColor(Color.WHITE);
            creative.setBackgroundColor(0xFF2E7D32);
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.round(50 * getResources().getDisplayMetrics().density)));
            if (listener != null)
                listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
