package server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in, on this machine, for the servers the program talks to (analytics upload, ad zone
 * configuration and creatives, the interstitial feed, Probe and Eval). Each part's replacement is an
 * HTTP handler under its own path; they answer from the request and their data files.
 */
public final class LocalServer {
    private LocalServer() {
    }

    /** Starts every replacement on the loopback address; port 0 picks a free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/analytics", new AnalyticsServer());
        server.createContext("/ad/", new AdServer());
        server.createContext("/probe", new ProbeServer());
        server.createContext("/eval", new EvalServer());
        server.createContext("/apps/update", new UpdateServer());
        server.createContext("/apps/feedback", new FeedbackServer());
        server.start();
        return server;
    }

    /** The base URL of a started server, e.g. {@code http://127.0.0.1:8080}. */
    public static String baseUrl(HttpServer server) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }
}
