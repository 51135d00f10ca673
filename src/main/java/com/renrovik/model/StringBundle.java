/*
 * Holds String fields that the b_2 methods read from an h object or a JSONObject and write back to
 * either. Each field starts from a value taken from a private seed descriptor, and the readers
 * overwrite only the fields they find. A null field counts as absent to the writers, to
 * fieldsEqual and to the hasFieldIdNValue checks. The h reader matches fields by numeric id and
 * the JSON reader by key string. Both writers emit the non-null fields in ascending id order.
 * Equality compares presence and content field by field, and hashCode is constant.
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
 * StringBundle — 13 fields (keys 1,20–24,40–44,60,61)
 */
public class StringBundle implements b_2 {

    /**
     * Passed to out.a before any field in b(h); unlike the field descriptors it is built from a
     * name alone, here empty.
     */
    private static final l structDesc = new l("");

    /**
     * Each public descriptor has byte 11 and a short id. b(h) writes it ahead of the field's
     * value, a(h) matches its id as a case label, and its a() string is the key in both JSON
     * methods.
     */
    public static final d_2  keyField1  = new d_2("F99D549F3D47FEC453F5DED37A7061DF",             (byte) 11, (short) 1,  FieldOptions.defaults());
    /**
     * The private descriptors with byte 0 serve only to seed the field defaults below; field 1's
     * seed is built from a different string than keyField1, while each later pair shares one
     * string.
     */
    private static final d_2 typeTagField1  = new d_2("FAA8EC015E6711A86C009415481BF512",       (byte) 0,  (short) 1,  FieldOptions.defaults());
    public static final d_2  keyField20 = new d_2("61B092465CDDA18ABD2EDAF01E7D3247",             (byte) 11, (short) 20, FieldOptions.defaults());
    private static final d_2 typeTagField20 = new d_2("61B092465CDDA18ABD2EDAF01E7D3247",       (byte) 0,  (short) 20, FieldOptions.defaults());
    /**
     * The id in each key descriptor mirrors a case label in a(h). A new field therefore needs a
     * descriptor pair, an instance field, a case, a JSON read branch, two writer branches and a
     * step in fieldsEqual.
     */
    public static final d_2  keyField21 = new d_2("93CDAED157651687CC80AD0E6C0CE8220DAD1388D15E292A49E83BF4BBF54205", (byte) 11, (short) 21, FieldOptions.defaults());
    private static final d_2 typeTagField21 = new d_2("93CDAED157651687CC80AD0E6C0CE8220DAD1388D15E292A49E83BF4BBF54205", (byte) 0, (short) 21, FieldOptions.defaults());
    public static final d_2  keyField22 = new d_2("93CDAED157651687CC80AD0E6C0CE8226538D5A9115CA7224ED63AED6F6E26E5", (byte) 11, (short) 22, FieldOptions.defaults());
    private static final d_2 typeTagField22 = new d_2("93CDAED157651687CC80AD0E6C0CE8226538D5A9115CA7224ED63AED6F6E26E5", (byte) 0, (short) 22, FieldOptions.defaults());
    public static final d_2  keyField23 = new d_2("9B60A7E94C05FF4F3EA233239E21604C",             (byte) 11, (short) 23, FieldOptions.defaults());
    private static final d_2 typeTagField23 = new d_2("9B60A7E94C05FF4F3EA233239E21604C",       (byte) 0,  (short) 23, FieldOptions.defaults());
    public static final d_2  keyField24 = new d_2("31E4623764A411E0A8BCA672BA83593B",             (byte) 11, (short) 24, FieldOptions.defaults());
    private static final d_2 typeTagField24 = new d_2("31E4623764A411E0A8BCA672BA83593B",       (byte) 0,  (short) 24, FieldOptions.defaults());
    /**
     * Ids 25 to 39 and 45 to 59 have no case in a(h), so such ids reach the default branch.
     */
    public static final d_2  keyField40 = new d_2("A71AAC5B2687699D3B298744AB03D3AA",             (byte) 11, (short) 40, FieldOptions.defaults());
    private static final d_2 typeTagField40 = new d_2("A71AAC5B2687699D3B298744AB03D3AA",       (byte) 0,  (short) 40, FieldOptions.defaults());
    public static final d_2  keyField41 = new d_2("888861A9CCFAD79DCD60E1BB234572C0BF20986791BF7B9D95789AA3196C1926", (byte) 11, (short) 41, FieldOptions.defaults());
    private static final d_2 typeTagField41 = new d_2("888861A9CCFAD79DCD60E1BB234572C0BF20986791BF7B9D95789AA3196C1926", (byte) 0, (short) 41, FieldOptions.defaults());
    public static final d_2  keyField42 = new d_2("888861A9CCFAD79DCD60E1BB234572C09BFDF5302D4E0204CD72CDBB47A6BA01", (byte) 11, (short) 42, FieldOptions.defaults());
    private static final d_2 typeTagField42 = new d_2("888861A9CCFAD79DCD60E1BB234572C09BFDF5302D4E0204CD72CDBB47A6BA01", (byte) 0, (short) 42, FieldOptions.defaults());
    public static final d_2  keyField43 = new d_2("D3E1F85BA5D1ADF81907AD3D27357675",             (byte) 11, (short) 43, FieldOptions.defaults());
    private static final d_2 typeTagField43 = new d_2("D3E1F85BA5D1ADF81907AD3D27357675",       (byte) 0,  (short) 43, FieldOptions.defaults());
    public static final d_2  keyField44 = new d_2("0E588206089E6F5C5D1197D145AED832",             (byte) 11, (short) 44, FieldOptions.defaults());
    private static final d_2 typeTagField44 = new d_2("0E588206089E6F5C5D1197D145AED832",       (byte) 0,  (short) 44, FieldOptions.defaults());
    public static final d_2  keyField60 = new d_2("E32EC2EC299F060202BF0DAFA3F4099B",             (byte) 11, (short) 60, FieldOptions.defaults());
    private static final d_2 typeTagField60 = new d_2("E32EC2EC299F060202BF0DAFA3F4099B",       (byte) 0,  (short) 60, FieldOptions.defaults());
    public static final d_2  keyField61 = new d_2("3C4FADBB3DFB9E5836E040CD450BDCE6",             (byte) 11, (short) 61, FieldOptions.defaults());
    /**
     * All descriptors are static final, so each is created once at class load and shared by every
     * instance.
     */
    private static final d_2 typeTagField61 = new d_2("3C4FADBB3DFB9E5836E040CD450BDCE6",       (byte) 0,  (short) 61, FieldOptions.defaults());

