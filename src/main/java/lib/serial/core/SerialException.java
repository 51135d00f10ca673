package lib.serial.core;

/** A failure to read or write a struct (the runtime's {@link g.a.b.e_2}). */
public class SerialException extends g.a.b.e_2 {
    public SerialException(String message) {
        super(message);
    }

    public SerialException(Throwable cause) {
        super(cause);
    }
}
