package g.a.b;

/**
 * A failure to read or write a struct. Unchecked, so that structs of the runtime's different names,
 * which declare their own subtypes of it, can nest in one another.
 */
public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }

    public e_2(Throwable cause) {
        super(cause);
    }
}
