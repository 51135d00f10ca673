/*
 * Shows the app's icon as a small floating overlay window at the right edge of the screen, its top
 * at half the screen height. A tap on it opens AppConstants.targetActivity, passing
 * AppConstants.targetData under the extra "data", and then hides the icon. A touch outside it
 * hides it too. The view field holds the only window. show does nothing while that window exists,
 * and hide removes the window and clears the field so that a later show can add it again.
 */
package com.lorratec.lock.manager;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorratec.lock.core.App;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.lock.system.DeviceUtils;

/**
 * A small floating icon of the app, shown after the user closed the clean page: a tap opens the
 * app's page for the "light" feature (AppConstants.targetActivity), a touch elsewhere hides it.
 */
public class LightWindow {
    private static LightWindow instance;
    private ImageView view;

    public static synchronized LightWindow getInstance() {
        if (instance == null) {
            instance = new LightWindow();
        }
        return instance;
    }

    public void show() {
        // The icon is skipped when a window is already up, when there is no target page to open,
        // or when overlays may not be drawn.
        if (view != null || AppConstants.targetActivity == null || !LockViewWindow.canDrawOverlays()) {
            return;
        }
        Context context = App.getContext();
        view = new ImageView(context);
        view.setImageDrawable(DeviceUtils.getAppIcon());
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, AppConstants.targetActivity);
            intent.putExtra("data", AppConstants.targetData);
            // The page is started from the application context and not from an activity, so
            // Android needs a new task for it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            hide();
        });
        // ACTION_OUTSIDE arrives only because the window sets FLAG_WATCH_OUTSIDE_TOUCH. Returning
        // false for every other touch lets the tap reach the click listener.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                hide();
                return true;
            }
            return false;
        });
        int size = DeviceUtils.dpToPx(56);
        WindowManager.LayoutParams params = LockViewWindow.overlayParams(size, size,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // overlayParams anchors the window at the top left, so x and y are offsets from that
        // corner. For example, with a screen 1080 pixels wide and a size of 168 pixels, x is 912
        // and the icon's right edge meets the screen's edge.
        params.x = DeviceUtils.getScreenWidth() - size;
        params.y = DeviceUtils.getScreenHeight() / 2;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
    }

    public void hide() {
        if (view != null) {
            ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
            view = null;
        }
    }
}
