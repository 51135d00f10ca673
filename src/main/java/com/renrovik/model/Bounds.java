/*
 * Holds a pair of int values, start and end, and moves them to and from two forms: a
 * field-by-field stream through a g.a.b.a.h object and an org.json JSONObject. Each value has a
 * descriptor carrying a field number (1 or 2) and a byte (8), and the stream reader checks both
 * before assigning. Both readers set the matching slot in presence. Both writers always emit both
 * values, whether or not they were ever set.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class Bounds implements g.a.b.b_2 {
    public static final g.a.b.a.d_2 START_FIELD = new g.a.b.a.d_2("D8AA3B210FCF39B95369FD93ABA413AC", (byte) 8, (short) 1, FieldOptions.defaults());
    public static final g.a.b.a.d_2 END_FIELD = new g.a.b.a.d_2("0C0146D559E929BF97551692B27B0911", (byte) 8, (short) 2, FieldOptions.defaults());
    private static final g.a.b.a.l EMPTY_STRUCT_NAME = new g.a.b.a.l("");
    private int start;
    private int end;
    /**
     * Slot 0 is set when start is assigned and slot 1 when end is. The array is created only in
     * the no-arg constructor, which the two-arg constructor runs first through this().
     */
    private boolean[] presence;

    public Bounds() {
        this.presence = new boolean[2];
    }

    public Bounds(int start2, int end2) {
        this();
        this.start = start2;
        setStartPresent(true);
        this.end = end2;
        setEndPresent(true);
    }

    @Override
    public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
        iprot.f();
        g.a.b.a.d_2 __field = iprot.h();
        // Loops until a descriptor with b equal to 0 comes back. Each pass dispatches on c, and an
        // entry whose number is unknown or whose b is not 8 goes to j.a without touching start or
        // end.
        while (__field.b != 0) {
            switch (__field.c) {
                case 1:
                    if (__field.b != 8) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.start = iprot.s();
                        setStartPresent(true);
                        break;
                    }
                case 2:
                    if (__field.b != 8) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.end = iprot.s();
                        setEndPresent(true);
                        break;
                    }
                default:
                    g.a.b.a.j.a(iprot, __field.b);
                    break;
            }
            iprot.i();
            __field = iprot.h();
        }
        iprot.g();
        validate();
    }

    @Override
    public void a(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            // Only keys present in the object are read, so a key missing from the JSON leaves the
            // current value. optInt yields 0 for a non-numeric value, yet the field is still
            // marked present.
            if (jsonObj.has(START_FIELD.a())) {
                this.start = jsonObj.optInt(START_FIELD.a());
                setStartPresent(true);
            }
            if (jsonObj.has(END_FIELD.a())) {
                this.end = jsonObj.optInt(END_FIELD.a());
                setEndPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public int hashCode() {
        return 0;
    }

    public void setStartPresent(boolean present) {
        this.presence[0] = present;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Bounds)) {
            return false;
        }
        return matches((Bounds) obj);
    }

    public boolean matches(Bounds other) {
        if (other == null || this.start != other.start || this.end != other.end) {
            return false;
        }
        return true;
    }

    public void validate() {
    }

    @Override
    public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
        validate();
        oprot.a(EMPTY_STRUCT_NAME);
        oprot.a(START_FIELD);
        oprot.a(this.start);
        oprot.b();
        oprot.a(END_FIELD);
        oprot.a(this.end);
        oprot.b();
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            jsonObj.put(START_FIELD.a(), Integer.valueOf(this.start));
            jsonObj.put(END_FIELD.a(), Integer.valueOf(this.end));
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setEndPresent(boolean present) {
        this.presence[1] = present;
    }
}
