/*
 * Shared table of string constants for the swipe part: storage keys, ad-slot names, tool labels
 * and suffixes, trigger and enable-for option labels, and dialog texts. Each value equals its
 * constant's name, and no two names repeat, so no two constants share a value. The fields are
 * public static final String literals, which makes them compile-time constants. Java copies their
 * values into every class that uses them, so changing a value only takes effect in callers that
 * are recompiled.
 */
package com.lorratec.swipe.config;

/**
 * String table of the swipe part: keys, suffixes, labels and dialog texts. Each value is an opaque
 * placeholder (the constant's own name) standing for the text that was moved out of the code.
 */
public class ConfigKeys {
    /**
     * The X and Y keys are separate entries, so the two coordinates are stored and read
     * independently.
     */
    public static final String EDGE_BUTTON_X = "EDGE_BUTTON_X";
    public static final String EDGE_BUTTON_Y = "EDGE_BUTTON_Y";
    public static final String SWIPE_NATIVE_AD_SLOT = "SWIPE_NATIVE_AD_SLOT";
    /**
     * The tool entries come in Label and Suffix pairs for sixteen tools. Their names match the
     * sixteen swipe_tool_ drawables in R2.Drawable2, and each pair has both halves, so adding a
     * tool means adding both constants.
     */
    public static final String airplaneModeLabel = "airplaneModeLabel";
    public static final String airplaneModeSuffix = "airplaneModeSuffix";
    public static final String alarmLabel = "alarmLabel";
    public static final String alarmSuffix = "alarmSuffix";
    /**
     * Each trigger method has a label and a separate event name, so what is shown and what is
     * logged can change independently.
     */
    public static final String animatedTriggerEvent = "animatedTriggerEvent";
    public static final String animatedTriggerLabel = "animatedTriggerLabel";
    public static final String bluetoothLabel = "bluetoothLabel";
    public static final String bluetoothSuffix = "bluetoothSuffix";
    /**
     * The two position labels match the R2.Id entries for the bottom-left and bottom-right
     * positions.
     */
    public static final String bottomLeftLabel = "bottomLeftLabel";
    public static final String bottomRightLabel = "bottomRightLabel";
    public static final String brightnessLabel = "brightnessLabel";
    public static final String brightnessSuffix = "brightnessSuffix";
    public static final String calculatorLabel = "calculatorLabel";
    public static final String calculatorSuffix = "calculatorSuffix";
    public static final String calendarLabel = "calendarLabel";
    public static final String calendarSuffix = "calendarSuffix";
    public static final String cameraLabel = "cameraLabel";
    public static final String cameraSuffix = "cameraSuffix";
    /**
     * There are three enable-swipe-for labels, one for each of the three R2.Id choices.
     */
    public static final String desktopAndAllAppsLabel = "desktopAndAllAppsLabel";
    public static final String desktopAndNonFullscreenLabel = "desktopAndNonFullscreenLabel";
    public static final String desktopOnlyLabel = "desktopOnlyLabel";
    /**
     * Unlike the tool entries, the edit-add item has only a label and no suffix.
     */
    public static final String editAddLabel = "editAddLabel";
    public static final String flashlightLabel = "flashlightLabel";
    public static final String flashlightSuffix = "flashlightSuffix";
    /**
     * One prefix has two suffixes, unlike the tool entries, which pair each label with a single
     * suffix.
     */
    public static final String internalFirstSuffix = "internalFirstSuffix";
    public static final String internalPrefix = "internalPrefix";
    public static final String internalSecondSuffix = "internalSecondSuffix";
    public static final String keyHash24 = "keyHash24";
    public static final String keyHash25 = "keyHash25";
    public static final String keyHash36 = "keyHash36";
    public static final String keyHash80 = "keyHash80";
    public static final String keyHash81 = "keyHash81";
    public static final String mobileDataLabel = "mobileDataLabel";
    public static final String mobileDataSuffix = "mobileDataSuffix";
    public static final String musicVolumeLabel = "musicVolumeLabel";
    public static final String musicVolumeSuffix = "musicVolumeSuffix";
    public static final String nonAnimatedTriggerEvent = "nonAnimatedTriggerEvent";
    public static final String nonAnimatedTriggerLabel = "nonAnimatedTriggerLabel";
    public static final String ringerModeLabel = "ringerModeLabel";
    public static final String ringerModeSuffix = "ringerModeSuffix";
    public static final String rotationLabel = "rotationLabel";
    public static final String rotationSuffix = "rotationSuffix";
    public static final String screenOffTimeoutLabel = "screenOffTimeoutLabel";
    public static final String screenOffTimeoutSuffix = "screenOffTimeoutSuffix";
    /**
     * The secondary dialog has a title, a content text and two buttons. The vibrate dialog defines
     * only a title and content here.
     */
    public static final String secondaryDialogContent = "secondaryDialogContent";
    public static final String secondaryDialogNegative = "secondaryDialogNegative";
    public static final String secondaryDialogPositive = "secondaryDialogPositive";
    public static final String secondaryDialogTitle = "secondaryDialogTitle";
    public static final String settingLabel = "settingLabel";
    public static final String settingSuffix = "settingSuffix";
    public static final String swipeSettingLabel = "swipeSettingLabel";
    public static final String swipeSettingSuffix = "swipeSettingSuffix";
    /**
     * This prefix is separate from internalPrefix, so the two kinds of names can be built and
     * matched separately.
     */
    public static final String toolPrefix = "toolPrefix";
    public static final String vibrateDialogContent = "vibrateDialogContent";
    public static final String vibrateDialogTitle = "vibrateDialogTitle";
    public static final String wifiLabel = "wifiLabel";
    public static final String wifiSuffix = "wifiSuffix";
}
