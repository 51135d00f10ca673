package lib.serial.core;

/** A failure to read or write a struct (the runtime's {@link SerialException}). */
public class SerializationException extends SerialException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
