package com.fast.charge.pro.constants;

/**
 * Holds app-wide constant values used as feature keys, package names and text metrics.
 */
public class AppConfig {
    public static final String[] featureKeys = new String[]{
            "guide_click_lockclean_show",
            "show_sdk_ad_after_delay_time"
    };
    public static String facebookPackage = "com.facebook.katana";
    public static String playStorePackage = "com.android.vending";
    public static float textSizeSp = 14.4f;
    public static float lineSpacing = 1.8f;
}
