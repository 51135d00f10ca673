/*
 * Holds an int minimum and maximum and converts them both ways between this object and either a
 * g.a.b.a.h stream or an org.json JSONObject. When reading, field numbers 1 and 2 select min and
 * max, and each must arrive with b equal to 8 to be taken. presence records which of the two were
 * assigned, but both writers emit both values unconditionally.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class Limits implements g.a.b.b_2 {
    public static final g.a.b.a.d_2 MIN_FIELD = new g.a.b.a.d_2("0C0146D559E929BF97551692B27B0911", (byte) 8, (short) 1, FieldOptions.defaults());
    public static final g.a.b.a.d_2 MAX_FIELD = new g.a.b.a.d_2("894EB942E0DFE66A74A89B046D05379F", (byte) 8, (short) 2, FieldOptions.defaults());
    private static final g.a.b.a.l EMPTY_STRUCT_NAME = new g.a.b.a.l("");
    private int min;
    private int max;
    /**
     * Slot 0 follows min and slot 1 follows max. The array is created only in the no-arg
     * constructor, which the two-arg one reaches through this().
     */
    private boolean[] presence;

    public Limits() {
        this.presence = new boolean[2];
    }

    public Limits(int min2, int max2) {
        this();
        this.min = min2;
        setMinPresent(true);
        this.max = max2;
        setMaxPresent(true);
    }

    @Override
    public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
        iprot.f();
        g.a.b.a.d_2 __field = iprot.h();
        // The loop ends at the first descriptor whose b is 0. A repeated number overwrites the
        // earlier value, so min 3 followed by min 7 leaves 7.
        while (__field.b != 0) {
            switch (__field.c) {
                case 1:
                    if (__field.b != 8) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.min = iprot.s();
                        setMinPresent(true);
                        break;
                    }
                case 2:
                    if (__field.b != 8) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.max = iprot.s();
                        setMaxPresent(true);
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
            // Each key is read only when has() finds it, so JSON holding just a max keeps the
            // current min, which is 0 for a fresh Limits.
            if (jsonObj.has(MIN_FIELD.a())) {
                this.min = jsonObj.optInt(MIN_FIELD.a());
                setMinPresent(true);
            }
            if (jsonObj.has(MAX_FIELD.a())) {
                this.max = jsonObj.optInt(MAX_FIELD.a());
                setMaxPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public int hashCode() {
        return 0;
    }

    public void setMinPresent(boolean present) {
        this.presence[0] = present;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Limits)) {
            return false;
        }
        return matches((Limits) obj);
    }

    /**
     * Compares the raw values only and ignores presence, so new Limits() equals new Limits(0, 0).
     */
    public boolean matches(Limits other) {
        if (other == null || this.min != other.min || this.max != other.max) {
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
        // min then max are written even if never set, so new Limits() writes 0 and 0.
        oprot.a(MIN_FIELD);
        oprot.a(this.min);
        oprot.b();
        oprot.a(MAX_FIELD);
        oprot.a(this.max);
        oprot.b();
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            jsonObj.put(MIN_FIELD.a(), Integer.valueOf(this.min));
            jsonObj.put(MAX_FIELD.a(), Integer.valueOf(this.max));
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public void setMaxPresent(boolean present) {
        this.presence[1] = present;
    }
}
