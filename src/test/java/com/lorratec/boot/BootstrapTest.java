/*
 * Starts the app with MyApp as its Application class, so its startup runs Bootstrap before each
 * test and talks to local servers on port 8765. The first test checks what that startup leaves
 * behind: the server setting, the app context, ImageLoader, the ad server URL and zones request,
 * the lock, call-end and swipe configuration, the started services, and a lock event reaching
 * analytics with the eval key. The other tests call Bootstrap.init directly: once to check that a
 * null context or config throws before anything starts, and once to check that an empty eval key
 * sends no eval request.
 */
package com.lorratec.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alletec.ProbeService;
import com.renrovik.EvalStarter;
import com.fast.charge.pro.MyApp;
import com.lorratec.ads.AdManager;
import com.lorratec.analytics.AnalyticsClient;
import com.lorratec.callend.core.CallEndManager;
import com.lorratec.common.AppContext;
import com.lorratec.lock.core.App;
import com.lorratec.lock.manager.LockModeResolver;
import com.lorratec.lock.service.LockService;
import com.lorratec.swipe.SwipeManager2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.simple.battery.saver.R;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import server.AdServer;
import server.AnalyticsServer;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class BootstrapTest {
    /** The port of the setting sdk_server: the replacements run there before the process starts. */
    private static HttpServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        // The server is static and started once per class, so it serves every test's app startup.
        // stopServers shuts it down after the last test.
        server = LocalServer.start(8765);
    }

    @AfterClass
    public static void stopServers() {
        server.stop(0);
    }

    /** Each test is a new process: the SDK's once-a-process state goes with the old one. */
    @After
    public void endProcess() {
        ReflectionHelpers.setStaticField(SwipeManager2.class, "config", null);
    }

    /**
     * Runs up to 500 rounds, about five seconds. Each round advances the looper clock by 10 ms
     * with idleFor, so delayed posts run as well, and sleeps 10 ms of real time for the server
     * threads.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> startedServices(Application app) {
        List<String> names = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so this drains the queue, and a
        // later call sees only services started after it.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    @Test
    public void startingTheAppStartsEveryPartAndTheirEventsReachAnalytics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LocalServer.baseUrl(server) + "/", app.getString(R.string.sdk_server));
        assertEquals(app, AppContext.getContext());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(LocalServer.baseUrl(server) + "/ad/", AdManager.getInstance(app).getServerUrl());
        await(() -> AdServer.requests().contains("zones"));
        assertNotNull(LockModeResolver.config);
        assertNotNull(CallEndManager.getInstance().getReportListener());
        assertNotNull(ReflectionHelpers.getStaticField(SwipeManager2.class, "config"));
        List<String> services = new ArrayList<>();
        // Names are accumulated across polls because each drain removes the intents. Checking only
        // the latest drain could miss a service started in an earlier round.
        await(() -> {
            services.addAll(startedServices(app));
            return services.contains(LockService.class.getName()) && services.contains(ProbeService.class.getName());
        });

        // The event goes through the lock part's tracker. The await flushes the analytics client
        // through reflection each round, then looks for both the event name and the eval key in
        // everything received so far.
        App.getInstance().getTracker().logEvent("lock_event", "label", 1L);
        await(() -> {
            ReflectionHelpers.callInstanceMethod(AnalyticsClient.getInstance(app), "flush");
            String received = AnalyticsServer.received().toString();
            return received.contains("lock_event") && received.contains(app.getString(R.string.eval_key));
        });
    }

    @Test
    public void aMissingContextOrConfigThrowsBeforeAnythingStarts() {
        Application app = RuntimeEnvironment.getApplication();
        Bootstrap.BootConfig config = new Bootstrap.BootConfig.Builder("k", "c", "1", "s", "sc").build();
        // The context is cleared first, so assertNull shows that neither bad call set it:
        // validation happens before any start-up step.
        ReflectionHelpers.setStaticField(AppContext.class, "appContext", null);

        assertThrows(IllegalArgumentException.class, () -> Bootstrap.init(null, config));
        assertThrows(IllegalArgumentException.class, () -> Bootstrap.init(app, null));
        assertNull(AppContext.getContext());
    }

    @Test
    public void anEmptyProbeOrEvalKeySkipsThatStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the services started by the app's own startup, so the final check sees only what
        // this init starts.
        startedServices(app);
        AtomicInteger evalRequests = new AtomicInteger();
        // This server counts every request and answers 500. Any eval request at all would show as
        // a count above zero.
        HttpServer eval = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        eval.createContext("/", exchange -> {
            evalRequests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
        });
        eval.start();
        EvalStarter.setServerUrl("http://127.0.0.1:" + eval.getAddress().getPort() + "/eval");
        // The swipe config left by the app's startup is cleared, so this init runs the swipe step
        // as in a new process.
        ReflectionHelpers.setStaticField(SwipeManager2.class, "config", null);
        try {
            // The eval key is empty and no probe key is set. The 500 ms sleep gives a wrongly
            // started request time to reach the server before it is stopped.
            Bootstrap.init(app, new Bootstrap.BootConfig.Builder("k", "c", "1", "s", "sc")
                    .setAdPlacement("p").setAdSlot("s").setEvalKey("").build());
            Thread.sleep(500);
        } finally {
            eval.stop(0);
        }

        assertEquals(0, evalRequests.get());
        assertFalse(startedServices(app).contains(ProbeService.class.getName()));
    }
}
