package com.lorratec.lock;

/**
 * The lock part's resource ids, equal to the R fields of the same names.
 */
public final class LockResources {
    private LockResources() {
    }

    public static final class LayoutIds {
        public static final int gift_activity = R.layout.gift_activity;
        public static final int gift_ad_view = R.layout.gift_ad_view;
    }

    public static final class WidgetIds {
        public static final int rlRoot = R.id.rlRoot;
        public static final int rlContain = R.id.rlContain;
        public static final int ivRefreshAnimator = R.id.ivRefreshAnimator;
        public static final int ivClose = R.id.ivClose;
        public static final int tvBoost = R.id.tvBoost;
        public static final int tvPercent = R.id.tvPercent;
        public static final int ad_icon_view = R.id.ad_icon_view;
        public static final int ad_title_text = R.id.ad_title_text;
        public static final int ad_body_text = R.id.ad_body_text;
        public static final int ad_call_to_action_text = R.id.ad_call_to_action_text;
        public static final int ad_image_view = R.id.ad_image_view;
        public static final int rlImageContain = R.id.rlImageContain;
        public static final int ad_choices_panel = R.id.ad_choices_panel;
        public static final int ad_privacy_view = R.id.ad_privacy_view;
        public static final int ad_mopub_privacy_view = R.id.ad_mopub_privacy_view;
    }
}
