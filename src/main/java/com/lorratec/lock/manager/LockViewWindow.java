/*
 * Puts LockView's content into a full-screen system overlay window that also shows over the
 * keyguard. It also supplies the window parameters and the permission check that the other overlay
 * windows in this package reuse. show adds at most one window and only with the overlay
 * permission. dismiss removes that window and clears the field so that show can add it again.
 */
package com.lorratec.lock.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lorratec.lock.core.App;
import com.lorratec.lock.view.LockView;

/**
 * The overlay window that holds the lock screen on ROMs that let an app draw over the lock
 * screen. Nothing is shown without the overlay permission.
 */
public class LockViewWindow {
    private static LockViewWindow instance;
    private View view;

    public static synchronized LockViewWindow getInstance() {
        if (instance == null) {
            instance = new LockViewWindow();
        }
        return instance;
    }

    static WindowManager.LayoutParams overlayParams(int width, int height, int flags) {
        // From API 26 on, apps may only use TYPE_APPLICATION_OVERLAY, so older versions take
        // TYPE_SYSTEM_ERROR instead. TRANSLUCENT lets the window have transparent parts.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                flags, PixelFormat.TRANSLUCENT);
        // Top-left gravity makes params.x and params.y offsets from the screen's top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    static boolean canDrawOverlays() {
        // Below API 23 the overlay permission comes with the install, so there is nothing to check
        // at run time.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(App.getContext());
    }

    public void show() {
        if (view != null || !canDrawOverlays()) {
            return;
        }
        // Whatever LockView returns here is the view that dismiss later removes.
        view = LockView.getInstance().show(null);
        WindowManager.LayoutParams params = overlayParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
    }

    public void dismiss() {
        if (view != null) {
            ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
            view = null;
        }
    }
}
