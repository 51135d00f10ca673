/*
 * Exercises CachedRemoteValue against a local HTTP server whose reply is a JSON packet of status,
 * token and data, DES-encrypted with the default key and Base64-encoded. The server thread logs
 * each request body and the listener logs each event name, both in copy-on-write lists, since they
 * are written off the test thread. settle() waits for the shared worker and the main looper, so
 * the test can then check the value, the requests and the events.
 */
package com.lorratec.util.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import com.lorratec.common.core.Constants;
import com.lorratec.util.AndroidUtils;
import com.lorratec.util.CipherKeys;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CachedRemoteValueTest {
    /** The value type, read with Gson. */
    static class Greeting {
        String text = "default";
    }

    private final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private HttpServer server;
    /**
     * This is the status the server puts in each reply; a test sets it before loading to choose
     * between an accepted and a refused answer.
     */
    private String status = Constants.STATUS_OK;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config", exchange -> {
            try {
                requests.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JSONObject packet = new JSONObject().put(Constants.KEY_STATUS, status).put(Constants.KEY_TOKEN, "t1")
                        .put(Constants.KEY_DATA, new JSONObject().put("text", "from server"));
                // The tests pass only if CachedRemoteValue decodes this exact form: DES with the
                // default key, then Base64 without line breaks.
                Cipher des = Cipher.getInstance(Constants.DES_ALGORITHM);
                des.init(Cipher.ENCRYPT_MODE, CipherKeys.makeKey(Constants.DEFAULT_DECRYPT_KEY));
                byte[] body = Base64.encode(des.doFinal(packet.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                // Any failure while building the reply becomes a 500 with no body, so the exchange
                // is still answered.
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.start();
        AndroidUtils.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private CachedRemoteValue<Greeting> newValue() {
        Application app = RuntimeEnvironment.getApplication();
        // A start delay of 0 queues the first refresh at once. Every call builds a new instance
        // with the same keys, which is how the second read in the first test reaches the cache the
        // first instance filled.
        return new CachedRemoteValue.Builder<>(app, Greeting.class, "app-key", "publisher", "module", 3, "store")
                .setStartDelay(0).setListener((event, data) -> events.add(event)).build();
    }

    /** Waits until the shared worker has run what was posted before, then runs the main looper's posts. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        CachedRemoteValue.getWorkHandler().post(done::countDown);
        // A handler runs its posts in order, so once this latch opens every task queued earlier on
        // the worker has ended. The ten-second limit keeps a stuck worker from hanging the test.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchesTheValueThenServesItFromTheCacheWithinTheThrottle() throws Exception {
        CachedRemoteValue<Greeting> value = newValue();
        // The first read returns the Greeting default while the refresh is still pending on the
        // worker.
        assertEquals("default", value.getOrLoad().text);
        settle();

        assertEquals("from server", value.getCurrent().text);
        assertEquals(1, requests.size());
        assertEquals("app-key", requests.get(0).getString("appKey"));
        assertEquals("module", requests.get(0).getString("module"));
        assertTrue(events.contains("module" + Constants.EVENT_UPDATE_SUFFIX));

        CachedRemoteValue<Greeting> again = newValue();
        // The new instance answers from the cache, and the request count stays at 1, since this
        // load falls inside the throttle.
        assertEquals("from server", again.getOrLoad().text);
        settle();
        assertEquals(1, requests.size());
    }

    @Test
    public void aRefusedRefreshKeepsTheDefaultAndReportsTheFailure() throws Exception {
        status = Constants.STATUS_BLOCKED;
        CachedRemoteValue<Greeting> value = newValue();
        value.getOrLoad();
        settle();

        assertEquals("default", value.getCurrent().text);
        assertTrue(events.contains("module" + Constants.EVENT_FAILURE_SUFFIX));
    }
}
