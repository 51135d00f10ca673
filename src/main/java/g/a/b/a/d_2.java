package g.a.b.a;

/** A field descriptor: its name (the JSON key), wire type {@link #b} and id {@link #c}. */
public class d_2 {
    private final String name;
    public final byte b;
    public final short c;

    /** The name is kept as stored; the cipher is not used to decode it (see {@link a_2}). */
    public d_2(String name, byte type, short id, a_2 cipher) {
        this.name = name;
        this.b = type;
        this.c = id;
    }

    public String a() {
        return name;
    }
}
