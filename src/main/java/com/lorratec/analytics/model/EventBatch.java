/*
 * Carries an optional BatchHeader and an ordered list of EventRecord objects, and moves them
 * through the same binary protocol and JSON forms used by the other models. write emits the header
 * as field 1 and the events as field 10, each only when non-null, followed by a stop marker. read
 * consumes fields until that marker, delegating each nested struct to BatchHeader.read or
 * EventRecord.read and skipping unknown ids or mismatched types. The JSON side keeps event order
 * by using an array.
 */
package com.lorratec.analytics.model;

import java.util.Enumeration;
import java.util.Vector;

import codec.wire.base.Model;
import codec.wire.base.SerializationException;
import codec.wire.base.protocol.FieldDescriptor;
import codec.wire.base.protocol.ListHeader;
import codec.wire.base.protocol.Protocol;
import codec.wire.base.protocol.ProtocolUtil;
import codec.wire.base.protocol.StructDescriptor;
import org.json.JSONArray;
import org.json.JSONObject;

public class EventBatch implements Model {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor headerDesc = new FieldDescriptor("83E74F0F6685D3A39F1E12AB9DF24099", (byte) 12, (short) 1, Defaults.metadata());
    /**
     * The id is 10, not 2, and read() dispatches on this exact value; type 15 is the one read()
     * opens with readListBegin.
     */
    public static final FieldDescriptor eventsDesc = new FieldDescriptor("7EA5C3AD71450B2E2AFB5C66768080CA", (byte) 15, (short) 10, Defaults.metadata());
    private BatchHeader header;
    /**
     * Holds EventRecord elements; null means absent, while an empty Vector is still written as a
     * list of size 0.
     */
    private Vector events;

    public void setHeader(BatchHeader header) {
        this.header = header;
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
                    if (fld.type != (byte) 12) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    }
                    // A fresh header replaces any earlier one, so a repeated field 1 keeps only
                    // the last.
                    this.header = new BatchHeader();
                    this.header.read(iprot);
                    break;
                case (short) 10:
                    if (fld.type != (byte) 15) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    }
                    // The list header supplies the element count, and exactly that many
                    // EventRecord structs are read, each one consuming its own fields up to its
                    // stop marker.
                    ListHeader _list = iprot.readListBegin();
                    this.events = new Vector();
                    for (int i = 0; i < _list.size; i++) {
                        EventRecord element = new EventRecord();
                        element.read(iprot);
                        this.events.addElement(element);
                    }
                    iprot.readListEnd();
                    break;
                default:
                    ProtocolUtil.skip(iprot, fld.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Stores the caller's Vector itself, so later changes to it affect output, and every element
     * must be an EventRecord or the casts in write and writeJson throw ClassCastException.
     */
    public void setEvents(Vector events) {
        this.events = events;
    }

    @Override
    public void readJson(JSONObject json) throws SerializationException {
        validate();
        try {
            JSONArray obj_events;
            // Only keys present in the JSON change state; a missing key leaves that field
            // untouched.
            if (json.has(headerDesc.key())) {
                this.header = new BatchHeader();
                this.header.readJson(json.optJSONObject(headerDesc.key()));
            }
            if (json.has(eventsDesc.key())) {
                obj_events = json.optJSONArray(eventsDesc.key());
                // Capacity is preset to the array length, so filling it needs no growth.
                this.events = new Vector(obj_events.length());
                for (int i = 0; i < obj_events.length(); i++) {
                    EventRecord element = new EventRecord();
                    element.readJson(obj_events.optJSONObject(i));
                    this.events.addElement(element);
                }
            }
        } catch (Exception e) {
            // Any failure while parsing nested objects is rethrown as SerializationException.
            throw new SerializationException(e);
        }
    }

    public boolean hasHeader() {
        return this.header != null;
    }

    public boolean isSameAs(EventBatch _batch) {
        if (_batch == null) {
            return false;
        }
        boolean local_header = hasHeader();
        boolean other_header = _batch.hasHeader();
        // Headers must be both absent, or both present and equal under BatchHeader.isSameAs.
        if (local_header || other_header) {
            if (!local_header || !other_header || !this.header.isSameAs(_batch.header)) {
                return false;
            }
        }
        boolean local_events = hasEvents();
        boolean other_events = _batch.hasEvents();
        if (local_events || other_events) {
            // Vector.equals compares element by element in order using EventRecord.equals, so the
            // same events in a different order are unequal.
            if (!local_events || !other_events || !this.events.equals(_batch.events)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(structDesc);
        if (this.header != null) {
            oprot.writeFieldBegin(headerDesc);
            this.header.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.events != null) {
            oprot.writeFieldBegin(eventsDesc);
            // Element code 12 marks struct entries, and the size written here must match the
            // number of records the loop writes.
            oprot.writeListBegin(new ListHeader((byte) 12, this.events.size()));
            Enumeration elements = this.events.elements();
            while (elements.hasMoreElements()) {
                ((EventRecord) elements.nextElement()).write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker ends the struct for read(), which returns on a type-0 field.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject json) throws SerializationException {
        validate();
        try {
            if (this.header != null) {
                JSONObject obj_header = new JSONObject();
                this.header.writeJson(obj_header);
                json.put(headerDesc.key(), obj_header);
            }
            if (this.events != null) {
                // A JSON array keeps the Vector's order, so a JSON round trip preserves event
                // sequence.
                JSONArray obj_events = new JSONArray();
                Enumeration elements = this.events.elements();
                while (elements.hasMoreElements()) {
                    EventRecord iter_events = (EventRecord) elements.nextElement();
                    JSONObject att_events = new JSONObject();
                    iter_events.writeJson(att_events);
                    obj_events.put(att_events);
                }
                json.put(eventsDesc.key(), obj_events);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean hasEvents() {
        return this.events != null;
    }

    public void validate() {
    }

    @Override
    public boolean equals(Object _batch) {
        if (_batch == null || !(_batch instanceof EventBatch)) {
            return false;
        }
        return isSameAs((EventBatch) _batch);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
