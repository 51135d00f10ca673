package com.alletec.model;

import g.a.b.a_2;
import g.a.b.c_2;
import g.a.b.e_2;
import g.a.b.b.d_2;

import org.json.JSONObject;

/**
 * JSON request and response client over a single transport. Calls on one Client must not
 * interleave.
 */
public class Rpc {
  public interface Service2 {
    public Session exchange(CatalogRecord record);
    public Shelf exchange(Album payload);
  }

  public static class Client implements Service2 {
    protected d_2 transport;
    
    public Client(d_2 _outtransport) {
      this.transport = _outtransport;
    }
    
    /**
     * A null record sends an empty JSON object rather than failing.
     */
    @Override
    public Session exchange(CatalogRecord record) {
      try {
        JSONObject objRequest = new JSONObject();
        if (record != null) {
          record.b(objRequest);
        }
        String stringRequest = objRequest.toString();
        byte[] dataRequest = stringRequest.getBytes("utf-8");
        transport.a(dataRequest);
        // b() is called before reading. Without it the request may never leave and the read below
        // would wait.
        transport.b();
        
        // 4096 is only the starting capacity. The whole reply is read into it before parsing.
        c_2 buf = new c_2(4096);	
        a_2.a(transport, buf);
        // Only buf.b() bytes are decoded, because the backing array can be longer than the data.
        String stringResponse = new String(buf.a(), 0, buf.b(), "utf-8");
        JSONObject objResponse = new JSONObject(stringResponse);
        Session result = new Session();
        result.a(objResponse);
        return result;	
        
      } catch (Exception e) {
        // Any failure, including a malformed JSON reply, surfaces as e_2 wrapped around the cause.
        // It is thrown unchecked because the interface declares no exceptions.
        throw sneakyThrow(new e_2(e));
      }
    }
    
    @Override
    public Shelf exchange(Album payload) {
      try {
        JSONObject objRequest = new JSONObject();
        if (payload != null) {
          payload.b(objRequest);
        }
        String stringRequest = objRequest.toString();
        byte[] dataRequest = stringRequest.getBytes("utf-8");
        transport.a(dataRequest);
        transport.b();
        
        c_2 buf = new c_2(4096);	
        a_2.a(transport, buf);
        String stringResponse = new String(buf.a(), 0, buf.b(), "utf-8");
        JSONObject objResponse = new JSONObject(stringResponse);
        Shelf result = new Shelf();
        result.a(objResponse);
        return result;	
        
      } catch (Exception e) {
        throw sneakyThrow(new e_2(e));
      }
    }

    // Rethrows a checked exception without declaring it on the method
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
