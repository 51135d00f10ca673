// Stand-in for Facebook Audience Network's RewardedVideoAdListener (outside code not served by a registry): AdListener plus the end and close of the video.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
