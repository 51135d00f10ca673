/*
 * Holds string constants that other code refers to by field name instead of by literal. Every
 * field is public, static and not final, so any class can read it or assign it a new value at run
 * time. Each one starts out holding its own name as its value, so no two fields start out equal.
 */
package com.fast.charge.pro.model;

/**
 * The app's hidden strings: ad slot ids, event names, preference keys and permission names. Their
 * plain values are not known; each holds a distinct placeholder, its own name.
 */
public class EncodedStrings {
    /**
     * The AD_ and EVENT_ fields come first, and the numbered encodedString fields follow. All of
     * them have the same form, and only their starting values differ.
     */
    public static String AD_INTERSTITIAL_EXIT = "AD_INTERSTITIAL_EXIT";
    public static String AD_NATIVE_POWER_CONNECT = "AD_NATIVE_POWER_CONNECT";
    public static String AD_NATIVE_RESULT = "AD_NATIVE_RESULT";
    public static String EVENT_FAST_CHARGE_CLICK = "EVENT_FAST_CHARGE_CLICK";
    public static String EVENT_FAST_CHARGE_MODE_CLICK = "EVENT_FAST_CHARGE_MODE_CLICK";
    public static String EVENT_FAST_RESTORE_START = "EVENT_FAST_RESTORE_START";
    public static String EVENT_OPTIMIZE_CLICK = "EVENT_OPTIMIZE_CLICK";
    public static String EVENT_POWER_CONNECT_SHOW = "EVENT_POWER_CONNECT_SHOW";
    /**
     * Code that compares against these fields at run time sees whatever value was last assigned to
     * the field, not necessarily the starting value shown here.
     */
    public static String encodedString03 = "encodedString03";
    public static String encodedString04 = "encodedString04";
    public static String encodedString05 = "encodedString05";
    public static String encodedString06 = "encodedString06";
    public static String encodedString07 = "encodedString07";
    public static String encodedString08 = "encodedString08";
    public static String encodedString09 = "encodedString09";
    public static String encodedString10 = "encodedString10";
    public static String encodedString18 = "encodedString18";
    public static String encodedString19 = "encodedString19";
    public static String encodedString20 = "encodedString20";
    public static String encodedString29 = "encodedString29";
    public static String encodedString30 = "encodedString30";
    public static String encodedString34 = "encodedString34";
    public static String encodedString35 = "encodedString35";
    public static String encodedString37 = "encodedString37";
    public static String encodedString42 = "encodedString42";
    public static String encodedString43 = "encodedString43";
    public static String encodedString44 = "encodedString44";
    public static String encodedString45 = "encodedString45";
    public static String encodedString46 = "encodedString46";
    public static String encodedString72 = "encodedString72";
    public static String encodedString73 = "encodedString73";
}
