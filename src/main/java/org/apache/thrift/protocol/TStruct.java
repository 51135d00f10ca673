package org.apache.thrift.protocol;

/** A struct descriptor (the runtime's {@link g.a.b.a.l}). */
public class TStruct extends g.a.b.a.l {
    public TStruct(String name) {
        super(name);
    }
}
