/*
 * Turns each swipe UI action into one analytics event. Every public method passes an event name
 * and an optional value to log, which wraps the value in a new map and sends it to
 * SwipeManager2.dispatchEvent. The class holds no state, so calls can be made in any order.
 */
package com.lorratec.swipe;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics of the swipe screens and panel: each call becomes one event handed to
 * SwipeManager2.dispatchEvent. Event names and the value key are opaque placeholders.
 */
public class SwipeLogger {
    /**
     * The only key a data map can hold. Every value-carrying event uses it, so receivers tell
     * events apart by name alone.
     */
    static final String KEY_VALUE = "KEY_VALUE";
    static final String ACTION = "ACTION";
    static final String ACTIVE_AREA_POSITION_CLICK = "ACTIVE_AREA_POSITION_CLICK";
    static final String ADD_EXCEPTION_CLICK = "ADD_EXCEPTION_CLICK";
    static final String ADD_TRUSTED_APP_CLICK = "ADD_TRUSTED_APP_CLICK";
    static final String ADVANCED_SETTING_CLICK = "ADVANCED_SETTING_CLICK";
    static final String BOTTOM_RIGHT_TOGGLE = "BOTTOM_RIGHT_TOGGLE";
    static final String ENABLE_SWIPE_FOR_CLICK = "ENABLE_SWIPE_FOR_CLICK";
    static final String KEEP_ENABLED_CLICK = "KEEP_ENABLED_CLICK";
    static final String LABEL = "LABEL";
    static final String LABEL_FLAG = "LABEL_FLAG";
    static final String LABEL_FLAG_SECOND = "LABEL_FLAG_SECOND";
    static final String PACKAGE = "PACKAGE";
    static final String PAGE_COUNT = "PAGE_COUNT";
    static final String SETUP_CLICK = "SETUP_CLICK";
    static final String SIDE = "SIDE";
    static final String SIDE_CHANGE = "SIDE_CHANGE";
    static final String SWIPE_CLOSE = "SWIPE_CLOSE";
    static final String SWIPE_OPEN = "SWIPE_OPEN";
    static final String TRIGGER_METHOD_CLICK = "TRIGGER_METHOD_CLICK";
    static final String USAGE_ACCESS_GRANTED = "USAGE_ACCESS_GRANTED";
    static final String USAGE_STATS_ENABLE_CLICK = "USAGE_STATS_ENABLE_CLICK";

    /**
     * A null value produces an empty map rather than null, so dispatchEvent always receives a map.
     * A new HashMap is built for each call, so a receiver that keeps one never sees it changed by
     * a later event.
     */
    static void log(String event, Object value) {
        Map<String, Object> data = new HashMap<>();
        if (value != null) {
            data.put(KEY_VALUE, value);
        }
        SwipeManager2.dispatchEvent(event, data);
    }

    public static void logAction() { log(ACTION, null); }
    public static void logActiveAreaPositionClick() { log(ACTIVE_AREA_POSITION_CLICK, null); }
    public static void logAddExceptionClick() { log(ADD_EXCEPTION_CLICK, null); }
    public static void logAddTrustedAppClick() { log(ADD_TRUSTED_APP_CLICK, null); }
    public static void logAdvancedSettingClick() { log(ADVANCED_SETTING_CLICK, null); }
    /**
     * Boolean and int arguments are autoboxed, so the map holds Boolean or Integer objects under
     * KEY_VALUE.
     */
    public static void logBottomRightToggle(boolean value) { log(BOTTOM_RIGHT_TOGGLE, value); }
    public static void logEnableSwipeForClick() { log(ENABLE_SWIPE_FOR_CLICK, null); }
    public static void logKeepEnabledClick() { log(KEEP_ENABLED_CLICK, null); }
    /**
     * A null string is logged the same way as the no-value events: the map stays empty.
     */
    public static void logLabel(String value) { log(LABEL, value); }
    public static void logLabelFlag(boolean value) { log(LABEL_FLAG, value); }
    public static void logLabelFlagSecond(boolean value) { log(LABEL_FLAG_SECOND, value); }
    public static void logPackage(String value) { log(PACKAGE, value); }
    public static void logPageCount(int value) { log(PAGE_COUNT, value); }
    public static void logSetupClick() { log(SETUP_CLICK, null); }
    public static void logSide(boolean value) { log(SIDE, value); }
    /**
     * Both overloads send SIDE_CHANGE. Only the presence of KEY_VALUE shows whether a side was
     * given.
     */
    public static void logSideChange() { log(SIDE_CHANGE, null); }
    public static void logSideChange(boolean value) { log(SIDE_CHANGE, value); }
    public static void logSwipeClose() { log(SWIPE_CLOSE, null); }
    public static void logSwipeOpen() { log(SWIPE_OPEN, null); }
    public static void logTriggerMethodClick() { log(TRIGGER_METHOD_CLICK, null); }
    public static void logUsageAccessGranted() { log(USAGE_ACCESS_GRANTED, null); }
    /**
     * Like the other click events, it sends an empty map.
     */
    public static void logUsageStatsEnableClick() { log(USAGE_STATS_ENABLE_CLICK, null); }
}
