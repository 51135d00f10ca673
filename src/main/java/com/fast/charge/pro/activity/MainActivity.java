/*
 * Drives the home screen of a battery app. onCreate inflates the layout, looks up views in
 * initViews, wires clicks in bindListeners, registers BatteryReceiver for battery-change
 * broadcasts and requests two ad placements. Each battery broadcast rewrites the status area: a
 * charging panel with a per-mode icon pair, level icons and one rotating ring, or a discharging
 * panel with a percent, an estimate text and an hours/minutes figure. The spinner animation runs
 * only between onResume and onPause, and the three ring animators are ended on each broadcast and
 * cancelled in onDestroy. The drawer's update check parses the server reply with Gson and hands
 * the remote version to checkVersion, while onResume may arm PermissionLockWatcher, whose onResult
 * relaunches this activity.
 */
package com.fast.charge.pro.activity;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.model.ChargeRange;
import com.fast.charge.pro.constants.AppConfig;
import com.fast.charge.pro.state.SettingsStore;
import com.fast.charge.pro.ui.PermissionLockWatcher;
import com.fast.charge.pro.ui.UsageAccessDialog;
import com.lorratec.common.AppContext;
import com.fast.charge.pro.util.BatteryUtils;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.ExecutorUtil;
import com.fast.charge.pro.util.GradientDrawables;
import com.fast.charge.pro.util.HttpRequester;
import com.fast.charge.pro.view.ConfirmDialog;
import com.google.gson.Gson;
import com.simple.battery.saver.R;
import com.lorratec.ads.AdManager;
import com.lorratec.lock.core.App;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements PermissionLockWatcher.Listener so that onResume can register this instance and
 * receive onResult once the watcher reports back.
 */
public class MainActivity extends ColoredStatusBarActivity implements PermissionLockWatcher.Listener {

    private ImageView chargeRing1;
    private ImageView chargeRing2;
    private ImageView chargeRing3;
    private ImageView levelIcon1;
    private ImageView levelIcon2;
    private ImageView levelIcon3;
    private ImageView levelIcon4;
    private ImageView levelIcon5;
    private ImageView secondaryStatusIcon;
    private RelativeLayout rootLayout;
    private RelativeLayout chargeCard;
    private LinearLayout menuButton;
    private DrawerLayout drawerLayout;
    private LinearLayout advanceSettingButton;
    private LinearLayout shareButton;
    private LinearLayout feedbackButton;
    private LinearLayout rateButton;
    private LinearLayout checkUpdateButton;
    private LinearLayout termsButton;
    private LinearLayout fastChargeModeButton;
    private LinearLayout batteryInfoButton;
    private LinearLayout powerSettingButton;
    private ImageView spinnerIcon;
    private RelativeLayout normalPanel;
    private RelativeLayout fastPanel;
    private LinearLayout blockingOverlay;
    private RelativeLayout bottomPanel;
    /**
     * Filled by checkVersion from the package manager; it stays 0 until then and keeps its last
     * value if the lookup fails.
     */
    private int installedVersionCode;
    /**
     * Kept so that unregisterBatteryReceiver removes the same instance that
     * registerBatteryReceiver added in onCreate.
     */
    private BatteryReceiver batteryReceiver;
    private TextView hoursText;
    private TextView minutesText;
    private TextView fastHoursText;
    private TextView fastMinutesText;
    private TextView percentText;
    private TextView statusTitle;
    private TextView estimateText;
    private ImageView statusIcon;
    private GifImageView versionCode;
    /**
     * hoursLeft and minutesLeft take the split of the last estimate computed by BatteryReceiver,
     * charging or not; an estimate of 75 minutes gives 1 and 15.
     */
    private int hoursLeft;
    private int minutesLeft;
    /**
     * Set true in the charging branch and false in the discharging branch of BatteryReceiver, and
     * sent as the "isPlugged" extra when the charge card opens CleanActivity; false until the
     * first broadcast arrives.
     */
    private boolean isPlugged;
    /**
     * One animator per charge ring; at most one ring is visible and rotating at a time, chosen by
     * the battery percent band in BatteryReceiver.
     */
    private ValueAnimator ring1Animator;
    private ValueAnimator ring2Animator;
    private ValueAnimator ring3Animator;
    /**
     * Rotates spinnerIcon; created in onResume through startSpinner, then ended and nulled in
     * onPause through stopSpinner.
     */
    private ValueAnimator spinAnimator;

