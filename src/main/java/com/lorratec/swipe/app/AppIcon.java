package com.lorratec.swipe.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.lorratec.swipe.view.SwipeItemView;

public class AppIcon  {

    private String label;
    private String packageName;
    private int resourceId;
    private Intent intent;

    /**
     * Leaves resourceId at 0, so applyTo uses the loader until setResourceId supplies a positive
     * id.
     */
    public AppIcon() {
    }

    public AppIcon(String packageName, int resourceId, String label) {
        this.packageName = packageName;
        this.resourceId = resourceId;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Shared by every load below: disk cache only, nothing kept in memory.
     */
    static final DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(false).cacheOnDisk(true).build();

    public void applyTo (final Context context, final View view) {

        if (resourceId > 0) {

            // SwipeItemView is tested first, so a view that is both kinds goes through setIcon.
            if (view instanceof SwipeItemView) {
                ((SwipeItemView)view).setIcon(
                        context.getResources().getDrawable(resourceId));
            } else if (view instanceof  ImageView) {
                ((ImageView)view).setImageResource(resourceId);
            } else {
                view.setBackgroundResource(resourceId);
            }
        } else {
            if (view instanceof  SwipeItemView) {
                ImageLoader.getInstance().displayImage("appicon://" + packageName,
                        new ViewAware(view) {
                            @Override
                            protected void setImageBitmapInto(Bitmap loadedImage, View view) {
                                ((SwipeItemView)view).setIcon(
                                        new BitmapDrawable(loadedImage));
                            }

                            @Override
                            protected void setImageDrawableInto(Drawable drawable, View view) {
                                ((SwipeItemView)view).setIcon(drawable);
                            }
                        }, DISPLAY_OPTIONS);
            } else if (view instanceof  ImageView) {
                ImageLoader.getInstance().displayImage("appicon://" + packageName, ((ImageView) view), DISPLAY_OPTIONS);
            } else {
                // Any other view shows the loaded image as its background.
                ImageLoader.getInstance().displayImage("appicon://" + packageName,
                        new ViewAware(view) {

                            @Override
                            protected void setImageBitmapInto(Bitmap loadedImage, View view) {
                                view.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                            }

                            @Override
                            protected void setImageDrawableInto(Drawable drawable, View view) {
                                view.setBackgroundDrawable(drawable);
                            }
                        }, DISPLAY_OPTIONS);
            }
        }
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Intent getIntent() {
        return intent;
    }
}
