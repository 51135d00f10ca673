/*
 * Shows a full-screen clean-result screen and drives it as one chain of animations, started the
 * first time the window gains focus while resumed. The container slides up, the background image
 * spins while stars flicker in the container, the container shrinks away, the result panel scales
 * in, a tick runs, and the info text fades in with a size figure chosen from the time since the
 * last prompt. An ad is requested from onCreate at the same time. The panel moves up and the ad
 * area is revealed when both adLoaded and infoShown are true, and whichever flag is set second
 * starts moveResultUp. One Handler carries every delayed step, including the optional auto-finish,
 * and onDestroy clears it.
 */
package com.lorratec.lock.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ads.AdManager.AdRequest2;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.lock.Res.DrawableIds;
import com.lorratec.lock.Res.LayoutIds;
import com.lorratec.lock.Res.StringIds;
import com.lorratec.lock.Res.WidgetIds;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockActivityTracker;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockPreferences;
import com.lorratec.lock.model.LockStrings;
import com.lorratec.lock.system.AnimUtils;
import com.lorratec.lock.system.DeviceUtils;
import com.lorratec.lock.system.ImmersiveMode;
import com.lorratec.lock.system.RefreshGate;
import com.lorratec.lock.view.DownView;
import com.lorratec.lock.view.TickView;

import java.util.Random;

public class CleanActivityNew extends Activity {

    /**
     * Taken from App when the class is initialised; used for the star views, string lookups and
     * the ad request builder.
     */
    private static final Context appContext = App.getAppContext();
    private RelativeLayout containLayout;
    private RelativeLayout rootLayout;
    private ImageView bgImage;
    private RelativeLayout resultLayout;
    private TickView tickView;
    private TextView infoText;
    private TextView sizeText;
    private DownView downView;
    private RelativeLayout adContainParent;
    private RelativeLayout adContain;
    /**
     * Read once at class initialisation, so later changes to the window or screen size are not
     * seen here.
     */
    private static final int screenHeight = DeviceUtils.getScreenHeight();
    /**
     * Whole seconds between the previously stored prompt time and this onCreate; updateSizeText
     * picks its size range from it.
     */
    private long elapsedSeconds;
    private Random random = new Random();

    /**
     * Set true in onCreate and false in onPause; onWindowFocusChanged starts the animation only
     * while it is true.
     */
    private boolean resumed;
    private Handler handler = new Handler();
    /**
     * Set by scaleOutContainer so that spawnStar stops adding stars while the rotation animator is
     * still sending updates.
     */
    private boolean animationStopped;

    /**
     * Set by the ad callback; together with infoShown it decides which of the two paths calls
     * moveResultUp.
     */
    private boolean adLoaded;
    private boolean infoShown;
    /**
     * Ensures the animation chain and the finish timer start once, even when focus arrives several
     * times.
     */
    private boolean animationStarted;

