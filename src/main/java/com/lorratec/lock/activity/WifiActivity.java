/*
 * Runs a timed, animated Wi-Fi scan screen that ends in a result card showing whether the network
 * passed checks and how many devices are connected. onCreate starts two handler loops: message 0
 * adds a ripple every 600 ms, and message 1 advances a step counter every 800 ms that swaps tip
 * texts. It also schedules finishRunnable to close the page after a configurable delay. Two
 * background tasks fill isSafe and wifiCount, and step 7 blinks a text until wifiCount arrives. At
 * that point isRunning goes false and the top and bottom result cards slide in. An ad is requested
 * into the content layout when RefreshGate allows it.
 */
package com.lorratec.lock.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.lock.LockResources;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.system.AnimUtils;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.system.ServiceLauncher;
import com.lorratec.lock.system.PrefsUtils;
import com.lorratec.lock.system.WifiUtils;
import com.lorratec.lock.system.BackgroundExecutor;
import com.lorratec.lock.system.SecurityChecker;

import java.util.ArrayList;

public class WifiActivity extends Activity {


    //---------- UI ----------
    private RelativeLayout topLayout;
    private RelativeLayout tipLayout;
    private RelativeLayout contentLayout;
    private RelativeLayout circleLayout;
    private ImageView closeView;
    private ImageView iconView;
    private ImageView statusView;
    private ImageView scanView;

    // ----------- data -----------
    private int step;
    /**
     * Written from a background thread when the device lookup returns null, and on the main thread
     * otherwise. -1 means no count has arrived yet.
     */
    private volatile int wifiCount = -1;
    /**
     * Gate for both handler loops: set true in onCreate, and set false when the result is shown or
     * in onDestroy, after which messages 0 and 1 stop rescheduling.
     */
    private boolean isRunning;
    /**
     * Network name from the "name" extra; showBottomResult strips double quotes from it before
     * display.
     */
    private String wifiName;

    /**
     * Starts true in onCreate and is overwritten by the background check; volatile because that
     * check writes it off the main thread.
     */
    private volatile boolean isSafe;
    /**
     * Message 0 is the ripple tick and message 1 the step tick; both are first sent 500 ms after
     * onCreate and then post themselves again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    onScanTick();
                    break;
                case 1:
                    advanceStep();
                    break;
            }
        }
    };

    /**
     * While running, each tick adds one ripple and reposts itself, so a new ripple appears every
     * 600 ms.
     */
    private void onScanTick() {
        if (isRunning) {
            addScaleCircle();
            handler.sendEmptyMessageDelayed(0, 600);
        }
    }

    /**
     * step is incremented before the switch, so the first tick shows step 1. Ticks fall at about
     * 500, 1300, 2100, 2900, 3700, 4500 and 5300 ms for steps 1 to 7; later steps do nothing, but
     * the tick keeps rescheduling until isRunning is false.
     */
    private void advanceStep() {
        if (isRunning) {
            step++;
            switch (step) {
                case 1:
                    showEncryptionCheck();
                    break;
                case 2:
                    showArpCheck();
                    break;
                case 3:
                    showDnsCheck();
                    break;
                case 4:
                    hideEncryptionCheck();
                    break;
                case 5:
                    showConnectionOptimizing();
                    break;
                case 6:
                    hideConnectionOptimizing();
                    break;
                case 7:
                    showDeviceCheck();
                    break;
            }
            handler.sendEmptyMessageDelayed(1, 800);
        }
    }


