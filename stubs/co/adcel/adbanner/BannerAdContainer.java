// Stand-in for AdCel's BannerAdContainer (outside code not served by a registry): a banner view that loadNextAd fills with a placeholder box, reporting to its BannerListener on the main looper.
package co.adcel.adbanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.adcel.init.AdCel;

public class BannerAdContainer extends FrameLayout {
    private static final String ZONE = "banner";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerListener listener;

    public BannerAdContainer(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    /** Filled when AdCel.isAvailableAd("banner"). */
    public void loadNextAd() {
        handler.post(() -> {
            removeAllViews();
            if (!AdCel.isAvailableAd(ZONE)) {
                if (listener != null)
                    listener.onBannerLoadFailed();
                return;
            }
            TextView creative = new TextView(getContext());
            creative.setText("Ad");
            creative.setGravity(Gravity.CENTER);
            creative.setTextColor(Color.WHITE);
            creative.setBackgroundColor(0xFF6A1B9A);
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.round(50 * getResources().getDisplayMetrics().density)));
            if (listener != null)
                listener.onBannerLoadSuccess(ZONE);
        });
    }

    public void pause() {
        handler.post(() -> {
            if (listener != null)
                listener.onBannerPaused();
        });
    }

    public void resume() {
        handler.post(() -> {
            if (listener != null)
                listener.onBannerResumed();
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
