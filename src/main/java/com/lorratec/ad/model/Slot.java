/*
 * Slot pairs an optional slot name with an optional Ad2 and sits above Ad2 and Creative in the
 * nesting. Its readers fill the name and build an Ad2 from the nested value. Its writers emit each
 * non-null field and delegate the ad to Ad2's writers. Equality follows the shared rule that two
 * absent values match, and compares ads through Ad2.isEqualTo.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Slot  implements b_2 {
    private static final l slotStructDesc = new l("");
    /**
     * The descriptor for slotName (id 1, type byte 11).
     */
    public static final d_2 slotNameField = new d_2("C9086C76FF130D7D8E9912556C4CC0B4",
            (byte) 11, (short) 1, EncryptionProvider.getInstance());
    /**
     * Type byte 12 with id 2 marks the ad as a nested struct; a(h) stores it only when that type
     * byte arrives.
     */
    public static final d_2 adField = new d_2("6CF0B5A942F71A07418E45DE4506D669",
            (byte) 12, (short) 2, EncryptionProvider.getInstance());

    
    @Override
    public boolean equals(Object that) {
        // A subclass instance passes the instanceof test and is compared on Slot's fields only.
        if (that == null || !(that instanceof Slot)) return false;

        return isEqualTo((Slot) that);
    }

    // Reads the fields from a JSON object
    @Override
    public void a(JSONObject json) throws e_2 {
        this.validate();

        try {

            // A missing key leaves the field unchanged. When the ad key is present, a fresh Ad2
            // replaces any previous ad.
            if (json.has(slotNameField.a())) {
                this.slotName = json.optString(slotNameField.a());
            }
            if (json.has(adField.a())) {
                this.ad = new Ad2();
                // Ad2.a in turn builds the Creative, so a failure at any depth propagates out of
                // this call, and the partly filled Ad2 stays in ad.
                this.ad.a(json.optJSONObject(adField.a()));
            }

        } catch ( Exception e ) {
            throw new e_2( e );
        }
    }

    /**
     * Returns null when no ad was read or stored.
     */
    public Ad2 getAd() {
        return ad;
    }

    public boolean hasAd() {
        return ad != null;
    }

    public boolean hasSlotName() {
        return slotName != null;
    }

    /**
     * Returns a hash code value for this object
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean isEqualTo(Slot that) {
        if (that == null) return false;

        boolean this_present_slotName = this.hasSlotName();
        boolean that_present_slotName = that.hasSlotName();
        if (this_present_slotName || that_present_slotName) {
            if (!(this_present_slotName && that_present_slotName))
                return false;
            if (!this.slotName.equals(that.slotName)) return false;
        }
        boolean this_present_ad = this.hasAd();
        boolean that_present_ad = that.hasAd();
        if (this_present_ad || that_present_ad) {
            if (!(this_present_ad && that_present_ad)) return false;
            // Ad2.isEqualTo descends into Creative, so equality covers the whole nested tree.
            if (!this.ad.isEqualTo(that.ad)) return false;
        }

        return true;
    }

    // Reads the fields from a protocol
    @Override
    public void a(h iprot) throws e_2 {
        d_2 iField;
        // Same iprot sequence as Ad2.a(h): f(), then h() until b is 0, i() after each field, and
        // g() at the end.
        iprot.f();
        while (true) {
            iField = iprot.h();
            if (iField.b == 0) break;
            switch (iField.c) {
                case 1: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.slotName = iprot.v();
                    }
                    break;
                }
                case 2: {
                    if (iField.b != 12) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        // Ad2 reads its nested fields from the same iprot. This call must finish
                        // before the loop asks h() for the next header.
                        this.ad = new Ad2();
                        this.ad.a(iprot);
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
            if (this.slotName != null) {
                String elem41 = this.slotName;
                json.put(slotNameField.a(), elem41);
            }
            if (this.ad != null) {
                // The ad is serialised into its own JSONObject first and then placed under its
                // key.
                JSONObject jsonElem44 = new JSONObject();
                this.ad.b(jsonElem44);
                json.put(adField.a(), jsonElem44);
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

        // Fields are framed in id order, name then ad, between a(slotStructDesc) and the final c()
        // and a().
        oprot.a(slotStructDesc);
        if (this.slotName != null) {
            oprot.a(slotNameField);
            oprot.a(this.slotName);
            oprot.b();
        }
        if (this.ad != null) {
            oprot.a(adField);
            this.ad.b(oprot);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    /**
     * Null when absent; hasSlotName, isEqualTo and both writers rely on that.
     */
    private String slotName;

    private Ad2 ad;

}
