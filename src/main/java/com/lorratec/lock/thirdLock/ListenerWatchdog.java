/*
 * Watches, on a background thread, for this app to be granted notification access, and brings up
 * the lock screen on the main thread once it is. start() spawns a polling thread tagged with a
 * generation number, and a newer start() makes any older thread stop at its next check. When
 * access is detected, checkAndLaunch either refreshes an already visible LockView or posts a
 * delayed launch. On restrictive ROMs the launch is a LockActivity, and only under extra
 * preference conditions. Otherwise it is the LockViewWindow overlay.
 */
package com.lorratec.lock.thirdLock;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.lorratec.lock.activity.LockActivity;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockDurationReporter;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.manager.LockViewWindow;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.system.RomChecker;
import com.lorratec.lock.view.LockView;

public class ListenerWatchdog {
    private static ListenerWatchdog instance;

    private long startTime;
    private boolean timedOut;
    /**
     * Incremented by each start(). A polling thread keeps running only while this value still
     * equals the one it captured.
     */
    private volatile int generation;
    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * must have a Looper, and the delayed launches run on it.
     */
    private Handler handler = new Handler();

    private ListenerWatchdog() {

    }

    public static ListenerWatchdog getInstance() {
        if(instance == null) {
            instance = new ListenerWatchdog();
        }
        return instance;
    }

    private boolean isListenerEnabled() {
        try {
            String keySettingsValue = Settings.Secure.getString(
                    App.getAppContext().getContentResolver(),
                    "enabled_notification_listeners");
            // A missing setting yields null, and the resulting NullPointerException is caught so
            // the method returns false. The check is a substring match against the whole
            // colon-separated list.
            if (keySettingsValue.contains(App.getAppContext().getPackageName()))
                return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    private void checkAndLaunch() {
        // On restrictive ROMs a visible LockView is refreshed, or LockActivity is launched, only
        // when the extra setting is on, the overlay is off, the service is on and RefreshGate
        // allows it. Other ROMs always refresh or show the window.
        if (RomChecker.isRestrictiveRom()) {
            if (DeviceUtils.isSectionTwoExtraEnabled()) {
                if (!LockPreferences.getInstance().isOverlayEnabled() && LockPreferences.getInstance().isServiceEnabled()) {
                    if (RefreshGate.needsRefresh()) {
                        if (LockView.getInstance().isShowing()) {
                            LockView.getInstance().refreshView(false);
                            LockDurationReporter.reportDuration();
                        } else {
                            // The 300 ms delay runs the launch from the handler's thread rather
                            // than from the polling thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Tracked lock activities are cleared before a new
                                    // LockActivity is started.
                                    LockActivityTracker.clearActivities();
                                    Intent intent = new Intent(App.getAppContext(), LockActivity.class);
                                    // NEW_TASK is required because the launch comes from the
                                    // application context rather than from an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (AppConstants.clearTaskOnLaunch) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    }
                                    App.getAppContext().startActivity(intent);
                                }
                            }, 300);
                        }
                    }
                }
            }
        } else {
            if (LockView.getInstance().isShowing()) {
                LockView.getInstance().refreshView(false);
                LockDurationReporter.reportDuration();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LockViewWindow.getInstance().show();
                    }
                }, 300);
            }
        }
    }

    // Polls every 200 ms until notification access is granted, giving up after five minutes
    public synchronized void start() {
        // A second start resets the timer and retires any thread still polling, so only the
        // newest one runs on.
        startTime = System.currentTimeMillis();
        timedOut = false;
        // Capturing the new value inside this synchronized method lets the loop notice that a
        // later start() has replaced this thread.
        final int myGeneration = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isListenerEnabled() && !timedOut && myGeneration == generation) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception ignored) {
                    }
                    // Access can be granted during the sleep, so it is checked again here.
                    // checkAndLaunch then runs once, and the loop condition ends the thread on the
                    // next pass.
                    if (isListenerEnabled() && myGeneration == generation) {
                        checkAndLaunch();
                    }
                    // Synchronizing with start() keeps the generation check and the timeout update
                    // from mixing with a concurrent restart.
                    synchronized (ListenerWatchdog.this) {
                        if (myGeneration != generation) {
                            break;
                        }
                        // Five minutes is 300000 ms. For example, a start at time T times out on
                        // the first check after T plus 300000.
                        timedOut = System.currentTimeMillis() - startTime > (5 * 60 * 1000);
                    }
                }
            }
        }).start();
    }
}
