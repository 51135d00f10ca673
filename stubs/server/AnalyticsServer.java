// Stands in for the analytics server that the report URL names: it takes the uploaded event
// batches, decodes them with the analytics models and keeps them, so a run can list what arrived.
package server;

import com.lorratec.analytics.model.EventRecord2;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POST: one batch ({@link EventRecord2} as JSON); it is decoded, kept, and answered with 200 and
 * {@code {}}, or 400 when it does not decode. GET: the batches received so far, as a JSON array.
 */
public class AnalyticsServer implements HttpHandler {
    private static final List<JSONObject> RECEIVED = new ArrayList<>();

    /** The batches received so far, oldest first, each as the model writes it back. */
    public static synchronized List<JSONObject> received() {
        return new ArrayList<>(RECEIVED);
    }

    public static synchronized void clear() {
        RECEIVED.clear();
    }

    private static synchronized void keep(JSONObject batch) {
        RECEIVED.add(batch);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String reply = "{}";
        if ("GET".equals(exchange.getRequestMethod())) {
            reply = new JSONArray(received()).toString();
        } else {
            try {
                EventRecord2 batch = new EventRecord2();
                batch.a(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                JSONObject decoded = new JSONObject();
                batch.b(decoded);
                keep(decoded);
            } catch (Exception e) {
                code = 400;
                reply = "{}";
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
