/*
 * Holds an optional text string and an optional nested ContactInfo, and moves them to and from a
 * Thrift protocol and a JSON object. read and write walk the Thrift field stream by id (1 for
 * text, 2 for detail), while readJson and writeJson use each descriptor's getName() as the JSON
 * key. A null field means absent throughout: it is not written, the has methods report false, and
 * equalsFields counts two absent fields as equal.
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

public class Banner implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("");

  private String text;
  private ContactInfo detail;

  /**
   * Each descriptor pairs a field with its wire id and Thrift type code (11 is STRING, 12 is
   * STRUCT); read and write dispatch on these ids.
   */
  public static final TField TEXT_DESC = new TField("EE5C858A4D582C15EFE3C1C4951C7781", (byte) 11, (short) 1, EncryptionProvider.getInstance());
  public static final TField DETAIL_DESC = new TField("96C1206E0E8487B51A8B3BBB828DE030", (byte) 12, (short) 2, EncryptionProvider.getInstance());

  public Banner() {

  }

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    // Reads field headers until the STOP marker. A repeated field overwrites the earlier value,
    // and a known id arriving with an unexpected type is skipped rather than failing the read.
    while (true) {
      TField field;
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRING) {
            this.text = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRUCT) {
            // A new ContactInfo is built for each occurrence and reads the nested struct from the
            // same protocol before readFieldEnd runs.
            this.detail = new ContactInfo();
            this.detail.read(iprot);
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
      if (json.has(TEXT_DESC.getName())) {
        this.text = json.optString(TEXT_DESC.getName());
      }
      // When the key holds something other than an object, optJSONObject yields null and that null
      // is passed to ContactInfo.readJson. Any exception in this block comes back wrapped in
      // TException.
      if (json.has(DETAIL_DESC.getName())) {
        this.detail = new ContactInfo();
        this.detail.readJson(json.optJSONObject(DETAIL_DESC.getName()));
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasText() {
    return (this.text != null);
  }

  public boolean equalsFields(Banner other) {
    if (other == null) {
        return false;
    }
    boolean this_property_text = this.hasText();
    boolean other_property_text = other.hasText();
    // Absent on both sides counts as equal, and present on only one side is unequal: text null vs
    // null passes, null vs "a" fails, and "a" vs "a" goes on to detail.
    if (this_property_text || other_property_text) {
      if (this_property_text == false || other_property_text == false || !this.text.equals(other.text)) {
        return false;
      }
    }
    boolean _this_hasDetail = this.hasDetail();
    boolean _other_hasDetail = other.hasDetail();
    if (_this_hasDetail || _other_hasDetail) {
      if (_this_hasDetail == false || _other_hasDetail == false || !this.detail.isSameAs(other.detail)) {
          return false;
      }
    }
    return true;
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // Only set fields are emitted, in id order. The trailing writeFieldStop is what ends the
    // reader's loop.
    if (this.text != null) {
      oprot.writeFieldBegin(TEXT_DESC);
      oprot.writeString(this.text);
      oprot.writeFieldEnd();
    }
    if (this.detail != null) {
      oprot.writeFieldBegin(DETAIL_DESC);
      this.detail.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json) throws TException {
    validate();

    try {
      if (this.text != null) {
        json.put(TEXT_DESC.getName(), this.text);
      }
      if (this.detail != null) {
        JSONObject _jsonVal_0 = new JSONObject();
        this.detail.writeJson(_jsonVal_0);
        json.put(DETAIL_DESC.getName(), _jsonVal_0);
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasDetail() {
    return (this.detail != null);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof Banner) {
      return this.equalsFields((Banner)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant result stays consistent with equals for any combination of set fields.
    return 0;
  }

  /**
   * Empty body. Every read and write path calls it, so a check added here runs for all of them,
   * including in readJson before any field has been filled.
   */
  public void validate() {
  }

}
