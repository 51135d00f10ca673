package com.lorratec.lock.model;

/**
 * The lock part's hidden strings: ad slots, preference keys and event names. The values are
 * placeholders (each constant's own name); names that stand for one key share one value.
 */
public class LockStrings {

    // ad slots: the pre-load and the page's own load of one slot share its value
    public static final String lockAdKey = "lockAdKey";
    public static final String notiAdKey = "notiAdKey";
    public static final String cleanAdKey = "cleanAdKey";
    public static final String cleanAdSlot = cleanAdKey;
    public static final String lockStringCleanAd = cleanAdKey;
    public static final String wifiAdKey = "wifiAdKey";
    public static final String wifiAdId = wifiAdKey;
    public static final String topBannerKey = "topBannerKey";
    public static final String middleBannerKey = "middleBannerKey";
    public static final String inlineBannerKey = "inlineBannerKey";
    public static final String bottomBannerKey = "bottomBannerKey";

    // preference keys
    public static final String wifiNameKey = "wifiNameKey";
    public static final String lastWifiSsidKey = wifiNameKey;

    // events: the style 2/3 clean pages log the same events as the style 1 page
    public static final String statusEvent = "statusEvent";
    public static final String unlockEvent = "unlockEvent";
    public static final String monitorStatusEvent = "monitorStatusEvent";
    public static final String adShowEvent = "adShowEvent";
    public static final String lockAdShowEvent = "lockAdShowEvent";
    public static final String lockDurationEvent = "lockDurationEvent";
    public static final String cleanShowEvent = "cleanShowEvent";
    public static final String lockStringCleanShow = cleanShowEvent;
    public static final String cleanStatusEvent = "cleanStatusEvent";
    public static final String lockStringLockStatus = cleanStatusEvent;
    public static final String firstInstallCleanEvent = "firstInstallCleanEvent";
    public static final String lockStringFirstInstall = firstInstallCleanEvent;
    public static final String cleanAdLoadedEvent = "cleanAdLoadedEvent";
    public static final String lockStringAdLoaded = cleanAdLoadedEvent;
    public static final String cleanAdStatusEvent = "cleanAdStatusEvent";
    public static final String cleanNoNetworkEvent = "cleanNoNetworkEvent";
    public static final String cleanMemorySkipEvent = "cleanMemorySkipEvent";
    public static final String cleanIntervalSkipEvent = "cleanIntervalSkipEvent";
    public static final String cleanLimitSkipEvent = "cleanLimitSkipEvent";
    public static final String wifiAdEvent = "wifiAdEvent";
    public static final String wifiShowEvent = "wifiShowEvent";
}
