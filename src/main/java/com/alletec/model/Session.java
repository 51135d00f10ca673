package com.alletec.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import org.json.JSONObject;

/**
 * Model with an int id and two optional strings, convertible to and from the binary protocol and
 * JSON.
 */
public class Session implements b_2 {
  private static final l d = new l("");

  /**
   * Field descriptors: type code, then field id. Ids 1, 2 and 10 must match the switch cases in
   * a(h). The gap at 10 is kept as is.
   */
  public static final d_2 a = new d_2("5EA8E73E9612F0C1EF782055A0FAA403", (byte) 8, (short) 1, CipherConfig.getInstance());
  public static final d_2 b = new d_2("766E6F6C052565C51E3DE3D0F0437764", (byte) 11, (short) 2, CipherConfig.getInstance());
  public static final d_2 c = new d_2("C080625547E51892B283CFC6232C844F", (byte) 11, (short) 10, CipherConfig.getInstance());
  
  private int sessionId;
  private String token;
  private String extra;
  
  private boolean[] flags = new boolean[1];
  
  public void setSessionIdSet(boolean set) {
    flags[0] = set;
  }
  public boolean hasToken() {return token != null;}
  public boolean hasExtra() {return extra != null;}
  
  /**
   * A null string counts as absent. Two sessions match only when both lack a field or both hold
   * equal strings. sessionId is compared even when it was never set.
   */
  public boolean isEqualTo(Session _obj) {
    if (_obj == null)
      return false;
    
    boolean _result = true;
    
    _result = _result && sessionId == _obj.sessionId;
    
    boolean _thisPresentToken = hasToken();
    boolean _thatPresentToken = _obj.hasToken();
    _result = _result && ((!_thisPresentToken && !_thatPresentToken) || (_thisPresentToken && _thatPresentToken && token.equals(_obj.token)));
    
    boolean _thisPresentExtra = hasExtra();
    boolean _thatPresentExtra = _obj.hasExtra();
    _result = _result && ((!_thisPresentExtra && !_thatPresentExtra) || (_thisPresentExtra && _thatPresentExtra &&  extra.equals(_obj.extra)));
    
    return _result;
  }

  @Override
  public boolean equals(Object _obj) {
    return _obj != null && _obj instanceof Session && isEqualTo((Session) _obj);
  }

  @Override
  public int hashCode() {
    // A constant is consistent with equals for any field values, so equal sessions always share a
    // hash.
    return 0;
  }
  
  @Override
  public void a(h _iprot) throws e_2 {
    _iprot.f();
    // Reads fields until the stop marker (type 0). Fields are handled by id in whatever order they
    // arrive.
    while (true) {
      d_2 _field = _iprot.h();
      if (_field.b == (byte) 0)
        break;
      
      switch (_field.c) {
        case 1:
          if (_field.b == (byte) 8) {
            sessionId = _iprot.s();
            setSessionIdSet(true);
          } else {
            // A known id with an unexpected type is skipped rather than misread, so the rest of
            // the stream stays aligned.
            j.a(_iprot, _field.b);
          }
          break;
          
        case 2:
          if (_field.b == (byte) 11) {
            token = _iprot.v();
          } else {
            j.a(_iprot, _field.b);
          }
          break;
          
        case 10:
          if (_field.b == (byte) 11) {
            extra = _iprot.v();
          } else {
            j.a(_iprot, _field.b);
          }
          break;
          
        default:
          j.a(_iprot, _field.b);
          break;
      }
      _iprot.i();
    }
    _iprot.g();
    validate();
  }
  
  @Override
  public void b(h _oprot) throws e_2 {
    validate();
    
    _oprot.a(d);
    _oprot.a(a);
    // sessionId is written unconditionally. A never-set id goes out as 0.
    _oprot.a(sessionId);
    _oprot.b();
    if (token != null) {
      _oprot.a(b);
      _oprot.a(token);
      _oprot.b();
    }
    if (extra != null) {
      _oprot.a(c);
      _oprot.a(extra);
      _oprot.b();
    }
    _oprot.c();
    _oprot.a();
  }
  
  @Override
  public void a(JSONObject _jsonDoc) throws e_2 {
    // Keys come from the descriptors' a(), so the JSON names follow the field table.
    validate();
    
    try {
      if (_jsonDoc.has(a.a())) {
        // has() was checked first, so optInt only falls back to 0 when the value is not numeric.
        sessionId = _jsonDoc.optInt(a.a());
        setSessionIdSet(true);
      }
      if (_jsonDoc.has(b.a())) {
        token = _jsonDoc.optString(b.a());
      }
      if (_jsonDoc.has(c.a())) {
        extra = _jsonDoc.optString(c.a());
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  @Override
  public void b(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      // As on the binary path, the id is always emitted, but null strings are omitted.
      _jsonDoc.put(a.a(), sessionId);
      if (token != null) {
        _jsonDoc.put(b.a(), token);
      }
      if (extra != null) {
        _jsonDoc.put(c.a(), extra);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  public void validate() {}
}
