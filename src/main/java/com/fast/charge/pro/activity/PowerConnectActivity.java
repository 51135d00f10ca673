/*
 * Shows a live battery screen: a receiver for battery-change broadcasts updates the level,
 * temperature, a level bar scaled to the level, a sweeping indicator animation and a charge-time
 * estimate. onCreate adds the class name to ProcessWhitelist, binds views, wires the two
 * fast-charge controls, registers the receiver and loads a native ad. onDestroy unregisters the
 * receiver, removes the whitelist entry and stops the animator. onResume picks the status icon
 * from the stored mode, so it is set again each time the screen comes to the front. The inner
 * receiver writes to the activity's views and replaces its shared animator field.
 */
package com.fast.charge.pro.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.charge.pro.MyApp;
import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.model.EncodedStrings;
import com.fast.charge.pro.state.ProcessWhitelist;
import com.fast.charge.pro.state.SettingsStore;
import com.lorratec.common.AppContext;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.util.GradientDrawables;
import com.simple.battery.saver.R;
import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;

public class PowerConnectActivity extends ColoredStatusBarActivity
{
    private RelativeLayout rootLayout;
    private LinearLayout chartLayout;
    private ImageView levelBar;
    private TextView levelText;
    private TextView temperatureText;
    private ImageView statusIcon;
    private LinearLayout fastChargeLayout;
    private TextView hoursText;
    private TextView minutesText;
    private TextView fastChargeText;
    private ImageView indicatorIcon;
    /**
     * Replaced on every broadcast; any running one is ended first, so only one animator moves the
     * indicator.
     */
    private ValueAnimator indicatorAnimator;
    private RelativeLayout adContainer;
    /**
     * Created in registerBatteryReceiver and unregistered in onDestroy.
     */
    private BatteryReceiver batteryReceiver;
    
    /**
     * Native ad request for adContainer, sized to the screen width less 30 dp by 250, with the
     * binder mapping ad parts to views of the ad layout.
     */
    private AdManager.AdRequest2 buildAd(final String adId) {
        final Context context = AppContext.getContext();
        return new AdManager.AdRequest2.AdRequestBuilder(context, adId).setSize(DeviceUtil.getScreenWidthDp() - 30, 250).setContainer(this.adContainer).setViewBinder(new NativeAdViewBinder(context).setLayoutId(R.layout.br).setMediaId(R.id.ix).setImageId(com.google.android.gms.R.id.ad_image_view).setIconId(R.id.il).setTitleId(R.id.io).setBodyId(R.id.ip).setCallToActionId(R.id.iz).setRatingId(R.id.ih).setSponsoredId(R.id.ii).setChoicesId(R.id.ij)).build();
    }
    
    private void initViews() {
        this.rootLayout = (RelativeLayout)this.findViewById(R.id.d6);
        this.adContainer = (RelativeLayout)this.findViewById(R.id.f0);
        this.chartLayout = (LinearLayout)this.findViewById(R.id.dq);
        this.rootLayout.setBackgroundDrawable(GradientDrawables.createTopBottomGradient());
        ((RelativeLayout.LayoutParams)this.chartLayout.getLayoutParams()).topMargin = DeviceUtil.getStatusBarHeight();
        this.levelBar = (ImageView)this.findViewById(R.id.h6);
        this.levelText = (TextView)this.findViewById(R.id.h9);
        this.temperatureText = (TextView)this.findViewById(R.id.h_);
        this.statusIcon = (ImageView)this.findViewById(R.id.ha);
        this.fastChargeLayout = (LinearLayout)this.findViewById(R.id.g6);
        this.hoursText = (TextView)this.findViewById(R.id.dx);
        this.minutesText = (TextView)this.findViewById(R.id.dy);
        this.fastChargeText = (TextView)this.findViewById(R.id.hc);
        this.indicatorIcon = (ImageView)this.findViewById(R.id.h7);
        // The indicator gets a right-to-left gradient as its background.
        this.indicatorIcon.setBackgroundDrawable(GradientDrawables.createRightLeftGradient());
    }
    
