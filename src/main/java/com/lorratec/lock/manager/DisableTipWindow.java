package com.lorratec.lock.manager;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.lorratec.lock.LockResources;
import com.lorratec.lock.core.App;
import com.lorratec.lock.view.LockView;

/**
 * Asks over the lock screen whether to switch the lock screen off. Yes stops the lock service and
 * keeps it from starting again; no keeps the lock on.
 */
public class DisableTipWindow {
    private static DisableTipWindow instance;
    private View view;

    public static synchronized DisableTipWindow getInstance() {
        if (instance == null) {
            instance = new DisableTipWindow();
        }
        return instance;
    }

    /** Wires the yes and no buttons of a disable_tip layout; close hides the tip. */
    public static void bindButtons(View root, Runnable close) {
        root.findViewById(LockResources.WidgetIds.tvYes).setOnClickListener(v -> {
            close.run();
            LockPreferences.getInstance().setServiceEnabled(false);
            App.getContext().stopService(App.getInstance().getLaunchIntent());
            LockView.getInstance().dismiss();
        });
        root.findViewById(LockResources.WidgetIds.tvNo).setOnClickListener(v -> {
            LockPreferences.getInstance().setServiceEnabled(true);
            close.run();
        });
    }

    public void show() {
        if (view != null || !LockViewWindow.canDrawOverlays()) {
            return;
        }
        Context context = App.getContext();
        view = View.inflate(context, LockResources.LayoutIds.disable_tip, null);
        bindButtons(view, this::hide);
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view,
                LockViewWindow.overlayParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN));
    }

    public void hide() {
        if (view != null) {
            ((WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
            view = null;
        }
    }
}
