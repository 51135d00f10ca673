/*
 * Holds one lock profile and converts it to and from a field-tagged binary protocol and a
 * JSONObject. It has an id, a revision and a mode as ints, plus four optional nested objects:
 * policy, settings, schedule and notification. Every wire id, type code and JSON key comes from a
 * ColumnDefinition built with the shared SecureCipher instance, so both directions depend on the
 * same constants. read and readJson fill only the fields they find and leave the rest as they
 * were. write and writeJson always emit the three ints, but emit a nested object only when it is
 * non-null.
 */
package com.lorratec.lock.model;

import org.json.JSONObject;

import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;

public class LockProfile implements Model {

    /**
     * Descriptor passed to writeStructBegin in write; it is built with an empty name.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * Field ids 1 to 7 and type codes (8 for int, 12 for nested struct) here must match the switch
     * cases and type checks in read; changing one side alone makes read skip that field.
     */
    public static final ColumnDefinition ID = new ColumnDefinition("5D232E3BB02A357A64A5D81AFD98AAC0", (byte) 8, (short) 1, SecureCipher.getInstance());
    private int id;
    public static final ColumnDefinition REVISION = new ColumnDefinition("F57FA17C8A74C80FF52FDEF98180CB9F", (byte) 8, (short) 2, SecureCipher.getInstance());
    private int revision;
    public static final ColumnDefinition POLICY = new ColumnDefinition("D9EDB76CE5658CAA74B84E408E03B0BB", (byte) 12, (short) 3, SecureCipher.getInstance());
    private LockPolicy policy;
    public static final ColumnDefinition SETTINGS = new ColumnDefinition("31431B6BEE27F14DAB99990BAB62F39A", (byte) 12, (short) 4, SecureCipher.getInstance());
    private LockSettings settings;
    public static final ColumnDefinition SCHEDULE = new ColumnDefinition("0488590DC5D997411BD35DF36A14B72C", (byte) 12, (short) 5, SecureCipher.getInstance());
    private FeatureSettings schedule;
    public static final ColumnDefinition NOTIFICATION = new ColumnDefinition("FF87E1AD4E0AF56B264F43C3A108D6EA", (byte) 12, (short) 6, SecureCipher.getInstance());
    private IntSettings notification;
    public static final ColumnDefinition MODE = new ColumnDefinition("73789CB1E557C40B71A1802B3F4B5198", (byte) 8, (short) 7, SecureCipher.getInstance());
    private int mode;

    /**
     * Records which int fields were explicitly read: index 0 for id, 1 for revision and 2 for
     * mode, so the index is not the field id minus one (mode is id 7). The nested fields show
     * presence by being non-null instead.
     */
    private boolean[] fieldSetFlags = new boolean[3];


    public LockProfile() {
    }

    /**
     * Returns the same value for every profile, which keeps it consistent with equals whatever the
     * fields hold.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public boolean hasPolicy() {
        return policy != null;
    }

    public LockPolicy getPolicy() {
        return policy;
    }

    public LockSettings getSettings() {
        return settings;
    }

    public FeatureSettings getSchedule() {
        return schedule;
    }

    /** The style 1 clean page's settings (its close delay). */
    public LockSettings getDisplayConfig() {
        // Returns the same object as getSettings, so a change made through one is seen through the
        // other; null when no settings were supplied.
        return settings;
    }

    /** The Wi-Fi page's settings (its close delay). */
    public IntSettings getWifiSettings() {
        // Same object as resolveWifiMode and getSettings-style access to the notification field;
        // null until read or readJson supplies it.
        return notification;
    }

    /** The clean flow's mode and limits. */
    public FeatureSettings resolveMode() {
        // Same object as getSchedule; null when the profile carried no schedule.
        return schedule;
    }

    /** The Wi-Fi flow's limits. */
    public IntSettings resolveWifiMode() {
        // Alias of getWifiSettings; both return the notification field.
        return notification;
    }

    public boolean hasSettings() {
        return settings != null;
    }

