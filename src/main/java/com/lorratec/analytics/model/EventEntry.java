/*
 * Carries one reported event through the serialisation runtime, in binary through a(h) and b(h)
 * and in JSON through a(JSONObject) and b(JSONObject). Both writers emit the same seven fields
 * under the descriptors below, leaving out any null string or parameter map but always writing the
 * timestamp. Both readers set only the fields they find, so a reused instance keeps its old values
 * for anything absent. Equality compares all seven fields.
 */
package com.lorratec.analytics.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

/**
 * One reported event as it goes up in a batch: its name, optional label and value, the time it was
 * reported, the session and user it belongs to, and its parameters. A null field is absent and is
 * not written; the timestamp is always written.
 */
public class EventEntry implements b_2 {
    private static final l STRUCT_DESC = new l("");
    /**
     * Each descriptor carries a type code and one of the numbers 1 to 7; the binary writer emits
     * each field under its descriptor, the reader's switch uses the same numbers and type codes,
     * and the JSON methods take their keys from each descriptor's a().
     */
    public static final d_2 NAME_DESC = new d_2("name", (byte) 11, (short) 1, Defaults.get());
    public static final d_2 LABEL_DESC = new d_2("label", (byte) 11, (short) 2, Defaults.get());
    public static final d_2 VALUE_DESC = new d_2("value", (byte) 11, (short) 3, Defaults.get());
    /**
     * Code 10 is the one the reader pairs with the long timestamp, read with t(); the string
     * fields use 11.
     */
    public static final d_2 TIMESTAMP_DESC = new d_2("timestamp", (byte) 10, (short) 4, Defaults.get());
    public static final d_2 SESSION_ID_DESC = new d_2("sessionId", (byte) 11, (short) 5, Defaults.get());
    public static final d_2 USER_ID_DESC = new d_2("userId", (byte) 11, (short) 6, Defaults.get());
    /**
     * Parameters use code 12, under which the reader builds a StringMap and lets it read its own
     * nested fields.
     */
    public static final d_2 PARAMETERS_DESC = new d_2("parameters", (byte) 12, (short) 7, Defaults.get());

    private String name;
    private String label;
    private String value;
    private long timestamp;
    private String sessionId;
    private String userId;
    private StringMap parameters;

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParameters(StringMap parameters) {
        this.parameters = parameters;
    }

    @Override
    public void a(h iprot) throws e_2 {
        iprot.f();
        // Loops until a field comes back with type 0; the switch on field.c picks the member by
        // the numbers 1 to 7 the descriptors carry, the value is stored only when field.b equals
        // that member's type code, and i() follows every field either way.
        for (d_2 field = iprot.h(); field.b != 0; field = iprot.h()) {
            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.name = iprot.v();
                    } else {
                        // A mismatched type leaves name as it was and hands the field to j.a
                        // instead, as every other mismatch does.
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.label = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 11) {
                        this.value = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 10) {
                        this.timestamp = iprot.t();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.sessionId = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 6:
                    if (field.b == 11) {
                        this.userId = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 12) {
                        // A fresh StringMap replaces any previous one before it reads, so
                        // parameters from an earlier read are not merged in.
                        this.parameters = new StringMap();
                        this.parameters.a(iprot);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    // Numbers outside 1 to 7 are handed to j.a too and change no member.
                    j.a(iprot, field.b);
                    break;
            }
            iprot.i();
        }
        iprot.g();
    }

    @Override
    public void b(h oprot) throws e_2 {
        // Fields go out in the order 1 to 7; with name "open", timestamp 5 and nothing else set,
        // only the name and timestamp fields are written.
        oprot.a(STRUCT_DESC);
        if (this.name != null) {
            oprot.a(NAME_DESC);
            oprot.a(this.name);
            oprot.b();
        }
        if (this.label != null) {
            oprot.a(LABEL_DESC);
            oprot.a(this.label);
            oprot.b();
        }
        if (this.value != null) {
            oprot.a(VALUE_DESC);
            oprot.a(this.value);
            oprot.b();
        }
        // Written unconditionally, unlike the other fields, since a long has no null to mark it
        // absent; an entry never given a timestamp writes 0.
        oprot.a(TIMESTAMP_DESC);
        oprot.a(this.timestamp);
        oprot.b();
        if (this.sessionId != null) {
            oprot.a(SESSION_ID_DESC);
            oprot.a(this.sessionId);
            oprot.b();
        }
        if (this.userId != null) {
            oprot.a(USER_ID_DESC);
            oprot.a(this.userId);
            oprot.b();
        }
        if (this.parameters != null) {
            oprot.a(PARAMETERS_DESC);
            this.parameters.b(oprot);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    @Override
    public void a(JSONObject json) throws e_2 {
        try {
            // Only keys that are present overwrite a member; e.g. {"name":"open","timestamp":5}
            // sets name to "open" and timestamp to 5 and leaves label, value, session, user and
            // parameters unchanged.
            if (json.has(NAME_DESC.a())) {
                this.name = json.optString(NAME_DESC.a());
            }
            if (json.has(LABEL_DESC.a())) {
                this.label = json.optString(LABEL_DESC.a());
            }
            if (json.has(VALUE_DESC.a())) {
                this.value = json.optString(VALUE_DESC.a());
            }
            if (json.has(TIMESTAMP_DESC.a())) {
                this.timestamp = json.optLong(TIMESTAMP_DESC.a());
            }
            if (json.has(SESSION_ID_DESC.a())) {
                this.sessionId = json.optString(SESSION_ID_DESC.a());
            }
            if (json.has(USER_ID_DESC.a())) {
                this.userId = json.optString(USER_ID_DESC.a());
            }
            if (json.has(PARAMETERS_DESC.a())) {
                this.parameters = new StringMap();
                this.parameters.a(json.optJSONObject(PARAMETERS_DESC.a()));
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            if (this.name != null) {
                json.put(NAME_DESC.a(), this.name);
            }
            if (this.label != null) {
                json.put(LABEL_DESC.a(), this.label);
            }
            if (this.value != null) {
                json.put(VALUE_DESC.a(), this.value);
            }
            // The timestamp goes in as a Long every time; the nulls skipped above leave their keys
            // out entirely.
            json.put(TIMESTAMP_DESC.a(), Long.valueOf(this.timestamp));
            if (this.sessionId != null) {
                json.put(SESSION_ID_DESC.a(), this.sessionId);
            }
            if (this.userId != null) {
                json.put(USER_ID_DESC.a(), this.userId);
            }
            if (this.parameters != null) {
                // Parameters are written as a nested JSON object filled by StringMap itself, not
                // flattened into this one.
                JSONObject obj_parameters = new JSONObject();
                this.parameters.b(obj_parameters);
                json.put(PARAMETERS_DESC.a(), obj_parameters);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Two entries match only when all seven fields do; timestamps compare by value and the rest
     * through same(), where two nulls count as equal and StringMap decides equality for
     * parameters.
     */
    public boolean isEqualTo(EventEntry other) {
        return other != null && same(this.name, other.name) && same(this.label, other.label)
                && same(this.value, other.value) && this.timestamp == other.timestamp
                && same(this.sessionId, other.sessionId) && same(this.userId, other.userId)
                && same(this.parameters, other.parameters);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof EventEntry && isEqualTo((EventEntry) that);
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with any definition of equals, including the field-by-field one
        // above.
        return 0;
    }
}
