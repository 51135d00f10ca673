package com.alletec.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import org.json.JSONObject;

/**
 * Model with an optional name and an optional long timestamp. Presence of the timestamp is tracked
 * in flags[0] because a long cannot be null.
 */
public class Tag implements b_2 {
  private static final l c = new l("");

  public static final d_2 a = new d_2("E1E707BE66E8BDDBF38BDA5BC0F2B50C", (byte) 11, (short) 1, CipherConfig.getInstance());
  public static final d_2 b = new d_2("D7D581355D953630F2941C08098E459F", (byte) 10, (short) 2, CipherConfig.getInstance());

  private String name;
  private long timestamp;
  /**
   * flags[0] is the timestamp presence bit. setTimestamp and both readers set it.
   */
  private boolean[] flags = new boolean[1];
  
  public Tag() {
  }

  public Tag(String name) {
    this();
    this.name = name;
  }
  
  public void setTimestampSet(boolean set) {
    flags[0] = set;
  }
  public boolean hasName() { return name != null; }
  /**
   * Unlike the name, presence here is the flag and not the value. A timestamp of 0 can be present.
   */
  public boolean hasTimestamp() { return flags[0]; }
  
  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    setTimestampSet(true);
  }

  public boolean isEqualTo(Tag _obj) {
    if (_obj == null)
      return false;
    
    boolean _result = true;
    
    boolean _thisPresentName = hasName();
    boolean _thatPresentName = _obj.hasName();
    _result = _result && ((!_thisPresentName && !_thatPresentName) || (_thisPresentName && _thatPresentName && name.equals(_obj.name)));
    
    boolean _thisPresentTimestamp = hasTimestamp();
    boolean _thatPresentTimestamp = _obj.hasTimestamp();
    // Values are compared only when both sides are present. An unset timestamp differs from a set
    // one, even when the set value is 0.
    _result = _result && ((!_thisPresentTimestamp && !_thatPresentTimestamp) || (_thisPresentTimestamp && _thatPresentTimestamp && timestamp == _obj.timestamp));
    
    return _result;
  }

  @Override
  public boolean equals(Object _obj) {
    return _obj != null && _obj instanceof Tag && isEqualTo((Tag) _obj);
  }

  @Override
  public int hashCode() {
    return 0;
  }
  
  @Override
  public void a(h _iprot) throws e_2 {
    _iprot.f();
    while (true) {
      d_2 _field = _iprot.h();
      if (_field.b == (byte) 0)
        break;
      
      switch (_field.c) {
        case 1:
          if (_field.b == (byte) 11) {
            name = _iprot.v();
          } else {
            j.a(_iprot, _field.b);
          }
          break;
          
        case 2:
          if (_field.b == (byte) 10) {
            // Type 10 is read with t() as a long, matching the long written by b(h).
            timestamp = _iprot.t();
            setTimestampSet(true);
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
    
    _oprot.a(c);
    if (name != null) {
      _oprot.a(a);
      _oprot.a(name);
      _oprot.b();
    }
    // Omitted unless flagged, so a tag that is read and then written keeps the difference between
    // absent and 0.
    if (hasTimestamp()) {
      _oprot.a(b);
      _oprot.a(timestamp);
      _oprot.b();
    }
    _oprot.c();
    _oprot.a();
  }
  
  @Override
  public void a(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      if (_jsonDoc.has(a.a())) {
        name = _jsonDoc.optString(a.a());
      }
      if (_jsonDoc.has(b.a())) {
        // The flag is set even when optLong falls back to 0 for a non-numeric value.
        timestamp = _jsonDoc.optLong(b.a());
        setTimestampSet(true);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  @Override
  public void b(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      if (name != null) {
        _jsonDoc.put(a.a(), name);
      }
      if (hasTimestamp()) {
        _jsonDoc.put(b.a(), timestamp);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  public void validate() {}
}
