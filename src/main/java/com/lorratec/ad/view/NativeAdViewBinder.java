/*
 * Collects the resource ids of a native ad layout through chained setters, then turns them into a
 * NativeViewHolder by inflating the layout, or into MoPub's ViewBinder. Several setters are
 * aliases that write one field, so the last call for a part wins: setCtaView(a) then
 * setCallToActionId(b) leaves callToActionId at b. The package-private id fields are read directly
 * by NativeViewHolder, whose lookup treats 0 as no view.
 */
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
public class NativeAdViewBinder {
    /**
     * Used for inflating only when createViewHolder gets a null parent; otherwise the parent's
     * context is used.
     */
    private final Context context;
    /**
     * Read directly by NativeViewHolder in the same package. 0, the default, means the part is not
     * bound, and for layoutId it makes createViewHolder return null.
     */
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

    public NativeAdViewBinder(Context context) {
        this.context = context;
    }

    /**
     * setLayoutId, setLayoutRes and setLayout all write layoutId, so whichever is called last sets
     * the layout.
     */
    public NativeAdViewBinder setLayoutId(int id) {
        this.layoutId = id;
        return this;
    }

    public NativeAdViewBinder setLayoutRes(int id) {
        this.layoutId = id;
        return this;
    }

    public NativeAdViewBinder setLayout(int id) {
        this.layoutId = id;
        return this;
    }

    public NativeAdViewBinder setTitleId(int id) {
        this.titleId = id;
        return this;
    }

    public NativeAdViewBinder setTitleViewId(int id) {
        this.titleId = id;
        return this;
    }

    public NativeAdViewBinder setTitleView(int id) {
        this.titleId = id;
        return this;
    }

    public NativeAdViewBinder setSubtitleId(int id) {
        this.subtitleId = id;
        return this;
    }

    public NativeAdViewBinder setBodyId(int id) {
        this.bodyId = id;
        return this;
    }

    public NativeAdViewBinder setBodyViewId(int id) {
        this.bodyId = id;
        return this;
    }

    public NativeAdViewBinder setBodyView(int id) {
        this.bodyId = id;
        return this;
    }

    public NativeAdViewBinder setCallToActionId(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeAdViewBinder setCallToActionViewId(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeAdViewBinder setCtaId(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeAdViewBinder setCtaView(int id) {
        this.callToActionId = id;
        return this;
    }

    public NativeAdViewBinder setIconId(int id) {
        this.iconId = id;
        return this;
    }

    public NativeAdViewBinder setIconViewId(int id) {
        this.iconId = id;
        return this;
    }

    public NativeAdViewBinder setIconView(int id) {
        this.iconId = id;
        return this;
    }

    public NativeAdViewBinder setMediaId(int id) {
        this.mediaId = id;
        return this;
    }

    /**
     * The four media setters address the panel around the image. setImageId and its aliases write
     * imageId, a separate field that NativeViewHolder exposes as the image view.
     */
    public NativeAdViewBinder setImageContainerId(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeAdViewBinder setImagePanelId(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeAdViewBinder setImageContainer(int id) {
        this.mediaId = id;
        return this;
    }

    public NativeAdViewBinder setImageId(int id) {
        this.imageId = id;
        return this;
    }

    public NativeAdViewBinder setImageViewId(int id) {
        this.imageId = id;
        return this;
    }

    public NativeAdViewBinder setImageView(int id) {
        this.imageId = id;
        return this;
    }

    public NativeAdViewBinder setChoicesPanelId(int id) {
        this.choicesId = id;
        return this;
    }

    public NativeAdViewBinder setChoicesPanel(int id) {
        this.choicesId = id;
        return this;
    }

    public NativeAdViewBinder setChoicesId(int id) {
        this.choicesId = id;
        return this;
    }

    /**
     * privacyId feeds only NativeViewHolder's privacy view, while mopubPrivacyId goes only to
     * toViewBinder. Setting one does not set the other.
     */
    public NativeAdViewBinder setPrivacyViewId(int id) {
        this.privacyId = id;
        return this;
    }

    public NativeAdViewBinder setPrivacyId(int id) {
        this.privacyId = id;
        return this;
    }

    public NativeAdViewBinder setPrivacyView(int id) {
        this.privacyId = id;
        return this;
    }

    public NativeAdViewBinder setMopubPrivacyViewId(int id) {
        this.mopubPrivacyId = id;
        return this;
    }

    public NativeAdViewBinder setMopubPrivacyId(int id) {
        this.mopubPrivacyId = id;
        return this;
    }

    public NativeAdViewBinder setMopubPrivacyView(int id) {
        this.mopubPrivacyId = id;
        return this;
    }

    public NativeAdViewBinder setRatingId(int id) {
        this.ratingId = id;
        return this;
    }

    public NativeAdViewBinder setSponsoredId(int id) {
        this.sponsoredId = id;
        return this;
    }

    /**
     * setAdvertiserId and setSponsoredId share sponsoredId, which NativeViewHolder exposes as its
     * sponsor view.
     */
    public NativeAdViewBinder setAdvertiserId(int id) {
        this.sponsoredId = id;
        return this;
    }

    /**
     * Inflates the layout (not attached to the parent) and finds the views of each part; null when
     * no layout is set.
     */
    public NativeViewHolder createViewHolder(ViewGroup parent) {
        // Checked before inflating, so nothing is inflated for an unset layout, and callers must
        // handle the null.
        if (layoutId == 0) {
            return null;
        }
        // With attachToRoot false, the inflated root is returned rather than the parent, and a
        // non-null parent still supplies fitting layout params; the caller must add the view
        // itself. With a null parent the root gets no such params.
        View root = LayoutInflater.from(parent != null ? parent.getContext() : context).inflate(layoutId, parent, false);
        return new NativeViewHolder(root, this);
    }

    /** The same layout and views for MoPub's renderer. */
    public ViewBinder toViewBinder() {
        // Only the title, body (as text), call to action, icon, image (as main image) and
        // mopubPrivacyId reach MoPub. Subtitle, media, choices, privacyId, rating and sponsored
        // are not passed, and layoutId goes in as it is.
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
