/*
 * Carries three optional strings, with ids 1 to 3 and type code 11 each, and moves them between a
 * stream read or written through h and a JSONObject keyed by each descriptor's a() value. The
 * binary reader dispatches on field id, the writers emit only non-null fields in id order, and
 * isSameAs supplies the field-by-field test that equals uses. Null is the only marker of absence,
 * so any non-null value counts as present in every reader, writer and comparison.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class ContactInfo implements b_2 {

    private static final l STRUCT_DESC = new l("");
    /**
     * Each id here must match a case label in a(h); a descriptor id with no matching case would
     * leave that field to the default branch and j.a, so it would never be read back.
     */
    public static final d_2 NAME_DESC = new d_2("EE5C858A4D582C15EFE3C1C4951C7781", (byte)11, (short)1, EncryptionProvider.getInstance());
    public static final d_2 EMAIL_DESC = new d_2("0026E5CF26E1BCEEB36BC0ED681C6EB8", (byte)11, (short)2, EncryptionProvider.getInstance());
    public static final d_2 PHONE_DESC = new d_2("91411261009E903BD561A4E0AF1A5198", (byte)11, (short)3, EncryptionProvider.getInstance());

    private String name;
    private String email;
    private String phone;

    public void validate() {
    }

    /**
     * Returns the stored value, which is null until a reader sets it.
     */
    public String getName() {
        return name;
    }

    /**
     * Stops at the first field whose type code is 0. For ids 1 to 3 only type code 11 is read into
     * the field; anything else, such as an unknown id 4, is handed to j.a and not kept. Ids the
     * stream omits keep their earlier values, and a repeated id keeps the later one.
     */
    @Override
    public void a(h iprot) throws e_2 {
        iprot.f();
        while (true)
        {
            d_2 field = iprot.h();
            if (field.b == 0) {
                break;
            }
            switch (field.c)
            {
                case 1: 
                    if (field.b == 11)
                    {
                        name = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2: 
                    if (field.b == 11)
                    {
                        email = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3: 
                    if (field.b == 11)
                    {
                        phone = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default: 
                    j.a(iprot, field.b);
            }
            // Must run for every field, including ones handed to j.a, before the next iprot.h.
            iprot.i();
        }
        iprot.g();
        validate();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // cast to proper type
        if (that instanceof ContactInfo) {
            return this.isSameAs((ContactInfo)that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Writes STRUCT_DESC, then for each non-null field its descriptor, value and output.b in the
     * order name, email, phone, then output.c and output.a; a null field produces nothing at all.
     */
    @Override
    public void b(h output) throws e_2 {
        validate();
        output.a(STRUCT_DESC);
        if (name != null) {
            output.a(NAME_DESC);
            output.a(name);
            output.b();
        }
        if (email != null) {
            output.a(EMAIL_DESC);
            output.a(email);
            output.b();
        }
        if (phone != null) {
            output.a(PHONE_DESC);
            output.a(phone);
            output.b();
        }
        output.c();
        output.a();
    }

    /**
     * Each key present in desObj overwrites its field through optString; absent keys change
     * nothing, so calling this on a filled object merges the two. Exceptions raised while reading
     * desObj are rethrown as e_2.
     */
    @Override
    public void a(JSONObject desObj) throws e_2 {
        validate();
        try
        {
            if (desObj.has(NAME_DESC.a())) {
                name = desObj.optString(NAME_DESC.a());
            }
            if (desObj.has(EMAIL_DESC.a())) {
                email = desObj.optString(EMAIL_DESC.a());
            }
            if (desObj.has(PHONE_DESC.a())) {
                phone = desObj.optString(PHONE_DESC.a());
            }
        }
        catch (Exception e)
        {
            throw new e_2(e);
        }
    }

    public boolean hasName() {
        return name != null;
    }

    /**
     * Returns false at the first field where exactly one side is null or the two values differ by
     * String.equals. Example: equal names, email null on both, phones "1" and "2" fails only at
     * the phone check.
     */
    public boolean isSameAs(ContactInfo other) {
        if (other == null)
        {
            return false;
        }
        // check for name
        boolean this_present_name = hasName();
        boolean that_present_name = other.hasName();
        if (this_present_name || that_present_name)
        {
            if (!this_present_name || !that_present_name)
                return false;
            if (!name.equals(other.name))
                return false;
        }
        // check for email
        boolean this_present_email = hasEmail();
        boolean that_present_email = other.hasEmail();
        if (this_present_email || that_present_email)
        {
            if (!this_present_email || !that_present_email)
                return false;
            if (!email.equals(other.email))
                return false;
        }
        // check for phone
        boolean this_present_phone = hasPhone();
        boolean that_present_phone = other.hasPhone();
        if (this_present_phone || that_present_phone)
        {
            if (!this_present_phone || !that_present_phone)
                return false;
            if (!phone.equals(other.phone))
                return false;
        }
        return true;
    }

    /**
     * Puts only non-null fields, under the same keys the JSON reader looks for, so reading this
     * output back restores the same three values.
     */
    @Override
    public void b(JSONObject output) throws e_2 {
        validate();
        try
        {
            if (name != null) {
                String obj0 = name;
                output.put(NAME_DESC.a(), obj0);
            }
            if (email != null) {
                String obj1 = email;
                output.put(EMAIL_DESC.a(), obj1);
            }
            if (phone != null) {
                String obj2 = phone;
                output.put(PHONE_DESC.a(), obj2);
            }
        }
        catch (Exception ex)
        {
            throw new e_2(ex);
        }
    }

    public boolean hasEmail() {
        return email != null;
    }

    public boolean hasPhone() {
        return phone != null;
    }

}
