package server;

import com.renrovik.model.Counter;
import com.renrovik.model.Record;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for the Eval server. It reads the start Record from the JSON body and answers with a
 * Counter named after the key, labelled with the channel, whose count is the number of starts
 * this server has seen for the key.
 */
public final class EvalServer implements HttpHandler {
    private final Map<String, Long> starts = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Record record = new Record();
            record.a(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));

            long count;
            synchronized (starts) {
                count = starts.merge(String.valueOf(record.getKey()), 1L, Long::sum);
            }
            JSONObject counter = new JSONObject()
                    .put(Counter.nameKey.a(), record.getKey())
                    .put(Counter.labelKey.a(), record.getChannel())
                    .put(Counter.countKey.a(), count);
            reply(exchange, 200, counter.toString());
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
