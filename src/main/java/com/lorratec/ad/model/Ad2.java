/*
 * Ad2 holds an ad's id, title and nested Creative, each optional and null when absent, and
 * converts them to and from two forms: a JSONObject keyed by the a() values of the descriptors
 * below, and a field-by-field sequence of calls on h. Both readers fill only the fields they find
 * and hand the creative subtree to Creative's matching method. Both writers emit only non-null
 * fields and delegate the creative in the same way. isEqualTo compares field by field, treating
 * two absent values as a match, and equals routes through it.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Ad2 implements b_2 {
    private static final l adStructDesc = new l("");
    /**
     * Each descriptor's byte and short arguments are the type byte and id that a(h) checks: id 1
     * with 11 for adId, id 2 with 11 for adTitle, and id 3 with 12 for the nested creative. Its
     * a() value is also the JSON key used by both JSON methods.
     */
    public static final d_2 adIdField = new d_2("668E38A985CC153C385C36297F4AB4E4", (byte) 11,
            (short) 1, EncryptionProvider.getInstance());
    public static final d_2 adTitleField = new d_2("0FEC5A1A0153C168BB5F080A9A20CD09",
            (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 creativeField = new d_2("B40C746D8F2E03BFCB46696AB4825CEA",
            (byte) 12, (short) 3, EncryptionProvider.getInstance());
    @Override
    public boolean equals(Object that) {
        // A subclass instance passes the instanceof test and is compared on Ad2's fields only.
        if (that == null || !(that instanceof Ad2)) return false;
        return isEqualTo((Ad2) that);
    }
    // Reads the fields from a JSON object
    @Override
    public void a(JSONObject json) throws e_2 {
        this.validate();

        try {
            // A missing key leaves the current value untouched, so reading into a reused instance
            // merges the new input with what it already held.
            if (json.has(adIdField.a())) {
                this.adId = json.optString(adIdField.a());
            }
            if (json.has(adTitleField.a())) {
                this.adTitle = json.optString(adTitleField.a());
            }
            if (json.has(creativeField.a())) {
                // creative is assigned before its own read runs. If that read throws, the field
                // keeps the new, partly filled Creative. For example, a non-object value makes
                // optJSONObject yield null, and Creative.a then fails on the null and throws e_2.
                this.creative = new Creative();
                this.creative
                    .a(json.optJSONObject(creativeField.a()));
            }
        } catch ( Exception e ) {
            throw new e_2( e );
        }
    }

    public Creative getCreative() {
        return creative;
    }
    public boolean hasAdId() {
        return adId != null;
    }

    public boolean hasAdTitle() {
        return adTitle != null;
    }

    /**
     * Returns a hash code value for this object
     */
    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because every pair that isEqualTo accepts
        // shares the same value.
        return 0;
    }

    public boolean hasCreative() {
        return creative != null;
    }

    public boolean isEqualTo(Ad2 that) {
        if (that == null) return false;
        boolean this_present_adId = this.hasAdId();
        boolean that_present_adId = that.hasAdId();
        // Every field follows the same rule: if either side has it, both must, and the values must
        // be equal. For example, adId null on this and "a1" on that returns false, while null on
        // both moves on to adTitle.
        if (this_present_adId || that_present_adId) {
            if (!(this_present_adId && that_present_adId)) return false;
            if (!this.adId.equals(that.adId)) return false;
        }
        boolean this_present_adTitle = this.hasAdTitle();
        boolean that_present_adTitle = that.hasAdTitle();
        if (this_present_adTitle || that_present_adTitle) {
            if (!(this_present_adTitle && that_present_adTitle)) return false;
            if (!this.adTitle.equals(that.adTitle)) return false;
        }
        boolean this_present_creative = this.hasCreative();
        boolean that_present_creative = that.hasCreative();
        if (this_present_creative || that_present_creative) {
            if (!(this_present_creative && that_present_creative)) return false;
            // Creatives are compared with Creative.isEqualTo, so the same presence rule applies
            // one level down.
            if (!this.creative.isEqualTo(that.creative)) return false;
        }
        return true;
    }

    // Reads the fields from a protocol
    @Override
    public void a(h iprot) throws e_2 {
        d_2 iField;
        // Call order on iprot is f() once, then h() for each field header until one has b equal to
        // 0, then i() after each handled field, and g() after the loop.
        iprot.f();
        while (true) {
            iField = iprot.h();
            if (iField.b == 0) break;
            // iField.c picks the field by the ids given to the descriptors. An unknown id, or a
            // known id whose b differs from the expected type byte, is passed to j.a instead of
            // being stored, so that field keeps its previous value.
            switch (iField.c) {
                case 1: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.adId = iprot.v();
                    }
                    break;
                }
                case 2: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.adTitle = iprot.v();
                    }
                    break;
                }
                case 3: {
                    if (iField.b != 12) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        // A fresh Creative is built for each occurrence, so a repeated id 3
                        // replaces the earlier one.
                        this.creative = new Creative();
                        this.creative.a(iprot);
                    }
                    break;
                }
                default: {
                    j.a(iprot, iField.b);
                    break;
                }
            }
            iprot.i();
        }
        iprot.g();
        this.validate();
    }
    // Writes the fields into a JSON object
    @Override
    public void b(JSONObject json) throws e_2 {
        this.validate();

        try {
            // A null field produces no key. An Ad2 with only adTitle set writes a single key, and
            // reading it back leaves adId and creative as the receiver had them.
            if (this.adId != null) {
                String elem4 = this.adId;
                json.put(adIdField.a(), elem4);
            }
            if (this.adTitle != null) {
                String elem7 = this.adTitle;
                json.put(adTitleField.a(), elem7);
            }
            if (this.creative != null) {
                // The creative is written into its own JSONObject and nested under its key, which
                // is the shape a(JSONObject) reads back.
                JSONObject jsonElem10 = new JSONObject();
                this.creative.b(jsonElem10);
                json.put(creativeField.a(), jsonElem10);
            }

        } catch ( Exception e ) {
            throw new e_2( e );
        }
    }

    public void validate() {}

    // Writes the fields to a protocol
    @Override
    public void b(h oprot) throws e_2 {
        this.validate();

        // Framing is oprot.a(adStructDesc), then for each non-null field a(descriptor), the value
        // and b(), then c() and a() after the last field.
        oprot.a(adStructDesc);
        if (this.adId != null) {
            oprot.a(adIdField);
            oprot.a(this.adId);
            oprot.b();
        }
        if (this.adTitle != null) {
            oprot.a(adTitleField);
            oprot.a(this.adTitle);
            oprot.b();
        }
        if (this.creative != null) {
            oprot.a(creativeField);
            // Creative writes its own framing between the descriptor and b(), matching the nested
            // read in a(h).
            this.creative.b(oprot);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    private String adId;
    private String adTitle;

    private Creative creative;

}
