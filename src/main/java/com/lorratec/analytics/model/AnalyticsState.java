/*
 * Holds a table of string keys mapped to CounterStats, plus an optional Session, and converts it
 * to and from a field-tagged binary protocol and JSON. write emits profiles as field 1 and the
 * session as field 2, each only when non-null, then a stop marker. read loops over incoming fields
 * until that marker, picks the handler by field id and skips anything whose id or type it does not
 * expect. readJson and writeJson use each descriptor's key() as the JSON property name and nest
 * every CounterStats and the Session as their own JSON objects.
 */
package com.lorratec.analytics.model;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import codec.wire.base.Model;
import codec.wire.base.SerializationException;
import codec.wire.base.protocol.FieldDescriptor;
import codec.wire.base.protocol.MapHeader;
import codec.wire.base.protocol.Protocol;
import codec.wire.base.protocol.ProtocolUtil;
import codec.wire.base.protocol.StructDescriptor;
import org.json.JSONObject;

public class AnalyticsState implements Model {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    /**
     * Type code 13 and id 1 must match what read() checks for field 1, so changing either makes
     * existing data be skipped instead of parsed; key() is also the JSON property name.
     */
    public static final FieldDescriptor profilesDesc = new FieldDescriptor("4962A66F2C04C2BF1884EB6896B79164", (byte) 13, (short) 1, Defaults.metadata());
    public static final FieldDescriptor sessionDesc = new FieldDescriptor("832AFC71C3BF7019DC2CEB44B6ED42DC", (byte) 12, (short) 2, Defaults.metadata());
    /**
     * Maps String keys to CounterStats values; null means the field is absent, which differs from
     * an empty table: write omits a null table but writes an empty one as a map of size 0.
     */
    private Hashtable profiles;
    private Session session;

    /**
     * Gives 0 both when the table is null and when it is empty, so use hasProfiles to tell those
     * cases apart.
     */
    public int profileCount() {
        if (this.profiles == null) {
            return 0;
        }
        return this.profiles.size();
    }

