/*
 * Holds a fixed set of settings values and converts them between two forms: a tagged field stream
 * through Protocol (read and write) and a JSONObject (readJson and writeJson). The static
 * ColumnDefinition constants give each field its wire id and type, and their getName() values
 * serve as JSON keys, so both forms share one table. Primitive fields record presence in a 20-slot
 * flag array as they are read, while string fields count as present when non-null, which write,
 * writeJson and isEqualTo all test. validate() runs after read consumes a struct and before each
 * of the other three conversions.
 */
package com.lorratec.lock.model;

import lib.serial.core.Model;
import lib.serial.core.SerialException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;
import org.json.JSONObject;

/**
 * Equality covers every value field but none of the presence flags, so two instances with equal
 * values compare equal however those values arrived.
 */
public class LockSettings2 implements Model {
    /**
     * Only write() uses it, as the argument to writeStructBegin; read() parses without consulting
     * any struct descriptor.
     */
    private static final StructDescriptor EMPTY_STRUCT_DESC = new StructDescriptor("");

    /**
     * Each descriptor takes a name (returned by getName() and used as the JSON key), the wire type
     * byte that read() checks (2 is read with readBool, 8 with readInt, 11 with readString) and
     * the field id matched in read()'s switch. Ids run 1 to 24 with no gaps, and write() emits
     * them in that order.
     */
    public static final ColumnDefinition ENABLED_DESC = new ColumnDefinition("BF4EEB91D7BCE9650D330D5DEF0759E0", (byte)2, (short)1, SecureCipher.getInstance());
    public static final ColumnDefinition SILENT_DESC = new ColumnDefinition("766520DA6E4008D2A8962A751954D895", (byte)2, (short)2, SecureCipher.getInstance());
    public static final ColumnDefinition RETRY_COUNT_DESC = new ColumnDefinition("547D40FE45E9859A71F7E7ED76D55BEA", (byte)8, (short)3, SecureCipher.getInstance());
    public static final ColumnDefinition TIMEOUT_DESC = new ColumnDefinition("3EA1248BC6EF8BE2AEC2ACDE904D0D99", (byte)8, (short)4, SecureCipher.getInstance());
    public static final ColumnDefinition LIMIT_DESC = new ColumnDefinition("76F2F10BEAFFFC5007C7E8743180602F", (byte)8, (short)5, SecureCipher.getInstance());
    public static final ColumnDefinition OFFSET_DESC = new ColumnDefinition("4E1352C3D4FD012B8B53C6C9474BAF95AD9C5EBD56EF35196F9FC8761D287A5D", (byte)8, (short)6, SecureCipher.getInstance());
    public static final ColumnDefinition PRIORITY_DESC = new ColumnDefinition("15CD20887F7725353B653D061B654FBC244BC761A303CED0A52DA2068115CE8D", (byte)8, (short)7, SecureCipher.getInstance());
    public static final ColumnDefinition INTERVAL_DESC = new ColumnDefinition("BE65C6E853333805480B4A3D036BA267", (byte)8, (short)8, SecureCipher.getInstance());
    /**
     * Id 9 carries the delay field in read, write, readJson and writeJson; width travels under
     * HEIGHT_DESC instead.
     */
    public static final ColumnDefinition WIDTH_DESC = new ColumnDefinition("B515DA203B868D22F1B5D7ACBA3391B784D09BC695A221D44A6D96F3FD52E2D0", (byte)8, (short)9, SecureCipher.getInstance());
    /**
     * Type 11 is a string, so write() and writeJson() skip this id whenever host is null.
     */
    public static final ColumnDefinition HOST_DESC = new ColumnDefinition("441D667CE9DDFC4AD4037B34EDF453AF98BBDF8506924D0934EFB445DA52795F", (byte)11, (short)10, SecureCipher.getInstance());
    public static final ColumnDefinition PATH_DESC = new ColumnDefinition("441D667CE9DDFC4AD4037B34EDF453AF4F1E9C60F0ECC67899B3A456131133AA", (byte)11, (short)11, SecureCipher.getInstance());
    public static final ColumnDefinition QUERY_DESC = new ColumnDefinition("08C9EE517AADA3D44430807F691265A9", (byte)11, (short)12, SecureCipher.getInstance());
    public static final ColumnDefinition MIN_SIZE_DESC = new ColumnDefinition("6A768A82AD9E4E1EB84177ED2A5DF02C", (byte)8, (short)13, SecureCipher.getInstance());
    public static final ColumnDefinition MAX_SIZE_DESC = new ColumnDefinition("98EA749320C537F69CE6661D54EB58432E43D371725CE84F637D89B24E089F84", (byte)8, (short)14, SecureCipher.getInstance());
    /**
     * Id 15 carries depth, whose presence is marked through setWidthIsSet.
     */
    public static final ColumnDefinition DEPTH_DESC = new ColumnDefinition("9C9852D98297FF98CA3EC861AA3E6CED5238F33FB84D1A85528849BE7A29AC50", (byte)8, (short)15, SecureCipher.getInstance());
    /**
     * Id 16 carries the width field.
     */
    public static final ColumnDefinition HEIGHT_DESC = new ColumnDefinition("CF6CD30F56F35B82DECDE0821F11F12F", (byte)8, (short)16, SecureCipher.getInstance());
    /**
     * Id 17 carries the height field as an int.
     */
    public static final ColumnDefinition STICKY_DESC = new ColumnDefinition("43F2B5BF1CE6CA7247AF6CB7C2C1C784", (byte)8, (short)17, SecureCipher.getInstance());
    /**
     * Id 18 carries the boolean sticky field.
     */
    public static final ColumnDefinition VISIBLE_DESC = new ColumnDefinition("CD87A0F3CF4F83526659A8AB7ED8F1F4", (byte)2, (short)18, SecureCipher.getInstance());
    public static final ColumnDefinition TITLE_DESC = new ColumnDefinition("B91F96BF78B493A82881E76B621194DD", (byte)11, (short)19, SecureCipher.getInstance());
    /**
     * Type 8 is an int, and id 20 carries interval2.
     */
    public static final ColumnDefinition VIBRATE_DESC = new ColumnDefinition("ADFEF337CC46D0104A8D01470AE23780872A8B935DC52EA39E7E3899119FCB81", (byte)8, (short)20, SecureCipher.getInstance());
    /**
     * Id 21 carries the visible field.
     */
    public static final ColumnDefinition STICKY_DESC_2 = new ColumnDefinition("E3DF3F2D953222ECBF15BC1E8C6C8209", (byte)2, (short)21, SecureCipher.getInstance());
    /**
     * Id 22 carries the vibrate field.
     */
    public static final ColumnDefinition AUTO_CANCEL_DESC = new ColumnDefinition("F2A13D65B2839E0385253CB407E61748", (byte)2, (short)22, SecureCipher.getInstance());
    /**
     * Id 23 carries the autoCancel field.
     */
    public static final ColumnDefinition LOCKED_DESC = new ColumnDefinition("5EFD6E7720523344C7869DE80229C1881218C09AB2D82DA3822B40DD4550C25A", (byte)2, (short)23, SecureCipher.getInstance());
    /**
     * Id 24 carries the locked field; the class has no field named allow.
     */
    public static final ColumnDefinition ALLOW_DESC = new ColumnDefinition("5812E664A98267FF95FB887A04EFC824E335267B130435E4F80F6B42EB4A9565", (byte)2, (short)24, SecureCipher.getInstance());

