// Stand-in for AdCel's NativeAdView (outside code not served by a registry): wraps a native ad's layout; a video ad shows as a placeholder box in its MediaLayout.
package co.adcel.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    private MediaLayout mediaLayout;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setMediaLayout(MediaLayout mediaLayout) {
        this.mediaLayout = mediaLayout;
    }

    public void setNativeAd(NativeAd ad) {
        if (mediaLayout == null || !ad.isVideo())
            return;
        mediaLayout.removeAllViews();
        TextView video = new TextView(getContext());
        video.setText("Ad");
        video.setGravity(Gravity.CENTER);
        video.setTextColor(Color.WHITE);
        video.setBackgroundColor(0xFF6A1B9A);
        mediaLayout.addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
