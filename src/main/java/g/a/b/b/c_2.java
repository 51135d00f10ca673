/*
 * Buffers everything written in memory, then on b() sends it as the body of one POST to the URL
 * and holds the whole reply body in memory for a() reads. Calls run as writes, then b(), then
 * reads; reading before any b() throws, and each successful b() replaces the previous reply.
 */
package g.a.b.b;

import g.a.b.e_2;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * An HTTP transport: the bytes written are POSTed to the URL on the flush, and the reply's body
 * is what is read next.
 */
public class c_2 extends d_2 {
    private final String url;
    private final boolean json;
    private final Map<String, String> headers;
    private final ByteArrayOutputStream request = new ByteArrayOutputStream();
    private ByteArrayInputStream reply;

    /**
     * @param json whether the body is sent as JSON (else as binary)
     * @param headers extra request headers, or null
     */
    public c_2(String url, boolean json, Map<String, String> headers) {
        this.url = url;
        this.json = json;
        this.headers = headers;
    }

    @Override
    public void a(byte[] data) {
        request.write(data, 0, data.length);
    }

    @Override
    public void b() throws e_2 {
        byte[] body = request.toByteArray();
        // Clearing the buffer before sending means the next request starts empty even when this
        // one fails.
        request.reset();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 15000 ms, that is 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json" : "application/x-thrift");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Any status other than 200 throws before the body is read, so reply keeps its earlier
            // value.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new e_2("HTTP Response code: " + code);
            }
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[1024];
                // Stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(chunk)) > 0; ) {
                    whole.write(chunk, 0, n);
                }
            }
            reply = new ByteArrayInputStream(whole.toByteArray());
        } catch (java.io.IOException e) {
            throw new e_2(e);
        }
    }

    @Override
    public int a(byte[] buf, int off, int len) throws e_2 {
        if (reply == null) {
            throw new e_2("No reply: the request was not flushed");
        }
        // Returns -1 once the held reply is used up, which ends the copy loop in g.a.b.a_2.
        return reply.read(buf, off, len);
    }
}
