package serial.wire.core;

/** An enum of the serialisation runtime ({@link g.a.b.d_2}) under this name. */
public interface EnumValue extends g.a.b.d_2 {
    int getValue();

    @Override
    default int a() {
        return getValue();
    }
}
