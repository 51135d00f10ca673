package codec.wire.base;

import g.a.b.a.h;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime ({@link g.a.b.b_2}) under this name: the root's methods
 * are this name's methods.
 */
public interface Model extends g.a.b.b_2 {
    void read(codec.wire.base.protocol.Protocol in) throws SerializationException;

    void write(codec.wire.base.protocol.Protocol out) throws SerializationException;

    void readJson(JSONObject in) throws SerializationException;

    void writeJson(JSONObject out) throws SerializationException;

    @Override
    default void a(h in) {
        read((codec.wire.base.protocol.Protocol) in);
    }

    @Override
    default void b(h out) {
        write((codec.wire.base.protocol.Protocol) out);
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
