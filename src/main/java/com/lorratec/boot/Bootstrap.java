/*
 * Starts the app's SDK modules from one immutable BootConfig in a fixed order. init checks its
 * arguments, switches to the application context and sets the debug flag, then brings up the base
 * utilities and shared context, analytics, images and ads, then the feature modules, and last the
 * eval and probe modules when their keys are not empty. Most modules forward their events to
 * AnalyticsReporter through small anonymous listeners, and analytics is started before any of
 * them. Steps wrapped in a NoClassDefFoundError catch belong to optional libraries: when one is
 * absent from the classpath only that step is skipped and the rest still run.
 */
package com.lorratec.boot;

import android.app.Activity;
import android.content.Context;

import com.renrovik.EvalStarter;
import com.alletec.Probe;
import com.lorratec.ads.AdManager;
import com.lorratec.analytics.AnalyticsClient;
import com.lorratec.analytics.AnalyticsReporter;
import com.lorratec.callend.core.CallEndManager;
import com.lorratec.common.AppContext;
import com.lorratec.cover.CoverSdk;
import com.lorratec.lock.core.App;
import com.lorratec.lock.system.ServiceLauncher;
import com.lorratec.resident.ResidentService;
import com.lorratec.swipe.SwipeManager2;
import com.lorratec.update.UpdateManager;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.AppInitializer;
import com.lorratec.util.StringUtils;
import com.lorratec.util.image.ImageLoaderConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.DatagramSocket;
import java.util.Map;

public class Bootstrap {

    private static final Logger LOG = LoggerFactory.getLogger(Bootstrap.class.getSimpleName());

    /**
     * Throws IllegalArgumentException when either argument is null; otherwise runs each step in
     * sequence on the calling thread.
     */
    public static void init(Context context, BootConfig config){
        if(context == null || config == null){
            throw new IllegalArgumentException("can not be null!");
        }
        // Replacing the parameter here means every step below receives the application context,
        // never the caller's Activity.
        context = context.getApplicationContext();

        // Set before any module starts, so all later steps see the same debug setting.
        AndroidUtils.setDebug(config.debug);

        initAppInitializer(context, config);
        initAppContext(context, config);

        // Analytics starts before the ad, lock-screen, call-end, cover, swipe, update, eval and
        // probe steps, all of which report their events through AnalyticsReporter.
        initAnalytics(context, config);
        initResident(context, config);
        initImageLoader(context, config);
        initAdManager(context, config);
        initLockScreen(context, config);
        initReservedA(context, config);
        initReservedB(context, config);
        initCallEnd(context, config);
        initCover(context, config);
        initSwipe(context, config);
        initUpdate(context, config);

        // An empty evalKey skips the eval step entirely; probeKey below gates the probe step the
        // same way.
        if(!StringUtils.isEmpty(config.evalKey)){
            initEval(context, config);
        }
        if(!StringUtils.isEmpty(config.probeKey)){
            initProbe(context, config);
        }
    }

    private static void initAppInitializer(Context context, BootConfig config) {
        AppInitializer.init(context);
        // The root state is updated with the debug flag, right after AppInitializer receives the
        // application context.
        AppInitializer.updateRootState(config.debug);
    }

    private static void initAppContext(Context context, BootConfig config) {
        AppContext.init(context);
    }

    private static void initAnalytics(Context context, BootConfig config) {
        // Every analytics setting comes straight from the config; appKey, channel and version
        // reach other modules below as well.
        AnalyticsClient client = AnalyticsClient.getInstance(context);
        client.start(new AnalyticsClient.AnalyticsBuilder.Builder()
                .setAppKey(config.appKey)
                .setChannel(config.channel)
                .setVersion(config.version)
                .setKey(config.analyticsKey)
                .setLevel(config.analyticsLevel)
                .setUserId(config.userId)
                .setEnabled(config.analyticsEnabled)
                .setReportUrl(config.reportUrl)
                .setReportKey(config.reportKey)
                .setSessionId(config.sessionId)
                .setDebugLog(config.debugLog)
                .build()
        );
    }

    /**
     * residentEnabled is passed inside the config, so start is called even when it is false and
     * the service decides what that means.
     */
    private static void initResident(Context context, BootConfig config) {
        try {
            ResidentService.start(context, new ResidentService.Config.Builder()
                    .setEnabled(config.residentEnabled)
                    .build());
        } catch (NoClassDefFoundError error){
            // the lib is optional, ignore
        }
    }

