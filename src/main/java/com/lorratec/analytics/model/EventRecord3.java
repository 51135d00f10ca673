/*
 * Holds one event made of an int id, an optional String label and a long timestamp, and reads and
 * writes it through an h instance and through org.json objects. Each read fills only the fields it
 * finds, so the constructor defaults stand for the rest. Each write emits id and timestamp every
 * time and label only when it is non-null. Equality compares the three fields and ignores the set
 * flags.
 */
package com.lorratec.analytics.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class EventRecord3 implements b_2 {
  private static final l emptyName = new l("");
  public static final d_2 idField = new d_2("6DDEE0FF84F5144E4C839F8A5B588167", (byte)8, (short)1, Defaults.fieldKey());
  private int id;
  public static final d_2 labelField = new d_2("0D5C8231DF345892655B73FC60BA49D0", (byte)11, (short)2, Defaults.fieldKey());
  private String label;
  public static final d_2 timestampField = new d_2("0E70DE63DD91EADD76AE3A85A75C9800", (byte)10, (short)3, Defaults.fieldKey());
  private long timestamp;
  
  
  /**
   * Index 0 marks id as read and index 1 marks timestamp; label has no flag, so its presence is
   * just a non-null value.
   */
  private boolean[] setFlags = new boolean[2];
  
  public EventRecord3() {
    // -1 is the id kept when none is read, alongside timestamp 0 and a null label.
    id = -1;
  }

  public int getId() {
    return id;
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
      // Each d_2 from h() is dispatched on its c and accepted only when its b is the code this
      // slot expects (8 for id, 11 for label, 10 for timestamp); anything else goes to j.a with
      // that b.
      switch (_field.c)
      {
        case 1:
          if (_field.b == 8) {
            this.id = iprot.s();
            setIdSet(true);
          } else { 
            j.a(iprot, _field.b);
          }
          break;
        case 2:
          if (_field.b == 11) {
            this.label = iprot.v();
          } else { 
            j.a(iprot, _field.b);
          }
          break;
        case 3:
          if (_field.b == 10) {
            this.timestamp = iprot.t();
            setTimestampSet(true);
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

      if (obj.has(EventRecord3.idField.a()))
      {
        // optInt yields 0 for a present but non-numeric value such as the string x, and id is
        // still marked as set.
        this.id = obj.optInt(EventRecord3.idField.a());
        setIdSet(true);
      }
      if (obj.has(EventRecord3.labelField.a()))
      {
        this.label = obj.optString(EventRecord3.labelField.a());
      }
      if (obj.has(EventRecord3.timestampField.a()))
      {
        this.timestamp = obj.optLong(EventRecord3.timestampField.a());
        setTimestampSet(true);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void setIdSet(boolean __value) {
    this.setFlags[0] = __value;
  }

  public boolean isEqualTo( EventRecord3 other ) {
    boolean ret = false;

    // Labels match when both are null or both are equal strings, so two fresh records (id -1, no
    // label, timestamp 0) are equal.
    if (other!=null && id == other.id && (!hasLabel() && !other.hasLabel()  || hasLabel() && other.hasLabel() && label.equals(other.label) )   && timestamp == other.timestamp)
    {
      ret = true;
    }

    return ret;
  }

  @Override
  public void b(h oprot) throws e_2 {
    validate();

    oprot.a(EventRecord3.emptyName);
    oprot.a(EventRecord3.idField);
    oprot.a(this.id);
    oprot.b();
    // Only label is conditional, so a record with a null label writes just two fields.
    if (this.label != null) {
      oprot.a(EventRecord3.labelField);
      oprot.a(this.label);
      oprot.b();
    }
    oprot.a(EventRecord3.timestampField);
    oprot.a(this.timestamp);
    oprot.b();
    oprot.c();
    oprot.a();
  }

  @Override
  public void b(org.json.JSONObject obj) throws e_2 {
    validate();

    try {

      // id and timestamp are put unconditionally, so an unread record still emits id -1 and
      // timestamp 0.
      Integer _id416 = this.id;
      obj.put(EventRecord3.idField.a(), _id416);
      if (this.label != null)
      {
        String _label417= this.label;
        obj.put(EventRecord3.labelField.a(), _label417);
      }
      Long _timestamp418 = Long.valueOf(this.timestamp);
      obj.put(EventRecord3.timestampField.a(), _timestamp418);
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void setTimestampSet(boolean __value) {
    this.setFlags[1] = __value;
  }

  public boolean hasLabel() {
    return label != null;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void validate() {
      }



  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof EventRecord3 && isEqualTo((EventRecord3)other);
  }

  @Override
  public int hashCode() {
     // A constant keeps equal records at equal hash codes whatever their fields.
     return 0;  }


}
