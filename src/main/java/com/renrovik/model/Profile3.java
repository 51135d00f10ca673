/*
 * Carries a user record: a long userId plus three optional strings for name, email and nickname.
 * Only its two read methods fill these, since the class has no constructor arguments or setters. A
 * g.a.b.a.h stream picks the field by numbers 1 to 4, while an org.json JSONObject is keyed by the
 * descriptors' names. The writers mirror the readers, always emitting userId and dropping any null
 * string, and matches uses the same null rule.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class Profile3 implements g.a.b.b_2 {
    /**
     * This descriptor is the one that maps to userId in every read and write.
     */
    public static final g.a.b.a.d_2 TIMESTAMP_FIELD = new g.a.b.a.d_2("8D4926320A126A0DE44552A3F89A8D07", (byte) 10, (short) 1, FieldOptions.defaults());
    public static final g.a.b.a.d_2 NAME_FIELD = new g.a.b.a.d_2("6934DDBF08620508ECADFBEB3AACE981", (byte) 11, (short) 2, FieldOptions.defaults());
    public static final g.a.b.a.d_2 EMAIL_FIELD = new g.a.b.a.d_2("1C0E47E563135F627D286A37809C6863", (byte) 11, (short) 3, FieldOptions.defaults());
    public static final g.a.b.a.d_2 NICKNAME_FIELD = new g.a.b.a.d_2("E6D7BADF2806BEA2D1500409D9954726", (byte) 11, (short) 4, FieldOptions.defaults());
    private static final g.a.b.a.l EMPTY_STRUCT_NAME = new g.a.b.a.l("");
    private String userName;
    private String email;
    private String nickname;
    private long userId;
    /**
     * A single slot, set when userId is read. The strings need no flag because null already marks
     * them absent.
     */
    private boolean[] presence = new boolean[1];

    /**
     * Returns 0 until a read supplies a userId.
     */
    public long getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    @Override
    public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
        iprot.f();
        g.a.b.a.d_2 __field = iprot.h();
        // Each descriptor is matched on c and then on b: userId needs b 10, and the three strings
        // need b 11. A wrong b sends the entry to j.a, so a mismatched email leaves email as it
        // was.
        while (__field.b != 0) {
            switch (__field.c) {
                case 1:
                    if (__field.b != 10) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.userId = iprot.t();
                        setUserIdPresent(true);
                        break;
                    }
                case 2:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.userName = iprot.v();
                        break;
                    }
                case 3:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.email = iprot.v();
                        break;
                    }
                case 4:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.nickname = iprot.v();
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
                // userId is read under the key from TIMESTAMP_FIELD. A non-numeric value becomes 0
                // through optLong yet still sets the flag.
                this.userId = jsonObj.optLong(TIMESTAMP_FIELD.a());
                setUserIdPresent(true);
            }
            if (jsonObj.has(NAME_FIELD.a())) {
                this.userName = jsonObj.optString(NAME_FIELD.a());
            }
            if (jsonObj.has(EMAIL_FIELD.a())) {
                this.email = jsonObj.optString(EMAIL_FIELD.a());
            }
            if (jsonObj.has(NICKNAME_FIELD.a())) {
                this.nickname = jsonObj.optString(NICKNAME_FIELD.a());
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public int hashCode() {
        return 0;
    }

    public void setUserIdPresent(boolean present) {
        this.presence[0] = present;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Profile3)) {
            return false;
        }
        return matches((Profile3) obj);
    }

    public boolean matches(Profile3 other) {
        // userId is compared first and unconditionally, then each string in turn: both null
        // passes, one null fails, and two non-null values must be equal by String.equals.
        if (other == null || this.userId != other.userId) {
            return false;
        }
        boolean userName_present1 = hasUserName();
        boolean userName_present2 = other.hasUserName();
        if ((userName_present1 || userName_present2) && (!userName_present1 || !userName_present2 || !this.userName.equals(other.userName))) {
            return false;
        }
        boolean email_present1 = hasEmail();
        boolean email_present2 = other.hasEmail();
        // For email "x" against null, email_present1 is true and email_present2 false, so
        // !email_present2 makes the check fail.
        if ((email_present1 || email_present2) && (!email_present1 || !email_present2 || !this.email.equals(other.email))) {
            return false;
        }
        boolean nickname_present1 = hasNickname();
        boolean nickname_present2 = other.hasNickname();
        if ((nickname_present1 || nickname_present2) && (!nickname_present1 || !nickname_present2 || !this.nickname.equals(other.nickname))) {
            return false;
        }
        return true;
    }

    @Override
    public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
        validate();
        oprot.a(EMPTY_STRUCT_NAME);
        oprot.a(TIMESTAMP_FIELD);
        oprot.a(this.userId);
        oprot.b();
        // Null strings are skipped, so the stream carries only assigned ones, while userId above
        // goes out even if no read ever set it.
        if (this.userName != null) {
            oprot.a(NAME_FIELD);
            oprot.a(this.userName);
            oprot.b();
        }
        if (this.email != null) {
            oprot.a(EMAIL_FIELD);
            oprot.a(this.email);
            oprot.b();
        }
        if (this.nickname != null) {
            oprot.a(NICKNAME_FIELD);
            oprot.a(this.nickname);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            // Same layout as the stream writer: userId always, and each string only when non-null.
            jsonObj.put(TIMESTAMP_FIELD.a(), Long.valueOf(this.userId));
            if (this.userName != null) {
                jsonObj.put(NAME_FIELD.a(), this.userName);
            }
            if (this.email != null) {
                jsonObj.put(EMAIL_FIELD.a(), this.email);
            }
            if (this.nickname != null) {
                jsonObj.put(NICKNAME_FIELD.a(), this.nickname);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public boolean hasUserName() {
        return this.userName != null;
    }

    public boolean hasEmail() {
        return this.email != null;
    }

    public boolean hasNickname() {
        return this.nickname != null;
    }

    public void validate() {
    }
}
