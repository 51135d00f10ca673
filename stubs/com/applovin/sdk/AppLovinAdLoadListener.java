// Stand-in for AppLovin's AppLovinAdLoadListener (outside code not served by a registry): the result of an ad load.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
