package serial.wire.core.protocol;

/** A list header (the runtime's {@link g.a.b.a.f_2}): element type and size. */
public class ListDescriptor extends g.a.b.a.f_2 {
    public final int size;

    public ListDescriptor(byte elementType, int size) {
        super(elementType, size);
        this.size = size;
    }
}
