// Stand-in for AdCel's MediaLayout (outside code not served by a registry): the box a NativeAdView plays a video ad in.
package co.adcel.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaLayout extends FrameLayout {
    public MediaLayout(Context context) {
        super(context);
    }
}
