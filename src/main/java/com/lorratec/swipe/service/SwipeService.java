/*
 * Keeps an overlay trigger for the swipe panel in step with the settings and the app in front,
 * rechecking once a second on the main thread. onStartCommand stores the settings and runs the
 * check runnable at once; each run calls updateTriggers and then either posts itself again or
 * stops the service once swipe is disabled. updateTriggers shows either the corner views or the
 * edge button, using overlay permission and isAllowedHere, and a tap on either one calls
 * openPanel. The package receiver, registered in onCreate, keeps the launcher-app list current
 * while the service lives. onDestroy stops the loop and removes every window.
 */
package com.lorratec.swipe.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lorratec.swipe.R;
import com.lorratec.swipe.Swipe;
import com.lorratec.swipe.config.SwipeFlag;
import com.lorratec.swipe.config.SwipeLevel;
import com.lorratec.swipe.config.SwipeSettings;
import com.lorratec.swipe.tools.SwipeToolUtils;
import com.lorratec.swipe.view.EdgeDragButton;
import com.lorratec.swipe.view.MinimizedCornerView;
import com.lorratec.swipe.view.SwipeView;

import java.util.List;

/**
 * Shows the panel's trigger while swipe is enabled: the corner tabs chosen in the settings
 * (animated trigger) or the floating edge button (the other trigger), only where the swipe level
 * allows it (home screen only, plus apps that are not fullscreen, or every app) and never over an
 * excepted app. A tap on the trigger opens the panel on that side. Settings arrive from Swipe.
 */
public class SwipeService extends Service {
    /**
     * Period of the trigger check, so a change of foreground app or fullscreen state can take up
     * to about a second to show.
     */
    static final long CHECK_INTERVAL_MS = 1000;

    /**
     * Bound to the main looper, so the check and every window change run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each onStartCommand and read by every check, so it must be set before the check
     * first runs.
     */
    private SwipeSettings settings;
    /**
     * Corner views are created on first show and only hidden afterwards, so later shows reuse the
     * same view.
     */
    private MinimizedCornerView leftCorner;
    private MinimizedCornerView rightCorner;
    private EdgeDragButton edgeButton;
    /**
     * Window used only to detect fullscreen; it exists only while the level is mid and overlays
     * are allowed.
     */
    private View fullscreenProbe;
    /**
     * Last inflated panel; its parent tells openPanel whether it is still on screen.
     */
    private SwipeView panel;

