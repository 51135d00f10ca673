/*
 * Extends ImageView so that each setImageDrawable call also reports the new image to one optional
 * callback, which overload depending on the drawable's type.
 */
package com.lorratec.util.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that tells a callback each time its image changes: the colour of a plain colour, else
 * the new drawable.
 */
public class AssociateImageView extends ImageView {

    public interface ImageCallback {
        void onImageChanged(int color);

        void onImageChanged(Drawable drawable);
    }

    private ImageCallback imageCallback;

    public AssociateImageView(Context context) {
        super(context);
    }

    public AssociateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageCallback(ImageCallback callback) {
        this.imageCallback = callback;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The image is set first, so the callback runs with the view already showing it. Only a
        // ColorDrawable is reported by its colour; a null drawable goes to the Drawable overload,
        // since instanceof is false for null.
        super.setImageDrawable(drawable);
        if (imageCallback != null) {
            if (drawable instanceof ColorDrawable) {
                imageCallback.onImageChanged(((ColorDrawable) drawable).getColor());
            } else {
                imageCallback.onImageChanged(drawable);
            }
        }
    }
}
