package serial.wire.core.protocol;

/** Skips an unknown field's value (the runtime's {@link g.a.b.a.j}). */
public class ProtocolUtil {
    public static void skip(Protocol in, byte type) throws g.a.b.e_2 {
        g.a.b.a.j.a(in, type);
    }
}
