/*
 * Shows a screen after charging ends, with an estimated time, a random tip figure, a small ad and
 * links to share, give feedback or rate. onCreate binds the views, fills the time and tip, wires
 * the listeners, requests the top ad and sets the camera distance the flip uses. Tapping
 * shareButton logs an event, flips rootLayout from front to back with FlipAnimator and requests
 * the bottom ad at once. When the flip ends, tickView fades in, and its completion callback starts
 * moveTickViewTop, whose scale animation reveals the done text and layout. The close button and
 * shareButton have their own listeners; four other views route to onClick.
 */
package com.fast.charge.pro.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.TransparentStatusBarActivity;
import com.fast.charge.pro.model.EncodedStrings;
import com.fast.charge.pro.state.ProcessWhitelist;
import com.lorratec.common.AppContext;
import com.fast.charge.pro.util.BatteryUtils;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.DeviceUtils;
import com.fast.charge.pro.util.FlipAnimator;
import com.fast.charge.pro.util.GradientDrawables;
import com.fast.charge.pro.view.TickView;
import com.simple.battery.saver.R;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;

import java.util.Random;

/**
 * 充电断开界面
 */
public class PowerDisconnectActivity extends TransparentStatusBarActivity implements View.OnClickListener {
    /**
     * 页面整体布局
     */
    private RelativeLayout rootLayout;
    /**
     * 时间栏布局
     */
    private LinearLayout timeLayout;

    /**
     * 估算时间的小时数
     */
    private TextView hourText;
    /**
     * 估算时间的分钟数
     */
    private TextView minuteText;
    /**
     * 带随机数值的提示文字
     */
    private TextView tipText;
    /**
     * 分享
     */
    private TextView shareText;
    /**
     * 反馈
     */
    private TextView feedbackText;
    /**
     * 评价
     */
    private TextView rateText;
    /**
     * 小图片广告布局
     */
    private RelativeLayout smallAdContainer;
    /**
     * 大图片广告布局
     */
    private RelativeLayout largeAdContainer;
    /**
     * 关闭按钮
     */
    private ImageView closeButton;
    /**
     * 点击后翻转页面并加载底部广告的按钮
     */
    private TextView shareButton;

    /**
     * 翻转后显示的背面布局
     */
    private RelativeLayout backLayout;
    /**
     * 翻转前显示的正面布局
     */
    private RelativeLayout frontLayout;

    /**
     * 勾选动画结束后显示的文字
     */
    private TextView doneText;
    /**
     * 勾选动画结束后显示的布局
     */
    private RelativeLayout doneLayout;
    /**
     * 翻转动画结束后显示的勾选图片
     */
    private TickView tickView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // 注册进程白名单
        ProcessWhitelist.add(this.getClass().getName());
        setContentView(R.layout.ae);

        // Views are bound first because every later call in onCreate reads these fields.
        bindViews();
        updateTimeText();

        setupClickListeners();
        registerClickListeners();
        // Requests the small native ad built by createSmallAd into smallAdContainer.
        loadInterstitialAd();
        // Set once here so that rootLayout already has its camera distance when the flip starts.
        applyCameraDistance();

