/*
 * Holds two ints that the b_2 methods read from an h object or a JSONObject and write back to
 * either, with one boolean flag per int recording that it was assigned. Reading picks each field
 * by its numeric id, so the order of fields in the input does not matter. When an id repeats, the
 * last value read wins. Both writers always emit the two ints, id 1 then id 2, whatever the flags
 * say. Equality looks only at the ints, and hashCode is constant.
 */
package com.renrovik.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class IntPair implements b_2 {

    private static final l structDesc = new l("");

    /**
     * The short id here (1 or 2) must match the case label in a(h), and the byte 8 must match the
     * check there; the string from a() is the JSON key.
     */
    public static final d_2 firstValueKey = new d_2("5DF7795ED84E3BCD020DA6AE6BE491C2", (byte) 8, (short) 1, FieldOptions.defaults());
    public static final d_2 secondValueKey = new d_2("E8B0C7CD36C73A08C6DAA911BF45114D", (byte) 8, (short) 2, FieldOptions.defaults());

    /**
     * Index 0 tracks firstValue and index 1 tracks secondValue; the constructor and both readers
     * set them, but no writer or equality check reads them.
     */
    private boolean[] presenceFlags = new boolean[2];
    private int firstValue;
    private int secondValue;

    public IntPair() {}

    public IntPair(int firstValue, int secondValue) {
        this();
        this.firstValue = firstValue;
        this.setFirstValuePresent(true);
        this.secondValue = secondValue;
        this.setSecondValuePresent(true);
    }

    public void validate() {}

    @Override
    public void a(h jface) throws e_2 {
        jface.f();

        d_2 C;
        // Runs until a descriptor whose b is 0 comes back; c selects the case.
        while ((C = jface.h()).b != 0) {

            switch (C.c) {

                // Field 1: Integer @ 5DF7795ED84E3BCD020DA6AE6BE491C2
                case 1:
                    if (C.b == 8) {
                        this.firstValue = jface.s();
                        this.setFirstValuePresent(true);
                    } else {
                        // A field 1 whose b is not 8 goes to j.a, and firstValue keeps its earlier
                        // value.
                        j.a(jface, C.b);
                    }
                    break;

                // Field 2: Integer @ E8B0C7CD36C73A08C6DAA911BF45114D
                case 2:
                    if (C.b == 8) {
                        this.secondValue = jface.s();
                        this.setSecondValuePresent(true);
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
            // Field 1: @ 5DF7795ED84E3BCD020DA6AE6BE491C2
            if (node.has(firstValueKey.a())) {
                // optInt yields 0 for a non-numeric value, which is still flagged present.
                this.firstValue = node.optInt(firstValueKey.a());
                this.setFirstValuePresent(true);
            }

            // Field 2: @ E8B0C7CD36C73A08C6DAA911BF45114D
            if (node.has(secondValueKey.a())) {
                this.secondValue = node.optInt(secondValueKey.a());
                this.setSecondValuePresent(true);
            }
        } catch (Exception ex) {
            throw new e_2(ex);
        }
    }

    public void setFirstValuePresent(boolean val) {
        this.presenceFlags[0] = val;
    }

    /**
     * The flags are ignored, so new IntPair() equals new IntPair(0, 0) even though only the second
     * has its flags set.
     */
    public boolean fieldsEqual(IntPair rhs) {
        return rhs != null && this.firstValue == rhs.firstValue && this.secondValue == rhs.secondValue;
    }

    @Override
    public void b(h out) throws e_2 {
        this.validate();
        out.a(structDesc);

        out.a(firstValueKey);
        // Written without checking the flag, so an unassigned value goes out as 0.
        out.a(this.firstValue);
        out.b();

        out.a(secondValueKey);
        out.a(this.secondValue);
        out.b();

        out.c();
        out.a();
    }

    @Override
    public void b(JSONObject node) throws e_2 {
        this.validate();
        try {
            // Field 1: @ 5DF7795ED84E3BCD020DA6AE6BE491C2
            Integer val = this.firstValue;
            // Both values are put every time, boxed to Integer, and each replaces any value
            // already at that key.
            node.put(firstValueKey.a(), val);

            // Field 2: @ E8B0C7CD36C73A08C6DAA911BF45114D
            val = this.secondValue;
            node.put(secondValueKey.a(), val);

        } catch (Exception ex) {
            throw new e_2(ex);
        }
    }

    public void setSecondValuePresent(boolean val) {
        this.presenceFlags[1] = val;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof IntPair ? this.fieldsEqual((IntPair) o) : false;
    }

    @Override
    public int hashCode() {
        // A constant keeps equal pairs at equal hashes for any values.
        return 0;
    }
}
