package com.fast.charge.pro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.state.ProcessWhitelist;
import com.fast.charge.pro.util.DeviceUtil;
import com.fast.charge.pro.view.CountDownView;
import com.simple.battery.saver.R;

/**
 * The battery-full screen. While it is open its name stays in ProcessWhitelist, so further battery
 * broadcasts do not open it again. A countdown turns into "skip" and then closes it.
 */
public class ElecFullActivity extends ColoredStatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProcessWhitelist.add(this.getClass().getName());
        setContentView(R.layout.app_elec_full);
        final CountDownView countDown = (CountDownView) findViewById(R.id.app_full_countdown);
        countDown.configure(Color.parseColor("#66000000"), Color.WHITE, DeviceUtil.dpToPx(12), 3000);
        countDown.setCallBack(new CountDownView.CountDownFinishListener() {
            @Override
            public void onFinished() {
                finish();
            }
        });
        countDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!countDown.isCounting()) {
                    finish();
                }
            }
        });
        countDown.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProcessWhitelist.remove(this.getClass().getName());
    }
}
