package org.apache.thrift.protocol;

/**
 * A protocol under this runtime name: each method is the root protocol's ({@link g.a.b.a.h}) method
 * of the same meaning, so a protocol under this name implements only the root's methods.
 */
public abstract class TProtocol extends g.a.b.a.h {
    public final void readStructBegin() {
        f();
    }

    public final void readStructEnd() {
        g();
    }

    public final TField readFieldBegin() {
        g.a.b.a.d_2 field = h();
        return new TField(field.a(), field.b, field.c, null);
    }

    public final void readFieldEnd() {
        i();
    }

    public final String readString() {
        return v();
    }

    public final void writeStructBegin(TStruct struct) {
        a(struct);
    }

    public final void writeStructEnd() {
        a();
    }

    public final void writeFieldBegin(TField field) {
        a(field);
    }

    public final void writeFieldEnd() {
        b();
    }

    public final void writeFieldStop() {
        c();
    }

    public final void writeString(String value) {
        a(value);
    }

    public final TList readListBegin() {
        g.a.b.a.f_2 list = l();
        return new TList(list.a, list.b);
    }

    public final void readListEnd() {
        m();
    }

    public final void writeListBegin(TList list) {
        a(list);
    }

    public final void writeListEnd() {
        e();
    }
}
