package com.alletec.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import org.json.JSONObject;

/**
 * Single int field. Its set flag is recorded but never consulted when writing or comparing.
 */
public class Counter implements b_2 {
  private static final l b = new l("");

  public static final d_2 a = new d_2("D237FAB765253A77BF5011AC59CE385E", (byte) 8, (short) 1, CipherConfig.getInstance());

  private int count;
  
  private boolean[] flags = new boolean[1];
  
  public Counter() {
  }

  /**
   * Marks the value as set, unlike the no-arg constructor, where count stays 0 and unset.
   */
  public Counter(int count) {
    this();
    this.count = count;
    setCountSet(true);
  }
  
  public void setCountSet(boolean set) {
    flags[0] = set;
  }
  
  public boolean isEqualTo(Counter _obj) {
    if (_obj == null)
      return false;
    
    boolean _result = true;
    
    // Compares the values only. An unset count equals an explicitly set 0.
    _result = _result && count == _obj.count;
    
    return _result;
  }

  @Override
  public boolean equals(Object _obj) {
    return _obj != null && _obj instanceof Counter && isEqualTo((Counter) _obj);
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
          if (_field.b == (byte) 8) {
            // Type 8 is read with s() as an int, matching what b(h) writes.
            count = _iprot.s();
            setCountSet(true);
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
    
    _oprot.a(b);
    _oprot.a(a);
    // Written unconditionally, so an unset count is sent as 0.
    _oprot.a(count);
    _oprot.b();
    _oprot.c();
    _oprot.a();
  }
  
  @Override
  public void a(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      if (_jsonDoc.has(a.a())) {
        // has() guards the key. optInt returns 0 for a non-numeric value and still marks the field
        // set.
        count = _jsonDoc.optInt(a.a());
        setCountSet(true);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  @Override
  public void b(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      // Always emitted, mirroring the binary writer.
      _jsonDoc.put(a.a(), count);
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  public void validate() {}
}
