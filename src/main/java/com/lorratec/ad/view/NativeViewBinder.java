package com.lorratec.ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.ViewBinder;

/**
 * Which layout a native ad is bound into and which of its views show each part of the ad. Every
 * setter takes a resource id (0 = none) and returns this binder.
 */
public class NativeViewBinder {
    private final Context context;
    int layoutId;
    int titleId;
    int subtitleId;
    int bodyId;
    int callToActionId;
    int iconId;
    int mediaId;
    int imageId;
    int choicesId;
    int privacyId;
    int mopubPrivacyId;
    int ratingId;
    int sponsoredId;

    public NativeViewBinder(Context context) {
        this.context = context;
    }

    public NativeViewBinder setLayoutId(int id) {
        this.layoutId = id;
        return this;
    }

    public NativeViewBinder setLayoutRes(int id) {
        this.layoutId = id;
        return this;
    }

    public NativeViewBinder setLayout(int id) {
        this.layoutId = id;
        return this;
    }

    public NativeViewBinder setTitleId(int id) {
        this.titleId = id;
        return this;
    }

    public NativeViewBinder setTitleViewId(int id) {
        this.titleId = id;
        return this;
    }

    public NativeViewBinder setTitleView(int id) {
        this.titleId = id;
        return this;
    }

    public NativeViewBinder setSubtitleId(int id) {
        this.subtitleId = id;
        return this;
    }

    public NativeViewBinder setBodyId(int id) {
        this.bodyId = id;
        return this;
    }

    public NativeViewBinder setBodyViewId(int id) {
        this.bodyId = id;
        return this;
    }

    public NativeViewBinder setBodyView(int id) {
        this.bodyId = id;
        return this;
    }

    public NativeViewBinder setCallToActionId(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeViewBinder setCallToActionViewId(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeViewBinder setCtaId(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeViewBinder setCtaView(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeViewBinder setIconId(int id) {
        this.iconId = id;
        return this;
    }

    public NativeViewBinder setIconViewId(int id) {
        this.iconId = id;
        return this;
    }

    public NativeViewBinder setIconView(int id) {
        this.iconId = id;
        return this;
    }

    public NativeViewBinder setMediaId(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeViewBinder setImageContainerId(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeViewBinder setImagePanelId(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeViewBinder setImageContainer(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeViewBinder setImageId(int id) {
        this.imageId = id;
        return this;
    }

    public NativeViewBinder setImageViewId(int id) {
        this.imageId = id;
        return this;
    }

    public NativeViewBinder setImageView(int id) {
        this.imageId = id;
        return this;
    }

    public NativeViewBinder setChoicesPanelId(int id) {
        this.choicesId = id;
        return this;
    }

    public NativeViewBinder setChoicesPanel(int id) {
        this.choicesId = id;
        return this;
    }

    public NativeViewBinder setChoicesId(int id) {
        this.choicesId = id;
        return this;
    }

    public NativeViewBinder setPrivacyViewId(int id) {
        this.privacyId = id;
        return this;
    }

    public NativeViewBinder setPrivacyId(int id) {
        this.privacyId = id;
        return this;
    }

    public NativeViewBinder setPrivacyView(int id) {
        this.privacyId = id;
        return this;
    }

    public NativeViewBinder setMopubPrivacyViewId(int id) {
        this.mopubPrivacyId = id;
        return this;
    }

    public NativeViewBinder setMopubPrivacyId(int id) {
        this.mopubPrivacyId = id;
        return this;
    }

    public NativeViewBinder setMopubPrivacyView(int id) {
        this.mopubPrivacyId = id;
        return this;
    }

    public NativeViewBinder setRatingId(int id) {
        this.ratingId = id;
        return this;
    }

    public NativeViewBinder setSponsoredId(int id) {
        this.sponsoredId = id;
        return this;
    }

    public NativeViewBinder setAdvertiserId(int id) {
        this.sponsoredId = id;
        return this;
    }

    /**
     * Inflates the layout (not attached to the parent) and finds the views of each part; null when
     * no layout is set.
     */
    public NativeViewHolder createViewHolder(ViewGroup parent) {
        if (layoutId == 0) {
            return null;
        }
        View root = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(layoutId, parent, false);
        return new NativeViewHolder(root, this);
    }

    /** The same layout and views for MoPub's renderer. */
    public ViewBinder toViewBinder() {
        return new ViewBinder.Builder(layoutId)
                .titleId(titleId)
                .textId(bodyId)
                .callToActionId(callToActionId)
                .iconImageId(iconId)
                .mainImageId(imageId)
                .privacyInformationIconImageId(mopubPrivacyId)
                .build();
    }
}
