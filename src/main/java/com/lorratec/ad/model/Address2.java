/*
 * Holds three optional strings and copies them between a stream handled through h and a
 * JSONObject, in both directions. The static descriptors give each field type code 11 and an id
 * from 1 to 3, and their a() values serve as the JSON keys, so both paths share one field layout.
 * Null means absent: the writers leave such a field out, the readers fill only fields they find,
 * and isSameAs, which equals delegates to, counts two absent fields as matching.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Address2 implements b_2 {

    private static final l STRUCT_DESC = new l("");
    /**
     * The short is the id the reader's switch matches against field.c, and byte 11 is the type
     * code it requires in field.b; changing one without the matching case sends that field to j.a
     * and it is not stored.
     */
    public static final d_2 STREET_DESC = new d_2("EC7F145B9A7B24DB7A28BE8C8E63B09B", (byte)11, (short)1, EncryptionProvider.getInstance());
    public static final d_2 CITY_DESC = new d_2("683C9FC47715C3EEA63E5D05181758A2", (byte)11, (short)2, EncryptionProvider.getInstance());
    public static final d_2 ZIP_DESC = new d_2("567E10F0AF12350507CD1339A946E104", (byte)11, (short)3, EncryptionProvider.getInstance());

    private String street;
    private String city;
    private String zip;

    public void validate() {
    }

    /**
     * Loops over incoming fields until one has type code 0, picking a slot by field.c. A known id
     * with type code 11 is read through iprot.v; a wrong type code or an unknown id goes to j.a
     * instead. A repeated id keeps its last value, and fields the stream omits keep whatever they
     * held before.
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
                        street = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2: 
                    if (field.b == 11)
                    {
                        city = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3: 
                    if (field.b == 11)
                    {
                        zip = iprot.v();
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default: 
                    j.a(iprot, field.b);
                    break;
            }
            // Runs after every field, stored or not, so each iprot.h is paired with one iprot.i.
            iprot.i();
        }
        iprot.g();
        validate();
    }

    /**
     * Returns presence, true when street is non-null, rather than the street itself.
     */
    public boolean getStreet() {
        return street != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // cast to proper type
        if (that instanceof Address2) {
            return this.isSameAs((Address2)that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Writes only non-null fields, each as descriptor, value and output.b, in id order; an object
     * with only city set writes just the CITY_DESC entry between STRUCT_DESC and the closing
     * calls.
     */
    @Override
    public void b(h output) throws e_2 {
        validate();
        output.a(STRUCT_DESC);
        if (street != null) {
            output.a(STREET_DESC);
            output.a(street);
            output.b();
        }
        if (city != null) {
            output.a(CITY_DESC);
            output.a(city);
            output.b();
        }
        if (zip != null) {
            output.a(ZIP_DESC);
            output.a(zip);
            output.b();
        }
        output.c();
        output.a();
    }

    /**
     * Keys missing from desObj leave their fields untouched; optString turns a present number such
     * as 12345 into "12345". Any exception, including one from a null desObj, is rethrown as e_2.
     */
    @Override
    public void a(JSONObject desObj) throws e_2 {
        validate();
        try
        {
            if (desObj.has(STREET_DESC.a())) {
                street = desObj.optString(STREET_DESC.a());
            }
            if (desObj.has(CITY_DESC.a())) {
                city = desObj.optString(CITY_DESC.a());
            }
            if (desObj.has(ZIP_DESC.a())) {
                zip = desObj.optString(ZIP_DESC.a());
            }
        }
        catch (Exception e)
        {
            throw new e_2(e);
        }
    }

    /**
     * Checks street, city, then zip and stops at the first mismatch; two nulls match, null against
     * a value fails, and values use case-sensitive String.equals. Example: streets both "A",
     * cities null and "B" gives false at the city check.
     */
    public boolean isSameAs(Address2 other) {
        if (other == null)
        {
            return false;
        }
        // check for street
        boolean this_present_street = getStreet();
        boolean that_present_street = other.getStreet();
        if (this_present_street || that_present_street)
        {
            // Reached only when at least one side has the field, so this rejects the one-sided
            // case before street.equals could run on null.
            if (!this_present_street || !that_present_street)
                return false;
            if (!street.equals(other.street))
                return false;
        }
        // check for city
        boolean this_present_city = hasCity();
        boolean that_present_city = other.hasCity();
        if (this_present_city || that_present_city)
        {
            if (!this_present_city || !that_present_city)
                return false;
            if (!city.equals(other.city))
                return false;
        }
        // check for zip
        boolean this_present_zip = hasZip();
        boolean that_present_zip = other.hasZip();
        if (this_present_zip || that_present_zip)
        {
            if (!this_present_zip || !that_present_zip)
                return false;
            if (!zip.equals(other.zip))
                return false;
        }
        return true;
    }

    /**
     * Adds a key only for a non-null field, so reading this output back leaves absent fields null;
     * put replaces any value already under that key.
     */
    @Override
    public void b(JSONObject output) throws e_2 {
        validate();
        try
        {
            if (street != null) {
                String obj0 = street;
                output.put(STREET_DESC.a(), obj0);
            }
            if (city != null) {
                String obj1 = city;
                output.put(CITY_DESC.a(), obj1);
            }
            if (zip != null) {
                String obj2 = zip;
                output.put(ZIP_DESC.a(), obj2);
            }
        }
        catch (Exception ex)
        {
            throw new e_2(ex);
        }
    }

    public boolean hasCity() {
        return city != null;
    }

    public boolean hasZip() {
        return zip != null;
    }

}
