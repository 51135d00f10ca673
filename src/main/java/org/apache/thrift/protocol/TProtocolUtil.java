package org.apache.thrift.protocol;

/** Skips an unknown field's value (the runtime's {@link g.a.b.a.j}). */
public class TProtocolUtil {
    public static void skip(TProtocol in, byte type) throws g.a.b.e_2 {
        g.a.b.a.j.a(in, type);
    }
}
