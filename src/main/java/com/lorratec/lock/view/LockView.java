/*
 * Shows a full-screen lock overlay in one of three layouts, picked by a stored style value, and
 * tears it down again on unlock. show() reads the style, inflates the views, binds them and
 * refreshes battery, clock and panel state. It then returns the root view for the caller to
 * attach. dismiss() closes the overlay, either through the supplied callback or through a window
 * singleton, unregisters receivers, logs events and may start follow-up screens that depend on an
 * ad loading. One process-wide instance holds every widget reference, swipe coordinate, animator
 * and busy flag, so each show() overwrites the previous state. Worker threads read system settings
 * and post their UI changes to one shared handler.
 */
package com.lorratec.lock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.ActivityAd;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.lock.LockResources;
import com.lorratec.lock.activity.CleanActivity;
import com.lorratec.lock.activity.CleanActivityNew;
import com.lorratec.lock.activity.CleanActivityThird;
import com.lorratec.lock.activity.WifiActivity;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.DisableTipWindow;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockDurationReporter;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.manager.LockViewWindow;
import com.lorratec.lock.manager.ReceiverRegistrar;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.model.NotificationAction;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.lock.system.AppListUtils;
import com.lorratec.lock.system.BackgroundExecutor;
import com.lorratec.lock.system.BatteryUtils;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.ForegroundApp;
import com.lorratec.lock.system.ImmersiveMode;
import com.lorratec.lock.system.KeyguardUtils;
import com.lorratec.lock.system.MemoryUtils;
import com.lorratec.lock.system.NetworkUtils;
import com.lorratec.lock.system.NotificationUtils;
import com.lorratec.lock.system.PrefsUtils;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.system.RomChecker;
import com.lorratec.lock.system.ScreenUtils;
import com.lorratec.lock.system.SystemSettings;
import com.lorratec.lock.system.WallpaperUtils;
import com.lorratec.lock.thirdLock.FilterDialog;
import com.lorratec.lock.thirdLock.FilterWindow;
import com.lorratec.lock.thirdLock.FlashController;
import com.lorratec.lock.thirdLock.ListenerWatchdog;
import com.lorratec.lock.thirdLock.NotificationCache;
import com.lorratec.lock.thirdLock.ThirdRelativeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class LockView {
    /**
     * Set by show() from the stored lock state, and nearly every method branches on it. Styles 1
     * and 2 share a layout family. Any other value inflates the third layout, but the third
     * style's widgets are looked up and bound only when the value is exactly 3.
     */
    public static int lockStyle;
    /**
     * Volatile so that the double-checked locking in getInstance() never hands out a partly built
     * instance to another thread.
     */
    private static volatile LockView instance;
    /**
     * Captured once at class initialisation, so the application context must already exist the
     * first time this class is touched.
     */
    private static final Context appContext = App.getContext();
    private static final Random random = new Random();
    /**
     * Built with no looper argument, so it binds to the looper of the thread that first
     * initialises this class. Every view update posted from worker threads below runs on that
     * looper, which is why the class has to be first used on the main thread.
     */
    private static final Handler handler = new Handler();

    /**
     * Reset to false by show() and by loadTopAd(). It becomes true only when the top ad's
     * onAdLoaded callback fires.
     */
    public boolean adLoaded;
    /**
     * Decided in dismiss(): true unless the unlock came from the notification-listener tip. The
     * clean activity launches in launchCleanFlow() set it back to false.
     */
    public boolean shouldClean;
    /**
     * Set when either ad reports it was closed; those same callbacks then dismiss the lock.
     */
    public boolean adClosed;
    /**
     * Guards loadNotiAd() against a second request while one is in flight. It is cleared in both
     * the loaded and failed callbacks.
     */
    boolean notiAdLoading;
    /**
     * When true, dismiss() returns right after unregistering receivers, skipping the ad request
     * and the clean flow.
     */
    private boolean ignoreAd;
    /**
     * Set when the user taps the listener-permission tip. The next dismiss() consumes it and
     * suppresses the clean flow for that one unlock.
     */
    private boolean openedListenerSettings;
    /**
     * Prevents overlapping top-ad requests. It is cleared in the loaded and failed callbacks only,
     * so a request that never calls back leaves further requests blocked.
     */
    private boolean topAdLoading;
    /**
     * Used by dismiss() only on the RomChecker.isRestrictiveRom() path. The other path closes the
     * overlay through LockViewWindow instead.
     */
    private DismissCallback dismissCallback;

    /**
     * Non-null from inflateViews() until dismiss() sets it to null. isShowing() relies on that on
     * the non-restrictive path, and a second dismiss() becomes a no-op.
     */
    private View rootView;
    private RelativeLayout rlRoot;
    private RelativeLayout rlLockRoot;
    private ImageView ivBg;
    private ImageView ivMore;
    private RelativeLayout rlDisable;
    private TextView tvLockName;
    private RelativeLayout rlTime;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvWeekDay;
    private RelativeLayout rlContain;
    private GradientHorizontalTextView tvSlide;

    /**
     * Style 1 battery widgets. They are assigned only when style 1 is inflated and dismiss() does
     * not clear them, so they keep pointing at the last style 1 layout.
     */
    private ImageView ivPoint1;
    private ImageView ivPoint2;
    private RelativeLayout rlBattery;
    private RelativeLayout rlElec;
    private LinearLayout llElecPercent;
    private TextView tvElecPercent;
    private ImageView ivPlugg;
    private LinearLayout llElecTime;
    private TextView tvElecHour;
    private TextView tvElecHourUnit;
    private TextView tvElecMinute;
    private TextView tvElecFull;
    private RelativeLayout rlElecCenter;
    private TextView tvElecPercentCenter;
    private TextView tvElecPercentCenterUnit;
    private TextView tvElecTimeTipCenter;
    private LinearLayout llElecTimeCenter;
    private TextView tvElecHourCenter;
    private TextView tvElecHourUnitCenter;
    private TextView tvElecMinuteCenter;
    private TextView tvElecMinuteCenterUnit;
    private TextView tvElecFullCenter;

    /**
     * Style 2 widgets: the charging-stage row, the top battery indicator, and the quick-settings
     * panel (rlFuncRoot) with its toggle icons.
     */
    private RelativeLayout rlElecProgress;
    private ImageView ivSpeed;
    private ImageView ivSpeedProgress;
    private ImageView ivContinue;
    private ImageView ivContinueProgress;
    private ImageView ivTrickle;
    private TextView tvSpeed;
    private TextView tvContinuous;
    private TextView tvTrickle;
    private ImageView ivElecTopIcon;
    private TextView tvElecTopPercent;
    private ImageView ivElecTopChargeIcon;
    private ImageView ivSwitch;
    private ImageView ivCamera;
    private RelativeLayout rlFuncRoot;
    private ImageView ivMoreFunc;
    private RelativeLayout rlDisableFunc;
    private TextView tvLockNameFunc;
    private ImageView ivData;
    private ImageView ivWifi;
    private TextView tvWifi;
    private ImageView ivHotspot;
    private ImageView ivLocation;
    private ImageView ivBluetooth;
    private ImageView ivCalculator;
    private ImageView ivSleep;
    private ImageView ivAudio;
    private TextView tvAudio;
    private ImageView ivLocker;

    /**
     * Style 3 widgets, spread over two pre-inflated ViewPager pages: pageMain (clock and swipe)
     * and pageNotification (quick tiles, notification list and ad slot).
     */
    private ImageView thirdIvBg;
    private ViewPager thirdViewPager;
    private LockPagerAdapter pagerAdapter;
    private View pageMain;
    private ThirdRelativeLayout thirdItem1RlRoot;
    private ImageView thirdIvDisable;
    private ImageView thirdIvMore;
    private TextView thirdLockName;
    private RelativeLayout thirdRlMsg;
    private RelativeLayout thirdRlMsgContain;
    private TextView thirdTvMsgCount;
    private TextView thirdTvHour;
    private TextView thirdTvMinute;
    private TextView thirdTvWeekDay;
    private GradientHorizontalTextView thirdTvSlide;
    private ImageView thirdIvFlashLight;
    private View pageNotification;
    private ImageView thirdIvFilter;
    private RelativeLayout thirdRlWifi;
    private ImageView thirdIvWifi;
    private RelativeLayout thirdRlNet;
    private ImageView thirdIvNet;
    private RelativeLayout thirdRlLight;
    private ImageView thirdIvLight;
    private RelativeLayout thirdRlSetting;
    private ImageView thirdIvSetting;
    private RelativeLayout thirdRlSos;
    private ImageView thirdIvSos;
    private RelativeLayout thirdRlNotiTip;
    private ImageView thirdIvAppIcon;
    private LinearLayout thirdLlMsgContain;
    private RelativeLayout thirdNotiRlAdContain;

    /**
     * Raw screen coordinates from touch events. downX, downY, moveX and moveY serve the style 1
     * and 2 gesture; downRawX and upRawX serve the style 3 page swipe.
     */
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private float downRawX;
    private float upRawX;

    /**
     * Kept in fields so each animate method can skip starting a new animation while the previous
     * one of the same kind is still running.
     */
    private ValueAnimator animRightOut;
    private ValueAnimator animBackX;
    private ValueAnimator animUp;
    private ValueAnimator animBackY;

    /**
     * Busy flags for the style 2 toggles. A click sets the flag and the background task clears it
     * after the system call, so repeated taps while a change is in flight are ignored.
     */
    private boolean wifiSwitching;
    private boolean hotspotSwitching;
    private boolean bluetoothSwitching;
    private boolean sleepSwitching;
    private boolean audioSwitching;

    /**
     * Called by dismiss() on restrictive ROMs, where the lock is hosted by whoever passed this
     * callback to show().
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Private so that the only instance comes from getInstance().
     */
    private LockView() {
    }

    /**
     * Animates rlRoot from its current Y back to 0 over 150 ms. If a previous return animation is
     * still running, nothing new starts, so two animators never drive setY at once.
     */
    private void restoreY() {
        if (this.animBackY == null || !this.animBackY.isRunning()) {
            this.animBackY = ValueAnimator.ofFloat(this.rlRoot.getY(), 0F).setDuration(150L);
            this.animBackY.addUpdateListener(valueAnimator -> this.rlRoot.setY((Float) valueAnimator.getAnimatedValue()));
            this.animBackY.start();
        }
    }

    /**
     * One worker thread reads each setting in turn and posts a separate UI update after each read,
     * so the icons change one by one rather than all together. The posted runnables capture the
     * values read, never the live settings.
     */
    private void refreshStates() {
        new Thread("a") {
            @Override
            public void run() {
                super.run();
                boolean flag = SystemSettings.isMobileDataConnected();
                handler.post(new Runnable() {
                    public void run() {
                        if (flag) {
                            ivData.setImageResource(LockResources.DrawableIds.data_icon_locker_selected);
                        } else {
                            ivData.setImageResource(LockResources.DrawableIds.data_icon_locker_default);
                        }
                    }
                });
                // Both helpers run on this worker thread: they read their settings here and post
                // their own view updates.
                refreshWifi();
                refreshHotspot();
                boolean flag1 = SystemSettings.isLocationEnabled();
                handler.post(new Runnable() {
                    public void run() {
                        if (flag1) {
                            ivLocation.setImageResource(LockResources.DrawableIds.location_icon_locker_selected);
                        } else {
                            ivLocation.setImageResource(LockResources.DrawableIds.location_icon_locker_default);
                        }
                    }
                });
                boolean flag2 = SystemSettings.isBluetoothEnabled();
                handler.post(new Runnable() {
                    public void run() {
                        if (flag2) {
                            ivBluetooth.setImageResource(LockResources.DrawableIds.bluetooth_icon_locker_selected);
                        } else {
                            ivBluetooth.setImageResource(LockResources.DrawableIds.bluetooth_icon_locker_default);
                        }

                    }
                });
                // Only these five exact timeouts have matching icons. Any other value, for example
                // 45000 ms, shows the n/a icon.
                final long sleepMs = SystemSettings.getScreenOffTimeout();
                handler.post(new Runnable() {
                    public void run() {
                        if (sleepMs == 30000L) {
                            ivSleep.setImageResource(LockResources.DrawableIds.sleep_30s_icon_locker_selected);
                        } else if (sleepMs == 60000L) {
                            ivSleep.setImageResource(LockResources.DrawableIds.sleep_1m_icon_locker_selected);
                        } else if (sleepMs == 120000L) {
                            ivSleep.setImageResource(LockResources.DrawableIds.sleep_2m_icon_locker_selected);
                        } else if (sleepMs == 300000L) {
                            ivSleep.setImageResource(LockResources.DrawableIds.sleep_5m_icon_locker_selected);
                        } else if (sleepMs == 600000L) {
                            ivSleep.setImageResource(LockResources.DrawableIds.sleep_10m_icon_locker_selected);
                        } else {
                            ivSleep.setImageResource(LockResources.DrawableIds.na_icon_locker_default);
                        }
                    }
                });

                // Values 0, 1 and 2 select the mute, vibrate and ringtone icon and label. Any
                // other value matches no branch, so the icon and label keep whatever the layout or
                // an earlier update set.
                final int ringerMode = SystemSettings.getRingerMode2();
                handler.post(new Runnable() {
                    public void run() {
                        if (ringerMode == 0) {
                            ivAudio.setImageResource(LockResources.DrawableIds.ringtone_icon_locker_default);
                            tvAudio.setText(App.getContext().getString(LockResources.StringIds.mute));
                        }
                        if (ringerMode == 1) {
                            ivAudio.setImageResource(LockResources.DrawableIds.vibrated_icon_locker_selected);
                            tvAudio.setText(App.getContext().getString(LockResources.StringIds.vibrate));
                        }
                        if (ringerMode == 2) {
                            ivAudio.setImageResource(LockResources.DrawableIds.ringtone_icon_locker_selected);
                            tvAudio.setText(App.getContext().getString(LockResources.StringIds.ringtone));
                        }
                    }
                });

                // A value of 0 shows the selected lock icon and any non-zero value the default
                // one; the ivLocker click handler uses the same mapping.
                final int lockOn = SystemSettings.getAccelerometerRotation();
                handler.post(new Runnable() {
                    public void run() {
                        if (lockOn == 0) {
                            ivLocker.setImageResource(LockResources.DrawableIds.lock_icon_locker_selected);
                        } else {
                            ivLocker.setImageResource(LockResources.DrawableIds.lock_icon_locker_default);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Wires the style 2 quick-settings icons. Data, location and calculator open elsewhere and
     * then dismiss the lock. Wi-Fi, hotspot, Bluetooth, sleep and audio toggle in place on a
     * background task guarded by their busy flag. Except for audio, their icon changes only when
     * the set call returns true, so a failed change leaves the old icon.
     */
    private void bindSwitchListeners() {
        ivData.setOnClickListener(v -> {
            SystemSettings.openDataRoamingSettings();
            dismiss();
        });
        // The current connected state decides the direction: connected turns Wi-Fi off, and
        // anything else turns it on.
        ivWifi.setOnClickListener(v -> {
            if (!wifiSwitching) {
                wifiSwitching = true;
                BackgroundExecutor.execute(() -> {
                    if (SystemSettings.isWifiConnected()) {
                        if (SystemSettings.setWifiEnabled(false)) {
                            handler.post(() -> {
                                ivWifi.setImageResource(LockResources.DrawableIds.wifi_icon_locker_default);
                                tvWifi.setText(App.getContext().getString(LockResources.StringIds.wi_fi));
                            });
                        }
                    } else if (SystemSettings.setWifiEnabled(true)) {
                        handler.post(() -> {
                            // On a successful enable the label shows the SSID read at that moment.
                            // The hotspot icon is also reset to off, the reverse of what the
                            // hotspot handler does to the Wi-Fi icon.
                            ivWifi.setImageResource(LockResources.DrawableIds.wifi_icon_locker_selected);
                            tvWifi.setText(SystemSettings.getWifiSsid());
                            ivHotspot.setImageResource(LockResources.DrawableIds.hotspot_icon_locker_default);
                        });

                    }

                    // Cleared whether or not the change succeeded, so a failed attempt can be
                    // retried with another tap.
                    wifiSwitching = false;
                });
            }
        });

        // Mirrors the Wi-Fi handler. Enabling the hotspot also resets the Wi-Fi icon and label to
        // their off state.
        ivHotspot.setOnClickListener(v -> {
            if (!hotspotSwitching) {
                hotspotSwitching = true;
                BackgroundExecutor.execute(() -> {
                    if (SystemSettings.isWifiApEnabled()) {
                        if (SystemSettings.setWifiApEnabled(false)) {
                            handler.post(() -> ivHotspot.setImageResource(LockResources.DrawableIds.hotspot_icon_locker_default));
                        }
                    } else if (SystemSettings.setWifiApEnabled(true)) {
                        handler.post(() -> {
                            ivHotspot.setImageResource(LockResources.DrawableIds.hotspot_icon_locker_selected);
                            ivWifi.setImageResource(LockResources.DrawableIds.wifi_icon_locker_default);
                            tvWifi.setText(App.getContext().getString(LockResources.StringIds.wi_fi));
                        });
                    }

                    hotspotSwitching = false;
                });
            }
        });

        ivLocation.setOnClickListener(v -> {
            SystemSettings.openLocationSettings();
            dismiss();
        });
        ivBluetooth.setOnClickListener(v -> {
            if (!bluetoothSwitching) {
                bluetoothSwitching = true;
                // Bluetooth runs on its own named thread rather than BackgroundExecutor, but
                // follows the same flag and result-check pattern.
                new Thread("b") {
                    @Override
                    public void run() {
                        super.run();
                        if (SystemSettings.isBluetoothEnabled()) {
                            if (SystemSettings.setBluetoothEnabled(false)) {
                                handler.post(new Runnable() {
                                    public void run() {
                                        ivBluetooth.setImageResource(LockResources.DrawableIds.bluetooth_icon_locker_default);
                                    }
                                });
                            }
                        } else if (SystemSettings.setBluetoothEnabled(true)) {
                            handler.post(new Runnable() {
                                public void run() {
                                    ivBluetooth.setImageResource(LockResources.DrawableIds.bluetooth_icon_locker_selected);
                                }
                            });
                        }
                        bluetoothSwitching = false;
                    }
                }.start();
            }
        });
        // Starts the calculator through SystemSettings and dismisses the lock so the launched
        // screen is visible.
        ivCalculator.setOnClickListener(v -> {
            SystemSettings.launchCalculator();
            dismiss();
        });
        // cycles the screen-off timeout 30s -> 1m -> 2m -> 5m -> 10m -> 30s
        ivSleep.setOnClickListener(v -> {
            if (!sleepSwitching) {
                sleepSwitching = true;
                // The read and write both happen off the main thread; only the icon change is
                // posted. Any timeout outside the cycle resets to 30 s. For example, 45000 ms
                // becomes 30000 ms and shows the 30 s icon if the write succeeds.
                BackgroundExecutor.execute(() -> {
                    int timeout = SystemSettings.getScreenOffTimeout();
                    if (timeout == 30000) {
                        if (SystemSettings.setScreenOffTimeout(60000)) {
                            handler.post(() -> ivSleep.setImageResource(LockResources.DrawableIds.sleep_1m_icon_locker_selected));
                        }
                    } else if (timeout == 60000) {
                        if (SystemSettings.setScreenOffTimeout(120000)) {
                            handler.post(() -> ivSleep.setImageResource(LockResources.DrawableIds.sleep_2m_icon_locker_selected));
                        }
                    } else if (timeout == 120000) {
                        if (SystemSettings.setScreenOffTimeout(300000)) {
                            handler.post(() -> ivSleep.setImageResource(LockResources.DrawableIds.sleep_5m_icon_locker_selected));
                        }
                    } else if (timeout == 300000) {
                        if (SystemSettings.setScreenOffTimeout(600000)) {
                            handler.post(() -> ivSleep.setImageResource(LockResources.DrawableIds.sleep_10m_icon_locker_selected));
                        }
                    } else if (timeout == 600000) {
                        if (SystemSettings.setScreenOffTimeout(30000)) {
                            handler.post(() -> ivSleep.setImageResource(LockResources.DrawableIds.sleep_30s_icon_locker_selected));
                        }
                    } else if (SystemSettings.setScreenOffTimeout(30000)) {
                        handler.post(() -> ivSleep.setImageResource(LockResources.DrawableIds.sleep_30s_icon_locker_selected));
                    }
                    sleepSwitching = false;
                });
            }
        });
        ivAudio.setOnClickListener(v -> {
            if (!audioSwitching) {
                audioSwitching = true;
                // Only the read happens in the background. The mode change, the icon and label
                // update and the feedback all run in the posted runnable on the handler's thread.
                BackgroundExecutor.execute(() -> {
                    int ringerMode = SystemSettings.getRingerMode2();
                    handler.post(() -> {
                        if (ringerMode == 0) {// mute to vibrate
                            SystemSettings.setRingerMode3(1);
                            ivAudio.setImageResource(LockResources.DrawableIds.vibrated_icon_locker_selected);
                            tvAudio.setText(App.getContext().getString(LockResources.StringIds.vibrate));
                            ((Vibrator) App.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
                        }
                        if (ringerMode == 1) {// vibrate to ring
                            SystemSettings.setRingerMode3(2);
                            ivAudio.setImageResource(LockResources.DrawableIds.ringtone_icon_locker_selected);
                            tvAudio.setText(App.getContext().getString(LockResources.StringIds.ringtone));
                            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            RingtoneManager.getRingtone(App.getContext(), notification).play();
                        }
                        if (ringerMode == 2) { // ring to mute
                            SystemSettings.setRingerMode3(0);
                            ivAudio.setImageResource(LockResources.DrawableIds.ringtone_icon_locker_default);
                            tvAudio.setText(App.getContext().getString(LockResources.StringIds.mute));
                        }
                        // Cleared inside the posted runnable, so the flag stays set until the UI
                        // has updated. It is also cleared when the mode matched no branch.
                        audioSwitching = false;
                    });
                });
            }
        });

        // Runs directly in the click handler with no busy flag or thread. The icon follows the new
        // value: setting 1 shows the default icon and setting 0 the selected one.
        ivLocker.setOnClickListener(v -> {
            int lockOn = SystemSettings.getAccelerometerRotation();
            if (lockOn == 0) {
                SystemSettings.setAccelerometerRotation(1);
                ivLocker.setImageResource(LockResources.DrawableIds.lock_icon_locker_default);
            } else {
                SystemSettings.setAccelerometerRotation(0);
                ivLocker.setImageResource(LockResources.DrawableIds.lock_icon_locker_selected);
            }
        });
    }

    /**
     * Both values are read on the calling thread and only the view change is posted. When
     * connected the label shows the SSID; otherwise it shows the generic Wi-Fi string.
     */
    private void refreshWifi() {
        boolean flag = SystemSettings.isWifiConnected();
        String ssid = SystemSettings.getWifiSsid();
        handler.post(() -> {
            if (flag) {
                ivWifi.setImageResource(LockResources.DrawableIds.wifi_icon_locker_selected);
                tvWifi.setText(ssid);

            } else {
                ivWifi.setImageResource(LockResources.DrawableIds.wifi_icon_locker_default);
                tvWifi.setText(App.getContext().getString(LockResources.StringIds.wi_fi));
            }
        });
    }

    /**
     * Reads the access-point state on the calling thread and posts only the icon swap.
     */
    private void refreshHotspot() {
        boolean flag = SystemSettings.isWifiApEnabled();
        handler.post(() -> {
            if (flag) {
                ivHotspot.setImageResource(LockResources.DrawableIds.hotspot_icon_locker_selected);
            } else {
                ivHotspot.setImageResource(LockResources.DrawableIds.hotspot_icon_locker_default);
            }
        });
    }

    /**
     * The null check on thirdTvWeekDay stands in for "style 3 views exist". The hour uses %tH, so
     * it is 24-hour and zero-padded, and the weekday is always the English full name. The label
     * reads month/day followed by the weekday, both as two digits.
     */
    private void updateThirdTime() {
        if (thirdTvWeekDay != null) {
            final Date date = new Date();
            String hour = String.format(Locale.ENGLISH, "%tH", date);
            String minute = String.format(Locale.ENGLISH, "%tM", date);
            String weekDay = String.format(Locale.ENGLISH, "%tA", date);
            String month = String.format(Locale.ENGLISH, "%tm", date);
            String day = String.format(Locale.ENGLISH, "%td", date);
            thirdTvHour.setText(hour);
            thirdTvMinute.setText(minute);
            thirdTvWeekDay.setText(month + "/" + day + " " + weekDay);

        }
    }

    /**
     * Same formatting as updateThirdTime() but for the style 1 and 2 widgets. Because of the
     * English locale, the weekday never follows the device language.
     */
    private void updateTime() {
        if (tvWeekDay != null) {
            final Date date = new Date();
            String hour = String.format(Locale.ENGLISH, "%tH", date);
            String minute = String.format(Locale.ENGLISH, "%tM", date);
            String weekDay = String.format(Locale.ENGLISH, "%tA", date);
            String month = String.format(Locale.ENGLISH, "%tm", date);
            String day = String.format(Locale.ENGLISH, "%td", date);
            tvHour.setText(hour);
            tvMinute.setText(minute);
            tvWeekDay.setText(month + "/" + day + " " + weekDay);

        }
    }

    /**
     * Double-checked locking: the unsynchronised first check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two threads that both saw null
     * from creating two instances.
     */
    public static LockView getInstance() {
        if (instance == null) {
            synchronized (LockView.class) {
                if (instance == null) {
                    instance = new LockView();
                }
            }
        }
        return instance;
    }

    /**
     * Three charge bands. Below 50 only the quick stage is lit. From 50 to 94 the quick and
     * continuous stages are lit. At 95 and above all three are lit. For example, level 70 lights
     * quick and continuous and leaves trickle dimmed. Dimmed labels use a half-transparent white.
     */
    private void updateSpeedIcons(int level) {
        if (level < 50) {
            ivSpeed.setImageResource(LockResources.DrawableIds.quick_icon_locker_selected);
            ivSpeedProgress.setImageResource(LockResources.DrawableIds.line_icon_locker_selected);
            ivContinue.setImageResource(LockResources.DrawableIds.continuous_icon_locker_default);
            ivContinueProgress.setImageResource(LockResources.DrawableIds.line_icon_locker_default);
            ivTrickle.setImageResource(LockResources.DrawableIds.trickle_icon_locker_default);

            tvSpeed.setTextColor(Color.WHITE);
            tvContinuous.setTextColor(Color.parseColor("#80ffffff"));
            tvTrickle.setTextColor(Color.parseColor("#80ffffff"));
        } else if (level < 95) {
            ivSpeed.setImageResource(LockResources.DrawableIds.quick_icon_locker_selected);
            ivSpeedProgress.setImageResource(LockResources.DrawableIds.line_icon_locker_selected);
            ivContinue.setImageResource(LockResources.DrawableIds.continuous_icon_locker_selected);
            ivContinueProgress.setImageResource(LockResources.DrawableIds.line_icon_locker_selected);
            ivTrickle.setImageResource(LockResources.DrawableIds.trickle_icon_locker_default);
            tvSpeed.setTextColor(Color.WHITE);
            tvContinuous.setTextColor(Color.WHITE);
            tvTrickle.setTextColor(Color.parseColor("#80ffffff"));
        } else {
            ivSpeed.setImageResource(LockResources.DrawableIds.quick_icon_locker_selected);
            ivSpeedProgress.setImageResource(LockResources.DrawableIds.line_icon_locker_selected);
            ivContinue.setImageResource(LockResources.DrawableIds.continuous_icon_locker_selected);
            ivContinueProgress.setImageResource(LockResources.DrawableIds.line_icon_locker_selected);
            ivTrickle.setImageResource(LockResources.DrawableIds.trickle_icon_locker_selected);
            tvSpeed.setTextColor(Color.WHITE);
            tvContinuous.setTextColor(Color.WHITE);
            tvTrickle.setTextColor(Color.WHITE);
        }
    }

    /**
     * Scales the fill bar and shows a time-to-full estimate. For example, if 13 dp is 39 px, level
     * 40 gives a bar of 39*40/100 = 15 px (integer division). Level 40 estimates 72 minutes, shown
     * as hour "1" and minute "12". Level 75 gives 30 minutes with the hour hidden, and level 100
     * gives 0, which shows the full label.
     */
    private void updateElec(int level) {
        if (llElecPercent != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llElecPercent.getLayoutParams();
            params.height = DeviceUtils.dpToPx(13.0F) * level / 100;
            llElecPercent.setLayoutParams(params);
            // estimated minutes until full
            int minute = (int) (120.0F * (1.0F - level / 100.0F));
            // Limits the estimate to 120 minutes; it can only exceed that when level is below 0.
            if (minute > 120) {
                minute = 120;
            }
            boolean charging = BatteryUtils.isCharging();
            boolean flag2 = NetworkUtils.isNetworkAvailable();
            // With a network the small corner battery block is used and the time estimate appears
            // only while charging. Without a network, charging switches to the larger centred
            // block instead.
            if (flag2) {
                rlBattery.setVisibility(View.VISIBLE);
                tvElecPercent.setText(level + "");
                rlElecCenter.setVisibility(View.GONE);
                llElecTime.setVisibility(View.GONE);
                tvElecFull.setVisibility(View.GONE);
                if (charging) {
                    if (minute == 0) {
                        tvElecFull.setVisibility(View.VISIBLE);
                        llElecTime.setVisibility(View.GONE);
                    } else if (minute <= 60) {
                        llElecTime.setVisibility(View.VISIBLE);
                        tvElecHour.setVisibility(View.GONE);
                        tvElecHourUnit.setVisibility(View.GONE);
                        tvElecMinute.setText(minute + "");
                    } else {
                        llElecTime.setVisibility(View.VISIBLE);
                        tvElecHour.setVisibility(View.VISIBLE);
                        tvElecHourUnit.setVisibility(View.VISIBLE);
                        tvElecHour.setText("1");
                        tvElecMinute.setText((minute - 60) + "");
                    }
                }
            } else {
                rlBattery.setVisibility(View.VISIBLE);
                tvElecPercent.setText(level + "");
                llElecTime.setVisibility(View.GONE);
                tvElecFull.setVisibility(View.GONE);
                rlElecCenter.setVisibility(View.GONE);
                tvElecPercentCenter.setText(level + "");
                tvElecFullCenter.setVisibility(View.GONE);
                if (charging) {
                    rlBattery.setVisibility(View.GONE);
                    rlElecCenter.setVisibility(View.VISIBLE);
                    // The unit labels get one colour below level 50 and another from 50 upward.
                    if (level < 50) {
                        tvElecHourUnitCenter.setTextColor(Color.parseColor("#faca7b"));
                        tvElecMinuteCenterUnit.setTextColor(Color.parseColor("#faca7b"));
                    } else {
                        tvElecHourUnitCenter.setTextColor(Color.parseColor("#2eaf9a"));
                        tvElecMinuteCenterUnit.setTextColor(Color.parseColor("#2eaf9a"));
                    }
                    tvElecTimeTipCenter.setVisibility(View.VISIBLE);
                    llElecTimeCenter.setVisibility(View.VISIBLE);
                    if (minute == 0) {
                        tvElecTimeTipCenter.setVisibility(View.GONE);
                        llElecTimeCenter.setVisibility(View.GONE);
                        tvElecFullCenter.setVisibility(View.VISIBLE);
                    } else if (minute <= 60) {
                        tvElecHourCenter.setVisibility(View.GONE);
                        tvElecHourUnitCenter.setVisibility(View.GONE);
                        tvElecMinuteCenter.setText(minute + "");
                    } else {
                        tvElecHourCenter.setVisibility(View.VISIBLE);
                        tvElecHourUnitCenter.setVisibility(View.VISIBLE);
                        tvElecHourCenter.setText("1");
                        tvElecMinuteCenter.setText((minute - 60) + "");
                    }
                }
            }
        }
    }

    /**
     * Slides rlRoot up by one screen height over 150 ms. When it ends, the image-capture intent is
     * started if requested, and the lock is then dismissed. The intent needs NEW_TASK because it
     * is started from a context that is not an activity.
     */
    private void animateUpAndOpenCamera(boolean openCamera) {
        if (animUp == null || !animUp.isRunning()) {
            animUp = ValueAnimator.ofFloat(rlRoot.getY(), -DeviceUtils.getScreenHeight()).setDuration(150L);
            animUp.addUpdateListener(valueAnimator -> rlRoot.setY((Float) valueAnimator.getAnimatedValue()));
            animUp.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (openCamera) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);
                    }
                    dismiss();
                }
            });
            animUp.start();
        }
    }

    /**
     * Reads the charging state once and hands it to refreshContent(), which decides from it
     * whether the top ad loads.
     */
    private void refreshPlugState(boolean load) {
        boolean charging = BatteryUtils.isCharging();
        if (charging) {
            refreshContent(true, load);
        } else {
            refreshContent(false, load);
        }
    }

    /**
     * Style 1 clock layout. While charging, the clock shrinks from 65 to 45 sp and the weekday
     * from 20 to 14 sp, and the margins tighten. The separator dots move from 26/48 dp to 18/36 dp
     * so they stay aligned with the smaller digits.
     */
    private void updateTimeLayout(boolean charging) {
        if (charging) {
            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) rlTime.getLayoutParams();
            timeLayoutParams.topMargin = DeviceUtils.dpToPx(10.0F);
            rlTime.setLayoutParams(timeLayoutParams);

            tvHour.setTextSize(45);
            tvMinute.setTextSize(45);
            tvWeekDay.setTextSize(14);

            RelativeLayout.LayoutParams point1Params = (RelativeLayout.LayoutParams) ivPoint1.getLayoutParams();
            point1Params.topMargin = DeviceUtils.dpToPx(18.0F);
            ivPoint1.setLayoutParams(point1Params);

            RelativeLayout.LayoutParams point2Params = (RelativeLayout.LayoutParams) ivPoint2.getLayoutParams();
            point2Params.topMargin = DeviceUtils.dpToPx(36.0F);
            ivPoint2.setLayoutParams(point2Params);

            RelativeLayout.LayoutParams weekdayLayoutParams = (RelativeLayout.LayoutParams) tvWeekDay.getLayoutParams();
            weekdayLayoutParams.topMargin = DeviceUtils.dpToPx(10.0F);
            tvWeekDay.setLayoutParams(weekdayLayoutParams);

        } else {
            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) rlTime.getLayoutParams();
            timeLayoutParams.topMargin = DeviceUtils.dpToPx(20.0F);
            rlTime.setLayoutParams(timeLayoutParams);

            tvHour.setTextSize(65);
            tvMinute.setTextSize(65);
            tvWeekDay.setTextSize(20);
            RelativeLayout.LayoutParams point1Params = (RelativeLayout.LayoutParams) ivPoint1.getLayoutParams();
            point1Params.topMargin = DeviceUtils.dpToPx(26.0F);
            ivPoint1.setLayoutParams(point1Params);

            RelativeLayout.LayoutParams point2Params = (RelativeLayout.LayoutParams) ivPoint2.getLayoutParams();
            point2Params.topMargin = DeviceUtils.dpToPx(48.0F);
            ivPoint2.setLayoutParams(point2Params);
            RelativeLayout.LayoutParams weekdayLayoutParams = (RelativeLayout.LayoutParams) tvWeekDay.getLayoutParams();
            weekdayLayoutParams.topMargin = DeviceUtils.dpToPx(16.0F);
            tvWeekDay.setLayoutParams(weekdayLayoutParams);

        }
    }

    /**
     * Style 2 clock position: a top margin of 0 while charging and 20 dp otherwise.
     */
    private void updateTopMargin(boolean charging) {
        if (charging) {
            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) rlTime.getLayoutParams();
            timeLayoutParams.topMargin = 0;
            rlTime.setLayoutParams(timeLayoutParams);
        } else {
            RelativeLayout.LayoutParams timeLayoutParams = (RelativeLayout.LayoutParams) rlTime.getLayoutParams();
            timeLayoutParams.topMargin = DeviceUtils.dpToPx(20.0F);
            rlTime.setLayoutParams(timeLayoutParams);
        }
    }

    /**
     * Applies the charging state to whichever style is active. For style 1 the early return on a
     * null ivPlugg covers calls made before any style 1 inflation. For style 2 the battery panel
     * is updated only while charging.
     */
    private void refreshPlugStatus() {
        if (lockStyle == 1) {
            if (ivPlugg == null) {
                return;
            }
            boolean charging = BatteryUtils.isCharging();
            if (charging) {
                updateElec(BatteryUtils.getBatteryLevel());
                ivPlugg.setVisibility(View.VISIBLE);
            } else {
                ivPlugg.setVisibility(View.GONE);
            }
            updateTimeLayout(charging);
        }
        if (lockStyle == 2) {
            boolean charging = BatteryUtils.isCharging();
            if (charging) {
                updateBattery(BatteryUtils.getBatteryLevel());
            }
            updateTopMargin(charging);
        }
    }

    /**
     * Inflates the layout for the current style and looks up its widgets. Widgets shared by styles
     * 1 and 2 come first, then the style-specific ones. For style 3 it builds the two ViewPager
     * pages. Immersive mode is applied last, to the new root.
     */
    private void inflateViews() {
        if (lockStyle == 1) {
            rootView = View.inflate(appContext, LockResources.LayoutIds.lock_view_1, null);
        } else if (lockStyle == 2) {
            rootView = View.inflate(appContext, LockResources.LayoutIds.lock_view_2, null);
        } else {
            rootView = View.inflate(appContext, LockResources.LayoutIds.lock_view_3, null);
        }
        // Read once per inflation; they decide whether the "more" button and the lock name are
        // visible for every style.
        boolean showMore = LockPreferences.getInstance().isAdEnabled();
        boolean lockName = LockPreferences.getInstance().isLockNameEnabled();

        if (lockStyle == 1 || lockStyle == 2) {
            this.rlRoot = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlRoot);
            this.rlLockRoot = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlLockRoot);
            this.ivBg = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivBg);
            ivBg.setImageBitmap(WallpaperUtils.getBlurredWallpaper());
            this.ivMore = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivMore);
            if (showMore) {
                ivMore.setVisibility(View.VISIBLE);
            } else {
                ivMore.setVisibility(View.INVISIBLE);
            }
            this.rlDisable = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlDisable);
            this.rlTime = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlTime);
            this.tvLockName = (TextView) rootView.findViewById(LockResources.WidgetIds.tvLockName);
            tvLockName.setText(AppConstants.lockName);
            if (lockName) {
                tvLockName.setVisibility(View.VISIBLE);
            } else {
                tvLockName.setVisibility(View.INVISIBLE);
            }

            this.tvSlide = (GradientHorizontalTextView) rootView.findViewById(LockResources.WidgetIds.tvSlide);
            tvSlide.setGradientEnabled(true);
            this.tvHour = (TextView) rootView.findViewById(LockResources.WidgetIds.tvHour);
            this.tvMinute = (TextView) rootView.findViewById(LockResources.WidgetIds.tvMinute);
            this.tvWeekDay = (TextView) rootView.findViewById(LockResources.WidgetIds.tvWeekDay);

            this.rlContain = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlContain);

            // On screens narrower than 324 dp the ad container is set to 320 dp wide, matching the
            // 320 or 324 width that createAd() requests.
            if (DeviceUtils.getScreenWidth() < DeviceUtils.dpToPx(324.0F)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContain.getLayoutParams();
                layoutParams.width = DeviceUtils.dpToPx(320.0F);
                rlContain.setLayoutParams(layoutParams);
            }
        }

        if (lockStyle == 1) {
            ivPoint1 = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivPoint1);
            ivPoint2 = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivPoint2);
            // The font is loaded from assets on every style 1 inflation and applied to the clock
            // digits and the centred battery percentage.
            Typeface font = Typeface.createFromAsset(App.getContext().getAssets(), "HELVETICANEUETHN.TTF");
            tvHour.setTypeface(font);
            tvMinute.setTypeface(font);
            this.rlBattery = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlBattery);
            this.rlElec = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlElec);
            this.llElecPercent = (LinearLayout) rootView.findViewById(LockResources.WidgetIds.llElecPercent);
            this.tvElecPercent = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecPercent);
            this.ivPlugg = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivPlugg);
            this.llElecTime = (LinearLayout) rootView.findViewById(LockResources.WidgetIds.llElecTime);
            this.tvElecHour = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecHour);
            this.tvElecHourUnit = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecHourUnit);
            this.tvElecMinute = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecMinute);
            this.tvElecFull = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecFull);
            this.rlElecCenter = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlElecCenter);
            this.tvElecPercentCenter = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecPercentCenter);
            this.tvElecPercentCenterUnit = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecPercentCenterUnit);
            this.tvElecTimeTipCenter = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecTimeTipCenter);
            this.llElecTimeCenter = (LinearLayout) rootView.findViewById(LockResources.WidgetIds.llElectimeCenter);
            this.tvElecHourCenter = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecHourCenter);
            this.tvElecHourUnitCenter = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecHourUnitCenter);
            this.tvElecMinuteCenter = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecMinuteCenter);
            this.tvElecMinuteCenterUnit = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecMinuteCenterUnit);
            this.tvElecFullCenter = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecFullCenter);
            this.tvElecPercentCenter.setTypeface(font);
            this.tvElecPercentCenterUnit.setTypeface(font);

        }
        if (lockStyle == 2) {
            this.rlElecProgress = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlElecProgress);
            this.ivSpeed = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivSpeed);
            ivSpeedProgress = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivSpeedProgress);
            this.ivContinue = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivContinue);
            this.ivContinueProgress = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivContinueProgress);
            this.ivTrickle = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivTrickle);
            this.tvSpeed = (TextView) rootView.findViewById(LockResources.WidgetIds.tvSpeed);
            this.tvContinuous = (TextView) rootView.findViewById(LockResources.WidgetIds.tvContinuous);
            this.tvTrickle = (TextView) rootView.findViewById(LockResources.WidgetIds.tvTrickle);
            this.ivElecTopIcon = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivElecTopIcon);
            this.tvElecTopPercent = (TextView) rootView.findViewById(LockResources.WidgetIds.tvElecTopPercent);
            this.ivElecTopChargeIcon = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivElecTopChargeIcon);
            this.ivSwitch = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivSwitch);
            this.ivCamera = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivCamera);

            this.rlFuncRoot = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlFuncRoot);
            this.ivMoreFunc = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivMoreFunc);
            if (showMore) {
                ivMoreFunc.setVisibility(View.VISIBLE);
            } else {
                ivMoreFunc.setVisibility(View.INVISIBLE);
            }
            this.rlDisableFunc = (RelativeLayout) rootView.findViewById(LockResources.WidgetIds.rlDisableFunc);
            this.tvLockNameFunc = (TextView) rootView.findViewById(LockResources.WidgetIds.tvLockNameFunc);
            tvLockNameFunc.setText(AppConstants.lockName);
            if (lockName) {
                tvLockNameFunc.setVisibility(View.VISIBLE);
            } else {
                tvLockNameFunc.setVisibility(View.INVISIBLE);
            }

            this.ivData = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivData);
            this.ivWifi = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivWifi);
            this.tvWifi = (TextView) rootView.findViewById(LockResources.WidgetIds.tvWifi);
            this.ivHotspot = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivHotspot);
            this.ivLocation = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivLocation);
            this.ivBluetooth = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivBluetooth);
            this.ivCalculator = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivCalculator);
            this.ivSleep = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivSleep);
            this.tvAudio = (TextView) rootView.findViewById(LockResources.WidgetIds.tvAudio);
            this.ivAudio = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivAudio);
            this.ivLocker = (ImageView) rootView.findViewById(LockResources.WidgetIds.ivLocker);
        }

        if (lockStyle == 3) {
            // The notification cache is cleared before the count below is read, so a new style 3
            // lock starts from whatever the cache holds after clearing.
            NotificationCache.getInstance().clear();
            this.thirdIvBg = (ImageView) rootView.findViewById(LockResources.WidgetIds.thirdIvBg);
            thirdIvBg.setImageBitmap(WallpaperUtils.getBlurredWallpaper());
            this.thirdViewPager = (ViewPager) rootView.findViewById(LockResources.WidgetIds.thirdViewPager);
            this.pagerAdapter = new LockPagerAdapter();
            // The main page is inflated separately from rootView, so its widgets are found on
            // pageMain, and rlContain is re-pointed at the copy inside this page.
            this.pageMain = View.inflate(appContext, LockResources.LayoutIds.third_viewpager_item1, null);
            this.thirdItem1RlRoot = (ThirdRelativeLayout) pageMain.findViewById(LockResources.WidgetIds.thirdItem1RlRoot);
            this.thirdIvMore = (ImageView) pageMain.findViewById(LockResources.WidgetIds.thirdIvMore);
            this.thirdIvDisable = (ImageView) pageMain.findViewById(LockResources.WidgetIds.thirdIvDisable);
            this.thirdLockName = (TextView) pageMain.findViewById(LockResources.WidgetIds.thirdLockName);
            this.thirdRlMsg = (RelativeLayout) pageMain.findViewById(LockResources.WidgetIds.thirdRlMsg);
            this.thirdRlMsgContain = (RelativeLayout) pageMain.findViewById(LockResources.WidgetIds.thirdRlMsgContain);
            this.thirdTvMsgCount = (TextView) pageMain.findViewById(LockResources.WidgetIds.thirdTvMsgCount);
            int count = NotificationCache.getInstance().getCount();
            if (count == 0) {
                thirdRlMsgContain.setVisibility(View.GONE);
            } else {
                thirdTvMsgCount.setText(count + "");
                thirdRlMsgContain.setVisibility(View.VISIBLE);
            }

            thirdTvHour = (TextView) pageMain.findViewById(LockResources.WidgetIds.thirdTvHour);
            this.thirdTvMinute = (TextView) pageMain.findViewById(LockResources.WidgetIds.thirdTvMinute);
            this.thirdTvWeekDay = (TextView) pageMain.findViewById(LockResources.WidgetIds.thirdTvWeekDay);
            this.thirdTvSlide = (GradientHorizontalTextView) pageMain.findViewById(LockResources.WidgetIds.thirdTvSlide);
            thirdTvSlide.setGradientEnabled(true);
            this.thirdIvFlashLight = (ImageView) pageMain.findViewById(LockResources.WidgetIds.thirdIvFlashLight);
            this.rlContain = (RelativeLayout) pageMain.findViewById(LockResources.WidgetIds.rlContain);
            if (DeviceUtils.getScreenWidth() < DeviceUtils.dpToPx(324.0F)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContain.getLayoutParams();
                layoutParams.width = DeviceUtils.dpToPx(320.0F);
                rlContain.setLayoutParams(layoutParams);
            }

            // The second page holds the quick tiles, the listener-permission tip, the notification
            // list and the notification ad container.
            pageNotification = View.inflate(appContext, LockResources.LayoutIds.third_viewpager_item2, null);
            this.thirdIvFilter = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvFilter);
            this.thirdRlWifi = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdRlWifi);
            thirdIvWifi = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvWifi);
            this.thirdRlNet = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdRlNet);
            thirdIvNet = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvNet);
            this.thirdRlLight = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdRlLight);
            thirdIvLight = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvLight);
            this.thirdRlSetting = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdRlSetting);
            this.thirdIvSetting = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvSetting);
            this.thirdRlSos = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdRlSos);
            thirdIvSos = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvSos);

            this.thirdRlNotiTip = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdRlNotiTip);
            this.thirdIvAppIcon = (ImageView) pageNotification.findViewById(LockResources.WidgetIds.thirdIvAppIcon);
            Drawable appIcon = AppListUtils.getAppIcon(App.getContext().getPackageName());
            thirdIvAppIcon.setImageDrawable(appIcon);


            this.thirdLlMsgContain = (LinearLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdLlMsgContain);
            this.thirdNotiRlAdContain = (RelativeLayout) pageNotification.findViewById(LockResources.WidgetIds.thirdNotirlAdContain);

            // Page order matters. Index 0 is the clock page that refreshView() returns to, and
            // index 1 is the notification page whose selection loads the notification ad.
            ArrayList<View> views = new ArrayList<View>();
            views.add(pageMain);
            views.add(pageNotification);
            pagerAdapter.setViews(views);
            this.thirdViewPager.setAdapter(pagerAdapter);

            thirdLockName.setText(AppConstants.lockName);
            if (showMore) {
                thirdIvMore.setVisibility(View.VISIBLE);
            } else {
                thirdIvMore.setVisibility(View.INVISIBLE);
            }

            if (lockName) {
                thirdLockName.setVisibility(View.VISIBLE);
            } else {
                thirdLockName.setVisibility(View.INVISIBLE);
            }

            // The tip asking for notification-listener access appears only while that access is
            // not granted.
            if (NotificationUtils.isNotificationListenerEnabled()) {
                thirdRlNotiTip.setVisibility(View.GONE);
            } else {
                thirdRlNotiTip.setVisibility(View.VISIBLE);
            }
            // Sets the tile icons asynchronously, since the Wi-Fi and data checks run on a
            // background task.
            refreshNotiIcons();

        }
        ImmersiveMode.setImmersiveMode(rootView);
    }

    /**
     * Reads Wi-Fi and mobile-data state on a background task. The light, settings and SOS tiles
     * always get their fixed default icons, which also resets the SOS tile to its off look.
     */
    private void refreshNotiIcons() {
        BackgroundExecutor.execute(() -> {
            final boolean flag1 = SystemSettings.isWifiConnected();
            boolean flag2 = SystemSettings.isMobileDataConnected();
            handler.post(() -> {
                if (flag1) {
                    thirdIvWifi.setImageResource(LockResources.DrawableIds.wifi_icon_notice);
                } else {
                    thirdIvWifi.setImageResource(LockResources.DrawableIds.wifi_icon_notice_close);
                }

                if (flag2) {
                    thirdIvNet.setImageResource(LockResources.DrawableIds.flow_icon_notice);
                } else {
                    thirdIvNet.setImageResource(LockResources.DrawableIds.flow_icon_notice_close);
                }

                thirdIvLight.setImageResource(LockResources.DrawableIds.light_icon_notice);
                thirdIvSetting.setImageResource(LockResources.DrawableIds.settings_icon_notification);
                thirdIvSos.setImageResource(LockResources.DrawableIds.sos_icon_notification_close);
            });
        });
    }

    /**
     * Styles 1 and 2 share one binder and style 3 has its own; no listeners are bound for any
     * other style value.
     */
    private void bindListeners() {
        if (lockStyle == 1 || lockStyle == 2) {
            bindLockListeners();
        }
        if (lockStyle == 3) {
            bindThirdListeners();
        }
    }

    private void bindThirdListeners() {
        thirdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The notification ad is requested each time page 1 is selected. loadNotiAd()
                // clears the old ad first and ignores the call while a request is pending.
                if (position == 1) {
                    loadNotiAd();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        thirdIvFilter.setOnClickListener(v -> {
            // Restrictive ROMs get a dialog built on the stored activity context; other devices
            // use a window singleton instead.
            if (RomChecker.isRestrictiveRom()) {
                new FilterDialog(AppConstants.activityContext).show();
            } else {
                FilterWindow.getInstance().show();
            }
        });

        this.thirdRlNotiTip.setOnClickListener(v -> {
            // The watchdog starts before the settings screen opens. The flag set afterwards makes
            // the following dismiss() skip the clean flow.
            ListenerWatchdog.getInstance().start();
            NotificationUtils.openNotificationListenerSettings();
            openedListenerSettings = true;
            dismiss();
        });

        // Unlike the style 2 toggle there is no busy flag here, so rapid taps can start
        // overlapping background tasks. The tile icon changes only after a successful set call.
        this.thirdRlWifi.setOnClickListener(v -> BackgroundExecutor.execute(() -> {
            if (SystemSettings.isWifiConnected()) {
                if (SystemSettings.setWifiEnabled(false)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            thirdIvWifi.setImageResource(LockResources.DrawableIds.wifi_icon_notice_close);
                        }
                    });

                }
            } else {
                if (SystemSettings.setWifiEnabled(true)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            thirdIvWifi.setImageResource(LockResources.DrawableIds.wifi_icon_notice);
                            SystemSettings.setWifiEnabled(true);
                        }
                    });

                }
            }
        }));

        this.thirdRlNet.setOnClickListener(v -> {
            SystemSettings.openDataRoamingSettings();
            dismiss();
        });
        this.thirdRlLight.setOnClickListener(v -> {
            // Opens the configured target activity with the configured extra under the "data" key,
            // then dismisses the lock.
            Intent intent = new Intent(appContext, AppConstants.targetActivity);
            intent.putExtra("data", AppConstants.targetData);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            dismiss();
        });

        this.thirdRlSetting.setOnClickListener(v -> {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            dismiss();
        });
        this.thirdRlSos.setOnClickListener(v -> {
            toggleFlashlight();

        });
        this.thirdIvMore.setOnClickListener(v -> {
            // The "more" button only reveals the disable option. Any touch-down on the page hides
            // it again.
            this.thirdIvDisable.setVisibility(View.VISIBLE);
        });

        this.thirdIvDisable.setOnClickListener(v -> {
            // After showing the ROM-specific tip, the disable option hides itself.
            if (RomChecker.isRestrictiveRom()) {
                new RomTipDialog(AppConstants.activityContext).show();
            } else {
                DisableTipWindow.getInstance().show();
            }
            this.thirdIvDisable.setVisibility(View.GONE);
        });
        this.thirdRlMsg.setOnClickListener(v -> {
            // Tapping the message badge animates to the notification page, which in turn triggers
            // its ad load.
            thirdViewPager.setCurrentItem(1, true);
        });

        this.thirdIvFlashLight.setOnClickListener(v -> {
            // isPendingFlag() decides whether the light counts as on. Switching on calls turnOff()
            // before turnOn(), so the controller starts from the off state. Both tile icons are
            // updated to match.
            if (LockPreferences.getInstance().isPendingFlag()) {
                FlashController.getInstance().turnOff();
                LockPreferences.getInstance().setAutoLockEnabled(false);
                thirdIvSos.setImageResource(LockResources.DrawableIds.sos_icon_notification_close);
                thirdIvFlashLight.setImageResource(LockResources.DrawableIds.flashlight_btn_locker);
            } else {
                FlashController.getInstance().turnOff();
                FlashController.getInstance().turnOn();
                LockPreferences.getInstance().setAutoLockEnabled(true);
                thirdIvSos.setImageResource(LockResources.DrawableIds.sos_icon_notification);
                thirdIvFlashLight.setImageResource(LockResources.DrawableIds.flashlight_btn_locker_pressed);
            }
        });

        // A right swipe on the main page drags it. A leftward drag is clamped to 0, so the page
        // never moves left. On release, a drag of more than a third of the screen width slides the
        // page out and dismisses; anything shorter slides it back. For example, on a 1080 px wide
        // screen the threshold is 360 px.
        this.thirdItem1RlRoot.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downRawX = motionEvent.getRawX();
                    this.thirdIvDisable.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.upRawX = motionEvent.getRawX();
                    float moveX = this.upRawX - this.downRawX;
                    if (moveX <= 0) {
                        moveX = 0;
                    }
                    this.thirdItem1RlRoot.setX(moveX);
                    break;
                case MotionEvent.ACTION_UP:
                    this.upRawX = motionEvent.getRawX();
                    moveX = this.upRawX - this.downRawX;
                    if (moveX > DeviceUtils.getScreenWidth() / 3) {
                        slideOutPage();
                    } else {
                        slideBackPage();
                    }
                    break;
            }
            return true;
        });
    }

    // SOS: strobes the flashlight until it is switched off again
    private void toggleFlashlight() {
        // The flash is switched off first in both branches. Then isPendingFlag() decides whether
        // this tap stops the SOS or starts it.
        FlashController.getInstance().turnOff();
        if (LockPreferences.getInstance().isPendingFlag()) {
            LockPreferences.getInstance().setAutoLockEnabled(false);
            thirdIvSos.setImageResource(LockResources.DrawableIds.sos_icon_notification_close);
            thirdIvFlashLight.setImageResource(LockResources.DrawableIds.flashlight_btn_locker);
        } else {
            LockPreferences.getInstance().setAutoLockEnabled(true);
            thirdIvSos.setImageResource(LockResources.DrawableIds.sos_icon_notification);
            thirdIvFlashLight.setImageResource(LockResources.DrawableIds.flashlight_btn_locker_pressed);

            // Strobe thread. Each loop turns the flash on, waits, turns it off and waits again,
            // using the same delay both times because index advances once per loop. Loops 0 to 2
            // use 200 ms on and 200 ms off, loops 3 to 5 use 400 ms, and the pattern repeats. It
            // stops only when isPendingFlag() reads false, checked after each off phase, and
            // interrupts during sleep are swallowed.
            new Thread(new Runnable() {
                int index = 0;

                public int nextDelay() {
                    int[] times = new int[]{200, 200, 200, 400, 400, 400};
                    return times[index % times.length];
                }

                @Override
                public void run() {
                    index = 0;
                    boolean running = true;
                    while (running) {
                        FlashController.getInstance().turnOn();
                        try {
                            Thread.sleep(nextDelay());
                        } catch (Exception ex) {

                        }
                        FlashController.getInstance().turnOff();
                        running = LockPreferences.getInstance().isPendingFlag();
                        try {
                            Thread.sleep(nextDelay());
                        } catch (Exception ex) {

                        }

                        index++;
                    }
                }
            }).start();
        }
    }

    private void slideOutPage() {
        // Moves the page to the screen width over 300 ms and dismisses when it ends. There is no
        // running-check, so a second release during the animation starts another one.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(thirdItem1RlRoot.getX(), DeviceUtils.getScreenWidth()).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                thirdItem1RlRoot.setX(x);

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
        valueAnimator.start();

    }

    private void slideBackPage() {
        // Returns the page to X 0 over 300 ms without dismissing.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(thirdItem1RlRoot.getX(), 0).setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                thirdItem1RlRoot.setX(x);

            }
        });
        valueAnimator.start();
    }

    /**
     * Binds the menu, disable option and touch gestures shared by styles 1 and 2. The style 2
     * panel switching and quick-settings gestures are added on top.
     */
    private void bindLockListeners() {
        this.ivMore.setOnClickListener(v -> {
            rlDisable.setVisibility(View.VISIBLE);
        });

        this.rlDisable.setOnClickListener(v -> {
            if (RomChecker.isRestrictiveRom()) {
                new RomTipDialog(AppConstants.activityContext).show();
            } else {
                DisableTipWindow.getInstance().show();
            }
            rlDisable.setVisibility(View.GONE);
        });

        if (lockStyle == 1) {
            // Style 1 supports only a horizontal swipe. Releasing more than 30 dp to the right
            // slides the lock out and dismisses it; anything else snaps back. At a density of 3
            // the threshold is 90 px.
            rlRoot.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.downX = event.getRawX();
                        rlDisable.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        this.moveX = event.getRawX();
                        float x = this.moveX - this.downX;
                        if (x > 0) {
                            rlRoot.setX(x);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        this.moveX = event.getRawX();
                        x = this.moveX - this.downX;
                        if (x > 0) {
                            if (x > DeviceUtils.dpToPx(30.0F)) {
                                animateRightOut();
                            } else {
                                animateBackX();
                            }
                        } else {
                            animateBackX();
                        }
                        break;
                }
                return true;
            });
        }

        if (lockStyle == 2) {
            // Tapping the camera icon only plays the shake animation; opening the camera needs the
            // upward swipe from the bottom-right corner.
            ivCamera.setOnClickListener(v -> {
                shakeLock();
            });
            ivSwitch.setOnClickListener(v -> {
                // The switch icon swaps the lock panel for the quick-settings panel, and a tap on
                // that panel's background swaps back.
                rlFuncRoot.setVisibility(View.VISIBLE);
                rlLockRoot.setVisibility(View.GONE);
            });

            rlFuncRoot.setOnClickListener(v -> {
                rlFuncRoot.setVisibility(View.GONE);
                rlLockRoot.setVisibility(View.VISIBLE);
            });

            ivMoreFunc.setOnClickListener(v -> {
                rlDisableFunc.setVisibility(View.VISIBLE);
            });
            rlDisableFunc.setOnClickListener(v -> {
                if (RomChecker.isRestrictiveRom()) {
                    new RomTipDialog(AppConstants.activityContext).show();
                } else {
                    DisableTipWindow.getInstance().show();
                }
                rlDisableFunc.setVisibility(View.GONE);
            });
            // Style 2 supports two mutually exclusive drags. Horizontal movement applies only
            // while rlRoot's Y is 0. Vertical movement applies only while X is 0, and only when
            // the touch started in the bottom-right quarter of the screen.
            rlRoot.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        this.downX = event.getRawX();
                        this.downY = event.getRawY();
                        rlDisable.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        this.moveX = event.getRawX();
                        this.moveY = event.getRawY();
                        float x = this.moveX - this.downX;
                        float y = this.moveY - this.downY;
                        if (x > 0) {
                            if (rlRoot.getY() == 0) {
                                rlRoot.setX(x);
                            }
                        }

                        // vertical drag only when it started in the bottom-right corner
                        if (this.downX >= DeviceUtils.getScreenWidth() / 4 * 3 && this.downY >= DeviceUtils.getScreenHeight() / 4 * 3) {
                            if (rlRoot.getX() == 0) {
                                if (y > 0) {
                                    y = 0;
                                }
                                rlRoot.setY(y);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A horizontal release beyond a third of the screen width slides out and
                        // dismisses; a shorter one snaps back.
                        if (rlRoot.getX() > 0) {
                            if (rlRoot.getX() > DeviceUtils.getScreenWidth() / 3) {
                                animateRightOut();
                            } else {
                                animateBackX();
                            }
                        }

                        if (rlRoot.getY() < 0) {
                            // An upward drag past a quarter of the screen height, for example
                            // beyond -480 px on a 1920 px screen, slides the lock away. Otherwise
                            // restoreY() brings it back. The camera opens only if the touch
                            // started strictly inside the corner region, because this check uses >
                            // where the move handler uses >=.
                            if (rlRoot.getY() < -DeviceUtils.getScreenHeight() / 4) {
                                boolean bottomRight = false;
                                if (this.downX > DeviceUtils.getScreenWidth() / 4 * 3 && this.downY > DeviceUtils.getScreenHeight() / 4 * 3) {
                                    bottomRight = true;
                                }
                                animateUpAndOpenCamera(bottomRight);
                            } else {
                                restoreY();
                            }
                        }
                        break;
                }

                return true;
            });
        }
    }

    /**
     * Despite the horizontal-looking names, the values are applied to Y. The view bounces 20 dp
     * upward twice (0, -20 dp, 0, -20 dp, 0) within 500 ms.
     */
    private void shakeLock() {
        final float startX = 0;
        float dis = -DeviceUtils.dpToPx(20.0F);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startX, dis, startX, dis, startX).setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                rlRoot.setY(x);

            }
        });
        valueAnimator.start();
    }

    /**
     * Slides rlRoot to the right edge over 150 ms and dismisses when it ends. A second call while
     * it runs is ignored, so dismiss() is not queued twice from this animator.
     */
    private void animateRightOut() {
        if (animRightOut == null || !animRightOut.isRunning()) {
            int screenWidth = DeviceUtils.getScreenWidth();
            animRightOut = ValueAnimator.ofFloat(rlRoot.getX(), screenWidth).setDuration(150L);
            animRightOut.addUpdateListener(valueAnimator -> rlRoot.setX((Float) valueAnimator.getAnimatedValue()));
            animRightOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dismiss();
                }
            });
            animRightOut.start();
        }
    }

    /**
     * Snaps rlRoot back to X 0 over 150 ms, ignoring calls while a previous snap-back is still
     * running.
     */
    private void animateBackX() {
        if (animBackX == null || !animBackX.isRunning()) {
            final float startX = 0;
            animBackX = ValueAnimator.ofFloat(rlRoot.getX(), startX).setDuration(150L);
            animBackX.addUpdateListener(valueAnimator -> rlRoot.setX((Float) valueAnimator.getAnimatedValue()));
            animBackX.start();
        }
    }

    public View show(DismissCallback callback) {
        this.dismissCallback = callback;
        // The style must be read before inflation, since every following step branches on it.
        lockStyle = LockPreferences.getInstance().getLockState();

        adLoaded = false;
        this.shouldClean = false;
        this.adClosed = false;
        // Receivers are registered before the views exist. dismiss() unregisters them, so each
        // show() should be paired with one dismiss().
        ReceiverRegistrar.getInstance().register();
        inflateViews();
        refreshPlugStatus();
        refreshSlidePanel();
        bindListeners();
        // Passing true makes refreshContent() load the top ad whatever the charging state.
        refreshView(true);
        // The style 2 state refresh and toggle listeners need the quick-settings widgets that
        // inflateViews() has just looked up.
        if (lockStyle == 2) {
            refreshStates();
            bindSwitchListeners();
        }
        // The caller attaches this view. It stays referenced here until dismiss() clears it.
        return rootView;
    }

    /**
     * Builds the lock-page native ad request, 320 dp wide on screens narrower than 324 dp and 324
     * dp otherwise, by 250 dp. The binder maps the ad's icon, title, body, action, image and
     * privacy parts to widget ids in the ad layout, which is placed into rlContain.
     */
    AdManager.AdRequest2 createAd(String key) {
        Context context = App.getContext();
        RelativeLayout container = this.rlContain;
        int layoutId = LockResources.LayoutIds.lock_ad_view;
        return new AdManager.AdRequest2.AdRequestBuilder(context, key).setSize(DeviceUtils.getScreenWidthDp() < 324 ? 320 : 324, 250).setContainer(container).setBinder(new NativeAdViewBinder(context).setLayoutId(layoutId).setIconId(LockResources.WidgetIds.ad_icon_view).setTitleId(LockResources.WidgetIds.ad_title_text)
                .setBodyId(LockResources.WidgetIds.ad_body_text).setCallToActionId(LockResources.WidgetIds.ad_call_to_action_text).setImageId(LockResources.WidgetIds.ad_image_view).setImageContainerId(LockResources.WidgetIds.rlImage).setChoicesPanelId(LockResources.WidgetIds.ad_choices_panel)
                .setPrivacyViewId(LockResources.WidgetIds.ad_privacy_view).setMopubPrivacyViewId(LockResources.WidgetIds.ad_mopub_privacy_view)).build();
    }

    /**
     * Style 1 delegates to updateElec(). Style 2 shows the charging stages only while charging and
     * picks the top icon by level band: below 5, below 25, below 50, below 95, and 95 or above.
     * For example, level 60 shows the 75 icon.
     */
    public void updateBattery(int level) {
        if (lockStyle == 1) {
            updateElec(level);
        }
        if (lockStyle == 2) {
            if (rlElecProgress != null) {
                boolean charging = BatteryUtils.isCharging();
                if (charging) {
                    rlElecProgress.setVisibility(View.VISIBLE);
                    updateSpeedIcons(level);
                    ivElecTopChargeIcon.setVisibility(View.VISIBLE);
                } else {
                    rlElecProgress.setVisibility(View.GONE);
                    ivElecTopChargeIcon.setVisibility(View.GONE);
                }

                if (level < 5) {
                    ivElecTopIcon.setImageResource(LockResources.DrawableIds.battery_icon_locker_0);
                } else if (level < 25) {
                    ivElecTopIcon.setImageResource(LockResources.DrawableIds.battery_icon_locker_25);
                } else if (level < 50) {
                    ivElecTopIcon.setImageResource(LockResources.DrawableIds.battery_icon_locker_50);
                } else if (level < 95) {
                    ivElecTopIcon.setImageResource(LockResources.DrawableIds.battery_icon_locker_75);
                } else {
                    ivElecTopIcon.setImageResource(LockResources.DrawableIds.battery_icon_locker_100);
                }
                tvElecTopPercent.setText(level + "");
            }
        }
    }

    public void refreshView(boolean load) {
        String currentDate = DeviceUtils.getCurrentDate();
        String promptDate = LockPreferences.getInstance().getCachedDate();
        // Daily reset: when the stored date differs from today, the prompt count that limits
        // launchCleanFlow() returns to 0 and today's date is stored.
        if (!currentDate.equals(promptDate)) {
            LockPreferences.getInstance().setPromptCount(0);
            LockPreferences.getInstance().setCachedDate();
        }
        promptDate = LockPreferences.getInstance().getTrackedDate();
        // A second tracked date does the same for the pending step that showWifiAd() compares
        // against its threshold.
        if (!currentDate.equals(promptDate)) {
            LockPreferences.getInstance().setPendingStep(0);
            LockPreferences.getInstance().setTrackedDate();
        }

        refreshDateTime();
        // Through refreshContent() this may also start the top ad load, depending on the load
        // argument and the charging state.
        refreshPlugState(load);
        if (lockStyle == 2) {
            // Each refresh returns style 2 to the lock panel and style 3 to its first page, so the
            // lock never reappears on the quick settings or the notification list.
            if (rlFuncRoot != null && rlLockRoot != null) {
                rlFuncRoot.setVisibility(View.GONE);
                rlLockRoot.setVisibility(View.VISIBLE);
            }
        }
        if (lockStyle == 3) {
            if (thirdViewPager != null) {
                thirdViewPager.setCurrentItem(0);
            }
        }

    }

    /**
     * Reapplies the battery layout and the ad panel visibility, then decides on the ad. When load
     * is true the top ad always loads; when it is false it loads only while charging.
     */
    public void refreshContent(boolean charging, boolean load) {
        refreshPlugStatus();
        refreshSlidePanel();
        if (lockStyle == 1) {
            if (!charging) {
                // Style 1 hides the centred battery block when not charging, since updateElec()
                // shows it only in the charging branch.
                rlElecCenter.setVisibility(View.GONE);
            }
        }
        if (load) {
            loadTopAd();
        } else {
            if (charging) {
                loadTopAd();
            }
        }
    }

    /**
     * Builds the notification-page ad request at the full screen width in dp and 86 dp tall, the
     * same height as the notification rows, placed into thirdNotiRlAdContain.
     */
    AdManager.AdRequest2 createNotiAd(String key) {
        Context context = App.getContext();
        RelativeLayout container = thirdNotiRlAdContain;
        int layoutId = LockResources.LayoutIds.third_noti_ad_view;
        return new AdManager.AdRequest2.AdRequestBuilder(context, key).setSize(DeviceUtils.getScreenWidthDp(), 86).setContainer(container).setBinder(new NativeAdViewBinder(context).setLayoutId(layoutId).setIconId(LockResources.WidgetIds.ad_icon_view).setTitleId(LockResources.WidgetIds.ad_title_text)
                .setBodyId(LockResources.WidgetIds.ad_body_text).setCallToActionId(LockResources.WidgetIds.ad_call_to_action_text)
                .setMopubPrivacyViewId(LockResources.WidgetIds.ad_mopub_privacy_view).setChoicesPanelId(LockResources.WidgetIds.ad_choices_panel).setPrivacyViewId(LockResources.WidgetIds.ad_privacy_view)).build();
    }


    public void refreshNotiList() {
        // Posted to the handler so it can be called from any thread. It does nothing until the
        // style 3 notification page exists.
        handler.post(() -> {
            if (thirdLlMsgContain != null) {
                // The list is rebuilt from scratch each time, so the rows always reflect the
                // cache's current contents.
                thirdLlMsgContain.removeAllViews();
                final ArrayList<NotificationAction> notifications = NotificationCache.getInstance().getNotifications();
                int count = NotificationCache.getInstance().getCount();
                if (count == 0) {
                    thirdRlMsgContain.setVisibility(View.GONE);
                } else {
                    thirdTvMsgCount.setText(count + "");
                    thirdRlMsgContain.setVisibility(View.VISIBLE);
                }
                for (int index = 0; index < notifications.size(); index++) {
                    NotificationAction notification = notifications.get(index);
                    View item = View.inflate(appContext, LockResources.LayoutIds.noti_msg_view, null);
                    ImageView icon = (ImageView) item.findViewById(LockResources.WidgetIds.thirdNoitMsgIcon);
                    TextView title = (TextView) item.findViewById(LockResources.WidgetIds.thirdNoitMsgTitle);
                    TextView content = (TextView) item.findViewById(LockResources.WidgetIds.thirdNoitMsgContent);
                    // The entry's title field serves as the package name, both for the icon lookup
                    // and for the fallback launch. Its body becomes the row's title and its url
                    // the row's content line.
                    final String pkg = notification.title;
                    Drawable appIcon = AppListUtils.getAppIcon(pkg);
                    icon.setImageDrawable(appIcon);
                    title.setText(notification.body);
                    content.setText(notification.url);

                    item.setOnClickListener(v -> {
                        try {
                            // Any failure to send the pending intent falls back to launching the
                            // package. The lock is dismissed either way.
                            notification.pendingIntent.send();
                        } catch (Throwable ex) {
                            AppListUtils.launchApp(pkg);
                        }
                        dismiss();
                    });
                    thirdLlMsgContain.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(86.0F)));
                }

                // A close row is appended only when there is at least one entry. It clears the
                // cache, updates the badge from the new count and empties the list.
                if (notifications.size() > 0) {
                    View item = View.inflate(appContext, LockResources.LayoutIds.noti_msg_close, null);
                    ImageView iv = (ImageView) item.findViewById(LockResources.WidgetIds.ivClose);
                    iv.setOnClickListener(v -> {
                        NotificationCache.getInstance().clear();
                        int count1 = NotificationCache.getInstance().getCount();
                        if (count1 == 0) {
                            thirdRlMsgContain.setVisibility(View.GONE);
                        } else {
                            thirdTvMsgCount.setText(count1 + "");
                            thirdRlMsgContain.setVisibility(View.VISIBLE);
                        }
                        thirdLlMsgContain.removeAllViews();
                    });
                    thirdLlMsgContain.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(86.0F)));
                }
            }
        });

    }

    /**
     * Read by dismiss(): set it before unlocking to skip the post-unlock ad request and clean
     * flow.
     */
    public void setIgnoreAd(boolean ignoreAd) {
        this.ignoreAd = ignoreAd;
    }

    /**
     * Does nothing unless rootView is set, so repeated calls are harmless. The value 324 is the
     * wide ad width used for the preload request below.
     */
    public void dismiss() {
        int screenWidth = 324;
        if (rootView != null) {
            // Style 3 clears the auto-lock preference and turns the flashlight off, ignoring any
            // error from the controller.
            if (lockStyle == 3) {
                LockPreferences.getInstance().setAutoLockEnabled(false);
                try {
                    FlashController.getInstance().turnOff();
                } catch (Throwable ex) {

                }

            }

            // The flag set by the listener tip is consumed here, so only the very next unlock
            // skips the clean flow.
            if (openedListenerSettings) {
                shouldClean = false;
                openedListenerSettings = false;
            } else {
                shouldClean = true;
            }

            // Low-profile mode is applied before the view is detached, reversing the immersive
            // mode set in inflateViews().
            ImmersiveMode.setLowProfileMode(rootView);
            LockDurationReporter.reportDuration();
            App.getTracker().logEvent(LockStrings.unlockEvent, "", null);

            // The monitor status is logged as 1 when enabled and 0 when disabled.
            if (LockPreferences.getInstance().isMonitorEnabled()) {
                App.getTracker().logEvent(LockStrings.monitorStatusEvent, "status", 1L);
            } else {
                App.getTracker().logEvent(LockStrings.monitorStatusEvent, "status", 0L);
            }
            // Restrictive ROMs hand the close to the callback passed to show(); other devices
            // dismiss the overlay window directly.
            if (RomChecker.isRestrictiveRom()) {
                if (dismissCallback != null) {
                    dismissCallback.onDismiss();
                }
            } else {
                LockViewWindow.getInstance().dismiss();
            }

            // Cleared before the early return below, so isShowing() reports false on the window
            // path from here on.
            rootView = null;
            ReceiverRegistrar.getInstance().unregister();
            boolean locked = KeyguardUtils.isKeyguardLocked();
            // When the keyguard is still locked, or the ad was set to be ignored, neither the ad
            // request nor the clean flow runs.
            if (locked || ignoreAd) {
                return;
            }
            boolean refresh = RefreshGate.needsRefresh();
            if (refresh) {
                if (LockPreferences.getInstance().isFeatureEnabled()) {
                    // Requests the lock ad with no listener, 320 dp wide on narrow screens and 324
                    // dp otherwise.
                    AdManager.getInstance(App.getContext()).loadAd(App.getContext(), new AdManager.AdRequest2.AdRequestBuilder(App.getContext(), LockStrings.lockAdKey).setSize(DeviceUtils.getScreenWidthDp() < 324 ? 320 : screenWidth, 250).build(), null);
                }
            }
            if (this.shouldClean) {
                launchCleanFlow();
            }
        }
    }

    /**
     * Starts a clean screen only after a chain of checks: the refresh gate, the section flag and
     * the monitor setting, then the network (logged if absent), then memory, interval and the
     * daily prompt limit, each logging its own skip event. Only then does it load an ad and open
     * the style's clean activity.
     */
    public void launchCleanFlow() {
        if (RefreshGate.needsRefresh() && DeviceUtils.isSectionOneExtraEnabled() && LockPreferences.getInstance().isMonitorEnabled()) {
            boolean flag2 = NetworkUtils.isNetworkAvailable();
            if (!flag2) {
                App.getTracker().logEvent(LockStrings.cleanNoNetworkEvent, null, null);
            } else {
                boolean flag = LockPreferences.getInstance().getPromptCount() < LockModeResolver.config.resolveMode().getPromptLimit();
                long now = System.currentTimeMillis();
                long last = LockPreferences.getInstance().getLastShowTime();
                long diff = now - last;
                // Elapsed time is truncated to whole minutes. For example, a gap of 119999 ms
                // counts as 1 minute, so with a 2-minute interval the check fails.
                long minute = diff / 1000 / 60;
                boolean intervalPassed = minute >= LockModeResolver.config.resolveMode().getIntervalMinutes();
                int percent = MemoryUtils.getFreeMemoryPercent();
                // The value from getFreeMemoryPercent() must be strictly greater than the
                // configured threshold; equal values are skipped.
                boolean overThreshold = percent > LockModeResolver.config.resolveMode().getMemoryThreshold();
                if (!overThreshold) {
                    App.getTracker().logEvent(LockStrings.cleanMemorySkipEvent, null, null);
                } else {
                    if (!intervalPassed) {
                        App.getTracker().logEvent(LockStrings.cleanIntervalSkipEvent, null, null);
                    } else {
                        if (!flag) {
                            App.getTracker().logEvent(LockStrings.cleanLimitSkipEvent, null, null);
                        } else {
                            String cleanAdKey = LockStrings.cleanAdKey;
                            final int width = DeviceUtils.getScreenWidthDp() >= 324 ? 324 : 320;
                            final long startTime = System.currentTimeMillis();
                            // The ad has to load within 2000 ms of the request. A later load only
                            // logs status 2 and a failure logs status 1; in both cases no screen
                            // opens.
                            AdManager.getInstance(App.getContext()).loadAd(App.getContext(), new AdManager.AdRequest2.AdRequestBuilder(App.getContext(), cleanAdKey).setSize(width, 250).build(), new AdListener2<Ad2>() {
                                @Override
                                public void onAdLoaded(Ad2 ad) {
                                    super.onAdLoaded(ad);
                                    long currentMillis = System.currentTimeMillis();
                                    // too slow to load: report instead of showing
                                    if (currentMillis - startTime > 2000) {
                                        App.getTracker().logEvent(LockStrings.cleanAdStatusEvent, "status", 2L);
                                    } else {
                                        App.getTracker().logEvent(LockStrings.cleanShowEvent, "", null);
                                        // Each style opens its own clean activity with NO_HISTORY
                                        // and NEW_TASK, adding CLEAR_TASK when configured. Once
                                        // the activity is started, shouldClean is reset.
                                        if (lockStyle == 1) {
                                            Intent intent = new Intent(appContext, CleanActivity.class);
                                            if (AppConstants.clearTaskOnLaunch) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            }
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            appContext.startActivity(intent);
                                            shouldClean = false;
                                        }

                                        if (lockStyle == 2) {
                                            Intent intent = new Intent(appContext, CleanActivityNew.class);
                                            if (AppConstants.clearTaskOnLaunch) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            }
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            appContext.startActivity(intent);
                                            shouldClean = false;
                                        }

                                        if (lockStyle == 3) {
                                            Intent intent = new Intent(appContext, CleanActivityThird.class);
                                            if (AppConstants.clearTaskOnLaunch) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            }
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            appContext.startActivity(intent);
                                            shouldClean = false;
                                        }

                                    }

                                }

                                @Override
                                public void onAdFailed(Ad2 ad, int code, String error, Object extra) {
                                    super.onAdFailed(ad, code, error, extra);
                                    App.getTracker().logEvent(LockStrings.cleanAdStatusEvent, "status", 1L);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Restrictive ROMs track a lock activity, so the answer comes from the activity tracker;
     * otherwise it is whether the overlay's root view is still set.
     */
    public boolean isShowing() {
        if (RomChecker.isRestrictiveRom()) {
            return LockActivityTracker.containsLockActivity();
        } else {
            return rootView != null;
        }
    }

    public boolean isIgnoreAd() {
        return ignoreAd;
    }

    /**
     * Updates whichever clock belongs to the current style. For other style values nothing
     * changes.
     */
    public void refreshDateTime() {
        if (lockStyle == 1 || lockStyle == 2) {
            updateTime();
        }
        if (lockStyle == 3) {
            updateThirdTime();
        }
    }


    /**
     * Decides whether to show an ad screen after Wi-Fi connects, logging a status code for each
     * reason it stops. Status 1 means the section or interstitial is disabled, 2 means no Wi-Fi,
     * and 5 means the daily step limit is reached. Status 4 means the same SSID within the
     * interval since screen-off, and 6 means the ad loaded after 3000 ms. On success it starts
     * WifiActivity with the SSID under the "name" extra.
     */
    public void showWifiAd() {
        boolean b = DeviceUtils.isSectionThreeExtraEnabled();
        if (!b) {
            App.getTracker().logEvent(LockStrings.wifiAdEvent, "status", 1L);
        } else {

            boolean refresh = RefreshGate.needsRefresh();
            // When the refresh gate returns false, the method ends without logging anything.
            if (refresh) {
                boolean wifiAvailable = NetworkUtils.isWifiAvailable();
                if (!wifiAvailable) {
                    App.getTracker().logEvent(LockStrings.wifiAdEvent, "status", 2L);
                } else {
                    // With the overlay preference on, nothing happens and nothing is logged.
                    boolean overlayEnabled = LockPreferences.getInstance().isOverlayEnabled();
                    if (!overlayEnabled) {
                        boolean interstialEnable = App.getAdConfig().isInterstitialEnabled();
                        if (!interstialEnable) {
                            App.getTracker().logEvent(LockStrings.wifiAdEvent, "status", 1L);
                        } else if (!isShowing() && App.getAdConfig().isNativeEnabled()
                                && (TextUtils.isEmpty(ForegroundApp.getForegroundPackage())
                                || !ForegroundApp.getForegroundPackage().equals(App.getContext().getPackageName()))) {
                            WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
                            final String wifiSSID = wm.getConnectionInfo().getSSID();
                            // The pending step is reset daily by refreshView(). It must be below
                            // the configured signal threshold for the ad to proceed.
                            int pendingStep = LockPreferences.getInstance().getPendingStep();
                            boolean belowLimit = pendingStep < LockModeResolver.config.resolveWifiMode().getSignalThreshold();
                            long now = System.currentTimeMillis();
                            long screenOffTime = LockPreferences.getInstance().getScreenOffTime();
                            long diff = now - screenOffTime;
                            // Minutes since screen-off, truncated. Within the interval the ad is
                            // blocked only if the SSID also matches the last stored one, so a
                            // different network passes.
                            long minute = diff / 1000 / 60;
                            boolean withinInterval = minute < LockModeResolver.config.resolveWifiMode().getIntervalMinutes();
                            String lastSSID = PrefsUtils.getString4(LockStrings.lastWifiSsidKey, "");
                            if (!belowLimit) {
                                App.getTracker().logEvent(LockStrings.wifiAdEvent, "status", 5L);
                            } else if (withinInterval && lastSSID.equals(wifiSSID)) {
                                App.getTracker().logEvent(LockStrings.wifiAdEvent, "status", 4L);
                            } else {
                                final long startTime = System.currentTimeMillis();
                                String wifiAdKey = LockStrings.wifiAdKey;
                                AdManager.getInstance(App.getContext()).loadAd(App.getContext(), new AdManager.AdRequest2.AdRequestBuilder(App.getContext(), wifiAdKey).setSize(DeviceUtils.getScreenWidthDp(), 250).build(), new AdListener2<Ad2>() {
                                    @Override
                                    public void onAdLoaded(Ad2 ad) {
                                        super.onAdLoaded(ad);
                                        long currentMillis = System.currentTimeMillis();
                                        long l = currentMillis - startTime;
                                        // The 3000 ms budget runs from the request to the load
                                        // callback. A slower ad is reported rather than shown.
                                        // Failures fall through to the default handler with no
                                        // event.
                                        if (l > 3000) {
                                            App.getTracker().logEvent(LockStrings.wifiAdEvent, "status", 6L);
                                        } else {
                                            Intent intent = new Intent(App.getContext(), WifiActivity.class);
                                            intent.putExtra("name", wifiSSID);

                                            if (AppConstants.clearTaskOnLaunch) {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            }
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            App.getContext().startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onAdFailed(Ad2 ad, int i, String msg, Object payload) {
                                        super.onAdFailed(ad, i, msg, payload);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the Wi-Fi label only after a style 2 inflation has set tvWifi. It always writes the
     * SSID, even when Wi-Fi is off.
     */
    public void refreshWifiText() {
        if (tvWifi != null) {
            tvWifi.setText(SystemSettings.getWifiSsid());
        }
    }

    /**
     * Shows the ad container only while a network is available. It is called on show() and on
     * every refreshContent().
     */
    public void refreshSlidePanel() {
        if (rlContain != null) {
            boolean flag = NetworkUtils.isNetworkAvailable();
            if (flag) {
                rlContain.setVisibility(View.VISIBLE);
            } else {
                rlContain.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The container is emptied and adLoaded cleared before the network check, so going offline
     * leaves an empty slot rather than a stale ad.
     */
    public void loadTopAd() {
        if (rlContain != null) {
            adLoaded = false;
            this.rlContain.removeAllViews();
            boolean isNetAvailable = NetworkUtils.isNetworkAvailable();
            if (isNetAvailable && RefreshGate.needsRefresh() && !this.topAdLoading) {
                this.topAdLoading = true;
                String topAdKey = LockStrings.lockAdKey;
                AdManager.getInstance(App.getContext()).showAd(App.getContext(), createAd(topAdKey), new AdListener2<Ad2>() {
                    @Override
                    public void onAdLoaded(Ad2 ad) {
                        topAdLoading = false;
                        adLoaded = true;
                        // The show events are logged only if the lock is still visible and the
                        // screen is on when the ad arrives.
                        if (isShowing() && ScreenUtils.isScreenOn()) {
                            App.getTracker().logEvent(LockStrings.adShowEvent, "status", 1L);
                            App.getTracker().logEvent(LockStrings.lockAdShowEvent, "status", 1L);
                        }
                    }

                    @Override
                    public void onAdFailed(Ad2 ad, int code, String msg, Object payload) {
                        super.onAdFailed(ad, code, msg, payload);
                        topAdLoading = false;
                        adLoaded = false;
                    }

                    // Closing the ad also unlocks, through dismiss().
                    @Override
                    public void onAdClosed(Ad2 ad) {
                        super.onAdClosed(ad);
                        adClosed = true;
                        dismiss();

                    }
                });
            }
        }
    }

    /**
     * The notification-page counterpart of loadTopAd(). The container is made visible on load and
     * hidden on failure. It gets a semi-transparent dark background when the loaded ad is an
     * ActivityAd and stays transparent otherwise.
     */
    public void loadNotiAd() {
        if (thirdNotiRlAdContain != null) {
            thirdNotiRlAdContain.removeAllViews();
            boolean flag = NetworkUtils.isNetworkAvailable();
            if (flag && RefreshGate.needsRefresh() && !this.notiAdLoading) {
                this.notiAdLoading = true;
                String notiAdKey = LockStrings.notiAdKey;
                AdManager.getInstance(App.getContext()).showAd(App.getContext(), createNotiAd(notiAdKey), new AdListener2<Ad2>() {
                    @Override
                    public void onAdLoaded(Ad2 ad) {
                        notiAdLoading = false;
                        thirdNotiRlAdContain.setVisibility(View.VISIBLE);
                        if (AdManager.getAdImpl(ad) instanceof ActivityAd) {
                            thirdNotiRlAdContain.setBackgroundColor(Color.parseColor("#66000000"));
                        } else {
                            thirdNotiRlAdContain.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    @Override
                    public void onAdFailed(Ad2 ad, int code, String msg, Object payload) {
                        super.onAdFailed(ad, code, msg, payload);
                        notiAdLoading = false;
                        thirdNotiRlAdContain.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClosed(Ad2 ad) {
                        super.onAdClosed(ad);
                        // As with the top ad, closing this ad dismisses the lock.
                        adClosed = true;
                        dismiss();

                    }
                });
            }
        }
    }

    /**
     * Serves a fixed list of pre-inflated pages. instantiateItem() adds the same view object each
     * time and destroyItem() removes it, so a page must not already have another parent.
     * getCount() is 0 until setViews() is called.
     */
    private class LockPagerAdapter extends PagerAdapter {
        private ArrayList<View> views;

        public void setViews(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (views == null) {
                return 0;
            }
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key object, so identity comparison is enough.
            return view == object;
        }
    }


}
