// Stands in for the app's update-check server (GET /apps/update?chl=..&pack=..): it answers the
// latest version code of the asked package from data/update.properties, as the app's
// {"current":200,"maximum":N}, or current 404 for a package it does not know.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class UpdateServer implements HttpHandler {
    static final String DATA = "stubs/server/data/update.properties";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String pack = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("pack=")) {
                pack = pair.substring(5);
            }
        }
        Properties latest = new Properties();
        try (InputStream in = new FileInputStream(DATA)) {
            latest.load(in);
        }
        String version = pack == null ? null : latest.getProperty(pack);
        String reply = version == null ? "{\"current\":404,\"maximum\":0}"
                : "{\"current\":200,\"maximum\":" + Integer.parseInt(version.trim()) + "}";
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
