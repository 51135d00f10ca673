/*
 * Tests Probe under Robolectric by pointing the shared HTTP client at a local server and
 * initialising Probe with a config whose key and secret carry surrounding whitespace. The started
 * ProbeService is then run by hand, and the test checks what reaches the listener. The listener
 * copies screen, action and cat of each callback into a blocking queue that the assertions read.
 * initialize must run before the service is built, because the service's intent is taken from the
 * services the application started.
 */
package com.alletec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.alletec.client.HttpClientImpl;
import com.sun.net.httpserver.HttpServer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    /**
     * Filled by the listener and drained by the test thread; the timed poll waits for a callback
     * that may arrive from another thread.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    /**
     * Only the first three arguments are kept, so assertions compare three-element arrays.
     */
    private final Probe.ProbeListener listener = (screen, action, cat, others) -> events.add(new Object[] {screen, action, cat});
    private Application app;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; baseUrl reads back the one chosen.
        server = LocalServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void initialize(String path) {
        // Must come before Probe.initialize, so that requests made through this client go to the
        // given path on this test's server.
        HttpClientImpl.getInstance(app).setServerUrl(LocalServer.baseUrl(server) + path);
        Probe.initialize(app, new Probe.ProbeConfig.ProbeConfigBuilder()
                .setApiKey(" probe-key\n").setAppName("store").setVersion("2.0").setSecret("\tsecret ")
                .build(), listener);
    }

    /** The service Android would start: the server's shelf for the trimmed key comes back as an event. */
    @Test
    public void initializeSendsTheSanitisedProfileAndTheListenerGetsTheReply() throws Exception {
        initialize("/probe");
        // Takes the intent out of the started-services queue, so a second call would not return it
        // again.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ProbeService.class, started).create().startCommand(0, 1);

        // poll returns null after ten seconds with no event, so the test fails instead of hanging;
        // the array order is screen, action, cat.
        assertArrayEquals(new Object[] {"probe-key", "store", 1L}, events.poll(10, TimeUnit.SECONDS));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNullConfigThrows() {
        Probe.initialize(app, null, listener);
    }

    /** A server that answers with an error reports nothing and does not take the app down. */
    @Test
    public void anUnreachedServerDeliversNothing() {
        initialize("/missing");
        // Calls onHandleIntent directly on the test thread, so the emptiness check runs only after
        // the service's work for this intent has returned.
        Robolectric.buildService(ProbeService.class).create().get().onHandleIntent(shadowOf(app).getNextStartedService());

        assertTrue(events.isEmpty());
    }
}
