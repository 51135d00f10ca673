/*
 * Tests JSON and byte serialization of nested generated structs, plus an RPC client over HTTP,
 * without Robolectric. The first test builds a nested message by hand from each class's field
 * names, reads it into a Message2, writes it out and reads it again. It then checks equality,
 * nested values and a pass through f_2.a and back. The second test starts a local server that
 * copies the request's category into its reply and checks that Rpc.Client returns the matching
 * Session.
 */
package g.a.b;

import static org.junit.Assert.assertEquals;

import com.alletec.model.CatalogRecord;
import com.alletec.model.Rpc;
import com.alletec.model.Session;
import com.lorratec.ad.model.Ad2;
import com.lorratec.ad.model.ContentPage;
import com.lorratec.ad.model.Creative;
import com.lorratec.ad.model.Message2;
import com.lorratec.ad.model.Slot;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class SerialRuntimeTest {

    /** A support-runtime message holding a thrift-runtime page whose list holds g.a.b slots. */
    @Test
    public void nestedStructsOfEveryNameRoundTripThroughJsonAndBytes() throws Exception {
        JSONObject creative = new JSONObject().put(Creative.urlField.a(), "http://ads.local/1.png")
                .put(Creative.widthField.a(), 320);
        JSONObject ad = new JSONObject().put(Ad2.adIdField.a(), "ad-1").put(Ad2.creativeField.a(), creative);
        JSONObject slot = new JSONObject().put(Slot.slotNameField.a(), "slot-1").put(Slot.adField.a(), ad);
        JSONObject page = new JSONObject().put(ContentPage.TITLE_DESC.getName(), "page")
                .put(ContentPage.ITEMS_DESC.getName(), new JSONArray().put(slot).put(new JSONObject()));
        JSONObject message = new JSONObject().put(Message2.titleDesc.getName(), "hello")
                .put(Message2.attachmentDesc.getName(), page);

        // Reading, writing and reading again checks that toJson emits everything fromJson
        // consumed; a field lost on write would make again differ from read.
        Message2 read = new Message2();
        read.fromJson(message);
        JSONObject written = new JSONObject();
        read.toJson(written);
        Message2 again = new Message2();
        again.fromJson(written);

        assertEquals(read, again);
        Slot first = (Slot) read.getAttachment().getItems().get(0);
        assertEquals("http://ads.local/1.png", first.getAd().getCreative().getUrl());
        assertEquals(320, first.getAd().getCreative().getWidth());
        assertEquals(2, again.getAttachment().itemCount());

        assertEquals(first, f_2.a(f_2.a(first), Slot.class));
        assertEquals(read, f_2.a(f_2.a(read), Message2.class));
    }

    @Test
    public void httpTransportPostsTheRequestAndReadsTheReply() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rpc", exchange -> {
            byte[] reply;
            try {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // The reply's one field holds the request's category string, or an empty string
                // when the request has none, so the client sees "tools" only if the record's
                // category was sent.
                reply = new JSONObject().put(Session.b.a(), request.optString(CatalogRecord.categoryDesc.a()))
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                // An HttpHandler may throw only IOException, so the JSON error is wrapped in one.
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            CatalogRecord record = new CatalogRecord();
            record.setCategory("tools");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/rpc";

            Session reply = new Rpc.Client(new g.a.b.b.c_2(url, true, null)).exchange(record);

            Session expected = new Session();
            expected.a(new JSONObject().put(Session.b.a(), "tools"));
            assertEquals(expected, reply);
        } finally {
            server.stop(0);
        }
    }
}
