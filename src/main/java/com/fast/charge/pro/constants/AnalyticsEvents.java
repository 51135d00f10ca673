package com.fast.charge.pro.constants;

/**
 * Event name strings for analytics logging, grouped by the screen that sends them.
 */
public class AnalyticsEvents {
    //启动页相关
    public static String guidePageShow = "guide_page_show"; // guide_page_show
    public static String guidePageShowAll = "guide_page_show_all"; // guide_page_show_all
    public static String guidePageShowNone = "guide_page_show_none"; // guide_page_show_none

    //首页相关
    public static String homePageShowA = "home_page_showa"; // home_page_showa
    /**
     * The leading space is part of the value, so it must match exactly wherever this event is
     * compared or reported.
     */
    public static String homePageShowB = " home_page_showb"; // " home_page_showb"
    public static String homeFastChargeClick = "home_fast_charge_click"; // home_fast_charge_click
    /**
     * This value also starts with a space; keep it as is unless every consumer changes with it.
     */
    public static String homeOptimizeClickA = " home_optimize_clicka"; // " home_optimize_clicka"
    public static String homeOptimizeClickB = "home_optimize_clickb"; // home_optimize_clickb
    public static String homeStateClick = "home_state_click"; // home_state_click
    public static String homeInfoCardClick = "home_info_card_click"; // home_info_card_click

    public static String modeButtonClick = "mode_button_click"; // mode_button_click
    public static String modeState = "mode_state"; // mode_state

    //充电结果页面
    public static String fastChargeResultShow = "fast_charge_result_show"; // fast_charge_result_show
    public static String optimizeResultShow = "optimize_result_show"; // optimize_result_show
    public static String resultManualShortcutClick = "result_manual_shortcut_click"; // result_manual_shortcut_click
    public static String resultRestoreClick = "result_restore_click"; // result_restore_click

    //充电页面
    public static String chargingPageShow = "charging_page_show"; // charging_page_show
    public static String chargingStartClick = "charging_start_click"; // charging_start_click
    public static String chargingStateClick = "charging_state_click"; // charging_state_click
    public static String restorePageShow = "restore_page_show"; // restore_page_show
    public static String restoreButtonClick = "restore_button_click"; // restore_button_click
    public static String restoreResultShow = "restore_result_show"; // restore_result_show

    //用户数据埋点
    public static String userNetworkStatus = "user_network_status";
    public static String userPhoneStatus = "user_phone_status";
    public static String guideClickLockcleanShow = "guide_click_lockclean_show";
}