    /**
     * updateTriggers runs before the enabled test, so when swipe is turned off the triggers are
     * hidden in that same pass before stopSelf.
     */
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            updateTriggers();
            if (settings.isEnabled()) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            } else {
                stopSelf();
            }
        }
    };

    private final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Package broadcasts carry a "package:<name>" URI, whose scheme-specific part is the
            // package name; with no data the name is null.
            String pkg = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
            // The filter admits only added and removed, so every other action reaching here is a
            // removal.
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                SwipeToolUtils.addLauncherApp(context, pkg);
            } else {
                SwipeToolUtils.removeLauncherApp(pkg);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: data, and a filter without this scheme would not match
        // them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start replaces the settings, preferring a config carried by the intent over the
        // stored one.
        settings = Swipe.getConfigFromIntentOrDefault(intent, Swipe.getConfig(this));
        // Removes any pending run first, so repeated starts keep a single loop instead of stacking
        // one loop per start.
        handler.removeCallbacks(check);
        check.run();
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops the loop before removing views, so a pending run cannot show them again.
        handler.removeCallbacks(check);
        showCorners(false, false);
        showEdgeButton(false);
        removeProbe();
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void updateTriggers() {
        // Short-circuits in this order, so isAllowedHere, which adds or removes the probe window,
        // runs only when swipe is enabled and overlays are permitted.
        boolean show = settings.isEnabled() && canDrawOverlays() && isAllowedHere();
        // getPages is a bit mask: the FIRST bit selects the left corner and the SECOND the right;
        // with both bits set, both corners show.
        int corners = settings.getPages();
        showCorners(show && settings.isAnimated() && (corners & SwipeFlag.FIRST.a()) != 0,
                show && settings.isAnimated() && (corners & SwipeFlag.SECOND.a()) != 0);
        // The animated setting chooses corners over the edge button, so the two kinds never show
        // together.
        showEdgeButton(show && !settings.isAnimated());
    }

    private boolean canDrawOverlays() {
        // Below API 23 the overlay permission is granted at install, so there is no runtime check.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this);
    }

    private void showCorners(boolean left, boolean right) {
        // showCorner returns the view it created or was given, and the field keeps it for reuse.
        leftCorner = showCorner(leftCorner, left, true);
        rightCorner = showCorner(rightCorner, right, false);
    }

    private MinimizedCornerView showCorner(MinimizedCornerView corner, boolean show, boolean onLeft) {
        if (show) {
            if (corner == null) {
                corner = new MinimizedCornerView(this, onLeft);
                corner.setOnMinimizeListener(new MinimizedCornerView.OnMinimizeListener() {
                    @Override
                    public void onMinimize(boolean onLeft) {
                        openPanel(onLeft);
                    }
                });
            }
            // The scale is applied on every show, so a new scale setting takes effect at the next
            // check.
            corner.setScale((float) settings.getScale());
            corner.show();
        } else if (corner != null) {
            corner.hide();
        }
        return corner;
    }

    private void showEdgeButton(boolean show) {
        if (show) {
            if (edgeButton == null) {
                edgeButton = new EdgeDragButton(this);
                edgeButton.setUp(PreferenceManager.getDefaultSharedPreferences(this), R.drawable.swipe_edge_button,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The side is read at tap time, so after the button is dragged to
                                // the other edge the panel opens there.
                                openPanel(edgeButton.isOnLeftEdge());
                            }
                        });
            }
            edgeButton.show();
        } else if (edgeButton != null) {
            edgeButton.hide();
        }
    }

    /**
     * Opens the panel on the given side unless it is already open.
     */
    void openPanel(boolean onLeft) {
        // An attached panel has a parent; a second tap then does nothing instead of stacking
        // another panel.
        if (panel != null && panel.getParent() != null) {
            return;
        }
        // Inflated without a parent each time; show places it on the given side.
        panel = (SwipeView) LayoutInflater.from(this).inflate(R.layout.swipe_layout_panel, null);
        panel.show(onLeft);
    }

    /**
     * Whether the trigger may show over the app in front, by the swipe level and the exceptions.
     * When the app in front cannot be told (no usage access), the trigger shows.
     */
    boolean isAllowedHere() {
        int level = settings.getThreshold();
        List items = settings.getItems();
        // The probe is kept only for the mid level, added before the fullscreen test and removed
        // as soon as the level changes.
        if (level == SwipeLevel.LEVEL_MID.a()) {
            addProbe();
        } else {
            removeProbe();
        }
        // Decision order: unknown or home app shows; an excepted package hides; low hides; mid
        // hides while fullscreen; any other level shows. For example, at low level with a
        // non-home, non-excepted app in front, the result is false.
        String top = getForegroundPackage();
        if (top == null || isHome(top)) {
            return true;
        }
        if (items != null && items.contains(top)) {
            return false;
        }
        if (level == SwipeLevel.LEVEL_LOW.a()) {
            return false;
        }
        // Probe height is 0 until the window is laid out, so on the check that first adds the
        // probe isFullscreen is false and the trigger shows.
        return level != SwipeLevel.LEVEL_MID.a() || !isFullscreen();
    }

    String getForegroundPackage() {
        // Below API 22 the front app is reported unknown, which isAllowedHere treats as allowed.
        if (Build.VERSION.SDK_INT < 22) {
            return null;
        }
        try {
            UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // Scans the last hour of events; the last move-to-foreground event wins, and with none
            // in that hour the result is null.
            UsageEvents events = usm.queryEvents(now - 60 * 60 * 1000, now);
            // A single event object is refilled by getNextEvent for each step.
            UsageEvents.Event event = new UsageEvents.Event();
            String top = null;
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    top = event.getPackageName();
                }
            }
            return top;
        } catch (Exception e) {
            // Any failure, such as a missing service, is reported the same as an unknown app.
            return null;
        }
    }

    private boolean isHome(String pkg) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Every activity that answers the home intent counts, so with several launchers installed
        // each counts as home.
        for (ResolveInfo r : getPackageManager().queryIntentActivities(home, 0)) {
            if (pkg.equals(r.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A one-pixel-wide window as tall as it may be: it spans the whole screen height only while
     * a fullscreen app hides the status bar.
     */
    private void addProbe() {
        // Repeated calls keep one probe; without overlay permission no probe exists and
        // isFullscreen stays false.
        if (fullscreenProbe != null || !canDrawOverlays()) {
            return;
        }
        // One pixel wide and full height, neither focusable nor touchable, so it takes no input
        // from the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(1, WindowManager.LayoutParams.MATCH_PARENT,
                SwipeToolUtils.getLegacyOverlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        fullscreenProbe = new View(this);
        try {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(fullscreenProbe, params);
        } catch (Exception e) {
            // On failure the field is cleared, so the next mid-level check tries again and
            // fullscreen reads false meanwhile.
            fullscreenProbe = null;
        }
    }

    private void removeProbe() {
        if (fullscreenProbe != null) {
            try {
                ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(fullscreenProbe);
            } catch (Exception e) {
            }
            // Cleared even when removeView throws, so a later addProbe can create a new window.
            fullscreenProbe = null;
        }
    }

    private boolean isFullscreen() {
        // A probe as tall as the display height counts as fullscreen; one that is shorter because
        // the status bar takes space does not.
        return fullscreenProbe != null && fullscreenProbe.getHeight() > 0
                && fullscreenProbe.getHeight() >= getResources().getDisplayMetrics().heightPixels;
    }
}
