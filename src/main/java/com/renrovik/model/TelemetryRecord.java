/*
 * Holds a long timestamp, three optional strings and two ints, and converts them to and from a
 * JSONObject and an h field stream that uses field numbers 1 to 6. The setters for timestamp,
 * count and retryCount also mark fieldsSet, while the string setters do not, since string presence
 * is tested by null: setName(null) makes hasName false. Readers assign only the fields present in
 * their input. Writers always emit the timestamp and both ints, but skip null strings. matches
 * compares all six fields, and equals builds on it.
 */
package com.renrovik.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class TelemetryRecord implements b_2 {
    
	private static final l STRUCT_DESC = new l("");

    /**
     * Timestamp is the only field with code 10, which the reader's case 1 checks before calling
     * t(); strings use 11 and ints 8.
     */
    public static final d_2 TIMESTAMP_DESC = new d_2("91446FCC844B9C02272A9D7F4850AD47" , (byte)10, (short)   1, FieldOptions.defaults());
    public static final d_2 NAME_DESC      = new d_2("6934DDBF08620508ECADFBEB3AACE981" , (byte)11, (short)   2, FieldOptions.defaults());
    public static final d_2 TAG_DESC       = new d_2("CD55974D65D9A62B3BD96149B61B9CF1" , (byte)11, (short)   3, FieldOptions.defaults());
    public static final d_2 LABEL_DESC     = new d_2("10A6F0F241D0E37BEF1D0B216BF279A8" , (byte)11, (short)   4, FieldOptions.defaults());
    public static final d_2 COUNT_DESC     = new d_2("F8A8540E1F03FAC31932419FEEC3C741" , (byte) 8, (short)   5, FieldOptions.defaults());
    public static final d_2 RETRY_COUNT_DESC = new d_2("139646BE136FEC4017456EB049B4A65B", (byte) 8, (short) 6, FieldOptions.defaults());

    private long timestamp;
    private String name;
    private String tag;
    private String label;
    private int count;
    private int retryCount;
    
    /**
     * Slots 0, 1 and 2 belong to timestamp, count and retryCount through the mark methods; the
     * strings have no slot.
     */
    private boolean fieldsSet[] = new boolean[3];

    public long getTimestamp()            { return timestamp;           }
    /**
     * Only the numeric setters mark their field as set; each one marks it on every call, including
     * a call with 0.
     */
    public void setTimestamp(long v)      { timestamp = v;  markTimestampSet(true); }

    public String getName()               { return name;                }
    public void setName(String v)         { name = v; }
    public boolean hasName()              { return name != null;        }

    public String getTag()                { return tag;                 }
    public void setTag(String v)          { tag = v; }
    public boolean hasTag()               { return tag != null;         }

    public String getLabel()              { return label;               }
    public void setLabel(String v)        { label = v; }
    public boolean hasLabel()             { return label != null;       }

    public int getCount()                 { return count;               }
    public void setCount(int v)           { count = v;  markCountSet(true); }

    public int getRetryCount()            { return retryCount;          }
    public void setRetryCount(int v)      { retryCount = v;  markRetryCountSet(true); }

    public boolean equals(Object v) { return ( v != null && v instanceof TelemetryRecord ) && matches((TelemetryRecord) v); }
    /**
     * Returns a constant, so records that match always share a hash, whatever their field values.
     */
    public int hashCode() { return 0; }

    @Override
    public void a(JSONObject jsonData) throws e_2 {
        validate();
        try {
            if (jsonData.has(TIMESTAMP_DESC.a())) {
                // optLong gives 0 for a value that is present but not numeric, and the timestamp
                // is still marked set.
                timestamp = jsonData.optLong(TIMESTAMP_DESC.a());
                markTimestampSet(true);
            }
            if (jsonData.has(NAME_DESC.a())) {
                // A present value that is not a string, such as a number, is taken as its text
                // form.
                name = jsonData.optString(NAME_DESC.a());
            }
            if (jsonData.has(TAG_DESC.a())) {
                tag = jsonData.optString(TAG_DESC.a());
            }
            if (jsonData.has(LABEL_DESC.a())) {
                label = jsonData.optString(LABEL_DESC.a());
            }
            if (jsonData.has(COUNT_DESC.a())) {
                count = (int)jsonData.optInt(COUNT_DESC.a());
                markCountSet(true);
            }
            if (jsonData.has(RETRY_COUNT_DESC.a())) {
                retryCount = (int)jsonData.optInt(RETRY_COUNT_DESC.a());
                markRetryCountSet(true);
            }
        } catch (Exception pe) {
            // Any exception is rethrown wrapped in e_2. Fields read before the failure keep their
            // new values, so the record can be left partly updated.
            throw new e_2(pe);
        }
    }

    @Override
    public void b(JSONObject jsonData) throws e_2 {
        validate();
        try {
            // Timestamp, count and retryCount are written even when they are 0 and were never set,
            // so reading this output back marks all three as set.
            jsonData.put(TIMESTAMP_DESC.a(), (Long)timestamp);
            if (name != null) {
                jsonData.put(NAME_DESC.a(), (String)name);
            }
            if (tag != null) {
                jsonData.put(TAG_DESC.a(), (String)tag);
            }
            if (label != null) {
                jsonData.put(LABEL_DESC.a(), (String)label);
            }
            jsonData.put(COUNT_DESC.a(), (Integer)count);
            jsonData.put(RETRY_COUNT_DESC.a(), (Integer)retryCount);
        } catch (Exception pe) {
            throw new e_2(pe);
        }
    }

    public void markTimestampSet (boolean isset) { fieldsSet[0] = isset; }
    public void markCountSet (boolean isset) { fieldsSet[1] = isset; }
    public void markRetryCountSet (boolean isset) { fieldsSet[2] = isset; }


    public void validate() {


    }

    /**
     * Returns false at the first differing field, checking timestamp, name, tag, label, count and
     * retryCount in that order. Strings match when both are null or both are equal. Example: two
     * records with equal numbers and names "x" and "x", but tags null and "t", fail at the tag
     * check.
     */
    public boolean matches(TelemetryRecord other) {
        if (other == null) {
            return false;
        }
        if (!(this.timestamp == other.timestamp)) {
            return false;
        }
        boolean am_name = this.hasName();
        boolean bm_name = other.hasName();
        if (am_name || bm_name) {
            if (!(am_name && bm_name)) return false;  // has to be both
            if (!(name.equals(other.name))) return false;
        }
        boolean am_tag = this.hasTag();
        boolean bm_tag = other.hasTag();
        if (am_tag || bm_tag) {
            if (!(am_tag && bm_tag)) return false;  // has to be both
            if (!(tag.equals(other.tag))) return false;
        }
        boolean am_label = this.hasLabel();
        boolean bm_label = other.hasLabel();
        if (am_label || bm_label) {
            if (!(am_label && bm_label)) return false;  // has to be both
            if (!(label.equals(other.label))) return false;
        }
        if (!(this.count == other.count)) {
            return false;
        }
        if (!(this.retryCount == other.retryCount)) {
            return false;
        }
        return true;
    }

    @Override
    public void a(h iprot) throws e_2
    {
        // f() runs once before the loop and g() once after it. Each pass takes one field from h()
        // and stops when its b is 0, without calling i() for that field.
        iprot.f();
        while (true)
        {
            d_2 field = iprot.h();
            if (field.b == 0) {
                break;
            }
            // A case stores its value only when b equals its descriptor's code: 10 for the
            // timestamp, 11 for strings, 8 for ints. On any other code the field goes to j.a and
            // the member keeps its earlier value.
            switch (field.c)
            {
                case 1: // TIMESTAMP
                    if (field.b == 10) {
                        timestamp = iprot.t();
                        markTimestampSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2: // NAME
                    if (field.b == 11) {
                        name = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3: // TAG
                    if (field.b == 11) {
                        tag = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4: // LABEL
                    if (field.b == 11) {
                        label = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5: // COUNT
                    if (field.b == 8) {
                        count = iprot.s();
                        markCountSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6: // RETRY_COUNT
                    if (field.b == 8) {
                        retryCount = iprot.s();
                        markRetryCountSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    // Field numbers outside 1 to 6 go to j.a and leave the record unchanged; the
                    // loop continues with the next field.
                    j.a(iprot, field.b);
                    break;
            }
            iprot.i();
        }
        iprot.g();
        validate();
    }

    @Override
    public void b(h oprot) throws e_2 {
        validate();

        // After STRUCT_DESC the fields follow in number order, each written as descriptor, value
        // and then b(). The timestamp, count and retryCount always appear; name, tag and label
        // appear only when non-null; c() and a() follow the last field.
        oprot.a(STRUCT_DESC);
        oprot.a(TIMESTAMP_DESC);
        oprot.a(timestamp);
        oprot.b();
        if (name != null) {
            oprot.a(NAME_DESC);
            oprot.a(name);
            oprot.b();
        }
        if (tag != null) {
            oprot.a(TAG_DESC);
            oprot.a(tag);
            oprot.b();
        }
        if (label != null) {
            oprot.a(LABEL_DESC);
            oprot.a(label);
            oprot.b();
        }
        oprot.a(COUNT_DESC);
        oprot.a(count);
        oprot.b();
        oprot.a(RETRY_COUNT_DESC);
        oprot.a(retryCount);
        oprot.b();
        oprot.c();
        oprot.a();
    }
}
