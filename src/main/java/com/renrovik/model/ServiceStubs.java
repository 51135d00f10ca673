/*
 * Declares five request calls and a client that runs each one the same way over one transport
 * object. The argument is written into a JSONObject and turned into UTF-8 bytes, which are handed
 * to transport.a before transport.b is called. The bytes that g.a.b.a_2.a then puts into a buffer
 * are decoded and parsed into a new result object. Any Exception surfaces as g.a.b.e_2, even
 * though the interface methods declare none.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class ServiceStubs {
  public static interface ServiceApi {
    public Counter sendAction(Record record);

    public Envelope sendReport(ReportRecord reportRecord);

    public Revision sendList(Profile profile);

    public SyncBatch sendDelete(Profile2 profile2);

    public CountRecord sendUpdate(ReportBatch reportBatch);
  }

  public static class ServiceClient implements ServiceApi {
    /**
     * Only the constructor in this class sets it, and all five calls use it.
     */
    protected g.a.b.b.d_2 transport;

    public ServiceClient(g.a.b.b.d_2 transport) {
      this.transport = transport;
    }

    @Override
    public Counter sendAction(Record record) {
      try {
        JSONObject obj;
        try {
          obj = new JSONObject();
          if (record != null) {
            record.b(obj);
          }
          String msg = obj.toString();

          transport.a(msg.getBytes("utf-8"));
          transport.b();

          g.a.b.c_2 buffer = new g.a.b.c_2(4096);
          g.a.b.a_2.a(transport, buffer);
          // Only the first buffer.b() bytes of the array are decoded; any bytes past that count
          // are ignored.
          String buf = new String(buffer.a(), 0, buffer.b(), "utf-8");

          // A reply that is not a JSON object text makes this constructor throw JSONException,
          // which is wrapped like every other failure.
          obj = new JSONObject(buf);
          Counter result = new Counter();
          result.a(obj);
          return result;
        } catch (Exception ex) {
          throw new g.a.b.e_2(ex);
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public Envelope sendReport(ReportRecord reportRecord) {
      try {
        JSONObject obj;
        try {
          obj = new JSONObject();
          if (reportRecord != null) {
            reportRecord.b(obj);
          }
          String msg = obj.toString();

          transport.a(msg.getBytes("utf-8"));
          transport.b();

          g.a.b.c_2 buffer = new g.a.b.c_2(4096);
          g.a.b.a_2.a(transport, buffer);
          String buf = new String(buffer.a(), 0, buffer.b(), "utf-8");

          obj = new JSONObject(buf);
          Envelope result = new Envelope();
          result.a(obj);
          return result;
        } catch (Exception ex) {
          throw new g.a.b.e_2(ex);
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public Revision sendList(Profile profile) {
      try {
        JSONObject obj;
        try {
          obj = new JSONObject();
          if (profile != null) {
            profile.b(obj);
          }
          String msg = obj.toString();

          transport.a(msg.getBytes("utf-8"));
          transport.b();

          g.a.b.c_2 buffer = new g.a.b.c_2(4096);
          g.a.b.a_2.a(transport, buffer);
          String buf = new String(buffer.a(), 0, buffer.b(), "utf-8");

          obj = new JSONObject(buf);
          Revision result = new Revision();
          result.a(obj);
          return result;
        } catch (Exception ex) {
          throw new g.a.b.e_2(ex);
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public SyncBatch sendDelete(Profile2 profile2) {
      try {
        JSONObject obj;
        try {
          obj = new JSONObject();
          if (profile2 != null) {
            profile2.b(obj);
          }
          String msg = obj.toString();

          transport.a(msg.getBytes("utf-8"));
          transport.b();

          g.a.b.c_2 buffer = new g.a.b.c_2(4096);
          g.a.b.a_2.a(transport, buffer);
          String buf = new String(buffer.a(), 0, buffer.b(), "utf-8");

          obj = new JSONObject(buf);
          SyncBatch result = new SyncBatch();
          result.a(obj);
          return result;
        } catch (Exception ex) {
          throw new g.a.b.e_2(ex);
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public CountRecord sendUpdate(ReportBatch reportBatch) {
      try {
        JSONObject obj;
        try {
          obj = new JSONObject();
          if (reportBatch != null) {
            reportBatch.b(obj);
          }
          String msg = obj.toString();

          transport.a(msg.getBytes("utf-8"));
          transport.b();

          g.a.b.c_2 buffer = new g.a.b.c_2(4096);
          g.a.b.a_2.a(transport, buffer);
          String buf = new String(buffer.a(), 0, buffer.b(), "utf-8");

          obj = new JSONObject(buf);
          CountRecord result = new CountRecord();
          result.a(obj);
          return result;
        } catch (Exception ex) {
          throw new g.a.b.e_2(ex);
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

  }
}
