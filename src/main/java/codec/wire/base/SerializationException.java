package codec.wire.base;

/** A failure to read or write a struct (the runtime's {@link g.a.b.e_2}). */
public class SerializationException extends g.a.b.e_2 {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
