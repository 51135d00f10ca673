/*
 * Holds an enabled flag, true by default, and an optional list of lists of ProfileRecord, and
 * moves them between this object and either a field stream through h or a JSONObject. Each
 * ProfileRecord reads and writes itself through its own a and b methods, so this class only frames
 * the outer and inner lists. enabled is always written, while slots is written only when it is
 * non-null.
 */
package com.lorratec.ad.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.f_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class AdSlotList implements b_2 {
  private static final l STRUCT_DESC = new l("");
  public static final d_2 ENABLED_DESC = new d_2("EEE7AF7F7D13D33C841E7BB26DC6DCCA", (byte) 2, (short) 1, EncryptionProvider.getInstance());
  public static final d_2 SLOTS_DESC = new d_2("2D3BF00ABC55368ADDBEB33F83B29465", (byte) 15, (short) 10, EncryptionProvider.getInstance());

  /**
   * Raw Vector whose elements are Vectors of ProfileRecord; both b methods cast on that
   * assumption, so any other element type throws ClassCastException.
   */
  private Vector slots;

  // Marks which primitive fields have been explicitly set
  private boolean[] __isset_bit_vector = new boolean[1];
  /**
   * Defaults to true, so input lacking field 1 leaves the list enabled.
   */
  private boolean enabled = true;

  public AdSlotList() {
  }

  /**
   * Field 1 with code 2 sets enabled and field 10 with code 15 rebuilds slots; other ids and codes
   * go to j.a. For slots, the b of the first iprot.l() is the row count, each further iprot.l()
   * gives one row's record count, and iprot.m() follows every row and then the outer list.
   */
  @Override
  public void a(h iprot) throws e_2 {
    iprot.f();
    d_2 _field;
    while ((_field = iprot.h()).b != 0) {
      switch (_field.c) {
        case 1:
          if (_field.b == 2) {
            enabled = iprot.p();
            setEnabled(true);
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 10:
          if (_field.b == 15) {
            f_2 _list0 = iprot.l();
            // slots is replaced, not appended to. Example: an outer count of 2 with row counts 3
            // and 0 yields two rows holding three and zero records.
            slots = new Vector(_list0.b);
            for (int _i0 = 0; _i0 < _list0.b; ++_i0) {
              f_2 _list1 = iprot.l();
              Vector _temp1 = new Vector(_list1.b);
              for (int _i1 = 0; _i1 < _list1.b; ++_i1) {
                ProfileRecord _temp2 = new ProfileRecord();
                _temp2.a(iprot);
                _temp1.addElement(_temp2);
              }
              iprot.m();
              slots.addElement(_temp1);
            }
            iprot.m();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        default:
          j.a(iprot, _field.b);
      }
      iprot.i();
    }
    iprot.g();
    validate();
  }

  /**
   * If the slots value or a row is not an array, optJSONArray returns null and the length() call
   * throws, which surfaces as e_2. A row element that is not an object passes null to the record's
   * a.
   */
  @Override
  public void a(JSONObject json) throws e_2 {
    validate();
    try {
      if (json.has(ENABLED_DESC.a())) {
        enabled = json.optBoolean(ENABLED_DESC.a());
        setEnabled(true);
      }
      if (json.has(SLOTS_DESC.a())) {
        JSONArray jsonarray_slots = json.optJSONArray(SLOTS_DESC.a());
        slots = new Vector(jsonarray_slots.length());
        for (int i = 0; i < jsonarray_slots.length(); ++i) {
          JSONArray jsonarray_slots_elems = jsonarray_slots.optJSONArray(i);
          Vector _temp3 = new Vector(jsonarray_slots_elems.length());
          for (int j = 0; j < jsonarray_slots_elems.length(); ++j) {
            ProfileRecord _temp4 = new ProfileRecord();
            _temp4.a(jsonarray_slots_elems.optJSONObject(j));
            _temp3.addElement(_temp4);
          }
          slots.addElement(_temp3);
        }
      }
    } catch (Exception e_slots) {
      throw new e_2(e_slots);
    }
  }

  public void validate() {
  }

  // Sets the "is set" flag of the enabled field, not its value
  public void setEnabled(boolean enabled) {
    __isset_bit_vector[0] = enabled;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  /**
   * enabled is compared first. slots then goes through Vector.equals, which compares the rows in
   * order and, inside each row, the records by ProfileRecord's equals.
   */
  public boolean isEqualTo(AdSlotList _that) {
    if (_that == null) {
      return false;
    }
    if (this.enabled != _that.enabled) {
      return false;
    }
    boolean _this_present_slots = hasSlots();
    boolean _that_present_slots = _that.hasSlots();
    if (_this_present_slots ||
            _that_present_slots) {
      if (_this_present_slots &&
              _that_present_slots) {
        if (!this.slots.equals(_that.slots))
          return false;
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object _that) {
    return _that != null &&
            (_that instanceof AdSlotList) &&
            this.isEqualTo((AdSlotList) _that);
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public boolean hasSlots() {
    return this.slots != null;
  }

  public Vector getSlots() {
    return this.slots;
  }

  /**
   * enabled is written every time. The outer list header carries code 15 and the row count, and
   * each row header carries code 12 and its size. oprot.e() closes each row and then the outer
   * list, before oprot.b().
   */
  @Override
  public void b(h oprot) throws e_2 {
    validate();

    oprot.a(STRUCT_DESC);
    oprot.a(ENABLED_DESC);
    oprot.a(this.enabled);
    oprot.b();
    if (this.slots != null) {
      oprot.a(SLOTS_DESC);
      oprot.a(new f_2((byte) 15, this.slots.size()));
      for (Enumeration _iter4 = this.slots.elements(); _iter4.hasMoreElements(); ) {
        Vector _iter6 = (Vector) _iter4.nextElement();
        oprot.a(new f_2((byte) 12, _iter6.size()));
        for (Enumeration _iter5 = _iter6.elements(); _iter5.hasMoreElements(); ) {
          ProfileRecord _iter7 = (ProfileRecord) _iter5.nextElement();
          _iter7.b(oprot);
        }
        oprot.e();
      }
      oprot.e();
      oprot.b();
    }
    oprot.c();
    oprot.a();
  }

  /**
   * Mirrors b(h) as an array of arrays, with each record written into its own fresh JSONObject.
   */
  @Override
  public void b(JSONObject json) throws e_2 {
    validate();

    try {
      Boolean _enabled = this.enabled;
      json.put(ENABLED_DESC.a(), _enabled);
      if (this.slots != null) {
        JSONArray _slots = new JSONArray();
        for (Enumeration _iter8 = this.slots.elements(); _iter8.hasMoreElements(); ) {
          Vector _iter10 = (Vector) _iter8.nextElement();
          JSONArray _slots_inner = new JSONArray();
          for (Enumeration _iter9 = _iter10.elements(); _iter9.hasMoreElements(); ) {
            ProfileRecord _iter11 = (ProfileRecord) _iter9.nextElement();
            JSONObject _slots_element = new JSONObject();
            _iter11.b(_slots_element);
            _slots_inner.put(_slots_element);
          }
          _slots.put(_slots_inner);
        }
        json.put(SLOTS_DESC.a(), _slots);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }
}
