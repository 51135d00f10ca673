/*
 * Represents one event with three optional strings (session id, user id, event name) and a long
 * timestamp, converted to and from the binary protocol and JSON. The strings are written only when
 * non-null, but the timestamp is always written, as 0 if never assigned. A one-slot flag array
 * records that the timestamp was assigned: the full constructor, read and readJson set it whenever
 * they store a timestamp. isSameAs compares the strings with null-aware equality and the
 * timestamps directly.
 */
package com.lorratec.analytics.model;

import codec.wire.base.Model;
import codec.wire.base.SerializationException;
import codec.wire.base.protocol.FieldDescriptor;
import codec.wire.base.protocol.Protocol;
import codec.wire.base.protocol.ProtocolUtil;
import codec.wire.base.protocol.StructDescriptor;
import org.json.JSONObject;

public class EventRecord implements Model {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor sessionIdDesc = new FieldDescriptor("AC1EF64187E129145CD220D670F27736", (byte) 11, (short) 1, Defaults.metadata());
    public static final FieldDescriptor userIdDesc = new FieldDescriptor("D2DBACBECF63A0AF19E22225263BBDC4", (byte) 11, (short) 2, Defaults.metadata());
    public static final FieldDescriptor eventNameDesc = new FieldDescriptor("08CEDD10DECE54F50E3C1501A11B6560", (byte) 11, (short) 3, Defaults.metadata());
    /**
     * Type code 10 is the one read() reads with readLong; the id is 10, matching the case in
     * read().
     */
    public static final FieldDescriptor timestampDesc = new FieldDescriptor("A32952135A05C6766C0992D1E48621BB", (byte) 10, (short) 10, Defaults.metadata());
    private String eventName;
    // set flag for the primitive timestamp field
    private boolean[] fieldsSet = new boolean[1];
    private String sessionId;
    private long timestamp;
    private String userId;

    /**
     * Marks the timestamp as set even when the value passed is 0, unlike the no-arg constructor,
     * which leaves the flag false.
     */
    public EventRecord(String sessionId, String userId, String eventName, long timestamp) {
        this();
        this.sessionId = sessionId;
        this.userId = userId;
        this.eventName = eventName;
        this.timestamp = timestamp;
        setFieldsSet(true);
    }

    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            FieldDescriptor fld = iprot.readFieldBegin();
            // a field of type 0 marks the end of the struct
            if (fld.type == (byte) 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            switch (fld.id) {
                case (short) 1:
                    if (fld.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    } else {
                        // A repeated field id overwrites the earlier value, so the last occurrence
                        // wins.
                        this.sessionId = iprot.readString();
                        break;
                    }
                case (short) 2:
                    if (fld.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    }
                    this.userId = iprot.readString();
                    break;
                case (short) 3:
                    if (fld.type != (byte) 11) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    } else {
                        this.eventName = iprot.readString();
                        break;
                    }
                case (short) 10:
                    if (fld.type != (byte) 10) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    }
                    // The flag is raised only after readLong returns, so a failed read leaves it
                    // as it was.
                    this.timestamp = iprot.readLong();
                    setFieldsSet(true);
                    break;
                default:
                    ProtocolUtil.skip(iprot, fld.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Leaves every string null, the timestamp 0 and the flag false, the state read and readJson
     * start from.
     */
    public EventRecord() {
    }

    @Override
    public void readJson(JSONObject json) throws SerializationException {
        validate();
        try {
            // Keys missing from the JSON leave their fields unchanged, so calling readJson on a
            // filled record merges into it.
            if (json.has(sessionIdDesc.key())) {
                // optString turns a non-string JSON value into its string form, e.g. the number 42
                // becomes "42".
                this.sessionId = json.optString(sessionIdDesc.key());
            }
            if (json.has(userIdDesc.key())) {
                this.userId = json.optString(userIdDesc.key());
            }
            if (json.has(eventNameDesc.key())) {
                this.eventName = json.optString(eventNameDesc.key());
            }
            if (json.has(timestampDesc.key())) {
                // optLong gives 0 when the value can't be read as a number, and the flag is still
                // set in that case.
                this.timestamp = json.optLong(timestampDesc.key());
                setFieldsSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    /**
     * Only slot 0 exists; passing false marks the timestamp as unset without changing its value.
     */
    public void setFieldsSet(boolean val) {
        this.fieldsSet[0] = val;
    }

    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    public boolean isSameAs(EventRecord event) {
        if (event == null) {
            return false;
        }
        boolean local_sessionId = hasSessionId();
        boolean other_sessionId = event.hasSessionId();
        // Fails unless both session ids are null, or both are non-null and equal; user id and
        // event name below follow the same rule.
        if ((local_sessionId || other_sessionId) && (!local_sessionId || !other_sessionId || !this.sessionId.equals(event.sessionId))) {
            return false;
        }
        boolean local_userId = hasUserId();
        boolean other_userId = event.hasUserId();
        if ((local_userId || other_userId) && (!local_userId || !other_userId || !this.userId.equals(event.userId))) {
            return false;
        }
        boolean local_eventName = hasEventName();
        boolean other_eventName = event.hasEventName();
        // Timestamps are compared by value alone, without the flag, so a never-set timestamp
        // equals an explicit 0.
        if (((local_eventName || other_eventName) && (!local_eventName || !other_eventName || !this.eventName.equals(event.eventName))) || this.timestamp != event.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(structDesc);
        if (this.sessionId != null) {
            oprot.writeFieldBegin(sessionIdDesc);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (this.userId != null) {
            oprot.writeFieldBegin(userIdDesc);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.eventName != null) {
            oprot.writeFieldBegin(eventNameDesc);
            oprot.writeString(this.eventName);
            oprot.writeFieldEnd();
        }
        // The timestamp is written unconditionally, so a reader of this output always sets its
        // flag, even for an unset 0.
        oprot.writeFieldBegin(timestampDesc);
        oprot.writeLong(this.timestamp);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject json) throws SerializationException {
        validate();
        try {
            String str;
            if (this.sessionId != null) {
                str = this.sessionId;
                json.put(sessionIdDesc.key(), str);
            }
            if (this.userId != null) {
                str = this.userId;
                json.put(userIdDesc.key(), str);
            }
            if (this.eventName != null) {
                str = this.eventName;
                json.put(eventNameDesc.key(), str);
            }
            // Boxing as Long makes put store it as a JSON number, and writeJson always includes
            // it, just as write does.
            Long valueOf = Long.valueOf(this.timestamp);
            json.put(timestampDesc.key(), valueOf);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean hasUserId() {
        return this.userId != null;
    }

    public boolean hasEventName() {
        return this.eventName != null;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void validate() {
    }

    @Override
    public boolean equals(Object event) {
        if (event == null || !(event instanceof EventRecord)) {
            return false;
        }
        // Delegates to isSameAs, so equality covers all four fields.
        return isSameAs((EventRecord) event);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
