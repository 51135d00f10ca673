// Stand-in for MoPub's NativeErrorCode (outside code not served by a registry): why a native request got no ad.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
