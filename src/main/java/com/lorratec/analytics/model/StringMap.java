/*
 * Keeps String-to-String entries in a Hashtable and reads and writes them through an h instance
 * and through org.json. The table stays null until a put, a copy of a filled map or a read creates
 * it. A read that finds the entry replaces the whole table, and both writers skip a null table and
 * otherwise walk keys in Hashtable order. Equality keeps a null table apart from an empty one.
 */
package com.lorratec.analytics.model;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.g_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

/**
 * Arbitrary data items stored as a name/value map. */
public class StringMap implements b_2 {
  private static final l emptyName = new l("");
  public static final d_2 entriesField = new d_2("5196ED9D6E7A8ABBFBC73062FD534E2F", (byte)13, (short)1, Defaults.fieldKey());
  private Hashtable entries;

  
  
  public StringMap() {
  }

  /**
   * copyMe must not be null; if it has no table this map gets none either, otherwise a new
   * Hashtable with the same pairs, so later puts on one map do not reach the other.
   */
  public StringMap(StringMap copyMe) {
    super();
    
    if (copyMe.hasEntries()) {
      java.util.Hashtable newMap = new java.util.Hashtable();
      for (Enumeration e = copyMe.entries.keys() ; e.hasMoreElements() ;) {
        String k = (String)e.nextElement();
        newMap.put(k, (String)copyMe.entries.get(k));
      }
      entries = newMap;
    }
  }
  
  public Hashtable getEntries() {
    return entries;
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
          if (_field.b == 13) {
            g_2 _map68 = iprot.j();
            // The c of the g_2 that j() returns bounds the loop and, doubled, sets the starting
            // capacity; each pair is a key then a value, and a repeated key keeps its last value.
            this.entries = new Hashtable(_map68.c*2);
            for (int _i69 = 0; _i69 < _map68.c; ++_i69)
            {
              String _key70;
              String _val71;
              _key70 = iprot.v();
              _val71 = iprot.v();
              this.entries.put(_key70, _val71);
            }
            iprot.k();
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

  /**
   * Hashtable.put throws NullPointerException for a null key or value, leaving earlier entries in
   * place.
   */
  public void put(String key, String value) {
    if (this.entries==null) {
      this.entries = new Hashtable();
    }
    this.entries.put(key, value);
  }
  
  @Override
  public void a(org.json.JSONObject obj) throws e_2 {
    validate();

    try {

      if (obj.has(StringMap.entriesField.a()))
      {
        // A non-object entry gives null here, so length() throws and the catch reports it as e_2;
        // values go through optString, so a number 3 is stored as "3".
        org.json.JSONObject jsonIter = obj.optJSONObject(StringMap.entriesField.a());
        this.entries = new Hashtable(jsonIter.length()*2);
        Iterator jsonKeys = jsonIter.keys();
        while (jsonKeys.hasNext())
        {
          String _elem = (String)jsonKeys.next();
          String _val72 = jsonIter.optString(_elem);
          this.entries.put(_elem, _val72);
        }
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public boolean isEqualTo( StringMap other ) {
    boolean ret = false;

    // Hashtable.equals needs the same keys with equal values and ignores order.
    if (other!=null && (!hasEntries() && !other.hasEntries()  || hasEntries() && other.hasEntries() && entries.equals(other.entries) ))
    {
      ret = true;
    }

    return ret;
  }
  
  @Override
  public void b(h oprot) throws e_2 {
    validate();

    oprot.a(StringMap.emptyName);
    if (this.entries != null) {
      oprot.a(StringMap.entriesField);
      // Key and value both get code 11 and the count is the size at this point; keys then follow
      // Hashtable enumeration order, which need not match insertion order.
      oprot.a(new g_2((byte)11, (byte)11, this.entries.size()));
      for (Enumeration e = this.entries.keys() ; e.hasMoreElements() ;)
      {
        String _key397 = (String)e.nextElement();
        String _val398 = (String)this.entries.get(_key397);
        oprot.a(_key397);
        oprot.a(_val398);
      }
      oprot.d();
      oprot.b();
    }
    oprot.c();
    oprot.a();
  }

  @Override
  public void b(org.json.JSONObject obj) throws e_2 {
    validate();

    try {

      if (this.entries != null)
      {
        org.json.JSONObject jsonIter = new org.json.JSONObject();
        for (Enumeration e = this.entries.keys() ; e.hasMoreElements() ;) {
          String _elem = (String)e.nextElement();
          String _value = (String)this.entries.get(_elem);
          jsonIter.put(_elem, _value);
        }
        obj.put(StringMap.entriesField.a(), jsonIter);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public boolean hasEntries() {
    return entries != null;
  }

  public void validate() {
      }


  
  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof StringMap && isEqualTo((StringMap)other);
  }

  @Override
  public int hashCode() {
    // A constant keeps equal maps at equal hash codes whatever their entries.
    return 0;
  }



}
