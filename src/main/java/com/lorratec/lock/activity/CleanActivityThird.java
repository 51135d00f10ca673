/*
 * Plays a full-screen clean animation over a vertical gradient, started on the first window focus
 * while resumed. The centre block spins and grows, then seven coloured bubbles and one icon per
 * sample app are scattered over the upper screen, and each one flies toward the screen centre
 * while shrinking and fading. At the same time the clean view runs and its image rotates. When the
 * rotation ends, the centre is hidden and three panels rise 40dp and fade in one after another:
 * the clean-up block, the description and the ad container. The lists iconViews, xPositions,
 * yPositions and iconSizes share indices; the spawn methods fill them and animateIcons reads them.
 */
package com.lorratec.lock.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ads.AdManager.AdRequest2;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.lock.Res.LayoutIds;
import com.lorratec.lock.Res.WidgetIds;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.model.AppInfo;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.system.AnimUtils;
import com.lorratec.lock.system.AppListUtils;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.view.BubbleView;
import com.lorratec.lock.view.ThirdCleanView;

import java.util.ArrayList;
import java.util.Random;

public class CleanActivityThird extends Activity {

    /**
     * Taken from App when the class is initialised and used for the ad request builder; the views
     * added on screen use the activity instead.
     */
    private static final Context appContext = App.getAppContext();

    private ImageView rotateImage;
    private RelativeLayout rootLayout;
    private Handler handler = new Handler();
    private Random random = new Random();
    private boolean resumed;
    private RelativeLayout centerLayout;
    private ThirdCleanView cleanView;
    private RelativeLayout cleanUpLayout;
    private RelativeLayout descLayout;
    private ImageView closeImage;
    private RelativeLayout adContain;
    private RelativeLayout adContainParent;
    private ImageView tickImage;
    /**
     * Entry i of each of these four lists describes the same spawned view: bubbles are added
     * first, then app icons, and they must stay in the same order.
     */
    private ArrayList<View> iconViews = new ArrayList<>();
    private ArrayList<Integer> xPositions = new ArrayList<>();
    private ArrayList<Integer> yPositions = new ArrayList<>();
    private ArrayList<Integer> iconSizes = new ArrayList<>();
    private boolean adLoaded;
    /**
     * Keeps the intro, and with it the spawning, to a single run even when focus returns later.
     */
    private boolean introPlayed;

    /**
     * scale a view
     */
    private void scaleView(View view, int duration) {
        // Shrinks a view from full size to one fifth (1 to 0.2); it is used with the same duration
        // as that view's move and fade.
        AnimUtils.startViewFloatAnimator(view, "scale", null, null, duration, 1, 0.2f);
    }

    /**
     * translate horizontal position
     */
    private void translateViewX(View view, int start, int iconSize, int duration) {
        // The target offset puts the view's centre on the screen's horizontal centre, counted from
        // its left edge at start. For example, with a width of 1080, a size of 120 and a start of
        // 300, the offset is 540 - 60 - 300 = 180. The offset is negative when the view starts
        // right of centre.
        AnimUtils.startViewFloatAnimator(
                view,
                "translation_x",
                null,
                null,
                duration,
                0, DeviceUtils.getScreenWidth() / 2 - iconSize / 2 - start
        );
    }