    /**
     * Primitive fields start at false or 0, and write() sends them even when nothing was ever read
     * into them.
     */
    private boolean silent;
    private int retryCount;
    private int timeout;
    private int limit;
    private int offset;
    private int priority;
    private int interval;
    /**
     * Filled from id 9, the WIDTH_DESC id, with its presence kept in flag slot 8.
     */
    private int delay;
    /**
     * Null means absent: read() and readJson() only assign it when id 10 or its key shows up, and
     * a string field gets no flag slot.
     */
    private String host;
    private String path;
    private String query;
    private int minSize;
    private int maxSize;
    private int depth;
    /**
     * Filled from id 16 (HEIGHT_DESC) and flagged in slot 12.
     */
    private int width;
    /**
     * Filled from id 17 (STICKY_DESC) and flagged in slot 13.
     */
    private int height;
    /**
     * Filled from boolean id 18 (VISIBLE_DESC) and flagged in slot 14.
     */
    private boolean sticky;
    private String title;
    /**
     * Filled from int id 20 (VIBRATE_DESC) and flagged in slot 15.
     */
    private int interval2;
    /**
     * Filled from id 21 (STICKY_DESC_2) and flagged in slot 16.
     */
    private boolean visible;
    private boolean vibrate;
    private boolean autoCancel;
    private boolean locked;
    /**
     * Declared last, but it is id 1 and flag slot 0, and it goes first on the wire.
     */
    private boolean enabled;
    // one "is set" flag per primitive field, written by the set...IsSet methods
    private boolean[] __isset_bit_vector = new boolean[20];

