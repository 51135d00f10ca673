/*
 * Holds an optional name and an optional description string and serializes them through Thrift as
 * ids 1 and 2, or through JSON under each descriptor's getName(). read and readJson only assign
 * fields that arrive, so anything missing stays null. write and writeJson emit only the non-null
 * fields, and equalsFields treats null as absent.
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

public class LinkInfo implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("");

  private String name;
  private String description;

  /**
   * Both fields use Thrift type code 11, STRING.
   */
  public static final TField NAME_DESC = new TField("CE5FA67AEBF469A1ACFC0DD781D89224", (byte) 11, (short) 1, EncryptionProvider.getInstance());
  public static final TField DESCRIPTION_DESC = new TField("EE5C858A4D582C15EFE3C1C4951C7781", (byte) 11, (short) 2, EncryptionProvider.getInstance());

  public LinkInfo() {

  }

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    // Loops until STOP. Unknown ids and wrongly typed fields are skipped, so extra fields on the
    // wire do not break the read.
    while (true) {
      TField field;
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            this.name = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.description = iprot.readString();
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
      // Each key is tested with has first, so a missing key leaves the field as it was instead of
      // setting it to optString's empty-string default.
      if (json.has(NAME_DESC.getName())) {
        this.name = json.optString(NAME_DESC.getName());
      }
      if (json.has(DESCRIPTION_DESC.getName())) {
        this.description = json.optString(DESCRIPTION_DESC.getName());
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean equalsFields(LinkInfo other) {
    if (other == null) {
        return false;
    }
    boolean this_property_name = this.hasName();
    boolean other_property_name = other.hasName();
    // Absent on both sides is equal and present on only one side is not. For example, name "x"
    // against null returns false before description is looked at.
    if (this_property_name || other_property_name) {
      if (this_property_name == false || other_property_name == false || !this.name.equals(other.name)) {
        return false;
      }
    }
    boolean _this_hasDescription = this.hasDescription();
    boolean _other_hasDescription = other.hasDescription();
    if (_this_hasDescription || _other_hasDescription) {
      if (_this_hasDescription == false || _other_hasDescription == false || !this.description.equals(other.description)) {
          return false;
      }
    }
    return true;
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // Fields go out in id order, and writeFieldStop closes the struct so the reader's loop ends.
    if (this.name != null) {
      oprot.writeFieldBegin(NAME_DESC);
      oprot.writeString(this.name);
      oprot.writeFieldEnd();
    }
    if (this.description != null) {
      oprot.writeFieldBegin(DESCRIPTION_DESC);
      oprot.writeString(this.description);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json) throws TException {
    validate();

    try {
      if (this.name != null) {
        json.put(NAME_DESC.getName(), this.name);
      }
      if (this.description != null) {
        json.put(DESCRIPTION_DESC.getName(), this.description);
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasName() {
    return (this.name != null);
  }

  /**
   * Returns null when no description was read or set.
   */
  public String getDescription() {
    return this.description;
  }

  public boolean hasDescription() {
    return (this.description != null);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof LinkInfo) {
      return this.equalsFields((LinkInfo)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant value keeps hashCode consistent with equals.
    return 0;
  }

  /**
   * Empty body, yet read, readJson, write and writeJson all call it, so a rule added here applies
   * to every one of them.
   */
  public void validate() {
  }

  /**
   * Returns null when no name was read.
   */
  public String getName() {
    return name;
  }
}
