package server;

import com.alletec.model.Album;
import com.alletec.model.ProfileRecord;
import com.alletec.model.RecordBatch;
import com.alletec.model.Shelf;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import g.a.b.a.d_2;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Probe server. It takes the app's profile from the request headers (one a
 * field, as HttpClientImpl sends them) and the Album from the JSON body, and answers with the
 * Shelf of that api key: named after the key, holding one batch named after the app, whose id
 * counts the starts this server has seen for the key.
 */
public final class ProbeServer implements HttpHandler {
    private static final d_2[] PROFILE_FIELDS = {
        ProfileRecord.apiKeyDesc, ProfileRecord.appNameDesc, ProfileRecord.versionDesc, ProfileRecord.secretDesc
    };

    private final Map<String, Long> starts = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            JSONObject fields = new JSONObject();
            for (d_2 field : PROFILE_FIELDS) {
                String value = exchange.getRequestHeaders().getFirst(field.a());
                if (value != null) {
                    fields.put(field.a(), value);
                }
            }
            ProfileRecord profile = new ProfileRecord();
            profile.a(fields);
            new Album().a(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));

            long start;
            synchronized (starts) {
                start = starts.merge(String.valueOf(profile.getApiKey()), 1L, Long::sum);
            }
            JSONObject batch = new JSONObject()
                    .put(RecordBatch.idField.a(), start)
                    .put(RecordBatch.nameField.a(), profile.getAppName());
            JSONObject shelf = new JSONObject()
                    .put(Shelf.nameKey.a(), profile.getApiKey())
                    .put(Shelf.itemsKey.a(), new JSONArray().put(batch));
            reply(exchange, 200, shelf.toString());
        } catch (Exception e) {
            reply(exchange, 400, String.valueOf(e));
        }
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
