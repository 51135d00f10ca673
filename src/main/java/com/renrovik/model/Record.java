/*
 * Carries the key, channel and version that EvalStarter.start sets before sending, and converts
 * them to and from an h stream and a JSONObject. All three are strings with type number 11 and ids
 * 1 to 3. The readers store a field only when its id and type both match. The writers leave out
 * any null field, so a Record with nothing set writes no fields. Fields missing from the input
 * keep their current values, so reading into a used Record merges rather than resets.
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
 * The start request of the Eval SDK: the app's key, channel and version, three optional strings
 * (ids 1 to 3, type 11). Only non-null fields are written.
 */
public class Record implements b_2 {
    private static final l STRUCT_DESC = new l("");

    /**
     * Name, type number and id of each field; the JSON methods use each descriptor's a() as the
     * key, and b(h) writes the descriptor ahead of its value.
     */
    public static final d_2 keyKey = new d_2("key", (byte) 11, (short) 1, FieldOptions.defaults());
    public static final d_2 channelKey = new d_2("channel", (byte) 11, (short) 2, FieldOptions.defaults());
    public static final d_2 versionKey = new d_2("version", (byte) 11, (short) 3, FieldOptions.defaults());

    /**
     * Each field stays null until set, and a null field is absent from both outputs.
     */
    private String key;
    private String channel;
    private String version;

    public void setKey(String key) {
        this.key = key;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getKey() {
        return this.key;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getVersion() {
        return this.version;
    }

    @Override
    public void a(h iprot) throws e_2 {
        iprot.f();
        // The loop reads descriptors until one whose b is 0. Ids 1 to 3 are stored only when b is
        // 11; a mismatched b or an unknown id is handed to j.a with that b and not stored, and
        // iprot.i() follows every field.
        for (d_2 field = iprot.h(); field.b != 0; field = iprot.h()) {
            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.key = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.channel = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 11) {
                        this.version = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
            iprot.i();
        }
        iprot.g();
    }

    @Override
    public void b(h oprot) throws e_2 {
        oprot.a(STRUCT_DESC);
        // Fields are written in id order, each only when non-null: with only the key set, field 1
        // alone is written before the closing calls.
        if (this.key != null) {
            oprot.a(keyKey);
            oprot.a(this.key);
            oprot.b();
        }
        if (this.channel != null) {
            oprot.a(channelKey);
            oprot.a(this.channel);
            oprot.b();
        }
        if (this.version != null) {
            oprot.a(versionKey);
            oprot.a(this.version);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    @Override
    public void a(JSONObject json) throws e_2 {
        try {
            // A key is taken only when present; optString turns a non-string JSON value, such as a
            // number, into its string rather than rejecting it.
            if (json.has(keyKey.a())) {
                this.key = json.optString(keyKey.a());
            }
            if (json.has(channelKey.a())) {
                this.channel = json.optString(channelKey.a());
            }
            if (json.has(versionKey.a())) {
                this.version = json.optString(versionKey.a());
            }
        } catch (Exception ex) {
            // Every failure becomes e_2, keeping to the method's declared exception.
            throw new e_2(ex);
        }
    }

    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            // Follows the same rule as b(h): null fields are left out of the object.
            if (this.key != null) {
                json.put(keyKey.a(), this.key);
            }
            if (this.channel != null) {
                json.put(channelKey.a(), this.channel);
            }
            if (this.version != null) {
                json.put(versionKey.a(), this.version);
            }
        } catch (Exception ex) {
            throw new e_2(ex);
        }
    }

    public boolean isEqualTo(Record other) {
        // All three fields must match; same() treats two nulls as equal.
        return other != null && same(this.key, other.key) && same(this.channel, other.channel)
                && same(this.version, other.version);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Record && isEqualTo((Record) that);
    }

    @Override
    public int hashCode() {
        // Constant for every instance, so it agrees with equals for any field values.
        return 0;
    }
}
