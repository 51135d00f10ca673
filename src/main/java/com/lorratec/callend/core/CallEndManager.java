package com.lorratec.callend.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorratec.callend.activity.CallEndActivity;
import com.lorratec.callend.manager.ContactStore;
import com.lorratec.callend.manager.SdkState;
import com.lorratec.callend.util.Constants;

/**
 * Entry of the call-end part. start() listens to the phone state; when a call ends, the call-end
 * screen opens for its number, unless the user turned the screen off.
 */
public class CallEndManager {

    public interface ReportListener {
        void report(String eventId, String label, Long value);
    }

    private static CallEndManager instance;

    private Context context;
    private boolean debug;
    private String appKey;
    private ReportListener reportListener;
    private CallStateReceiver receiver;

    public static synchronized CallEndManager getInstance() {
        if (instance == null) {
            instance = new CallEndManager();
        }
        return instance;
    }

    public CallEndManager init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public Context getContext() {
        return context;
    }

    /** Bootstrap hands on its config's debug flag; the user's on/off is SdkState.isUsingCallEnd. */
    public CallEndManager setEnabled(boolean debug) {
        this.debug = debug;
        return this;
    }

    public CallEndManager setChannel(String channel) {
        Constants.channel = channel;
        return this;
    }

    public CallEndManager setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public CallEndManager setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
        return this;
    }

    public ReportListener getReportListener() {
        return reportListener;
    }

    /** Registers the phone-state receiver once. */
    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new CallStateReceiver();
        context.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    void onCallEnded(String number) {
        if (TextUtils.isEmpty(number) || !SdkState.getInstance().isUsingCallEnd()) {
            return;
        }
        String name = ContactStore.getInstance().findContactName(number);
        Intent intent = new Intent(context, CallEndActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phoneNumber", number);
        intent.putExtra("name", name != null ? name : number);
        intent.putExtra("isExist", name != null);
        context.startActivity(intent);
    }

    /**
     * Follows ringing, off-hook and idle. A call has ended when idle follows another state. The
     * number comes with the ringing or off-hook broadcast (or the idle one) when the app may read
     * the call log.
     */
    static class CallStateReceiver extends BroadcastReceiver {
        private String lastState = TelephonyManager.EXTRA_STATE_IDLE;
        private String number;

        @Override
        public void onReceive(Context context, Intent intent) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (state == null) {
                return;
            }
            String incoming = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (!TextUtils.isEmpty(incoming)) {
                number = incoming;
            }
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
                if (!TelephonyManager.EXTRA_STATE_IDLE.equals(lastState)) {
                    CallEndManager.getInstance().onCallEnded(number);
                }
                number = null;
            }
            lastState = state;
        }
    }
}
