/*
 * Carries six optional strings (ids 1 to 6, type 11) plus an int count (id 7, type 8) and a long
 * total (id 8, type 10), converting them to and from the h protocol and a JSONObject. Strings use
 * null for absent, while the two numbers use the presence array that setCount, setTotal and both
 * readers mark. Writers emit strings only when non-null but always emit count and total, so an
 * unset number goes out as 0.
 */
package com.lorratec.analytics.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import org.json.JSONObject;

public class EventRecord5 implements b_2 {
    /**
     * Header written first by b(h); it has an empty name.
     */
    private final static l STRUCT_DESC = new l("");
    public final static d_2 FIRST_DESC = new d_2("A088104124FBC864F9A717A1D670ADF7", (byte) 11, (short) 1, Defaults.getInstance());
    public final static d_2 SECOND_DESC = new d_2("4CE17BC1CB9F04609926DF3AEA065024", (byte) 11, (short) 2, Defaults.getInstance());
    public final static d_2 THIRD_DESC = new d_2("A47074F557BF24B278912AB180A02B8B", (byte) 11, (short) 3, Defaults.getInstance());
    public final static d_2 FOURTH_DESC = new d_2("DCA77847CD1FE9966C0F581AAE4B956A", (byte) 11, (short) 4, Defaults.getInstance());
    public final static d_2 FIFTH_DESC = new d_2("A0E6EF1779A233086B6274891DCD8050", (byte) 11, (short) 5, Defaults.getInstance());
    public final static d_2 SIXTH_DESC = new d_2("A097B36A71479829165AE03FC056B71A", (byte) 11, (short) 6, Defaults.getInstance());
    /**
     * Type 8 here and type 10 on the next descriptor must match the checks for ids 7 and 8 in
     * a(h), or those values are skipped when read.
     */
    public final static d_2 COUNT_DESC = new d_2("68ECB59370E45253FC135ADF5B5FAEC9BE63611BFE7F6A7B958841AFB83E9CE8", (byte) 8, (short) 7, Defaults.getInstance());
    public final static d_2 TOTAL_DESC = new d_2("A32952135A05C6766C0992D1E48621BB", (byte) 10, (short) 8, Defaults.getInstance());

    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    /**
     * Java defaults these to 0 until a setter or reader assigns them.
     */
    private int count;
    private long total;

    /**
     * Index 0 flags count and index 1 total; both start false and change only through the mark
     * methods.
     */
    private boolean[] presence = new boolean[2];

    public void setFirst(String first) {
        this.first = first;
    }

