/*
 * Holds one event in sixteen fields, twelve Strings and four ints, each tied to a descriptor with
 * a field id from 1 to 16 and a type byte, 11 for Strings and 8 for ints. a(h) fills the fields
 * from calls on its h argument and b(h) passes them out through calls on its own, while
 * a(JSONObject) and b(JSONObject) do the same with JSON keyed by each descriptor's a() string.
 * Output skips null Strings but always includes the four ints. The int setters and both read paths
 * also mark fieldSetFlags, and equals, through sameAs, compares every field.
 */
package com.alletec.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import org.json.JSONObject;

public class EventRecord implements g.a.b.b_2 {
    /**
     * Handed to oprot.a once, before the first field, in b(h).
     */
    private static final l STRUCT_DESC = new l("");
    /**
     * Each descriptor takes a string, a type byte, a field id and the CipherConfig instance. Ids
     * run 1 to 16 in declaration order and equal the case labels in a(h); the type byte is the one
     * that case accepts, 11 for String fields and 8 for int fields; and the a() result is the key
     * both JSON methods use.
     */
    public static final d_2 DEVICE_ID_DESC = new d_2("60FD0458844CFCE6C24356AF892A9F76", (byte) 11, (short) 1, CipherConfig.getInstance());
    public static final d_2 SESSION_ID_DESC = new d_2("868878E3C0891D9953C0698625039FD2", (byte) 11, (short) 2, CipherConfig.getInstance());
    public static final d_2 EVENT_TYPE_DESC = new d_2("7BD592E590E27B8D9019A62DA32E373B", (byte) 11, (short) 3, CipherConfig.getInstance());
    public static final d_2 EVENT_TIME_DESC = new d_2("DD5E43F78D56385CEC4EAE58637C6FE1", (byte) 8, (short) 4, CipherConfig.getInstance());
    public static final d_2 PAYLOAD_DESC = new d_2("14D75762FBA30C02406EA0321AAAAEBA", (byte) 11, (short) 5, CipherConfig.getInstance());
    public static final d_2 PRIORITY_DESC = new d_2("58E999E64883EE04E8BDE91AE21031B7", (byte) 8, (short) 6, CipherConfig.getInstance());
    public static final d_2 CATEGORY_DESC = new d_2("EF779BF46F6CBBDC3826E68846E84FD1", (byte) 11, (short) 7, CipherConfig.getInstance());
    public static final d_2 ACTION_DESC = new d_2("ABF096275D79A60FCB31828F3876B677", (byte) 11, (short) 8, CipherConfig.getInstance());
    public static final d_2 LABEL_DESC = new d_2("92A08BF263C27DA3A8E29281FB79D51D", (byte) 11, (short) 9, CipherConfig.getInstance());
    public static final d_2 SCREEN_DESC = new d_2("12E12234C0BEB61A6F64C3863BE74165", (byte) 11, (short) 10, CipherConfig.getInstance());
    public static final d_2 REFERRER_DESC = new d_2("8FEECBFDD380A88E5BB97AF7D2263096", (byte) 11, (short) 11, CipherConfig.getInstance());
    public static final d_2 DURATION_DESC = new d_2("88C83EF234A1B79674E0CF5AD94EC42A", (byte) 8, (short) 12, CipherConfig.getInstance());
    public static final d_2 ERROR_CODE_DESC = new d_2("1B521F66B3E7CB3FF10B30F97D1CAFB8", (byte) 11, (short) 13, CipherConfig.getInstance());
    public static final d_2 ERROR_MESSAGE_DESC = new d_2("E6C495E06685983B4A20C22E7F31CB91", (byte) 11, (short) 14, CipherConfig.getInstance());
    public static final d_2 RETRY_COUNT_DESC = new d_2("00FB5D2E67C6475D867249B71B82B9D7", (byte) 8, (short) 15, CipherConfig.getInstance());
    public static final d_2 EXTRA_DESC = new d_2("1370EFECB9B66A40A9D1C961D837C341", (byte) 11, (short) 16, CipherConfig.getInstance());

    /**
     * A String field counts as present only when non-null, which the has* methods, both writers
     * and sameAs all test; the int fields have no absent state and start at 0.
     */
    private String deviceId;
    private String sessionId;
    private String eventType;
    private int eventTime;
    private String payload;
    private int priority;
    private String category;
    private String action;
    private String label;
    private String screen;
    private String referrer;
    private int duration;
    private String errorCode;
    private String errorMessage;
    private int retryCount;
    private String extra;

