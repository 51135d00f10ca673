/*
 * Holds one batch answer from the own creative server and converts it to and from the tagged
 * binary stream (a(h), b(h)) and JSON (a(JSONObject), b(JSONObject)). Cases 1 to 4 in the binary
 * reader match the shorts of the four descriptors. name and tag go out only when non-null and
 * items only when the list exists, but timestamp is always written, so even an empty batch writes
 * one value. Equality compares all four fields, and getItemCount treats a missing list as empty.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.f_2;
import java.util.Vector;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A batch of own-server creatives: status (name), error text (tag), server timestamp and the items.
 */
public class ItemBatch implements b_2 {
    /**
     * Opens every binary write and carries an empty name.
     */
    private static final l STRUCT_DESC = new l("");

    public static final d_2 NAME_DESC = new d_2("name", (byte) 11, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 TAG_DESC = new d_2("tag", (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 TIMESTAMP_DESC = new d_2("timestamp", (byte) 10, (short) 3, EncryptionProvider.getInstance());
    /**
     * The only list field; case 4 requires field.b to equal this byte before the list is read.
     */
    public static final d_2 ITEMS_DESC = new d_2("items", (byte) 15, (short) 4, EncryptionProvider.getInstance());

    private String name;
    private String tag;
    private long timestamp;
    /**
     * Holds AdCreative elements only: both writers cast each element to AdCreative, so any other
     * element makes the write throw.
     */
    private Vector items;

    public ItemBatch() {
    }

    /**
     * Fields may arrive in any order until field.b is 0. A known case with the wrong byte, or an
     * unknown case, goes to j.a and changes nothing, and a field sent twice keeps its last value.
     */
    @Override
    public void a(h in) throws e_2 {
        in.f();
        for (d_2 field = in.h(); field.b != 0; field = in.h()) {
            switch (field.c) {
            case 1:
                if (field.b == 11) {
                    name = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 2:
                if (field.b == 11) {
                    tag = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 3:
                if (field.b == 10) {
                    timestamp = in.t();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 4:
                if (field.b == 15) {
                    f_2 list = in.l();
                    // Sized to list.b and then filled with exactly that many AdCreative entries,
                    // each read by its own a(h). A count of 0 gives an empty but non-null list,
                    // whereas a batch with no items field leaves items null.
                    items = new Vector(list.b);
                    for (int i = 0; i < list.b; ++i) {
                        AdCreative item = new AdCreative();
                        item.a(in);
                        items.addElement(item);
                    }
                    // in.m follows the last element and comes before in.i for the field.
                    in.m();
                } else {
                    j.a(in, field.b);
                }
                break;
            default:
                j.a(in, field.b);
            }
            in.i();
        }
        in.g();
    }

    /**
     * Mirrors the reader: STRUCT_DESC, then each present field as descriptor, value and out.b,
     * then out.c and out.a.
     */
    @Override
    public void b(h out) throws e_2 {
        out.a(STRUCT_DESC);
        if (name != null) {
            out.a(NAME_DESC);
            out.a(name);
            out.b();
        }
        if (tag != null) {
            out.a(TAG_DESC);
            out.a(tag);
            out.b();
        }
        // timestamp has no null state, so 0 is written like any other value.
        out.a(TIMESTAMP_DESC);
        out.a(timestamp);
        out.b();
        if (items != null) {
            out.a(ITEMS_DESC);
            // The count comes from items.size() and has to match the number of entries the loop
            // below writes, each through its own b(h).
            out.a(new f_2((byte) 12, items.size()));
            for (Object item : items) {
                ((AdCreative) item).b(out);
            }
            out.e();
            out.b();
        }
        out.c();
        out.a();
    }

    /**
     * Keys missing from json leave their fields as they were. A present items value that is not an
     * array makes optJSONArray return null, and the exception from array.length() is rethrown as
     * e_2.
     */
    @Override
    public void a(JSONObject json) throws e_2 {
        try {
            if (json.has(NAME_DESC.a())) {
                name = json.optString(NAME_DESC.a());
            }
            if (json.has(TAG_DESC.a())) {
                tag = json.optString(TAG_DESC.a());
            }
            if (json.has(TIMESTAMP_DESC.a())) {
                timestamp = json.optLong(TIMESTAMP_DESC.a());
            }
            if (json.has(ITEMS_DESC.a())) {
                JSONArray array = json.optJSONArray(ITEMS_DESC.a());
                items = new Vector(array.length());
                for (int i = 0; i < array.length(); ++i) {
                    AdCreative item = new AdCreative();
                    item.a(array.optJSONObject(i));
                    items.addElement(item);
                }
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Null strings and a null list are left out, while timestamp is always put; name "ok",
     * timestamp 5 and one item give {"name":"ok","timestamp":5,"items":[{...}]}.
     */
    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            if (name != null) {
                json.put(NAME_DESC.a(), name);
            }
            if (tag != null) {
                json.put(TAG_DESC.a(), tag);
            }
            json.put(TIMESTAMP_DESC.a(), timestamp);
            if (items != null) {
                JSONArray array = new JSONArray();
                for (Object item : items) {
                    JSONObject object = new JSONObject();
                    ((AdCreative) item).b(object);
                    array.put(object);
                }
                json.put(ITEMS_DESC.a(), array);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Null-safe on every field. items go through Vector.equals, which checks the size and then
     * each pair of elements in position, so the same creatives in another order compare unequal.
     */
    public boolean isEqualTo(ItemBatch other) {
        if (other == null) {
            return false;
        }
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        if (tag == null ? other.tag != null : !tag.equals(other.tag)) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        if (items == null ? other.items != null : !items.equals(other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof ItemBatch && isEqualTo((ItemBatch) that);
    }

    /**
     * A constant hash stays consistent with equals whatever the fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Vector getItems() {
        return items;
    }

    /**
     * 0 both when items is null and when the list is empty.
     */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
