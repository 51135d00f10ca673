/*
 * Hosts the lock screen's broadcast receivers for as long as it runs. onCreate registers screen,
 * power, network, call-state, close-dialogs and time-change receivers, and onDestroy unregisters
 * the same set. The inner NetworkReceiver refreshes the view on Wi-Fi changes and, on a fresh
 * Wi-Fi connection while the device is in use, shows a Wi-Fi ad. The inner ScreenReceiver shows or
 * refreshes the lock view on screen off, using the same two ROM paths as PowerReceiver. It starts
 * duration timing and shows banners on screen on, and shows a banner and may start the clean flow
 * once the user unlocks.
 */
package com.lorratec.lock.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorratec.lock.activity.LockActivity;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.AdBannerHelper;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockDurationReporter;
import com.lorratec.lock.manager.LockStatusReporter;
import com.lorratec.lock.manager.LockViewWindow;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.receiver.CallStateReceiver;
import com.lorratec.lock.receiver.CloseDialogsReceiver;
import com.lorratec.lock.receiver.PowerReceiver;
import com.lorratec.lock.receiver.TimeChangeReceiver;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.KeyguardUtils;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.system.RomChecker;
import com.lorratec.lock.system.ScreenUtils;
import com.lorratec.lock.view.LockView;

public class LockService extends Service {

    /**
     * Created while the service is constructed on the main thread, so the 300 ms and 100 ms
     * callbacks posted by ScreenReceiver run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Each receiver is kept in a field so that onDestroy can unregister the exact instance that
     * was registered.
     */
    private NetworkReceiver networkReceiver;
    private ScreenReceiver screenReceiver;
    private PowerReceiver powerReceiver;
    private TimeChangeReceiver timeReceiver;
    private CloseDialogsReceiver closeDialogsReceiver;
    private CallStateReceiver callStateReceiver;

    /**
     * Static, so the value outlives a single service instance within the process. Starting at true
     * makes the first connected broadcast after process start count as a new connection.
     */
    private static boolean wifiWasDisconnected = true;