    /**
     * init views
     */
    private void initViews() {
        rootLayout = findViewById(WidgetIds.rlRoot);
        // A two-colour gradient running from top to bottom, set as the background of the root
        // view.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#64B7FB"),
                        Color.parseColor("#496CBD")
                }
        );
        rootLayout.setBackgroundDrawable(gradientDrawable);
        cleanView = findViewById(WidgetIds.cleanView);
        rotateImage = findViewById(WidgetIds.ivRotate);
        // A tap anywhere finishes the screen; onDestroy then clears the queued finish timer.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerLayout = findViewById(WidgetIds.rlCenter);
        cleanUpLayout = findViewById(WidgetIds.rlCleanUp);
        descLayout = findViewById(WidgetIds.rlDes);
        closeImage = findViewById(WidgetIds.ivClose);
        adContain = findViewById(WidgetIds.rlAdContain);
        adContainParent = findViewById(WidgetIds.rlAdContainParent);
        tickImage = findViewById(WidgetIds.ivTick);
    }

    /**
     * fade out a view
     */
    private void fadeView(View view, int duration) {
        // Takes alpha from 1 to 0; faded views stay attached to the root and are never removed.
        AnimUtils.startViewFloatAnimator(view, "alpha", null, null, duration, 1, 0);
    }

    /**
     * translate vertical position
     */
    private void translateViewY(View view, int start, int iconSize, int duration) {
        // The same centring rule on the vertical axis. For example, with a height of 1920, a size
        // of 120 and a start of 400, the offset is 960 - 60 - 400 = 500.
        AnimUtils.startViewFloatAnimator(
                view,
                "translation_y",
                null,
                null,
                duration,
                0, DeviceUtils.getScreenHeight() / 2 - iconSize / 2 - start
        );
    }

    /**
     * play intro animation
     * rotate and scale
     */
    private void playIntro() {
        // Rotation and growth run side by side for 500ms. Only the scale animation's listener
        // continues the chain, so the two durations must stay equal for the spin to finish before
        // the next stage.
        AnimUtils.startViewFloatAnimator(centerLayout,
                "rotation",
                null,
                null,
                500,
                0, 360);
        AnimUtils.startViewFloatAnimator(centerLayout,
                "scale",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The spawn calls fill the shared lists before playCleanAnimations reads
                        // them; in any other order there would be no views to animate.
                        spawnBubbles();
                        spawnIcons();
                        playCleanAnimations();
                    }
                },
                null,
                500,
                0.1f, 1);
    }

    /**
     * play clean animations
     * 1. rotate clean view and clean up layout
     * 2. move all icons
     */
    private void playCleanAnimations() {
        rotateCleanView();
        // Icon flights last 300–1499ms and start together with the 1500ms rotation, so all of them
        // end before the rotation does.
        animateIcons();
    }

    /**
     * rotate clean view, then slide up the "clean up" layout
     */
    private void rotateCleanView() {
        cleanView.start();
        AnimUtils.startViewFloatAnimator(rotateImage,
                "rotation",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // INVISIBLE keeps the centre block's layout space, so the panels
                        // positioned around it do not jump.
                        centerLayout.setVisibility(View.INVISIBLE);
                        slideCleanUp();
                    }
                },
                null,
                1500,
                0, 480);
    }

    private void slideCleanUp() {
        // The start point is the layout's current vertical translation when this runs, and it
        // rises by 40dp while fading in over the same 1000ms.
        AnimUtils.startViewFloatAnimator(cleanUpLayout,
                "translation_y",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        slideDescIn();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        cleanUpLayout.setVisibility(View.VISIBLE);
                        // The tick spins during the same 1000ms as the clean-up panel rises.
                        rotateTick();
                    }
                },
                null,
                1000,
                cleanUpLayout.getTranslationY(), cleanUpLayout.getTranslationY() - DeviceUtils.dpToPx(40));
        // Runs alongside the rise; the translation range above was fixed from the panel's
        // translation at the moment of the call.
        AnimUtils.startViewFloatAnimator(cleanUpLayout,
                "alpha",
                null,
                null,
                1000,
                0, 1);

    }

    /**
     * rotate the "tick" icon
     */
    private void rotateTick() {
        // The value list runs 0, 360, 180 over 1000ms, starting together with the clean-up panel's
        // rise.
        AnimUtils.startViewFloatAnimator(
                tickImage,
                "rotation",
                null,
                null,
                1000,
                0, 360, 180
        );
    }

    /**
     * slide in the description panel
     */
    private void slideDescIn() {
        // The second link of the panel chain: it starts when the clean-up rise ends, and its own
        // end starts the ad container. Like the others, it rises 40dp from its translation at call
        // time.
        AnimUtils.startViewFloatAnimator(descLayout,
                "translation_y",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        slideAdContainerIn();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        descLayout.setVisibility(View.VISIBLE);
                    }
                },
                null,
                1000,
                descLayout.getTranslationY(), descLayout.getTranslationY() - DeviceUtils.dpToPx(40));
        AnimUtils.startViewFloatAnimator(descLayout,
                "alpha",
                null,
                null,
                1000,
                0, 1);
    }

    /**
     * slide in the ad container
     */
    private void slideAdContainerIn() {
        // The last link, with no end listener. It runs whether or not an ad has loaded, so the
        // container may rise while still empty.
        AnimUtils.startViewFloatAnimator(adContainParent,
                "translation_y",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        adContainParent.setVisibility(View.VISIBLE);
                    }
                },
                null,
                1000,
                adContainParent.getTranslationY(), adContainParent.getTranslationY() - DeviceUtils.dpToPx(40));
        AnimUtils.startViewFloatAnimator(adContainParent,
                "alpha",
                null,
                null,
                1000,
                0, 1);
    }

    /**
     * animate all icons to the center part
     * and fading out
     */
    private void animateIcons() {
        for (int i = 0; i < iconViews.size(); i++) {
            View view = iconViews.get(i);
            // One random duration of 300–1499ms per view is shared by its move, shrink and fade,
            // so they all finish together. For example, nextInt giving 700 means 1000ms.
            int duration = random.nextInt(1200) + 300;
            translateViewX(
                    view,
                    xPositions.get(i),
                    iconSizes.get(i),
                    duration
            );
            translateViewY(
                    view,
                    yPositions.get(i),
                    iconSizes.get(i),
                    duration
            );
            scaleView(view, duration);
            fadeView(view, duration);
        }
    }

    /**
     * now let's spawn some bubbles
     */
    private void spawnBubbles() {
        int[] colors = new int[]{
                Color.parseColor("#76ccbf"),
                Color.parseColor("#8aa1f1"),
                Color.parseColor("#7babf7"),
                Color.parseColor("#ac9ed9")
        };
        // Seven bubbles. At 3x density the size is 60px up to 299px (20dp plus nextInt of 80dp).
        // nextInt needs a positive bound, so the screen must be wider than the bubble, and half
        // its height must exceed 100dp plus the bubble size.
        for (int i = 0; i < 7; i++) {
            final int size = random.nextInt(DeviceUtils.dpToPx(80)) + DeviceUtils.dpToPx(20);
            int x = random.nextInt(DeviceUtils.getScreenWidth() - size);
            int y = random.nextInt(DeviceUtils.getScreenHeight() / 2 - DeviceUtils.dpToPx(100) - size);
            BubbleView bubble = new BubbleView(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(size, size);
            param.leftMargin = x;
            param.topMargin = y;
            rootLayout.addView(bubble, param);
            // Each bubble gets one of the four colours above at random.
            bubble.setColor(colors[random.nextInt(4)]);
            iconViews.add(bubble);
            xPositions.add(x);
            yPositions.add(y);
            iconSizes.add(size);
        }
    }

    /**
     * spawn app icons on screen
     */
    private void spawnIcons() {
        // One 40dp icon per sample app, none if the list is empty. The positions follow the same
        // rules as the bubbles, with the same positive-bound need for nextInt.
        ArrayList<AppInfo> appInfos = AppListUtils.getSampleApps();
        for (int i = 0; i < appInfos.size(); i++) {
            final ImageView img = new ImageView(this);
            img.setImageDrawable(appInfos.get(i).getIcon());
            final int size = DeviceUtils.dpToPx(40);
            int x = random.nextInt(DeviceUtils.getScreenWidth() - size);
            int y = random.nextInt(DeviceUtils.getScreenHeight() / 2 - DeviceUtils.dpToPx(100) - size);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(size, size);
            param.leftMargin = x;
            param.topMargin = y;
            rootLayout.addView(img, param);
            iconViews.add(img);
            xPositions.add(x);
            yPositions.add(y);
            iconSizes.add(size);
        }
    }

    /**
     * finish this activity after the configured delay
     */
    private void scheduleFinish() {
        // With no config or no policy, no timer is set; otherwise the screen finishes after
        // displaySeconds * 1000 ms. Exceptions from the getters are swallowed.
        if (LockModeResolver.config == null || LockModeResolver.config.getPolicy() == null) {
            return;
        }
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, LockModeResolver.config.getPolicy().getDisplaySeconds() * 1000);
        } catch (Exception ignore) {
        }
    }

    /**
     * build ad request
     */
    AdRequest2 buildAdRequest(String unitId) {
        AdRequest2.AdRequestBuilder builder = new AdRequest2.AdRequestBuilder(
                appContext, unitId);
        // 320 wide, or 324 on screens at least 324dp wide, always 250 high. This layout also binds
        // the icon, title and body fields.
        int adWidth = 320;
        if (DeviceUtils.getScreenWidthDp() >= 324) {
            adWidth = 324;
        }
        return builder.setSize(adWidth, 250).setContainer(adContain)
                .setViewBinder(
                        new NativeAdViewBinder(appContext).setLayoutRes(
                                LayoutIds.lock_clean_third_ad_view)
                                .setImageId(WidgetIds.ad_image_view)
                                .setMediaId(WidgetIds.rlImage)
                                .setIconId(WidgetIds.ad_icon_view)
                                .setTitleId(WidgetIds.ad_title_text)
                                .setBodyId(WidgetIds.ad_body_text)
                                .setCtaId(WidgetIds.ad_call_to_action_text)
                                .setChoicesId(WidgetIds.ad_choices_panel)
                                .setPrivacyId(WidgetIds.ad_privacy_view)
                                .setMopubPrivacyId(WidgetIds.ad_mopub_privacy_view)).build();
    }

    /**
     * load ad
     */
    public void loadAd() {
        // When no refresh is needed, no request is made; the ad container still slides in later,
        // empty.
        if (!RefreshGate.needsRefresh()) {
            return;
        }

        AdRequest2 adRequest = buildAdRequest(LockStrings.lockStringCleanAd);
        AdManager.getInstance(this).load(this, adRequest,
                new AdListener2<Ad2>() {
                    @Override
                    public void onAdLoaded(Ad2 ad) {
                        // Only this callback sets the flag, and the animation chain does not wait
                        // for it.
                        adLoaded = true;
                        App.getTracker().track(LockStrings.lockStringAdLoaded, "status", 0L);
                    }

                    @Override
                    public void onAdFailed(Ad2 ad, int errorCode, String message,
                                           Object tag) {
                        super.onAdFailed(ad, errorCode, message, tag);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockActivityTracker.addActivity(getClass().getName());

        // Window features must be requested before setContentView, which is why this comes before
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(LayoutIds.activity_clean_third);

        getWindow().getDecorView().setBackgroundColor(0);

        App.getTracker().track(LockStrings.lockStringCleanShow, "", null);
        App.getTracker().track(LockStrings.lockStringLockStatus, "status", 3L);
        // Counts each showing and stamps its show time; the stored prompt time is left unchanged.
        int promptCount = LockPreferences.getInstance().getPromptCount();
        LockPreferences.getInstance().setPromptCount(promptCount + 1);
        LockPreferences.getInstance().setLastShowTime();
        resumed = true;

        initViews();
        // Equal install and update times mean no update has happened, and the event is tracked on
        // every showing while that holds.
        if (DeviceUtils.getFirstInstallTime() == DeviceUtils.getLastUpdateTime()) {
            App.getTracker().track(LockStrings.lockStringFirstInstall, "", null);
        }
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending auto-finish; animators already running are not touched by this call.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first focus gain while resumed plays the intro and queues the finish timer. Later
        // focus gains start nothing, so the bubbles and icons are added only once.
        if (hasFocus && resumed && !introPlayed) {
            introPlayed = true;
            playIntro();
            // The finish delay is counted from this first focus, so it overlaps the intro and
            // clean animations.
            scheduleFinish();
        }
    }
}
