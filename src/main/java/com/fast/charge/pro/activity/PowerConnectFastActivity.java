/*
 * Shows a live charging screen driven by battery broadcasts. onCreate inflates the layout, binds
 * the views, wires the mode button and registers BatteryReceiver for ACTION_BATTERY_CHANGED.
 * Because that broadcast is sticky, registering delivers the current state at once, and each later
 * broadcast repaints the level, temperature, bar width, estimated time, icon set and spinning
 * ring. The receiver and onDestroy share the four animator fields: each new animator replaces one
 * that was ended, and onDestroy ends whichever still run after unregistering. onResume refreshes
 * the mode icon from SettingsStore each time the screen returns.
 */
package com.fast.charge.pro.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.constants.AppConfig;
import com.fast.charge.pro.state.ProcessWhitelist;
import com.fast.charge.pro.state.SettingsStore;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.GradientDrawables;
import com.simple.battery.saver.R;

public class PowerConnectFastActivity extends ColoredStatusBarActivity {

    /**
     * 顶部背景渐变显示框
     */
    private RelativeLayout rootLayout;
    /**
     * 页面内容显示框
     */
    private LinearLayout contentLayout;
    /**
     * 电池电量显示进度条
     */
    private ImageView batteryBar;
    /**
     * 电池电量
     */
    private TextView levelText;
    /**
     * 电池温度
     */
    private TextView temperatureText;
    /**
     * 当前电池充电模式的 icon
     */
    private ImageView statusIcon;

    /**
     * 模式选择按钮
     */
    private LinearLayout modeButton;

    /**
     * 估算时间-小时
     */
    private TextView hourText;
    /**
     * 估算时间-分钟
     */
    private TextView minuteText;
    /**
     * Five icons whose images the receiver swaps as a set according to the level band.
     */
    private ImageView iconTop;
    private ImageView iconLeft;
    private ImageView iconMiddle;
    private ImageView iconRight;
    private ImageView iconBottom;
    private ImageView sparkIcon;
    /**
     * One ring per level band; after each broadcast, one of the three is visible and spinning.
     */
    private ImageView ringA;
    private ImageView ringB;
    private ImageView ringC;

    /**
     * Held so that onDestroy can unregister the same instance that was registered.
     */
    private BatteryReceiver batteryReceiver;
    /**
     * Moves sparkIcon across the filled bar; it is replaced on every broadcast.
     */
    private ValueAnimator levelAnimator;
    /**
     * Rotation animators for ringA, ringB and ringC. Each broadcast branch ends all three before
     * starting its own, so at most one runs afterwards.
     */
    private ValueAnimator ringAnimatorA;
    private ValueAnimator ringAnimatorB;
    private ValueAnimator ringAnimatorC;