    /**
     * Every register and unregister helper swallows exceptions, so one failure never stops the
     * remaining receivers from being registered or unregistered. The time receiver is registered
     * on the service itself, and its unregister helper uses the same context.
     */
    private void registerTimeReceiver() {
        try {
            timeReceiver = new TimeChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            registerReceiver(timeReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that case is absorbed here.
     */
    private void unregisterTimeReceiver() {
        try {
            unregisterReceiver(timeReceiver);
        } catch (Exception e) {

        }
    }

    private void registerCloseDialogsReceiver() {
        try {
            closeDialogsReceiver = new CloseDialogsReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(closeDialogsReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    private void unregisterCloseDialogsReceiver() {
        try {
            unregisterReceiver(closeDialogsReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Registered on the application context rather than the service, so unregistering must also go
     * through App.getContext(), as the matching helper does.
     */
    private void registerCallStateReceiver() {
        try {
            callStateReceiver = new CallStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            intentFilter.setPriority(Integer.MAX_VALUE);
            App.getContext().registerReceiver(callStateReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    private void unregisterCallStateReceiver() {
        try {
            App.getContext().unregisterReceiver(callStateReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * The screen and power receivers are created and registered in separate try blocks, so a
     * failure with the first still lets the second register.
     */
    private void registerScreenAndPowerReceivers() {
        try {
            screenReceiver = new ScreenReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.setPriority(Integer.MAX_VALUE);
            App.getContext().registerReceiver(screenReceiver, intentFilter);
        } catch (Exception e) {

        }
        try {
            powerReceiver = new PowerReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            App.getContext().registerReceiver(powerReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    private void unregisterScreenAndPowerReceivers() {
        try {
            App.getContext().unregisterReceiver(screenReceiver);
        } catch (Exception e) {

        }
        try {
            App.getContext().unregisterReceiver(powerReceiver);
        } catch (Exception e) {

        }
    }

    private void registerNetworkReceiver() {
        try {
            networkReceiver = new NetworkReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.setPriority(Integer.MAX_VALUE);
            App.getContext().registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    private void unregisterNetworkReceiver() {
        try {
            App.getContext().unregisterReceiver(networkReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it works only when started.
        return null;
    }

    /**
     * Receivers are registered here rather than in onStartCommand, so repeated start requests do
     * not register duplicates.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        registerScreenAndPowerReceivers();
        registerNetworkReceiver();
        registerCallStateReceiver();
        registerCloseDialogsReceiver();
        registerTimeReceiver();
    }

    /**
     * Each register call from onCreate has a matching unregister here, using the same context the
     * receiver was registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterScreenAndPowerReceivers();
        unregisterNetworkReceiver();
        unregisterCallStateReceiver();
        unregisterCloseDialogsReceiver();
        unregisterTimeReceiver();
    }

    /**
     * Handles only the Wi-Fi network-state action. The connectivity action is also in the filter
     * but matches no branch, so those broadcasts do nothing.
     */
    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {

                if (LockView.getInstance().isShowing()) {
                    // The slide panel is refreshed on every Wi-Fi state change, connected or not,
                    // while the view is showing.
                    LockView.getInstance().refreshSlidePanel();
                }

                final NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                if (info != null) {
                    if (info.isConnected()) {
                        if (LockView.getInstance().isShowing()) {
                            LockView.getInstance().refreshWifiText();
                        }
                        // The flag lets the ad logic run once per connection. Repeated connected
                        // broadcasts see false and skip it until a disconnected broadcast sets the
                        // flag back to true.
                        if (wifiWasDisconnected) {
                            wifiWasDisconnected = false;

                            // The ad is scheduled only when the screen is on, the lock view is
                            // hidden and the keyguard is unlocked, meaning while the device is in
                            // use.
                            if (ScreenUtils.isScreenOn() && !LockView.getInstance().isShowing() && !KeyguardUtils.isKeyguardLocked()) {

                                // A new local Handler is created on the receiving thread for the
                                // 500 ms delayed call, rather than reusing the service's handler.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LockView.getInstance().showWifiAd();
                                    }
                                }, 500);
                            }

                        }

                    } else {
                        wifiWasDisconnected = true;
                    }
                }
            }
        }
    }

    /**
     * Reacts to screen off, screen on and user-present broadcasts. Null intents and empty actions
     * are dropped before the switch, because switching on a null String would throw.
     */
    private class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {

            if (intent == null) {
                return;
            }

            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            switch (intent.getAction()) {
                // Mirrors PowerReceiver's connect logic, with the same ignore-ad gate and ROM
                // split. A view that is already showing is refreshed with refreshView(false) and
                // its shown duration is reported.
                case Intent.ACTION_SCREEN_OFF:
                    if (!LockView.getInstance().isIgnoreAd()) {
                        if (RomChecker.isRestrictiveRom()) {
                            if (DeviceUtils.isSectionTwoExtraEnabled() && !LockPreferences.getInstance().isOverlayEnabled() && LockPreferences.getInstance().isServiceEnabled()) {
                                if (RefreshGate.needsRefresh()) {
                                    if (LockView.getInstance().isShowing()) {
                                        LockView.getInstance().refreshView(false);
                                        LockDurationReporter.reportDuration();
                                    } else {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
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
                    break;
                // Reports lock status and restarts duration timing only when the lock view is
                // showing. That start time is later consumed by
                // LockDurationReporter.reportDuration on the next screen off.
                case Intent.ACTION_SCREEN_ON:
                    if (LockView.getInstance().isShowing()) {
                        LockStatusReporter.reportLockStatus();
                        LockDurationReporter.startTime = System.currentTimeMillis();
                        // The middle, inline and top banners are shown only while the overlay
                        // preference is off.
                        if (!LockPreferences.getInstance().isOverlayEnabled()) {
                            AdBannerHelper.showMiddleBanner();
                            AdBannerHelper.showInlineBanner();
                            AdBannerHelper.showTopBanner();
                        }
                    }
                    break;
                // USER_PRESENT arrives after the keyguard is dismissed. The bottom banner and
                // clean check run only while the overlay preference is off.
                case Intent.ACTION_USER_PRESENT:
                    if (!LockPreferences.getInstance().isOverlayEnabled()) {
                        AdBannerHelper.showBottomBanner();

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // After 100 ms the clean flow starts only if the lock view is no
                                // longer showing and its shouldClean flag is set.
                                if (!LockView.getInstance().isShowing() && LockView.getInstance().shouldClean) {
                                    LockView.getInstance().launchCleanFlow();
                                }

                            }
                        }, 100);

                    }
                    break;
            }
        }
    }
}