    private void loadAd() {
        AdManager.getInstance(this).loadAd(this, this.buildAd(EncodedStrings.AD_NATIVE_POWER_CONNECT), new AdListener2<Ad2>() {
            @Override
            public void onAdLoaded(final Ad2 ad) {
                // Once the ad has loaded, the fast-charge text gets 20 dp margins above and below.
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)PowerConnectActivity.this.fastChargeText.getLayoutParams();
                layoutParams.topMargin = DeviceUtil.dpToPx(20.0f);
                layoutParams.bottomMargin = DeviceUtil.dpToPx(20.0f);
                PowerConnectActivity.this.fastChargeText.setLayoutParams(layoutParams);
            }
            
            @Override
            public void onAdFailed(final Ad2 ad, final int errorCode, final String errorMessage, final Object extra) {
                super.onAdFailed(ad, errorCode, errorMessage, extra);
            }
        });
    }
    
    private void setClickListeners() {
        this.fastChargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Logged with the label status and value 1.
                MyApp.logEvent(EncodedStrings.EVENT_FAST_CHARGE_MODE_CLICK, "status", Long.valueOf(1L));
                final Intent intent = new Intent(PowerConnectActivity.this, FastChargeModeActivity.class);
                PowerConnectActivity.this.startActivity(intent);
            }
        });
        this.fastChargeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                MyApp.logEvent(EncodedStrings.EVENT_FAST_CHARGE_CLICK, (String)null, (Long)null);
                // Finishing after the start removes this screen from the back stack, so back does
                // not return here.
                PowerConnectActivity.this.startActivity(new Intent(PowerConnectActivity.this, PowerConnectFastActivity.class));
                PowerConnectActivity.this.finish();
            }
        });
    }
    
    /**
     * Any exception from registration is swallowed, leaving the screen without live updates.
     * BATTERY_CHANGED is a sticky broadcast, so the last battery state reaches onReceive right
     * after registration.
     */
    private void registerBatteryReceiver() {
        try {
            this.batteryReceiver = new BatteryReceiver();
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            this.registerReceiver(this.batteryReceiver, intentFilter);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Exceptions are swallowed, including the one thrown when the receiver was never registered.
     */
    private void unregisterBatteryReceiver() {
        try {
            this.unregisterReceiver(this.batteryReceiver);
        }
        catch (Exception ex) {}
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Added under the class name here and removed under the same name in onDestroy.
        ProcessWhitelist.add(this.getClass().getName());
        this.setContentView(R.layout.ac);
        this.initViews();
        this.setClickListeners();
        // Registered after initViews, since the first, sticky broadcast can arrive at once and
        // writes to the views.
        this.registerBatteryReceiver();
        this.loadAd();
        MyApp.logEvent(EncodedStrings.EVENT_POWER_CONNECT_SHOW, (String)null, (Long)null);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterBatteryReceiver();
        ProcessWhitelist.remove(this.getClass().getName());
        try {
            // The animator repeats without end, so a running one is ended here.
            if (this.indicatorAnimator != null && this.indicatorAnimator.isRunning()) {
                this.indicatorAnimator.end();
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * The icon follows modes 2, 3 and 5, with a default for any other mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final int mode = SettingsStore.getInstance().getMode();
        if (mode == 2) {
            this.statusIcon.setImageResource(R.drawable.kj);
        }
        else if (mode == 3) {
            this.statusIcon.setImageResource(R.drawable.km);
        }
        else if (mode == 5) {
            this.statusIcon.setImageResource(R.drawable.kp);
        }
        else {
            this.statusIcon.setImageResource(R.drawable.ic);
        }
    }
    
    /**
     * Receives each battery broadcast on the main thread while registered and redraws every
     * battery view.
     */
    private class BatteryReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final Bundle extras = intent.getExtras();
            // Level as a percent of scale, truncated: level 55 of scale 100 gives 55, level 1 of
            // scale 3 gives 33.
            final int level = (int)(extras.getInt("level") / (float)extras.getInt("scale") * 100.0f);
            PowerConnectActivity.this.levelText.setText("" + level);
            // The temperature extra is in tenths of a degree Celsius; integer division drops the
            // fraction, so 312 gives 31.
            final int temperature = intent.getIntExtra("temperature", 0) / 10;
            PowerConnectActivity.this.temperatureText.setText("" + temperature);
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)PowerConnectActivity.this.levelBar.getLayoutParams();
            // The bar spans 164 dp at 100 percent; 164 * level / 100 is whole dp before
            // conversion, so level 55 gives 90 dp.
            layoutParams.width = DeviceUtil.dpToPx(164 * level / 100);
            PowerConnectActivity.this.levelBar.setLayoutParams(layoutParams);
            if (PowerConnectActivity.this.indicatorAnimator != null && PowerConnectActivity.this.indicatorAnimator.isRunning()) {
                PowerConnectActivity.this.indicatorAnimator.end();
            }
            (PowerConnectActivity.this.indicatorAnimator = ValueAnimator.ofInt(0, layoutParams.width - DeviceUtil.dpToPx(10.0f)).setDuration(2000L)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                    PowerConnectActivity.this.indicatorIcon.setX((float)(int)valueAnimator.getAnimatedValue());
                }
            });
            // -1 is ValueAnimator.INFINITE, so it repeats until the next broadcast or onDestroy
            // ends it.
            PowerConnectActivity.this.indicatorAnimator.setRepeatCount(-1);
            PowerConnectActivity.this.indicatorAnimator.start();
            // The bar's gradient is chosen from the level.
            PowerConnectActivity.this.levelBar.setBackgroundDrawable(GradientDrawables.createCardGradient(level));
            // 1.8 minutes per missing percent. Level 55 gives (100 - 55) * 1.8 = 81 minutes, shown as
            // 01:21.
            final int chargeMinutes = (int)((100 - level) * 1.8);
            final int hours = chargeMinutes / 60;
            final int minutes = chargeMinutes % 60;
            // Values below 10 get a leading zero so each part shows two digits.
            if (hours < 10) {
                PowerConnectActivity.this.hoursText.setText("0" + hours);
            }
            else {
                PowerConnectActivity.this.hoursText.setText("" + hours);
            }
            if (minutes < 10) {
                PowerConnectActivity.this.minutesText.setText("0" + minutes);
            }
            else {
                PowerConnectActivity.this.minutesText.setText("" + minutes);
            }
        }
    }
}
