package codec.wire.base.protocol;

/** A map header (the runtime's {@link g.a.b.a.g_2}): key and value types and size. */
public class MapHeader extends g.a.b.a.g_2 {
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        super(keyType, valueType, size);
        this.size = size;
    }
}