    /**
     * Copies a view into a new bitmap as large as the view, going through the view's drawing cache
     * and releasing that cache afterwards. The view must already be laid out with a nonzero width
     * and height, or the crop cannot be made.
     */
    public static Bitmap captureBitmap(View view) {

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void initViews() {
        rootLayout = findViewById(WidgetIds.rlRoot);
        containLayout = findViewById(WidgetIds.rlContain);
        bgImage = findViewById(WidgetIds.ivBg);
        resultLayout = findViewById(WidgetIds.rlResult);
        // Centres a 60dp-tall block vertically. For example, with a 1920px screen and 3x density,
        // 60dp is 180px, so the top margin is (1920 - 180) / 2 = 870.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) resultLayout.getLayoutParams();
        param.topMargin = (screenHeight - DeviceUtils.dpToPx(60)) / 2;
        resultLayout.setLayoutParams(param);

        tickView = findViewById(WidgetIds.tickView);
        infoText = findViewById(WidgetIds.tvInfo);
        sizeText = findViewById(WidgetIds.tvSize);
        downView = findViewById(WidgetIds.downView);
        adContainParent = findViewById(WidgetIds.rlAdContainParent);
        adContain = findViewById(WidgetIds.rlAdContain);
        ImmersiveMode.setImmersiveMode(rootLayout);
        // A tap anywhere finishes the screen, even in mid-animation; onDestroy then drops any
        // steps still queued on the handler.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * With no config or no policy there is no timer, and the screen stays until it is tapped.
     * Otherwise it finishes after displaySeconds * 1000 ms, so 8 seconds becomes 8000 ms. Any
     * exception from the getters is swallowed, and no timer is set.
     */
    private void scheduleFinish() {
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

    private void animateContainerIn() {
        // The container ends with its top at half of the screen height minus 69dp. It starts
        // translated by a full screen height, which puts it below the visible area.
        int target = (screenHeight - DeviceUtils.dpToPx(69)) / 2;
        AnimUtils.startViewIntAnimator(
                containLayout,
                "translation_y",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        startRotation();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Made visible only when the slide begins, so it does not flash at its
                        // resting spot before the animation starts.
                        containLayout.setVisibility(View.VISIBLE);
                    }
                },
                null,
                500,
                screenHeight, target
        );
    }

    private void startRotation() {
        // Three full turns (1080 degrees) in 1500ms with an accelerating interpolator, so the spin
        // speeds up toward the end.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1080f).setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                bgImage.setRotation((Float) valueAnimator.getAnimatedValue());
                // Each frame gets a chance to add a star, so the number of stars follows the frame
                // rate.
                spawnStar();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
        // The shrink starts 1000ms into the 1500ms spin, so the last 500ms of rotation overlap the
        // 500ms scale-out.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleOutContainer();
            }
        }, 1000);
    }

    private void spawnStar() {
        // Adds a star on about one frame in four (nextInt(4) == 0), and none after
        // animationStopped is set.
        if (animationStopped || random.nextInt(4) != 0) {
            return;
        }
        final ImageView star = new ImageView(appContext);
        star.setImageResource(DrawableIds.shortcut_star);
        // The position falls in [14dp, 54dp) on each axis. At 3x density, 40dp is 120px and 14dp
        // is 42px, so x runs from 42 to 161px.
        int x = random.nextInt(DeviceUtils.dpToPx(40)) + DeviceUtils.dpToPx(14);
        int y = random.nextInt(DeviceUtils.dpToPx(40)) + DeviceUtils.dpToPx(14);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(DeviceUtils.dpToPx(7), DeviceUtils.dpToPx(7));
        param.leftMargin = x;
        param.topMargin = y;
        containLayout.addView(star, param);
        // Each star is removed 300ms after it is added, so only the stars from recent frames are
        // on screen at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                containLayout.removeView(star);
            }
        }, 300);
    }

    private void scaleOutContainer() {
        // Set before the scale-out starts so that stars stop at once, while the rotation still has
        // about 500ms left to run.
        animationStopped = true;
        AnimUtils.startViewFloatAnimator(
                containLayout,
                "scale",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The result panel appears only after the container has fully shrunk to
                        // scale 0.
                        showResult();
                    }
                },
                null,
                500,
                1f, 0f
        );
    }

    private void showResult() {
        AnimUtils.startViewFloatAnimator(
                resultLayout,
                "scale",
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                },
                null,
                500,
                0f, 1f
        );
        // The tick starts 300ms into the 500ms scale-in, so the tick and the growing panel
        // overlap.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTick();
            }
        }, 300);
    }

    private void startTick() {
        // The listener is set before start so that onEnd, which continues the chain, cannot be
        // missed.
        tickView.setListener(
                new TickView.TickListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onEnd() {
                        fadeInInfo();
                    }
                }
        );
        tickView.setVisibility(View.VISIBLE);
        tickView.start();
    }

    private void fadeInInfo() {
        // Fades both texts together from alpha 0 to 1 over 500ms.
        AnimUtils.startFloatAnimator(new AnimUtils.FloatCallback() {
            @Override
            public void onFloat(float alpha) {
                infoText.setAlpha(alpha);
                sizeText.setAlpha(alpha);
            }
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // move result up to make space for ad
                infoShown = true;
                // If the ad has already loaded, move up after a 300ms pause. Otherwise onAdLoaded
                // does the move when the ad arrives, because infoShown is now true.
                if (adLoaded) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            moveResultUp();
                        }
                    }, 300);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Text and visibility are set as the fade starts, so the texts are already filled
                // in when their alpha begins to rise.
                updateSizeText();
            }
        }, 500, 0f, 1f);
    }

    private void updateSizeText() {
        infoText.setVisibility(View.VISIBLE);
        sizeText.setVisibility(View.VISIBLE);
        // Under 20 seconds, including negative values from a clock set back, the screen shows the
        // optimal text and hides the size. Longer gaps pick a random figure from a range: 20–59s
        // gives 50–99, under an hour gives 100–199, under four hours gives 200–299, and anything
        // longer gives 300–399. For example, 90s gives 100 + nextInt(100), such as "137MB". In
        // these branches infoText keeps the text it had in the layout.
        if (elapsedSeconds < 20L) {
            // optimal
            infoText.setText(appContext.getString(StringIds.optimal));
            sizeText.setVisibility(View.GONE);
        } else {
            int mb;
            if (elapsedSeconds >= 20L && elapsedSeconds < 60L) {
                mb = 50 + random.nextInt(50);
            } else if (elapsedSeconds >= 60L && elapsedSeconds < 3600L) {
                mb = 100 + random.nextInt(100);
            } else if (elapsedSeconds >= 3600L && elapsedSeconds < 14400L) {
                mb = 200 + random.nextInt(100);
            } else {
                mb = 300 + random.nextInt(100);
            }
            sizeText.setText(mb + "MB");
        }
    }

    private void moveResultUp() {
        // Starts from the panel's current top, ends 90dp higher, and rewrites topMargin on each
        // step over 500ms. At 3x density with a top of 870, that means 870 to 600.
        final int start = resultLayout.getTop();
        final int end = start - DeviceUtils.dpToPx(90);
        final RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) resultLayout.getLayoutParams();
        AnimUtils.startIntAnimator(new AnimUtils.IntCallback() {
            @Override
            public void onInt(int value) {
                param.topMargin = value;
                resultLayout.setLayoutParams(param);
            }
        }, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showDownView();
            }
        }, 500, start, end);
    }

    private void showDownView() {
        // Places the ad area and the unrolling view 2dp above the panel's new bottom edge, so they
        // join it without a visible gap.
        int y = resultLayout.getBottom() - DeviceUtils.dpToPx(2);
        adContainParent.setY(y);
        downView.setY(y);
        downView.setVisibility(View.VISIBLE);
        Bitmap bitmap = captureBitmap(adContainParent);
        downView.setBitmap(bitmap);
        downView.setListener(new DownView.DownListener() {
            @Override
            public void onDone() {
                adContainParent.setVisibility(View.VISIBLE);
                downView.setVisibility(View.GONE);
            }
        });
    }

    AdRequest2 buildAdRequest(String unitId) {
        AdRequest2.AdRequestBuilder builder = new AdRequest2.AdRequestBuilder(
                appContext, unitId);
        // 320 wide, or 324 on screens at least 324dp wide, always 250 high; the rendered ad goes
        // into adContain.
        int adWidth = 320;
        if (DeviceUtils.getScreenWidthDp() >= 324) {
            adWidth = 324;
        }
        return builder.setSize(adWidth, 250).setContainer(adContain)
                .setViewBinder(
                        new NativeAdViewBinder(appContext).setLayoutRes(
                                LayoutIds.clean_ad_view).setCtaId(
                                WidgetIds.ad_call_to_action_text)
                                .setImageId(WidgetIds.ad_image_view)
                                .setMediaId(WidgetIds.rlImage)
                                .setChoicesId(WidgetIds.ad_choices_panel)
                                .setPrivacyId(WidgetIds.ad_privacy_view)
                                .setMopubPrivacyId(WidgetIds.ad_mopub_privacy_view)).build();
    }

    public void loadAd() {
        // When RefreshGate reports no refresh is needed, no request is made. adLoaded then stays
        // false, so the panel never moves up and the ad area stays hidden.
        if (!RefreshGate.needsRefresh()) {
            return;
        }

        AdRequest2 adRequest = buildAdRequest(LockStrings.lockStringCleanAd);
        AdManager.getInstance(this).load(this, adRequest,
                new AdListener2<Ad2>() {
                    @Override
                    public void onAdLoaded(Ad2 ad) {
                        adLoaded = true;
                        App.getTracker().track(LockStrings.lockStringAdLoaded, "status", 0L);
                        if (infoShown) {
                            // Posted through the activity's Handler, which was created on the main
                            // thread with the activity, so the layout changes run on that thread
                            // whatever thread delivers this callback.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    moveResultUp();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailed(Ad2 ad, int errorCode, String message,
                                           Object tag) {
                        // On failure the default listener handling runs, nothing here changes, and
                        // the ad area stays hidden.
                        super.onAdFailed(ad, errorCode, message, tag);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen by class name with the lock activity tracker.
        LockActivityTracker.addActivity(getClass().getName());

        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(LayoutIds.activity_clean_new);

        getWindow().getDecorView().setBackgroundColor(0);
        App.getTracker().track(LockStrings.lockStringCleanShow, "", null);
        App.getTracker().track(LockStrings.lockStringLockStatus, "status", 3L);
        // Counts each showing and stamps its time in the stored preferences.
        int promptCount = LockPreferences.getInstance().getPromptCount();
        LockPreferences.getInstance().setPromptCount(promptCount + 1);
        LockPreferences.getInstance().setLastShowTime();
        resumed = true;

        // Replaces the background set a few lines above; only this later value stays.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#b3000000"));
        initViews();
        // Must be read before setLastPromptTime on the next line overwrites the stored time. In
        // the other order the gap would be close to 0, and the screen would always show the
        // optimal text.
        elapsedSeconds = (System.currentTimeMillis() - LockPreferences.getInstance().getLastPromptTime()) / 1000;
        LockPreferences.getInstance().setLastPromptTime();
        // Equal install and update times mean the app has not been updated, and the event is
        // tracked on every showing while that holds.
        if (DeviceUtils.getFirstInstallTime() == DeviceUtils.getLastUpdateTime()) {
            App.getTracker().track(LockStrings.lockStringFirstInstall, "", null);
        }
        // Started here so that the ad can load while the animation plays.
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every queued step, the finish timer and pending star removals included, so none of
        // them runs after destroy.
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
        // Focus can arrive more than once while resumed. Only the first time starts the animation
        // chain and queues the finish timer.
        if (hasFocus && resumed && !animationStarted) {
            animationStarted = true;
            animateContainerIn();
            // The auto-finish delay is counted from this first focus, not from onCreate.
            scheduleFinish();
        }
    }
}
