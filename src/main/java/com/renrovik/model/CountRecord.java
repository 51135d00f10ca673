/*
 * Holds one int, count, and converts it to and from two forms: a JSONObject keyed by
 * COUNT_DESC.a(), and an h field stream in which count travels as field number 1 with code 8, the
 * short and byte given to COUNT_DESC. Both readers assign count only when its entry is present, so
 * absent input leaves the previous value. Both writers always emit count, even when it was never
 * read or marked.
 */
package com.renrovik.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class CountRecord  implements b_2 {
    
	private static final l STRUCT_DESC = new l("");

    public static final d_2 COUNT_DESC      = new d_2("4503ADA83E3089565ADBE3962E5E621C" , (byte) 8, (short)   1, FieldOptions.defaults());

    private int count;
    
    private boolean fieldsSet[] = new boolean[1];

    /**
     * Returns a constant, so any two records that match also hash alike, whatever their counts.
     */
    public int hashCode() { return 0; }
    public boolean equals(Object v) { return ( v != null && v instanceof CountRecord ) && matches((CountRecord) v); }

    @Override
    public void a(JSONObject jsonData) throws e_2 {
        validate();
        try {
            if (jsonData.has(COUNT_DESC.a())) {
                // optInt gives 0 for a value that is present but not numeric, and the field is
                // still marked set.
                count = (int)jsonData.optInt(COUNT_DESC.a());
                markCountSet(true);
            }
        } catch (Exception pe) {
            // Any exception raised while reading, including one from org.json, is rethrown wrapped
            // in e_2, the only exception type this method declares.
            throw new e_2(pe);
        }
    }

    @Override
    public void b(JSONObject jsonData) throws e_2 {
        validate();
        try {
            jsonData.put(COUNT_DESC.a(), (Integer)count);
        } catch (Exception pe) {
            throw new e_2(pe);
        }
    }

    public void markCountSet (boolean isset) { fieldsSet[0] = isset; }


    public void validate() {


    }

    public boolean matches(CountRecord other) {
        if (other == null) {
            return false;
        }
        if (!(this.count == other.count)) {
            return false;
        }
        return true;
    }

    @Override
    public void a(h iprot) throws e_2
    {
        iprot.f();
        while (true)
        {
            d_2 field = iprot.h();
            // A field whose b is 0 ends the loop before i() is called for it; g() then runs once
            // after the loop.
            if (field.b == 0) {
                break;
            }
            switch (field.c)
            {
                case 1: // COUNT
                    if (field.b == 8) {
                        count = iprot.s();
                        markCountSet(true);
                    } else {
                        // Field 1 arriving with any code other than 8 goes to j.a, and count keeps
                        // its earlier value.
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
        validate();
    }

    @Override
    public void b(h oprot) throws e_2 {
        validate();

        oprot.a(STRUCT_DESC);
        oprot.a(COUNT_DESC);
        oprot.a(count);
        oprot.b();
        oprot.c();
        oprot.a();
    }

}
