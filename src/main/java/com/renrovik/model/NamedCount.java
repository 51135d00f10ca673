/*
 * Pairs a nullable String label with an int count, which the b_2 methods read from an h object or
 * a JSONObject and write back to either. A non-null label counts as present. The count has its own
 * flag, which the two-arg constructor and both readers set. Both writers leave out a null label
 * and always emit the count, id 1 then id 2. Equality treats two null labels as equal.
 */
package com.renrovik.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class NamedCount implements b_2 {

    private static final l structDesc = new l("");

    /**
     * Label uses id 1 with byte 11 and count uses id 2 with byte 8; these must match the case
     * labels and checks in a(h).
     */
    public static final d_2 labelKey = new d_2("10A6F0F241D0E37BEF1D0B216BF279A8", (byte) 11, (short) 1, FieldOptions.defaults());
    public static final d_2 countKey = new d_2("0929A5CA2B7855D87A16DAE0697D0675", (byte) 8, (short) 2, FieldOptions.defaults());

    /**
     * Only one slot, for count; the label needs none because null marks it absent.
     */
    private boolean[] presenceFlags = new boolean[1];
    private String label;
    private int count;

    public NamedCount() {}

    public NamedCount(String label, int count) {
        this();
        this.label = label;
        this.count = count;
        // The label gets no flag, so passing null leaves it out of both writers.
        this.setCountPresent(true);
    }

    @Override
    public void a(h jface) throws e_2 {
        jface.f();

        d_2 C;
        // Stops at a descriptor whose b is 0; each case only assigns, so a repeated id keeps the
        // last value read.
        while ((C = jface.h()).b != 0) {

            switch (C.c) {

                // Field 1: String @ 10A6F0F241D0E37BEF1D0B216BF279A8
                case 1:
                    if (C.b == 11) {
                        this.label = jface.v();
                    } else {
                        // A label field whose b is not 11 goes to j.a, and the label keeps its
                        // earlier value, null on a new object.
                        j.a(jface, C.b);
                    }
                    break;

                // Field 2: Integer @ 0929A5CA2B7855D87A16DAE0697D0675
                case 2:
                    if (C.b == 8) {
                        this.count = jface.s();
                        this.setCountPresent(true);
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                default:
                    j.a(jface, C.b);
                    break;
            }

            jface.i();
        }

        jface.g();
        this.validate();
    }

    @Override
    public void a(JSONObject node) throws e_2 {
        this.validate();
        try {
            // Field 1: @ 10A6F0F241D0E37BEF1D0B216BF279A8
            if (node.has(labelKey.a())) {
                // Only a key that is present overwrites the label, so a missing key keeps any
                // earlier value.
                this.label = node.optString(labelKey.a());
            }

            // Field 2: @ 0929A5CA2B7855D87A16DAE0697D0675
            if (node.has(countKey.a())) {
                // optInt gives 0 for a non-numeric value, which is then flagged present anyway.
                this.count = node.optInt(countKey.a());
                this.setCountPresent(true);
            }
        } catch (Exception ex) {
            throw new e_2(ex);
        }
    }

    public void setCountPresent(boolean val) {
        this.presenceFlags[0] = val;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public boolean fieldsEqual(NamedCount rhs) {
        if (rhs != null) {
            boolean differ = this.hasLabel();
            boolean other = rhs.hasLabel();
            // True when both labels are null, or both are non-null and String.equals agrees, and
            // the counts match; (null, 3) equals (null, 3) but not ("", 3).
            return (!differ && !other || differ && other && this.label.equals(rhs.label)) && this.count == rhs.count;
        }
        return false;
    }

    public void validate() {}

    @Override
    public void b(h out) throws e_2 {
        this.validate();
        out.a(structDesc);

        // Left out when null, so reading this output back through a(h) leaves a new object's label
        // null.
        if (this.label != null) {
            out.a(labelKey);
            out.a(this.label);
            out.b();
        }

        out.a(countKey);
        out.a(this.count);
        out.b();

        out.c();
        out.a();
    }

    @Override
    public void b(JSONObject node) throws e_2 {
        this.validate();
        try {
            // Field 1: @ 10A6F0F241D0E37BEF1D0B216BF279A8
            if (this.label != null) {
                String val = this.label;
                node.put(labelKey.a(), val);
            }

            // Field 2: @ 0929A5CA2B7855D87A16DAE0697D0675
            Integer val = this.count;
            // The count is put even when its flag was never set, so a new object writes 0.
            node.put(countKey.a(), val);

        } catch (Exception ex) {
            throw new e_2(ex);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof NamedCount ? this.fieldsEqual((NamedCount) o) : false;
    }

    @Override
    public int hashCode() {
        // Constant, so equal objects always share a hash.
        return 0;
    }
}
