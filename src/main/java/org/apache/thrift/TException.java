package org.apache.thrift;

/** A failure to read or write a struct (the runtime's {@link g.a.b.e_2}). */
public class TException extends g.a.b.e_2 {
    public TException(String message) {
        super(message);
    }

    public TException(Throwable cause) {
        super(cause);
    }
}
