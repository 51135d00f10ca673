package serial.wire.core.protocol;

/** A struct descriptor (the runtime's {@link g.a.b.a.l}). */
public class StructDescriptor extends g.a.b.a.l {
    public StructDescriptor(String name) {
        super(name);
    }
}
