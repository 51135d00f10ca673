/*
 * Wraps an int version, an optional Profile3 header and an optional Vector of Profile3 items, and
 * reads and writes them through an h stream or a JSONObject in the same pattern Contact uses.
 * Nested values are handled by each Profile3's own a and b methods, called on the same stream or
 * on a fresh JSONObject, so the envelope only frames them. Null means an absent header or item
 * list, and version carries the single flag in setBits.
 */
package com.renrovik.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.f_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class Envelope implements b_2 {
    private static final l STRUCT_DESC = new l("");
    /**
     * Case numbers 1, 10 and 20 in a(h) match these descriptors' short values, and the byte codes
     * 8, 12 and 15 are the ones each case accepts.
     */
    public static final d_2 version = new d_2("4503ADA83E3089565ADBE3962E5E621C", (byte) 8, (short) 1, FieldOptions.defaults());
    public static final d_2 header = new d_2("614B7B3791D21B0EE5DF361429EC63FE", (byte) 12, (short) 10, FieldOptions.defaults());
    public static final d_2 items = new d_2("68B7FD61A1AFF96406A09EACB6518FED", (byte) 15, (short) 20, FieldOptions.defaults());
    private int version2;
    private Profile3 header2;
    private Vector items2;
    // tracks whether the primitive field has been assigned
    private boolean[] setBits = new boolean[1];

    /**
     * Uses the same read loop as Contact, where a zero b value ends the struct. Field 10 builds a
     * new Profile3 and lets it read itself from tproto. Field 20 takes list.b as the element count
     * and reads that many Profile3 values before tproto.m(). A repeated field 10 or 20 replaces
     * the earlier header or the whole vector.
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
                        if (field.b != (byte) 8) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.version2 = tproto.s();
                        setVersionSet(true);
                        break;
                    case (short) 10:
                        if (field.b != (byte) 12) {
                            j.a(tproto, field.b);
                            break;
                        }
                        this.header2 = new Profile3();
                        this.header2.a(tproto);
                        break;
                    case (short) 20:
                        if (field.b != (byte) 15) {
                            j.a(tproto, field.b);
                            break;
                        }
                        f_2 list = tproto.l();
                        // The vector is sized to the count up front. A count of 0 yields an empty,
                        // non-null vector, which hasItems then reports as present.
                        this.items2 = new Vector(list.b);
                        for (int i = 0; i < list.b; i++) {
                            Profile3 item = new Profile3();
                            item.a(tproto);
                            this.items2.addElement(item);
                        }
                        tproto.m();
                        break;
                    default:
                        j.a(tproto, field.b);
                        break;
                }
                tproto.i();
            } else {
                tproto.g();
                validate();
                return;
            }
        }
    }

    /**
     * version is always written, while header and items are written only when non-null. Items go
     * out as a descriptor built from byte 12 and the vector size, then each element's own b, then
     * tproto.e(). For three items, the size 3 is written before the three elements.
     */
    @Override
    public void b(h tproto) throws e_2 {
        validate();
        tproto.a(STRUCT_DESC);
        tproto.a(version);
        tproto.a(this.version2);
        tproto.b();
        if (this.header2 != null) {
            tproto.a(header);
            this.header2.b(tproto);
            tproto.b();
        }
        if (this.items2 != null) {
            tproto.a(items);
            tproto.a(new f_2((byte) 12, this.items2.size()));
            Enumeration elements = this.items2.elements();
            while (elements.hasMoreElements()) {
                ((Profile3) elements.nextElement()).b(tproto);
            }
            tproto.e();
            tproto.b();
        }
        tproto.c();
        tproto.a();
    }

    /**
     * Reads only the keys that are present. If the items key holds something other than an array,
     * optJSONArray returns null and the length call throws, which surfaces as e_2. An array entry
     * that is not an object reaches Profile3.a as null.
     */
    @Override
    public void a(JSONObject jsonObject) throws e_2 {
        JSONArray jsonArray;
        validate();
        try {
            if (jsonObject.has(version.a())) {
                this.version2 = jsonObject.optInt(version.a());
                setVersionSet(true);
            }
            if (jsonObject.has(header.a())) {
                this.header2 = new Profile3();
                this.header2.a(jsonObject.optJSONObject(header.a()));
            }
            if (jsonObject.has(items.a())) {
                jsonArray = jsonObject.optJSONArray(items.a());
                this.items2 = new Vector(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Profile3 item = new Profile3();
                    item.a(jsonArray.optJSONObject(i));
                    this.items2.addElement(item);
                }
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Each Profile3 writes into its own new JSONObject, which is then placed under the header key
     * or appended to the array in vector order. An empty vector produces an empty array rather
     * than no key.
     */
    @Override
    public void b(JSONObject jsonObject) throws e_2 {
        validate();
        try {
            jsonObject.put(version.a(), Integer.valueOf(this.version2));
            if (this.header2 != null) {
                JSONObject jsonHeader2 = new JSONObject();
                this.header2.b(jsonHeader2);
                jsonObject.put(header.a(), jsonHeader2);
            }
            if (this.items2 != null) {
                JSONArray jsonArray = new JSONArray();
                Enumeration elements = this.items2.elements();
                while (elements.hasMoreElements()) {
                    Profile3 item = (Profile3) elements.nextElement();
                    JSONObject jsonObject2 = new JSONObject();
                    item.b(jsonObject2);
                    jsonArray.put(jsonObject2);
                }
                jsonObject.put(items.a(), jsonArray);
            }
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

    public void setVersionSet(boolean isSet) {
        this.setBits[0] = isSet;
    }

    public boolean hasHeader() {
        return this.header2 != null;
    }

    public Profile3 getHeader() {
        return this.header2;
    }

    /**
     * Returns the vector itself, so a caller's changes show up in later writes and comparisons.
     */
    public Vector getItems() {
        return this.items2;
    }

    public boolean hasItems() {
        return this.items2 != null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == null || !(obj instanceof Envelope) ? false : sameAs((Envelope) obj);
    }

    /**
     * Compares version first, then header via Profile3.matches, then items via Vector.equals,
     * which checks size and then compares elements pairwise in order with their equals. For header
     * and items, both absent passes and one absent fails, so an empty vector and a null one
     * differ.
     */
    public boolean sameAs(Envelope that) {
        if (that == null || this.version2 != that.version2) {
            return false;
        }
        boolean this_present_header = hasHeader();
        boolean that_present_header = that.hasHeader();
        if ((this_present_header || that_present_header) && !(this_present_header && that_present_header && this.header2.matches(that.header2))) {
            return false;
        }
        boolean this_present_items = hasItems();
        boolean that_present_items = that.hasItems();
        if ((this_present_items || that_present_items) && !(this_present_items && that_present_items && this.items2.equals(that.items2))) {
            return false;
        }
        return true;
    }

    /**
     * A constant result agrees with sameAs for any pair of equal envelopes.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
