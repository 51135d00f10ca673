/*
 * Gives a second set of compile-time names for swipe resources. Every field is copied from the R
 * field of the same name, so renaming or removing that resource in R stops this class from
 * compiling. The nested classes group the resources by kind, and two of them use names that differ
 * from R's own.
 */
package com.lorratec.swipe;

/**
 * Resource ids under the names some swipe files use; each field equals the R field of the same name.
 */
public final class R2 {
    /**
     * Inside R2, an unqualified Color means this nested class rather than android.graphics.Color.
     */
    public static final class Color {
        public static final int swipe_corner_show_color = R.color.swipe_corner_show_color;
    }
    /**
     * Named Drawable2 but read from R.drawable. There is one entry for the edit-add item and
     * sixteen swipe_tool_ icons.
     */
    public static final class Drawable2 {
        public static final int swipe_item_edit_add = R.drawable.swipe_item_edit_add;
        public static final int swipe_tool_airplane_mode = R.drawable.swipe_tool_airplane_mode;
        public static final int swipe_tool_alarm = R.drawable.swipe_tool_alarm;
        public static final int swipe_tool_bluetooth = R.drawable.swipe_tool_bluetooth;
        public static final int swipe_tool_brightness = R.drawable.swipe_tool_brightness;
        public static final int swipe_tool_calculator = R.drawable.swipe_tool_calculator;
        public static final int swipe_tool_calendar = R.drawable.swipe_tool_calendar;
        public static final int swipe_tool_camera = R.drawable.swipe_tool_camera;
        public static final int swipe_tool_flashlight = R.drawable.swipe_tool_flashlight;
        public static final int swipe_tool_mobile_data = R.drawable.swipe_tool_mobile_data;
        public static final int swipe_tool_music_volume = R.drawable.swipe_tool_music_volume;
        public static final int swipe_tool_ringer_mode = R.drawable.swipe_tool_ringer_mode;
        public static final int swipe_tool_rotation_status = R.drawable.swipe_tool_rotation_status;
        public static final int swipe_tool_screen_off_timeout = R.drawable.swipe_tool_screen_off_timeout;
        public static final int swipe_tool_setting = R.drawable.swipe_tool_setting;
        public static final int swipe_tool_swipe_setting = R.drawable.swipe_tool_swipe_setting;
        public static final int swipe_tool_wifi = R.drawable.swipe_tool_wifi;
    }
    /**
     * Read from R.id. The names cover the advanced-setting rows with their hints and titles, the
     * three enable-swipe-for choices, the two bottom positions, the title panel and the
     * trigger-method icon and text.
     */
    public static final class Id {
        public static final int swipe_advanced_setting_active_area_position = R.id.swipe_advanced_setting_active_area_position;
        public static final int swipe_advanced_setting_active_area_position_hint = R.id.swipe_advanced_setting_active_area_position_hint;
        public static final int swipe_advanced_setting_active_area_position_title = R.id.swipe_advanced_setting_active_area_position_title;
        public static final int swipe_advanced_setting_enable_swipe_for = R.id.swipe_advanced_setting_enable_swipe_for;
        public static final int swipe_advanced_setting_enable_swipe_for_hint = R.id.swipe_advanced_setting_enable_swipe_for_hint;
        public static final int swipe_advanced_setting_trigger_method = R.id.swipe_advanced_setting_trigger_method;
        public static final int swipe_advanced_setting_trigger_method_hint = R.id.swipe_advanced_setting_trigger_method_hint;
        public static final int swipe_area_scale = R.id.swipe_area_scale;
        public static final int swipe_enable_swipe_for_add_exception = R.id.swipe_enable_swipe_for_add_exception;
        public static final int swipe_enable_swipe_for_desktop_and_all_apps = R.id.swipe_enable_swipe_for_desktop_and_all_apps;
        public static final int swipe_enable_swipe_for_desktop_only = R.id.swipe_enable_swipe_for_desktop_only;
        public static final int swipe_enable_swipe_for_swipe_for_desktop_and_non_fullscreen_apps = R.id.swipe_enable_swipe_for_swipe_for_desktop_and_non_fullscreen_apps;
        public static final int swipe_layout_position_bottom_left = R.id.swipe_layout_position_bottom_left;
        public static final int swipe_layout_position_bottom_right = R.id.swipe_layout_position_bottom_right;
        public static final int swipe_title_panel = R.id.swipe_title_panel;
        public static final int swipe_trigger_method_icon = R.id.swipe_trigger_method_icon;
        public static final int swipe_trigger_method_text = R.id.swipe_trigger_method_text;
    }
    /**
     * Read from R.layout. SwipeManager.selectItem inflates swipe_layout_item_select_panel directly
     * through R.layout, not through this alias.
     */
    public static final class Layout {
        public static final int swipe_activity_advanced_setting = R.layout.swipe_activity_advanced_setting;
        public static final int swipe_dialog_active_area_position = R.layout.swipe_dialog_active_area_position;
        public static final int swipe_dialog_enable_swipe_for = R.layout.swipe_dialog_enable_swipe_for;
        public static final int swipe_dialog_item_trigger_method = R.layout.swipe_dialog_item_trigger_method;
        public static final int swipe_dialog_title_trigger_method = R.layout.swipe_dialog_title_trigger_method;
        public static final int swipe_layout_item_select_panel = R.layout.swipe_layout_item_select_panel;
    }
    /**
     * Read from R.style: the two dialog themes used by the swipe screens.
     */
    public static final class Style {
        public static final int SwipeChooseDialog = R.style.SwipeChooseDialog;
        public static final int SwipeDialog = R.style.SwipeDialog;
    }
}
