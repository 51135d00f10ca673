/*
 * Holds three int limits with defaults of 240, 20 and 0, and converts them to and from the binary
 * protocol stream and a JSONObject in the same way as ItemRecord. The readers override only the
 * values actually present, so missing ones keep their defaults. Both writers always emit all three
 * values. Equality compares the three values and ignores the presence flags.
 */
package com.alletec.model;

import org.json.JSONObject;

public class LimitConfig
        implements g.a.b.b_2 {

    private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");
    /**
     * All three descriptors use type code 8, the code the reader stores into int fields, with ids
     * 1 to 3.
     */
    public static final g.a.b.a.d_2 maxField = new g.a.b.a.d_2("6B7F5EBF8E65EF83AA2673D1391AA734", (byte) 8, (short) 1, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 minField = new g.a.b.a.d_2("056BE14B8C72177364EE8C652762910B", (byte) 8, (short) 2, CipherConfig.getInstance());
    public static final g.a.b.a.d_2 offsetField = new g.a.b.a.d_2("0DE0D1AEA81EE96FBCDED5AE0E36F4C4", (byte) 8, (short) 3, CipherConfig.getInstance());
    // Default values
    private boolean[] presence = new boolean[3];
    /**
     * A read that lacks a value leaves these defaults in place. For example, a stream or JSON
     * object carrying only id 2 with value 50 gives max 240, min 50 and offset 0.
     */
    private int maxItems = 240;
    private int minItems = 20;
    private int offset = 0;

    public LimitConfig() {
    }

    public int getMaxItems() {
        return maxItems;
    }

    /**
     * Reads until the end marker. A value with a known id but a type other than 8 is skipped, so
     * the default or earlier value stays.
     */
    @Override
    public void a(g.a.b.a.h protocol) throws g.a.b.e_2 {
        protocol.f();
        while (true) {
            g.a.b.a.d_2 field = protocol.h();
            // a field of type 0 ends the struct
            if (field.b == 0) {
                protocol.g();
                validate();
                return;
            }
            // unknown ids and mismatched types are skipped
            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        maxItems = protocol.s();
                        setMaxItemsPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 2:
                    if (field.b == 8) {
                        minItems = protocol.s();
                        setMinItemsPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                case 3:
                    if (field.b == 8) {
                        offset = protocol.s();
                        setOffsetPresent(true);
                        break;
                    }
                    g.a.b.a.j.a(protocol, field.b);
                    break;
                default:
                    g.a.b.a.j.a(protocol, field.b);
                    break;
            }
            protocol.i();
        }
    }

    /**
     * Like the stream reader, applies only the keys present: {} leaves 240, 20 and 0. A present
     * key holding a non-number yields 0 through optInt. Any exception is wrapped in g.a.b.e_2.
     */
    @Override
    public void a(JSONObject json) throws g.a.b.e_2 {
        validate();
        try {
            if (json.has(maxField.a())) {
                maxItems = json.optInt(maxField.a());
                setMaxItemsPresent(true);
            }
            if (json.has(minField.a())) {
                minItems = json.optInt(minField.a());
                setMinItemsPresent(true);
            }
            if (json.has(offsetField.a())) {
                offset = json.optInt(offsetField.a());
                setOffsetPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setMaxItemsPresent(boolean value) {
        presence[0] = value;
    }

    /**
     * Compares the three values only. A fresh object therefore equals one whose stream set all
     * three to 240, 20 and 0, even though their presence flags differ.
     */
    public boolean sameAs(LimitConfig obj) {
        if (obj == null)
            return false;
        if (this.maxItems != obj.maxItems)
            return false;
        if (this.minItems != obj.minItems)
            return false;
        if (this.offset != obj.offset)
            return false;

        return true;
    }

    public int getMinItems() {
        return minItems;
    }

    /**
     * All three values are ints, so none is tested for null. The output always carries the current
     * values, defaults included.
     */
    @Override
    public void b(g.a.b.a.h protocol) throws g.a.b.e_2 {
        validate();
        protocol.a(STRUCT_DESC);
        protocol.a(maxField);
        protocol.a(maxItems);
        protocol.b();
        protocol.a(minField);
        protocol.a(minItems);
        protocol.b();
        protocol.a(offsetField);
        protocol.a(offset);
        protocol.b();
        protocol.c();
        protocol.a();
    }

    /**
     * Puts all three values every time, overwriting these keys if the passed object already had
     * them.
     */
    @Override
    public void b(JSONObject json) throws g.a.b.e_2 {
        validate();
        try {
            json.put(maxField.a(), Integer.valueOf(maxItems));
            json.put(minField.a(), Integer.valueOf(minItems));
            json.put(offsetField.a(), Integer.valueOf(offset));
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setMinItemsPresent(boolean value) {
        presence[1] = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffsetPresent(boolean value) {
        presence[2] = value;
    }

    public void validate() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof LimitConfig) {
            return sameAs((LimitConfig) obj);
        } else {
            return false;
        }
    }

    /**
     * The constant keeps hash codes equal for any two objects that sameAs calls equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

}
