package codec.wire.base.protocol;

/** A list header (the runtime's {@link g.a.b.a.f_2}): element type and size. */
public class ListHeader extends g.a.b.a.f_2 {
    public final int size;

    public ListHeader(byte elementType, int size) {
        super(elementType, size);
        this.size = size;
    }
}
