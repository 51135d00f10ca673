package lib.serial.core.protocol;

import g.a.b.a.a_2;
import g.a.b.a.d_2;

/** A field descriptor (the runtime's {@link d_2}): name, wire type and id. */
public class ColumnDefinition extends d_2 {
    public final byte type;
    public final short id;

    public ColumnDefinition(String name, byte type, short id, a_2 cipher) {
        super(name, type, id, cipher);
        this.type = type;
        this.id = id;
    }

    public String getName() {
        return a();
    }
}