    public boolean hasSchedule() {
        return schedule != null;
    }


    /**
     * The flag setters only record presence; the value itself is assigned separately by read or
     * readJson.
     */
    public void setIdSet(boolean set) {
        fieldSetFlags[0] = set;
    }

    @Override
    public boolean equals(Object obj) {
        // The type check comes first, so null or any other class yields false before equalsProfile
        // runs.
        return obj instanceof LockProfile && equalsProfile((LockProfile) obj);
    }

    /**
     * Compares id, revision, policy, settings, schedule, notification and mode in that order,
     * stopping at the first difference. Each nested object must be present on both sides or absent
     * on both. Two absent ones count as equal, while a null policy against an empty LockPolicy is
     * unequal. Presence flags are not compared.
     */
    public boolean equalsProfile(LockProfile other) {
        if (other == null) {
            return false;
        }

        if (this.id != other.id) {
            return false;
        }

        if (this.revision != other.revision) {
            return false;
        }

        boolean this_present_policy = this.hasPolicy();
        boolean that_present_policy = other.hasPolicy();
        // Entered only when at least one side has a policy; when both lack it the check is
        // skipped.
        if (this_present_policy || that_present_policy) {
            if (!(this_present_policy && that_present_policy)) {
                return false;
            }
            // Nested content is compared by the nested type's own method, isEqualTo here and
            // equalsSettings for LockSettings.
            if (!this.policy.isEqualTo(other.policy)) {
                return false;
            }
        }

        boolean this_present_settings = this.hasSettings();
        boolean that_present_settings = other.hasSettings();
        if (this_present_settings || that_present_settings) {
            if (!(this_present_settings && that_present_settings)) {
                return false;
            }
            if (!this.settings.equalsSettings(other.settings)) {
                return false;
            }
        }

        boolean this_present_schedule = this.hasSchedule();
        boolean that_present_schedule = other.hasSchedule();
        if (this_present_schedule || that_present_schedule) {
            if (!(this_present_schedule && that_present_schedule)) {
                return false;
            }
            if (!this.schedule.isEqualTo(other.schedule)) {
                return false;
            }
        }

        boolean this_present_notification = this.hasNotification();
        boolean that_present_notification = other.hasNotification();
        if (this_present_notification || that_present_notification) {
            if (!(this_present_notification && that_present_notification)) {
                return false;
            }
            if (!this.notification.isEqualTo(other.notification)) {
                return false;
            }
        }

        if (this.mode != other.mode) {
            return false;
        }

        return true;
    }

    public void resetSetFlags() {

    }

    public boolean hasNotification() {
        return notification != null;
    }

    public void setModeSet(boolean set) {
        fieldSetFlags[2] = set;
    }

