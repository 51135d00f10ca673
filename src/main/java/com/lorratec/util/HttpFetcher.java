/*
 * GET and POST share open, which sets 15-second connect and read timeouts, and read, which accepts
 * only HTTP 200, decodes the body as UTF-8 and disconnects in every case. Any other status raises
 * an IOException carrying the code, so callers handle it like a network failure.
 */
package com.lorratec.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP requests whose reply body is read as a string. */
public class HttpFetcher {

    /** GETs the URL with the given user agent. */
    public static String fetchString(String url, String userAgent) throws IOException {
        HttpURLConnection connection = open(url);
        // With a null user agent, the connection's default header is kept.
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        return read(connection);
    }

    /** POSTs the payload to the URL. */
    public static String postString(String payload, String url) throws IOException {
        HttpURLConnection connection = open(url);
        connection.setRequestMethod("POST");
        // Output must be enabled before getOutputStream, or the body cannot be written.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        OutputStream out = connection.getOutputStream();
        try {
            out.write(payload.getBytes("UTF-8"));
        } finally {
            IoUtils.closeQuietly(out);
        }
        return read(connection);
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try {
            // Reading the status sends the request; 2xx codes other than 200 also fail.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            try {
                return StringUtils.readStream(in, "UTF-8");
            } finally {
                IoUtils.closeQuietly(in);
            }
        } finally {
            // Runs after a non-200 throw as well, so no connection is left open.
            connection.disconnect();
        }
    }
}
