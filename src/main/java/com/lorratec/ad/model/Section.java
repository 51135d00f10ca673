/*
 * Groups three optional nested structs, a TokenRecord at id 1, a Keyword at id 2 and a Banner at
 * id 3, and moves them through Thrift protocols or JSON objects. Each read builds a fresh child
 * and lets it consume its own nested struct or JSON object. Each write wraps the child's own
 * output in a field header or a nested JSON object. Null children are treated as absent when
 * writing and comparing. equalsFields delegates each comparison to the child type's own equality
 * method.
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

public class Section implements TBase {
  private static final TStruct STRUCT_DESC = new TStruct("");

  /**
   * Each child stays null until read or set, and null means the field is omitted from output.
   */
  private TokenRecord header;
  private Keyword footer;
  private Banner banner;

  /**
   * Type code 12 marks each field as a nested Thrift STRUCT.
   */
  public static final TField HEADER_DESC = new TField("0CFE0A85C52635AA5FF42B8572524F7E", (byte) 12, (short) 1, EncryptionProvider.getInstance());
  public static final TField FOOTER_DESC = new TField("0CA592746586B127C102D74151DDC0E2", (byte) 12, (short) 2, EncryptionProvider.getInstance());
  public static final TField BANNER_DESC = new TField("065F6D2BB15D3E02714CECF1EB425CBE", (byte) 12, (short) 3, EncryptionProvider.getInstance());

  public Section() {

  }

  @Override
  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    // Reads until STOP. Unknown ids and fields whose type is not STRUCT are skipped, and a
    // repeated field replaces the earlier child.
    while (true) {
      TField field;
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            // A new child is created for every occurrence, and it reads its whole nested struct
            // before readFieldEnd.
            this.header = new TokenRecord();
            this.header.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRUCT) {
            this.footer = new Keyword();
            this.footer.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRUCT) {
            this.banner = new Banner();
            this.banner.read(iprot);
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
      // When a key holds a non-object, optJSONObject passes null to the child's readJson.
      // Keyword.readJson and Banner.readJson turn that null into a TException, which the catch
      // below wraps once more.
      if (json.has(HEADER_DESC.getName())) {
        this.header = new TokenRecord();
        this.header.readJson(json.optJSONObject(HEADER_DESC.getName()));
      }
      if (json.has(FOOTER_DESC.getName())) {
        this.footer = new Keyword();
        this.footer.readJson(json.optJSONObject(FOOTER_DESC.getName()));
      }
      if (json.has(BANNER_DESC.getName())) {
        this.banner = new Banner();
        this.banner.readJson(json.optJSONObject(BANNER_DESC.getName()));
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasHeader() {
    return (this.header != null);
  }

  public boolean equalsFields(Section other) {
    if (other == null) {
        return false;
    }
    boolean this_property_header = this.hasHeader();
    boolean other_property_header = other.hasHeader();
    if (this_property_header || other_property_header) {
      // The header is compared with TokenRecord.isEqualTo, while footer and banner use their
      // equalsFields. Two absent children are equal, and one absent child makes the sections
      // unequal.
      if (this_property_header == false || other_property_header == false || !this.header.isEqualTo(other.header)) {
        return false;
      }
    }
    boolean _this_hasFooter = this.hasFooter();
    boolean _other_hasFooter = other.hasFooter();
    if (_this_hasFooter || _other_hasFooter) {
      if (_this_hasFooter == false || _other_hasFooter == false || !this.footer.equalsFields(other.footer)) {
          return false;
      }
    }
    boolean _this_hasBanner = this.hasBanner();
    boolean _other_hasBanner = other.hasBanner();
    if (_this_hasBanner || _other_hasBanner) {
      if (_this_hasBanner == false || _other_hasBanner == false || !this.banner.equalsFields(other.banner)) {
          return false;
      }
    }
    return true;
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // Children are written in id order, each inside its own field header, and writeFieldStop ends
    // the struct.
    if (this.header != null) {
      oprot.writeFieldBegin(HEADER_DESC);
      this.header.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.footer != null) {
      oprot.writeFieldBegin(FOOTER_DESC);
      this.footer.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.banner != null) {
      oprot.writeFieldBegin(BANNER_DESC);
      this.banner.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public void writeJson(JSONObject json) throws TException {
    validate();

    try {
      if (this.header != null) {
        // Each child fills its own new JSONObject, which is then stored under the child's key, so
        // the JSON nests the same way the Thrift struct does.
        JSONObject _jsonVal_0 = new JSONObject();
        this.header.writeJson(_jsonVal_0);
        json.put(HEADER_DESC.getName(), _jsonVal_0);
      }
      if (this.footer != null) {
        JSONObject _jsonVal_1 = new JSONObject();
        this.footer.writeJson(_jsonVal_1);
        json.put(FOOTER_DESC.getName(), _jsonVal_1);
      }
      if (this.banner != null) {
        JSONObject _jsonVal_2 = new JSONObject();
        this.banner.writeJson(_jsonVal_2);
        json.put(BANNER_DESC.getName(), _jsonVal_2);
      }
    } catch (Exception e) {
      throw new TException(e);
    }
  }

  public boolean hasFooter() {
    return (this.footer != null);
  }

  public boolean hasBanner() {
    return (this.banner != null);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof Section) {
      return this.equalsFields((Section)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant value keeps hashCode consistent with equals.
    return 0;
  }

  /**
   * Empty body. It runs at the start of write, writeJson and readJson, and at the end of read.
   */
  public void validate() {
  }

}