    public void setRevisionSet(boolean set) {
        fieldSetFlags[1] = set;
    }


    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        // Reads field headers until the stop header. Each field is dispatched by its id, so fields
        // may arrive in any order, and a repeated id overwrites the earlier value. Fields missing
        // from the stream keep whatever value this object already had.
        while (true) {
            ColumnDefinition schemeField = iprot.readFieldBegin();
            // field type 0 ends the struct, 8 is an int, 12 a nested struct
            if (schemeField.type == 0) {
                break;
            }
            // A known id carrying an unexpected type, such as id 1 sent as a struct (12), is
            // skipped with ProtocolUtil.skip rather than misread, and the field and its flag stay
            // unchanged.
            switch (schemeField.id) {
                case 1: // ID
                    if (schemeField.type == 8) {
                        this.id = iprot.readI32();
                        setIdSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // REVISION
                    if (schemeField.type == 8) {
                        this.revision = iprot.readI32();
                        setRevisionSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // POLICY
                    if (schemeField.type == 12) {
                        // A fresh object replaces any earlier one, so nested values from a
                        // previous read are not merged with the new ones.
                        this.policy = new LockPolicy();
                        this.policy.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // SETTINGS
                    if (schemeField.type == 12) {
                        this.settings = new LockSettings();
                        this.settings.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // SCHEDULE
                    if (schemeField.type == 12) {
                        this.schedule = new FeatureSettings();
                        this.schedule.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6: // NOTIFICATION
                    if (schemeField.type == 12) {
                        this.notification = new IntSettings();
                        this.notification.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7: // MODE
                    if (schemeField.type == 8) {
                        this.mode = iprot.readI32();
                        setModeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Unknown ids are skipped, so a stream with additional fields still reads.
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
            }
            // Closes every field, whether it was read or skipped, before the next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        resetSetFlags();
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        resetSetFlags();

        // Fields go out in the order id, revision, policy, settings, schedule, notification, mode.
        // The three ints are always written, even when 0. Each nested struct is written only if it
        // is non-null, so a reader that reuses an object keeps its own value for that field.
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(ID);
        oprot.writeI32(this.id);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(REVISION);
        oprot.writeI32(this.revision);
        oprot.writeFieldEnd();
        if (this.policy != null) {
            oprot.writeFieldBegin(POLICY);
            this.policy.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.settings != null) {
            oprot.writeFieldBegin(SETTINGS);
            this.settings.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.schedule != null) {
            oprot.writeFieldBegin(SCHEDULE);
            this.schedule.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.notification != null) {
            oprot.writeFieldBegin(NOTIFICATION);
            this.notification.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(MODE);
        oprot.writeI32(this.mode);
        oprot.writeFieldEnd();
        // Ends the field list; read's loop breaks only on the type 0 header, so the struct must
        // close with this marker.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject object) throws SerializationException {
        resetSetFlags();
        try {
            if (object.has(ID.getName()))
            {
                // optInt coerces the value: the string "12" gives 12, but a non-numeric value
                // gives 0 while the key still counts as present and the flag is set.
                this.id = object.optInt(ID.getName());
                setIdSet(true);
            }
            if (object.has(REVISION.getName()))
            {
                this.revision = object.optInt(REVISION.getName());
                setRevisionSet(true);
            }
            if (object.has(POLICY.getName()))
            {
                this.policy = new LockPolicy();
                // optJSONObject yields null when the value is not a JSON object, and that null is
                // passed to the nested readJson.
                this.policy.readJson(object.optJSONObject(POLICY.getName()));
            }
            if (object.has(SETTINGS.getName()))
            {
                this.settings = new LockSettings();
                this.settings.readJson(object.optJSONObject(SETTINGS.getName()));
            }
            if (object.has(SCHEDULE.getName()))
            {
                this.schedule = new FeatureSettings();
                this.schedule.readJson(object.optJSONObject(SCHEDULE.getName()));
            }
            if (object.has(NOTIFICATION.getName()))
            {
                this.notification = new IntSettings();
                this.notification.readJson(object.optJSONObject(NOTIFICATION.getName()));
            }
            if (object.has(MODE.getName()))
            {
                this.mode = object.optInt(MODE.getName());
                setModeSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        resetSetFlags();

        try {
            object.put(ID.getName(), id);
            object.put(REVISION.getName(), revision);
            if (this.policy != null) {
                // Each nested object fills a new JSONObject, which is then stored under that
                // field's key.
                JSONObject tempObject = new JSONObject();
                this.policy.writeJson(tempObject);
                object.put(POLICY.getName(), tempObject);
            }
            if (this.settings != null) {
                JSONObject tempObject = new JSONObject();
                this.settings.writeJson(tempObject);
                object.put(SETTINGS.getName(), tempObject);
            }
            if (this.schedule != null) {
                JSONObject tempObject = new JSONObject();
                this.schedule.writeJson(tempObject);
                object.put(SCHEDULE.getName(), tempObject);
            }
            if (this.notification != null) {
                JSONObject tempObject = new JSONObject();
                this.notification.writeJson(tempObject);
                object.put(NOTIFICATION.getName(), tempObject);
            }
            object.put(MODE.getName(), mode);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }
}
