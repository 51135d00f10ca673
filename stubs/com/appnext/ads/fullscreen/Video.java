// Stand-in for Appnext's Video (outside code not served by a registry): a full-screen placeholder video that, on show, also reports that it played to its end.
package com.appnext.ads.fullscreen;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public abstract class Video extends Ad {
    private OnVideoEnded onVideoEnded;

    protected Video(String placementId) {
        super(placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void onPlayed() {
        handler.post(() -> {
            if (onVideoEnded != null)
                onVideoEnded.videoEnded();
        });
    }
}
