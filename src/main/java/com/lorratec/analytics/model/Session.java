package com.lorratec.analytics.model;

import codec.wire.base.Model;
import codec.wire.base.SerializationException;
import codec.wire.base.protocol.FieldDescriptor;
import codec.wire.base.protocol.Protocol;
import codec.wire.base.protocol.ProtocolUtil;
import codec.wire.base.protocol.StructDescriptor;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime. No field of it is known yet: it reads past whatever fields
 * it is given and writes none.
 */
public class Session implements Model {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");

    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        for (FieldDescriptor field = iprot.readFieldBegin(); field.type != 0; field = iprot.readFieldBegin()) {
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

    public boolean isSameAs(Session other) {
        return other != null;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Session && isSameAs((Session) that);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
