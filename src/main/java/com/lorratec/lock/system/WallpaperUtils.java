package com.lorratec.lock.system;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.lorratec.lock.core.App;

public class WallpaperUtils {

    /**
     * The home wallpaper, blurred by drawing it at 1/16 of the screen size and scaling it back up
     * with filtering; null when it cannot be read (no permission, no wallpaper).
     */
    public static Bitmap getBlurredWallpaper() {
        try {
            Drawable wallpaper = WallpaperManager.getInstance(App.getContext()).getDrawable();
            if (wallpaper == null) {
                return null;
            }
            int width = Math.max(1, DeviceUtils.getScreenWidth() / 16);
            int height = Math.max(1, DeviceUtils.getScreenHeight() / 16);
            Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            wallpaper.setBounds(0, 0, width, height);
            wallpaper.draw(new Canvas(small));
            return Bitmap.createScaledBitmap(small, width * 16, height * 16, true);
        } catch (Throwable e) {
            return null;
        }
    }
}
