/*
 * Carries up to eleven optional string values and converts them to and from a field-based protocol
 * (h) and a JSONObject. Each value has a static d_2 descriptor holding a name, wire type 11 and a
 * field id (1, 2, 3, 4, 10, 12, 13, 15, 17, 18, 20), built with the shared Defaults instance.
 * Readers match on the id, writers emit the descriptor, and JSON uses the descriptor's a() as the
 * key. A null field means absent: it is skipped on write, its has method returns false, and
 * isEqualTo treats it as missing.
 */
package com.lorratec.analytics.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import org.json.JSONObject;

public class EventRecord1 implements b_2 {
    /**
     * Struct header passed to oprot.a before the first field is written; it carries an empty name.
     */
    private final static l STRUCT_DESC = new l("");
    /**
     * Descriptor arguments are name, wire type (11, matching the string check in a(h)) and field
     * id; the id must equal a case label in a(h) or a written value is skipped when read back.
     */
    public final static d_2 FIRST_DESC = new d_2("DAB0432BB529DC1F76C440777C86D232", (byte) 11, (short) 1, Defaults.getInstance());
    public final static d_2 SECOND_DESC = new d_2("151D281A624318CDE9DCAAD88E8BB381", (byte) 11, (short) 2, Defaults.getInstance());
    public final static d_2 THIRD_DESC = new d_2("14A948537488C8020631E254C453125F", (byte) 11, (short) 3, Defaults.getInstance());
    public final static d_2 FOURTH_DESC = new d_2("1581BABBFDD04AAF281EEE0DF33200F1", (byte) 11, (short) 4, Defaults.getInstance());
    public final static d_2 FIFTH_DESC = new d_2("9108CB96FFFEC47E941208B972F036BD", (byte) 11, (short) 10, Defaults.getInstance());
    public final static d_2 SIXTH_DESC = new d_2("E3E819E676A853BA8A7BB448994814DD", (byte) 11, (short) 12, Defaults.getInstance());
    public final static d_2 SEVENTH_DESC = new d_2("FAF1014B76609782A3DC593E3450772E", (byte) 11, (short) 13, Defaults.getInstance());
    public final static d_2 EIGHTH_DESC = new d_2("9D464E3DB8ACAA4B404A6238057EF748", (byte) 11, (short) 15, Defaults.getInstance());
    public final static d_2 NINTH_DESC = new d_2("A03420BF91AE5D2ED2C3512CDD5CD5B0", (byte) 11, (short) 17, Defaults.getInstance());
    public final static d_2 TENTH_DESC = new d_2("91ADDA437F2E1C30673E7CCC675548A5", (byte) 11, (short) 18, Defaults.getInstance());
    public final static d_2 ELEVENTH_DESC = new d_2("ABA758D24BA9012D13123C8970E2DF1B", (byte) 11, (short) 20, Defaults.getInstance());

    /**
     * Every field starts null, which all four conversion methods treat as not set.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;
    private String tenth;
    private String eleventh;

    /**
     * Passing null clears the value, so it is left out of both protocol and JSON output.
     */
    public void setFirst(String first) {
        this.first = first;
    }

