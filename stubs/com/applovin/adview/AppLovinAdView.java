// Stand-in for AppLovin's AppLovinAdView (outside code not served by a registry): a banner view that loadNextAd fills with a placeholder box, reporting received and displayed on the main looper.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAd ad;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
        setOnClickListener(v -> {
            if (clickListener != null && ad != null)
                clickListener.adClicked(ad);
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    /** The banner takes no unit id, so every load is filled. */
    public void loadNextAd() {
        // Unlike the AppLovin SDK, which fetches the banner over the network and can report
        // failedToReceiveAd, this stub builds a local placeholder sized from AppLovinAdSize and
        // never calls failedToReceiveAd or adHidden.
        handler.post(() -> {
            removeAllViews();
            ad = new AppLovinAd() {
            };
            float density = getResources().getDisplayMetrics().density;
            TextView creative = new TextView(getContext());
            creative.setText("Ad");
            creative.setGravity(Gravity.CENTER);
            creative.setTextColor(Color.WHITE);
            creative.setBackgroundColor(0xFFE65100);
            addView(creative, new LayoutParams(Math.round(size.getWidth() * density),
                    Math.round(size.getHeight() * density), Gravity.CENTER));
            if (loadListener != null)
                loadListener.adReceived(ad);
            if (displayListener != null)
                displayListener.adDisplayed(ad);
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
        ad = null;
    }
}