    /**
     * Reads fields until the stop marker, in whatever order they arrive; a repeated id overwrites
     * the earlier value. Nothing is reset first, so any field whose id is absent keeps the value
     * it held before the call. A field with the wrong type byte or an id outside 1 to 24 is
     * skipped and leaves every field unchanged.
     */
    @Override
    public void read(Protocol protocol) throws SerialException {
        // Pairs with the readStructEnd call on the stop path; no other path leaves the loop except
        // an exception thrown by the protocol.
        protocol.readStructBegin();

        while(true) {
            ColumnDefinition field = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if(field.type == 0) {
                // validate() runs only once the whole struct has been consumed, so it sees the
                // values that were just read.
                protocol.readStructEnd();
                this.validate();
                return;
            }

            switch(field.id) {
                case 1:
                    // A field is accepted only when its type matches the descriptor's type byte;
                    // for example, id 1 arriving as type 8 falls through to skip.
                    if(field.type == 2) {
                        this.enabled = protocol.readBool();
                        // The flag is set only after readBool returns, so a skipped or failed
                        // field leaves slot 0 as it was.
                        this.setEnabledIsSet(true);
                    } else {
                        // Skipping consumes the mismatched value by its own type, so the next
                        // readFieldBegin starts on a field header instead of leftover value bytes.
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 2) {
                        this.silent = protocol.readBool();
                        this.setSilentIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if(field.type == 8) {
                        this.retryCount = protocol.readInt();
                        this.setRetryCountIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 8) {
                        this.timeout = protocol.readInt();
                        this.setTimeoutIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 8) {
                        this.limit = protocol.readInt();
                        this.setLimitIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 8) {
                        this.offset = protocol.readInt();
                        this.setOffsetIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if(field.type == 8) {
                        this.priority = protocol.readInt();
                        this.setPriorityIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    if(field.type == 8) {
                        this.interval = protocol.readInt();
                        this.setIntervalIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    if(field.type == 8) {
                        // Id 9 fills delay and marks slot 8 through setHostIsSet.
                        this.delay = protocol.readInt();
                        this.setHostIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 10:
                    if(field.type == 11) {
                        // String ids set no flag, because hasHost() takes presence from a non-null
                        // value.
                        this.host = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 11:
                    if(field.type == 11) {
                        this.path = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 12:
                    if(field.type == 11) {
                        this.query = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 13:
                    if(field.type == 8) {
                        this.minSize = protocol.readInt();
                        this.setMinSizeIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 14:
                    if(field.type == 8) {
                        this.maxSize = protocol.readInt();
                        this.setMaxSizeIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 15:
                    if(field.type == 8) {
                        // Id 15 fills depth and marks slot 11 through setWidthIsSet.
                        this.depth = protocol.readInt();
                        this.setWidthIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 16:
                    if(field.type == 8) {
                        // Id 16 fills width and marks slot 12 through setHeightIsSet.
                        this.width = protocol.readInt();
                        this.setHeightIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 17:
                    if(field.type == 8) {
                        // Id 17 fills height and marks slot 13 through setStickyIsSet.
                        this.height = protocol.readInt();
                        this.setStickyIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 18:
                    if(field.type == 2) {
                        // Id 18 fills sticky and marks slot 14 through setVisibleIsSet.
                        this.sticky = protocol.readBool();
                        this.setVisibleIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 19:
                    if(field.type == 11) {
                        this.title = protocol.readString();
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 20:
                    if(field.type == 8) {
                        // Id 20 fills interval2 and marks slot 15 through setDelayIsSet.
                        this.interval2 = protocol.readInt();
                        this.setDelayIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 21:
                    if(field.type == 2) {
                        // Ids 21 to 24 fill visible, vibrate, autoCancel and locked, and mark
                        // slots 16 to 19 through the setter named after the next field.
                        this.visible = protocol.readBool();
                        this.setVibrateIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 22:
                    if(field.type == 2) {
                        this.vibrate = protocol.readBool();
                        this.setAutoCancelIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 23:
                    if(field.type == 2) {
                        this.autoCancel = protocol.readBool();
                        this.setLockedIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                case 24:
                    if(field.type == 2) {
                        this.locked = protocol.readBool();
                        this.setAllowIsSet(true);
                    } else {
                        ProtocolUtil.skip(protocol, field.type);
                    }
                    break;
                default:
                    // Any id outside 1 to 24 is skipped by its type, so unknown fields pass
                    // through without touching state.
                    ProtocolUtil.skip(protocol, field.type);
            }

            // Runs after every field, including skipped ones, so that each readFieldBegin is
            // paired with exactly one readFieldEnd.
            protocol.readFieldEnd();
        }
    }

    /**
     * Copies each key present in json into its field, using the descriptor's getName() as the key.
     * Missing keys leave both the field and its flag untouched, so a partial object updates only
     * the fields it names. validate() runs before any key is read, so it checks the values held
     * before this call. Any exception raised during lookup or conversion is wrapped in a
     * SerialException.
     */
    @Override
    public void readJson(JSONObject json) throws SerialException {
        this.validate();

        try {
            // has() guards both the copy and the flag; optBoolean yields false for a value it
            // cannot convert, and that false is still stored with the flag set.
            if(json.has(ENABLED_DESC.getName())) {
                this.enabled = json.optBoolean(ENABLED_DESC.getName());
                this.setEnabledIsSet(true);
            }

            if(json.has(SILENT_DESC.getName())) {
                this.silent = json.optBoolean(SILENT_DESC.getName());
                this.setSilentIsSet(true);
            }

            if(json.has(RETRY_COUNT_DESC.getName())) {
                // optInt yields 0 for a value it cannot read as a number, and a number such as 3.7
                // is truncated to 3.
                this.retryCount = json.optInt(RETRY_COUNT_DESC.getName());
                this.setRetryCountIsSet(true);
            }

            if(json.has(TIMEOUT_DESC.getName())) {
                this.timeout = json.optInt(TIMEOUT_DESC.getName());
                this.setTimeoutIsSet(true);
            }

            if(json.has(LIMIT_DESC.getName())) {
                this.limit = json.optInt(LIMIT_DESC.getName());
                this.setLimitIsSet(true);
            }

            if(json.has(OFFSET_DESC.getName())) {
                this.offset = json.optInt(OFFSET_DESC.getName());
                this.setOffsetIsSet(true);
            }

            if(json.has(PRIORITY_DESC.getName())) {
                this.priority = json.optInt(PRIORITY_DESC.getName());
                this.setPriorityIsSet(true);
            }

            if(json.has(INTERVAL_DESC.getName())) {
                this.interval = json.optInt(INTERVAL_DESC.getName());
                this.setIntervalIsSet(true);
            }

            if(json.has(WIDTH_DESC.getName())) {
                // The WIDTH_DESC key fills delay and marks slot 8, which matches how read()
                // handles id 9.
                this.delay = json.optInt(WIDTH_DESC.getName());
                this.setHostIsSet(true);
            }

            if(json.has(HOST_DESC.getName())) {
                // No flag is set here either; after this assignment host counts as present because
                // it is non-null.
                this.host = json.optString(HOST_DESC.getName());
            }

            if(json.has(PATH_DESC.getName())) {
                this.path = json.optString(PATH_DESC.getName());
            }

            if(json.has(QUERY_DESC.getName())) {
                this.query = json.optString(QUERY_DESC.getName());
            }

            if(json.has(MIN_SIZE_DESC.getName())) {
                this.minSize = json.optInt(MIN_SIZE_DESC.getName());
                this.setMinSizeIsSet(true);
            }

            if(json.has(MAX_SIZE_DESC.getName())) {
                this.maxSize = json.optInt(MAX_SIZE_DESC.getName());
                this.setMaxSizeIsSet(true);
            }

            if(json.has(DEPTH_DESC.getName())) {
                // From here on, keys map to fields the same way read() maps ids: DEPTH to depth,
                // HEIGHT to width, STICKY to height, VISIBLE to sticky, VIBRATE to interval2,
                // STICKY_2 to visible, AUTO_CANCEL to vibrate, LOCKED to autoCancel and ALLOW to
                // locked.
                this.depth = json.optInt(DEPTH_DESC.getName());
                this.setWidthIsSet(true);
            }

            if(json.has(HEIGHT_DESC.getName())) {
                this.width = json.optInt(HEIGHT_DESC.getName());
                this.setHeightIsSet(true);
            }

            if(json.has(STICKY_DESC.getName())) {
                this.height = json.optInt(STICKY_DESC.getName());
                this.setStickyIsSet(true);
            }

            if(json.has(VISIBLE_DESC.getName())) {
                this.sticky = json.optBoolean(VISIBLE_DESC.getName());
                this.setVisibleIsSet(true);
            }

            if(json.has(TITLE_DESC.getName())) {
                this.title = json.optString(TITLE_DESC.getName());
            }

            if(json.has(VIBRATE_DESC.getName())) {
                this.interval2 = json.optInt(VIBRATE_DESC.getName());
                this.setDelayIsSet(true);
            }

            if(json.has(STICKY_DESC_2.getName())) {
                this.visible = json.optBoolean(STICKY_DESC_2.getName());
                this.setVibrateIsSet(true);
            }

            if(json.has(AUTO_CANCEL_DESC.getName())) {
                this.vibrate = json.optBoolean(AUTO_CANCEL_DESC.getName());
                this.setAutoCancelIsSet(true);
            }

            if(json.has(LOCKED_DESC.getName())) {
                this.autoCancel = json.optBoolean(LOCKED_DESC.getName());
                this.setLockedIsSet(true);
            }

            if(json.has(ALLOW_DESC.getName())) {
                this.locked = json.optBoolean(ALLOW_DESC.getName());
                this.setAllowIsSet(true);
            }

        } catch (Exception e) {
            // Keeps the Model contract of throwing only SerialException, with the original
            // exception kept as the cause.
            throw new SerialException(e);
        }
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Flag slots 0 to 19 belong to the primitive fields in id order; passing false clears a slot.
     */
    public void setEnabledIsSet(boolean value) {
        this.__isset_bit_vector[0] = value;
    }

    public boolean getSilent() {
        return this.silent;
    }

    public void setSilentIsSet(boolean value) {
        this.__isset_bit_vector[1] = value;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCountIsSet(boolean value) {
        this.__isset_bit_vector[2] = value;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeoutIsSet(boolean value) {
        this.__isset_bit_vector[3] = value;
    }

    /**
     * Returns limit, the field read() fills from id 5 and write() sends under LIMIT_DESC.
     */
    public int getLimit() {
        return this.limit;
    }

    public void setLimitIsSet(boolean value) {
        this.__isset_bit_vector[4] = value;
    }

    /**
     * Returns offset, the field filled from id 6.
     */
    public int getOffset() {
        return this.offset;
    }

    public void setOffsetIsSet(boolean value) {
        this.__isset_bit_vector[5] = value;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriorityIsSet(boolean value) {
        this.__isset_bit_vector[6] = value;
    }

    public int getInterval() {
        return this.interval;
    }

    public void setIntervalIsSet(boolean value) {
        this.__isset_bit_vector[7] = value;
    }

    /**
     * isEqualTo uses this to compare hosts in a null-aware way.
     */
    public boolean hasHost() {
        return host != null;
    }

    /**
     * Both read paths call this for delay (id 9), not for host.
     */
    public void setHostIsSet(boolean value) {
        this.__isset_bit_vector[8] = value;
    }

    public boolean hasPath() {
        return this.path != null;
    }

    /**
     * Slot 9 is set when minSize (id 13) is read.
     */
    public void setMinSizeIsSet(boolean value) {
        this.__isset_bit_vector[9] = value;
    }

    public boolean hasQuery() {
        return this.query != null;
    }

    /**
     * Slot 10 is set when maxSize (id 14) is read.
     */
    public void setMaxSizeIsSet(boolean value) {
        this.__isset_bit_vector[10] = value;
    }

    /**
     * Returns the value read from id 16 (HEIGHT_DESC).
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Slot 11 is set when depth (id 15) is read.
     */
    public void setWidthIsSet(boolean value) {
        this.__isset_bit_vector[11] = value;
    }

    /**
     * Returns the value read from id 17 (STICKY_DESC).
     */
    public int getHeight() {
        return this.height;
    }

    /**
     * Slot 12 is set when width is read.
     */
    public void setHeightIsSet(boolean value) {
        this.__isset_bit_vector[12] = value;
    }

    /**
     * Returns null when id 19 or its JSON key was never read.
     */
    public String getTitle() { return this.title; }

    /**
     * Slot 13 is set when height is read.
     */
    public void setStickyIsSet(boolean value) {
        this.__isset_bit_vector[13] = value;
    }

    /**
     * Slot 14 is set when sticky is read.
     */
    public void setVisibleIsSet(boolean value) {
        this.__isset_bit_vector[14] = value;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Returns the value carried by id 9 (WIDTH_DESC).
     */
    public int getDelay() {
        return this.delay;
    }

    /**
     * Slot 15 is set when interval2 (id 20) is read.
     */
    public void setDelayIsSet(boolean value) {
        this.__isset_bit_vector[15] = value;
    }

    /**
     * Slot 16 is set when visible (id 21) is read.
     */
    public void setVibrateIsSet(boolean value) {
        this.__isset_bit_vector[16] = value;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Slot 17 is set when vibrate (id 22) is read.
     */
    public void setAutoCancelIsSet(boolean value) {
        this.__isset_bit_vector[17] = value;
    }

    public boolean isVibrate() {
        return this.vibrate;
    }

    /**
     * Slot 18 is set when autoCancel (id 23) is read.
     */
    public void setLockedIsSet(boolean value) {
        this.__isset_bit_vector[18] = value;
    }

    public boolean isAutoCancel() {
        return this.autoCancel;
    }

    /**
     * Slot 19 is set when locked (id 24) is read.
     */
    public void setAllowIsSet(boolean value) {
        this.__isset_bit_vector[19] = value;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Has no checks: read() calls it after the struct ends, and readJson, write and writeJson call
     * it first, so any check added here runs at those points.
     */
    public void validate() {
    }

    @Override
    public boolean equals(Object that) {
        // Any instance of LockSettings2, including a subclass, is compared field by field; null
        // and other types give false.
        return that == null ? false : (that instanceof LockSettings2 ? this.isEqualTo((LockSettings2)that) : false);
    }

    /**
     * Compares all 24 value fields and ignores the flag array. String fields count as equal when
     * both are null, and as unequal when only one is null; for example, a host of null against an
     * empty string gives false.
     */
    public boolean isEqualTo(LockSettings2 that) {
        if(that == null) {
            return false;
        } else {
            // Covers the primitives for ids 1 through 9 before any string is checked.
            if(this.enabled != that.enabled || this.silent != that.silent || this.retryCount != that.retryCount || this.timeout != that.timeout || this.limit != that.limit || this.offset != that.offset || this.priority != that.priority || this.interval != that.interval || this.delay != that.delay) {
                return false;
            }

            boolean this_present_host = this.hasHost();
            boolean that_present_host = that.hasHost();
            // Once both values are known to be present, calling host.equals cannot hit a null.
            if(this_present_host || that_present_host) {
                if(!this_present_host || !that_present_host) {
                    return false;
                }

                if(!this.host.equals(that.host)) {
                    return false;
                }
            }

            boolean this_present_path = this.hasPath();
            boolean that_present_path = that.hasPath();
            if(this_present_path || that_present_path) {
                if(!this_present_path || !that_present_path) {
                    return false;
                }

                if(!this.path.equals(that.path)) {
                    return false;
                }
            }

            boolean this_present_query = this.hasQuery();
            boolean that_present_query = that.hasQuery();
            if(this_present_query || that_present_query) {
                if(!this_present_query || !that_present_query) {
                    return false;
                }

                if(!this.query.equals(that.query)) {
                    return false;
                }
            }

            // Covers the primitives for ids 13 through 18.
            if(this.minSize != that.minSize || this.maxSize != that.maxSize || this.depth != that.depth || this.width != that.width || this.height != that.height || this.sticky != that.sticky) {
                return false;
            } else {
                boolean this_present_title = this.hasTitle();
                boolean that_present_title = that.hasTitle();
                if(this_present_title || that_present_title) {
                    if(!this_present_title || !that_present_title) {
                        return false;
                    }

                    if(!this.title.equals(that.title)) {
                        return false;
                    }
                }

                // Covers the remaining primitives, ids 20 through 24.
                return this.interval2 != that.interval2 ? false : (this.visible != that.visible ? false : (this.vibrate != that.vibrate ? false : (this.autoCancel != that.autoCancel ? false : (this.locked != that.locked ? false : true))));
            }
        }
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, which stays consistent with equals, since
        // equal objects always share this code.
        return 0;
    }

    /**
     * Emits ids 1 to 24 in ascending order: every primitive is always written and each string only
     * when non-null, followed by a stop field. Primitives go out whether or not their flag is set,
     * so a reader cannot tell a default 0 or false from a value that was sent. Each id is written
     * from the same field that read() fills from it, so reading this output back restores every
     * field.
     */
    @Override
    public void write(Protocol oprot) throws SerialException {
        this.validate();
        oprot.writeStructBegin(EMPTY_STRUCT_DESC);
        oprot.writeFieldBegin(ENABLED_DESC);
        oprot.writeBool(this.enabled);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SILENT_DESC);
        oprot.writeBool(this.silent);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(RETRY_COUNT_DESC);
        oprot.writeInt(this.retryCount);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(TIMEOUT_DESC);
        oprot.writeInt(this.timeout);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LIMIT_DESC);
        oprot.writeInt(this.limit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(OFFSET_DESC);
        oprot.writeInt(this.offset);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PRIORITY_DESC);
        oprot.writeInt(this.priority);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INTERVAL_DESC);
        oprot.writeInt(this.interval);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(WIDTH_DESC);
        // delay goes under WIDTH_DESC (id 9), matching read().
        oprot.writeInt(this.delay);
        oprot.writeFieldEnd();
        if(this.host != null) {
            oprot.writeFieldBegin(HOST_DESC);
            oprot.writeString(this.host);
            oprot.writeFieldEnd();
        }

        if(this.path != null) {
            oprot.writeFieldBegin(PATH_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
        }

        if(this.query != null) {
            oprot.writeFieldBegin(QUERY_DESC);
            oprot.writeString(this.query);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(MIN_SIZE_DESC);
        oprot.writeInt(this.minSize);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MAX_SIZE_DESC);
        oprot.writeInt(this.maxSize);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(DEPTH_DESC);
        oprot.writeInt(this.depth);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(HEIGHT_DESC);
        // width, height and sticky go under HEIGHT_DESC, STICKY_DESC and VISIBLE_DESC (ids 16, 17
        // and 18).
        oprot.writeInt(this.width);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(STICKY_DESC);
        oprot.writeInt(this.height);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(VISIBLE_DESC);
        oprot.writeBool(this.sticky);
        oprot.writeFieldEnd();
        if(this.title != null) {
            oprot.writeFieldBegin(TITLE_DESC);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(VIBRATE_DESC);
        // interval2, visible, vibrate, autoCancel and locked go under ids 20 to 24, the same ids
        // read() assigns them from.
        oprot.writeInt(this.interval2);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(STICKY_DESC_2);
        oprot.writeBool(this.visible);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(AUTO_CANCEL_DESC);
        oprot.writeBool(this.vibrate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(LOCKED_DESC);
        oprot.writeBool(this.autoCancel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(ALLOW_DESC);
        oprot.writeBool(this.locked);
        oprot.writeFieldEnd();
        // The stop field is the type-0 header at which read() ends its loop; without it, a reader
        // would go on past this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Puts one key per field into the given object and replaces any existing key of the same name.
     * A string key is omitted when its field is null, so a later readJson leaves that string as it
     * was. Each key is paired with the same field as in readJson, so writeJson followed by
     * readJson copies every value back.
     */
    @Override
    public void writeJson(JSONObject json) throws SerialException {
        validate();

        try {
            json.put(ENABLED_DESC.getName(), enabled);
            json.put(SILENT_DESC.getName(), silent);
            json.put(RETRY_COUNT_DESC.getName(), retryCount);
            json.put(TIMEOUT_DESC.getName(), timeout);
            json.put(LIMIT_DESC.getName(), limit);
            json.put(OFFSET_DESC.getName(), offset);
            json.put(PRIORITY_DESC.getName(), priority);
            json.put(INTERVAL_DESC.getName(), interval);
            // The WIDTH_DESC key holds delay, as in readJson.
            json.put(WIDTH_DESC.getName(), delay);

            if(host != null) {
                json.put(HOST_DESC.getName(), host);
            }

            if(path != null) {
                json.put(PATH_DESC.getName(), path);
            }

            if(query != null) {
                json.put(QUERY_DESC.getName(), query);
            }

            json.put(MIN_SIZE_DESC.getName(), minSize);
            json.put(MAX_SIZE_DESC.getName(), maxSize);
            json.put(DEPTH_DESC.getName(), depth);
            // The HEIGHT, STICKY and VISIBLE keys hold width, height and sticky, as in readJson.
            json.put(HEIGHT_DESC.getName(), width);
            json.put(STICKY_DESC.getName(), height);
            json.put(VISIBLE_DESC.getName(), sticky);

            if(title != null) {
                json.put(TITLE_DESC.getName(), title);
            }

            // The last five keys hold interval2, visible, vibrate, autoCancel and locked, as in
            // readJson.
            json.put(VIBRATE_DESC.getName(), interval2);
            json.put(STICKY_DESC_2.getName(), visible);
            json.put(AUTO_CANCEL_DESC.getName(), vibrate);
            json.put(LOCKED_DESC.getName(), autoCancel);
            json.put(ALLOW_DESC.getName(), locked);

        } catch (Exception e) {
            // Wraps any failure from put, keeping the original as the cause.
            throw new SerialException(e);
        }
    }
}
