package g.a.b;

import g.a.b.b.d_2;

/** Reads a transport's whole reply into a buffer. */
public class a_2 {
    public static void a(d_2 transport, c_2 buffer) throws e_2 {
        byte[] chunk = new byte[1024];
        int n;
        while ((n = transport.a(chunk, 0, chunk.length)) > 0) {
            buffer.write(chunk, 0, n);
        }
    }
}