        // show activity
        MyApp.logEvent(EncodedStrings.encodedString30, null, null);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.ew);

        hourText = findViewById(R.id.dx);
        minuteText = findViewById(R.id.dy);

        tipText = findViewById(R.id.dc);

        shareButton = findViewById(R.id.hg);

        rootLayout = findViewById(R.id.d6);
        smallAdContainer = findViewById(R.id.hh);

        backLayout = findViewById(R.id.hi);
        backLayout.setBackgroundDrawable(GradientDrawables.createTopBottomGradient());
        // The back starts hidden; the flip reveals it.
        backLayout.setVisibility(View.INVISIBLE);
        frontLayout = findViewById(R.id.hd);

        largeAdContainer = findViewById(R.id.hk);

        timeLayout = findViewById(R.id.dq);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
        // 给时间栏布局加上状态栏高度的顶部外边距
        layoutParams.topMargin = DeviceUtil.getStatusBarHeight();
        timeLayout.setLayoutParams(layoutParams);

        feedbackText = findViewById(R.id.f5);
        shareText = findViewById(R.id.hn);
        rateText = findViewById(R.id.f6);

        doneText = findViewById(R.id.hj);
        // The done text and layout stay hidden until the scale animation in moveTickViewTop ends.
        doneText.setVisibility(View.INVISIBLE);
        doneLayout = findViewById(R.id.ex);
        doneLayout.setVisibility(View.INVISIBLE);
        tickView = findViewById(R.id.el);
    }

    /**
     * Neither callback adds behaviour: load is a no-op, and failure just calls the superclass
     * handler.
     */
    private void loadInterstitialAd() {
        // 加载顶部小图片广告
        AdManager.getInstance(this).loadAd(this,
                createSmallAd(EncodedStrings.encodedString18),
                new AdListener2<Ad2>() {
                    @Override
                    public void onAdLoaded(Ad2 ad) {}

                    @Override
                    public void onAdFailed(Ad2 ad, int warn, String msg, Object obj) {
                        super.onAdFailed(ad, warn, msg, obj);
                    }
                });
    }

    private void updateTimeText() {
        // 按每 1% 电量 14.4 分钟估算时间
        int estimateChargeTime = (int) (BatteryUtils.getBatteryLevel() * 14.4);

        // Under an hour the hours show 00 and the minutes are written unpadded, e.g. level 3 gives
        // 43 and level 0 gives 0.
        if (estimateChargeTime < 60) {
            hourText.setText("00");
            minuteText.setText(estimateChargeTime + "");
        } else {
            int hour = estimateChargeTime / 60;
            int minute = estimateChargeTime % 60;

            if (hour < 10) {
                hourText.setText("0" + hour);
            } else {
                hourText.setText("" + hour);
            }

            if (minute < 10) {
                minuteText.setText("0" + minute);
            } else {
                minuteText.setText("" + minute);
            }
        }


        // nextInt(20) yields 0 to 19, so the figure between the two strings is 20 to 39 and
        // changes each time the activity is created.
        tipText.setText(getString(R.string.dz) + " "
                + (new Random().nextInt(20) + 20 )+ " " + getString(R.string.dy));

    }

    private void setupClickListeners() {
        // close button listener
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PowerDisconnectActivity.this.finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.logEvent(EncodedStrings.encodedString29, null, null);

                // Pre-rotating the back by 180 degrees makes it read the right way round once the
                // root turns through -180 degrees.
                backLayout.setRotationY(180);
                FlipAnimator flipper = new FlipAnimator.Builder(rootLayout)
                        .setViewIds(R.id.hd, R.id.hi)
                        .setDirection(2)
                        .setScale(1F)
                        .build();
                flipper.setReverse(false);

                // The flip runs for 2000 ms, and the tick appears only when it ends; the tick's
                // onComplete then moves it to the top corner.
                flipper.flip(2, -180, 2000, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        tickView.setVisibility(View.VISIBLE);
                        tickView.fadeIn();
                        tickView.setListener(new TickView.TickListener() {
                            @Override
                            public void onAppear() {

                            }

                            @Override
                            public void onComplete() {
                                moveTickViewTop(tickView);
                            }
                        });
                    }
                });

                // Called right after the flip starts, not in its end callback, so the bottom ad
                // loads while the page turns.
                loadBottomAd();
            }
        });
    }

    private void loadBottomAd() {
        AdManager.getInstance(this).loadAd(this,
                createLargeAd(EncodedStrings.encodedString19),
                new AdListener2<Ad2>() {
                    @Override
                    public void onAdLoaded(Ad2 ad) {}

                    @Override
                    public void onAdFailed(Ad2 ad, int warn, String msg, Object obj) {
                        super.onAdFailed(ad, warn, msg, obj);
                    }
                });
    }

    private void applyCameraDistance() {
        // A large camera distance flattens the perspective during the Y-axis flip, and scaling by
        // density keeps it the same in dp, e.g. density 2 gives 20000.
        float scale = 10000 * getResources().getDisplayMetrics().density;
        rootLayout.setCameraDistance(scale);
    }

    private AdManager.AdRequest2 createSmallAd(String adId) {
        Context context = AppContext.getContext();
        // Fixed size of 320 by 250; the binder maps the native ad's parts to views in layout bs.
        return new AdManager.AdRequest2.AdRequestBuilder(context, adId)
                .setSize(320, 250)
                .setContainer(smallAdContainer)
                .setViewBinder(new NativeAdViewBinder(context)
                        .setLayoutId(R.layout.bs)
                        .setMediaId(R.id.ix)
                        .setImageId(com.google.android.gms.R.id.ad_image_view)
                        .setIconId(R.id.il)
                        .setTitleId(R.id.io)
                        .setBodyId(R.id.ip)
                        .setCallToActionId(R.id.iz)
                        .setRatingId(R.id.ih)
                        .setSponsoredId(R.id.ii)
                        .setChoicesId(R.id.ij))
                .build();
    }

    private AdManager.AdRequest2 createLargeAd(String adId) {
        Context context = AppContext.getContext();
        // The width follows the screen less 30 dp, e.g. a 360 dp screen gives 330 by 250. The
        // binder matches the small ad's except that it uses layout br.
        return new AdManager.AdRequest2.AdRequestBuilder(context, adId)
                .setSize(DeviceUtil.getScreenWidthDp()-30, 250)
                .setContainer(largeAdContainer)
                .setViewBinder(new NativeAdViewBinder(context)
                        .setLayoutId(R.layout.br)
                        .setMediaId(R.id.ix)
                        .setImageId(com.google.android.gms.R.id.ad_image_view)
                        .setIconId(R.id.il)
                        .setTitleId(R.id.io)
                        .setBodyId(R.id.ip)
                        .setCallToActionId(R.id.iz)
                        .setRatingId(R.id.ih)
                        .setSponsoredId(R.id.ii)
                        .setChoicesId(R.id.ij))
                .build();
    }

    private void registerClickListeners() {
        // These four views share onClick, which dispatches on their ids; any other id does
        // nothing.
        timeLayout.setOnClickListener(this);
        shareText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        rateText.setOnClickListener(this);
    }

    public void shareApp(){
        try {
            Intent sendIntent = new Intent();
            // Any exception from building or starting the share chooser is swallowed, and nothing
            // is shown.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The message names the app twice using string az and ends with a store listing URL
            // built from getPackageName().
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Checkout " + getResources().getString(R.string.az) +
                    ", the free app for save your battery with " +
                    getResources().getString(R.string.az) +
                    ". https://play.google.com/store/apps/details?id="
                    + (getPackageName()));
            startActivity(Intent.createChooser(sendIntent, "share " +
                    getResources().getString(R.string.az)));
        } catch (Exception e) {
        }

    }

    public void moveTickViewTop(final View view) {
        // Three 1000 ms animators start together: y goes to 0, x goes to 20 dp, and scale goes
        // from 1 to 0.5. Because they share one duration, they finish together.
        ValueAnimator moveUpAnimator = ValueAnimator.ofFloat(view.getY(), 0).setDuration(1000);
        moveUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float y = (float) animator.getAnimatedValue();
                view.setY(y);
            }
        });
        moveUpAnimator.start();

        ValueAnimator moveLeftAnimator = ValueAnimator.ofFloat(view.getX(), DeviceUtil.dpToPx(20.0F)).setDuration(1000);
        moveLeftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float x = (float) valueAnimator.getAnimatedValue();
                view.setX(x);
            }
        });
        moveLeftAnimator.start();

        ValueAnimator reduceScaleAnimator = ValueAnimator.ofFloat(1, 0.5f).setDuration(1000);
        reduceScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });

        // Only the scale animator has an end listener, which is enough because all three end at
        // the same moment.
        reduceScaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                doneText.setVisibility(View.VISIBLE);
                doneLayout.setVisibility(View.VISIBLE);
            }
        });

        reduceScaleAnimator.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the time bar closes the screen, the same as the close button.
            case R.id.dq:
                finish();
                break;

            case R.id.f5:
                Intent itFeed = new Intent(this, FeedBackActivity.class);
                startActivity(itFeed);
                break;

            case R.id.hn:
                shareApp();
                break;

            case R.id.f6:
                DeviceUtils.openAppInMarket();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the add in onCreate; no receiver is registered by this screen, so nothing else
        // is released here.
        ProcessWhitelist.remove(this.getClass().getName());
    }
}
