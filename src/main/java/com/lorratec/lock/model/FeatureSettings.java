package com.lorratec.lock.model;

import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime. No field of it is known yet: it reads past whatever fields
 * it is given and writes none.
 */
public class FeatureSettings implements Model {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");

    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        for (ColumnDefinition field = iprot.readFieldBegin(); field.type != 0; field = iprot.readFieldBegin()) {
            ProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject json) throws SerializationException {
    }

    @Override
    public void writeJson(JSONObject json) throws SerializationException {
    }

    public boolean isEqualTo(FeatureSettings other) {
        return other != null;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof FeatureSettings && isEqualTo((FeatureSettings) that);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
