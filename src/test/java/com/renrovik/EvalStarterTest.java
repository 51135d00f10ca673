/*
 * Starts EvalStarter against a LocalServer and checks that, within ten seconds, the listener gets
 * an event with id "eval-key", label "store" and value 1L. A blocking queue hands the event from
 * whichever thread reports it to the test thread.
 */
package com.renrovik;

import static org.junit.Assert.assertArrayEquals;

import com.sun.net.httpserver.HttpServer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class EvalStarterTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void startSendsItsRequestAndReportsTheReplyThroughTheListener() throws Exception {
        BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        // The URL is set in each test because a new server is started before each one.
        EvalStarter.setServerUrl(LocalServer.baseUrl(server) + "/eval");

        EvalStarter.start(RuntimeEnvironment.getApplication(), "eval-key", "store", "2.0",
                (eventId, label, value, parameters) -> events.add(new Object[] {eventId, label, value}));

        assertArrayEquals(new Object[] {"eval-key", "store", 1L}, events.poll(10, TimeUnit.SECONDS));
    }
}
