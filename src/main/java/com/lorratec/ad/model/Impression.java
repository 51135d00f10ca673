/*
 * Impression holds six optional strings, a nested Token under targeting, and a boolean visible
 * whose set flag lives in issetBits. Values enter through the setters or through a(JSONObject) and
 * a(h); the readers fill only what the input carries and hand the targeting subtree to Token's
 * matching method. b(JSONObject) and b(h) write each non-null field, delegate targeting in the
 * same way, and always write visible. isEqualTo compares field by field, treating two absent
 * values as a match, and compares targeting through Token.fieldsEqual.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Impression implements b_2 {
    private static final l impressionStructDesc = new l("");
    /**
     * Ids 1 to 6 carry type byte 11, id 7 carries 12 for the Token, and id 8 carries 2 for
     * visible. These pairs are the case labels and type checks in a(h).
     */
    public static final d_2 impressionIdField = new d_2("6AFF325433C103ABEB25EBDE518DE028",
            (byte) 11, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 trackingUrlField = new d_2("ED44C9622B61BACD68F7F9B5FEAB39F8",
            (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 clickUrlField = new d_2("1FAACBDA1D61716BD876A7EC367890A5",
            (byte) 11, (short) 3, EncryptionProvider.getInstance());
    public static final d_2 pixelUrlField = new d_2("4F06905D7FAA0DCAC36ED4E31436DC38",
            (byte) 11, (short) 4, EncryptionProvider.getInstance());
    public static final d_2 landingUrlField = new d_2("B4ADCA204619B1E7926CC30F49356A31",
            (byte) 11, (short) 5, EncryptionProvider.getInstance());
    public static final d_2 brandField = new d_2("2C37D3BE94B4B8E9894134A9F3FD784B",
            (byte) 11, (short) 6, EncryptionProvider.getInstance());
    public static final d_2 targetingField = new d_2("74C5381BB816D2175E421E586BAAAE2E",
            (byte) 12, (short) 7, EncryptionProvider.getInstance());
    public static final d_2 visibleField = new d_2("1827DF45F943F7E68C3D393B1786E9E2",
            (byte) 2, (short) 8, EncryptionProvider.getInstance());

    @Override
    public boolean equals(Object that) {
        // Equality goes through isEqualTo, so issetBits plays no part in it.
        if (that == null || !(that instanceof Impression)) return false;
        return isEqualTo((Impression) that);
    }

    // Reads the fields from a JSON object
    @Override
    public void a(JSONObject json) throws e_2 {
        this.validate();
        try {
            // Only keys that are present change fields, so values stored through the setters
            // survive a JSON read that lacks those keys.
            if (json.has(impressionIdField.a())) {
                this.impressionId = json.optString(impressionIdField.a());
            }
            if (json.has(trackingUrlField.a())) {
                this.trackingUrl = json.optString(trackingUrlField.a());
            }
            if (json.has(clickUrlField.a())) {
                this.clickUrl = json.optString(clickUrlField.a());
            }
            if (json.has(pixelUrlField.a())) {
                this.pixelUrl = json.optString(pixelUrlField.a());
            }
            if (json.has(landingUrlField.a())) {
                this.landingUrl = json.optString(landingUrlField.a());
            }
            if (json.has(brandField.a())) {
                this.brand = json.optString(brandField.a());
            }
            if (json.has(targetingField.a())) {
                // The new Token is assigned before its read runs, so if that read throws,
                // targeting keeps the new instance and the failure surfaces as e_2.
                this.targeting = new Token();
                this.targeting.a(json.optJSONObject(targetingField.a()));
            }

            if (json.has(visibleField.a())) {
                // optBoolean yields false for a value it cannot read as a boolean, while the flag
                // is raised whenever the key exists.
                this.visible = json.optBoolean(visibleField.a());
                this.setVisibleSet(true);
            }
        } catch ( Exception e ) {
            throw new e_2( e );
        }
    }

    /**
     * Returns a hash code value for this object
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean hasImpressionId() {
        return impressionId != null;
    }

    /**
     * For example, impressions that differ only in brand, with null on one side and "x" on the
     * other, return false at the brand check. With brand null on both sides, that check passes.
     */
    public boolean isEqualTo(Impression that) {
        if (that == null) return false;

        boolean this_present_impressionId = this.hasImpressionId();
        boolean that_present_impressionId = that.hasImpressionId();
        if (this_present_impressionId || that_present_impressionId) {
            if (!(this_present_impressionId && that_present_impressionId))
                return false;
            if (!this.impressionId.equals(that.impressionId)) return false;
        }
        boolean this_present_trackingUrl = this.hasTrackingUrl();
        boolean that_present_trackingUrl = that.hasTrackingUrl();
        if (this_present_trackingUrl || that_present_trackingUrl) {
            if (!(this_present_trackingUrl && that_present_trackingUrl))
                return false;
            if (!this.trackingUrl.equals(that.trackingUrl)) return false;
        }
        boolean this_present_clickUrl = this.hasClickUrl();
        boolean that_present_clickUrl = that.hasClickUrl();
        if (this_present_clickUrl || that_present_clickUrl) {
            if (!(this_present_clickUrl && that_present_clickUrl))
                return false;
            if (!this.clickUrl.equals(that.clickUrl)) return false;
        }
        boolean this_present_pixelUrl = this.hasPixelUrl();
        boolean that_present_pixelUrl = that.hasPixelUrl();
        if (this_present_pixelUrl || that_present_pixelUrl) {
            if (!(this_present_pixelUrl && that_present_pixelUrl))
                return false;
            if (!this.pixelUrl.equals(that.pixelUrl)) return false;
        }
        boolean this_present_landingUrl = this.hasLandingUrl();
        boolean that_present_landingUrl = that.hasLandingUrl();
        if (this_present_landingUrl || that_present_landingUrl) {
            if (!(this_present_landingUrl && that_present_landingUrl))
                return false;
            if (!this.landingUrl.equals(that.landingUrl)) return false;
        }
        boolean this_present_brand = this.hasBrand();
        boolean that_present_brand = that.hasBrand();
        if (this_present_brand || that_present_brand) {
            if (!(this_present_brand && that_present_brand)) return false;
            if (!this.brand.equals(that.brand)) return false;
        }
        boolean this_present_targeting = this.hasTargeting();
        boolean that_present_targeting = that.hasTargeting();
        if (this_present_targeting || that_present_targeting) {
            if (!(this_present_targeting && that_present_targeting))
                return false;
            // A null targeting on both sides passes the presence check without calling
            // fieldsEqual.
            if (!this.targeting.fieldsEqual(that.targeting)) return false;
        }
        // visible's presence flags are fixed to true, so its value is always compared. An
        // impression never given visible equals one with visible set to false.
        boolean this_present_visible = true;
        boolean that_present_visible = true;
        if (this_present_visible || that_present_visible) {
            if (!(this_present_visible && that_present_visible)) return false;
            if (this.visible != that.visible) return false;
        }

        return true;
    }

    // Reads the fields from a protocol
    @Override
    public void a(h iprot) throws e_2 {
        d_2 iField;
        // Same sequence as the other model readers: f() once, h() until a header has b equal to 0,
        // i() after each field, and g() after the loop.
        iprot.f();
        while (true) {
            iField = iprot.h();
            if (iField.b == 0) break;
            // Each case checks the type byte before reading: 11 with v() for the strings, 12 for a
            // new Token read through its own a(h), and 2 with p() for visible. Anything else goes
            // to j.a and the field keeps its value.
            switch (iField.c) {
                case 1: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.impressionId = iprot.v();
                    }
                    break;
                }
                case 2: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.trackingUrl = iprot.v();
                    }
                    break;
                }
                case 3: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.clickUrl = iprot.v();
                    }
                    break;
                }
                case 4: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.pixelUrl = iprot.v();
                    }
                    break;
                }
                case 5: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.landingUrl = iprot.v();
                    }
                    break;
                }
                case 6: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.brand = iprot.v();
                    }
                    break;
                }
                case 7: {
                    if (iField.b != 12) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        // A repeated id 7 builds a fresh Token and drops the previous one.
                        this.targeting = new Token();
                        this.targeting.a(iprot);
                    }
                    break;
                }
                case 8: {
                    if (iField.b != 2) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.visible = iprot.p();
                        // The flag is raised only after a value of the expected type has been
                        // stored.
                        this.setVisibleSet(true);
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

    /**
     * The setters store the reference as given. Passing null marks the field absent for the has
     * methods, isEqualTo and both writers.
     */
    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setTargeting(Token targeting) {
        this.targeting = targeting;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    /**
     * Unlike the string setters, this one also raises the visible flag, matching what both readers
     * do when visible arrives.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        this.setVisibleSet(true);
    }

    // Writes the fields into a JSON object
    @Override
    public void b(JSONObject json) throws e_2 {
        this.validate();

        try {
            // Each string key is written only when its field is non-null.
            if (this.impressionId != null) {
                String elem59 = this.impressionId;
                json.put(impressionIdField.a(), elem59);
            }
            if (this.trackingUrl != null) {
                String elem62 = this.trackingUrl;
                json.put(trackingUrlField.a(), elem62);
            }
            if (this.clickUrl != null) {
                String elem65 = this.clickUrl;
                json.put(clickUrlField.a(), elem65);
            }

            if (this.pixelUrl != null) {
                String elem68 = this.pixelUrl;
                json.put(pixelUrlField.a(), elem68);
            }

            if (this.landingUrl != null) {
                String elem71 = this.landingUrl;
                json.put(landingUrlField.a(), elem71);
            }

            if (this.brand != null) {
                String elem74 = this.brand;
                json.put(brandField.a(), elem74);
            }

            if (this.targeting != null) {
                // targeting is written into a separate JSONObject and nested under its key, which
                // is the shape a(JSONObject) hands back to Token.a.
                JSONObject jsonElem77 = new JSONObject();
                this.targeting.b(jsonElem77);
                json.put(targetingField.a(), jsonElem77);
            }
            // visible is written whatever its flag says. An impression never given visible emits
            // false, and reading that back sets the flag.
            Boolean elem80 = this.visible;
            json.put(visibleField.a(), elem80);

        } catch ( Exception e ) {
            throw new e_2( e );
        }
    }

    /**
     * issetBits has a single slot. Passing false clears the flag but leaves visible's value as it
     * is.
     */
    public void setVisibleSet(boolean set) {
        this.issetBits[0] = set;
    }

    public boolean hasTrackingUrl() {
        return trackingUrl != null;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public boolean hasClickUrl() {
        return clickUrl != null;
    }

    public void setPixelUrl(String pixelUrl) {
        this.pixelUrl = pixelUrl;
    }

    public boolean hasPixelUrl() {
        return pixelUrl != null;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public boolean hasLandingUrl() {
        return landingUrl != null;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean hasBrand() {
        return brand != null;
    }

    public boolean hasTargeting() {
        return targeting != null;
    }
    public void validate() {}

    // Writes the fields to a protocol
    @Override
    public void b(h oprot) throws e_2 {
        this.validate();

        // Framing is a(impressionStructDesc), then for each written field a(descriptor), the value
        // and b(), then c() and a() after the last field.
        oprot.a(impressionStructDesc);
        if (this.impressionId != null) {
            oprot.a(impressionIdField);
            oprot.a(this.impressionId);
            oprot.b();
        }
        if (this.trackingUrl != null) {
            oprot.a(trackingUrlField);
            oprot.a(this.trackingUrl);
            oprot.b();
        }
        if (this.clickUrl != null) {
            oprot.a(clickUrlField);
            oprot.a(this.clickUrl);
            oprot.b();
        }

        if (this.pixelUrl != null) {
            oprot.a(pixelUrlField);
            oprot.a(this.pixelUrl);
            oprot.b();
        }

        if (this.landingUrl != null) {
            oprot.a(landingUrlField);
            oprot.a(this.landingUrl);
            oprot.b();
        }

        if (this.brand != null) {
            oprot.a(brandField);
            oprot.a(this.brand);
            oprot.b();
        }

        if (this.targeting != null) {
            oprot.a(targetingField);
            // Token writes its own framing between the descriptor and b(), mirroring the nested
            // read in a(h).
            this.targeting.b(oprot);
            oprot.b();
        }

        // visible is framed and written on every call, matching b(JSONObject), so the receiving
        // reader always marks it as set.
        oprot.a(visibleField);
        oprot.a((boolean) visible);
        oprot.b();

        oprot.c();
        oprot.a();
    }

    private String impressionId;
    private String trackingUrl;
    private String clickUrl;
    private String pixelUrl;

    private String landingUrl;

    private String brand;
    private Token targeting;
    private boolean visible;

    /**
     * One flag, for visible, raised by both readers and by setVisible.
     */
    private boolean[] issetBits = new boolean[1];
    
}
