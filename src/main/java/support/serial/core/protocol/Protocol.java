package support.serial.core.protocol;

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

    public final ColumnDefinition readFieldBegin() {
        g.a.b.a.d_2 field = h();
        return new ColumnDefinition(field.a(), field.b, field.c, null);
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

    public final void writeFieldBegin(ColumnDefinition field) {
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
}
