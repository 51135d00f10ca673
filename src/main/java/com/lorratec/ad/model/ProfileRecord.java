package com.lorratec.ad.model;

import serial.wire.core.Model;
import serial.wire.core.SerialException;
import serial.wire.core.protocol.ColumnDefinition;
import serial.wire.core.protocol.Protocol;
import serial.wire.core.protocol.ProtocolUtil;
import serial.wire.core.protocol.StructDescriptor;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime. No field of it is known yet: it reads past whatever fields
 * it is given and writes none.
 */
public class ProfileRecord implements Model {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");

    public ProfileRecord() {
    }

    public ProfileRecord(ProfileRecord other) {
    }

    @Override
    public void read(Protocol iprot) throws SerialException {
        iprot.readStructBegin();
        for (ColumnDefinition field = iprot.readFieldBegin(); field.type != 0; field = iprot.readFieldBegin()) {
            ProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(Protocol oprot) throws SerialException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject json) throws SerialException {
    }

    @Override
    public void writeJson(JSONObject json) throws SerialException {
    }

    public boolean isEqualTo(ProfileRecord other) {
        return other != null;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof ProfileRecord && isEqualTo((ProfileRecord) that);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
