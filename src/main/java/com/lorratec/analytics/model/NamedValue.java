/*
 * Holds an optional name and an optional value, both Strings, and reads and writes them through an
 * h instance and through org.json objects. A null field is left out of both written forms, and a
 * read leaves a field untouched when its entry is absent, so null and absent stand for each other.
 * Equality treats two nulls as a match.
 */
package com.lorratec.analytics.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class NamedValue implements b_2 {
  private static final l emptyName = new l("");
  public static final d_2 nameField = new d_2("FB2BB33E07C1479C9BC8315457B960B2", (byte)11, (short)1, Defaults.fieldKey());
  private String name;
  public static final d_2 valueField = new d_2("DCA77847CD1FE9966C0F581AAE4B956A", (byte)11, (short)2, Defaults.fieldKey());
  private String value;
  
  public NamedValue() {
  }

  /**
   * Keeps the given references as they are; either may be null, meaning that field is absent.
   */
  public NamedValue(String name, String value) {
    this();
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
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
      // Both slots expect b code 11; a d_2 with another c, or with slot 1 or 2 and another b, goes
      // to j.a.
      switch (_field.c)
      {
        case 1:
          if (_field.b == 11) {
            this.name = iprot.v();
          } else { 
            j.a(iprot, _field.b);
          }
          break;
        case 2:
          if (_field.b == 11) {
            this.value = iprot.v();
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

      if (obj.has(NamedValue.nameField.a()))
      {
        // optString renders a non-string value as text, so a number 5 is stored as "5".
        this.name = obj.optString(NamedValue.nameField.a());
      }
      if (obj.has(NamedValue.valueField.a()))
      {
        this.value = obj.optString(NamedValue.valueField.a());
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public boolean isEqualTo( NamedValue other ) {
    boolean ret = false;

    // Each field matches when both are null or both are non-null and equal, so ("a", null) equals
    // ("a", null) but not ("a", "").
    if (other!=null && (!hasName() && !other.hasName()  || hasName() && other.hasName() && name.equals(other.name) ) &&
        (!hasValue() && !other.hasValue()  || hasValue() && other.hasValue() && value.equals(other.value) ))
    {
      ret = true;
    }

    return ret;
  }
  
  
  @Override
  public void b(h oprot) throws e_2 {
    validate();

    oprot.a(NamedValue.emptyName);
    // Null fields are skipped, so a NamedValue with neither field set writes no fields at all.
    if (this.name != null) {
      oprot.a(NamedValue.nameField);
      oprot.a(this.name);
      oprot.b();
    }
    if (this.value != null) {
      oprot.a(NamedValue.valueField);
      oprot.a(this.value);
      oprot.b();
    }
    oprot.c();
    oprot.a();
  }

  @Override
  public void b(org.json.JSONObject obj) throws e_2 {
    validate();

    try {

      if (this.name != null)
      {
        String _name404= this.name;
        obj.put(NamedValue.nameField.a(), _name404);
      }
      if (this.value != null)
      {
        String _value405= this.value;
        obj.put(NamedValue.valueField.a(), _value405);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public boolean hasName() {
    return name != null;
  }

  public String getValue() {
    return value;
  }

  public boolean hasValue() {
    return value != null;
  }

  public void validate() {
      }



  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof NamedValue && isEqualTo((NamedValue)other);
  }

  @Override
  public int hashCode() {
     // A constant keeps equal instances at equal hash codes.
     return 0;  }


}
