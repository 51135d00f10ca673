/*
 * Holds one contact record with a long id, three optional strings and three ints, and moves it
 * between two forms: a field-by-field stream through an h object, read with a and written with b,
 * and a JSONObject keyed by each descriptor's a() value. The static descriptors supply both the
 * JSON keys and the numbers that the read loop's cases and accepted byte codes match. Strings
 * count as present when non-null, while the four primitives record assignment in setBits. Equality
 * compares every field, treating two absent strings as equal.
 */
package com.renrovik.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class Contact implements b_2 {
    /**
     * Written at the start of each b(h) call, ahead of any field.
     */
    private static final l STRUCT_DESC = new l("");
    /**
     * Each descriptor pairs a key string with two numbers: the short matches a case label in a(h),
     * and the byte matches the code that case accepts. Adding a field therefore needs a descriptor
     * here, a matching case there and entries in both writers.
     */
    public static final d_2 ID_FIELD_DESC = new d_2("91446FCC844B9C02272A9D7F4850AD47", (byte) 10, (short) 1, FieldOptions.defaults());
    public static final d_2 NAME_FIELD_DESC = new d_2("6934DDBF08620508ECADFBEB3AACE981", (byte) 11, (short) 2, FieldOptions.defaults());
    public static final d_2 EMAIL_FIELD_DESC = new d_2("CD55974D65D9A62B3BD96149B61B9CF1", (byte) 11, (short) 3, FieldOptions.defaults());
    public static final d_2 PHONE_FIELD_DESC = new d_2("10A6F0F241D0E37BEF1D0B216BF279A8", (byte) 11, (short) 4, FieldOptions.defaults());
    public static final d_2 LEVEL_FIELD_DESC = new d_2("F8A8540E1F03FAC31932419FEEC3C741", (byte) 8, (short) 5, FieldOptions.defaults());
    public static final d_2 INDEX_FIELD_DESC = new d_2("139646BE136FEC4017456EB049B4A65B", (byte) 8, (short) 6, FieldOptions.defaults());
    public static final d_2 WEIGHT_FIELD_DESC = new d_2("B9AC7BE8B9C36C4E2413E14E61118E19", (byte) 8, (short) 7, FieldOptions.defaults());
    private long id;
    private String name;
    private int index;
    private String email;
    private String phone;
    private int level;
    private int weight;
    // tracks which primitive fields have been assigned
    private boolean[] setBits = new boolean[4];

    public Contact() {
    }

    /**
     * Sets all seven fields and marks id, level, index and weight as assigned. Null strings are
     * accepted; the has methods then report them absent, and both writers leave them out.
     */
    public Contact(long id2, String name2, String email2, String phone2, int level2, int index2, int weight2) {
        this();
        this.id = id2;
        setIdSet(true);
        this.name = name2;
        this.email = email2;
        this.phone = phone2;
        this.level = level2;
        setLevelSet(true);
        this.index = index2;
        setIndexSet(true);
        this.weight = weight2;
        setWeightSet(true);
    }

    /**
     * Reads one descriptor at a time from tproto until one whose b value is zero arrives, then
     * calls tproto.g() and validate() and returns. A known case number assigns its field only when
     * b equals the code its descriptor declares. On a mismatch, and for unknown numbers, the value
     * goes to j.a and the field keeps its prior value. A repeated field number overwrites the
     * earlier value.
     */
    @Override
    public void a(h tproto) throws e_2 {
        tproto.f();
        while (true) {
            d_2 field = tproto.h();
            if (field.b != (byte) 0) {
                // fields with an unexpected type are skipped
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 10) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.id = tproto.t();
                        setIdSet(true);
                        break;
                    case (short) 2:
                        if (field.b != (byte) 11) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.name = tproto.v();
                        break;
                    case (short) 3:
                        if (field.b != (byte) 11) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.email = tproto.v();
                        break;
                    case (short) 4:
                        if (field.b != (byte) 11) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.phone = tproto.v();
                        break;
                    case (short) 5:
                        if (field.b != (byte) 8) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.level = tproto.s();
                        setLevelSet(true);
                        break;
                    case (short) 6:
                        if (field.b != (byte) 8) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.index = tproto.s();
                        setIndexSet(true);
                        break;
                    case (short) 7:
                        if (field.b != (byte) 8) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.weight = tproto.s();
                        setWeightSet(true);
                        break;
                    default:
                        j.a(tproto, field.b);
                        break;
                }
                // Runs after every non-terminating field, whether it was assigned or passed to
                // j.a, and before the next descriptor is read.
                tproto.i();
            } else {
                tproto.g();
                validate();
                return;
            }
        }
    }

    /**
     * Writes STRUCT_DESC, then each field as descriptor, value and tproto.b(), and ends with
     * tproto.c() and tproto.a(). id, level, index and weight are always written, so a value never
     * assigned goes out as 0. A null string is omitted entirely, so reading the output into a new
     * Contact leaves that string null.
     */
    @Override
    public void b(h tproto) throws e_2 {
        validate();
        tproto.a(STRUCT_DESC);
        tproto.a(ID_FIELD_DESC);
        tproto.a(this.id);
        tproto.b();
        if (this.name != null) {
            tproto.a(NAME_FIELD_DESC);
            tproto.a(this.name);
            tproto.b();
        }
        if (this.email != null) {
            tproto.a(EMAIL_FIELD_DESC);
            tproto.a(this.email);
            tproto.b();
        }
        if (this.phone != null) {
            tproto.a(PHONE_FIELD_DESC);
            tproto.a(this.phone);
            tproto.b();
        }
        tproto.a(LEVEL_FIELD_DESC);
        tproto.a(this.level);
        tproto.b();
        tproto.a(INDEX_FIELD_DESC);
        tproto.a(this.index);
        tproto.b();
        tproto.a(WEIGHT_FIELD_DESC);
        tproto.a(this.weight);
        tproto.b();
        tproto.c();
        tproto.a();
    }

    /**
     * Assigns only the keys that are present, so absent keys leave current values in place and the
     * call can merge onto an existing object. optLong and optInt return 0 when a value can't be
     * read as a number, and the flag is still set in that case. Any exception is wrapped in e_2.
     */
    @Override
    public void a(JSONObject jsonObject) throws e_2 {
        validate();
        try {
            if (jsonObject.has(ID_FIELD_DESC.a())) {
                this.id = jsonObject.optLong(ID_FIELD_DESC.a());
                setIdSet(true);
            }
            if (jsonObject.has(NAME_FIELD_DESC.a())) {
                this.name = jsonObject.optString(NAME_FIELD_DESC.a());
            }
            if (jsonObject.has(EMAIL_FIELD_DESC.a())) {
                this.email = jsonObject.optString(EMAIL_FIELD_DESC.a());
            }
            if (jsonObject.has(PHONE_FIELD_DESC.a())) {
                this.phone = jsonObject.optString(PHONE_FIELD_DESC.a());
            }
            if (jsonObject.has(LEVEL_FIELD_DESC.a())) {
                this.level = jsonObject.optInt(LEVEL_FIELD_DESC.a());
                setLevelSet(true);
            }
            if (jsonObject.has(INDEX_FIELD_DESC.a())) {
                this.index = jsonObject.optInt(INDEX_FIELD_DESC.a());
                setIndexSet(true);
            }
            if (jsonObject.has(WEIGHT_FIELD_DESC.a())) {
                this.weight = jsonObject.optInt(WEIGHT_FIELD_DESC.a());
                setWeightSet(true);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Mirrors b(h): the four numbers are always put, boxed, and strings are put only when
     * non-null. A contact whose name is null therefore produces no name key. Exceptions from put
     * are wrapped in e_2.
     */
    @Override
    public void b(JSONObject jsonObject) throws e_2 {
        validate();
        try {
            jsonObject.put(ID_FIELD_DESC.a(), Long.valueOf(this.id));
            if (this.name != null) {
                jsonObject.put(NAME_FIELD_DESC.a(), this.name);
            }
            if (this.email != null) {
                jsonObject.put(EMAIL_FIELD_DESC.a(), this.email);
            }
            if (this.phone != null) {
                jsonObject.put(PHONE_FIELD_DESC.a(), this.phone);
            }
            jsonObject.put(LEVEL_FIELD_DESC.a(), Integer.valueOf(this.level));
            jsonObject.put(INDEX_FIELD_DESC.a(), Integer.valueOf(this.index));
            jsonObject.put(WEIGHT_FIELD_DESC.a(), Integer.valueOf(this.weight));
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Called before every write and each JSON read, and after a(h) finishes; with its empty body,
     * no state is rejected.
     */
    public void validate() {
    }

    public long getId() {
        return this.id;
    }

    /**
     * Unlike setName, setEmail and setPhone, this also marks the assignment in setBits[0].
     */
    public void setId(long id2) {
        this.id = id2;
        setIdSet(true);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    /**
     * The slots in setBits are 0 for id, 1 for level, 2 for index and 3 for weight. Passing false
     * clears the mark but leaves the value.
     */
    public void setIdSet(boolean isSet) {
        this.setBits[0] = isSet;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index2) {
        this.index = index2;
        setIndexSet(true);
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email2) {
        this.email = email2;
    }

    /**
     * Presence of a string is judged by null alone, so an empty string counts as present and is
     * written out.
     */
    public boolean hasName() {
        return this.name != null;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone2) {
        this.phone = phone2;
    }

    public boolean hasEmail() {
        return this.email != null;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level2) {
        this.level = level2;
        setLevelSet(true);
    }

    public void setLevelSet(boolean isSet) {
        this.setBits[1] = isSet;
    }

    public boolean hasPhone() {
        return this.phone != null;
    }

    public void setIndexSet(boolean isSet) {
        this.setBits[2] = isSet;
    }

    public void setWeight(int weight2) {
        this.weight = weight2;
        setWeightSet(true);
    }

    public void setWeightSet(boolean isSet) {
        this.setBits[3] = isSet;
    }

    /**
     * Anything that is not a Contact, including null, gives false; otherwise sameAs decides.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == null || !(obj instanceof Contact) ? false : sameAs((Contact) obj);
    }

    /**
     * Compares id first, then each string by presence and value, then level, index and weight. For
     * a string, both null passes, one null fails, and two non-null values go to equals. For
     * example, name null vs null passes, null vs "Ann" fails, and "Ann" vs "Ann" passes. setBits
     * is not consulted, so an unassigned level of 0 equals an assigned 0.
     */
    public boolean sameAs(Contact that) {
        if (that == null || this.id != that.id) {
            return false;
        }
        boolean this_present_name = hasName();
        boolean that_present_name = that.hasName();
        if ((this_present_name || that_present_name) && !(this_present_name && that_present_name && this.name.equals(that.name))) {
            return false;
        }
        boolean this_present_email = hasEmail();
        boolean that_present_email = that.hasEmail();
        if ((this_present_email || that_present_email) && !(this_present_email && that_present_email && this.email.equals(that.email))) {
            return false;
        }
        boolean this_present_phone = hasPhone();
        boolean that_present_phone = that.hasPhone();
        if ((this_present_phone || that_present_phone) && !(this_present_phone && that_present_phone && this.phone.equals(that.phone))) {
            return false;
        }
        if (this.level == that.level && this.index == that.index && this.weight == that.weight) {
            return true;
        }
        return false;
    }

    /**
     * A constant result agrees with sameAs for any pair of equal contacts.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
