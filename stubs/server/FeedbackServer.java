// Stands in for the app's feedback server (POST /apps/feedback, a JSON body with "pack" and
// "content"): it keeps each message and answers {"code":200}, or 400 when the body has no content.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackServer implements HttpHandler {
    private static final List<String> RECEIVED = new ArrayList<>();

    /** The feedback texts received so far, oldest first. */
    public static synchronized List<String> received() {
        return new ArrayList<>(RECEIVED);
    }

    private static synchronized void keep(String content) {
        RECEIVED.add(content);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        int code = 400;
        try {
            String content = new JSONObject(buffer.toString("UTF-8")).optString("content", "");
            if (!content.isEmpty()) {
                keep(content);
                code = 200;
            }
        } catch (JSONException e) {
            // not JSON: answered 400
        }
        byte[] body = ("{\"code\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
