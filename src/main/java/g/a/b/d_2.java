package g.a.b;

/** An enum of the serialisation runtime: {@link #a()} is the value written for it. */
public interface d_2 {
    int a();
}
