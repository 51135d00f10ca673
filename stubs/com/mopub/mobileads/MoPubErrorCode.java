// Stand-in for MoPub's MoPubErrorCode (outside code not served by a registry): why a banner or interstitial got no ad.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
