/*
 * Wraps an ordered Vector of NamedValue items and reads and writes it through an h instance and
 * through org.json, passing each element to NamedValue's own a and b methods. The Vector is null
 * until the first add or read. size reports that as 0, yet both writers leave a null Vector out
 * while writing an empty one as an empty list, and equality keeps the two apart.
 */
package com.lorratec.analytics.model;

import java.util.Enumeration;
import java.util.Vector;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.f_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class NamedValueList implements b_2 {
  private static final l emptyName = new l("");
  public static final d_2 listField = new d_2("5196ED9D6E7A8ABBFBC73062FD534E2F", (byte)15, (short)1, Defaults.fieldKey());
  /**
   * Raw Vector expected to hold only NamedValue elements, since both writers cast each one.
   */
  private Vector items;

  
  public int size() {
    return items == null ? 0 : items.size();
  }
  
  public void add(NamedValue item) {
    if (items == null) {
      items = new Vector();
    }
    items.addElement(item);
  }
  
  @Override
  public void a(h iprot) throws e_2 {
    
    iprot.f();

    while (true) {
      d_2 _field = iprot.h();
      // type 0 marks the end of the struct
      if (_field.b == 0) { 
        break;
      }
      switch (_field.c)
      {
        case 1:
          if (_field.b == 15) {
            // The b of the f_2 that l() returns sizes a new Vector, replacing any held items, and
            // bounds the loop; each element is read by a fresh NamedValue from the same iprot
            // before m() runs.
            f_2 _list59 = iprot.l();
            this.items = new Vector(_list59.b);
            for (int _i60 = 0; _i60 < _list59.b; ++_i60)
            {
              NamedValue _elem61;
              _elem61 = new NamedValue();
              _elem61.a(iprot);
              items.addElement(_elem61);
            }
            iprot.m();
          } else { 
            j.a(iprot, _field.b);
          }
          break;
        default:
          j.a(iprot, _field.b);
          break;
      }
      iprot.i();
    }
    iprot.g();
    validate();
  }

  @Override
  public void a(org.json.JSONObject obj) throws e_2 {
    validate();

    try {

      if (obj.has(NamedValueList.listField.a()))
      {
        // optJSONArray gives null when the entry is not an array, so length() throws and the catch
        // reports it as e_2; elements that are not objects reach NamedValue.a as null and fail as
        // e_2 too.
        org.json.JSONArray jsonIter = obj.optJSONArray(NamedValueList.listField.a());
        this.items = new Vector(jsonIter.length());
        for (int _i = 0; _i < jsonIter.length(); ++_i)
        {
          NamedValue _elem63;
          _elem63 = new NamedValue();
          _elem63.a(jsonIter.optJSONObject(_i));
          items.addElement(_elem63);
        }
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public boolean isEqualTo( NamedValueList other ) {
    boolean ret = false;

    // Vector.equals compares element by element with NamedValue.equals, so [x, y] and [y, x]
    // differ.
    if (other!=null && (!hasItems() && !other.hasItems()  || hasItems() && other.hasItems() && items.equals(other.items) ))
    {
      ret = true;
    }

    return ret;
  }

  /**
   * Returns the held Vector itself, so changes made through it change this list.
   */
  public Vector getItems() {
  	return items;
  }

  @Override
  public void b(h oprot) throws e_2 {
    validate();

    oprot.a(NamedValueList.emptyName);
    if (this.items != null) {
      oprot.a(NamedValueList.listField);
      // The f_2 carries element code 12 and the current size; each element then writes itself
      // through its own b.
      oprot.a(new f_2((byte)12, this.items.size()));
      for (Enumeration e = this.items.elements() ; e.hasMoreElements() ;)
      {
        NamedValue _iter312 = (NamedValue)e.nextElement();
        _iter312.b(oprot);
      }
      oprot.e();
      oprot.b();
    }
    oprot.c();
    oprot.a();
  }

  @Override
  public void b(org.json.JSONObject obj) throws e_2 {
    validate();

    try {

      if (this.items != null)
      {
        org.json.JSONArray jsonIter = new org.json.JSONArray();
        for (Enumeration e = this.items.elements() ; e.hasMoreElements() ;) {
          NamedValue _elem = (NamedValue)e.nextElement();
          org.json.JSONObject tmp = new org.json.JSONObject();
          _elem.b(tmp);
          jsonIter.put(tmp);
        }
        obj.put(NamedValueList.listField.a(), jsonIter);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public boolean hasItems() {
    return items != null;
  }

  public void validate() {
      }



  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof NamedValueList && isEqualTo((NamedValueList)other);
  }

  @Override
  public int hashCode() {
     return 0;  }


}
