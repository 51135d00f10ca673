/*
 * Carries two optional string lists, names and tags, and converts them to and from two forms: a
 * field stream through g.a.b.a.h and a JSONObject keyed by each descriptor's a() string. A list
 * counts as present only when its Vector is non-null, and both writers skip absent lists entirely.
 * sameAs compares the lists by presence and content and backs equals.
 */
package com.lorratec.analytics.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class StringListsPayload implements g.a.b.b_2 {

    private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");
    /**
     * Both descriptors carry type number 15, which the reader checks, and ids 1 and 2; the list
     * elements are written under 11.
     */
    public static final g.a.b.a.d_2 NAMES_FIELD_DESC = new g.a.b.a.d_2("B9FDD204059BDE82DDEF6AF5B3AE449F", (byte) 15, (short) 1, Defaults.get());
    public static final g.a.b.a.d_2 TAGS_FIELD_DESC = new g.a.b.a.d_2("9A644082F3CF538299BDCE5616914559", (byte) 15, (short) 2, Defaults.get());

    private Vector names;
    private Vector tags;

    /**
     * Returns the stored Vector itself, so changes made through it alter this payload.
     */
    public Vector getNames() {
        return names;
    }

    public StringListsPayload() {

    }

    /**
     * Uses the same header loop as the record reader. Id 1 or 2 with type 15 rebuilds that list,
     * reading each element with v(); mismatched types and unknown ids go to g.a.b.a.j.a, and a
     * repeated id replaces the earlier list. A count of 0 gives an empty non-null Vector, and a
     * negative count makes the Vector constructor throw IllegalArgumentException.
     */
    @Override
    public void a(g.a.b.a.h protocol) throws g.a.b.e_2 {
        protocol.f();
        while (true) {
            g.a.b.a.d_2 field = protocol.h();
            // a field of type 0 marks the end of the struct
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b != 15) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        g.a.b.a.f_2 _list = protocol.l();
                        this.names = new Vector(_list.b);
                        for (int _i = 0; _i < _list.b; _i++) {
                            String _elem0 = protocol.v();
                            this.names.addElement(_elem0);
                        }
                        protocol.m();
                        break;
                    }
                case 2:
                    if (field.b != 15) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        g.a.b.a.f_2 _list2 = protocol.l();
                        this.tags = new Vector(_list2.b);
                        for (int _i2 = 0; _i2 < _list2.b; _i2++) {
                            String _elem1 = protocol.v();
                            this.tags.addElement(_elem1);
                        }
                        protocol.m();
                        break;
                    }
                default:
                    g.a.b.a.j.a(protocol, field.b);
                    break;
            }
            protocol.i();
        }
        protocol.g();
        validate();
    }

    /**
     * Rebuilds each list whose key is present, and optString turns a non-string element, such as
     * 5, into its string form "5". A value that is not an array makes length() throw
     * NullPointerException, which is rethrown as g.a.b.e_2.
     */
    @Override
    public void a(JSONObject protocol) throws g.a.b.e_2 {
        validate();
        try {
            if (protocol.has(this.NAMES_FIELD_DESC.a())) {
                JSONArray _list3 = protocol.optJSONArray(this.NAMES_FIELD_DESC.a());
                this.names = new Vector(_list3.length());
                for (int _i3 = 0; _i3 < _list3.length(); _i3++) {
                    String _elem2 = _list3.optString(_i3);
                    this.names.addElement(_elem2);
                }
            }
            if (protocol.has(this.TAGS_FIELD_DESC.a())) {
                JSONArray _list4 = protocol.optJSONArray(this.TAGS_FIELD_DESC.a());
                this.tags = new Vector(_list4.length());
                for (int _i4 = 0; _i4 < _list4.length(); _i4++) {
                    String _elem3 = _list4.optString(_i4);
                    this.tags.addElement(_elem3);
                }
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * Lists match when both are null, or both are non-null with the same length and equal strings
     * in the same order; for example [a, b] against [b, a] fails.
     */
    public boolean sameAs(StringListsPayload b) {
        if (b == null) {
            return false;
        }
        boolean this_names = hasNames();
        boolean that_names = b.hasNames();
        if ((this_names || that_names) && !(this_names && that_names && this.names.equals(b.names))) {
            return false;
        }
        boolean this_tags = hasTags();
        boolean that_tags = b.hasTags();
        return (!this_tags && !that_tags) || (this_tags && that_tags && this.tags.equals(b.tags));
    }

    /**
     * Writes only non-null lists, each as its descriptor, then 11 with the size, then every string
     * in order. An empty Vector still produces the field with zero elements, which the reader
     * turns back into an empty list rather than null.
     */
    @Override
    public void b(g.a.b.a.h protocol) throws g.a.b.e_2 {
        validate();
        protocol.a(STRUCT_DESC);
        if (this.names != null) {
            protocol.a(NAMES_FIELD_DESC);
            protocol.a(new g.a.b.a.f_2((byte) 11, this.names.size()));
            for (Enumeration _iter5 = this.names.elements(); _iter5.hasMoreElements();) {
                // A non-String element stored in the Vector makes this cast throw
                // ClassCastException.
                protocol.a((String) _iter5.nextElement());
            }
            protocol.e();
            protocol.b();
        }
        if (this.tags != null) {
            protocol.a(TAGS_FIELD_DESC);
            protocol.a(new g.a.b.a.f_2((byte) 11, this.tags.size()));
            for (Enumeration _iter6 = this.tags.elements(); _iter6.hasMoreElements();) {
                protocol.a((String) _iter6.nextElement());
            }
            protocol.e();
            protocol.b();
        }
        protocol.c();
        protocol.a();
    }

    /**
     * Puts a JSONArray for each non-null list, copying the strings in order, so an empty list
     * becomes an empty array and a null list leaves no key. Exceptions are rethrown as g.a.b.e_2.
     */
    @Override
    public void b(JSONObject protocol) throws g.a.b.e_2 {
        validate();
        try {
            JSONArray tagsArray;
            JSONArray _array0;
            if (this.names != null) {
                _array0 = new JSONArray();
                Enumeration _results0 = this.names.elements();
                while (_results0.hasMoreElements()) {
                    String _item1 = (String) _results0.nextElement();
                    _array0.put(_item1);
                }
                protocol.put(NAMES_FIELD_DESC.a(), _array0);
            }
            if (this.tags != null) {
                tagsArray = new JSONArray();
                Enumeration _results2 = this.tags.elements();
                while (_results2.hasMoreElements()) {
                    String _item3 = (String) _results2.nextElement();
                    tagsArray.put(_item3);
                }
                protocol.put(TAGS_FIELD_DESC.a(), tagsArray);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public boolean hasNames() {
        return this.names != null;
    }

    public Vector getTags() {
        return this.tags;
    }

    public boolean hasTags() {
        return this.tags != null;
    }

    /**
     * Called by all four conversions; the body is empty, so it rejects nothing.
     */
    public void validate() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof StringListsPayload)) {
            return false;
        }
        return sameAs((StringListsPayload) o);
    }

    /**
     * A constant agrees with equals for any pair sameAs reports equal, and places every instance
     * in one hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
