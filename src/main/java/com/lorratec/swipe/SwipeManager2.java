/*
 * Keeps one shared SwipeSettings snapshot behind static calls. init stores the Config, loads the
 * snapshot with Swipe.getConfig, registers a receiver that swaps in a new snapshot on each status
 * broadcast, passes the configured title, subtitle and footer to Swipe.sendUpdate, and can set up
 * the ImageLoader singleton. Each setter edits the snapshot in place and hands the whole object,
 * with config.persist, to a Swipe send method. Each getter reads the snapshot or returns a fixed
 * default while none is loaded.
 */
package com.lorratec.swipe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.lorratec.swipe.config.ConfigKeys;
import com.lorratec.swipe.config.SwipeFlag;
import com.lorratec.swipe.config.SwipeLevel;
import com.lorratec.swipe.config.SwipeSettings;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.image.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwipeManager2 {

    /**
     * The log.isDebugEnabled() checks below have empty bodies, so logging has no effect on behavior.
     */
    private static final Logger log = LoggerFactory.getLogger(SwipeManager2.class.getSimpleName());
    /**
     * Application context taken in init; the setters' sends and the receiver registration use it.
     */
    private static Context appContext;
    /**
     * Current snapshot. It is assigned in init only after config and later replaced by the status
     * receiver, so config is set whenever this is non-null.
     */
    private static SwipeSettings settings;
    private static Config config;

    /**
     * Appends a ConfigKeys constant to the package name, so apps with different package names get
     * different keys.
     */
    public static String getStorageKey(Context context) {
        return context.getPackageName() + ConfigKeys.keyHash36;
    }

    /**
     * Like every setter below, this does nothing until a snapshot is loaded. The change is written
     * into the shared object before it is sent, so the getters see it at once.
     */
    public static void setEnabled(boolean enabled) {
        if (settings != null) {
            settings.setEnabled(enabled);
            Swipe.sendShow(appContext, settings, config.persist);
        }
    }

    public static boolean isEnabled() {
        return settings != null ? settings.isEnabled() : false;
    }

    public static void setThreshold(int threshold) {
        if (settings != null) {
            settings.setThreshold(threshold);
            Swipe.sendStyle(appContext, settings, config.persist);
        }
    }

    public static void setVibrate(boolean vibrate) {
        if (settings != null) {
            settings.setVibrate(vibrate);
            Swipe.sendHide(appContext, settings, config.persist);
        }
    }

    public static boolean isVibrate() {
        return settings != null ? settings.isVibrate() : false;
    }

    public static void setAnimated(boolean animated) {
        if (settings != null) {
            settings.setAnimated(animated);
            Swipe.sendReset(appContext, settings, config.persist);
        }
    }

    public static boolean isAnimated() {
        return settings != null ? settings.isAnimated() : false;
    }

    /**
     * The list is copied into a new Vector, so later edits to the caller's list do not reach the
     * snapshot. A null list makes the Vector constructor throw NullPointerException.
     */
    public static void setItems(List<String> items) {
        if (settings != null) {
            settings.setItems(new Vector(items));
            Swipe.sendLabel(appContext, settings, config.persist);
        }
    }

    public static void setPages(int pages) {
        if (settings != null) {
            settings.setPages(pages);
            Swipe.sendSwitch(appContext, settings, config.persist);
        }
    }

    /**
     * Clamps to [0.5, 1.2] before storing as scale: 2.0 becomes 1.2, 0.3 becomes 0.5, and 0.8 is
     * kept. NaN fails both comparisons and is stored unchanged.
     */
    public static void setSensitivity(double sensitivity) {
        if (settings != null) {
            sensitivity = sensitivity < getMinSensitivity()
                    ? getMinSensitivity()
                    : sensitivity;

            sensitivity = sensitivity > getMaxSensitivity()
                    ? getMaxSensitivity()
                    : sensitivity;

            settings.setScale(sensitivity);
            Swipe.sendSize(appContext, settings, config.persist);
        }
    }

    /**
     * Default is FIRST | SECOND, that is 1 | 2 = 3, the same value a fresh SwipeSettings starts
     * with.
     */
    public static int getPages() {
        return settings != null
                ? settings.getPages()
                : SwipeFlag.FIRST.a() | SwipeFlag.SECOND.a();
    }

    public static double getSensitivity() {
        return settings != null
                ? settings.getScale()
                : 1.0;
    }

    public static double getMinSensitivity() {
        return 0.5;
    }

    public static double getMaxSensitivity() {
        return 1.2;
    }

    /**
     * Falls back to LEVEL_LOW's 0, whereas a fresh SwipeSettings starts threshold at 2.
     */
    public static int getThreshold() {
        return settings != null
                ? settings.getThreshold()
                : SwipeLevel.LEVEL_LOW.a();
    }

    /**
     * Returns the snapshot's own Vector, not a copy, and it is null until items have been set or
     * read. Only the no-snapshot case gives a new empty list.
     */
    public static List<String> getItems() {
        return settings != null
                ? settings.getItems()
                : new ArrayList<String>();
    }

    public static class Config {
        public final EventListener listener;
        public final String title;
        public final String subtitle;
        public final String footer;
        public final boolean persist;
        public final boolean cacheImages;


        private Config(EventListener listener, String title, String subtitle, String footer, boolean persist, boolean cacheImages) {
            this.listener = listener;
            this.title = title;
            this.subtitle = subtitle;
            this.footer = footer;
            this.persist = persist;
            this.cacheImages = cacheImages;
        }

        /**
         * persist starts true and cacheImages false; fields never set stay null.
         */
        public static class Builder {
            private EventListener listener;
            private String title;
            private String subtitle;
            private String footer;
            private boolean persist = true;
            private boolean cacheImages;

            public Builder setListener(EventListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setSubtitle(String subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public Builder setCacheImages(boolean cacheImages) {
                this.cacheImages = cacheImages;
                return this;
            }

            public Config build() {
                return new Config(listener, title, subtitle, footer, persist, cacheImages);
            }
        }
    }

    public interface EventListener {
        void onEvent(String action, Map<String, Object> data);
    }

    /**
     * Rejects a null config, then refuses any second call, because config is stored before
     * anything else and never cleared. If a later step throws, the manager still counts as
     * initialized and a retry fails with IllegalStateException.
     */
    public static void init(Context context, Config config) {
        if (config == null) {
            throw new IllegalArgumentException("can not be null!");
        }

        if (SwipeManager2.config != null) {
            throw new IllegalStateException("initialized!");
        }

        appContext = context.getApplicationContext();
        SwipeManager2.config = config;

        // Uses the caller's context. A null result leaves the setters inert and the getters on
        // their defaults.
        settings = Swipe.getConfig(context);

        // The filter admits only the status action, and onReceive checks it again so other intents
        // leave the snapshot alone. A null intent gives a null action, which equals rejects.
        AndroidUtils.registerReceiver(appContext, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (log.isDebugEnabled()) {}

                String action = intent != null
                        ? intent.getAction()
                        : null;

                if (Swipe.getStatusAction(context).equals(action)) {
                    settings = Swipe.getConfigFromIntentOrDefault(intent, settings);
                }
            }
        }, new IntentFilter(Swipe.getStatusAction(appContext)));


        // A separate SwipeSettings, carrying only title, subtitle and footer over the constructor
        // defaults, is sent once and not kept in settings. config.footer replaces the
        // constructor's default footer even when it is null.
        SwipeSettings initConfig = new SwipeSettings();
        initConfig.setTitle(config.title);
        initConfig.setSubtitle(config.subtitle);
        initConfig.setFooter(config.footer);
        Swipe.sendUpdate(context, initConfig, config.persist);

        if (config.cacheImages && !ImageLoader.getInstance().isInited()) {

            ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(appContext).defaultDisplayImageOptions(
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(false)
                            .cacheOnDisk(true)
                            .displayer(new FadeInBitmapDisplayer(300))
                            .build())
                    .imageDownloader(ImageLoaderConfig.getLoader(appContext))
                    .build();

            ImageLoader.getInstance().init(configuration);
        }
    }


    /**
     * Package-private entry for reporting events. With no config or no listener, the event is
     * dropped.
     */
    static void dispatchEvent(String event, Map<String, Object> data) {
        if (config != null && config.listener != null) {

            if (log.isDebugEnabled()) {}

            config.listener.onEvent(event, data);
        } else {

            if (log.isDebugEnabled()) {}

        }
    }

}
