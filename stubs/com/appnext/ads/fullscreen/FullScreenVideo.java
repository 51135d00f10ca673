// Stand-in for Appnext's FullScreenVideo (outside code not served by a registry): the full-screen placeholder Video.
package com.appnext.ads.fullscreen;

import android.content.Context;

public class FullScreenVideo extends Video {
    public FullScreenVideo(Context context, String placementId) {
        super(placementId);
    }
}
