package g.a.b.a;

/** A list header: element type {@link #a} and size {@link #b}. */
public class f_2 {
    public final byte a;
    public final int b;

    public f_2(byte elementType, int size) {
        this.a = elementType;
        this.b = size;
    }
}