    /**
     * Each tip text slides up from the bottom of tipLayout while fading in; the encryption, ARP
     * and DNS texts stop at 0, 20 and 40 dp, so they stack as three lines.
     */
    private void showEncryptionCheck() {
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.checking_safe_encryption));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        AnimUtils.startViewIntAnimator(textView, "translation_y", null, null, 500, new int[]{tipLayout.getHeight(), 0});
        AnimUtils.startViewFloatAnimator(textView, "alpha", null, null, 500, 0.0f, 1.0f);
    }

    private void showArpCheck() {
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.checking_arp_cheating));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        AnimUtils.startViewIntAnimator(textView, "translation_y", null, null, 300, new int[]{tipLayout.getHeight(), DeviceUtils.dpToPx(20)});
        AnimUtils.startViewFloatAnimator(textView, "alpha", null, null, 300, 0.0f, 1.0f);
    }

    private void showDnsCheck() {
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.checking_dns_hijacking));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        AnimUtils.startViewIntAnimator(textView, "translation_y", null, null, 200, new int[]{tipLayout.getHeight(), DeviceUtils.dpToPx(40)});
        AnimUtils.startViewFloatAnimator(textView, "alpha", null, null, 200, 0.0f, 1.0f);
    }

    /**
     * Step 4 fades the whole tip area out; once the fade ends, the area is emptied, made opaque
     * again and gets the next text at the top line.
     */
    private void hideEncryptionCheck() {
        AnimUtils.startViewFloatAnimator(tipLayout, "alpha", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tipLayout.removeAllViews();
                tipLayout.setAlpha(1.0f);
                showWirelessOptimizing();
            }
        }, null, 200, 1.0f, 0.0f);
    }

    private void showWirelessOptimizing() {
        this.statusView.setImageResource(LockResources.DrawableIds.wifi_ico_60);
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.optimizing_wireless_module));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        AnimUtils.startViewIntAnimator(textView, "translation_y", null, null, 500, new int[]{tipLayout.getHeight(), 0});
        AnimUtils.startViewFloatAnimator(textView, "alpha", null, null, 500, 0.0f, 1.0f);
    }

    /**
     * Step 5 adds the second line at 20 dp, under the wireless text placed after step 4's fade.
     */
    private void showConnectionOptimizing() {
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.optimizing_network_connection));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        AnimUtils.startViewIntAnimator(textView, "translation_y", null, null, 300, new int[]{tipLayout.getHeight(), DeviceUtils.dpToPx(20)});
        AnimUtils.startViewFloatAnimator(textView, "alpha", null, null, 300, 0.0f, 1.0f);
    }

    /**
     * Step 6 repeats step 4's pattern: fade out, clear, restore alpha, then the speed-boost text
     * at the top line.
     */
    private void hideConnectionOptimizing() {
        AnimUtils.startViewFloatAnimator(tipLayout, "alpha", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tipLayout.removeAllViews();
                tipLayout.setAlpha(1.0f);
                showSpeedBoosting();
            }
        }, null, 200, 1.0f, 0.0f);
    }

    private void showSpeedBoosting() {
        this.statusView.setImageResource(LockResources.DrawableIds.speed_ico_60);
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.boosting_wifi_speed));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        AnimUtils.startViewIntAnimator(textView, "translation_y", null, null, 500, new int[]{tipLayout.getHeight(), 0});
        AnimUtils.startViewFloatAnimator(textView, "alpha", null, null, 500, 0.0f, 1.0f);
    }

    /**
     * Step 7's blinking alpha animator, kept in a field so onDestroy can strip its listeners and
     * cancel it.
     */
    ValueAnimator animator;
    /**
     * Number of completed blink cycles in step 7, reset each time showDeviceCheck runs.
     */
    int repeatCount = 0;
    /**
     * Set when the timed finish was dropped on the first repeat; it tells onAnimationEnd to close
     * the page 2 s after the result instead.
     */
    boolean finishPending = false;

    /**
     * Step 7 adds the device-check text and starts an endlessly repeating fade that serves as a
     * wait loop until wifiCount leaves -1.
     */
    private void showDeviceCheck() {
        TextView textView = new TextView(WifiActivity.this);
        textView.setText(getString(LockResources.StringIds.checking_deveices_connected_to_wifi));
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);
        tipLayout.addView(textView);
        final ValueAnimator slideAnimator = AnimUtils.createViewIntAnimator(textView, "translation_y", null, null, 400, new int[]{tipLayout.getHeight(), DeviceUtils.dpToPx(20f)});
        slideAnimator.start();
        repeatCount = 0;
        finishPending = false;
        animator = AnimUtils.createViewFloatAnimator(textView, "alpha", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Stops both handler loops so no more ripples or steps run behind the result
                // cards.
                isRunning = false;
                circleLayout.setVisibility(View.GONE);
                tipLayout.setVisibility(View.GONE);
                showTopResult();
                if (finishPending) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                repeatCount++;
                // No device count yet after the first cycle: drop the timed finish and close after the result instead
                if (repeatCount == 1 && wifiCount == -1) {
                    try {
                        // Example: with the default 8 s delay, step 7 starts near 5.3 s and the
                        // first repeat comes 400 ms later, near 5.7 s, so the 8 s finish is still
                        // pending and is removed here.
                        if (finishRunnable != null) {
                            handler.removeCallbacks(finishRunnable);
                            finishPending = true;
                        }
                    } catch (Exception ignored) {

                    }
                }

                // The blink repeats in reverse until the device lookup has answered (a count of 0
                // included), then ends, which fires onAnimationEnd and shows the result.
                if (wifiCount != -1) {
                    // Ending the animator runs onAnimationEnd at once, which shows the result;
                    // ending slideAnimator puts the text at its final position.
                    animator.end();
                    slideAnimator.end();
                }
            }
        }, null, 400, 0.0f, 1.0f);

        // INFINITE with REVERSE makes the text fade in and out, 400 ms each way, until end() is
        // called from the repeat callback.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    /**
     * The top card keeps the layout's own tick and text unless isSafe is false, in which case a
     * warning icon and message replace them; once it has slid in, it chains showBottomResult.
     */
    private void showTopResult() {
        View view = View.inflate(WifiActivity.this, LockResources.LayoutIds.wifi_last_top, null);
        ImageView tickImageView = view.findViewById(LockResources.WidgetIds.ivTick);
        TextView textView = view.findViewById(LockResources.WidgetIds.tvTip);

        if (!isSafe) {
            tickImageView.setImageResource(LockResources.DrawableIds.warning_ico_o_56);
            textView.setText(getString(LockResources.StringIds.find_problem));
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.topMargin = DeviceUtils.dpToPx(48f);
        topLayout.addView(view, lp);
        AnimUtils.startViewIntAnimator(view, "translation_y", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showBottomResult();
            }
        }, null, 400, new int[]{topLayout.getHeight(), DeviceUtils.dpToPx(48f)});
    }


    private void showBottomResult() {
        View view = View.inflate(WifiActivity.this, LockResources.LayoutIds.wifi_last_bottom, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
        lp.topMargin = DeviceUtils.dpToPx(80f);

        TextView wifiCountTextView = view.findViewById(LockResources.WidgetIds.tvWifiCount);
        TextView wifiNameTextView = view.findViewById(LockResources.WidgetIds.tvWifiName);
        TextView wifiTextView = view.findViewById(LockResources.WidgetIds.tvWifi);
        TextView connectTextView = view.findViewById(LockResources.WidgetIds.tvConnect);
        TextView safeTextView = view.findViewById(LockResources.WidgetIds.tv_is_safe);

        if (!isSafe) {
            safeTextView.setText(getString(LockResources.StringIds.wifi_is_unsafe_to_use));
        }

        connectTextView.setText(getString(LockResources.StringIds.devices_are_connected_to) + " \" ");
        wifiTextView.setText(" \" " + getString(LockResources.StringIds.wifi));
        // Zero is raised to 1, so the card never reads 0 devices; for example, a null device
        // lookup, which stores 0, is displayed as 1.
        if (wifiCount == 0) {
            wifiCount = 1;
        }
        wifiCountTextView.setText(wifiCount + " ");

        // Quotes are removed before display; for example, a stored "\"Home\"" shows as Home.
        wifiName = wifiName.replace("\"", "");
        wifiNameTextView.setText(wifiName);
        topLayout.addView(view, lp);
        AnimUtils.startViewIntAnimator(view, "translation_y", null, null, 400, new int[]{topLayout.getHeight(), DeviceUtils.dpToPx(80f)});
    }

    /**
     * Runs the lookup off the main thread. A null result stores 0 directly, and a list has its
     * size stored on the main thread through the handler. Either way wifiCount leaves -1, which
     * ends the step 7 blink.
     */
    private void loadWifiCount() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList wifis = ServiceLauncher.getConnectedDevices(App.getInstance().getContext());
                if (wifis == null) {
                    wifiCount = 0;
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            wifiCount = wifis.size();
                        }
                    });
                }
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden icon and close button in the
     * layout.
     */
    private void bindViews() {
        topLayout = findViewById(LockResources.WidgetIds.rlTop);
        tipLayout = findViewById(LockResources.WidgetIds.rlTip);
        contentLayout = findViewById(LockResources.WidgetIds.rlContain);
        circleLayout = findViewById(LockResources.WidgetIds.rlCircle);
        closeView = findViewById(LockResources.WidgetIds.ivClose);
        iconView = findViewById(LockResources.WidgetIds.ivIcon);
        if (LockPreferences.getInstance().isNightModeEnabled()) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }

        if (LockPreferences.getInstance().isVolumeKeyEnabled()) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.INVISIBLE);
        }
        statusView = findViewById(LockResources.WidgetIds.ivStatus);
        scanView = findViewById(LockResources.WidgetIds.ivScan);
    }


    private void bindListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Each ripple is a 50 dp circle at a fixed offset that grows to 2.5 times its size while
     * fading over 1000 ms, then removes itself. With one added every 600 ms, up to two overlap.
     * The scan image also turns one full circle per tick.
     */
    private void addScaleCircle() {
        final ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(LockResources.DrawableIds.wifi_scale_circle);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DeviceUtils.dpToPx(50f), DeviceUtils.dpToPx(50f));
        lp.leftMargin = DeviceUtils.dpToPx(53f);
        lp.topMargin = DeviceUtils.dpToPx(49f);
        topLayout.addView(imageView, lp);
        AnimUtils.startViewFloatAnimator(imageView, "scale", null, null, 1000, 1.0f, 2.5f);
        AnimUtils.startViewFloatAnimator(imageView, "alpha", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                topLayout.removeView(imageView);
            }
        }, null, 1000, 1.0f, 0.0f);

        AnimUtils.startViewIntAnimator(scanView, "rotation", null, new LinearInterpolator(), 600, new int[]{0, 360});
    }


    /**
     * Renders a native ad into contentLayout with the lock_ad_item layout, sized to the screen
     * width in dp by 250.
     */
    AdManager.AdRequest2 buildAdRequest(String adId) {
        AdManager.AdRequest2 adRequest2 = new AdManager.AdRequest2.AdRequestBuilder(WifiActivity.this, adId).setAdSize(DeviceUtils.getScreenWidthDp(), 250).setContainer(contentLayout).setViewBinder(

                new NativeAdViewBinder(this)
                        .setLayoutId(LockResources.LayoutIds.lock_ad_item)
                        .setIconViewId(LockResources.WidgetIds.ad_icon_view)
                        .setTitleViewId(LockResources.WidgetIds.ad_title_text)
                        .setBodyViewId(LockResources.WidgetIds.ad_body_text)
                        .setCallToActionViewId(LockResources.WidgetIds.ad_call_to_action_text)
                        .setImageViewId(LockResources.WidgetIds.ad_image_view)
                        .setImageContainerId(LockResources.WidgetIds.rlImage)
                        .setChoicesPanelId(LockResources.WidgetIds.ad_choices_panel)
                        .setPrivacyViewId(LockResources.WidgetIds.ad_privacy_view)
                        .setMopubPrivacyViewId(LockResources.WidgetIds.ad_mopub_privacy_view))
                .build();
        return adRequest2;
    }

    /**
     * Requests only when RefreshGate.needsRefresh() is true; the listener adds no handling of its
     * own, and the scan flow does not wait on the ad.
     */
    public void loadAd() {
        if (RefreshGate.needsRefresh()) {
            AdManager.AdRequest2 adRequest2 = buildAdRequest(LockStrings.wifiAdId);
            AdManager.getInstance(this).load(WifiActivity.this, adRequest2, new AdListener2<Ad2>() {
                @Override
                public void onAdLoaded(Ad2 ad) {
                }

                @Override
                public void onAdFailed(Ad2 ad2, int errorCode, String errorMessage, Object info) {
                    super.onAdFailed(ad2, errorCode, errorMessage, info);
                }
            });
        }
    }


    /**
     * Timed close scheduled in onCreate; it is removed on the first blink repeat if the device
     * count is still unknown.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockActivityTracker.addActivity(getClass().getName());

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#b3000000"));

        setContentView(LockResources.LayoutIds.activity_wifi);
        bindViews();
        bindListeners();
        App.getAnalytics().logEvent(LockStrings.wifiShowEvent, null, null);
        isRunning = true;


        // Eight seconds unless the resolved config supplies Wi-Fi settings, whose finish delay
        // then replaces it; for example, 8 becomes a post 8000 ms out.
        int countDownTime = 8;

        if ((LockModeResolver.config != null) && (LockModeResolver.config.getWifiSettings() != null)) {
            countDownTime = LockModeResolver.config.getWifiSettings().getFinishDelaySeconds();
        }

        handler.postDelayed(finishRunnable, countDownTime * 1000);
        handler.sendEmptyMessageDelayed(0, 500);
        handler.sendEmptyMessageDelayed(1, 500);

        Intent intent = getIntent();
        if (intent != null) {
            wifiName = intent.getStringExtra("name");
            // The name is stored under wifiNameKey each time an intent is present, even when the
            // extra is null.
            PrefsUtils.putString(LockStrings.wifiNameKey, wifiName);
        }

        // Each creation adds one to the pending step counter and records the screen-off time.
        LockPreferences.getInstance().setPendingStep(LockPreferences.getInstance().getPendingStep() + 1);
        LockPreferences.getInstance().setScreenOffTime();
        loadAd();

        // Starts safe until the background check replaces the value; a result shown before that
        // check ends reads this default.
        isSafe = true;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean isConnectedToRouter = WifiUtils.isConnectedToRouter();
                boolean isValidARPTable = SecurityChecker.isArpTableValid();
                // The network counts as safe only if it is connected to a router and the ARP table
                // check passes.
                if (isConnectedToRouter && isValidARPTable) {
                    isSafe = true;
                } else {
                    isSafe = false;
                }
            }
        });

        loadWifiCount();
    }

    /**
     * isRunning goes false first so the loops stop. Listeners are removed before cancel, because
     * cancel would otherwise fire onAnimationEnd and build result views on a dying activity.
     * Clearing the handler then drops pending ticks, finishRunnable and any delayed finish.
     */
    @Override
    protected void onDestroy() {
        isRunning = false;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
