package org.apache.thrift.protocol;

/** A list header (the runtime's {@link g.a.b.a.f_2}): element type and size. */
public class TList extends g.a.b.a.f_2 {
    public final int size;

    public TList(byte elementType, int size) {
        super(elementType, size);
        this.size = size;
    }
}