    /**
     * The has methods are the presence test used by isEqualTo; an empty string still counts as
     * present.
     */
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

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public boolean hasSeventh() {
        return seventh != null;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    public boolean hasEighth() {
        return eighth != null;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public boolean hasNinth() {
        return ninth != null;
    }

    public void setTenth(String tenth) {
        this.tenth = tenth;
    }

    public boolean hasTenth() {
        return tenth != null;
    }

    public void setEleventh(String eleventh) {
        this.eleventh = eleventh;
    }

    public boolean hasEleventh() {
        return eleventh != null;
    }

    // Reads the fields from the protocol; type 0 ends the struct, type 11 is a string.
    @Override
    public void a(h iprot) throws e_2 {
        // Opens the struct; iprot.g() after the loop closes it, and each field read is followed by
        // iprot.i().
        iprot.f();
        while (true) {
            // Each iteration reads one field header whose b is the wire type and c the field id.
            d_2 schemeField = iprot.h();
            // Type 0 marks the end of the fields, so no id is examined for it.
            if (schemeField.b == 0) {
                break;
            }
            // Dispatch is on the id, not the position, so fields may arrive in any order and a
            // repeated id overwrites the earlier value.
            switch (schemeField.c) {
                case 1:
                    // A matching id with the wrong type is not converted; j.a skips the value so
                    // the stream stays aligned for the next header.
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
                // Ids jump from 4 to 10 here; ids 5 to 9, 11, 14, 16, 19 and anything above 20
                // fall to the default branch.
                case 10:
                    if (schemeField.b == 11) {
                        fifth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 12:
                    if (schemeField.b == 11) {
                        sixth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 13:
                    if (schemeField.b == 11) {
                        seventh = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 15:
                    if (schemeField.b == 11) {
                        eighth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 17:
                    if (schemeField.b == 11) {
                        ninth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 18:
                    if (schemeField.b == 11) {
                        tenth = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                case 20:
                    if (schemeField.b == 11) {
                        eleventh = iprot.v();
                    } else {
                        j.a(iprot, schemeField.b);
                    }
                    break;
                // Unknown ids are skipped rather than rejected, so input carrying extra fields
                // still reads and the fields here keep their values.
                default:
                    j.a(iprot, schemeField.b);
                    break;
            }
            // Closes the field just read before the next header is requested.
            iprot.i();
        }
        iprot.g();
        // Fields absent from the input keep whatever value the object already held, since nothing
        // is reset before reading.
        validate();
    }

    // Fills the fields from a JSON object.
    @Override
    public void a(JSONObject jsonObject) throws e_2 {
        // validate runs before any field changes, so it sees the state the object had on entry.
        validate();
        try {
            // has gates each assignment, so a missing key leaves the current value untouched and
            // the call merges into existing state; optString turns a non-string value such as 42
            // into its text, "42".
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

            if (jsonObject.has(SEVENTH_DESC.a())) {
                this.seventh = jsonObject.optString(SEVENTH_DESC.a());
            }

            if (jsonObject.has(EIGHTH_DESC.a())) {
                this.eighth = jsonObject.optString(EIGHTH_DESC.a());
            }

            if (jsonObject.has(NINTH_DESC.a())) {
                this.ninth = jsonObject.optString(NINTH_DESC.a());
            }

            if (jsonObject.has(TENTH_DESC.a())) {
                this.tenth = jsonObject.optString(TENTH_DESC.a());
            }

            if (jsonObject.has(ELEVENTH_DESC.a())) {
                this.eleventh = jsonObject.optString(ELEVENTH_DESC.a());
            }
        } catch (Exception exception) {
            throw new e_2(exception);
        }
    }

    /**
     * validate has no checks, so no field is required and all-null records read, write and compare
     * normally.
     */
    public void validate() {}

    /**
     * Compares field by field: a value absent on both sides counts as equal, present on one side
     * only fails, and present on both compares with String.equals. Example: first null on both
     * sides and second "a" versus "a" gives true; second "a" versus null gives false.
     */
    public boolean isEqualTo(EventRecord1 __that) {
        if (__that == null) {
            return false;
        }

        boolean this_present_first = this.hasFirst();
        boolean that_present_first = __that.hasFirst();
        // Entered only if at least one side has the value; the inner test then requires both,
        // which makes the equals call below null-safe.
        if (this_present_first || that_present_first) {
            if (!(this_present_first && that_present_first)) {
                return false;
            }
            // String.equals compares content, so differences in case or whitespace make the
            // records unequal.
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

        boolean this_present_seventh = this.hasSeventh();
        boolean that_present_seventh = __that.hasSeventh();
        if (this_present_seventh || that_present_seventh) {
            if (!(this_present_seventh && that_present_seventh)) {
                return false;
            }
            if (!this.seventh.equals(__that.seventh)) {
                return false;
            }
        }

        boolean this_present_eighth = this.hasEighth();
        boolean that_present_eighth = __that.hasEighth();
        if (this_present_eighth || that_present_eighth) {
            if (!(this_present_eighth && that_present_eighth)) {
                return false;
            }
            if (!this.eighth.equals(__that.eighth)) {
                return false;
            }
        }

        boolean this_present_ninth = this.hasNinth();
        boolean that_present_ninth = __that.hasNinth();
        if (this_present_ninth || that_present_ninth) {
            if (!(this_present_ninth && that_present_ninth)) {
                return false;
            }
            if (!this.ninth.equals(__that.ninth)) {
                return false;
            }
        }

        boolean this_present_tenth = this.hasTenth();
        boolean that_present_tenth = __that.hasTenth();
        if (this_present_tenth || that_present_tenth) {
            if (!(this_present_tenth && that_present_tenth)) {
                return false;
            }
            if (!this.tenth.equals(__that.tenth)) {
                return false;
            }
        }

        boolean this_present_eleventh = this.hasEleventh();
        boolean that_present_eleventh = __that.hasEleventh();
        if (this_present_eleventh || that_present_eleventh) {
            if (!(this_present_eleventh && that_present_eleventh)) {
                return false;
            }
            if (!this.eleventh.equals(__that.eleventh)) {
                return false;
            }
        }

        // Reached only when all eleven fields matched under the rule above.
        return true;
    }

    /**
     * Every instance returns the same hash, so objects equal under isEqualTo always share a hash
     * code as equals requires.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EventRecord1) {
            return this.isEqualTo((EventRecord1) that);
        }
        return false;
    }

    // Writes the set fields to the protocol.
    @Override
    public void b(h oprot) throws e_2 {
        // Only non-null fields are written, in ascending id order, each as descriptor header,
        // string value and a closing oprot.b().
        validate();

        // Writes the struct header before any field, mirroring iprot.f() at the start of a(h).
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
        if (this.seventh != null) {
            oprot.a(SEVENTH_DESC);
            oprot.a(this.seventh);
            oprot.b();
        }
        if (this.eighth != null) {
            oprot.a(EIGHTH_DESC);
            oprot.a(this.eighth);
            oprot.b();
        }
        if (this.ninth != null) {
            oprot.a(NINTH_DESC);
            oprot.a(this.ninth);
            oprot.b();
        }
        if (this.tenth != null) {
            oprot.a(TENTH_DESC);
            oprot.a(this.tenth);
            oprot.b();
        }
        if (this.eleventh != null) {
            oprot.a(ELEVENTH_DESC);
            oprot.a(this.eleventh);
            oprot.b();
        }
        // oprot.c() then oprot.a() complete the struct after the last field, whether or not any
        // field was written.
        oprot.c();
        oprot.a();
    }

    // Puts the set fields into a JSON object.
    @Override
    public void b(JSONObject jsonObject) throws e_2 {
        // Uses as keys the same descriptor names that a(JSONObject) looks up, so a record written
        // here and read back restores every set field; null fields produce no key at all.
        validate();

        try {
            if (this.first != null) {
                String val = this.first;
                // put replaces any value already under that key, while other keys already in the
                // caller's object are kept.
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

            if (this.seventh != null) {
                String val = this.seventh;
                jsonObject.put(SEVENTH_DESC.a(), val);
            }

            if (this.eighth != null) {
                String val = this.eighth;
                jsonObject.put(EIGHTH_DESC.a(), val);
            }

            if (this.ninth != null) {
                String val = this.ninth;
                jsonObject.put(NINTH_DESC.a(), val);
            }

            if (this.tenth != null) {
                String val = this.tenth;
                jsonObject.put(TENTH_DESC.a(), val);
            }

            if (this.eleventh != null) {
                String val = this.eleventh;
                jsonObject.put(ELEVENTH_DESC.a(), val);
            }
        } catch (Exception exception) {
            // Exceptions from put are wrapped in e_2, as on the read side.
            throw new e_2(exception);
        }
    }
}
