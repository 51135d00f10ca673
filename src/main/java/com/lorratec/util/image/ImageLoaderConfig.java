/*
 * Sets up the Universal Image Loader singleton with disk caching, no memory caching, a 300 ms
 * fade-in and AppIconDownloader. That downloader handles only URIs starting with APP_ICON_SCHEME:
 * it gets the package's icon from PackageManager, turns it into a bitmap and re-encodes it as PNG,
 * so the loader decodes and caches it like any downloaded image. Every other URI goes to the base
 * downloader's own handling.
 */
package com.lorratec.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Universal Image Loader set-up shared by the SDK parts. Its downloader also serves
 * "appicon://<package>" URIs with the launcher icon of that installed package.
 */
public class ImageLoaderConfig {
    public static final String APP_ICON_SCHEME = "appicon://";

    public static ImageDownloader getLoader(Context context) {
        // Uses the application context because the singleton keeps the downloader for the life of
        // the process.
        return new AppIconDownloader(context.getApplicationContext());
    }

    /**
     * Sets up the shared ImageLoader once; later calls leave it as it is.
     */
    public static void initImageLoader(Context context) {
        // The first configuration stays in force, and later calls cannot change it.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        Context app = context.getApplicationContext();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(app)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(false)
                        .cacheOnDisk(true)
                        .displayer(new FadeInBitmapDisplayer(300))
                        .build())
                .imageDownloader(getLoader(app))
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    static class AppIconDownloader extends BaseImageDownloader {
        AppIconDownloader(Context context) {
            super(context);
        }

        /**
         * The base downloader sends URIs with schemes it does not recognise to this method, so
         * appicon URIs arrive here, while http, file and other known schemes do not.
         */
        @Override
        protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
            if (imageUri == null || !imageUri.startsWith(APP_ICON_SCHEME)) {
                return super.getStreamFromOtherSource(imageUri, extra);
            }
            String packageName = imageUri.substring(APP_ICON_SCHEME.length());
            Drawable icon;
            try {
                // An uninstalled package raises NameNotFoundException, which is rethrown as
                // IOException so the loader reports a failed load.
                icon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (Exception e) {
                throw new IOException("no icon for " + packageName, e);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            toBitmap(icon).compress(Bitmap.CompressFormat.PNG, 100, out);
            return new ByteArrayInputStream(out.toByteArray());
        }

        static Bitmap toBitmap(Drawable drawable) {
            // A BitmapDrawable's own bitmap is returned directly, without drawing.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Drawables with no intrinsic size report -1, which is clamped to 1, so such an icon
            // becomes a 1×1 bitmap instead of making createBitmap throw.
            int w = Math.max(drawable.getIntrinsicWidth(), 1);
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints nothing into the bitmap.
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
