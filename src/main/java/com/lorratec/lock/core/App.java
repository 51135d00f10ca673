package com.lorratec.lock.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lorratec.lock.activity.GiftActivity;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.manager.LockStateUpdater;
import com.lorratec.lock.model.LockProfile;
import com.lorratec.lock.receiver.AlarmReceiver;
import com.lorratec.lock.service.LockService;
import com.lorratec.lock.system.AppConstants;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.StringUtils;
import com.lorratec.util.remote.CachedRemoteValue;

import java.net.DatagramSocket;

/**
 * The lock part's entry object: holds the host's context, keys and listeners, starts the lock
 * service and opens the lock part's pages for the host.
 */
public class App {

    /** The remote value's module, and the asset of its default. */
    static final String CONFIG_MODULE = "lock_config";
    static final String CONFIG_ASSET = "lock_config.json";
    private static App instance;
    private static final Tracker tracker = new Tracker();
    private static final AdConfig adConfig = new AdConfig();

    private Context context;
    private DatagramSocket socket;
    private boolean debug;
    private String secret;
    private String channel;
    private String subChannel;
    private boolean autoUpdate;
    private boolean floating;
    private StateListener stateListener;
    private EventListener eventListener;
    private ActionListener actionListener;
    private NotificationListener listener;

    /** Marker for the host's state callbacks; it asks for no method. */
    public interface StateListener {
    }

    /** Marker for the host's action callbacks; it asks for no method. */
    public interface ActionListener {
    }

    /** Receives every event the lock part logs. */
    public interface EventListener {
        void onEvent(String eventId, String label, Long value);
    }

    /** The host's share of the notification listener's callbacks. */
    public interface NotificationListener {
        void attach(NotificationListenerService service);

        void detach();

        void onConnected();

        void onPosted(StatusBarNotification sbn);

        void onRemoved(StatusBarNotification sbn);

        void onRemoved(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap);
    }

    /** Hands logged events to the host's event listener; nothing is logged without one. */
    public static class Tracker {
        public void logEvent(String eventId, String label, Long value) {
            EventListener listener = getInstance().eventListener;
            if (listener != null) {
                listener.onEvent(eventId, label, value);
            }
        }

        public void track(String eventId, String label, Long value) {
            logEvent(eventId, label, value);
        }
    }

    /** Which ad kinds the lock part may show; the host may switch either off. */
    public static class AdConfig {
        public boolean interstitialEnabled = true;
        public boolean nativeEnabled = true;

        public boolean isInterstitialEnabled() {
            return interstitialEnabled;
        }

        public boolean isNativeEnabled() {
            return nativeEnabled;
        }
    }

    private App() {
    }

    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    public static Context getContext() {
        return getInstance().context;
    }

    public static Context getAppContext() {
        return getInstance().context;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static Tracker getAnalytics() {
        return tracker;
    }

    public static AdConfig getAdConfig() {
        return adConfig;
    }

    public App setContext(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public App setSocket(DatagramSocket socket) {
        this.socket = socket;
        return this;
    }

    /** The socket the LAN device scan sends its probes from; null when none was given. */
    public DatagramSocket getSocket() {
        return socket;
    }

    public App setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public App setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public App setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public App setSubChannel(String subChannel) {
        this.subChannel = subChannel;
        return this;
    }

    public App setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    public App setFloating(boolean floating) {
        this.floating = floating;
        return this;
    }

    public App setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
        return this;
    }

    public App setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public App setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public App setListener(NotificationListener listener) {
        this.listener = listener;
        return this;
    }

    public NotificationListener getListener() {
        return listener;
    }

    /**
     * Names the lock after the host app, points the "light" tile at the host's launcher page,
     * loads the lock configuration, settles the lock style and schedules the daily alarm
     * (AlarmReceiver).
     */
    public void start() {
        loadConfig();
        AppConstants.lockName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher != null && launcher.getComponent() != null) {
            try {
                AppConstants.targetActivity = Class.forName(launcher.getComponent().getClassName());
            } catch (ClassNotFoundException ignored) {
            }
        }
        LockStateUpdater.updateLockState();
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarm);
    }

    /**
     * The lock configuration is a remote value of the host's keys (as the ad configuration is),
     * with the asset {@link #CONFIG_ASSET} as the default that ships with the app; each version that
     * arrives replaces it in {@link LockModeResolver#config}. Without the keys there is none.
     */
    private void loadConfig() {
        if (StringUtils.isEmpty(secret) || StringUtils.isEmpty(channel)) {
            return;
        }
        final CachedRemoteValue<LockProfile> profile = new CachedRemoteValue.Builder<>(context, LockProfile.class,
                secret, channel, CONFIG_MODULE, AndroidUtils.getVersionCode(context), subChannel)
                .setCacheName(CONFIG_ASSET)
                .build();
        profile.addListener(new CachedRemoteValue.RefreshListener() {
            @Override
            public void onRefresh() {
                LockModeResolver.config = profile.getCurrent();
            }
        });
        LockModeResolver.config = profile.getOrLoad();
    }

    /** The intent that starts the lock service. */
    public Intent getLaunchIntent() {
        return new Intent(context, LockService.class);
    }

    /**
     * Opens the gift page for an ad slot: the spinner in the given colour, and an ad that arrives
     * later than timeoutMillis is dropped.
     */
    public void showOverlay(String slotId, int color, int timeoutMillis) {
        Intent intent = new Intent(context, GiftActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", slotId);
        intent.putExtra("color", color);
        intent.putExtra("timeout", timeoutMillis);
        context.startActivity(intent);
    }
}
