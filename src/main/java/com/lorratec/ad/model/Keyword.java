/*
 * Wraps one optional label string, read from and written to a Thrift protocol as field id 1, or to
 * and from a JSON object under LABEL_DESC.getName(). A null label is treated as absent by write,
 * writeJson and equalsFields.
 */
package com.lorratec.ad.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.json.JSONObject;

public class Keyword implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("");

  private String label;

  /**
   * Type code 11 marks the field as a Thrift STRING.
   */
  public static final TField LABEL_DESC = new TField("C436D63F438BB8B369552563F0D730F6", (byte) 11, (short) 1, EncryptionProvider.getInstance());

  public Keyword() {

  }

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    // Reads until STOP. Other ids, or id 1 with a non-string type, are skipped, and the last label
    // seen wins.
    while (true) {
      TField field;
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            this.label = iprot.readString();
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
      // If json itself is null, the has call throws NullPointerException inside the try, and the
      // caller receives a TException. A missing key leaves label unchanged.
      if (json.has(LABEL_DESC.getName())) {
        this.label = json.optString(LABEL_DESC.getName());
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasLabel() {
    return (this.label != null);
  }

  public boolean equalsFields(Keyword other) {
    if (other == null) {
        return false;
    }
    boolean this_property_label = this.hasLabel();
    boolean other_property_label = other.hasLabel();
    // Both labels null counts as equal; exactly one null is unequal.
    if (this_property_label || other_property_label) {
      if (this_property_label == false || other_property_label == false || !this.label.equals(other.label)) {
        return false;
      }
    }
    return true;
  }

  public void validate() {
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // An unset label produces an empty struct that holds just the stop marker.
    if (this.label != null) {
      oprot.writeFieldBegin(LABEL_DESC);
      oprot.writeString(this.label);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json) throws TException {
    validate();

    try {
      if (this.label != null) {
        json.put(LABEL_DESC.getName(), this.label);
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof Keyword) {
      return this.equalsFields((Keyword)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant result stays consistent with equals.
    return 0;
  }

}
