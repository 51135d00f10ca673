package com.alletec.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.f_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model with two optional strings and an optional string list. Every field may be null, and null
 * means absent on both wire formats.
 */
public class Batch implements b_2 {
  
  private static final l d = new l("");

  public static final d_2 a = new d_2("9DF3D75A3AFDA2C9DEBFC6655BD02DFD", (byte) 11, (short) 1, CipherConfig.getInstance());
  public static final d_2 b = new d_2("9BD0C4C3757ED747E006C8DAD271E797", (byte) 11, (short) 2, CipherConfig.getInstance());
  /**
   * Type 15 is read in a(h) as a list header followed by its elements. It must stay in step with
   * the list handling there and in b(h).
   */
  public static final d_2 c = new d_2("8785BFB24E3CBD266679B93F8945A445", (byte) 15, (short) 3, CipherConfig.getInstance());

  private String label;
  private String source;
  private Vector items;

  public String getLabel() { return label; }
  public boolean hasLabel() { return label != null; }
  public String getSource() { return source; }
  public boolean hasSource() { return source != null; }
  /**
   * The live Vector is returned, so changes to it show up in the next serialisation.
   */
  public Vector getItems() { return items; }
  public boolean hasItems() { return items != null; }
  
  public boolean isEqualTo(Batch _obj) {
    if (_obj == null)
      return false;
    
    boolean _result = true;
    
    boolean _thisPresentLabel = hasLabel();
    boolean _thatPresentLabel = _obj.hasLabel();
    _result = _result && ((!_thisPresentLabel && !_thatPresentLabel) || (_thisPresentLabel && _thatPresentLabel && label.equals(_obj.label)));
    
    boolean _thisPresentSource = hasSource();
    boolean _thatPresentSource = _obj.hasSource();
    _result = _result && ((!_thisPresentSource && !_thatPresentSource) || (_thisPresentSource && _thatPresentSource && source.equals(_obj.source)));
    
    boolean _thisPresentItems = hasItems();
    boolean _thatPresentItems = _obj.hasItems();
    // List equality uses Vector.equals: same size, same order, and pairwise equal elements.
    _result = _result && ((!_thisPresentItems && !_thatPresentItems) || (_thisPresentItems && _thatPresentItems && items.equals(_obj.items)));
    
    return _result;
  }

  @Override
  public boolean equals(Object _obj) {
    return _obj != null && _obj instanceof Batch && isEqualTo((Batch) _obj);
  }

  @Override
  public int hashCode() {
    // A constant is consistent with equals, so equal batches always share a hash.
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
            label = _iprot.v();
          } else {
            j.a(_iprot, _field.b);
          }
          break;
          
        case 2:
          if (_field.b == (byte) 11) {
            source = _iprot.v();
          } else {
            j.a(_iprot, _field.b);
          }
          break;
          
        case 3:
          if (_field.b == (byte) 15) {
            f_2 _list = _iprot.l();
            // The Vector is presized from the declared element count. A count of 0 yields an empty
            // but present list, which differs from absent.
            items = new Vector(_list.b);
            for (int _i = 0; _i < _list.b; ++_i)
            {
              String _element;
              // Every element is read as a string whatever the header's element type says, so only
              // string lists decode correctly.
              _element = _iprot.v();
              items.addElement(_element);
            }
            // Closes the list header read by l(). It must come before the field end in i().
            _iprot.m();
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
    if (label != null) {
      _oprot.a(a);
      _oprot.a(label);
      _oprot.b();
    }
    if (source != null) {
      _oprot.a(b);
      _oprot.a(source);
      _oprot.b();
    }
    if (items != null) {
      _oprot.a(c);
      // The header announces element type 11 and the current size. The loop below must write
      // exactly that many elements.
      _oprot.a(new f_2((byte) 11, items.size()));
      for (Enumeration _iter = items.elements(); _iter.hasMoreElements(); ) {
        String _item;
        // The cast throws ClassCastException if a non-String element was added through getItems().
        _item = (String) _iter.nextElement();
        _oprot.a(_item);
      }
      // The list end precedes the field end, mirroring the read order.
      _oprot.e();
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
        label = _jsonDoc.optString(a.a());
      }
      if (_jsonDoc.has(b.a())) {
        source = _jsonDoc.optString(b.a());
      }
      if (_jsonDoc.has(c.a())) {
        // If the value is not an array, optJSONArray returns null and length() throws. The catch
        // turns that into e_2.
        JSONArray _field = _jsonDoc.optJSONArray(c.a());
        items = new Vector(_field.length());
        for (int _i = 0; _i < _field.length(); ++_i)
        {
          String _element;
          // optString turns JSON null or non-string entries into text instead of failing.
          _element = _field.optString(_i);
          items.addElement(_element);
        }
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  @Override
  public void b(JSONObject _jsonDoc) throws e_2 {
    validate();
    
    try {
      if (label != null) {
        _jsonDoc.put(a.a(), label);
      }
      if (source != null) {
        _jsonDoc.put(b.a(), source);
      }
      if (items != null) {
        // A fresh array is built each time, so repeated calls do not accumulate entries in the
        // returned document.
        JSONArray _field = new JSONArray();
        for (Enumeration _iter = items.elements(); _iter.hasMoreElements(); ) {
          String _item = (String) _iter.nextElement();
          _field.put(_item);
        }
        _jsonDoc.put(c.a(), _field);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
  
  public void validate() {
    
  }
}
