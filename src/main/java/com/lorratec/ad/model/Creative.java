/*
 * Creative carries nine values for an ad's creative: six optional strings, which are null when
 * absent, and three ints (width, height and duration), which default to 0 and whose set flags are
 * kept in issetBits. The readers a(JSONObject) and a(h) fill only the values present in the input
 * and raise the matching flag when an int arrives. The writers b(JSONObject) and b(h) emit each
 * non-null string but always emit the three ints. Ad2 calls these methods for its creative field,
 * so the same rules hold inside that nesting. isEqualTo compares the strings by presence and
 * value, and the ints by value alone.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Creative implements b_2 {
    private static final l creativeStructDesc = new l("");
    /**
     * The string fields use type byte 11 and the int fields use 8. Ids 1 to 9 are the case labels
     * in a(h) and must stay in step with them.
     */
    public static final d_2 creativeIdField = new d_2("F85D7980368F25C5BA14345DF28713EF",
            (byte) 11, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 urlField = new d_2("B1BDF6724FE8F8D415CD2C9932563461",
            (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 mimeTypeField = new d_2("0603446ED24499F7B5DAE22AC610D2E1",
            (byte) 11, (short) 3, EncryptionProvider.getInstance());
    public static final d_2 widthField = new d_2("4F06905D7FAA0DCAC36ED4E31436DC38",
            (byte) 8, (short) 4, EncryptionProvider.getInstance());
    public static final d_2 heightField = new d_2("B4ADCA204619B1E7926CC30F49356A31",
            (byte) 8, (short) 5, EncryptionProvider.getInstance());
    public static final d_2 durationField = new d_2("DF459A6C287EDE42462837CF6B161D93",
            (byte) 8, (short) 6, EncryptionProvider.getInstance());
    public static final d_2 titleField = new d_2("09BF2DF39166EA57372AB613AC1D8262",
            (byte) 11, (short) 7, EncryptionProvider.getInstance());
    public static final d_2 bodyField = new d_2("94EC095C15D57BA3C19F1F971571365F",
            (byte) 11, (short) 8, EncryptionProvider.getInstance());
    /**
     * Like the other descriptors, its a() value is the JSON key for clickUrl in both JSON methods
     * and its id is case 9 in a(h).
     */
    public static final d_2 clickUrlField = new d_2("clickUrl",
            (byte) 11, (short) 9, EncryptionProvider.getInstance());
    @Override
    public boolean equals(Object that) {
        // Equality goes through isEqualTo, which never looks at issetBits. Two creatives can
        // therefore be equal while their set flags differ.
        if (that == null || !(that instanceof Creative)) return false;
        return isEqualTo((Creative) that);
    }

    // Reads the fields from a JSON object
    @Override
    public void a(JSONObject json) throws e_2 {
        this.validate();

        try {
            // An absent key keeps the current value, so a Creative reused across reads can mix
            // data from different inputs.
            if (json.has(creativeIdField.a())) {
                this.creativeId = json.optString(creativeIdField.a());
            }
            if (json.has(urlField.a())) {
                this.url = json.optString(urlField.a());
            }
            if (json.has(mimeTypeField.a())) {
                this.mimeType = json.optString(mimeTypeField.a());
            }
            if (json.has(widthField.a())) {
                // optInt yields 0 when the value cannot be read as a number, yet the flag is
                // raised whenever the key exists. A non-numeric width therefore reads as 0 with
                // its flag set.
                this.width = json.optInt(widthField.a());
                this.setWidthSet(true);
            }
            if (json.has(heightField.a())) {
                this.height = json.optInt(heightField.a());
                this.setHeightSet(true);
            }
            if (json.has(durationField.a())) {
                this.duration = json.optInt(durationField.a());
                this.setDurationSet(true);
            }
            if (json.has(titleField.a())) {
                this.title = json.optString(titleField.a());
            }
            if (json.has(bodyField.a())) {
                this.body = json.optString(bodyField.a());
            }
            if (json.has(clickUrlField.a())) {
                this.clickUrl = json.optString(clickUrlField.a());
            }

        } catch ( Exception e ) {
            // A null json argument fails at the first has call inside this try and is rethrown as
            // e_2. Any fields read before a failure stay assigned.
            throw new e_2( e );
        }
    }

    public String getCreativeId() {
        return creativeId;
    }

    /**
     * Returns 0 both when height was read as 0 and when it was never read. Only issetBits index 1
     * tells these cases apart.
     */
    public int getHeight() {
        return height;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getClickUrl() {
        return clickUrl;
    }
    public int getWidth() {
        return width;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public boolean hasBody() {
        return body != null;
    }

    /**
     * Returns a hash code value for this object
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean hasUrl() {
        return url != null;
    }

    public boolean hasMimeType() {
        return mimeType != null;
    }

    /**
     * String fields use the presence rule: if either side has the value, both must, and the values
     * must be equal.
     */
    public boolean isEqualTo(Creative that) {
        if (that == null) return false;
        boolean this_present_creativeId = this.hasCreativeId();
        boolean that_present_creativeId = that.hasCreativeId();
        if (this_present_creativeId || that_present_creativeId) {
            if (!(this_present_creativeId && that_present_creativeId)) return false;
            if (!this.creativeId.equals(that.creativeId)) return false;
        }
        boolean this_present_url = this.hasUrl();
        boolean that_present_url = that.hasUrl();
        if (this_present_url || that_present_url) {
            if (!(this_present_url && that_present_url)) return false;
            if (!this.url.equals(that.url)) return false;
        }
        boolean this_present_mimeType = this.hasMimeType();
        boolean that_present_mimeType = that.hasMimeType();
        if (this_present_mimeType || that_present_mimeType) {
            if (!(this_present_mimeType && that_present_mimeType))
                return false;
            if (!this.mimeType.equals(that.mimeType)) return false;
        }
        // The presence flags for width, height and duration are fixed to true, so the ints are
        // always compared directly. A creative never given a width equals one read with width 0,
        // since both hold 0.
        boolean this_present_width = true;
        boolean that_present_width = true;
        if (this_present_width || that_present_width) {
            if (!(this_present_width && that_present_width)) return false;
            if (this.width != that.width) return false;
        }
        boolean this_present_height = true;
        boolean that_present_height = true;
        if (this_present_height || that_present_height) {
            if (!(this_present_height && that_present_height)) return false;
            if (this.height != that.height) return false;
        }
        boolean this_present_duration = true;
        boolean that_present_duration = true;
        if (this_present_duration || that_present_duration) {
            if (!(this_present_duration && that_present_duration)) return false;
            if (this.duration != that.duration) return false;
        }
        boolean this_present_title = this.hasTitle();
        boolean that_present_title = that.hasTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title)) return false;
            if (!this.title.equals(that.title)) return false;
        }
        boolean this_present_body = this.hasBody();
        boolean that_present_body = that.hasBody();
        if (this_present_body || that_present_body) {
            if (!(this_present_body && that_present_body)) return false;
            if (!this.body.equals(that.body)) return false;
        }
        // clickUrl tests for null directly instead of through a has method, but it follows the
        // same presence rule.
        boolean this_present_clickUrl = this.clickUrl != null;
        boolean that_present_clickUrl = that.clickUrl != null;
        if (this_present_clickUrl || that_present_clickUrl) {
            if (!(this_present_clickUrl && that_present_clickUrl)) return false;
            if (!this.clickUrl.equals(that.clickUrl)) return false;
        }

        return true;
    }

    public boolean hasCreativeId() {
        return creativeId != null;
    }

    // Reads the fields from a protocol
    @Override
    public void a(h iprot) throws e_2 {
        d_2 iField;
        // iprot is driven as in Ad2.a(h): f() once, h() for each header until b is 0, i() after
        // each field, and g() at the end.
        iprot.f();
        while (true) {
            iField = iprot.h();
            if (iField.b == 0) break;
            // Cases 1 to 3 and 7 to 9 expect type byte 11 and read through v(). Cases 4 to 6
            // expect 8 and read through s(). A type mismatch or an unknown id goes to j.a and
            // leaves the field unchanged.
            switch (iField.c) {
                case 1: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.creativeId = iprot.v();
                    }
                    break;
                }
                case 2: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.url = iprot.v();
                    }
                    break;
                }
                case 3: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.mimeType = iprot.v();
                    }
                    break;
                }
                case 4: {
                    if (iField.b != 8) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.width = iprot.s();
                        // The flag is raised only on the matching-type branch. A width sent with
                        // the wrong type byte leaves both the value and the flag as they were.
                        this.setWidthSet(true);
                    }
                    break;
                }
                case 5: {
                    if (iField.b != 8) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.height = iprot.s();
                        this.setHeightSet(true);
                    }
                    break;
                }
                case 6: {
                    if (iField.b != 8) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.duration = iprot.s();
                        this.setDurationSet(true);
                    }
                    break;
                }
                case 7: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.title = iprot.v();
                    }
                    break;
                }
                case 8: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.body = iprot.v();
                    }
                    break;
                }
                case 9: {
                    if (iField.b != 11) {
                        j.a(iprot, iField.b);
                    }
                    else {
                        this.clickUrl = iprot.v();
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
            // Each string key is written only when its field is non-null, so an absent string
            // never appears in the output.
            if (this.creativeId != null) {
                String elem15 = this.creativeId;
                json.put(creativeIdField.a(), elem15);
            }
            if (this.url != null) {
                String elem18 = this.url;
                json.put(urlField.a(), elem18);
            }
            if (this.mimeType != null) {
                String elem21 = this.mimeType;
                json.put(mimeTypeField.a(), elem21);
            }

            // width, height and duration are written unconditionally, so an unset int appears as
            // 0. For example, a Creative read with only url produces url plus width 0, height 0
            // and duration 0, and reading that back sets all three flags.
            Integer elem24 = this.width;
            json.put(widthField.a(), elem24);

            Integer elem27 = this.height;
            json.put(heightField.a(), elem27);

            Integer elem30 = this.duration;
            json.put(durationField.a(), elem30);
            if (this.title != null) {
                String elem33 = this.title;
                json.put(titleField.a(), elem33);
            }
            if (this.body != null) {
                String elem36 = this.body;
                json.put(bodyField.a(), elem36);
            }
            if (this.clickUrl != null) {
                json.put(clickUrlField.a(), this.clickUrl);
            }

        } catch ( Exception e ) {
            throw new e_2( e );
        }
    }

    /**
     * Passing false clears the flag but leaves the duration value as it is.
     */
    public void setDurationSet(boolean set) {
        this.issetBits[2] = set;
    }

    public void setHeightSet(boolean set) {
        this.issetBits[1] = set;
    }

    public void setWidthSet(boolean set) {
        this.issetBits[0] = set;
    }

    public void validate() {}

    // Writes the fields to a protocol
    @Override
    public void b(h oprot) throws e_2 {
        this.validate();

        oprot.a(creativeStructDesc);
        if (this.creativeId != null) {
            oprot.a(creativeIdField);
            oprot.a(this.creativeId);
            oprot.b();
        }
        if (this.url != null) {
            oprot.a(urlField);
            oprot.a(this.url);
            oprot.b();
        }
        if (this.mimeType != null) {
            oprot.a(mimeTypeField);
            oprot.a(this.mimeType);
            oprot.b();
        }

        // As in the JSON writer, the three ints are framed and written on every call, whatever
        // their flags say. A receiving a(h) then marks all three as set.
        oprot.a(widthField);
        oprot.a(this.width);
        oprot.b();

        oprot.a(heightField);
        oprot.a(this.height);
        oprot.b();

        oprot.a(durationField);
        oprot.a(this.duration);
        oprot.b();
        if (this.title != null) {
            oprot.a(titleField);
            oprot.a(this.title);
            oprot.b();
        }
        if (this.body != null) {
            oprot.a(bodyField);
            oprot.a(this.body);
            oprot.b();
        }
        if (this.clickUrl != null) {
            oprot.a(clickUrlField);
            oprot.a(this.clickUrl);
            oprot.b();
        }

        // c() and a() follow the last field, mirroring the closing sequence in Ad2.b(h).
        oprot.c();
        oprot.a();
    }

    private String creativeId;
    private String url;
    private String mimeType;
    /**
     * An int cannot be null, so for these three fields presence is kept in issetBits rather than
     * in the value.
     */
    private int width;
    private int height;
    private int duration;
    private String title;
    private String body;
    private String clickUrl;

    /**
     * Index 0 holds width's flag, 1 height's and 2 duration's. The readers set them through the
     * setWidthSet, setHeightSet and setDurationSet methods.
     */
    private boolean[] issetBits = new boolean[3];

}
