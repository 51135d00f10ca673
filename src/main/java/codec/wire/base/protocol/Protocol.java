/*
 * Gives the serialisation runtime's protocol class readable method names. Each final method calls
 * one single-letter method of g.a.b.a.h, and concrete protocols implement only those. The three
 * begin-readers copy the runtime's header into this package's FieldDescriptor, ListHeader or
 * MapHeader, so callers can use the public type, id and size fields. Structs are written as struct
 * begin, then for each field its begin, value and end, then the field stop and struct end.
 */
package codec.wire.base.protocol;

/**
 * A protocol under this runtime name: each method is the root protocol's ({@link g.a.b.a.h}) method
 * of the same meaning, so a protocol under this name implements only the root's methods.
 */
public abstract class Protocol extends g.a.b.a.h {
    public final void readStructBegin() {
        f();
    }

    public final void readStructEnd() {
        g();
    }

    public final FieldDescriptor readFieldBegin() {
        g.a.b.a.d_2 field = h();
        // The copy is built with a null cipher, unlike the descriptors in ProfileRecord, and its
        // type and id come from the runtime fields b and c.
        return new FieldDescriptor(field.a(), field.b, field.c, null);
    }

    public final void readFieldEnd() {
        i();
    }

    public final String readString() {
        return v();
    }

    public final void writeStructBegin(StructDescriptor struct) {
        a(struct);
    }

    public final void writeStructEnd() {
        a();
    }

    public final void writeFieldBegin(FieldDescriptor field) {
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

    public final long readLong() {
        return t();
    }

    public final void writeLong(long value) {
        a(value);
    }

    public final ListHeader readListBegin() {
        g.a.b.a.f_2 list = l();
        // Element type and size are the runtime header's fields a and b.
        return new ListHeader(list.a, list.b);
    }

    public final void readListEnd() {
        m();
    }

    public final void writeListBegin(ListHeader list) {
        a(list);
    }

    public final void writeListEnd() {
        e();
    }

    public final MapHeader readMapBegin() {
        g.a.b.a.g_2 map = j();
        // Key type, value type and size are fields a, b and c of the runtime header.
        return new MapHeader(map.a, map.b, map.c);
    }

    public final void readMapEnd() {
        k();
    }

    public final void writeMapBegin(MapHeader map) {
        a(map);
    }

    public final void writeMapEnd() {
        d();
    }
}
