/*
 * Shows a screen after a phone call that lists up to two call records for the number in the
 * launching Intent, offers call, message and add-contact shortcuts, and loads a native ad into a
 * container. onCreate inflates the layout, caches views in findViews, wires clicks in
 * setListeners, then fills the content in refreshCallInfo, which also starts loadAd. onNewIntent
 * repeats the refresh for a new Intent without re-creating the screen. SdkState flags decide which
 * header controls show, and a Handler-posted task closes the screen after a configured delay until
 * onDestroy clears it. findViews must run before refreshCallInfo, which writes to the cached view
 * fields.
 */
package com.lorratec.callend.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorratec.ads.Ad2;
import com.lorratec.ads.AdListener2;
import com.lorratec.ads.AdManager;
import com.lorratec.ad.view.NativeAdViewBinder;
import com.lorratec.callend.AppResources.DrawableIds;
import com.lorratec.callend.AppResources.IdIds;
import com.lorratec.callend.AppResources.LayoutIds;
import com.lorratec.callend.AppResources.StringIds;
import com.lorratec.callend.model.CallRecord;
import com.lorratec.callend.core.CallEndManager;
import com.lorratec.callend.dialog.DisableDialog;
import com.lorratec.callend.manager.ConfigHolder;
import com.lorratec.callend.manager.ContactStore;
import com.lorratec.callend.manager.SdkState;
import com.lorratec.callend.util.Constants;
import com.fast.charge.pro.util.DeviceUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CallEndActivity extends Activity {

    private RelativeLayout rootLayout;
    private RelativeLayout disableLayout;

    private ImageView moreIcon;
    private TextView rocketText;
    private TextView cancelText;

    private TextView numberText;
    private TextView descriptionText;

    private RelativeLayout callLayout;
    private RelativeLayout msgLayout;
    private RelativeLayout addLayout;

    private ImageView icon1;
    private TextView text1;
    private TextView duration1Text;

    private ImageView icon2;
    private TextView text2;
    private TextView duration2Text;

    private View divider;

    private ImageView addIcon;

    private RelativeLayout adContainer;

    /**
     * Set from the Intent's "isExist" extra; when true the add row shows a different icon and a
     * tap on it does nothing.
     */
    private boolean isExist;
    /**
     * Set from the Intent's "phoneNumber" extra; used for the record lookup, the smsto: URI and
     * the phone field of a new contact.
     */
    private String phoneNumber;

    /**
     * Created with the activity, so the auto-finish task runs on the main thread; onDestroy
     * removes everything still queued on it.
     */
    private Handler handler = new Handler();

    /**
     * Record types 1, 2 and 3 each pick one icon; any other type leaves the previous icon in
     * place. Duration uses integer division by 60, so 125 shows "2" plus the mins string and
     * anything under 60 shows 0.
     */
    private void bindFirstRecord(CallRecord record) {
        switch (record.getType()) {
            case 1:
                icon1.setImageResource(DrawableIds.callin_icon_callend);
                break;
            case 2:
                icon1.setImageResource(DrawableIds.callout_icon_callend);
                break;
            case 3:
                icon1.setImageResource(DrawableIds.canceled_icon_callend);
                break;
        }
        text1.setText(record.getName());
        duration1Text.setText((record.getDuration() / 60) + " " + getString(StringIds.mins));
    }

    /**
     * Same mapping as bindFirstRecord, applied to the second row's views.
     */
    private void bindSecondRecord(CallRecord record) {
        switch (record.getType()) {
            case 1:
                icon2.setImageResource(DrawableIds.callin_icon_callend);
                break;
            case 2:
                icon2.setImageResource(DrawableIds.callout_icon_callend);
                break;
            case 3:
                icon2.setImageResource(DrawableIds.canceled_icon_callend);
                break;
        }
        text2.setText(record.getName());
        duration2Text.setText((record.getDuration() / 60) + " " + getString(StringIds.mins));
    }

    /**
     * Blanks a row so data from an earlier Intent does not linger when a later refresh has fewer
     * records.
     */
    private void clearRecordRow(ImageView icon, TextView text, TextView duration) {
        icon.setImageDrawable(null);
        text.setText("");
        duration.setText("");
    }

    /**
     * Does nothing when ConfigHolder.config is null. Otherwise the configured seconds times 1000
     * give the delay in milliseconds, e.g. 8 seconds posts the finish 8000 ms later.
     */
    private void scheduleAutoFinish() {
        if (ConfigHolder.config != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallEndActivity.this.finish();
                }
            }, ConfigHolder.config.getAutoFinishSeconds() * 1000);
        }
    }

    /**
     * Closes the screen without loading an ad when there is no Intent or when ContactStore returns
     * null for the number; otherwise fills both rows, the header texts and the add icon, then
     * requests an ad.
     */
    private void refreshCallInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            phoneNumber = intent.getStringExtra("phoneNumber");
            ArrayList<CallRecord> records = ContactStore.getInstance().findRecords(phoneNumber);
            if (records == null) {
                finish();
            } else {
                // Only sizes 0, 1 and 2 are matched; with three or more records neither the rows
                // nor the divider are touched, so they keep whatever they showed before.
                if (records.size() == 0) {
                    divider.setVisibility(View.GONE);
                    clearRecordRow(icon1, text1, duration1Text);
                    clearRecordRow(icon2, text2, duration2Text);
                } else if (records.size() == 1) {
                    divider.setVisibility(View.GONE);
                    bindFirstRecord(records.get(0));
                    clearRecordRow(icon2, text2, duration2Text);
                } else if (records.size() == 2) {
                    divider.setVisibility(View.VISIBLE);
                    bindFirstRecord(records.get(0));
                    bindSecondRecord(records.get(1));
                }

                // The header view named for the number actually shows the "name" extra.
                final String name = intent.getStringExtra("name");

                numberText.setText(name);
                // The current-call duration comes from the first record in whole minutes, e.g. 190
                // seconds shows 3; an empty list shows 0.
                final int duration = records.isEmpty() ? 0 : records.get(0).getDuration() / 60;
                descriptionText.setText(getString(StringIds.current_call_duration) + " " + duration + " " + getString(StringIds.mins));

                isExist = intent.getBooleanExtra("isExist", false);

                if (isExist) {
                    addIcon.setImageResource(DrawableIds.blacklist_btn_callend);
                } else {
                    addIcon.setImageResource(DrawableIds.add_btn_callend_1);
                }

                // Every refresh, including one from onNewIntent, issues a new ad request.
                loadAd();
            }
        }
    }

    /**
     * Caches every view after setContentView, puts Constants.channel into the rocket text, and
     * applies the two SdkState flags. INVISIBLE keeps the hidden controls' space in the layout, so
     * the header does not shift.
     */
    private void findViews() {
        rootLayout = (RelativeLayout) findViewById(IdIds.rlRoot);
        disableLayout = (RelativeLayout) findViewById(IdIds.rlDisable);

        moreIcon = (ImageView) findViewById(IdIds.ivMore);

        rocketText = (TextView) findViewById(IdIds.tvRocket);
        rocketText.setText(Constants.channel);
        cancelText = (TextView) findViewById(IdIds.tvCancel);

        numberText = (TextView) findViewById(IdIds.tvNumber);
        descriptionText = (TextView) findViewById(IdIds.tvDes);

        callLayout = (RelativeLayout) findViewById(IdIds.rlCall);
        msgLayout = (RelativeLayout) findViewById(IdIds.rlMsg);
        addLayout = (RelativeLayout) findViewById(IdIds.rlAdd);

        icon1 = (ImageView) findViewById(IdIds.iv1);
        text1 = (TextView) findViewById(IdIds.tv1);
        duration1Text = (TextView) findViewById(IdIds.tvDuration1);

        icon2 = (ImageView) findViewById(IdIds.iv2);
        text2 = (TextView) findViewById(IdIds.tv2);
        duration2Text = (TextView) findViewById(IdIds.tvDuration2);

        divider = findViewById(IdIds.line1);

        addIcon = (ImageView) findViewById(IdIds.ivAdd);

        adContainer = (RelativeLayout) findViewById(IdIds.rlAdContain);

        boolean isShowName = SdkState.getInstance().isShowName();
        boolean isShowClose = SdkState.getInstance().isShowClose();

        if (isShowName) {
            moreIcon.setVisibility(View.VISIBLE);
            rocketText.setVisibility(View.VISIBLE);
        } else {
            moreIcon.setVisibility(View.INVISIBLE);
            rocketText.setVisibility(View.INVISIBLE);
        }

        if (isShowClose) {
            cancelText.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires the header and the three action rows; each action that leaves the screen reports an
     * event first and finishes after starting the target activity.
     */
    private void setListeners() {
        moreIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reveals the overlay; a tap on that overlay hides it again and opens
                        // DisableDialog.
                        disableLayout.setVisibility(View.VISIBLE);
                    }
                });

        disableLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disableLayout.setVisibility(View.GONE);
                        new DisableDialog(CallEndActivity.this).show();
                    }
                });

        cancelText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        callLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any Throwable from reporting or from starting the activity is caught and
                        // ignored; if it is thrown before finish, the screen stays open.
                        try {
                            CallEndManager.getInstance().getReportListener().report("call_end_phone_click", "", null);
                            Intent intent = new Intent();
                            // Starts the generic call-button action, which carries no number,
                            // rather than dialing phoneNumber.
                            intent.setAction("android.intent.action.CALL_BUTTON");
                            startActivity(intent);
                            finish();
                        } catch (Throwable e) {

                        }
                    }
                });

        msgLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            CallEndManager.getInstance().getReportListener().report("call_end_sms_click", "", null);
                            // The smsto: URI pre-fills the recipient with phoneNumber.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
                            startActivity(intent);
                            finish();
                        } catch (Throwable e) {

                        }
                    }
                });

        addLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When the number is already known, a tap on this row neither reports
                            // nor opens anything.
                            if (!isExist) {
                                CallEndManager.getInstance().getReportListener().report("call_end_add_click", "", null);
                                Intent intent = new Intent(Intent.ACTION_INSERT,
                                        Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                // Each setType replaces the one before, so only the raw_contact
                                // type set last stays on the Intent.
                                intent.setType("vnd.android.cursor.dir/person");
                                intent.setType("vnd.android.cursor.dir/contact");
                                intent.setType("vnd.android.cursor.dir/raw_contact");
                                // The contact editor opens with an empty name and the call's
                                // number as its phone.
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
                                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Throwable e) {

                        }
                    }
                });
    }

    /**
     * Builds a native ad request for placementId, sized to the screen width in dp minus 20 by 250,
     * e.g. a 360 dp wide screen gives 340 x 250. The request renders into adContainer using the
     * ad_view layout, and the binder maps each ad part (icon, title, body, call to action, image,
     * choices and privacy views) to an id in that layout.
     */
    AdManager.AdRequest2 buildAdRequest(String placementId) {
        return new AdManager.AdRequest2.AdRequestBuilder(this, placementId)
                .setSize(DeviceUtil.getScreenWidthDp() - 20, 250)
                .setAdContainer(adContainer)
                .setNativeViewBinder(new NativeAdViewBinder(this)
                        .setLayoutId(LayoutIds.ad_view)
                        .setIconViewId(IdIds.ad_icon_view)
                        .setTitleViewId(IdIds.ad_title_text)
                        .setBodyViewId(IdIds.ad_body_text)
                        .setCallToActionId(IdIds.ad_call_to_action_text)
                        .setImageViewId(IdIds.ad_image_view)
                        .setImageContainerId(IdIds.rlImageContain)
                        .setChoicesPanelId(IdIds.ad_choices_panel)
                        .setPrivacyViewId(IdIds.ad_privacy_view)
                        .setMopubPrivacyViewId(IdIds.ad_mopub_privacy_view))
                .build();
    }

    /**
     * Requests the "call_end_sdk" placement and reports "call_end_ad" with status 0 when an ad
     * loads and 1 when it fails.
     */
    public void loadAd() {
        AdManager.getInstance(this).loadNativeAd(this, buildAdRequest("call_end_sdk"), new AdListener2<Ad2>() {
            @Override
            public void onAdLoaded(Ad2 ad) {
                CallEndManager.getInstance().getReportListener().report("call_end_ad", "status", 0L);
            }

            @Override
            public void onAdFailed(Ad2 ad, int errorCode, String errorMessage, Object customData) {
                super.onAdFailed(ad, errorCode, errorMessage, customData);
                CallEndManager.getInstance().getReportListener().report("call_end_ad", "status", 1L);
            }
        });
    }

    /**
     * On API 19 and 20 only the translucent status flag is added. On 21 and up, translucency is
     * cleared, content is laid out behind the status bar, and the bar is drawn by the window with
     * its colour set by reflection. Any failure is printed and ignored, leaving the default bar.
     */
    protected void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Window window = getWindow();
                if (Build.VERSION.SDK_INT < 21) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // Reflection keeps this callable when compiled against SDKs older than 21
                    getWindow().addFlags(WindowManager.LayoutParams.class.getField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS").getInt(null));
                    // Invoking with 0 sets a fully transparent ARGB colour, so the layout shows
                    // through the status bar.
                    Method method = Window.class.getDeclaredMethod("setStatusBarColor", int.class);
                    method.invoke(window, 0);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Throwable t) {
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar();

        setContentView(LayoutIds.activity_call_end);

        findViews();
        setListeners();
        refreshCallInfo();

        // Since content is laid out behind the status bar, the root is pushed down by the bar's
        // height so the header is not covered.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        params.topMargin = DeviceUtil.getStatusBarHeight();
        rootLayout.setLayoutParams(params);

        // Counted once per creation; a refresh through onNewIntent does not add to the show count.
        SdkState.getInstance().setShowTimes(SdkState.getInstance().getShowTimes() + 1);
        SdkState.getInstance().recordShow();

        // The timer starts only here, so a later onNewIntent does not restart it and the delay
        // still runs from creation.
        scheduleAutoFinish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because refreshCallInfo reads getIntent; without it the refresh would reuse the
        // first Intent's extras.
        setIntent(intent);
        refreshCallInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending auto-finish so finish is not called on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
