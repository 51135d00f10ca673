/*
 * Gathers the call-end screens' resource ids from the app's generated R class into nested holders,
 * one for each resource type: layouts, view ids, a style, drawables and strings. Each field is a
 * static final int read from the R field of the same name when its holder class is first used.
 * Code can write AppResources.IdIds.tvNumber where it would write R.id.tvNumber. Renaming or
 * removing a resource breaks the matching line at compile time.
 */
package com.lorratec.callend;

import com.simple.battery.saver.R;

/**
 * The call-end part's resource ids, equal to the R fields of the same names.
 */
public final class AppResources {
    /**
     * Private and empty, so the class serves only as a namespace for its holders and is never
     * instantiated.
     */
    private AppResources() {
    }

    /**
     * Layout ids to pass to setContentView or an inflater.
     */
    public static final class LayoutIds {
        public static final int activity_call_end = R.layout.activity_call_end;
        public static final int ad_view = R.layout.ad_view;
        public static final int disable_layout = R.layout.disable_layout;
    }

    /**
     * Ids of views inside the layouts above; findViewById returns null when the inflated layout
     * has no view with the id.
     */
    public static final class IdIds {
        public static final int rlRoot = R.id.rlRoot;
        public static final int rlDisable = R.id.rlDisable;
        public static final int ivMore = R.id.ivMore;
        public static final int tvRocket = R.id.tvRocket;
        public static final int tvCancel = R.id.tvCancel;
        public static final int tvNumber = R.id.tvNumber;
        public static final int tvDes = R.id.tvDes;
        public static final int rlCall = R.id.rlCall;
        public static final int rlMsg = R.id.rlMsg;
        public static final int rlAdd = R.id.rlAdd;
        public static final int iv1 = R.id.iv1;
        public static final int tv1 = R.id.tv1;
        public static final int tvDuration1 = R.id.tvDuration1;
        public static final int iv2 = R.id.iv2;
        public static final int tv2 = R.id.tv2;
        public static final int tvDuration2 = R.id.tvDuration2;
        public static final int line1 = R.id.line1;
        public static final int ivAdd = R.id.ivAdd;
        public static final int rlAdContain = R.id.rlAdContain;
        public static final int ad_icon_view = R.id.ad_icon_view;
        public static final int ad_title_text = R.id.ad_title_text;
        public static final int ad_body_text = R.id.ad_body_text;
        public static final int ad_call_to_action_text = R.id.ad_call_to_action_text;
        public static final int ad_image_view = R.id.ad_image_view;
        public static final int rlImageContain = R.id.rlImageContain;
        public static final int ad_choices_panel = R.id.ad_choices_panel;
        public static final int ad_privacy_view = R.id.ad_privacy_view;
        public static final int ad_mopub_privacy_view = R.id.ad_mopub_privacy_view;
        public static final int tvYes = R.id.tvYes;
        public static final int tvNo = R.id.tvNo;
    }

    /**
     * The only style the part names here.
     */
    public static final class StyleIds {
        public static final int ThemeDialog = R.style.ThemeDialog;
    }

    /**
     * Drawable ids; a holder field and its R field always name the same resource.
     */
    public static final class DrawableIds {
        public static final int callin_icon_callend = R.drawable.callin_icon_callend;
        public static final int callout_icon_callend = R.drawable.callout_icon_callend;
        public static final int canceled_icon_callend = R.drawable.canceled_icon_callend;
        public static final int blacklist_btn_callend = R.drawable.blacklist_btn_callend;
        public static final int add_btn_callend_1 = R.drawable.add_btn_callend_1;
    }

    /**
     * String ids; their text and any format arguments live in the app's string resources, not
     * here.
     */
    public static final class StringIds {
        public static final int mins = R.string.mins;
        public static final int current_call_duration = R.string.current_call_duration;
    }
}
