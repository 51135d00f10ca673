// Stand-in for AppLovin's AppLovinAdClickListener (outside code not served by a registry): a tap on an ad.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
