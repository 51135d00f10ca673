/*
 * Shows a full-screen cleaning animation over a transparent window, driven by a randomly chosen
 * percentage, and loads a native ad into a container below it. onCreate logs analytics, updates
 * prompt preferences and binds views. The first window focus fades the root in, and the end of
 * that fade starts the animation chain and the auto-close timer. The chain runs a countdown, then
 * a count-up, then the green and white circle effects. Back, the close icon and the auto-close
 * timer all set closeRequested, which onDestroy reads to decide whether LightWindow is shown,
 * while any pause simply finishes the screen.
 */
package com.lorratec.lock.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ads.Ad2;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.lock.LockResources;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.manager.LightWindow;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.system.AnimUtils;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.ImmersiveMode;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.view.GreenCircle;
import com.lorratec.lock.view.RotateBigCircle;
import com.lorratec.lock.view.RotateSmallCircle;
import com.lorratec.lock.view.TextViewNoPadding;
import com.lorratec.lock.view.WhiteCircle;

import java.util.Random;

public class CleanActivity extends Activity {

    /**
     * Created during construction on the main thread, so it posts to the main looper; it only ever
     * holds the auto-close Runnable, and onDestroy clears everything queued on it.
     */
    private Handler handler = new Handler();
    private Random random = new Random();
    private RelativeLayout rootLayout;
    private LinearLayout displayNameLayout;
    private ImageView appIcon;
    private ImageView closeIcon;
    private TextView refreshText;
    private TextView replaceText;
    private TextView mbText;
    private TextView countText;
    private GreenCircle greenCircle;
    private RotateBigCircle bigCircle;
    private RotateSmallCircle smallCircle;
    private WhiteCircle whiteCircle;
    private ImageView tickImage;
    private TextViewNoPadding percentNumberText;
    private TextViewNoPadding percentText;
    private TextView ramText;
    private RelativeLayout containLayout;

    private RelativeLayout cleanLayout;
    private RelativeLayout smallContainLayout;

    /**
     * Set once per run in startCountdown's caller to a value from 20 to 39; the rotation angle,
     * the count-up duration and the RAM animation length are all derived from it.
     */
    private int cleanPercent = 0;
    /**
     * True only for a Back press, a close-icon tap or the auto-close timer, so a finish caused by
     * onPause leaves it false and skips LightWindow.
     */
    private boolean closeRequested;
    /**
     * Window focus can be gained many times, for example after the notification shade closes, so
     * this keeps the fade and everything chained after it to a single run.
     */
    private boolean fadeStarted;
    /**
     * Sizes are fixed fractions of the screen width computed at construction; with a 1080 px width
     * they are 432, 162 and 21 px, because integer division drops 21.6 to 21.
     */
    private int circleSize = DeviceUtils.getScreenWidth() * 40 / 100;
    private int smallCircleSize = DeviceUtils.getScreenWidth() * 15 / 100;
    private int lineWidth = DeviceUtils.getScreenWidth() * 2 / 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LockActivityTracker.addActivity(getClass().getName());

        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(LockResources.LayoutIds.lock_clean_activity);
        this.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        App.getAnalytics().logEvent(LockStrings.cleanShowEvent, "", null);
        App.getAnalytics().logEvent(LockStrings.cleanStatusEvent, "status", 3L);

        // Read-modify-write of the prompt count, so every creation of this screen raises the
        // stored value by one.
        int promptCount = LockPreferences.getInstance().getPromptCount();
        LockPreferences.getInstance().setPromptCount(promptCount + 1);
        LockPreferences.getInstance().setLastShowTime();

        bindViews();

