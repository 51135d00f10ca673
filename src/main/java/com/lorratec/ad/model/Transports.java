/*
 * Sends one JSON request over a transport and decodes the JSON reply into a Message2. send passes
 * the request bytes to transport.a, calls transport.b(), then reads the reply through a_2.a into a
 * buffer.
 */
package com.lorratec.ad.model;

import g.a.b.a_2;
import g.a.b.c_2;
import g.a.b.e_2;
import g.a.b.b.d_2;

import org.json.JSONObject;

/**
 * JSON request and response client of the interstitial feed over a single transport.
 */
public class Transports {
  public static class JsonTransport {
    protected d_2 transport;

    public JsonTransport(d_2 transport) {
      this.transport = transport;
    }

    public Message2 send(Envelope envelope) throws e_2 {
      try {
        JSONObject objRequest = new JSONObject();
        if (envelope != null) {
          envelope.b(objRequest);
        }
        // A null envelope sends the empty object {}, encoded as UTF-8.
        transport.a(objRequest.toString().getBytes("utf-8"));
        transport.b();

        c_2 buf = new c_2(4096);
        a_2.a(transport, buf);
        JSONObject objResponse = new JSONObject(new String(buf.a(), 0, buf.b(), "utf-8"));
        Message2 result = new Message2();
        result.a(objResponse);
        return result;
      } catch (e_2 e) {
        throw e;
      } catch (Exception e) {
        throw new e_2(e);
      }
    }
  }
}
