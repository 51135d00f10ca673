/*
 * Models a session with a long timestamp, optional name and token strings, and an int status,
 * exchanged with a g.a.b.a.h stream or an org.json JSONObject. setTimestamp and setStatus mark
 * their slots in presence, and the reads fill the same fields by numbers 1 to 4. status starts at
 * -1 in the constructor and, like timestamp, is always written and always compared, so an
 * untouched Session writes timestamp 0 and status -1.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class Session implements g.a.b.b_2 {

    public static final g.a.b.a.d_2 TIMESTAMP_FIELD = new g.a.b.a.d_2("8D4926320A126A0DE44552A3F89A8D07", (byte) 10, (short) 1, FieldOptions.defaults());
    public static final g.a.b.a.d_2 NAME_FIELD = new g.a.b.a.d_2("CD55974D65D9A62B3BD96149B61B9CF1", (byte) 11, (short) 2, FieldOptions.defaults());
    public static final g.a.b.a.d_2 TOKEN_FIELD = new g.a.b.a.d_2("10A6F0F241D0E37BEF1D0B216BF279A8", (byte) 11, (short) 3, FieldOptions.defaults());
    public static final g.a.b.a.d_2 STATUS_FIELD = new g.a.b.a.d_2("F8A8540E1F03FAC31932419FEEC3C741", (byte) 8, (short) 4, FieldOptions.defaults());
    private static final g.a.b.a.l EMPTY_STRUCT_NAME = new g.a.b.a.l("");
    private String name;
    private long timestamp;
    private int status;
    private String token;
    // set-flags for the primitive fields: [0] timestamp, [1] status
    private boolean[] presence;

    public Session() {
        this.presence = new boolean[2];
        // With a default of -1, a status that was never set or read still goes out as -1 rather
        // than 0.
        this.status = -1;
    }

    public void setStatus(int val) {
        this.status = val;
        setStatusPresent(true);
    }

    /**
     * Returns 0 when no setter or read has supplied a timestamp.
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    public String getName() {
        return this.name;
    }

    public int getStatus() {
        return this.status;
    }

    public void setTimestamp(long val) {
        this.timestamp = val;
        setTimestampPresent(true);
    }

    /**
     * Passing null removes the name from both writers' output and makes hasName false; no presence
     * slot is involved.
     */
    public void setName(String val) {
        this.name = val;
    }

    public void setToken(String val) {
        this.token = val;
    }

    @Override
    public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
        iprot.f();
        g.a.b.a.d_2 __field = iprot.h();
        // Numbers 1 and 4 need b 10 and b 8 and also set their flags, and 2 and 3 need b 11; other
        // entries go to j.a. A stream lacking number 4 leaves status at its prior value, which is
        // -1 for a fresh object.
        while (__field.b != 0) {
            switch (__field.c) {
                case 1:
                    if (__field.b != 10) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.timestamp = iprot.t();
                        setTimestampPresent(true);
                        break;
                    }
                case 2:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.name = iprot.v();
                        break;
                    }
                case 3:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.token = iprot.v();
                        break;
                    }
                case 4:
                    if (__field.b != 8) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.status = iprot.s();
                        setStatusPresent(true);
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
            if (jsonObj.has(TIMESTAMP_FIELD.a())) {
                this.timestamp = jsonObj.optLong(TIMESTAMP_FIELD.a());
                setTimestampPresent(true);
            }
            if (jsonObj.has(NAME_FIELD.a())) {
                this.name = jsonObj.optString(NAME_FIELD.a());
            }
            if (jsonObj.has(TOKEN_FIELD.a())) {
                // optString gives the value's text, and a JSON null comes back as an empty string,
                // so the token then counts as present and hasToken is true.
                this.token = jsonObj.optString(TOKEN_FIELD.a());
            }
            if (jsonObj.has(STATUS_FIELD.a())) {
                this.status = jsonObj.optInt(STATUS_FIELD.a());
                setStatusPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public int hashCode() {
        return 0;
    }

    public void setTimestampPresent(boolean present) {
        this.presence[0] = present;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Session)) {
            return false;
        }
        return matches((Session) obj);
    }

    public boolean matches(Session other) {
        // Timestamp comes first, then name and token by the null rule: both null passes, and
        // exactly one null fails.
        if (other == null || this.timestamp != other.timestamp) {
            return false;
        }
        boolean name_present1 = hasName();
        boolean name_present2 = other.hasName();
        if ((name_present1 || name_present2) && (!name_present1 || !name_present2 || !this.name.equals(other.name))) {
            return false;
        }
        boolean token_present1 = hasToken();
        boolean token_present2 = other.hasToken();
        if ((token_present1 || token_present2) && (!token_present1 || !token_present2 || !this.token.equals(other.token))) {
            return false;
        }
        // status is compared by value without checking presence, so an unset -1 and setStatus(-1)
        // match, while -1 against setStatus(0) fails.
        if (this.status != other.status) {
            return false;
        }
        return true;
    }

    @Override
    public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
        validate();
        oprot.a(EMPTY_STRUCT_NAME);
        oprot.a(TIMESTAMP_FIELD);
        oprot.a(this.timestamp);
        oprot.b();
        if (this.name != null) {
            oprot.a(NAME_FIELD);
            oprot.a(this.name);
            oprot.b();
        }
        if (this.token != null) {
            oprot.a(TOKEN_FIELD);
            oprot.a(this.token);
            oprot.b();
        }
        // status is emitted without checking its flag, so the constructor's -1 reaches the output
        // when nothing set it.
        oprot.a(STATUS_FIELD);
        oprot.a(this.status);
        oprot.b();
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            jsonObj.put(TIMESTAMP_FIELD.a(), Long.valueOf(this.timestamp));
            if (this.name != null) {
                jsonObj.put(NAME_FIELD.a(), this.name);
            }
            if (this.token != null) {
                jsonObj.put(TOKEN_FIELD.a(), this.token);
            }
            // Like the stream writer, this puts status even when it was never set.
            jsonObj.put(STATUS_FIELD.a(), Integer.valueOf(this.status));
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public boolean hasName() {
        return this.name != null;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    /**
     * Writes slot 1; setStatus and both readers call this with true.
     */
    public void setStatusPresent(boolean present) {
        this.presence[1] = present;
    }

    public void validate() {
    }

    public String getToken() {
        return this.token;
    }
}