    public boolean hasFirst() {
        return first != null;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public boolean hasSecond() {
        return second != null;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public boolean hasThird() {
        return third != null;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public boolean hasFourth() {
        return fourth != null;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public boolean hasFifth() {
        return fifth != null;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public boolean hasSixth() {
        return sixth != null;
    }

    /**
     * Changes only the flag, not count itself, so passing false leaves the stored number in place.
     */
    public void markCountSet(boolean present) {presence[0] = present;}

    /**
     * Setting 0 still marks the value present, which the flag distinguishes from never set.
     */
    public void setCount(int count) {
        this.count = count;
        markCountSet(true);
    }

    public void markTotalSet(boolean present) {presence[1] = present;}

    /**
     * Any long, negative ones included, is stored as given and marks the total present.
     */
    public void setTotal(long total) {
        this.total = total;
        markTotalSet(true);
    }

    // Reads the fields from the protocol; type 0 ends the struct, 11 is a string, 8 an int, 10 a long.
    @Override
    public void a(h iprot) throws e_2 {
        // Same read loop as EventRecord1: open the struct, read headers until type 0, close each
        // field with i() and the struct with g().
        iprot.f();
        while (true) {
            d_2 schemeField = iprot.h();
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1:
                    if (schemeField.b == 11) {
                        first = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 2:
                    if (schemeField.b == 11) {
                        second = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 3:
                    if (schemeField.b == 11) {
                        third = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 4:
                    if (schemeField.b == 11) {
                        fourth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 5:
                    if (schemeField.b == 11) {
                        fifth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 6:
                    if (schemeField.b == 11) {
                        sixth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 7:
                    // s() is read only for type 8 and t() only for type 10; any other type for
                    // these ids is skipped and the presence flag stays as it was.
                    if (schemeField.b == 8) {
                        count = iprot.s();
                        // Reading the count from the stream marks it present, the same as
                        // setCount.
                        markCountSet(true);
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 8:
                    if (schemeField.b == 10) {
                        total = iprot.t();
                        markTotalSet(true);
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                // Ids outside 1 to 8 are skipped, so extra fields in the input do not stop the
                // read.
                default:
                    j.a(iprot, schemeField.b);
                    break;
            }
            iprot.i();
        }
        iprot.g();
        // validate runs after reading, on the merged state, since fields absent from the stream
        // keep earlier values.
        validate();
    }

    // Fills the fields from a JSON object.
    @Override
    public void a(JSONObject jsonObject) throws e_2 {
        // Absent keys leave fields and flags untouched, merging into current state.
        validate();
        try {
            if (jsonObject.has(FIRST_DESC.a())) {
                this.first = jsonObject.optString(FIRST_DESC.a());
            }

            if (jsonObject.has(SECOND_DESC.a())) {
                this.second = jsonObject.optString(SECOND_DESC.a());
            }

            if (jsonObject.has(THIRD_DESC.a())) {
                this.third = jsonObject.optString(THIRD_DESC.a());
            }

            if (jsonObject.has(FOURTH_DESC.a())) {
                this.fourth = jsonObject.optString(FOURTH_DESC.a());
            }

            if (jsonObject.has(FIFTH_DESC.a())) {
                this.fifth = jsonObject.optString(FIFTH_DESC.a());
            }

            if (jsonObject.has(SIXTH_DESC.a())) {
                this.sixth = jsonObject.optString(SIXTH_DESC.a());
            }

            if (jsonObject.has(COUNT_DESC.a())) {
                // optInt gives 0 for a value it cannot convert, such as "abc", yet the flag is
                // still set; a numeric string such as "7" becomes 7.
                this.count = jsonObject.optInt(COUNT_DESC.a());
                markCountSet(true);
            }

            if (jsonObject.has(TOTAL_DESC.a())) {
                // optLong converts the total the same way, returning 0 when the value is not
                // numeric.
                this.total = jsonObject.optLong(TOTAL_DESC.a());
                markTotalSet(true);
            }
        } catch (Exception exception) {
            throw new e_2(exception);
        }
    }

    /**
     * validate has no checks, so no field is required.
     */
    public void validate() {}

    public boolean isEqualTo(EventRecord5 __that) {
        if (__that == null) {
            return false;
        }

        // String fields follow the same presence rule as EventRecord1: absent on both sides is
        // equal, on one side only is not.
        boolean this_present_first = this.hasFirst();
        boolean that_present_first = __that.hasFirst();
        if (this_present_first || that_present_first) {
            if (!(this_present_first && that_present_first)) {
                return false;
            }
            if (!this.first.equals(__that.first)) {
                return false;
            }
        }

        boolean this_present_second = this.hasSecond();
        boolean that_present_second = __that.hasSecond();
        if (this_present_second || that_present_second) {
            if (!(this_present_second && that_present_second)) {
                return false;
            }
            if (!this.second.equals(__that.second)) {
                return false;
            }
        }

        boolean this_present_third = this.hasThird();
        boolean that_present_third = __that.hasThird();
        if (this_present_third || that_present_third) {
            if (!(this_present_third && that_present_third)) {
                return false;
            }
            if (!this.third.equals(__that.third)) {
                return false;
            }
        }

        boolean this_present_fourth = this.hasFourth();
        boolean that_present_fourth = __that.hasFourth();
        if (this_present_fourth || that_present_fourth) {
            if (!(this_present_fourth && that_present_fourth)) {
                return false;
            }
            if (!this.fourth.equals(__that.fourth)) {
                return false;
            }
        }

        boolean this_present_fifth = this.hasFifth();
        boolean that_present_fifth = __that.hasFifth();
        if (this_present_fifth || that_present_fifth) {
            if (!(this_present_fifth && that_present_fifth)) {
                return false;
            }
            if (!this.fifth.equals(__that.fifth)) {
                return false;
            }
        }

        boolean this_present_sixth = this.hasSixth();
        boolean that_present_sixth = __that.hasSixth();
        if (this_present_sixth || that_present_sixth) {
            if (!(this_present_sixth && that_present_sixth)) {
                return false;
            }
            if (!this.sixth.equals(__that.sixth)) {
                return false;
            }
        }

        // The numbers are compared by value alone and the presence flags are not consulted, so a
        // record whose count was never set equals one with count explicitly set to 0.
        if (this.count != __that.count) {
            return false;
        }

        if (this.total != __that.total) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal records' hashes equal, matching equals.
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EventRecord5) {
            // Only another EventRecord5 or a subclass can be equal; null and other types give
            // false.
            return this.isEqualTo((EventRecord5) that);
        }
        return false;
    }

    // Writes the set string fields and always the count and total to the protocol.
    @Override
    public void b(h oprot) throws e_2 {
        // Unlike the strings, count and total are written unconditionally after the sixth string,
        // regardless of presence.
        validate();

        oprot.a(STRUCT_DESC);
        if (this.first != null) {
            oprot.a(FIRST_DESC);
            oprot.a(this.first);
            oprot.b();
        }
        if (this.second != null) {
            oprot.a(SECOND_DESC);
            oprot.a(this.second);
            oprot.b();
        }
        if (this.third != null) {
            oprot.a(THIRD_DESC);
            oprot.a(this.third);
            oprot.b();
        }
        if (this.fourth != null) {
            oprot.a(FOURTH_DESC);
            oprot.a(this.fourth);
            oprot.b();
        }
        if (this.fifth != null) {
            oprot.a(FIFTH_DESC);
            oprot.a(this.fifth);
            oprot.b();
        }
        if (this.sixth != null) {
            oprot.a(SIXTH_DESC);
            oprot.a(this.sixth);
            oprot.b();
        }

        // Example: a record with only first set writes id 1, then id 7 with 0 and id 8 with 0.
        oprot.a(COUNT_DESC);
        oprot.a(this.count);
        oprot.b();
        oprot.a(TOTAL_DESC);
        oprot.a(this.total);
        oprot.b();
        oprot.c();
        // Closing calls match EventRecord1: c() then a() after the last field.
        oprot.a();
    }

    // Puts the fields into a JSON object.
    @Override
    public void b(JSONObject jsonObject) throws e_2 {
        validate();

        try {
            // Null strings produce no key, so a JSON round trip keeps them absent.
            if (this.first != null) {
                String val = this.first;
                jsonObject.put(FIRST_DESC.a(), val);
            }

            if (this.second != null) {
                String val = this.second;
                jsonObject.put(SECOND_DESC.a(), val);
            }

            if (this.third != null) {
                String val = this.third;
                jsonObject.put(THIRD_DESC.a(), val);
            }

            if (this.fourth != null) {
                String val = this.fourth;
                jsonObject.put(FOURTH_DESC.a(), val);
            }

            if (this.fifth != null) {
                String val = this.fifth;
                jsonObject.put(FIFTH_DESC.a(), val);
            }

            if (this.sixth != null) {
                String val = this.sixth;
                jsonObject.put(SIXTH_DESC.a(), val);
            }

            // count and total are boxed and always put, so the JSON holds both keys even when
            // neither was set; reading it back with a(JSONObject) then marks both present.
            Integer val = this.count;
            jsonObject.put(COUNT_DESC.a(), val);

            Long val2 = this.total;
            jsonObject.put(TOTAL_DESC.a(), val2);
        } catch (Exception exception) {
            // Exceptions from the JSON library are rethrown as e_2, as in the read method.
            throw new e_2(exception);
        }
    }
}
