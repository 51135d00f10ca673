/*
 * Exposes the resource ids the ad code needs as int constants, one layout, view id or drawable per
 * constant, each set to the generated R field of the same name and grouped in a nested class by
 * resource kind.
 */
package com.lorratec.ads;

import com.simple.battery.saver.R;

/** The ad part's resources, as the R fields they stand for. */
public class AdResources {
    public static class Layout {
        public static final int ad_activity_show_as = R.layout.ad_activity_show_as;
        public static final int ad_native_show_as = R.layout.ad_native_show_as;
    }

    /**
     * Each view id here equals the R.id field of the same name, so renaming or removing that id in
     * the resources breaks the build of this class.
     */
    public static class Id {
        public static final int ad_container = R.id.ad_container;
        public static final int ad_image_view = R.id.ad_image_view;
        public static final int ad_image_view_blur = R.id.ad_image_view_blur;
        public static final int ad_skip_close_panel = R.id.ad_skip_close_panel;
        public static final int ad_icon_view = R.id.ad_icon_view;
        public static final int ad_title_text = R.id.ad_title_text;
        public static final int ad_body_text = R.id.ad_body_text;
        public static final int ad_call_to_action_text = R.id.ad_call_to_action_text;
        public static final int ad_media_panel = R.id.ad_media_panel;
        public static final int ad_choices_panel = R.id.ad_choices_panel;
        public static final int ad_privacy_view = R.id.ad_privacy_view;
    }

    public static class Drawables {
        public static final int ad_appnext_privacy = R.drawable.ad_appnext_privacy;
    }
}
