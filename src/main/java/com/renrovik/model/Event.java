/*
 * Describes an event by a long id, two optional strings (label and detail) and an optional int
 * count, with a stream read/write pair over g.a.b.a.h and a JSON pair over org.json. The strings
 * are optional by being null, while the two primitives record assignment in presence. count is
 * emitted only when its flag is set, but eventId is always written, so an Event from the no-arg
 * constructor writes id 0. matches mirrors these rules and treats an unset count on both sides as
 * equal.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class Event implements g.a.b.b_2 {

    public static final g.a.b.a.d_2 EVENT_ID_FIELD = new g.a.b.a.d_2("8D4926320A126A0DE44552A3F89A8D07", (byte) 10, (short) 1, FieldOptions.defaults());
    public static final g.a.b.a.d_2 LABEL_FIELD = new g.a.b.a.d_2("10A6F0F241D0E37BEF1D0B216BF279A8", (byte) 11, (short) 2, FieldOptions.defaults());
    public static final g.a.b.a.d_2 DETAIL_FIELD = new g.a.b.a.d_2("CD55974D65D9A62B3BD96149B61B9CF1", (byte) 11, (short) 3, FieldOptions.defaults());
    public static final g.a.b.a.d_2 COUNT_FIELD = new g.a.b.a.d_2("5DF7795ED84E3BCD020DA6AE6BE491C2", (byte) 8, (short) 4, FieldOptions.defaults());
    private static final g.a.b.a.l EMPTY_STRUCT_NAME = new g.a.b.a.l("");
    private String detail;
    private String label;
    private long eventId;
    private int count;
    // set-flags for the primitive fields: [0] eventId, [1] count
    private boolean[] presence = new boolean[2];

    public Event() {
    }

    /**
     * Leaves count unset, so this event writes no count until setCount is called.
     */
    public Event(long eventId2, String label2, String detail2) {
        this();
        this.eventId = eventId2;
        setEventIdPresent(true);
        this.label = label2;
        this.detail = detail2;
    }

    public void setCount(int val) {
        this.count = val;
        setCountPresent(true);
    }

    @Override
    public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
        iprot.f();
        g.a.b.a.d_2 __field = iprot.h();
        // Fields may arrive in any order because each pass switches on c: 1 expects b 10 for
        // eventId, 2 and 3 expect b 11 for the strings, and 4 expects b 8 for count. Any other
        // pairing goes to j.a and leaves the field as it was.
        while (__field.b != 0) {
            switch (__field.c) {
                case 1:
                    if (__field.b != 10) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.eventId = iprot.t();
                        setEventIdPresent(true);
                        break;
                    }
                case 2:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.label = iprot.v();
                        break;
                    }
                case 3:
                    if (__field.b != 11) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.detail = iprot.v();
                        break;
                    }
                case 4:
                    if (__field.b != 8) {
                        g.a.b.a.j.a(iprot, __field.b);
                        break;
                    } else {
                        this.count = iprot.s();
                        setCountPresent(true);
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
            if (jsonObj.has(EVENT_ID_FIELD.a())) {
                // Only has() gates each assignment, so optLong and optString can hand back
                // defaults (0, or an empty string for a JSON null) and the field still counts as
                // read.
                this.eventId = jsonObj.optLong(EVENT_ID_FIELD.a());
                setEventIdPresent(true);
            }
            if (jsonObj.has(LABEL_FIELD.a())) {
                this.label = jsonObj.optString(LABEL_FIELD.a());
            }
            if (jsonObj.has(DETAIL_FIELD.a())) {
                this.detail = jsonObj.optString(DETAIL_FIELD.a());
            }
            if (jsonObj.has(COUNT_FIELD.a())) {
                this.count = jsonObj.optInt(COUNT_FIELD.a());
                setCountPresent(true);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public int hashCode() {
        return 0;
    }

    public void setEventIdPresent(boolean present) {
        this.presence[0] = present;
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Event)) {
            return false;
        }
        return matches((Event) obj);
    }

    public boolean matches(Event other) {
        // eventId is compared even when unset on either side, so a fresh event's id compares as 0.
        if (other == null || this.eventId != other.eventId) {
            return false;
        }
        boolean label_present1 = hasLabel();
        boolean label_present2 = other.hasLabel();
        if ((label_present1 || label_present2) && (!label_present1 || !label_present2 || !this.label.equals(other.label))) {
            return false;
        }
        boolean detail_present1 = hasDetail();
        boolean detail_present2 = other.hasDetail();
        if ((detail_present1 || detail_present2) && (!detail_present1 || !detail_present2 || !this.detail.equals(other.detail))) {
            return false;
        }
        boolean count_present1 = hasCount();
        boolean count_present2 = other.hasCount();
        // count follows the strings' pattern but uses the flag: a set count of 0 against an unset
        // one fails, while two unset counts match whatever numbers they hold.
        if ((count_present1 || count_present2) && (!count_present1 || !count_present2 || this.count != other.count)) {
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
        // Fields go out in ascending number order, 1 to 4. The reader switches on number, so it
        // does not depend on this order.
        oprot.a(EVENT_ID_FIELD);
        oprot.a(this.eventId);
        oprot.b();
        if (this.label != null) {
            oprot.a(LABEL_FIELD);
            oprot.a(this.label);
            oprot.b();
        }
        if (this.detail != null) {
            oprot.a(DETAIL_FIELD);
            oprot.a(this.detail);
            oprot.b();
        }
        // Gated on the flag rather than the value, so setCount(0) writes a 0 while a never-set
        // count writes nothing.
        if (hasCount()) {
            oprot.a(COUNT_FIELD);
            oprot.a(this.count);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    @Override
    public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        validate();
        try {
            jsonObj.put(EVENT_ID_FIELD.a(), Long.valueOf(this.eventId));
            if (this.label != null) {
                jsonObj.put(LABEL_FIELD.a(), this.label);
            }
            if (this.detail != null) {
                jsonObj.put(DETAIL_FIELD.a(), this.detail);
            }
            if (hasCount()) {
                jsonObj.put(COUNT_FIELD.a(), Integer.valueOf(this.count));
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public boolean hasDetail() {
        return this.detail != null;
    }

    public boolean hasCount() {
        return this.presence[1];
    }

    /**
     * Passing false makes both writers omit count and makes matches ignore it, though the stored
     * number stays.
     */
    public void setCountPresent(boolean present) {
        this.presence[1] = present;
    }
}
