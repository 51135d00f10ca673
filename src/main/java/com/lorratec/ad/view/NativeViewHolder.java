package com.lorratec.ad.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

/**
 * The views of one inflated native layout, found by a {@link NativeAdViewBinder}'s ids. A part whose
 * id is not set, or which the binder has no id for, gives null.
 */
public class NativeViewHolder {
    private final View rootView;
    private final View iconView;
    private final View titleView;
    private final View subtitleView;
    private final View bodyView;
    private final View callToActionView;
    private final View imageView;
    private final View mediaContainer;
    private final View adChoicesView;
    private final View privacyView;
    private final View ratingView;
    private final View sponsorView;

    NativeViewHolder(View rootView, NativeAdViewBinder binder) {
        this.rootView = rootView;
        iconView = find(binder.iconId);
        titleView = find(binder.titleId);
        subtitleView = find(binder.subtitleId);
        bodyView = find(binder.bodyId);
        callToActionView = find(binder.callToActionId);
        imageView = find(binder.imageId);
        mediaContainer = find(binder.mediaId);
        adChoicesView = find(binder.choicesId);
        privacyView = find(binder.privacyId);
        ratingView = find(binder.ratingId);
        sponsorView = find(binder.sponsoredId);
    }

    private View find(int id) {
        return id != 0 && rootView != null ? rootView.findViewById(id) : null;
    }

    public View getRootView() {
        return rootView;
    }

    public View getIconView() {
        return iconView;
    }

    public View getTitleView() {
        return titleView;
    }

    public View getSubtitleView() {
        return subtitleView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    /** The cover image. */
    public View getImageView() {
        return imageView;
    }

    /** The panel that holds the cover image, where a network may put its own media view. */
    public View getMediaContainer() {
        return mediaContainer;
    }

    /** A network's own media view already in the layout; the binder has no id for one. */
    public View getMediaView() {
        return null;
    }

    public ViewGroup getAdChoicesView() {
        return adChoicesView instanceof ViewGroup ? (ViewGroup) adChoicesView : null;
    }

    public View getPrivacyView() {
        return privacyView;
    }

    public View getPrivacyTextView() {
        return null;
    }

    public View getRatingView() {
        return ratingView;
    }

    public View getRatingTextView() {
        return null;
    }

    /** Shows a rating out of five in the rating view when it is a RatingBar; null leaves it. */
    public void setRating(Double rating) {
        if (rating != null && ratingView instanceof RatingBar) {
            ((RatingBar) ratingView).setRating(rating.floatValue());
        }
    }

    public View getSponsorView() {
        return sponsorView;
    }

    public View getSocialContextView() {
        return null;
    }

    public View getDomainView() {
        return null;
    }

    public View getStoreView() {
        return null;
    }

    public View getPriceView() {
        return null;
    }
}
