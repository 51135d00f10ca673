package com.alletec.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import org.json.JSONObject;

/**
 * Pair of ints with per-field set flags: flags[0] for start and flags[1] for end. No ordering
 * between them is enforced.
 */
public class Range implements b_2 {
  private static final l c = new l("");

  /**
   * This descriptor has the same literal and id as Counter.a, so both classes use the same JSON
   * key for field 1.
   */
  public static final d_2 a = new d_2("D237FAB765253A77BF5011AC59CE385E", (byte) 8, (short) 1, CipherConfig.getInstance());
  public static final d_2 b = new d_2("9F9B0D61D95113202781038101615633", (byte) 8, (short) 2, CipherConfig.getInstance());

  private int start;
  private int end;
  
  private boolean[] flags = new boolean[2];
  
  public Range() {
  }

  /**
   * Sets both flags. The no-arg form leaves both values at 0 and unset.
   */
  public Range(int start, int end) {
    this();
    this.start = start;
    setStartSet(true);
    this.end = end;
    setEndSet(true);
  }
    
  public void setStartSet(boolean set) {
    flags[0] = set;
  }
  public void setEndSet(boolean set) {
    flags[1] = set;
  }

  public boolean isEqualTo(Range _obj) {
    if (_obj == null)
      return false;
    
    boolean _result = true;
    
    // The flags are ignored here, so an unset range equals Range(0, 0).
    _result = _result && start == _obj.start;
    _result = _result && end == _obj.end;
    
    return _result;
  }

  @Override
  public boolean equals(Object _obj) {
    return _obj != null && _obj instanceof Range && isEqualTo((Range) _obj);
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
      
      // Fields may arrive in either order. A missing field keeps its previous value and its flag.
      switch (_field.c) {
        case 1:
          if (_field.b == (byte) 8) {
            start = _iprot.s();
            setStartSet(true);
          } else {
            j.a(_iprot, _field.b);
          }
          break;
        case 2:
          if (_field.b == (byte) 8) {
            end = _iprot.s();
            setEndSet(true);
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
    _oprot.a(a);
    // Both ints are written unconditionally, in id order, with unset values sent as 0.
    _oprot.a(start);
    _oprot.b();
    _oprot.a(b);
    _oprot.a(end);
    _oprot.b();
    _oprot.c();
    _oprot.a();
  }
  
  @Override
  public void a(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      // Each key is independent. A document with only the second key updates end and leaves start
      // unchanged.
      if (_jsonDoc.has(a.a())) {
        start = _jsonDoc.optInt(a.a());
        setStartSet(true);
      }
      if (_jsonDoc.has(b.a())) {
        end = _jsonDoc.optInt(b.a());
        setEndSet(true);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  @Override
  public void b(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      // Both keys are always emitted, so a written range always reads back with both flags set.
      _jsonDoc.put(a.a(), start);
      _jsonDoc.put(b.a(), end);
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  public void validate() {}
}
