package com.lorratec.callend.util;

/**
 * Values shared by the call-end part: the channel label shown on the screen and the keys of its
 * stored state.
 */
public class Constants {

    /** Set by CallEndManager.setChannel; shown as the label on the call-end screen. */
    public static String channel;

    public static final String PREFS_NAME = "PREFS_NAME";
    public static final String KEY_USING_CALL_END = "KEY_USING_CALL_END";
    public static final String KEY_SHOW_NAME = "KEY_SHOW_NAME";
    public static final String KEY_SHOW_CLOSE = "KEY_SHOW_CLOSE";
    public static final String KEY_SHOW_TIMES = "KEY_SHOW_TIMES";
    public static final String KEY_LAST_SHOW_TIME = "KEY_LAST_SHOW_TIME";
}
