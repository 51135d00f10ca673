/*
 * Holds four ints, id 1 to 4 with type code 8, and moves them between a stream handled through h
 * and a JSONObject. Unlike the reference-typed models, ints cannot be null, so a boolean array
 * records which values have been assigned: the four-argument constructor and both readers set the
 * flags, while the writers and isSameAs use the int values alone. Both writers emit all four
 * values every time, so an unread field goes out as 0.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

public class Viewport implements b_2 {

    public Viewport() {
    }

    /**
     * Assigns all four values and marks each as set; the no-argument constructor leaves every
     * value 0 and every flag false.
     */
    public Viewport(
            int x,
            int y,
            int width,
            int height) {
        this();
        this.x = x;
        setXSet(true);
        this.y = y;
        setYSet(true);
        this.width = width;
        setWidthSet(true);
        this.height = height;
        setHeightSet(true);
    }

    private static final l STRUCT_DESC = new l("");
    /**
     * Type code 8 marks an int; the reader accepts a value for ids 1 to 4 only when field.b is 8.
     */
    public static final d_2 X_DESC = new d_2("289D666B5BB9BF59A5B99B82522D3119", (byte)8, (short)1, EncryptionProvider.getInstance());
    public static final d_2 Y_DESC = new d_2("4E0C3C0F34F0B788C91C7BE76247308B", (byte)8, (short)2, EncryptionProvider.getInstance());
    public static final d_2 WIDTH_DESC = new d_2("2394E4D6867407FB8F504F70991B6B21", (byte)8, (short)3, EncryptionProvider.getInstance());
    public static final d_2 HEIGHT_DESC = new d_2("C37FFE65C5B01EC7E624B52D4B955151", (byte)8, (short)4, EncryptionProvider.getInstance());

    private int x;
    private int y;
    private int width;
    private int height;
    // assignment flags for x, y, width and height
    private boolean[] fieldSet = new boolean[4];

    public void validate() {
    }

    /**
     * Reads until a field has type code 0, storing ints from iprot.s for ids 1 to 4 and marking
     * each as set. Fields with another type code or an unknown id go to j.a and leave both value
     * and flag alone, so a stream holding only id 3 changes width and its flag and nothing else.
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
                    if (field.b == 8)
                    {
                        x = iprot.s();
                        setXSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2: 
                    if (field.b == 8)
                    {
                        y = iprot.s();
                        setYSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3: 
                    if (field.b == 8)
                    {
                        width = iprot.s();
                        setWidthSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 4: 
                    if (field.b == 8)
                    {
                        height = iprot.s();
                        setHeightSet(true);
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default: 
                    j.a(iprot, field.b);
            }
            iprot.i();
        }
        iprot.g();
        validate();
    }

    /**
     * Only writes the flag; x itself keeps whatever value it has.
     */
    public void setXSet(boolean value) {
        fieldSet[0] = value;
    }

    public void setYSet(boolean value) {
        fieldSet[1] = value;
    }

    public void setWidthSet(boolean value) {
        fieldSet[2] = value;
    }

    public void setHeightSet(boolean value) {
        fieldSet[3] = value;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // cast to proper type
        if (that instanceof Viewport) {
            return this.isSameAs((Viewport)that);
        }
        return false;
    }

    /**
     * Compares the four ints directly and ignores fieldSet, so a fresh Viewport and one read from
     * a stream with x, y, width and height all 0 are the same by this test. Example: (10, 20, 300,
     * 200) against (10, 20, 300, 201) fails only at height.
     */
    public boolean isSameAs(Viewport other) {
        if (other == null)
        {
            return false;
        }
        // check for x
        // use primitive
        if ((x != other.x))
            return false;
        // check for y
        // use primitive
        if ((y != other.y))
            return false;
        // check for width
        // use primitive
        if ((width != other.width))
            return false;
        // check for height
        // use primitive
        if ((height != other.height))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Writes all four fields in id order whatever the flags say, so an unset value is sent as 0
     * and a later reader marks it as set.
     */
    @Override
    public void b(h output) throws e_2 {
        validate();
        output.a(STRUCT_DESC);
        output.a(X_DESC);
        output.a(x);
        output.b();
        output.a(Y_DESC);
        output.a(y);
        output.b();
        output.a(WIDTH_DESC);
        output.a(width);
        output.b();
        output.a(HEIGHT_DESC);
        output.a(height);
        output.b();
        output.c();
        output.a();
    }

    /**
     * Reads each key present in desObj through optInt and marks its flag; optInt gives 0 for a
     * value it cannot read as a number, and the flag is still set. Missing keys leave both value
     * and flag unchanged, and any exception is rethrown as e_2.
     */
    @Override
    public void a(JSONObject desObj) throws e_2 {
        validate();
        try
        {
            if (desObj.has(X_DESC.a())) {
                x = desObj.optInt(X_DESC.a());
                setXSet(true);
            }
            if (desObj.has(Y_DESC.a())) {
                y = desObj.optInt(Y_DESC.a());
                setYSet(true);
            }
            if (desObj.has(WIDTH_DESC.a())) {
                width = desObj.optInt(WIDTH_DESC.a());
                setWidthSet(true);
            }
            if (desObj.has(HEIGHT_DESC.a())) {
                height = desObj.optInt(HEIGHT_DESC.a());
                setHeightSet(true);
            }
        }
        catch (Exception e)
        {
            throw new e_2(e);
        }
    }

    /**
     * Boxes each int and puts all four keys every time, so the JSON always has x, y, width and
     * height, with 0 for values never assigned.
     */
    @Override
    public void b(JSONObject output) throws e_2 {
        validate();
        try
        {
            Integer obj0 = x;
            output.put(X_DESC.a(), obj0);
            Integer obj1 = y;
            output.put(Y_DESC.a(), obj1);
            Integer obj2 = width;
            output.put(WIDTH_DESC.a(), obj2);
            Integer obj3 = height;
            output.put(HEIGHT_DESC.a(), obj3);
        }
        catch (Exception ex)
        {
            throw new e_2(ex);
        }
    }

}
