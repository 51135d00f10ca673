/*
 * Handles power connect and disconnect broadcasts for the lock view. On connect, unless a call has
 * set the ignore-ad flag, one of two paths is chosen by RomChecker. On a restrictive ROM, once
 * further preference and RefreshGate checks pass, it launches LockActivity as a new task.
 * Otherwise it shows the floating LockViewWindow. In both paths an already showing view is
 * refreshed instead, and new launches are posted 300 ms later on the receiver's handler. Any other
 * action refreshes a showing view with false as its first argument.
 */
package com.lorratec.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lorratec.lock.activity.LockActivity;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.manager.LockViewWindow;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.system.RomChecker;
import com.lorratec.lock.view.LockView;

public class PowerReceiver extends BroadcastReceiver {

    /**
     * The Handler binds to the looper of the thread that constructs the receiver; LockService
     * creates it in onCreate, which runs on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent != null) {
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                if (!LockView.getInstance().isIgnoreAd()) {
                    if (RomChecker.isRestrictiveRom()) {
                        // On restrictive ROMs the lock screen is shown as an activity only when
                        // the section-two extra flag is on, the overlay preference is off and the
                        // service preference is on.
                        if (DeviceUtils.isSectionTwoExtraEnabled() && !LockPreferences.getInstance().isOverlayEnabled() && LockPreferences.getInstance().isServiceEnabled()) {
                            if (RefreshGate.needsRefresh()) {
                                if (LockView.getInstance().isShowing()) {
                                    LockView.getInstance().refreshContent(true, false);
                                } else {
                                    // The 300 ms delay runs the launch on the handler's thread
                                    // after this onReceive has returned.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Tracked activities are cleared before the new
                                            // LockActivity starts. FLAG_ACTIVITY_NEW_TASK is
                                            // required because the start comes from a receiver
                                            // context rather than an activity.
                                            LockActivityTracker.clearActivities();
                                            Intent launchIntent = new Intent(context, LockActivity.class);
                                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            if (AppConstants.clearTaskOnLaunch)
                                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            context.startActivity(launchIntent);
                                        }
                                    }, 300);
                                }
                            }
                        }
                    } else {
                        if (LockView.getInstance().isShowing()) {
                            LockView.getInstance().refreshContent(true, false);
                        } else {
                            // On other ROMs only the service preference gates the window; the
                            // overlay, section and RefreshGate checks apply solely to the
                            // restrictive path.
                            if (LockPreferences.getInstance().isServiceEnabled()) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LockViewWindow.getInstance().show();
                                    }
                                }, 300);
                            }
                        }
                    }
                }
            } else if (LockView.getInstance().isShowing()) {
                // LockService registers only connect and disconnect for this receiver, so this
                // branch handles disconnection and runs only when the view is already showing.
                LockView.getInstance().refreshContent(false, false);
            }
        }
    }
}
