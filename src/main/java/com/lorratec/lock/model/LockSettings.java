/*
 * Holds ten lock settings, five booleans and five ints, and moves them to and from the
 * field-tagged binary protocol and a JSONObject using field ids 1 to 10. Unlike LockProfile it has
 * no nested or optional fields, so write and writeJson always emit all ten values. read and
 * readJson overwrite only the fields they find and set the matching presence flag for each.
 * Equality compares all ten values and ignores the flags.
 */
package com.lorratec.lock.model;

import org.json.JSONObject;

import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;

public class LockSettings implements Model {

    /**
     * Descriptor with an empty name, passed to writeStructBegin in write.
     */
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * Each constant pairs a key with a type code (2 boolean, 8 int) and a field id. read's switch
     * and type checks use the same ids and codes, so changing one side alone makes read skip that
     * field. Every key is built with the shared SecureCipher instance.
     */
    public static final ColumnDefinition LOCK_ENABLED = new ColumnDefinition("BF4EEB91D7BCE9650D330D5DEF0759E0", (byte) 2, (short) 1, SecureCipher.getInstance());
    private boolean lockEnabled;
    public static final ColumnDefinition FINGERPRINT_ENABLED = new ColumnDefinition("766520DA6E4008D2A8962A751954D895", (byte) 2, (short) 2, SecureCipher.getInstance());
    private boolean fingerprintEnabled;
    public static final ColumnDefinition TIMEOUT_SECONDS = new ColumnDefinition("61E4439E087A8BEA7B3AB71B612F3973", (byte) 8, (short) 3, SecureCipher.getInstance());
    private int timeoutSeconds;
    public static final ColumnDefinition RETRY_LIMIT = new ColumnDefinition("EA192C608532BCB29C93380CB85E4602", (byte) 8, (short) 4, SecureCipher.getInstance());
    private int retryLimit;
    public static final ColumnDefinition DELAY_SECONDS = new ColumnDefinition("4E1352C3D4FD012B8B53C6C9474BAF95AD9C5EBD56EF35196F9FC8761D287A5D", (byte) 8, (short) 5, SecureCipher.getInstance());
    private int delaySeconds;
    public static final ColumnDefinition LOCK_SCREEN_TYPE = new ColumnDefinition("15CD20887F7725353B653D061B654FBC244BC761A303CED0A52DA2068115CE8D", (byte) 8, (short) 6, SecureCipher.getInstance());
    private int lockScreenType;
    public static final ColumnDefinition LAYOUT_STYLE = new ColumnDefinition("B515DA203B868D22F1B5D7ACBA3391B784D09BC695A221D44A6D96F3FD52E2D0", (byte) 8, (short) 7, SecureCipher.getInstance());
    private int layoutStyle;
    public static final ColumnDefinition NOTIFY_ON_INTRUDER = new ColumnDefinition("E3DF3F2D953222ECBF15BC1E8C6C8209", (byte) 2, (short) 8, SecureCipher.getInstance());
    private boolean notifyOnIntruder;
    public static final ColumnDefinition STEALTH_MODE = new ColumnDefinition("F2A13D65B2839E0385253CB407E61748", (byte) 2, (short) 9, SecureCipher.getInstance());
    private boolean stealthMode;
    public static final ColumnDefinition HIDE_ICON = new ColumnDefinition("5EFD6E7720523344C7869DE80229C1881218C09AB2D82DA3822B40DD4550C25A", (byte) 2, (short) 10, SecureCipher.getInstance());
    private boolean hideIcon;

    /**
     * One presence flag per field, indexed by field id minus one: id 1 (lockEnabled) is index 0,
     * id 7 (layoutStyle) is index 6 and id 10 (hideIcon) is index 9.
     */
    private boolean[] fieldSetFlags = new boolean[10];


    public LockSettings() {
    }

    /**
     * Returns the last value read, or false if none was read.
     */
    public boolean isLockEnabled() {
        return lockEnabled;
    }

    /**
     * Each set*Set method marks only the presence flag at its index; the value itself is assigned
     * separately by read or readJson.
     */
    public void setLockEnabledSet(boolean set) {
        fieldSetFlags[0] = set;
    }

    @Override
    public boolean equals(Object obj) {
        // The type check comes first, so null and other classes give false before equalsSettings
        // runs.
        return obj instanceof LockSettings && equalsSettings((LockSettings) obj);
    }

    @Override
    public int hashCode() {
        return 0;
    }