        logCleanEvent();
    }

    // Logged only while the app has never been updated since install.
    private void logCleanEvent() {
        if (DeviceUtils.getFirstInstallTime() == DeviceUtils.getLastUpdateTime()) {
            App.getAnalytics().logEvent(LockStrings.firstInstallCleanEvent, "", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops a pending auto-close Runnable so it cannot call finish on an activity that is
        // already being destroyed.
        handler.removeCallbacksAndMessages(null);

        ImmersiveMode.exitImmersiveMode(rootLayout);

        // LightWindow appears only after an explicit close path; a pause-driven finish leaves the
        // flag false.
        if (closeRequested) {
            LightWindow.getInstance().show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeRequested = true;
        }
        // The default Back handling then finishes the activity, so onDestroy sees the flag already
        // set.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && !fadeStarted) {
            fadeStarted = true;
            fadeInRoot();
        }
    }

    private void fadeInRoot() {
        // Animates alpha from 0 to 1 over 400 ms with no interpolator supplied.
        AnimUtils.startViewFloatAnimator(rootLayout, "alpha", new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Forces full transparency when the animation begins, so the first frame starts
                // from invisible.
                rootLayout.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The chain starts only after the fade ends, so the auto-close delay is measured
                // from the end of the fade, not from onCreate.
                rootLayout.setVisibility(View.VISIBLE);
                startCleanAnimation();
                scheduleAutoClose();
            }
        }, null, 400, new float[]{0, 1});
    }

    private void bindViews() {
        rootLayout = (RelativeLayout) findViewById(LockResources.WidgetIds.rlRoot);

        displayNameLayout = (LinearLayout) findViewById(LockResources.WidgetIds.llDisplayName);
        // The app-icon row is filled only when the light option is on; a null icon leaves whatever
        // the layout already shows.
        if (LockPreferences.getInstance().isLightEnabled()) {
            appIcon = (ImageView) findViewById(LockResources.WidgetIds.ivAppIcon);
            Drawable icon = DeviceUtils.getAppIcon();
            if (icon != null) {
                appIcon.setImageDrawable(icon);
            }
            displayNameLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the rest of the layout does not
            // shift between the two modes.
            displayNameLayout.setVisibility(View.INVISIBLE);
        }

        closeIcon = (ImageView) findViewById(LockResources.WidgetIds.ivClose);
        if (LockPreferences.getInstance().isShortcutEnabled()) {
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.INVISIBLE);
        }

        refreshText = (TextView) findViewById(LockResources.WidgetIds.tvRefresh);
        replaceText = (TextView) findViewById(LockResources.WidgetIds.tvReplace);
        mbText = (TextView) findViewById(LockResources.WidgetIds.tvMB);

        // Each label loads the light typeface from assets; createFromAsset throws if that asset is
        // absent from the package.
        refreshText.setTypeface(Typeface.createFromAsset(App.getContext().getAssets(), "MyriadPro-Light.otf"));
        replaceText.setTypeface(Typeface.createFromAsset(App.getContext().getAssets(), "MyriadPro-Light.otf"));
        mbText.setTypeface(Typeface.createFromAsset(App.getContext().getAssets(), "MyriadPro-Light.otf"));

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the close as explicit before finishing, so onDestroy shows LightWindow.
                closeRequested = true;
                finish();
            }
        });

        countText = (TextView) findViewById(LockResources.WidgetIds.tvCount);
        greenCircle = (GreenCircle) findViewById(LockResources.WidgetIds.green);
        whiteCircle = (WhiteCircle) findViewById(LockResources.WidgetIds.whiteCicle);
        tickImage = (ImageView) findViewById(LockResources.WidgetIds.ivTick);
        percentNumberText = (TextViewNoPadding) findViewById(LockResources.WidgetIds.tvPercentNumber);
        percentText = (TextViewNoPadding) findViewById(LockResources.WidgetIds.tvPercent);

        ramText = (TextView) findViewById(LockResources.WidgetIds.tvRam);
        containLayout = (RelativeLayout) findViewById(LockResources.WidgetIds.rlContain);

        // On screens narrower than 324dp, the ad container is fixed at 320dp, the width the ad request uses there.
        if (DeviceUtils.getScreenWidth() < DeviceUtils.dpToPx(320 + 4)) {
            RelativeLayout.LayoutParams containLayoutParams = (RelativeLayout.LayoutParams) containLayout.getLayoutParams();
                    containLayoutParams.width = DeviceUtils.dpToPx(320);
            containLayout.setLayoutParams(containLayoutParams);
        }

        cleanLayout = (RelativeLayout) findViewById(LockResources.WidgetIds.rlClean);
        smallContainLayout = (RelativeLayout) findViewById(LockResources.WidgetIds.rlSmallContain);

        bigCircle = (RotateBigCircle) findViewById(LockResources.WidgetIds.rotateBig);
        smallCircle = (RotateSmallCircle) findViewById(LockResources.WidgetIds.rotateSmall);
        // Each progress value from the small rotating circle is written straight into countText;
        // the finished callback does nothing.
        smallCircle.setListener(new RotateSmallCircle.ProgressListener() {
            @Override
            public void onProgress(int i) {
                countText.setText(i + "");
            }

            @Override
            public void onFinished() {

            }
        });

        // Turned on here and turned off again in onDestroy on the same root view.
        ImmersiveMode.setImmersiveMode(rootLayout);
    }

    private void startCleanAnimation() {
        int minClean = 20;

        // nextInt(20) yields 0 to 19, so the percentage lies from 20 to 39, for example 25.
        cleanPercent = random.nextInt(20) + minClean;

        layoutViews();

        loadAd();

        // 3.6 degrees per percent maps 100% to a full turn, so 25 becomes a 90 degree rotation.
        bigCircle.rotateTo(3.6f * cleanPercent);
        // The expression reduces to 4 ms per percent: 25 gives 90 / 360 * 400 = 100 ms, and the
        // full range gives 80 to 156 ms.
        smallCircle.setOtherTime((int) (3.6f * cleanPercent / 360 * 400));
        smallCircle.start();
        greenCircle.start();

        startCountdown(cleanPercent);

        animateRamCount();
    }


    /**
     * Closes the screen after the configured delay, but only when both config and its display
     * config are present; otherwise it stays open until Back, the close icon or a pause. The
     * Runnable is removed in onDestroy, so it does not run after the activity has finished.
     */
    private void scheduleAutoClose() {
        if (LockModeResolver.config != null && LockModeResolver.config.getDisplayConfig() != null) {
            try {
                // The delay is delaySeconds times 1000 ms, so 5 becomes 5000 ms; any exception
                // from the config calls is swallowed and no close is scheduled.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the root before finishing, so it is not left drawn during the
                        // close.
                        rootLayout.setVisibility(View.GONE);
                        closeRequested = true;
                        finish();
                    }
                }, LockModeResolver.config.getDisplayConfig().getDelaySeconds() * 1000);

            } catch (Exception e) {
            }
        }
    }

    private void layoutViews() {
        RelativeLayout.LayoutParams cleanLayoutParam = (RelativeLayout.LayoutParams) cleanLayout.getLayoutParams();
        // The clean area takes 30% of the screen height, whatever the layout file declares.
        cleanLayoutParam.height = DeviceUtils.getScreenHeight() * 30 / 100;
        cleanLayout.setLayoutParams(cleanLayoutParam);

        RelativeLayout.LayoutParams whiteLayoutParams = (RelativeLayout.LayoutParams) whiteCircle.getLayoutParams();
        // The white circle and the big rotating circle get the same square size, so the two
        // overlap exactly.
        whiteLayoutParams.height = circleSize;
        whiteLayoutParams.width = circleSize;
        whiteCircle.setLayoutParams(whiteLayoutParams);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigCircle.getLayoutParams();
        layoutParams.height = circleSize;
        layoutParams.width = circleSize;
        bigCircle.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams smallContainLayoutParams = (RelativeLayout.LayoutParams) smallContainLayout.getLayoutParams();
        smallContainLayoutParams.height = smallCircleSize;
        smallContainLayoutParams.width = smallCircleSize;
        // Negative margins pull the small container left by 9% and up by 3% of the width, which is
        // -97 and -32 px on a 1080 px screen.
        smallContainLayoutParams.leftMargin = -DeviceUtils.getScreenWidth() * 9 / 100;
        smallContainLayoutParams.topMargin = -DeviceUtils.getScreenWidth() * 3 / 100;
        smallContainLayout.setLayoutParams(smallContainLayoutParams);


        RelativeLayout.LayoutParams smallLayoutParams = (RelativeLayout.LayoutParams) smallCircle.getLayoutParams();
        smallLayoutParams.height = smallCircleSize;
        smallLayoutParams.width = smallCircleSize;
        // The stroke width is passed along with the size, and animateGreenCircle later uses the
        // same lineWidth to fit inside that stroke.
        smallCircle.setLineWidth(lineWidth);
        smallCircle.setLayoutParams(smallLayoutParams);

        RelativeLayout.LayoutParams greenLayoutParams = (RelativeLayout.LayoutParams) greenCircle.getLayoutParams();
        greenLayoutParams.height = smallCircleSize;
        greenLayoutParams.width = smallCircleSize;
        greenCircle.setLayoutParams(greenLayoutParams);

        RelativeLayout.LayoutParams percentLayoutParams = (RelativeLayout.LayoutParams) percentNumberText.getLayoutParams();
        // Positions the number at half the screen width minus 30 dp, independent of the circle
        // sizes.
        percentLayoutParams.leftMargin = DeviceUtils.getScreenWidth() / 2 - DeviceUtils.dpToPx(30);
        percentNumberText.setLayoutParams(percentLayoutParams);
        // Text sizes are raw pixels at 8% and 4% of the width, which is 86 px and 43.2 px on a
        // 1080 px screen.
        percentNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.getScreenWidth() * 8 / 100);

        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.getScreenWidth() * 4f / 100);
    }

    private void animateRamCount() {
        // The start value lies from 200 to 499, and the animation counts up from 1 to it.
        int ramStart = random.nextInt(300) + 200;
        // Adds 1200 ms to the count-up time, matching the 1200 ms countdown, so with 25% it runs
        // 100 + 800 + 400 = 1300 ms and ends with the percentage count-up.
        int duration = (int) (3.6f * cleanPercent / 360 * 400) + 800 + 400;
        AnimUtils.startIntAnimator(new AnimUtils.IntCallback() {
            @Override
            public void onInt(int i) {
                ramText.setText(i + "");
            }
        }, null, duration, new int[]{1, ramStart});
    }

    /**
     * The number first counts down from 90 to 0 over 1200 ms and then up from 0 to percent; the
     * duration reads cleanPercent while the target uses the parameter, and the sole caller passes
     * the same value.
     */
    private void startCountdown(final int percent) {

        int time = (int) (3.6f * cleanPercent / 360 * 400);

        // Built but not started here; the end of the countdown starts it, and its own end triggers
        // both circle effects.
        final ValueAnimator increasePercentAnimator = AnimUtils.createIntAnimator(new AnimUtils.IntCallback() {
            @Override
            public void onInt(int i) {
                percentNumberText.setText(i + "");
            }
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateGreenCircle();
                animateWhiteCircle();
            }
        }, time, new int[]{0, percent});


        AnimUtils.startIntAnimator(new AnimUtils.IntCallback() {
            @Override
            public void onInt(int i) {
                percentNumberText.setText(i + "");
            }
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                increasePercentAnimator.start();
            }
        }, 1200, new int[]{90, 0});
    }

    private void animateGreenCircle() {
        // The scale fits the green disc inside the ring's stroke: with 162 px and 21 px it is (162
        // - 42) / 162, about 0.74.
        float scale = ((float) (smallCircleSize - lineWidth * 2)) / smallCircleSize;
        greenCircle.setVisibility(View.VISIBLE);
        // This second step, started by the first one's end, settles the disc from scale - 0.1 back
        // to scale over 100 ms and then reveals the tick.
        final ValueAnimator animator = AnimUtils.createViewFloatAnimator(greenCircle, "scale", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tickImage.setVisibility(View.VISIBLE);
            }
        }, null, 100, new float[]{scale - 0.1f, scale});

        // The first step shrinks the disc from full size to 0.1 below the target scale over 300
        // ms.
        AnimUtils.startViewFloatAnimator(greenCircle, "scale", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animator.start();
            }
        }, null, 300, new float[]{1, scale - 0.1f});
    }

    private void animateWhiteCircle() {
        // The white circle grows from 1 to 1.3 times its size over 400 ms, accelerating, and is
        // then removed from layout.
        AnimUtils.startViewFloatAnimator(whiteCircle, "scale", new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                whiteCircle.setVisibility(View.GONE);
            }
        }, new AccelerateInterpolator(), 400, new float[]{1, 1.3f});
    }

    AdManager.AdRequest2 buildAdRequest(String position) {
        // The width is 320 when the screen is under 324 dp, otherwise 324, which matches the 320
        // dp container set in bindViews; the height is always 250.
        int width = DeviceUtils.getScreenWidthDp() < 320 + 4 ? 320 : 320 + 4;
        int height = 250;

        // Maps each native-ad asset to a view id inside lock_clean_ad_view.
        NativeAdViewBinder binder = new NativeAdViewBinder(this).setLayoutRes(LockResources.LayoutIds.lock_clean_ad_view)
                .setIconView(LockResources.WidgetIds.ad_icon_view)
                .setTitleView(LockResources.WidgetIds.ad_title_text)
                .setBodyView(LockResources.WidgetIds.ad_body_text)
                .setCtaView(LockResources.WidgetIds.ad_call_to_action_text)
                .setImageView(LockResources.WidgetIds.ad_image_view)
                .setImageContainer(LockResources.WidgetIds.rlImageContain)
                .setChoicesPanel(LockResources.WidgetIds.ad_choices_panel)
                .setPrivacyView(LockResources.WidgetIds.ad_privacy_view).setMopubPrivacyView(LockResources.WidgetIds.ad_mopub_privacy_view);

        // The ad is rendered into containLayout for the given slot name.
        AdManager.AdRequest2.AdRequestBuilder builder = new AdManager.AdRequest2.AdRequestBuilder(this, position).setSize(width,height).setContainer(containLayout).setBinder(binder);
        return builder.build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, such as pressing Home or turning the screen off, ends this screen;
        // closeRequested keeps whatever value it already had.
        finish();
    }

    public void loadAd() {

        // When the gate reports no refresh is needed, nothing is requested and the container is
        // left as it is.
        if (RefreshGate.needsRefresh()) {
            AdManager.AdRequest2 adRequest = buildAdRequest(LockStrings.cleanAdSlot);
            AdManager.getInstance(this).load(this, adRequest, new AdListener2<Ad2>() {
                @Override
                public void onAdLoaded(Ad2 ad) {
                    // A successful load logs status 0, while a failure is only passed to the base
                    // listener.
                    App.getAnalytics().logEvent(LockStrings.cleanAdLoadedEvent, "status", 0L);
                }

                @Override
                public void onAdFailed(Ad2 provider, int errorCode, String errorMessage, Object ext) {
                    super.onAdFailed(provider, errorCode, errorMessage, ext);
                }
            });

        }
    }
}
