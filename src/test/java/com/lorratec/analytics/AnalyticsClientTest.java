/*
 * Tests the analytics client end to end against a local analytics server, which keeps each
 * uploaded JSON batch. Events are reported through AnalyticsReporter's static methods to the
 * AnalyticsClient singleton, which start() configures through its builder. flush() then uploads
 * what is queued, and the tests read fields back using the descriptor constants of EventRecord2,
 * EventEntry and StringMap. The cases cover a disabled client, an upload that fails and keeps its
 * events, upload on a full batch, the BASIC level and the permission helper.
 */
package com.lorratec.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import com.lorratec.analytics.model.EventEntry;
import com.lorratec.analytics.model.EventRecord2;
import com.lorratec.analytics.model.StringMap;
import com.sun.net.httpserver.HttpServer;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import server.AnalyticsServer;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsClientTest {
    private HttpServer server;
    private String url;
    private AnalyticsClient client;

    /**
     * Each test gets its own server on a free port and an empty AnalyticsServer record, so
     * received() holds only this test's batches.
     */
    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        url = LocalServer.baseUrl(server) + "/analytics";
        AnalyticsServer.clear();
        // a new process: no client is left from another test's app
        ReflectionHelpers.setStaticField(AnalyticsClient.class, "instance", null);
        client = AnalyticsClient.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Started as Bootstrap.initAnalytics starts it. */
    private void start(boolean enabled, String reportUrl, AnalyticsClient.AnalyticsLevel level) {
        // start is called again in some tests to restart the same client with other settings. The
        // level, the enabled flag and the report URL are the only values that change between
        // calls.
        client.start(new AnalyticsClient.AnalyticsBuilder.Builder()
                .setAppKey("app").setChannel("channel").setVersion("1.0").setKey("key")
                .setLevel(level).setUserId("user-1").setEnabled(enabled).setReportUrl(reportUrl)
                .setReportKey("report-key").setSessionId("session-1").setDebugLog(true)
                .build());
    }

    /**
     * optJSONArray returns null when the batch has no events array.
     */
    private static JSONArray events(JSONObject batch) {
        return batch.optJSONArray(EventRecord2.EVENTS_FIELD_DESC.a());
    }

    /**
     * Parameters are nested twice: in the event's parameters object, then under its entries field.
     * The result is null when the event has no parameters object.
     */
    private static JSONObject parameters(JSONObject event) {
        JSONObject map = event.optJSONObject(EventEntry.PARAMETERS_DESC.a());
        return map == null ? null : map.optJSONObject(StringMap.entriesField.a());
    }

    @Test
    public void reportedEventArrivesWithIdLabelValueAndParameters() throws Exception {
        start(true, url, null);
        // The value 7L arrives as the string "7" and the int parameter 3 as "3", so the assertions
        // compare strings.
        AnalyticsReporter.report("event-1", "label-1", 7L, Collections.<String, Object>singletonMap("slot", 3));
        client.flush();

        List<JSONObject> batches = AnalyticsServer.received();
        assertEquals(1, batches.size());
        JSONObject event = events(batches.get(0)).getJSONObject(0);
        assertEquals("event-1", event.getString(EventEntry.NAME_DESC.a()));
        assertEquals("label-1", event.getString(EventEntry.LABEL_DESC.a()));
        assertEquals("7", event.getString(EventEntry.VALUE_DESC.a()));
        assertEquals("3", parameters(event).getString("slot"));
        assertEquals("session-1", event.getString(EventEntry.SESSION_ID_DESC.a()));
        assertEquals("user-1", event.getString(EventEntry.USER_ID_DESC.a()));
    }

    @Test
    public void nothingIsSentWhileDisabled() {
        // An event reported while the client is disabled is dropped, not queued: restarting
        // enabled and flushing still sends nothing.
        start(false, url, null);
        AnalyticsReporter.report("event-1", "label-1", "value-1");
        client.flush();
        start(true, url, null);
        client.flush();

        assertTrue(AnalyticsServer.received().isEmpty());
    }

    @Test
    public void failedUploadKeepsItsEventsForTheNextBatch() throws Exception {
        // The /missing path makes the first upload fail. event-1 is kept, and after the restart it
        // goes out in the same single batch as event-2, in the order they were reported.
        start(true, LocalServer.baseUrl(server) + "/missing", null);
        AnalyticsReporter.sendEvent("event-1", "", 1L);
        client.flush();
        start(true, url, null);
        AnalyticsReporter.report("event-2", null, null, null);
        client.flush();

        List<JSONObject> batches = AnalyticsServer.received();
        assertEquals(1, batches.size());
        JSONArray events = events(batches.get(0));
        assertEquals(2, events.length());
        assertEquals("event-1", events.getJSONObject(0).getString(EventEntry.NAME_DESC.a()));
        assertEquals("event-2", events.getJSONObject(1).getString(EventEntry.NAME_DESC.a()));
    }

    @Test
    public void aFullBatchIsUploadedWithoutWaitingForTheInterval() throws Exception {
        start(true, url, null);
        // Exactly BATCH_SIZE events are reported with no flush. The upload runs off the test
        // thread, so the loop polls up to 100 times 50 ms, about five seconds.
        for (int i = 0; i < AnalyticsClient.BATCH_SIZE; i++) {
            AnalyticsReporter.report("event-" + i, null, (long) i, null);
        }
        for (int wait = 0; wait < 100 && AnalyticsServer.received().isEmpty(); wait++) {
            Thread.sleep(50);
        }

        List<JSONObject> batches = AnalyticsServer.received();
        assertEquals(1, batches.size());
        assertEquals(AnalyticsClient.BATCH_SIZE, events(batches.get(0)).length());
    }

    @Test
    public void basicLevelLeavesOutTheUserAndTheParameters() throws Exception {
        // At BASIC level the value is still sent, but the user id and parameters fields are left
        // out of the event.
        start(true, url, AnalyticsClient.AnalyticsLevel.BASIC);
        AnalyticsReporter.report("event-1", "label-1", 7L, Collections.<String, Object>singletonMap("slot", 3));
        client.flush();

        JSONObject event = events(AnalyticsServer.received().get(0)).getJSONObject(0);
        assertEquals("7", event.getString(EventEntry.VALUE_DESC.a()));
        assertFalse(event.has(EventEntry.USER_ID_DESC.a()));
        assertFalse(event.has(EventEntry.PARAMETERS_DESC.a()));
    }

    @Test
    public void permissionCheckAnswersWhetherItIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts with the permission not granted. grantPermissions then makes the same
        // check return true.
        assertFalse(com.lorratec.analytics.Permissions.isGranted(app, Manifest.permission.READ_PHONE_STATE));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(com.lorratec.analytics.Permissions.isGranted(app, Manifest.permission.READ_PHONE_STATE));
    }
}
