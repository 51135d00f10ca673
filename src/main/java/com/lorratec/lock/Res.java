/*
 * Gathers the resource ids of the style 2 and 3 clean pages into holders grouped by resource type.
 * There is no import here, so R resolves to com.lorratec.lock.R, the class generated for this
 * package. Each field is read from the R field of the same name when its holder is first used.
 */
package com.lorratec.lock;

/**
 * Resource ids of the style 2 and 3 clean pages, equal to the R fields of the same names.
 */
public final class Res {
    /**
     * Private, so the class serves only as a namespace for its holders.
     */
    private Res() {
    }

    /**
     * Layout ids for the two clean pages and their two ad views.
     */
    public static final class LayoutIds {
        public static final int activity_clean_new = R.layout.activity_clean_new;
        public static final int activity_clean_third = R.layout.activity_clean_third;
        public static final int clean_ad_view = R.layout.clean_ad_view;
        public static final int lock_clean_third_ad_view = R.layout.lock_clean_third_ad_view;
    }

    /**
     * Ids of views inside the layouts above; findViewById returns null when the inflated layout
     * has no view with the id.
     */
    public static final class WidgetIds {
        public static final int ad_body_text = R.id.ad_body_text;
        public static final int ad_call_to_action_text = R.id.ad_call_to_action_text;
        public static final int ad_choices_panel = R.id.ad_choices_panel;
        public static final int ad_icon_view = R.id.ad_icon_view;
        public static final int ad_image_view = R.id.ad_image_view;
        public static final int ad_mopub_privacy_view = R.id.ad_mopub_privacy_view;
        public static final int ad_privacy_view = R.id.ad_privacy_view;
        public static final int ad_title_text = R.id.ad_title_text;
        public static final int cleanView = R.id.cleanView;
        public static final int downView = R.id.downView;
        public static final int ivBg = R.id.ivBg;
        public static final int ivClose = R.id.ivClose;
        public static final int ivRotate = R.id.ivRotate;
        public static final int ivTick = R.id.ivTick;
        public static final int rlAdContain = R.id.rlAdContain;
        public static final int rlAdContainParent = R.id.rlAdContainParent;
        public static final int rlCenter = R.id.rlCenter;
        public static final int rlCleanUp = R.id.rlCleanUp;
        public static final int rlContain = R.id.rlContain;
        public static final int rlDes = R.id.rlDes;
        public static final int rlImage = R.id.rlImage;
        public static final int rlResult = R.id.rlResult;
        public static final int rlRoot = R.id.rlRoot;
        public static final int tickView = R.id.tickView;
        public static final int tvInfo = R.id.tvInfo;
        public static final int tvSize = R.id.tvSize;
    }

    /**
     * The only drawable named here.
     */
    public static final class DrawableIds {
        public static final int shortcut_star = R.drawable.shortcut_star;
    }

    /**
     * The only string named here; its text lives in the string resources.
     */
    public static final class StringIds {
        public static final int optimal = R.string.optimal;
    }
}
