/*
 * Holds one optional string value and serializes it as Thrift field id 1 or under
 * VALUE_DESC.getName() in JSON. A null value is treated as absent: it is neither written nor
 * counted as a difference when both sides lack it.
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

public class Tag implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("");

  private String value;

  /**
   * Type code 11 marks the field as a Thrift STRING.
   */
  public static final TField VALUE_DESC = new TField("19C0DC36808787D70D3F325DAFFB9D75", (byte) 11, (short) 1, EncryptionProvider.getInstance());

  public Tag() {

  }

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    // Reads until STOP. Other ids, or id 1 with a non-string type, are skipped, and the last value
    // read wins.
    while (true) {
      TField field;
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            this.value = iprot.readString();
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
      // A missing key leaves value unchanged, and a null json makes the has call throw, which
      // surfaces as TException.
      if (json.has(VALUE_DESC.getName())) {
        this.value = json.optString(VALUE_DESC.getName());
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasValue() {
    return (this.value != null);
  }

  public boolean equalsFields(Tag other) {
    if (other == null) {
        return false;
    }
    boolean this_property_value = this.hasValue();
    boolean other_property_value = other.hasValue();
    // Null on both sides is equal and null on exactly one side is not; otherwise the strings are
    // compared.
    if (this_property_value || other_property_value) {
      if (this_property_value == false || other_property_value == false || !this.value.equals(other.value)) {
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
    // An unset value yields a struct holding only the stop marker.
    if (this.value != null) {
      oprot.writeFieldBegin(VALUE_DESC);
      oprot.writeString(this.value);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json) throws TException {
    validate();

    try {
      if (this.value != null) {
        json.put(VALUE_DESC.getName(), this.value);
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
    if (that instanceof Tag) {
      return this.equalsFields((Tag)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant result stays consistent with equals.
    return 0;
  }

}
