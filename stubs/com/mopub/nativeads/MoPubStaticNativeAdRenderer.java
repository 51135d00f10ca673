// Stand-in for MoPub's MoPubStaticNativeAdRenderer (outside code not served by a registry): inflates the ViewBinder's layout and puts the ad's texts and placeholder images into its views.
package com.mopub.nativeads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
        setText(view, viewBinder.titleId, ad.title);
        setText(view, viewBinder.textId, ad.text);
        setText(view, viewBinder.callToActionId, ad.callToAction);
        // The stand-in loads no images: an asked-for image shows as a plain coloured box.
        setImage(view, viewBinder.mainImageId, ad.mainImageUrl);
        setImage(view, viewBinder.iconImageId, ad.iconImageUrl);
    }

    private static void setText(View root, int id, String text) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view instanceof TextView)
            ((TextView) view).setText(text);
    }

    private static void setImage(View root, int id, String url) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view instanceof ImageView && url != null)
            ((ImageView) view).setImageDrawable(new ColorDrawable(0xFF2E7D32));
    }
}