    public void setSession(Session session) {
        this.session = session;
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
            MapHeader _map;
            int _i;
            switch (fld.id) {
                case (short) 1:
                    // A known id arriving with an unexpected type is skipped rather than rejected,
                    // so profiles keeps whatever value it had before.
                    if (fld.type != (byte) 13) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    }
                    _map = iprot.readMapBegin();
                    // Replaces any earlier table instead of merging, so if field 1 appears twice
                    // only the last one survives; a key repeated inside one map keeps its last
                    // value.
                    this.profiles = new Hashtable();
                    _i = 0;
                    while (_i < _map.size) {
                        String key = iprot.readString();
                        // Each value is a whole nested struct, read by CounterStats.read, which
                        // must consume exactly its own bytes or the next key is read from the
                        // wrong position.
                        CounterStats value = new CounterStats();
                        value.read(iprot);
                        this.profiles.put(key, value);
                        _i++;
                    }
                    iprot.readMapEnd();
                    break;
                case (short) 2:
                    if (fld.type != (byte) 12) {
                        ProtocolUtil.skip(iprot, fld.type);
                        break;
                    }
                    this.session = new Session();
                    this.session.read(iprot);
                    break;
                default:
                    // Unknown ids are skipped, so data carrying extra fields still parses and
                    // those fields are dropped.
                    ProtocolUtil.skip(iprot, fld.type);
                    break;
            }
            iprot.readFieldEnd();
        }
    }

    /**
     * Creates the table on first use; Hashtable throws NullPointerException for a null key or
     * value.
     */
    public void putProfile(String key, CounterStats _val) {
        if (this.profiles == null) {
            this.profiles = new Hashtable();
        }
        this.profiles.put(key, _val);
    }

    @Override
    public void readJson(JSONObject json) throws SerializationException {
        validate();
        try {
            JSONObject o_profiles;
            Iterator iter_profiles;
            CounterStats _val;
            // Only keys present in the JSON change state; a missing key leaves that field as it
            // was, while a present profiles key replaces the whole table.
            if (json.has(profilesDesc.key())) {
                o_profiles = json.optJSONObject(profilesDesc.key());
                // Capacity is twice the entry count, e.g. 5 profiles give 10 slots, enough to stay
                // under Hashtable's default 0.75 load factor without a rehash.
                this.profiles = new Hashtable(o_profiles.length() * 2);
                iter_profiles = o_profiles.keys();
                while (iter_profiles.hasNext()) {
                    String name = (String) iter_profiles.next();
                    _val = new CounterStats();
                    _val.readJson(o_profiles.optJSONObject(name));
                    this.profiles.put(name, _val);
                }
            }
            if (json.has(sessionDesc.key())) {
                this.session = new Session();
                this.session.readJson(json.optJSONObject(sessionDesc.key()));
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean isSameAs(AnalyticsState _state) {
        if (_state == null) {
            return false;
        }
        boolean local_profiles = hasProfiles();
        boolean other_profiles = _state.hasProfiles();
        // Fails unless both tables are absent, or both are present and equal entry by entry, e.g.
        // null against an empty table counts as different.
        if ((local_profiles || other_profiles) && (!local_profiles || !other_profiles || !this.profiles.equals(_state.profiles))) {
            return false;
        }
        boolean local_session = hasSession();
        boolean other_session = _state.hasSession();
        // Sessions follow the same rule, compared with Session.isSameAs.
        if ((local_session || other_session) && (!local_session || !other_session || !this.session.isSameAs(_state.session))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the live table, not a copy, so changes made through it show up in the next write or
     * writeJson.
     */
    public Hashtable getProfiles() {
        return this.profiles;
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        validate();
        oprot.writeStructBegin(structDesc);
        if (this.profiles != null) {
            oprot.writeFieldBegin(profilesDesc);
            // Key code 11 and value code 12 match the strings written by writeString and the
            // structs written by CounterStats.write; the declared size must equal the number of
            // entries emitted, so the table must not change during this loop.
            oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 12, this.profiles.size()));
            // Hashtable enumeration order is unspecified, so two equal tables may serialize their
            // entries in different orders.
            Enumeration keys = this.profiles.keys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                oprot.writeString(key);
                ((CounterStats) this.profiles.get(key)).write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (this.session != null) {
            oprot.writeFieldBegin(sessionDesc);
            this.session.write(oprot);
            oprot.writeFieldEnd();
        }
        // The stop marker is the type-0 field that read() waits for; without it a reader would
        // keep consuming bytes as fields.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject json) throws SerializationException {
        validate();
        try {
            if (this.profiles != null) {
                JSONObject obj_profiles = new JSONObject();
                Enumeration keys = this.profiles.keys();
                while (keys.hasMoreElements()) {
                    // Each key becomes a JSON property whose value is that profile's own nested
                    // object.
                    String iter_profiles = (String) keys.nextElement();
                    CounterStats _val = (CounterStats) this.profiles.get(iter_profiles);
                    JSONObject att_profiles = new JSONObject();
                    _val.writeJson(att_profiles);
                    obj_profiles.put(iter_profiles, att_profiles);
                }
                json.put(profilesDesc.key(), obj_profiles);
            }
            if (this.session != null) {
                JSONObject obj_session = new JSONObject();
                this.session.writeJson(obj_session);
                json.put(sessionDesc.key(), obj_session);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean hasProfiles() {
        return this.profiles != null;
    }

    public Session getSession() {
        return this.session;
    }

    public boolean hasSession() {
        return this.session != null;
    }

    @Override
    public boolean equals(Object _state) {
        if (_state == null || !(_state instanceof AnalyticsState)) {
            return false;
        }
        // Equality is field by field through isSameAs, so two separately built states with equal
        // contents are equal.
        return isSameAs((AnalyticsState) _state);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void validate() {
    }
}
