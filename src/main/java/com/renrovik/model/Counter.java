/*
 * Holds the name, label and count that EvalStarter reads from the server's reply, and moves them
 * to and from an h stream and a JSONObject. a(h) fills the fields from what it reads, and b(h)
 * writes the non-null strings and then the count, each after its static descriptor. The JSON pair
 * uses each descriptor's a() as the key. Fields absent from the input keep the values they already
 * had.
 */
package com.renrovik.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

/**
 * The Eval server's answer to a start: a name and a label (optional strings, ids 1 and 2) and a
 * count (id 3, type 10), which is always written.
 */
public class Counter implements b_2 {
    private static final l STRUCT_DESC = new l("");

    /**
     * Each descriptor is built with the field name, a type number (11 for both strings, 10 for
     * count) and the id that a(h) switches on.
     */
    public static final d_2 nameKey = new d_2("name", (byte) 11, (short) 1, FieldOptions.defaults());
    public static final d_2 labelKey = new d_2("label", (byte) 11, (short) 2, FieldOptions.defaults());
    public static final d_2 countKey = new d_2("count", (byte) 10, (short) 3, FieldOptions.defaults());

    private String name;
    private String label;
    /**
     * Primitive, so it stays 0 when no count is ever read.
     */
    private long count;

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }

    public long getCount() {
        return this.count;
    }

    @Override
    public void a(h iprot) throws e_2 {
        iprot.f();
        // The loop ends at a descriptor whose b is 0. A field is stored only when its c is the id
        // and its b is the type number of the matching static descriptor. A mismatched b or an
        // unknown id goes to j.a with that b, and the value is not stored. iprot.i() follows every
        // field.
        for (d_2 field = iprot.h(); field.b != 0; field = iprot.h()) {
            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.name = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.label = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        this.count = iprot.t();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
            iprot.i();
        }
        iprot.g();
    }

    @Override
    public void b(h oprot) throws e_2 {
        oprot.a(STRUCT_DESC);
        // Null strings are left out entirely, while the count is written every time, 0 included.
        if (this.name != null) {
            oprot.a(nameKey);
            oprot.a(this.name);
            oprot.b();
        }
        if (this.label != null) {
            oprot.a(labelKey);
            oprot.a(this.label);
            oprot.b();
        }
        oprot.a(countKey);
        oprot.a(this.count);
        oprot.b();
        oprot.c();
        oprot.a();
    }

    @Override
    public void a(JSONObject json) throws e_2 {
        try {
            // A key is read only when present, so a missing key leaves its field unchanged;
            // optLong gives 0 for a value it cannot turn into a number.
            if (json.has(nameKey.a())) {
                this.name = json.optString(nameKey.a());
            }
            if (json.has(labelKey.a())) {
                this.label = json.optString(labelKey.a());
            }
            if (json.has(countKey.a())) {
                this.count = json.optLong(countKey.a());
            }
        } catch (Exception ex) {
            // Every failure is rethrown as e_2, the only exception these methods declare.
            throw new e_2(ex);
        }
    }

    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            if (this.name != null) {
                json.put(nameKey.a(), this.name);
            }
            if (this.label != null) {
                json.put(labelKey.a(), this.label);
            }
            // As in the stream writer, the count is always put and null strings are omitted.
            json.put(countKey.a(), this.count);
        } catch (Exception ex) {
            throw new e_2(ex);
        }
    }

    public boolean isEqualTo(Counter other) {
        // same() treats two nulls as equal and a null and a non-null as different.
        return other != null && same(this.name, other.name) && same(this.label, other.label)
                && this.count == other.count;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Counter && isEqualTo((Counter) that);
    }

    @Override
    public int hashCode() {
        // One constant for every instance, which stays consistent with equals whatever the fields
        // hold.
        return 0;
    }
}
