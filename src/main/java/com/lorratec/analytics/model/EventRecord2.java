/*
 * Holds a record made of a timestamp, score, weight and count, a set of optional string attributes
 * and a Vector of EventEntry items, and converts it to and from two forms: a field-by-field stream
 * read and written through g.a.b.a.h, and a JSONObject. The static descriptor constants are the
 * shared field table. Their numbers are the ids and type numbers the stream reader checks, and the
 * string their a() returns is the JSON key, so both readers and both writers follow one layout.
 * The four primitive fields record assignment in the flags array, while the strings and the events
 * vector count as present only when non-null. Both writers follow that split: they always emit
 * primitives and skip null references. sameAs supplies field-by-field value equality, and equals
 * delegates to it.
 */
package com.lorratec.analytics.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventRecord2 implements g.a.b.b_2 {

    /**
     * Only the binary writer uses this, as its first call before any field is emitted.
     */
    private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");

    /**
     * The second constructor argument is the type number the stream reader requires for the field,
     * and the third is the id it switches on; here timestamp pairs 10 with id 1. The case labels
     * and type checks in a(g.a.b.a.h) hard-code the same pairs, so changing a number here means
     * changing it there as well.
     */
    public static final g.a.b.a.d_2 TIMESTAMP_FIELD_DESC = new g.a.b.a.d_2("0E70DE63DD91EADD76AE3A85A75C9800", (byte) 10, (short) 1, Defaults.get());
    public static final g.a.b.a.d_2 LABEL_FIELD_DESC = new g.a.b.a.d_2("247E7A404DC9865E209ABF7FC9736806", (byte) 11, (short) 2, Defaults.get());
    public static final g.a.b.a.d_2 CATEGORY_FIELD_DESC = new g.a.b.a.d_2("ABC0A71EBFFC08C3469350E4C6C21FD7", (byte) 11, (short) 3, Defaults.get());
    public static final g.a.b.a.d_2 SCORE_FIELD_DESC = new g.a.b.a.d_2("D5BAE9541F130C2DA32CF601DC64119E", (byte) 4, (short) 4, Defaults.get());
    public static final g.a.b.a.d_2 WEIGHT_FIELD_DESC = new g.a.b.a.d_2("DF466231163DF5342B1B4CE98594D698", (byte) 4, (short) 5, Defaults.get());
    public static final g.a.b.a.d_2 SOURCE_FIELD_DESC = new g.a.b.a.d_2("DAB0432BB529DC1F76C440777C86D232", (byte) 11, (short) 6, Defaults.get());
    public static final g.a.b.a.d_2 MEDIUM_FIELD_DESC = new g.a.b.a.d_2("14A948537488C8020631E254C453125F", (byte) 11, (short) 7, Defaults.get());
    public static final g.a.b.a.d_2 CAMPAIGN_FIELD_DESC = new g.a.b.a.d_2("BB30A9CAF941935593088670DDBB2E8F", (byte) 11, (short) 8, Defaults.get());
    public static final g.a.b.a.d_2 TERM_FIELD_DESC = new g.a.b.a.d_2("3447CA69ECC65C251FF41241E62BBD39", (byte) 11, (short) 9, Defaults.get());
    public static final g.a.b.a.d_2 CONTENT_FIELD_DESC = new g.a.b.a.d_2("151D281A624318CDE9DCAAD88E8BB381", (byte) 11, (short) 10, Defaults.get());
    public static final g.a.b.a.d_2 REFERRER_FIELD_DESC = new g.a.b.a.d_2("77CA1148E5F74940EC106A32DC1D5BF5", (byte) 11, (short) 11, Defaults.get());
    public static final g.a.b.a.d_2 CLIENT_ID_FIELD_DESC = new g.a.b.a.d_2("1581BABBFDD04AAF281EEE0DF33200F1", (byte) 11, (short) 12, Defaults.get());
    public static final g.a.b.a.d_2 COUNT_FIELD_DESC = new g.a.b.a.d_2("ABA758D24BA9012D13123C8970E2DF1B", (byte) 8, (short) 13, Defaults.get());
    /**
     * Ids jump from 13 to 21 at this descriptor, and the reader's case 21 must keep matching it;
     * the writer passes 12 with the list size when emitting this field.
     */
    public static final g.a.b.a.d_2 EVENTS_FIELD_DESC = new g.a.b.a.d_2("B0137CB7F92E9C312DC29924BB8EFD9F", (byte) 15, (short) 21, Defaults.get());

    private long timestamp;
    private String label;
    private String category;
    private double score;
    private double weight;
    private String source;
    private String medium;
    /**
     * Assigned only by the two readers, so it stays null on a record built through the setters.
     */
    private String campaign;
    private String term;
    private String content;
    private String referrer;
    private String clientId;
    private int count;
    /**
     * Raw Vector: both readers fill it only with EventEntry objects, and both writers cast every
     * element to EventEntry, so any other element stored through setEvents makes the writers throw
     * ClassCastException.
     */
    private Vector events;
    /**
     * Assignment markers for the primitive fields: index 0 timestamp, 1 score, 2 weight, 3 count.
     * Setters and both readers set them to true, but neither writer nor sameAs reads them, so a
     * primitive left at 0 is written and compared like any assigned value.
     */
    private boolean[] flags = new boolean[4];

    /**
     * Primitive setters also raise the field's flag; string setters need no flag because a
     * non-null value already counts as present.
     */
    public void setTimestamp(long v) {
        this.timestamp = v;
        markTimestampSet(true);
    }

    /**
     * Passing null makes hasLabel false, and both writers then leave the label out.
     */
    public void setLabel(String v) {
        this.label = v;
    }

    public void setCategory(String v) {
        this.category = v;
    }

    public void setScore(double v) {
        this.score = v;
        markScoreSet(true);
    }

    public void setWeight(double v) {
        this.weight = v;
        markWeightSet(true);
    }

    public void setSource(String v) {
        this.source = v;
    }

    public void setMedium(String v) {
        this.medium = v;
    }

    public void setTerm(String v) {
        this.term = v;
    }

    public void setContent(String v) {
        this.content = v;
    }

    public void setReferrer(String v) {
        this.referrer = v;
    }

    public void setClientId(String v) {
        this.clientId = v;
    }

    public void setCount(int v) {
        this.count = v;
        markCountSet(true);
    }

    /**
     * Stores the caller's Vector itself, so later changes the caller makes to it show up in this
     * record and in whatever the writers emit.
     */
    public void setEvents(Vector v) {
        this.events = v;
    }

    /**
     * A fresh instance has every reference null, every primitive 0 and every flag false; writing
     * it still emits timestamp, score, weight and count, all as 0.
     */
    public EventRecord2() {

    }

    /**
     * Loops over field headers, dispatching on the header's c against the ids from the descriptor
     * table and checking its b against that id's type number. On a match the field is assigned,
     * and for primitives its flag is raised; on a type mismatch or an unknown id, g.a.b.a.j.a is
     * called with the type number and the field keeps its prior value. A repeated id overwrites
     * the earlier value, and ids absent from the stream are not reset, so reading into a used
     * instance keeps its old values for them.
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
            // Each break leaves the switch but not the loop, so protocol.i() runs after every
            // field, whether it was assigned or skipped.
            switch (field.c) {
                case 1:
                    if (field.b != 10) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.timestamp = protocol.t();
                        markTimestampSet(true);
                        break;
                    }
                case 2:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.label = protocol.v();
                        break;
                    }
                case 3:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.category = protocol.v();
                        break;
                    }
                case 4:
                    if (field.b != 4) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.score = protocol.u();
                        markScoreSet(true);
                        break;
                    }
                case 5:
                    if (field.b != 4) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.weight = protocol.u();
                        markWeightSet(true);
                        break;
                    }
                case 6:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.source = protocol.v();
                        break;
                    }
                case 7:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.medium = protocol.v();
                        break;
                    }
                case 8:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.campaign = protocol.v();
                        break;
                    }
                case 9:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.term = protocol.v();
                        break;
                    }
                case 10:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.content = protocol.v();
                        break;
                    }
                case 11:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.referrer = protocol.v();
                        break;
                    }
                case 12:
                    if (field.b != 11) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.clientId = protocol.v();
                        break;
                    }
                case 13:
                    if (field.b != 8) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        this.count = protocol.s();
                        markCountSet(true);
                        break;
                    }
                case 21:
                    if (field.b != 15) {
                        g.a.b.a.j.a(protocol, field.b);
                        break;
                    } else {
                        // The count from the list header both sizes the Vector and bounds the
                        // loop. A count of 0 gives an empty but non-null events vector, so
                        // hasEvents becomes true. A negative count makes the Vector constructor
                        // throw IllegalArgumentException, which escapes unwrapped because this
                        // method has no catch.
                        g.a.b.a.f_2 _list = protocol.l();
                        this.events = new Vector(_list.b);
                        for (int _i = 0; _i < _list.b; _i++) {
                            // Each element reads itself from the same protocol through
                            // EventEntry's a, and elements are appended in the order they are
                            // read.
                            EventEntry _elem0 = new EventEntry();
                            _elem0.a(protocol);
                            this.events.addElement(_elem0);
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
        // Runs only once the loop has ended; the method body is empty, so it rejects nothing.
        validate();
    }

    /**
     * Reads only the keys that are present, so a field whose key is absent keeps its current
     * value. Values come through org.json's opt getters: a non-numeric timestamp or count becomes
     * 0 and a non-numeric score or weight becomes NaN, with the flag still raised. Any exception
     * is rethrown as a new g.a.b.e_2 built from it.
     */
    @Override
    public void a(JSONObject protocol) throws g.a.b.e_2 {
        validate();
        try {
            if (protocol.has(this.TIMESTAMP_FIELD_DESC.a())) {
                this.timestamp = protocol.optLong(this.TIMESTAMP_FIELD_DESC.a());
                markTimestampSet(true);
            }
            if (protocol.has(this.LABEL_FIELD_DESC.a())) {
                this.label = protocol.optString(this.LABEL_FIELD_DESC.a());
            }
            if (protocol.has(this.CATEGORY_FIELD_DESC.a())) {
                this.category = protocol.optString(this.CATEGORY_FIELD_DESC.a());
            }
            if (protocol.has(this.SCORE_FIELD_DESC.a())) {
                this.score = protocol.optDouble(this.SCORE_FIELD_DESC.a());
                markScoreSet(true);
            }
            if (protocol.has(this.WEIGHT_FIELD_DESC.a())) {
                this.weight = protocol.optDouble(this.WEIGHT_FIELD_DESC.a());
                markWeightSet(true);
            }
            if (protocol.has(this.SOURCE_FIELD_DESC.a())) {
                this.source = protocol.optString(this.SOURCE_FIELD_DESC.a());
            }
            if (protocol.has(this.MEDIUM_FIELD_DESC.a())) {
                this.medium = protocol.optString(this.MEDIUM_FIELD_DESC.a());
            }
            if (protocol.has(this.CAMPAIGN_FIELD_DESC.a())) {
                this.campaign = protocol.optString(this.CAMPAIGN_FIELD_DESC.a());
            }
            if (protocol.has(this.TERM_FIELD_DESC.a())) {
                this.term = protocol.optString(this.TERM_FIELD_DESC.a());
            }
            if (protocol.has(this.CONTENT_FIELD_DESC.a())) {
                this.content = protocol.optString(this.CONTENT_FIELD_DESC.a());
            }
            if (protocol.has(this.REFERRER_FIELD_DESC.a())) {
                this.referrer = protocol.optString(this.REFERRER_FIELD_DESC.a());
            }
            if (protocol.has(this.CLIENT_ID_FIELD_DESC.a())) {
                this.clientId = protocol.optString(this.CLIENT_ID_FIELD_DESC.a());
            }
            if (protocol.has(this.COUNT_FIELD_DESC.a())) {
                this.count = protocol.optInt(this.COUNT_FIELD_DESC.a());
                markCountSet(true);
            }
            if (protocol.has(this.EVENTS_FIELD_DESC.a())) {
                // optJSONArray yields null when the value is not an array, and the length() call
                // then throws NullPointerException, which the catch turns into g.a.b.e_2.
                // Otherwise the Vector is rebuilt rather than appended to, and each element is
                // filled by EventEntry's a(JSONObject).
                JSONArray _list1 = protocol.optJSONArray(this.EVENTS_FIELD_DESC.a());
                this.events = new Vector(_list1.length());
                for (int _i1 = 0; _i1 < _list1.length(); _i1++) {
                    EventEntry _elem2 = new EventEntry();
                    _elem2.a(_list1.optJSONObject(_i1));
                    this.events.addElement(_elem2);
                }
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * Passing false clears the marker without touching the stored value.
     */
    public void markTimestampSet(boolean isSet) {
        this.flags[0] = isSet;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. Primitives
     * are compared with ==, so a NaN score never matches, not even against the same instance,
     * while 0.0 and -0.0 do match. The flags array plays no part.
     */
    public boolean sameAs(EventRecord2 b) {
        if (b == null) {
            return false;
        }
        long this_timestamp = this.timestamp;
        long that_timestamp = b.timestamp;
        if (!(this_timestamp == that_timestamp)) {
            return false;
        }
        boolean this_label = hasLabel();
        boolean that_label = b.hasLabel();
        // When both sides are absent the check is skipped; otherwise both must be present and
        // equal. The && order keeps equals from being called on null, and for example a null label
        // against "" is a mismatch.
        if ((this_label || that_label) && !(this_label && that_label && this.label.equals(b.label))) {
            return false;
        }
        boolean this_category = hasCategory();
        boolean that_category = b.hasCategory();
        if ((this_category || that_category) && !(this_category && that_category && this.category.equals(b.category))) {
            return false;
        }
        double this_score = this.score;
        double that_score = b.score;
        if (!(this_score == that_score)) {
            return false;
        }
        double this_weight = this.weight;
        double that_weight = b.weight;
        if (!(this_weight == that_weight)) {
            return false;
        }
        boolean this_source = hasSource();
        boolean that_source = b.hasSource();
        if ((this_source || that_source) && !(this_source && that_source && this.source.equals(b.source))) {
            return false;
        }
        boolean this_medium = hasMedium();
        boolean that_medium = b.hasMedium();
        if ((this_medium || that_medium) && !(this_medium && that_medium && this.medium.equals(b.medium))) {
            return false;
        }
        boolean this_campaign = hasCampaign();
        boolean that_campaign = b.hasCampaign();
        if ((this_campaign || that_campaign) && !(this_campaign && that_campaign && this.campaign.equals(b.campaign))) {
            return false;
        }
        boolean this_term = hasTerm();
        boolean that_term = b.hasTerm();
        if ((this_term || that_term) && !(this_term && that_term && this.term.equals(b.term))) {
            return false;
        }
        boolean this_content = hasContent();
        boolean that_content = b.hasContent();
        if ((this_content || that_content) && !(this_content && that_content && this.content.equals(b.content))) {
            return false;
        }
        boolean this_referrer = hasReferrer();
        boolean that_referrer = b.hasReferrer();
        if ((this_referrer || that_referrer) && !(this_referrer && that_referrer && this.referrer.equals(b.referrer))) {
            return false;
        }
        boolean this_clientId = hasClientId();
        boolean that_clientId = b.hasClientId();
        if ((this_clientId || that_clientId) && !(this_clientId && that_clientId && this.clientId.equals(b.clientId))) {
            return false;
        }
        int this_count = this.count;
        int that_count = b.count;
        if (!(this_count == that_count)) {
            return false;
        }
        boolean this_events = hasEvents();
        boolean that_events = b.hasEvents();
        // Vector.equals compares sizes and then each pair of elements in order with their own
        // equals, so the result depends on EventEntry equality and on list order.
        return (!this_events && !that_events) || (this_events && that_events && this.events.equals(b.events));
    }

    /**
     * Starts with STRUCT_DESC, then writes fields in ascending id order. Timestamp, score, weight
     * and count are always written; each string and the events list only when non-null. Every
     * field opens with its descriptor and ends with b(), and c() then a() close the method. A null
     * label therefore leaves no id-2 field, so a reader filling an existing instance keeps
     * whatever label it had.
     */
    @Override
    public void b(g.a.b.a.h protocol) throws g.a.b.e_2 {
        validate();
        protocol.a(STRUCT_DESC);
        protocol.a(TIMESTAMP_FIELD_DESC);
        protocol.a(this.timestamp);
        protocol.b();
        if (this.label != null) {
            protocol.a(LABEL_FIELD_DESC);
            protocol.a(this.label);
            protocol.b();
        }
        if (this.category != null) {
            protocol.a(CATEGORY_FIELD_DESC);
            protocol.a(this.category);
            protocol.b();
        }
        protocol.a(SCORE_FIELD_DESC);
        protocol.a(this.score);
        protocol.b();
        protocol.a(WEIGHT_FIELD_DESC);
        protocol.a(this.weight);
        protocol.b();
        if (this.source != null) {
            protocol.a(SOURCE_FIELD_DESC);
            protocol.a(this.source);
            protocol.b();
        }
        if (this.medium != null) {
            protocol.a(MEDIUM_FIELD_DESC);
            protocol.a(this.medium);
            protocol.b();
        }
        if (this.campaign != null) {
            protocol.a(CAMPAIGN_FIELD_DESC);
            protocol.a(this.campaign);
            protocol.b();
        }
        if (this.term != null) {
            protocol.a(TERM_FIELD_DESC);
            protocol.a(this.term);
            protocol.b();
        }
        if (this.content != null) {
            protocol.a(CONTENT_FIELD_DESC);
            protocol.a(this.content);
            protocol.b();
        }
        if (this.referrer != null) {
            protocol.a(REFERRER_FIELD_DESC);
            protocol.a(this.referrer);
            protocol.b();
        }
        if (this.clientId != null) {
            protocol.a(CLIENT_ID_FIELD_DESC);
            protocol.a(this.clientId);
            protocol.b();
        }
        protocol.a(COUNT_FIELD_DESC);
        protocol.a(this.count);
        protocol.b();
        if (this.events != null) {
            protocol.a(EVENTS_FIELD_DESC);
            // Passes 12 and the vector's current size before the loop writes each element through
            // EventEntry's b, in vector order.
            protocol.a(new g.a.b.a.f_2((byte) 12, this.events.size()));
            for (Enumeration iter = this.events.elements(); iter.hasMoreElements(); ) {
                ((EventEntry) iter.nextElement()).b(protocol);
            }
            protocol.e();
            protocol.b();
        }
        protocol.c();
        protocol.a();
    }

    @Override
    public void b(JSONObject protocol) throws g.a.b.e_2 {
        validate();
        try {
            JSONObject eventJson;
            Long timestampValue = this.timestamp;
            protocol.put(this.TIMESTAMP_FIELD_DESC.a(), timestampValue);
            if (this.label != null) {
                String labelValue = this.label;
                protocol.put(this.LABEL_FIELD_DESC.a(), labelValue);
            }
            if (this.category != null) {
                String categoryValue = this.category;
                protocol.put(this.CATEGORY_FIELD_DESC.a(), categoryValue);
            }
            // The boxed Double goes to put(String, Object), where org.json throws for a NaN or
            // infinite value; the catch below rethrows that as g.a.b.e_2.
            Double scoreValue = this.score;
            protocol.put(this.SCORE_FIELD_DESC.a(), scoreValue);
            Double weightValue = this.weight;
            protocol.put(this.WEIGHT_FIELD_DESC.a(), weightValue);
            if (this.source != null) {
                String sourceValue = this.source;
                protocol.put(this.SOURCE_FIELD_DESC.a(), sourceValue);
            }
            if (this.medium != null) {
                String mediumValue = this.medium;
                protocol.put(this.MEDIUM_FIELD_DESC.a(), mediumValue);
            }
            if (this.campaign != null) {
                String campaignValue = this.campaign;
                protocol.put(this.CAMPAIGN_FIELD_DESC.a(), campaignValue);
            }
            if (this.term != null) {
                String termValue = this.term;
                protocol.put(this.TERM_FIELD_DESC.a(), termValue);
            }
            if (this.content != null) {
                String contentValue = this.content;
                protocol.put(this.CONTENT_FIELD_DESC.a(), contentValue);
            }
            if (this.referrer != null) {
                String referrerValue = this.referrer;
                protocol.put(this.REFERRER_FIELD_DESC.a(), referrerValue);
            }
            if (this.clientId != null) {
                String clientIdValue = this.clientId;
                protocol.put(this.CLIENT_ID_FIELD_DESC.a(), clientIdValue);
            }
            Integer countValue = this.count;
            protocol.put(this.COUNT_FIELD_DESC.a(), countValue);
            if (this.events != null) {
                // Each EventEntry fills its own new JSONObject, and the array keeps the vector's
                // order.
                JSONArray eventsArray = new JSONArray();
                for (Enumeration iter = this.events.elements(); iter.hasMoreElements(); ) {
                    EventEntry event = (EventEntry) iter.nextElement();
                    eventJson = new JSONObject();
                    event.b(eventJson);
                    eventsArray.put(eventJson);
                }
                protocol.put(this.EVENTS_FIELD_DESC.a(), eventsArray);
            }
        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * Index 1; setScore and both readers call this with true.
     */
    public void markScoreSet(boolean isSet) {
        this.flags[1] = isSet;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    public void markWeightSet(boolean isSet) {
        this.flags[2] = isSet;
    }

    public boolean hasSource() {
        return this.source != null;
    }

    public void markCountSet(boolean isSet) {
        this.flags[3] = isSet;
    }

    public boolean hasMedium() {
        return this.medium != null;
    }

    public boolean hasCampaign() {
        return this.campaign != null;
    }

    /**
     * Any EventRecord2, subclasses included, goes on to sameAs; other types and null give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EventRecord2)) {
            return false;
        }
        return sameAs((EventRecord2) o);
    }

    public boolean hasTerm() {
        return this.term != null;
    }

    public boolean hasContent() {
        return this.content != null;
    }

    public boolean hasReferrer() {
        return this.referrer != null;
    }

    public boolean hasClientId() {
        return this.clientId != null;
    }

    public boolean hasEvents() {
        return this.events != null;
    }

    /**
     * A constant keeps hashCode consistent with equals for every pair that sameAs reports equal,
     * but it places every instance in the same bucket of a hash-based collection.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Called by all four read and write methods, so any check added here runs on each of those
     * paths.
     */
    public void validate() {
    }

}
