package g.a.b.b;

import g.a.b.e_2;

/** A transport: what is written is sent on the flush, and the reply is read after it. */
public abstract class d_2 {
    public abstract void a(byte[] data) throws e_2;

    public abstract void b() throws e_2;

    /** Reads up to len bytes of the reply into buf; returns the count, or -1 at its end. */
    public abstract int a(byte[] buf, int off, int len) throws e_2;
}