    /**
     * Requests two placements from AdManager, neither with a callback: "home_entrance" sized to
     * the full screen width in dp by 250, and "back_int" built with the builder's default size.
     */
    private void loadAds() {
        AdManager adRequester = AdManager.getInstance(this);
        AdManager.AdRequest2 adRequest = new AdManager.AdRequest2
                .AdRequestBuilder(MainActivity.this, "home_entrance")
                .setSize(DeviceUtil.getScreenWidthDp(), 250)
                .build();
        adRequester.show(MainActivity.this, adRequest, null);

        adRequester = AdManager.getInstance(this);
        adRequest = new AdManager.AdRequest2
                .AdRequestBuilder(MainActivity.this, "back_int").build();
        adRequester.show(MainActivity.this, adRequest, null);
    }

    /**
     * Compares the installed version code with remoteVersion from checkUpdate. An equal or newer
     * install shows a short Snackbar with white centered text; an older one opens a ConfirmDialog
     * whose confirm button dismisses it and calls openStore.
     */
    private void checkVersion(int remoteVersion) {
        try {
            installedVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the field keeps its previous value, which is 0 on first use, so any
            // positive remoteVersion then takes the update-dialog branch.
            e.printStackTrace();
        }
        if (installedVersionCode >= remoteVersion) {
            Snackbar snack = Snackbar.make(getContentView(),
                    getResources().getString(R.string.i5), Snackbar.LENGTH_SHORT);
            // Restyles the Snackbar's own text view, found through the design library's
            // snackbar_text id, before it is shown.
            TextView tv = (TextView) snack.getView().findViewById(android.support.design.R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            snack.show();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openStore();
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The window size is fixed at 306 by 176 dp, converted to pixels, and must be set
            // before show.
            dialog.getWindow().setLayout(DeviceUtil.dpToPx(306.0F), DeviceUtil.dpToPx(176.0F));
            dialog.show();
        }
    }

    /**
     * Binds every view field from the inflated layout. It must run after setContentView and before
     * bindListeners and BatteryReceiver, both of which dereference these fields.
     */
    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.d6);
        chargeCard = (RelativeLayout) findViewById(R.id.fe);
        rootLayout.setBackgroundDrawable(GradientDrawables.createTopBottomGradient());
        menuButton = (LinearLayout) findViewById(R.id.fc);
        drawerLayout = (DrawerLayout) findViewById(R.id.fb);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) drawerLayout.getLayoutParams();
        // Pushes the drawer down by the status bar height so that its content starts below the
        // status bar.
        params.topMargin = DeviceUtil.getStatusBarHeight();
        drawerLayout.setLayoutParams(params);
        spinnerIcon = (ImageView) findViewById(R.id.ff);
        secondaryStatusIcon = (ImageView) findViewById(R.id.fg);
        statusTitle = (TextView) findViewById(R.id.fi);
        statusIcon = (ImageView) findViewById(R.id.fh);
        percentText = (TextView) findViewById(R.id.fl);
        hoursText = (TextView) findViewById(R.id.fm);
        minutesText = (TextView) findViewById(R.id.fn);
        blockingOverlay = (LinearLayout) findViewById(R.id.g7);
        bottomPanel = (RelativeLayout) findViewById(R.id.g8);
        bottomPanel.setBackgroundDrawable(GradientDrawables.createLeftRightGradient());
        advanceSettingButton = (LinearLayout) findViewById(R.id.g_);
        shareButton = (LinearLayout) findViewById(R.id.ga);
        feedbackButton = (LinearLayout) findViewById(R.id.gb);
        rateButton = (LinearLayout) findViewById(R.id.gc);
        checkUpdateButton = (LinearLayout) findViewById(R.id.gf);
        termsButton = (LinearLayout) findViewById(R.id.gg);
        batteryInfoButton = (LinearLayout) findViewById(R.id.g4);
        powerSettingButton = (LinearLayout) findViewById(R.id.g5);
        fastChargeModeButton = (LinearLayout) findViewById(R.id.g6);
        normalPanel = (RelativeLayout) findViewById(R.id.fj);
        fastPanel = (RelativeLayout) findViewById(R.id.fo);
        fastMinutesText = (TextView) findViewById(R.id.fq);
        fastHoursText = (TextView) findViewById(R.id.fr);
        levelIcon1 = (ImageView) findViewById(R.id.ft);
        levelIcon2 = (ImageView) findViewById(R.id.fv);
        levelIcon3 = (ImageView) findViewById(R.id.fw);
        levelIcon4 = (ImageView) findViewById(R.id.fy);
        levelIcon5 = (ImageView) findViewById(R.id.fz);
        estimateText = (TextView) findViewById(R.id.fk);
        chargeRing1 = (ImageView) findViewById(R.id.fu);
        chargeRing2 = (ImageView) findViewById(R.id.fx);
        chargeRing3 = (ImageView) findViewById(R.id.g0);
        versionCode = (GifImageView) findViewById(R.id.fd);
        versionCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a color by prefixing "#" to a string resource and passes it with the
                // "gift_ad" key and 2000 to App.showOverlay; Color.parseColor throws
                // IllegalArgumentException if the resource is not a valid hex color.
                String color = getString(R.string.e9);
                int int_color = Color.parseColor("#" + color);
                App.getInstance().showOverlay("gift_ad", int_color, 2000);
            }
        });
    }

    /**
     * Attaches click handlers. Most log an event through MyApp.logEvent and start another
     * activity, while the share, rate and update drawer items call the helpers below.
     */
    private void bindListeners() {
        chargeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.logEvent("home_button_click", null, null);
                Intent intent = new Intent(MainActivity.this, CleanActivity.class);
                // Carries the isPlugged value left by the latest battery broadcast to
                // CleanActivity.
                intent.putExtra("isPlugged", isPlugged);
                startActivity(intent);
            }
        });
        batteryInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.logEvent("home_info_click", null, null);
                Intent intent = new Intent(MainActivity.this, BatteryInformationActivity.class);
                startActivity(intent);
            }
        });
        powerSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.logEvent("home_power_click", null, null);
                Intent intent = new Intent(MainActivity.this, PowerSettingActivity.class);
                startActivity(intent);
            }
        });
        fastChargeModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.logEvent("mode_button_click", "status", 0L);
                Intent intent = new Intent(MainActivity.this, FastChargeModeActivity.class);
                startActivity(intent);
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3 is Gravity.LEFT, so the toggle tests and opens the left drawer; closeDrawers
                // closes whichever drawer is open.
                if (drawerLayout.isDrawerOpen(3)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(3);
                }
            }
        });
        // Consume all touches so they do not reach the views underneath.
        blockingOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        advanceSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AdvanceSettingActivity.class);
                startActivity(intent);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FeedBackActivity.class));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore();
            }
        });
        checkUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TermsActivity.class));
            }
        });
    }

    /**
     * Sends a plain-text share through the system chooser; the message embeds the app name from a
     * string resource twice, plus a store listing address built from getPackageName.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Checkout " +
                getResources().getString(R.string.az) + ", the free app for save your battery with " +
                getResources().getString(R.string.az) +
                ". https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sharingIntent, "share " +
                getResources().getString(R.string.az)));
    }

    /**
     * Tries the market: scheme first, which a store app handles; when no activity resolves it, the
     * ActivityNotFoundException falls through to the same listing as a web address.
     */
    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Issues a GET for this package's update info through HttpRequester.getAsync, from a task
     * handed to ExecutorUtil.execute2. Every failure path reports the same Snackbar text.
     */
    private void checkUpdate() {
        ExecutorUtil.execute2(new Runnable() {
            @Override
            public void run() {
                // The query carries the package name so that the reply concerns this app.
                final String url = "http://updates.example/apps/update?chl=GP&pack=" + getPackageName();
                HttpRequester.getInstance().getAsync(url, new HttpRequester.ResponseCallback() {
                    @Override
                    public void onResult(int code, String response) {
                        ChargeRange result;
                        // A code of 0 or an empty body counts as no reply.
                        if (code == 0 || TextUtils.isEmpty(response)) {
                            Snackbar.make(getContentView(),
                                    getResources().getString(R.string.ez), Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            result = new Gson()
                                    .fromJson(response, ChargeRange.class);
                            // The parsed ChargeRange counts as success only with 200 in
                            // getCurrent; getMaximum is then read as the latest version code, so a
                            // maximum of 12 against an installed 11 opens the update dialog.
                            if (result.getCurrent() != 200) {
                                Snackbar snack = Snackbar.make(getContentView(),
                                        getResources().getString(R.string.ez), Snackbar.LENGTH_SHORT);
                                TextView tv = (TextView) snack.getView().findViewById(android.support.design.R.id.snackbar_text);
                                tv.setTextColor(Color.WHITE);
                                tv.setGravity(Gravity.CENTER);
                                snack.show();
                            } else {
                                checkVersion(result.getMaximum());
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or a null result whose getCurrent call throws, ends
                            // here with the same failure Snackbar.
                            Snackbar.make(getContentView(),
                                    getResources().getString(R.string.ez), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * BATTERY_CHANGED is a sticky broadcast, so registering delivers the current battery state to
     * onReceive at once and the screen fills without waiting for a change. Any registration
     * exception is swallowed.
     */
    private void registerBatteryReceiver() {
        try {
            batteryReceiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.BATTERY_CHANGED");
            registerReceiver(batteryReceiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * for example when registration failed; swallowing it lets onDestroy go on to cancel the ring
     * animators.
     */
    private void unregisterBatteryReceiver() {
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Ends a still-running spinner first so that two animators never drive spinnerIcon at once. It
     * then starts a linear 0-to-360 rotation every 4000 ms that repeats without end.
     */
    private void startSpinner() {
        if (spinAnimator != null && spinAnimator.isRunning()) {
            stopSpinner();
        }
        spinAnimator = ValueAnimator.ofInt(0, 360).setDuration(4000);
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                spinnerIcon.setRotation(value);
            }
        });
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.start();
    }

    /**
     * end() stops the infinite repeat, and clearing the field makes the next startSpinner build a
     * fresh animator. Nothing happens when no spinner exists.
     */
    private void stopSpinner() {
        if (spinAnimator != null) {
            spinAnimator.end();
            spinAnimator = null;
        }
    }

    /**
     * The work is posted to the main looper so that the listener cleanup and startActivity run on
     * the UI thread whatever thread the watcher calls from; the result value itself is not read.
     */
    @Override
    public void onResult(int result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MyApp.logEvent("usage_confirm", "status", 0L);
                // Watcher errors are swallowed so that the relaunch below still happens.
                try {
                    PermissionLockWatcher.getInstance(AppContext.getContext()).clearListener();
                    PermissionLockWatcher.getInstance(AppContext.getContext()).stopMonitoring();
                } catch (Exception e) {
                }
                Intent intent = new Intent(AppContext.getContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing
                // MainActivity in the task before it is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.logEvent("home_page_show", null, null);
        // Order matters here: views are bound before the receiver is registered, because onReceive
        // writes to them.
        setContentView(R.layout.a9);
        initViews();
        bindListeners();
        registerBatteryReceiver();
        loadAds();
    }

    /**
     * Unregisters the receiver and cancels any ring animators still running, so that their update
     * listeners stop rotating views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBatteryReceiver();
        if (ring1Animator != null) {
            ring1Animator.cancel();
        }
        if (ring2Animator != null) {
            ring2Animator.cancel();
        }
        if (ring3Animator != null) {
            ring3Animator.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The spinner stops whenever the screen leaves the foreground; onResume restarts it.
        stopSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the spinner. If the device is charging, it applies the same mode-to-icon
        // mapping as BatteryReceiver, so a mode changed on another screen shows on return without
        // waiting for a broadcast.
        startSpinner();
        if (BatteryUtils.isCharging()) {
            int mode = SettingsStore.getInstance().getMode();
            // Modes 2, 3 and 5 each have their own icon pair, and any other mode value uses the
            // default pair.
            if (mode == 2) {
                statusIcon.setImageResource(R.drawable.kk);
                secondaryStatusIcon.setImageResource(R.drawable.ki);
            } else if (mode == 3) {
                statusIcon.setImageResource(R.drawable.kn);
                secondaryStatusIcon.setImageResource(R.drawable.kl);
            } else if (mode == 5) {
                statusIcon.setImageResource(R.drawable.kq);
                secondaryStatusIcon.setImageResource(R.drawable.ko);
            } else {
                statusIcon.setImageResource(R.drawable.id);
                secondaryStatusIcon.setImageResource(R.drawable.ie);
            }
        }
        // The listener is set before monitoring starts so that any report from the watcher reaches
        // onResult; the usage-access dialog is shown last.
        if (UsageAccessDialog.shouldShow()) {
            PermissionLockWatcher.getInstance(AppContext.getContext()).setListener(this);
            PermissionLockWatcher.getInstance(AppContext.getContext()).startMonitoring();
            new UsageAccessDialog(this).show();
        }
    }

    /**
     * Receives BATTERY_CHANGED and rebuilds the status area. The charging state comes from
     * BatteryUtils.isCharging, not from this intent's extras.
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean charging = BatteryUtils.isCharging();
            Bundle extras = intent.getExtras();
            int level = extras.getInt("level");
            int scale = extras.getInt("scale");
            // The percent is computed from the intent's level and scale extras and truncated, so a
            // level of 87 on a scale of 100 gives 87.
            float percentage = ((float) level / (float) scale) * 100.0f;
            int percentInt = (int) percentage;
            if (charging) {
                isPlugged = true;
                int mode = SettingsStore.getInstance().getMode();
                if (mode == 2) {
                    statusIcon.setImageResource(R.drawable.kk);
                    secondaryStatusIcon.setImageResource(R.drawable.ki);
                } else if (mode == 3) {
                    statusIcon.setImageResource(R.drawable.kn);
                    secondaryStatusIcon.setImageResource(R.drawable.kl);
                } else if (mode == 5) {
                    statusIcon.setImageResource(R.drawable.kq);
                    secondaryStatusIcon.setImageResource(R.drawable.ko);
                } else {
                    statusIcon.setImageResource(R.drawable.id);
                    secondaryStatusIcon.setImageResource(R.drawable.ie);
                }
                // While charging, fastPanel takes the place of normalPanel.
                normalPanel.setVisibility(View.GONE);
                fastPanel.setVisibility(View.VISIBLE);
                statusTitle.setText("Fast Charger");
                // The charging estimate scales the missing percent by AppConfig.lineSpacing and
                // truncates it to whole minutes.
                int remainingPercent = 100 - percentInt;
                int totalMinutes = (int) (remainingPercent * AppConfig.lineSpacing);
                // Under an hour, fastMinutesText shows "00" and fastHoursText shows the minutes,
                // zero-padded below 10, so 7 becomes "00" and "07".
                if (totalMinutes < 60) {
                    fastMinutesText.setText("00");
                    if (totalMinutes < 10) {
                        fastHoursText.setText("0" + totalMinutes);
                    } else {
                        fastHoursText.setText(totalMinutes + "");
                    }
                    hoursLeft = 0;
                    minutesLeft = totalMinutes;
                } else {
                    // From an hour up, the hours go to fastMinutesText with a leading "0" and the
                    // remainder, padded below 10, goes to fastHoursText; 75 minutes gives "01" and
                    // "15".
                    int hours = totalMinutes / 60;
                    int minutes = totalMinutes % 60;
                    fastMinutesText.setText("0" + hours);
                    if (minutes < 10) {
                        fastHoursText.setText("0" + minutes);
                    } else {
                        fastHoursText.setText(minutes + "");
                    }
                    hoursLeft = hours;
                    minutesLeft = minutes;
                }
                // Three bands pick the level icons and the ring: ring 1 below 80, ring 2 from 80
                // to 98, and ring 3 for 99 and above. A reading of 87 selects ring 2.
                if (percentInt < 80) {
                    levelIcon1.setImageResource(R.drawable.ka);
                    levelIcon2.setImageResource(R.drawable.js);
                    levelIcon3.setImageResource(R.drawable.k_);
                    levelIcon4.setImageResource(R.drawable.jt);
                    levelIcon5.setImageResource(R.drawable.kc);
                    chargeRing1.setVisibility(View.VISIBLE);
                    chargeRing2.setVisibility(View.GONE);
                    chargeRing3.setVisibility(View.GONE);
                    // Every running ring animator is ended before the new one is built. Each
                    // broadcast creates a fresh animator, and an older one would otherwise keep
                    // rotating its ring.
                    if (ring1Animator != null && ring1Animator.isRunning()) {
                        ring1Animator.end();
                    }
                    if (ring2Animator != null && ring2Animator.isRunning()) {
                        ring2Animator.end();
                    }
                    if (ring3Animator != null && ring3Animator.isRunning()) {
                        ring3Animator.end();
                    }
                    // Makes one turn per 1000 ms, linear and repeating, until a later broadcast
                    // ends it or onDestroy cancels it.
                    ring1Animator = ValueAnimator.ofInt(0, 360).setDuration(1000);
                    ring1Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            chargeRing1.setRotation((Integer) animator.getAnimatedValue());
                        }
                    });
                    ring1Animator.setInterpolator(new LinearInterpolator());
                    ring1Animator.setRepeatCount(ValueAnimator.INFINITE);
                    ring1Animator.start();
                } else if (percentInt < 99) {
                    levelIcon1.setImageResource(R.drawable.ka);
                    levelIcon2.setImageResource(R.drawable.js);
                    levelIcon3.setImageResource(R.drawable.k9);
                    levelIcon4.setImageResource(R.drawable.js);
                    levelIcon5.setImageResource(R.drawable.kc);
                    chargeRing1.setVisibility(View.GONE);
                    chargeRing2.setVisibility(View.VISIBLE);
                    chargeRing3.setVisibility(View.GONE);
                    if (ring1Animator != null && ring1Animator.isRunning()) {
                        ring1Animator.end();
                    }
                    if (ring2Animator != null && ring2Animator.isRunning()) {
                        ring2Animator.end();
                    }
                    if (ring3Animator != null && ring3Animator.isRunning()) {
                        ring3Animator.end();
                    }
                    ring2Animator = ValueAnimator.ofInt(0, 360).setDuration(1000);
                    ring2Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            chargeRing2.setRotation((Integer) animator.getAnimatedValue());
                        }
                    });
                    ring2Animator.setInterpolator(new LinearInterpolator());
                    ring2Animator.setRepeatCount(ValueAnimator.INFINITE);
                    ring2Animator.start();
                } else {
                    levelIcon1.setImageResource(R.drawable.ka);
                    levelIcon2.setImageResource(R.drawable.js);
                    levelIcon3.setImageResource(R.drawable.k9);
                    levelIcon4.setImageResource(R.drawable.js);
                    levelIcon5.setImageResource(R.drawable.kb);
                    chargeRing1.setVisibility(View.GONE);
                    chargeRing2.setVisibility(View.GONE);
                    chargeRing3.setVisibility(View.VISIBLE);
                    if (ring1Animator != null && ring1Animator.isRunning()) {
                        ring1Animator.end();
                    }
                    if (ring2Animator != null && ring2Animator.isRunning()) {
                        ring2Animator.end();
                    }
                    if (ring3Animator != null && ring3Animator.isRunning()) {
                        ring3Animator.end();
                    }
                    ring3Animator = ValueAnimator.ofInt(0, 360).setDuration(1000);
                    ring3Animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            chargeRing3.setRotation((Integer) animator.getAnimatedValue());
                        }
                    });
                    ring3Animator.setInterpolator(new LinearInterpolator());
                    ring3Animator.setRepeatCount(ValueAnimator.INFINITE);
                    ring3Animator.start();
                }
            } else {
                // When not charging, all rings are hidden and their animators are ended.
                chargeRing1.setVisibility(View.GONE);
                chargeRing2.setVisibility(View.GONE);
                chargeRing3.setVisibility(View.GONE);
                if (ring1Animator != null && ring1Animator.isRunning()) {
                    ring1Animator.end();
                }
                if (ring2Animator != null && ring2Animator.isRunning()) {
                    ring2Animator.end();
                }
                if (ring3Animator != null && ring3Animator.isRunning()) {
                    ring3Animator.end();
                }
                // Picks the battery icon by quarter: up to 25, 26 to 50, 51 to 75, and above 75. A
                // reading of 60 picks the third.
                if (percentInt <= 25) {
                    statusIcon.setImageResource(R.drawable.h6);
                } else if (percentInt <= 50) {
                    statusIcon.setImageResource(R.drawable.h4);
                } else if (percentInt <= 75) {
                    statusIcon.setImageResource(R.drawable.h5);
                } else {
                    statusIcon.setImageResource(R.drawable.h3);
                }
                secondaryStatusIcon.setImageResource(R.drawable.lc);
                normalPanel.setVisibility(View.VISIBLE);
                fastPanel.setVisibility(View.GONE);
                statusTitle.setText(getString(R.string.f8));
                percentText.setText(percentInt + "");
                long currentTime = System.currentTimeMillis();
                long lastChargeTime = SettingsStore.getInstance().getLastChargeTime();
                // 300000 ms is five minutes. A last charge time more than five minutes old selects
                // one estimate text, and a more recent one selects the other.
                if ((currentTime - lastChargeTime) > 300000) {
                    estimateText.setText(getString(R.string.e0));
                } else {
                    estimateText.setText(getString(R.string.e1));
                }
                // The discharging estimate scales the current percent by AppConfig.textSizeSp.
                // Under 60, the hours show "00" and the minutes are unpadded; otherwise the total
                // is split, so 130 gives 2 and 10.
                int totalMinutes = (int) (percentInt * AppConfig.textSizeSp);
                if (totalMinutes < 60) {
                    hoursText.setText("00");
                    minutesText.setText(totalMinutes + "");
                    hoursLeft = 0;
                    minutesLeft = totalMinutes;
                } else {
                    int hours = totalMinutes / 60;
                    int minutes = totalMinutes % 60;
                    hoursText.setText(hours + "");
                    minutesText.setText(minutes + "");
                    hoursLeft = hours;
                    minutesLeft = minutes;
                }
                isPlugged = false;
            }
        }
    }
}
