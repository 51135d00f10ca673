/*
 * Carries an optional title, an optional subtitle and an optional list of Slot elements, and
 * converts them to and from Thrift protocols and JSON objects. Thrift ids 1, 2 and 3 select the
 * fields, and the JSON keys come from each descriptor's getName(). The list is held in a Vector
 * that callers reach through getItems. Reading fills it element by element through Slot.read or
 * Slot.readJson, and writing walks it in order through each Slot's write or writeJson. A null
 * field is treated as absent by the writers, the has methods and equalsFields.
 */
package com.lorratec.ad.model;

import java.util.Vector;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONArray;
import org.json.JSONObject;

public class ContentPage implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("");

  private String title;
  private String subtitle;
  /**
   * Holds Slot instances. Null means the field was never set, which differs from an empty list
   * (hasItems tells the two apart, itemCount does not).
   */
  private Vector items;

  public static final TField TITLE_DESC = new TField("F13B654879C94F0B6086CB343F9B2A76", (byte) 11, (short) 1, EncryptionProvider.getInstance());
  public static final TField SUBTITLE_DESC = new TField("4D9A4AE53A8DC5838869379494CDA161", (byte) 11, (short) 2, EncryptionProvider.getInstance());
  /**
   * Type codes: 11 is STRING and 15 is LIST.
   */
  public static final TField ITEMS_DESC = new TField("A82FB4461F5D2AEB6D3C097192C5B750", (byte) 15, (short) 3, EncryptionProvider.getInstance());

  public ContentPage() {

  }

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    // Loops until STOP. Unknown ids and mistyped fields are skipped, and a repeated field replaces
    // the earlier value.
    while (true) {
      TField field;
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            this.title = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.subtitle = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.LIST) {
            // The list header's count sizes the Vector and bounds the loop, and each Slot reads
            // itself in turn, so elements keep wire order. A count of 0 gives an empty, non-null
            // Vector.
            TList _list0 = iprot.readListBegin();
            this.items = new Vector(_list0.size);
            for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
              Slot _elem2;
              _elem2 = new Slot();
              _elem2.read(iprot);
              this.items.addElement(_elem2);
            }
            iprot.readListEnd();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
    validate();
  }

  @Override
  public void readJson(JSONObject json) throws TException {
    validate();
    try {
      if (json.has(TITLE_DESC.getName())) {
        this.title = json.optString(TITLE_DESC.getName());
      }
      if (json.has(SUBTITLE_DESC.getName())) {
        this.subtitle = json.optString(SUBTITLE_DESC.getName());
      }
      if (json.has(ITEMS_DESC.getName())) {
        // optJSONArray returns null when the key holds a non-array value. The length() call then
        // throws NullPointerException, which the catch below turns into TException. A non-object
        // entry hands null to Slot.readJson.
        JSONArray _jsonArray_0 = json.optJSONArray(ITEMS_DESC.getName());
        this.items = new java.util.Vector(_jsonArray_0.length());
        for (int _i1 = 0; _i1 < _jsonArray_0.length(); ++_i1) {
          Slot _elem2;
          _elem2 = new Slot();
          _elem2.readJson(_jsonArray_0.optJSONObject(_i1));
          this.items.addElement(_elem2);
        }
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasTitle() {
    return (this.title != null);
  }

  public boolean equalsFields(ContentPage other) {
    if (other == null) {
        return false;
    }
    boolean this_property_title = this.hasTitle();
    boolean other_property_title = other.hasTitle();
    // Absent on both sides is equal, and set on just one side is unequal; only when both are set
    // are the values compared.
    if (this_property_title || other_property_title) {
      if (this_property_title == false || other_property_title == false || !this.title.equals(other.title)) {
        return false;
      }
    }
    boolean _this_hasSubtitle = this.hasSubtitle();
    boolean _other_hasSubtitle = other.hasSubtitle();
    if (_this_hasSubtitle || _other_hasSubtitle) {
      if (_this_hasSubtitle == false || _other_hasSubtitle == false || !this.subtitle.equals(other.subtitle)) {
          return false;
      }
    }
    boolean _this_hasItems = this.hasItems();
    boolean _other_hasItems = other.hasItems();
    if (_this_hasItems || _other_hasItems) {
      // Vector.equals checks size and then compares elements pairwise in order using each Slot's
      // equals, so the same slots in a different order are unequal.
      if (_this_hasItems == false || _other_hasItems == false || !this.items.equals(other.items)) {
          return false;
      }
    }
    return true;
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.title != null) {
      oprot.writeFieldBegin(TITLE_DESC);
      oprot.writeString(this.title);
      oprot.writeFieldEnd();
    }
    if (this.subtitle != null) {
      oprot.writeFieldBegin(SUBTITLE_DESC);
      oprot.writeString(this.subtitle);
      oprot.writeFieldEnd();
    }
    if (this.items != null) {
      oprot.writeFieldBegin(ITEMS_DESC);
      {
        // The header always declares STRUCT elements and the Vector's current size. Every element
        // must be a Slot, since each one is cast before it is written.
        oprot.writeListBegin(new TList(TType.STRUCT, this.items.size()));
        java.util.Enumeration _iter2 = this.items.elements();
        while (_iter2.hasMoreElements())
        {
          Slot _iter3 = (Slot) _iter2.nextElement();
          _iter3.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json) throws TException {
    validate();

    try {
      if (this.title != null) {
        json.put(TITLE_DESC.getName(), this.title);
      }
      if (this.subtitle != null) {
        json.put(SUBTITLE_DESC.getName(), this.subtitle);
      }
      // Each Slot writes into its own JSONObject, which is appended, so the array keeps the
      // Vector's order.
      if (this.items != null) {
        JSONArray _jsonArray_4 = new JSONArray();
        java.util.Enumeration _iter4 = this.items.elements();
        while (_iter4.hasMoreElements())
        {
          Slot _iter5 = (Slot) _iter4.nextElement();
          JSONObject _jsonVal_6 = new JSONObject();
          _iter5.writeJson(_jsonVal_6);
          _jsonArray_4.put(_jsonVal_6);
        }
        json.put(ITEMS_DESC.getName(), _jsonArray_4);
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasSubtitle() {
    return (this.subtitle != null);
  }

  /**
   * Returns 0 both when items is unset and when it is empty.
   */
  public int itemCount() {
    return (this.items == null) ? (0) : (this.items.size());
  }

  /**
   * Returns the internal Vector itself, or null when it is unset. Changes a caller makes to it
   * show up in later writes and comparisons.
   */
  public Vector getItems() {
    return this.items;
  }

  public boolean hasItems() {
    return (this.items != null);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ContentPage) {
      return this.equalsFields((ContentPage)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The constant keeps hashCode consistent with equals whatever fields are set.
    return 0;
  }

  /**
   * Empty body. All four read and write methods call it, so any rule placed here applies to each
   * of them.
   */
  public void validate() {
  }

}