    /**
     * Full bar width in dp at 100%. The receiver scales it by level, e.g. level 50 gives 164 * 50
     * / 100 = 82 dp before conversion to pixels.
     */
    private static final int TOTAL_BATTERY_WIDTH_DP = 164;
    private static final int MAX_BATTERY_LEVEL = 100;
    /**
     * Level bands: below 80 uses ringA, 80 to 98 uses ringB, and 99 or 100 uses ringC.
     */
    private static final int LEVEL_THRESHOLD_LOW = 80;
    private static final int LEVEL_THRESHOLD_HIGH = 99;
    /**
     * Milliseconds for one full 0 to 360 degree turn of a ring.
     */
    private static final int RING_ROTATION_DURATION = 1000;
    /**
     * Milliseconds for one pass of the spark across the bar.
     */
    private static final int SPARK_ANIMATION_DURATION = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the class name stays in ProcessWhitelist for as
        // long as this activity exists.
        ProcessWhitelist.add(this.getClass().getName());
        setContentView(R.layout.ad);
        // onReceive writes to every view field, so the views are bound before the receiver is
        // registered.
        initViews();
        bindListeners();
        registerBatteryReceiver();
    }

    private void initViews() {
        rootLayout = findViewById(R.id.d6);
        contentLayout = findViewById(R.id.dq);

        rootLayout.setBackgroundDrawable(GradientDrawables.createTopBottomGradient());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        // 以状态栏高度作为顶部外边距
        layoutParams.topMargin = DeviceUtil.getStatusBarHeight();

        batteryBar = findViewById(R.id.h6);
        levelText = findViewById(R.id.h9);
        temperatureText = findViewById(R.id.h_);
        statusIcon = findViewById(R.id.ha);
        modeButton = findViewById(R.id.g6);
        hourText = findViewById(R.id.dx);
        minuteText = findViewById(R.id.dy);
        iconTop = findViewById(R.id.ft);
        iconLeft = findViewById(R.id.fv);
        iconMiddle = findViewById(R.id.fw);
        iconRight = findViewById(R.id.fy);
        iconBottom = findViewById(R.id.fz);
        sparkIcon = findViewById(R.id.h7);

        sparkIcon.setBackgroundDrawable(GradientDrawables.createRightLeftGradient());

        ringA = findViewById(R.id.fu);
        ringB = findViewById(R.id.fx);
        ringC = findViewById(R.id.g0);
    }

    private void bindListeners() {
        // Logs the tap, then opens FastChargeModeActivity; on return, onResume re-reads the mode
        // so that the status icon matches any change made there.
        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.logEvent("mode_button_click",
                        "status", 1L);

                Intent intent = new Intent(PowerConnectFastActivity.this, FastChargeModeActivity.class);
                PowerConnectFastActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * 注册电池广播接收器
     */
    private void registerBatteryReceiver() {
        // Any exception while registering is swallowed, and unregisterBatteryReceiver likewise
        // swallows the exception unregisterReceiver throws for a receiver that was never
        // registered.
        try {
            batteryReceiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);

        } catch (Exception e) {}
    }

    /**
     * 取消注册电池广播接收器
     */
    private void unregisterBatteryReceiver() {
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further broadcasts from updating the views of a destroyed activity.
        unregisterBatteryReceiver();
        ProcessWhitelist.remove(this.getClass().getName());

        // The level animator and the ring animators are all ended here.
        try {
            if (levelAnimator != null && levelAnimator.isRunning()) {
                levelAnimator.end();
            }
            if (ringAnimatorA != null && ringAnimatorA.isRunning()) {
                ringAnimatorA.end();
            }
            if (ringAnimatorB != null && ringAnimatorB.isRunning()) {
                ringAnimatorB.end();
            }
            if (ringAnimatorC != null && ringAnimatorC.isRunning()) {
                ringAnimatorC.end();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mode values 2, 3 and 5 each have their own icon; every other value falls back to the
        // default icon.
        int mode = SettingsStore.getInstance().getMode();
        if (mode == 2) {
            statusIcon.setImageResource(R.drawable.kj);
        } else if (mode == 3) {
            statusIcon.setImageResource(R.drawable.km);
        } else if (mode == 5) {
            statusIcon.setImageResource(R.drawable.kp);
        } else {
            statusIcon.setImageResource(R.drawable.ic);
        }
    }

    /**
     * 电池状态广播接收器
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            int rawLevel = extras.getInt("level"); // 获得当前电量
            int scale = extras.getInt("scale"); // 获得总电量
            // Divides in float before scaling and truncating to a percentage, e.g. level 45 on
            // scale 50 gives 0.9 * 100 = 90.
            int level = (int) (((float) rawLevel / (float) scale) * 100F);
            levelText.setText("" + level);

            int temperatureRaw =  intent.getIntExtra("temperature", 0);
            // The extra is in tenths of a degree Celsius, and integer division truncates, so 357
            // shows as 35; a missing extra reads as 0.
            int temperature = temperatureRaw / 10;
            temperatureText.setText("" + temperature);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) batteryBar.getLayoutParams();
            // Stores the new width and also keeps it in pixels for the spark range. The dp value
            // uses integer division, so level 33 gives 5412 / 100 = 54 dp.
            int width = layoutParams.width = DeviceUtil.dpToPx(TOTAL_BATTERY_WIDTH_DP * level / MAX_BATTERY_LEVEL);
            batteryBar.setLayoutParams(layoutParams);

            // Ends the previous spark loop so that only one animator drives sparkIcon.
            if (levelAnimator != null && levelAnimator.isRunning()) {
                levelAnimator.end();
            }

            // 平移电池电量进度动画
            levelAnimator = ValueAnimator.ofInt(0, width - DeviceUtil.dpToPx(10.0F))
                    .setDuration(SPARK_ANIMATION_DURATION);
            levelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    sparkIcon.setX((int) animation.getAnimatedValue());
                }
            });
            // The spark moves from 0 to the bar width minus 10 dp, stopping short of the bar's
            // end, and restarts every 2000 ms until a later broadcast or onDestroy ends it.
            levelAnimator.setRepeatCount(ValueAnimator.INFINITE);
            levelAnimator.start();

            // The bar's colour gradient is chosen from the level.
            batteryBar.setBackgroundDrawable(GradientDrawables.createCardGradient(level));

            // 按剩余电量估算分钟数
            int allMinute = (int) ((100 - level) * AppConfig.lineSpacing);
            // Splits the estimate into hours and minutes and pads each to two digits, e.g. 125
            // minutes gives hour 2 shown as 02 and minute 5 shown as 05.
            int hour = allMinute / 60;
            int minute = allMinute % 60;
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

            // Below 80% the first icon set and ringA are used.
            if (level < LEVEL_THRESHOLD_LOW) {
                iconTop.setImageResource(R.drawable.it);
                iconLeft.setImageResource(R.drawable.js);
                iconMiddle.setImageResource(R.drawable.is);
                iconRight.setImageResource(R.drawable.jt);
                iconBottom.setImageResource(R.drawable.iv);
                ringA.setVisibility(View.VISIBLE);
                ringB.setVisibility(View.GONE);
                ringC.setVisibility(View.GONE);

                // All three ring animators are ended, not just ringA's, because an earlier
                // broadcast may have started any of them while the level was in another band.
                if (ringAnimatorA != null && ringAnimatorA.isRunning()) {
                    ringAnimatorA.end();
                }

                if (ringAnimatorB != null && ringAnimatorB.isRunning()) {
                    ringAnimatorB.end();
                }

                if (ringAnimatorC != null && ringAnimatorC.isRunning()) {
                    ringAnimatorC.end();
                }

                // One linear 0 to 360 turn per second, repeated without end, gives a steady spin.
                ringAnimatorA = ValueAnimator.ofInt(0, 360).setDuration(RING_ROTATION_DURATION);
                ringAnimatorA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ringA.setRotation((int) animation.getAnimatedValue());
                    }
                });
                ringAnimatorA.setInterpolator(new LinearInterpolator());
                ringAnimatorA.setRepeatCount(ValueAnimator.INFINITE);
                ringAnimatorA.start();
            } else if (level < LEVEL_THRESHOLD_HIGH) {
                iconTop.setImageResource(R.drawable.it);
                iconLeft.setImageResource(R.drawable.js);
                iconMiddle.setImageResource(R.drawable.ir);
                iconRight.setImageResource(R.drawable.js);
                iconBottom.setImageResource(R.drawable.iv);
                ringA.setVisibility(View.GONE);
                ringB.setVisibility(View.VISIBLE);
                ringC.setVisibility(View.GONE);

                if (ringAnimatorA != null && ringAnimatorA.isRunning()) {
                    ringAnimatorA.end();
                }

                if (ringAnimatorB != null && ringAnimatorB.isRunning()) {
                    ringAnimatorB.end();
                }

                if (ringAnimatorC != null && ringAnimatorC.isRunning()) {
                    ringAnimatorC.end();
                }

                ringAnimatorB = ValueAnimator.ofInt(0, 360).setDuration(RING_ROTATION_DURATION);
                ringAnimatorB.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ringB.setRotation((int) animation.getAnimatedValue());
                    }
                });
                ringAnimatorB.setInterpolator(new LinearInterpolator());
                ringAnimatorB.setRepeatCount(ValueAnimator.INFINITE);
                ringAnimatorB.start();
            } else {
                iconTop.setImageResource(R.drawable.it);
                iconLeft.setImageResource(R.drawable.js);
                iconMiddle.setImageResource(R.drawable.ir);
                iconRight.setImageResource(R.drawable.js);
                iconBottom.setImageResource(R.drawable.iu);
                ringA.setVisibility(View.GONE);
                ringB.setVisibility(View.GONE);
                ringC.setVisibility(View.VISIBLE);

                if (ringAnimatorA != null && ringAnimatorA.isRunning()) {
                    ringAnimatorA.end();
                }

                if (ringAnimatorB != null && ringAnimatorB.isRunning()) {
                    ringAnimatorB.end();
                }

                if (ringAnimatorC != null && ringAnimatorC.isRunning()) {
                    ringAnimatorC.end();
                }

                ringAnimatorC = ValueAnimator.ofInt(0, 360).setDuration(RING_ROTATION_DURATION);
                ringAnimatorC.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ringC.setRotation((int) animation.getAnimatedValue());
                    }
                });
                ringAnimatorC.setInterpolator(new LinearInterpolator());
                ringAnimatorC.setRepeatCount(ValueAnimator.INFINITE);
                ringAnimatorC.start();
            }
        }
    }
}
