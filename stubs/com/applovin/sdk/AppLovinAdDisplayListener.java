// Stand-in for AppLovin's AppLovinAdDisplayListener (outside code not served by a registry): an ad shown or hidden.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
