package g.a.b;

import java.io.ByteArrayOutputStream;

/** A growing byte buffer whose backing array is read without a copy. */
public class c_2 extends ByteArrayOutputStream {
    public c_2(int size) {
        super(size);
    }

    /** The backing array; only the first {@link #b()} bytes are valid. */
    public byte[] a() {
        return buf;
    }

    public int b() {
        return count;
    }
}