    // Set-flags for the int fields: eventTime, priority, duration, retryCount
    private boolean[] fieldSetFlags = new boolean[4];

    /**
     * Takes fields from iprot.h() until one has b equal to 0, dispatching on its id c. A value is
     * stored only when b matches the field's type byte; on a mismatch or an unknown id j.a(iprot,
     * field.b) runs instead and the field keeps its value. Fields missing from the input stay as
     * they were, and an id that appears twice leaves the later value.
     */
    @Override
    public void a(h iprot) throws g.a.b.e_2 {
        d_2 field;
        // Paired with iprot.g() after the loop, which runs only once a field with b equal to 0
        // ends it.
        iprot.f();
        while (true) {
            field = iprot.h();
            if (field.b != 0) {

                // Dispatch on the field id; each case pairs an id with the type byte of its target
                // field.
                switch (field.c) {
                    case 1: // DEVICE_ID
                        if (field.b == 11) {
                            // iprot.v() supplies the value for every String field, and iprot.s()
                            // for every int field.
                            this.deviceId = iprot.v();
                        } else {
                            // Type byte other than 11 for id 1: deviceId is left unchanged, and
                            // the same pattern repeats for every case below.
                            j.a(iprot, field.b);
                        }
                        break;
                    case 2: // SESSION_ID
                        if (field.b == 11) {
                            this.sessionId = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 3: // EVENT_TYPE
                        if (field.b == 11) {
                            this.eventType = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 4: // EVENT_TIME
                        if (field.b == 8) {
                            this.eventTime = iprot.s();
                            // Only the four int cases raise a set-flag, so after a read
                            // fieldSetFlags shows which of them came from the input: here index 0.
                            setEventTimeSet(true);
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 5: // PAYLOAD
                        if (field.b == 11) {
                            this.payload = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 6: // PRIORITY
                        if (field.b == 8) {
                            this.priority = iprot.s();
                            setPrioritySet(true);
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 7: // CATEGORY
                        if (field.b == 11) {
                            this.category = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 8: // ACTION
                        if (field.b == 11) {
                            this.action = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 9: // LABEL
                        if (field.b == 11) {
                            this.label = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 10: // SCREEN
                        if (field.b == 11) {
                            this.screen = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 11: // REFERRER
                        if (field.b == 11) {
                            this.referrer = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 12: // DURATION
                        if (field.b == 8) {
                            this.duration = iprot.s();
                            setDurationSet(true);
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 13: // ERROR_CODE
                        if (field.b == 11) {
                            this.errorCode = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 14: // ERROR_MESSAGE
                        if (field.b == 11) {
                            this.errorMessage = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 15: // RETRY_COUNT
                        if (field.b == 8) {
                            this.retryCount = iprot.s();
                            setRetryCountSet(true);
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 16: // EXTRA
                        if (field.b == 11) {
                            this.extra = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    // Ids outside 1 to 16, for example 17, reach j.a with their type byte and set
                    // nothing.
                    default:
                        j.a(iprot, field.b);
                        break;
                }
                // Runs after each handled field, stored or not, before the next iprot.h() call.
                iprot.i();
                continue;
            }
            // The loop's only exit apart from an exception, taken when field.b is 0.
            break;
        }
        iprot.g();
        validate();
    }

    /**
     * Writes fields in id order 1 to 16, each as oprot.a(descriptor), the value, then oprot.b(). A
     * String field is skipped when null, so a record with only deviceId and eventTime set writes
     * five fields: deviceId, eventTime, and priority, duration and retryCount as 0.
     */
    @Override
    public void b(h oprot) throws g.a.b.e_2 {
        validate();

        oprot.a(STRUCT_DESC);
        // Null Strings add nothing to the output, not even their descriptor.
        if (this.deviceId != null) {
            oprot.a(DEVICE_ID_DESC);
            oprot.a(this.deviceId);
            oprot.b();
        }
        if (this.sessionId != null) {
            oprot.a(SESSION_ID_DESC);
            oprot.a(this.sessionId);
            oprot.b();
        }
        if (this.eventType != null) {
            oprot.a(EVENT_TYPE_DESC);
            oprot.a(this.eventType);
            oprot.b();
        }
        // Written unconditionally, whatever fieldSetFlags holds, so an eventTime never set goes
        // out as 0.
        oprot.a(EVENT_TIME_DESC);
        oprot.a(this.eventTime);
        oprot.b();

        if (this.payload != null) {
            oprot.a(PAYLOAD_DESC);
            oprot.a(this.payload);
            oprot.b();
        }

        // priority is also written when never set, as 0, between payload (id 5) and category (id
        // 7).
        oprot.a(PRIORITY_DESC);
        oprot.a(this.priority);
        oprot.b();

        if (this.category != null) {
            oprot.a(CATEGORY_DESC);
            oprot.a(this.category);
            oprot.b();
        }
        if (this.action != null) {
            oprot.a(ACTION_DESC);
            oprot.a(this.action);
            oprot.b();
        }
        if (this.label != null) {
            oprot.a(LABEL_DESC);
            oprot.a(this.label);
            oprot.b();
        }
        if (this.screen != null) {
            oprot.a(SCREEN_DESC);
            oprot.a(this.screen);
            oprot.b();
        }
        if (this.referrer != null) {
            oprot.a(REFERRER_DESC);
            oprot.a(this.referrer);
            oprot.b();
        }

        // duration (id 12) and retryCount (id 15) below are written on every call, even when both
        // are 0.
        oprot.a(DURATION_DESC);
        oprot.a(this.duration);
        oprot.b();
        if (this.errorCode != null) {
            oprot.a(ERROR_CODE_DESC);
            oprot.a(this.errorCode);
            oprot.b();
        }
        if (this.errorMessage != null) {
            oprot.a(ERROR_MESSAGE_DESC);
            oprot.a(this.errorMessage);
            oprot.b();
        }
        oprot.a(RETRY_COUNT_DESC);
        oprot.a(this.retryCount);
        oprot.b();
        if (this.extra != null) {
            oprot.a(EXTRA_DESC);
            oprot.a(this.extra);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    /**
     * Each key is checked with has() first, so a key absent from the JSON leaves its field as it
     * was. optString and optInt read present keys; for an int key whose value cannot be read as a
     * number optInt gives 0, and the set-flag is raised all the same. Any exception from the
     * lookups is rethrown wrapped in g.a.b.e_2.
     */
    @Override
    public void a(JSONObject jsonObject) throws g.a.b.e_2 {
        validate();

        try {
            // A key present with JSON null still passes has(), so the field is assigned from
            // optString rather than left alone.
            if (jsonObject.has(DEVICE_ID_DESC.a())) {
                this.deviceId = jsonObject.optString(DEVICE_ID_DESC.a());
            }
            if (jsonObject.has(SESSION_ID_DESC.a())) {
                this.sessionId = jsonObject.optString(SESSION_ID_DESC.a());
            }
            if (jsonObject.has(EVENT_TYPE_DESC.a())) {
                this.eventType = jsonObject.optString(EVENT_TYPE_DESC.a());
            }
            if (jsonObject.has(EVENT_TIME_DESC.a())) {
                // Example: 42 under EVENT_TIME_DESC.a() sets eventTime to 42 and fieldSetFlags[0]
                // to true; a missing key leaves both as they were.
                this.eventTime = jsonObject.optInt(EVENT_TIME_DESC.a());
                setEventTimeSet(true);
            }
            if (jsonObject.has(PAYLOAD_DESC.a())) {
                this.payload = jsonObject.optString(PAYLOAD_DESC.a());
            }
            if (jsonObject.has(PRIORITY_DESC.a())) {
                // Same pattern for priority: present key, value via optInt, flag slot 1 set.
                this.priority = jsonObject.optInt(PRIORITY_DESC.a());
                setPrioritySet(true);
            }
            if (jsonObject.has(CATEGORY_DESC.a())) {
                this.category = jsonObject.optString(CATEGORY_DESC.a());
            }
            if (jsonObject.has(ACTION_DESC.a())) {
                this.action = jsonObject.optString(ACTION_DESC.a());
            }
            if (jsonObject.has(LABEL_DESC.a())) {
                this.label = jsonObject.optString(LABEL_DESC.a());
            }
            if (jsonObject.has(SCREEN_DESC.a())) {
                this.screen = jsonObject.optString(SCREEN_DESC.a());
            }
            if (jsonObject.has(REFERRER_DESC.a())) {
                this.referrer = jsonObject.optString(REFERRER_DESC.a());
            }
            if (jsonObject.has(DURATION_DESC.a())) {
                this.duration = jsonObject.optInt(DURATION_DESC.a());
                setDurationSet(true);
            }
            if (jsonObject.has(ERROR_CODE_DESC.a())) {
                this.errorCode = jsonObject.optString(ERROR_CODE_DESC.a());
            }
            if (jsonObject.has(ERROR_MESSAGE_DESC.a())) {
                this.errorMessage = jsonObject.optString(ERROR_MESSAGE_DESC.a());
            }
            if (jsonObject.has(RETRY_COUNT_DESC.a())) {
                this.retryCount = jsonObject.optInt(RETRY_COUNT_DESC.a());
                setRetryCountSet(true);
            }
            if (jsonObject.has(EXTRA_DESC.a())) {
                this.extra = jsonObject.optString(EXTRA_DESC.a());
            }

        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * Adds to the caller's JSONObject instead of a new one, so keys already in it remain unless
     * one of these puts replaces them. String fields are put only when non-null; the four ints are
     * always put, boxed as Integer, using each descriptor's a() as the key. Any exception is
     * rethrown wrapped in g.a.b.e_2.
     */
    @Override
    public void b(JSONObject jsonObject) throws g.a.b.e_2 {
        validate();

        try {
            if (this.deviceId != null) {
                String deviceIdValue = this.deviceId;
                jsonObject.put(DEVICE_ID_DESC.a(), deviceIdValue);
            }
            if (this.sessionId != null) {
                String sessionIdValue = this.sessionId;
                jsonObject.put(SESSION_ID_DESC.a(), sessionIdValue);
            }
            if (this.eventType != null) {
                String eventTypeValue = this.eventType;
                jsonObject.put(EVENT_TYPE_DESC.a(), eventTypeValue);
            }
            // Put regardless of fieldSetFlags, so the JSON holds 0 both for an eventTime set to 0
            // and for one never set.
            Integer eventTimeValue = this.eventTime;
            jsonObject.put(EVENT_TIME_DESC.a(), eventTimeValue);
            if (this.payload != null) {
                String payloadValue = this.payload;
                jsonObject.put(PAYLOAD_DESC.a(), payloadValue);
            }

            Integer priorityValue = this.priority;
            jsonObject.put(PRIORITY_DESC.a(), priorityValue);

            if (this.category != null) {
                String categoryValue = this.category;
                jsonObject.put(CATEGORY_DESC.a(), categoryValue);
            }
            if (this.action != null) {
                String actionValue = this.action;
                jsonObject.put(ACTION_DESC.a(), actionValue);
            }
            if (this.label != null) {
                String labelValue = this.label;
                jsonObject.put(LABEL_DESC.a(), labelValue);
            }
            if (this.screen != null) {
                String screenValue = this.screen;
                jsonObject.put(SCREEN_DESC.a(), screenValue);
            }
            if (this.referrer != null) {
                String referrerValue = this.referrer;
                jsonObject.put(REFERRER_DESC.a(), referrerValue);
            }

            Integer durationValue = this.duration;
            jsonObject.put(DURATION_DESC.a(), durationValue);

            if (this.errorCode != null) {
                String errorCodeValue = this.errorCode;
                jsonObject.put(ERROR_CODE_DESC.a(), errorCodeValue);
            }
            if (this.errorMessage != null) {
                String errorMessageValue = this.errorMessage;
                jsonObject.put(ERROR_MESSAGE_DESC.a(), errorMessageValue);
            }
            Integer retryCountValue = this.retryCount;
            jsonObject.put(RETRY_COUNT_DESC.a(), retryCountValue);

            if (this.extra != null) {
                String extraValue = this.extra;
                jsonObject.put(EXTRA_DESC.a(), extraValue);
            }

        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * The String setters accept null, which marks the field absent for hasDeviceId, both writers
     * and sameAs.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean hasDeviceId() {
        return deviceId != null;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean hasSessionId() {
        return sessionId != null;
    }


    /**
     * Each int setter raises its own slot in fieldSetFlags: 0 for eventTime, 1 priority, 2
     * duration, 3 retryCount.
     */
    public void setEventTime(int eventTime) {
        this.eventTime = eventTime;
        setEventTimeSet(true);
    }

    /**
     * Public and separate from the value: passing false clears the flag while eventTime keeps
     * whatever it holds.
     */
    public void setEventTimeSet(boolean value) {
        this.fieldSetFlags[0] = value;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public boolean hasEventType() {
        return eventType != null;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }


    public boolean hasPayload() {
        return payload != null;
    }


    /**
     * Sets the value and raises fieldSetFlags[1]; both writers output priority whether or not this
     * was called.
     */
    public void setPriority(int priority) {
        this.priority = priority;
        setPrioritySet(true);
    }

    public void setPrioritySet(boolean value) {
        this.fieldSetFlags[1] = value;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean hasCategory() {
        return category != null;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean hasAction() {
        return action != null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean hasLabel() {
        return label != null;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public boolean hasScreen() {
        return screen != null;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public boolean hasReferrer() {
        return referrer != null;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        setDurationSet(true);
    }

    /**
     * Public like the other flag setters, so slot 2 can be set or cleared with no change to
     * duration.
     */
    public void setDurationSet(boolean value) {
        this.fieldSetFlags[2] = value;

    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean hasErrorCode() {
        return errorCode != null;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean hasErrorMessage() {
        return errorMessage != null;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        setRetryCountSet(true);
    }

    public void setRetryCountSet(boolean value) {
        this.fieldSetFlags[3] = value;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean hasExtra() {
        return extra != null;
    }


    /**
     * Accepts any EventRecord, subclasses included, and defers to sameAs for the field-by-field
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof EventRecord)) return false;
        return this.sameAs((EventRecord) o);
    }

    /**
     * A constant code keeps records that are equal under equals on equal hash codes, as the equals
     * contract requires.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Walks the fields in id order and returns false at the first difference. A String pair
     * matches when both are null, or both non-null and equal by String.equals; null never matches
     * a non-null value. The ints are compared by value alone, ignoring fieldSetFlags, so an unset
     * duration equals one set to 0.
     */
    public boolean sameAs(EventRecord eventRecord) {
        // A null argument returns false before any field is read.
        if (eventRecord == null) return false;

        boolean thisPresent = hasDeviceId();
        boolean otherPresent = eventRecord.hasDeviceId();
        // Fails unless both values are absent or both are present and equal. Example: deviceId "a"
        // against null gives thisPresent true and otherPresent false; neither alternative holds,
        // so false is returned.
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.deviceId.equals(eventRecord.deviceId))) {
            return false;
        }

        thisPresent = hasSessionId();
        otherPresent = eventRecord.hasSessionId();

        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.sessionId.equals(eventRecord.sessionId))) {
            return false;
        }

        thisPresent = hasEventType();
        otherPresent = eventRecord.hasEventType();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.eventType.equals(eventRecord.eventType))) {
            return false;
        }

        // Ints are compared directly, with no presence check.
        if (this.eventTime != eventRecord.eventTime) {
            return false;
        }

        thisPresent = hasPayload();
        otherPresent = eventRecord.hasPayload();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.payload.equals(eventRecord.payload))) {
            return false;
        }

        if (this.priority != eventRecord.priority) {
            return false;
        }

        thisPresent = hasCategory();
        otherPresent = eventRecord.hasCategory();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.category.equals(eventRecord.category))) {
            return false;
        }
        thisPresent = hasAction();
        otherPresent = eventRecord.hasAction();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.action.equals(eventRecord.action))) {
            return false;
        }
        thisPresent = hasLabel();
        otherPresent = eventRecord.hasLabel();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.label.equals(eventRecord.label))) {
            return false;
        }
        thisPresent = hasScreen();
        otherPresent = eventRecord.hasScreen();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.screen.equals(eventRecord.screen))) {
            return false;
        }
        thisPresent = hasReferrer();
        otherPresent = eventRecord.hasReferrer();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.referrer.equals(eventRecord.referrer))) {
            return false;
        }
        if (this.duration != eventRecord.duration) {
            return false;
        }

        thisPresent = hasErrorCode();
        otherPresent = eventRecord.hasErrorCode();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.errorCode.equals(eventRecord.errorCode))) {
            return false;
        }
        thisPresent = hasErrorMessage();
        otherPresent = eventRecord.hasErrorMessage();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.errorMessage.equals(eventRecord.errorMessage))) {
            return false;
        }

        if (this.retryCount != eventRecord.retryCount) {
            return false;
        }
        thisPresent = hasExtra();
        otherPresent = eventRecord.hasExtra();
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.extra.equals(eventRecord.extra))) {
            return false;
        }

        // Reached only when all sixteen fields matched.
        return true;
    }


    public void validate() {

    }

}