    /**
     * Compares all ten fields in declaration order and returns false at the first mismatch.
     * Presence flags are not compared, so a lockEnabled read explicitly as false equals a default
     * false that was never read.
     */
    public boolean equalsSettings(LockSettings other) {
        if (other == null) {
            return false;
        }
        if (this.lockEnabled != other.lockEnabled) {
            return false;
        }
        if (this.fingerprintEnabled != other.fingerprintEnabled) {
            return false;
        }
        if (this.timeoutSeconds != other.timeoutSeconds) {
            return false;
        }
        if (this.retryLimit != other.retryLimit) {
            return false;
        }
        if (this.delaySeconds != other.delaySeconds) {
            return false;
        }
        if (this.lockScreenType != other.lockScreenType) {
            return false;
        }
        if (this.layoutStyle != other.layoutStyle) {
            return false;
        }
        if (this.notifyOnIntruder != other.notifyOnIntruder) {
            return false;
        }
        if (this.stealthMode != other.stealthMode) {
            return false;
        }
        if (this.hideIcon != other.hideIcon) {
            return false;
        }

        return true;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setLayoutStyleSet(boolean set) {
        fieldSetFlags[6] = set;
    }

    /**
     * Like the other getters, returns the stored value or its default (false or 0) when nothing
     * has been read.
     */
    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    public void setFingerprintEnabledSet(boolean set) {
        fieldSetFlags[1] = set;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSecondsSet(boolean set) {
        fieldSetFlags[2] = set;
    }

    public int getDelaySeconds() {
        return delaySeconds;
    }

    public void setDelaySecondsSet(boolean set) {
        fieldSetFlags[4] = set;
    }

    public int getLockScreenType() {
        return lockScreenType;
    }

    public void setLockScreenTypeSet(boolean set) {
        fieldSetFlags[5] = set;
    }

    public boolean isHideIcon() {
        return hideIcon;
    }

    public void setHideIconSet(boolean set) {
        fieldSetFlags[9] = set;
    }

    public void setRetryLimitSet(boolean set) {
        fieldSetFlags[3] = set;
    }


    public boolean isNotifyOnIntruder() {
        return notifyOnIntruder;
    }

    public void setNotifyOnIntruderSet(boolean set) {
        fieldSetFlags[7] = set;
    }

    public boolean isStealthMode() {
        return stealthMode;
    }

    public void setStealthModeSet(boolean set) {
        fieldSetFlags[8] = set;
    }


    public void resetSetFlags() {

    }


    /**
     * Loops over field headers until the type 0 stop header. Fields are matched by id, not by
     * position, so their order on the wire does not matter, and a repeated id keeps the last
     * value. Fields missing from the stream keep their current values.
     */
    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            ColumnDefinition schemeField = iprot.readFieldBegin();
            // field type 0 ends the struct, 2 is a boolean, 8 an int
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1: // LOCK_ENABLED
                    // A type mismatch, such as id 1 arriving as an int (8), is skipped rather than
                    // read, leaving lockEnabled and its flag unchanged.
                    if (schemeField.type == 2) {
                        this.lockEnabled = iprot.readBool();
                        setLockEnabledSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // FINGERPRINT_ENABLED
                    if (schemeField.type == 2) {
                        this.fingerprintEnabled = iprot.readBool();
                        setFingerprintEnabledSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // TIMEOUT_SECONDS
                    // Int fields follow the same rule with type 8: id 3 arriving as a boolean (2)
                    // is skipped, and timeoutSeconds keeps its value.
                    if (schemeField.type == 8) {
                        this.timeoutSeconds = iprot.readI32();
                        setTimeoutSecondsSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // RETRY_LIMIT
                    if (schemeField.type == 8) {
                        this.retryLimit = iprot.readI32();
                        setRetryLimitSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5: // DELAY_SECONDS
                    if (schemeField.type == 8) {
                        this.delaySeconds = iprot.readI32();
                        setDelaySecondsSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6: // LOCK_SCREEN_TYPE
                    if (schemeField.type == 8) {
                        this.lockScreenType = iprot.readI32();
                        setLockScreenTypeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7: // LAYOUT_STYLE
                    if (schemeField.type == 8) {
                        this.layoutStyle = iprot.readI32();
                        setLayoutStyleSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8: // NOTIFY_ON_INTRUDER
                    if (schemeField.type == 2) {
                        this.notifyOnIntruder = iprot.readBool();
                        setNotifyOnIntruderSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 9: // STEALTH_MODE
                    if (schemeField.type == 2) {
                        this.stealthMode = iprot.readBool();
                        setStealthModeSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 10: // HIDE_ICON
                    if (schemeField.type == 2) {
                        this.hideIcon = iprot.readBool();
                        setHideIconSet(true);
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Ids outside 1 to 10 are skipped, so a stream with additional fields still reads.
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
            }
            // Closes each field, whether it was read or skipped, before the next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        resetSetFlags();
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        resetSetFlags();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(LOCK_ENABLED);
        oprot.writeBool(this.lockEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FINGERPRINT_ENABLED);
        oprot.writeBool(this.fingerprintEnabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(TIMEOUT_SECONDS);
        oprot.writeI32(this.timeoutSeconds);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RETRY_LIMIT);
        oprot.writeI32(this.retryLimit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DELAY_SECONDS);
        oprot.writeI32(this.delaySeconds);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LOCK_SCREEN_TYPE);
        oprot.writeI32(this.lockScreenType);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LAYOUT_STYLE);
        oprot.writeI32(this.layoutStyle);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(NOTIFY_ON_INTRUDER);
        oprot.writeBool(this.notifyOnIntruder);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(STEALTH_MODE);
        oprot.writeBool(this.stealthMode);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(HIDE_ICON);
        oprot.writeBool(this.hideIcon);
        oprot.writeFieldEnd();
        // Ends the field list; read's loop breaks only on the type 0 header, so this marker must
        // come last.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject object) throws SerializationException {
        resetSetFlags();
        try {
            if (object.has(LOCK_ENABLED.getName()))
            {
                // optBoolean gives true only for boolean true or the string "true" in any case.
                // Any other value, such as the number 1, gives false while the key still counts as
                // present.
                this.lockEnabled = object.optBoolean(LOCK_ENABLED.getName());
                setLockEnabledSet(true);
            }
            if (object.has(FINGERPRINT_ENABLED.getName()))
            {
                this.fingerprintEnabled = object.optBoolean(FINGERPRINT_ENABLED.getName());
                setFingerprintEnabledSet(true);
            }
            if (object.has(TIMEOUT_SECONDS.getName()))
            {
                // optInt coerces the value: 7.9 gives 7, "30" gives 30 and a non-numeric string
                // gives 0, and the flag is set in each case.
                this.timeoutSeconds = object.optInt(TIMEOUT_SECONDS.getName());
                setTimeoutSecondsSet(true);
            }
            if (object.has(RETRY_LIMIT.getName()))
            {
                this.retryLimit = object.optInt(RETRY_LIMIT.getName());
                setRetryLimitSet(true);
            }
            if (object.has(DELAY_SECONDS.getName()))
            {
                this.delaySeconds = object.optInt(DELAY_SECONDS.getName());
                setDelaySecondsSet(true);
            }
            if (object.has(LOCK_SCREEN_TYPE.getName()))
            {
                this.lockScreenType = object.optInt(LOCK_SCREEN_TYPE.getName());
                setLockScreenTypeSet(true);
            }
            if (object.has(LAYOUT_STYLE.getName()))
            {
                this.layoutStyle = object.optInt(LAYOUT_STYLE.getName());
                setLayoutStyleSet(true);
            }
            if (object.has(NOTIFY_ON_INTRUDER.getName()))
            {
                this.notifyOnIntruder = object.optBoolean(NOTIFY_ON_INTRUDER.getName());
                setNotifyOnIntruderSet(true);
            }
            if (object.has(STEALTH_MODE.getName()))
            {
                this.stealthMode = object.optBoolean(STEALTH_MODE.getName());
                setStealthModeSet(true);
            }
            if (object.has(HIDE_ICON.getName()))
            {
                this.hideIcon = object.optBoolean(HIDE_ICON.getName());
                setHideIconSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        resetSetFlags();
        try {
            object.put(LOCK_ENABLED.getName(), lockEnabled);
            object.put(FINGERPRINT_ENABLED.getName(), fingerprintEnabled);
            object.put(TIMEOUT_SECONDS.getName(), timeoutSeconds);
            object.put(RETRY_LIMIT.getName(), retryLimit);
            object.put(DELAY_SECONDS.getName(), delaySeconds);
            object.put(LOCK_SCREEN_TYPE.getName(), lockScreenType);
            object.put(LAYOUT_STYLE.getName(), layoutStyle);
            object.put(NOTIFY_ON_INTRUDER.getName(), notifyOnIntruder);
            object.put(STEALTH_MODE.getName(), stealthMode);
            object.put(HIDE_ICON.getName(), hideIcon);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }
}