    /**
     * Fields start from a() of their seed descriptor rather than null, so on a fresh object the
     * has-checks, fieldsEqual and the writers all see whatever those calls returned.
     */
    private String fieldId1Value  = typeTagField1.a();
    private String fieldId20Value = typeTagField20.a();
    private String fieldId21Value = typeTagField21.a();
    private String fieldId22Value = typeTagField22.a();
    private String fieldId23Value = typeTagField23.a();
    private String fieldId24Value = typeTagField24.a();
    private String fieldId40Value = typeTagField40.a();
    private String fieldId41Value = typeTagField41.a();
    private String fieldId42Value = typeTagField42.a();
    private String fieldId43Value = typeTagField43.a();
    private String fieldId44Value = typeTagField44.a();
    private String fieldId60Value = typeTagField60.a();
    /**
     * These initializers run on every construction, before the constructor body, so no starting
     * value depends on constructor arguments.
     */
    private String fieldId61Value = typeTagField61.a();

    /**
     * The only constructor; afterwards only the two readers change fields, as the class has no
     * setters.
     */
    public StringBundle() {}

    public void validate() {}

    /**
     * May return the seed value when neither reader has set field 1.
     */
    public String getFieldId1Value() {
        return this.fieldId1Value;
    }

    @Override
    public void a(h jface) throws e_2 {
        // jface.f() runs once before the loop and jface.g() once after it. jface.i() follows every
        // field, matched or not.
        jface.f();

        d_2 C;
        // Ends at a descriptor whose b is 0, and c selects the case. Each case only assigns, so a
        // repeated id keeps the last value read.
        while ((C = jface.h()).b != 0) {

            switch (C.c) {

                // Field 1: String @ F99D549F3D47FEC453F5DED37A7061DF
                case 1:
                    // Only a b of 11 is read with jface.v(); any other b goes to j.a, and field 1
                    // keeps its seed or earlier value.
                    if (C.b == 11) {
                        this.fieldId1Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 20: String @ 61B092465CDDA18ABD2EDAF01E7D3247
                case 20:
                    // Cases 20 through 61 repeat that check against 11, and each assigns only its
                    // own field.
                    if (C.b == 11) {
                        this.fieldId20Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 21: String @ 93CDAED157651687CC80AD0E6C0CE8220DAD1388D15E292A49E83BF4BBF54205
                case 21:
                    if (C.b == 11) {
                        this.fieldId21Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 22: String @ 93CDAED157651687CC80AD0E6C0CE8226538D5A9115CA7224ED63AED6F6E26E5
                case 22:
                    if (C.b == 11) {
                        this.fieldId22Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 23: String @ 9B60A7E94C05FF4F3EA233239E21604C
                case 23:
                    if (C.b == 11) {
                        this.fieldId23Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 24: String @ 31E4623764A411E0A8BCA672BA83593B
                case 24:
                    if (C.b == 11) {
                        this.fieldId24Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 40: String @ A71AAC5B2687699D3B298744AB03D3AA
                case 40:
                    // Case 40 starts the second run of ids; an id of 30, for instance, reaches
                    // default and changes nothing.
                    if (C.b == 11) {
                        this.fieldId40Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 41: String @ 888861A9CCFAD79DCD60E1BB234572C0BF20986791BF7B9D95789AA3196C1926
                case 41:
                    if (C.b == 11) {
                        this.fieldId41Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 42: String @ 888861A9CCFAD79DCD60E1BB234572C09BFDF5302D4E0204CD72CDBB47A6BA01
                case 42:
                    if (C.b == 11) {
                        this.fieldId42Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 43: String @ D3E1F85BA5D1ADF81907AD3D27357675
                case 43:
                    if (C.b == 11) {
                        this.fieldId43Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 44: String @ 0E588206089E6F5C5D1197D145AED832
                case 44:
                    if (C.b == 11) {
                        this.fieldId44Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 60: String @ E32EC2EC299F060202BF0DAFA3F4099B
                case 60:
                    // Ids 60 and 61 form the last run; nothing above 61 is matched, so higher ids
                    // reach default.
                    if (C.b == 11) {
                        this.fieldId60Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                // Field 61: String @ 3C4FADBB3DFB9E5836E040CD450BDCE6
                case 61:
                    if (C.b == 11) {
                        this.fieldId61Value = jface.v();
                    } else {
                        j.a(jface, C.b);
                    }
                    break;

                default:
                    // An unknown id goes to j.a with its b, and no field is touched.
                    j.a(jface, C.b);
                    break;
            }

            jface.i();
        }

        jface.g();
        // Runs after jface.g(), once every field has been read.
        this.validate();
    }

    @Override
    public void a(JSONObject node) throws e_2 {
        // Here validate is called before any field is read, the reverse of its place in a(h).
        this.validate();
        try {
            // Field 1: @ F99D549F3D47FEC453F5DED37A7061DF
            if (node.has(keyField1.a())) {
                // optString returns the value's string form, so a number 5 under this key is
                // stored as "5".
                this.fieldId1Value = node.optString(keyField1.a());
            }

            // Field 20: @ 61B092465CDDA18ABD2EDAF01E7D3247
            if (node.has(keyField20.a())) {
                this.fieldId20Value = node.optString(keyField20.a());
            }

            // Field 21: @ 93CDAED157651687CC80AD0E6C0CE8220DAD1388D15E292A49E83BF4BBF54205
            if (node.has(keyField21.a())) {
                // The lookups use the same a() strings that b(JSONObject) puts, so reading that
                // output back restores each field it wrote.
                this.fieldId21Value = node.optString(keyField21.a());
            }

            // Field 22: @ 93CDAED157651687CC80AD0E6C0CE8226538D5A9115CA7224ED63AED6F6E26E5
            if (node.has(keyField22.a())) {
                this.fieldId22Value = node.optString(keyField22.a());
            }

            // Field 23: @ 9B60A7E94C05FF4F3EA233239E21604C
            if (node.has(keyField23.a())) {
                this.fieldId23Value = node.optString(keyField23.a());
            }

            // Field 24: @ 31E4623764A411E0A8BCA672BA83593B
            if (node.has(keyField24.a())) {
                this.fieldId24Value = node.optString(keyField24.a());
            }

            // Field 40: @ A71AAC5B2687699D3B298744AB03D3AA
            if (node.has(keyField40.a())) {
                // Input holding only the keys of fields 1 and 40 updates just those two and leaves
                // the other eleven unchanged.
                this.fieldId40Value = node.optString(keyField40.a());
            }

            // Field 41: @ 888861A9CCFAD79DCD60E1BB234572C0BF20986791BF7B9D95789AA3196C1926
            if (node.has(keyField41.a())) {
                this.fieldId41Value = node.optString(keyField41.a());
            }

            // Field 42: @ 888861A9CCFAD79DCD60E1BB234572C09BFDF5302D4E0204CD72CDBB47A6BA01
            if (node.has(keyField42.a())) {
                this.fieldId42Value = node.optString(keyField42.a());
            }

            // Field 43: @ D3E1F85BA5D1ADF81907AD3D27357675
            if (node.has(keyField43.a())) {
                this.fieldId43Value = node.optString(keyField43.a());
            }

            // Field 44: @ 0E588206089E6F5C5D1197D145AED832
            if (node.has(keyField44.a())) {
                this.fieldId44Value = node.optString(keyField44.a());
            }

            // Field 60: @ E32EC2EC299F060202BF0DAFA3F4099B
            if (node.has(keyField60.a())) {
                this.fieldId60Value = node.optString(keyField60.a());
            }

            // Field 61: @ 3C4FADBB3DFB9E5836E040CD450BDCE6
            if (node.has(keyField61.a())) {
                // The last key checked; keys in node that match no field are ignored.
                this.fieldId61Value = node.optString(keyField61.a());
            }
        } catch (Exception ex) {
            // Any exception from has or optString is rethrown as e_2. Fields assigned before the
            // failure keep their new values, since nothing is rolled back.
            throw new e_2(ex);
        }
    }

    /**
     * Walks the fields in id order and returns false at the first mismatch. Fields match when both
     * are null, or both are non-null and String.equals agrees. If this has fieldId20Value "a" and
     * rhs has null, the test at id 20 fails and later fields are never looked at.
     */
    public boolean fieldsEqual(StringBundle rhs) {
        if (rhs != null) {
            // differ1 and differ2 record whether this and rhs have the field; both are reused for
            // every later field.
            boolean differ1 = this.hasFieldId1Value();
            boolean differ2 = rhs.hasFieldId1Value();
            // && binds tighter than ||, so this reads as both null, or both present and equal;
            // equals is called only once both values are non-null.
            if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId1Value.equals(rhs.fieldId1Value)) {
                // Each nested level applies the same test to the next id, so the depth follows the
                // order 1, 20 to 24, 40 to 44, 60, 61.
                differ1 = this.hasFieldId20Value();
                differ2 = rhs.hasFieldId20Value();
                if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId20Value.equals(rhs.fieldId20Value)) {
                    differ1 = this.hasFieldId21Value();
                    differ2 = rhs.hasFieldId21Value();
                    if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId21Value.equals(rhs.fieldId21Value)) {
                        differ1 = this.hasFieldId22Value();
                        differ2 = rhs.hasFieldId22Value();
                        if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId22Value.equals(rhs.fieldId22Value)) {
                            differ1 = this.hasFieldId23Value();
                            differ2 = rhs.hasFieldId23Value();
                            if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId23Value.equals(rhs.fieldId23Value)) {
                                differ1 = this.hasFieldId24Value();
                                differ2 = rhs.hasFieldId24Value();
                                if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId24Value.equals(rhs.fieldId24Value)) {
                                    differ1 = this.hasFieldId40Value();
                                    differ2 = rhs.hasFieldId40Value();
                                    if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId40Value.equals(rhs.fieldId40Value)) {
                                        differ1 = this.hasFieldId41Value();
                                        differ2 = rhs.hasFieldId41Value();
                                        if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId41Value.equals(rhs.fieldId41Value)) {
                                            differ1 = this.hasFieldId42Value();
                                            differ2 = rhs.hasFieldId42Value();
                                            if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId42Value.equals(rhs.fieldId42Value)) {
                                                differ1 = this.hasFieldId43Value();
                                                differ2 = rhs.hasFieldId43Value();
                                                if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId43Value.equals(rhs.fieldId43Value)) {
                                                    differ1 = this.hasFieldId44Value();
                                                    differ2 = rhs.hasFieldId44Value();
                                                    if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId44Value.equals(rhs.fieldId44Value)) {
                                                        differ1 = this.hasFieldId60Value();
                                                        differ2 = rhs.hasFieldId60Value();
                                                        if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId60Value.equals(rhs.fieldId60Value)) {
                                                            differ1 = this.hasFieldId61Value();
                                                            differ2 = rhs.hasFieldId61Value();
                                                            if (!differ1 && !differ2 || differ1 && differ2 && this.fieldId61Value.equals(rhs.fieldId61Value)) {
                                                                // Reached only after all thirteen comparisons pass.
                                                                return true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // rhs was non-null but some field differed.
            return false;
        }
        return false;
    }

    @Override
    public void b(h out) throws e_2 {
        this.validate();
        // structDesc goes to out.a before any field; out.c() and then out.a() follow the last one.
        out.a(structDesc);

        // A null field is left out entirely; each field written goes out as its descriptor, its
        // value, then out.b().
        if (this.fieldId1Value != null) {
            out.a(keyField1);
            out.a(this.fieldId1Value);
            out.b();
        }

        if (this.fieldId20Value != null) {
            out.a(keyField20);
            out.a(this.fieldId20Value);
            out.b();
        }

        if (this.fieldId21Value != null) {
            out.a(keyField21);
            out.a(this.fieldId21Value);
            out.b();
        }

        if (this.fieldId22Value != null) {
            out.a(keyField22);
            out.a(this.fieldId22Value);
            out.b();
        }

        if (this.fieldId23Value != null) {
            out.a(keyField23);
            out.a(this.fieldId23Value);
            out.b();
        }

        if (this.fieldId24Value != null) {
            out.a(keyField24);
            out.a(this.fieldId24Value);
            out.b();
        }

        // The write order matches the case order in a(h), though a(h) accepts the ids in any
        // order.
        if (this.fieldId40Value != null) {
            out.a(keyField40);
            out.a(this.fieldId40Value);
            out.b();
        }

        if (this.fieldId41Value != null) {
            out.a(keyField41);
            out.a(this.fieldId41Value);
            out.b();
        }

        if (this.fieldId42Value != null) {
            out.a(keyField42);
            out.a(this.fieldId42Value);
            out.b();
        }

        if (this.fieldId43Value != null) {
            out.a(keyField43);
            out.a(this.fieldId43Value);
            out.b();
        }

        if (this.fieldId44Value != null) {
            out.a(keyField44);
            out.a(this.fieldId44Value);
            out.b();
        }

        if (this.fieldId60Value != null) {
            out.a(keyField60);
            out.a(this.fieldId60Value);
            out.b();
        }

        if (this.fieldId61Value != null) {
            out.a(keyField61);
            out.a(this.fieldId61Value);
            out.b();
        }

        // These two calls run even when every field is null and nothing else was written.
        out.c();
        out.a();
    }

    @Override
    public void b(JSONObject node) throws e_2 {
        // Like b(h), this puts only non-null fields. put replaces any value already under the same
        // key, and keys in node that belong to no field are left as they were.
        this.validate();
        try {
            // Field 1: @ F99D549F3D47FEC453F5DED37A7061DF
            if (this.fieldId1Value != null) {
                String val = this.fieldId1Value;
                node.put(keyField1.a(), val);
            }

            // Field 20: @ 61B092465CDDA18ABD2EDAF01E7D3247
            if (this.fieldId20Value != null) {
                String val = this.fieldId20Value;
                node.put(keyField20.a(), val);
            }

            // Field 21: @ 93CDAED157651687CC80AD0E6C0CE8220DAD1388D15E292A49E83BF4BBF54205
            if (this.fieldId21Value != null) {
                String val = this.fieldId21Value;
                node.put(keyField21.a(), val);
            }

            // Field 22: @ 93CDAED157651687CC80AD0E6C0CE8226538D5A9115CA7224ED63AED6F6E26E5
            if (this.fieldId22Value != null) {
                String val = this.fieldId22Value;
                node.put(keyField22.a(), val);
            }

            // Field 23: @ 9B60A7E94C05FF4F3EA233239E21604C
            if (this.fieldId23Value != null) {
                String val = this.fieldId23Value;
                node.put(keyField23.a(), val);
            }

            // Field 24: @ 31E4623764A411E0A8BCA672BA83593B
            if (this.fieldId24Value != null) {
                String val = this.fieldId24Value;
                node.put(keyField24.a(), val);
            }

            // Field 40: @ A71AAC5B2687699D3B298744AB03D3AA
            if (this.fieldId40Value != null) {
                String val = this.fieldId40Value;
                node.put(keyField40.a(), val);
            }

            // Field 41: @ 888861A9CCFAD79DCD60E1BB234572C0BF20986791BF7B9D95789AA3196C1926
            if (this.fieldId41Value != null) {
                String val = this.fieldId41Value;
                node.put(keyField41.a(), val);
            }

            // Field 42: @ 888861A9CCFAD79DCD60E1BB234572C09BFDF5302D4E0204CD72CDBB47A6BA01
            if (this.fieldId42Value != null) {
                String val = this.fieldId42Value;
                node.put(keyField42.a(), val);
            }

            // Field 43: @ D3E1F85BA5D1ADF81907AD3D27357675
            if (this.fieldId43Value != null) {
                String val = this.fieldId43Value;
                node.put(keyField43.a(), val);
            }

            // Field 44: @ 0E588206089E6F5C5D1197D145AED832
            if (this.fieldId44Value != null) {
                String val = this.fieldId44Value;
                node.put(keyField44.a(), val);
            }

            // Field 60: @ E32EC2EC299F060202BF0DAFA3F4099B
            if (this.fieldId60Value != null) {
                String val = this.fieldId60Value;
                node.put(keyField60.a(), val);
            }

            // Field 61: @ 3C4FADBB3DFB9E5836E040CD450BDCE6
            if (this.fieldId61Value != null) {
                String val = this.fieldId61Value;
                // The last put; a bundle whose fields are all null leaves node unchanged.
                node.put(keyField61.a(), val);
            }

        } catch (Exception ex) {
            // A failure from put is rethrown as e_2, and the keys already put stay in node.
            throw new e_2(ex);
        }
    }

    /**
     * fieldsEqual relies on this null test to decide whether field 1 is present; each other
     * hasFieldIdNValue does the same for its field.
     */
    public boolean hasFieldId1Value() {
        return this.fieldId1Value != null;
    }

    /**
     * Pairs with hasFieldId20Value: a non-null result means both writers emit field 20.
     */
    public String getFieldId20Value() {
        return this.fieldId20Value;
    }

    public boolean hasFieldId20Value() {
        return this.fieldId20Value != null;
    }

    public String getFieldId21Value() {
        return this.fieldId21Value;
    }

    public boolean hasFieldId21Value() {
        return this.fieldId21Value != null;
    }

    public String getFieldId22Value() {
        return this.fieldId22Value;
    }

    public boolean hasFieldId22Value() {
        return this.fieldId22Value != null;
    }

    public String getFieldId23Value() {
        return this.fieldId23Value;
    }

    public boolean hasFieldId23Value() {
        return this.fieldId23Value != null;
    }

    public String getFieldId24Value() {
        return this.fieldId24Value;
    }

    public boolean hasFieldId24Value() {
        return this.fieldId24Value != null;
    }

    public String getFieldId40Value() {
        return this.fieldId40Value;
    }

    public boolean hasFieldId40Value() {
        return this.fieldId40Value != null;
    }

    public String getFieldId41Value() {
        return this.fieldId41Value;
    }

    public boolean hasFieldId41Value() {
        return this.fieldId41Value != null;
    }

    public String getFieldId42Value() {
        return this.fieldId42Value;
    }

    public boolean hasFieldId42Value() {
        return this.fieldId42Value != null;
    }

    public String getFieldId43Value() {
        return this.fieldId43Value;
    }

    public boolean hasFieldId43Value() {
        return this.fieldId43Value != null;
    }

    public String getFieldId44Value() {
        return this.fieldId44Value;
    }

    public boolean hasFieldId44Value() {
        return this.fieldId44Value != null;
    }

    public String getFieldId60Value() {
        return this.fieldId60Value;
    }

    public boolean hasFieldId60Value() {
        return this.fieldId60Value != null;
    }

    public String getFieldId61Value() {
        return this.fieldId61Value;
    }

    public boolean hasFieldId61Value() {
        return this.fieldId61Value != null;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof already rejects null, so a null or non-StringBundle argument gives false, and
        // anything else goes to fieldsEqual.
        return o != null && o instanceof StringBundle ? this.fieldsEqual((StringBundle) o) : false;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with fieldsEqual for every combination of field values.
        return 0;
    }
}
