package lib.serial.core;

import g.a.b.a.h;
import org.json.JSONObject;

/**
 * A struct of the serialisation runtime ({@link g.a.b.b_2}) under this name: the root's methods
 * are this name's methods. A remote value reads it as a {@link lib.json.model.Model}.
 */
public interface Model extends lib.json.model.Model {
    void read(lib.serial.core.protocol.Protocol in) throws SerialException;

    void write(lib.serial.core.protocol.Protocol out) throws SerialException;

    void readJson(JSONObject in) throws SerialException;

    void writeJson(JSONObject out) throws SerialException;

    @Override
    default void a(h in) {
        read((lib.serial.core.protocol.Protocol) in);
    }

    @Override
    default void b(h out) {
        write((lib.serial.core.protocol.Protocol) out);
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