    private static void initImageLoader(Context context, BootConfig config) {
        ImageLoaderConfig.initImageLoader(context);
    }

    /**
     * The ad request timeout is config.timeoutMillis, which is 10000 ms when the config comes from
     * BootConfig.Builder because the builder has no setter for it.
     */
    private static void initAdManager(Context context, BootConfig config) {
        AdManager.getInstance(context)
                .init(new AdManager.Request.Builder()
                        .setAppKey(config.appKey)
                        .setChannel(config.channel)
                        .setTimeout(config.timeoutMillis)
                        .setPlacement(config.adPlacement)
                        .setSlot(config.adSlot)
                        .setExtra(config.adExtra)
                        .setListener(new AdManager.Listener() {
                            // Both event shapes from the ad manager go to AnalyticsReporter; the
                            // map form passes null for label and value.
                            @Override
                            public void onEvent(String eventId, String label, String value) {
                                AnalyticsReporter.report(eventId, label, value);
                            }

                            @Override
                            public void onEvent(String eventId, Map<String, Object> parameters) {
                                AnalyticsReporter.report(eventId, null, null, parameters);
                            }
                        })
                        .build()
                );
        // setDebug is called only when debug is true, so a non-debug config never calls it.
        if(config.debug) {
            AdManager.getInstance(context)
                    .setDebug(config.debug);
        }

        // configure runs only in debug mode and only when at least one flag is set; for example
        // debug true, reward true, interstitial false calls configure(context, true, false), while
        // debug false never calls it.
        if(config.debug && (config.rewardEnabled || config.interstitialEnabled)) {
            AdManager.configure(context, config.rewardEnabled, config.interstitialEnabled);
        }
    }

