/*
 * Holds a String key and a boolean enabled flag, read from and written to either a g.a.b.a.h
 * stream or an org.json JSONObject. The key counts as present only when it is non-null, while
 * enabled has its own slot in presence. Both write paths drop a null key but always emit enabled.
 * matches applies the same null rule, so an absent key and a null key compare alike.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class Credential implements g.a.b.b_2 {

    public static final g.a.b.a.d_2 KEY_FIELD = new g.a.b.a.d_2("10A6F0F241D0E37BEF1D0B216BF279A8", (byte) 11, (short) 1, FieldOptions.defaults());
    public static final g.a.b.a.d_2 ENABLED_FIELD = new g.a.b.a.d_2("C3EEDC687F206053A450E3940E43934F", (byte) 2, (short) 2, FieldOptions.defaults());
    private static final g.a.b.a.l EMPTY_STRUCT_NAME = new g.a.b.a.l("");
    private boolean enabled;
    /**
     * Slot 0 records that enabled was assigned, whether through the two-arg constructor or either
     * read path.
     */
    private boolean[] presence = new boolean[1];
    private String key;

    public Credential() {
    }

    public Credential(String key2, boolean enabled2) {
        this();
        this.key = key2;
        this.enabled = enabled2;
        setPresent(true);
    }

    @Override
    public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
        iprot.f();
        g.a.b.a.d_2 __field = iprot.h();
        // Reads descriptors until one has b equal to 0. Number 1 with b 11 fills key, and number 2
        // with b 2 fills enabled. Anything else goes to j.a, leaving the fields as they were.
        while (__field.b != 0) {
            switch (__field.c) {
                case 1:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.key = iprot.v();
                        break;
                    }
                case 2:
                    if (__field.b != 2) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.enabled = iprot.p();
                        setPresent(true);
                        break;
                    }
                default:
                    g.a.b.a.j.a(iprot, __field.b);
                    break;
            }
            iprot.i();
            __field = iprot.h();
        }
        iprot.g();
        validate();
    }

    @Override
    public void a(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            // A key absent from the JSON leaves the field untouched, so reading into an object
            // already in use merges rather than resets.
            if (jsonObj.has(KEY_FIELD.a())) {
                this.key = jsonObj.optString(KEY_FIELD.a());
            }
            if (jsonObj.has(ENABLED_FIELD.a())) {
                this.enabled = jsonObj.optBoolean(ENABLED_FIELD.a());
                setPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public int hashCode() {
        return 0;
    }

    public void setPresent(boolean present) {
        this.presence[0] = present;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Credential)) {
            return false;
        }
        return matches((Credential) obj);
    }

    public boolean matches(Credential other) {
        if (other == null) {
            return false;
        }
        boolean key_present1 = hasKey();
        boolean key_present2 = other.hasKey();
        // Fails when exactly one side has a key, or when both do and they differ. For key "a"
        // against null, the first group is true and !key_present2 makes the second true, so false
        // is returned; two null keys skip the string compare.
        if ((key_present1 || key_present2) && (!key_present1 || !key_present2 || !this.key.equals(other.key))) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    public void validate() {
    }

    @Override
    public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
        validate();
        oprot.a(EMPTY_STRUCT_NAME);
        // A null key is left out of the stream entirely; this is the same null test hasKey() gives
        // to matches.
        if (this.key != null) {
            oprot.a(KEY_FIELD);
            oprot.a(this.key);
            oprot.b();
        }
        oprot.a(ENABLED_FIELD);
        oprot.a(this.enabled);
        oprot.b();
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            if (this.key != null) {
                jsonObj.put(KEY_FIELD.a(), this.key);
            }
            jsonObj.put(ENABLED_FIELD.a(), Boolean.valueOf(this.enabled));
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public boolean hasKey() {
        return this.key != null;
    }
}
