/*
 * Builds the image loader's target for an ad view, choosing by the view's class so that any view
 * can receive an image.
 */
package com.lorratec.ad.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/** Where the image loader puts an ad image: an ImageView's image, else the view's background. */
public class ImageOptions {

    public static ImageAware forView(View view) {
        if (view instanceof ImageView) {
            return new ImageViewAware((ImageView) view);
        }
        // For any other view, both the drawable setter and the bitmap setter are sent to the
        // background, so the view's own content stays untouched.
        return new ViewAware(view) {
            @Override
            protected void setImageDrawableInto(Drawable drawable, View view) {
                view.setBackgroundDrawable(drawable);
            }

            @Override
            protected void setImageBitmapInto(Bitmap bitmap, View view) {
                // Wrapping the bitmap with the view's resources gives the drawable that display's
                // density.
                view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
            }
        };
    }
}
