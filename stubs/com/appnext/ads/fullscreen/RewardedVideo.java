// Stand-in for Appnext's RewardedVideo (outside code not served by a registry): the rewarded placeholder Video.
package com.appnext.ads.fullscreen;

import android.content.Context;

public class RewardedVideo extends Video {
    public RewardedVideo(Context context, String placementId) {
        super(placementId);
    }
}