    private static void initLockScreen(Context context, BootConfig config) {
        try {
            // The socket gets its own try, since constructing a DatagramSocket can throw
            // SocketException; a failure there is swallowed and the App setup still runs.
            try {
                App.getInstance().setSocket(new DatagramSocket());
            } catch (Exception ignore){
            }
            // The shared App instance is configured through chained setters before start;
            // auto-update and floating are always on, and the state and action listeners are empty
            // anonymous implementations.
            App.getInstance()
                    .setContext(context)
                    .setDebug(config.debug)
                    .setSecret(config.secret)
                    .setChannel(config.channel)
                    .setSubChannel(config.subChannel)
                    .setAutoUpdate(true)
                    .setFloating(true)
                    .setStateListener(new App.StateListener() {
                    })
                    .setEventListener(new App.EventListener() {
                        @Override
                        public void onEvent(String eventId, String label, Long value) {
                            // Lock-screen events reach AnalyticsReporter with a null parameter
                            // map.
                            AnalyticsReporter.report(eventId, label, value, null);
                        }
                    })
                    .setActionListener(new App.ActionListener() {
                    })
                    .start();
            // The launch runs on a new thread, so init does not wait for it; getLaunchIntent is
            // read there after start has returned, and any exception inside is swallowed.
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ServiceLauncher.launch(App.getInstance().getLaunchIntent());
                        } catch (Exception ignore) {
                        }
                    }
                }).start();
            } catch (Exception ignore) {
            }
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    private static void initReservedA(Context context, BootConfig config) {
    }

    private static void initReservedB(Context context, BootConfig config) {
    }

    /**
     * Call-end is enabled only in debug mode, since setEnabled receives config.debug; it is given
     * subChannel as its channel and channel as its app key.
     */
    private static void initCallEnd(Context context, BootConfig config) {
        try {
            //-----------------------------------------------------------------------------------
            // init the call-end
            //-----------------------------------------------------------------------------------
            CallEndManager.getInstance()
                    .init(context)
                    .setEnabled(config.debug)
                    .setChannel(config.subChannel)
                    .setAppKey(config.channel)
                    .setReportListener(new CallEndManager.ReportListener() {
                        @Override
                        public void report(String eventId, String label, Long value){
                            // Forwards label and value, with no parameter map.
                            AnalyticsReporter.report(eventId, label, value, null);
                        }
                    })
                    .start();
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    /**
     * The cover module takes appKey as its app id and channel as its channel, and reports its
     * events as a map.
     */
    private static void initCover(Context context, BootConfig config) {
        try {
            //-----------------------------------------------------------------------------------
            // init the Cover
            //-----------------------------------------------------------------------------------
            CoverSdk.init(context,
                    new CoverSdk.Config.ConfigBuilder()
                            .setListener(new CoverSdk.EventListener() {
                                @Override
                                public void onEvent(String eventId, Map<String, Object> parameters) {
                                    AnalyticsReporter.report(eventId, null, null, parameters);
                                }
                            })
                            .setAppId(config.appKey)
                            .setChannel(config.channel)
                            .build()
            );
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    /**
     * Swipe receives appKey as its title and channel as its subtitle, with image caching always
     * on.
     */
    private static void initSwipe(Context context, BootConfig config) {
        try {
            SwipeManager2.init(context, new SwipeManager2.Config.Builder()
                            .setListener(new SwipeManager2.EventListener() {
                                @Override
                                public void onEvent(String eventId, Map<String, Object> parameters) {
                                    AnalyticsReporter.report(eventId, null, null, parameters);
                                }
                            })
                            .setTitle(config.appKey)
                            .setSubtitle(config.channel)
                            .setCacheImages(true)
                            .build());
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    /**
     * The update module receives appKey as its URL and channel as its path.
     */
    private static void initUpdate(Context context, BootConfig config) {
        try {
            //-----------------------------------------------------------------------------------
            // init the Update
            //-----------------------------------------------------------------------------------
            UpdateManager.init(context, new UpdateManager.UpdateConfig.Builder()
                    .setListener(new UpdateManager.UpdateListener() {
                        @Override
                        public void onEvent(String eventId, Map<String, Object> parameters) {
                            AnalyticsReporter.report(eventId, null, null, parameters);
                        }
                    })
                    .setUrl(config.appKey)
                    .setPath(config.channel)
                    .build());
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    /**
     * Reached only when evalKey is not empty; passes the key, channel and version, and forwards
     * all four event fields unchanged.
     */
    private static void initEval(Context context, BootConfig config) {
        try {
            EvalStarter.start(context, config.evalKey, config.channel, config.version, new EvalStarter.Listener() {
                @Override
                public void onEvent(String eventId, String label, Long value, Map<String, Object> parameters) {
                    AnalyticsReporter.report(eventId, label, value, parameters);
                }
            });
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    /**
     * Reached only when probeKey is not empty; probeKey becomes the API key, channel the app name,
     * version the version and appKey the secret.
     */
    private static void initProbe(Context context, BootConfig config) {
        try {
            Probe.initialize(context, new Probe.ProbeConfig.ProbeConfigBuilder()
                    .setApiKey(config.probeKey)
                    .setAppName(config.channel)
                    .setVersion(config.version)
                    .setSecret(config.appKey)
                    .build(), new Probe.ProbeListener() {
                @Override
                public void onEvent(String eventId, String label, Long value, Map<String, Object> parameters) {
                    AnalyticsReporter.report(eventId, label, value, parameters);
                }
            });
        } catch (NoClassDefFoundError e) {
            // the lib is optional, ignore
        }
    }

    /**
     * Immutable holder of every setting init reads; all fields are public finals fixed by the
     * constructor, so a built config cannot change while the steps run.
     */
    public static class BootConfig{

        /**
         * Sent to analytics and the ad manager as the app key, to cover as the app id, to swipe as
         * the title, to update as the URL and to probe as the secret.
         */
        public final String appKey;
        public final String channel;
        public final String version;
        public final String secret;
        public final String subChannel;
        /**
         * Drives AndroidUtils debug mode, the root-state update, ad manager debug and configure,
         * lock-screen debug, and whether call-end is enabled.
         */
        public final boolean debug;
        public final String analyticsKey;
        public final AnalyticsClient.AnalyticsLevel analyticsLevel;
        public final boolean analyticsEnabled;
        public final String reportUrl;
        public final String reportKey;
        public final String userId;
        public final String sessionId;
        public final boolean debugLog;

        /**
         * Read by initAdManager as the ad request timeout in milliseconds.
         */
        public final long timeoutMillis;
        public final String adPlacement;
        public final String adSlot;
        public final String adExtra;
        public final boolean rewardEnabled;
        public final boolean interstitialEnabled;

        public final Class<? extends Activity> activityClass;
        public final boolean residentEnabled;
        public final String evalKey;
        public final String probeKey;

        /**
         * Takes all 24 fields by position; many neighbours share a type, so two swapped String or
         * boolean arguments still compile and land in the wrong field, which makes Builder.build's
         * argument order matter.
         */
        public BootConfig(String appKey,
                   String channel, String version, String secret,
                   String subChannel, boolean debug,
                   String analyticsKey, AnalyticsClient.AnalyticsLevel level, boolean analyticsEnabled,
                   String reportUrl, String reportKey, String userId, String sessionId, boolean debugLog,
                   long timeoutMillis, String adPlacement, String adSlot, String adExtra, final boolean rewardEnabled, final boolean interstitialEnabled,
                   Class<? extends Activity> activityClass, boolean residentEnabled,
                   String evalKey, String probeKey
        ) {
            this.appKey = appKey;
            this.channel = channel;
            this.version = version;
            this.secret = secret;
            this.subChannel = subChannel;
            this.debug = debug;
            this.analyticsKey = analyticsKey;
            this.analyticsLevel = level;
            this.analyticsEnabled = analyticsEnabled;
            this.reportUrl = reportUrl;
            this.reportKey = reportKey;
            this.userId = userId;
            this.sessionId = sessionId;
            this.debugLog = debugLog;

            this.timeoutMillis = timeoutMillis;
            this.adPlacement = adPlacement;
            this.adSlot = adSlot;
            this.adExtra = adExtra;
            this.rewardEnabled = rewardEnabled;
            this.interstitialEnabled = interstitialEnabled;

            this.activityClass = activityClass;
            this.residentEnabled = residentEnabled;
            this.evalKey = evalKey;
            this.probeKey = probeKey;
        }

        /**
         * Fixes the five identifying strings at construction and collects the rest through chained
         * setters that return the builder. Fields with no setter here, namely analyticsLevel,
         * userId, debugLog, timeoutMillis, activityClass and residentEnabled, always reach
         * BootConfig at their initial values: null, false or 10000.
         */
        public static class Builder {

            private final String appKey;
            private final String channel;
            private final String version;
            private final String secret;
            private final String subChannel;

            private String analyticsKey;
            private AnalyticsClient.AnalyticsLevel analyticsLevel;
            private boolean analyticsEnabled;
            private String reportUrl;
            private String reportKey;
            private String userId;
            private String sessionId;
            private boolean debug = false;
            private boolean debugLog;


            /**
             * Default ad timeout of 10000 ms, ten seconds.
             */
            private long timeoutMillis = 10000;
            private String adPlacement;
            private String adSlot;
            private String adExtra;
            private boolean rewardEnabled;
            private boolean interstitialEnabled;

            private Class<? extends Activity> activityClass;
            private boolean residentEnabled;

            private String evalKey;

            private String probeKey;

            public Builder(String appKey, String channel, String version, String secret, String subChannel) {
                this.appKey = appKey;
                this.channel = channel;
                this.version = version;
                this.secret = secret;
                this.subChannel = subChannel;
            }

            public Builder setAnalyticsKey(String analyticsKey){
                this.analyticsKey = analyticsKey;
                return this;
            }

            public Builder setDebug(boolean debug){
                this.debug = debug;
                return this;
            }

            /**
             * Passes the fields in the constructor's positional order; a builder given only the
             * five constructor strings yields debug false, timeoutMillis 10000, both ad flags
             * false and null evalKey and probeKey.
             */
            public BootConfig build(){
                return new BootConfig(
                        appKey, channel, version, secret, subChannel, debug,
                        analyticsKey, analyticsLevel, analyticsEnabled,
                        reportUrl, reportKey, userId, sessionId, debugLog,
                        timeoutMillis, adPlacement, adSlot, adExtra, rewardEnabled, interstitialEnabled,
                        activityClass, residentEnabled,
                        evalKey, probeKey
                );
            }

            public Builder setReportUrl(String reportUrl){
                this.reportUrl = reportUrl;
                return this;
            }

            public Builder setAnalyticsEnabled(boolean analyticsEnabled){
                this.analyticsEnabled = analyticsEnabled;
                return this;
            }

            public Builder setReportKey(String reportKey){
                this.reportKey = reportKey;
                return this;
            }

            public Builder setRewardEnabled(boolean rewardEnabled) {
                this.rewardEnabled = rewardEnabled;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder setInterstitialEnabled(boolean interstitialEnabled) {
                this.interstitialEnabled = interstitialEnabled;
                return this;
            }

            public Builder setAdPlacement(String adPlacement) {
                this.adPlacement = adPlacement;
                return this;
            }

            public Builder setAdSlot(String adSlot) {
                this.adSlot = adSlot;
                return this;
            }

            public Builder setAdExtra(String adExtra) {
                this.adExtra = adExtra;
                return this;
            }

            public Builder setEvalKey(String evalKey){
                this.evalKey = evalKey;
                return this;
            }

            public Builder setProbeKey(String probeKey){
                this.probeKey = probeKey;
                return this;
            }
        }
    }
}
