// Stand-in for Facebook Audience Network's MediaView (outside code not served by a registry): shows a native ad's media as a placeholder box.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        TextView media = new TextView(getContext());
        media.setText("Ad");
        media.setGravity(Gravity.CENTER);
        media.setTextColor(Color.WHITE);
        media.setBackgroundColor(0xFF4267B2);
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
