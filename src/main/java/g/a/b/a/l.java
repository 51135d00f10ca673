package g.a.b.a;

/** A struct descriptor. */
public class l {
    public final String a;

    public l(String name) {
        this.a = name;
    }
}
