package g.a.b.a;

/** A map header: key type {@link #a}, value type {@link #b} and size {@link #c}. */
public class g_2 {
    public final byte a;
    public final byte b;
    public final int c;

    public g_2(byte keyType, byte valueType, int size) {
        this.a = keyType;
        this.b = valueType;
        this.c = size;
    }
}
