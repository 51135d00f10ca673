package org.apache.thrift;

import g.a.b.a.h;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime ({@link g.a.b.b_2}) under this name: the root's methods
 * are this name's methods.
 */
public interface TBase extends g.a.b.b_2 {
    void read(org.apache.thrift.protocol.TProtocol in) throws TException;

    void write(org.apache.thrift.protocol.TProtocol out) throws TException;

    void readJson(JSONObject in) throws TException;

    void writeJson(JSONObject out) throws TException;

    @Override
    default void a(h in) {
        read((org.apache.thrift.protocol.TProtocol) in);
    }

    @Override
    default void b(h out) {
        write((org.apache.thrift.protocol.TProtocol) out);
    }

    @Override
    default void a(JSONObject in) {
        readJson(in);
    }

    @Override
    default void b(JSONObject out) {
        writeJson(out);
    }
}
