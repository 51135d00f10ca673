/*
 * Holds the clean page's four integer rules and converts them to and from a field-tagged binary
 * Protocol and a JSONObject. Each ColumnDefinition pairs a JSON key (its name) with type code 8
 * and a field id from 1 to 4. read matches incoming fields by that id. write emits all four fields
 * followed by a stop field. readJson and writeJson use the column names as keys.
 */
package com.lorratec.lock.model;

import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;
import org.json.JSONObject;

/**
 * The clean page's rules (the profile's schedule): the mode reported daily, the daily prompt limit,
 * the minutes between prompts and the free-memory percent above which the page is offered.
 */
public class FeatureSettings implements Model {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * The id, here 1, is what read switches on; the name is the JSON key; type 8 is the one type
     * read decodes for this field.
     */
    public static final ColumnDefinition MODE = new ColumnDefinition("MODE", (byte) 8, (short) 1, SecureCipher.getInstance());
    private int mode;
    public static final ColumnDefinition PROMPT_LIMIT = new ColumnDefinition("PROMPT_LIMIT", (byte) 8, (short) 2, SecureCipher.getInstance());
    private int promptLimit;
    public static final ColumnDefinition INTERVAL_MINUTES = new ColumnDefinition("INTERVAL_MINUTES", (byte) 8, (short) 3, SecureCipher.getInstance());
    private int intervalMinutes;
    public static final ColumnDefinition MEMORY_THRESHOLD = new ColumnDefinition("MEMORY_THRESHOLD", (byte) 8, (short) 4, SecureCipher.getInstance());
    private int memoryThreshold;

    /** 0 is reported as status 1, any other mode as status 2. */
    public int getMode() {
        return mode;
    }

    /** Clean pages a day. */
    public int getPromptLimit() {
        return promptLimit;
    }

    /** Minutes between two clean pages. */
    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    /** Free-memory percent the page needs. */
    public int getMemoryThreshold() {
        return memoryThreshold;
    }

    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            // Each pass reads one field header. A header of type 0 is the stop marker that write
            // emits last, so the loop ends there.
            ColumnDefinition schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1: // MODE
                    // Only a type 8 field is read as a 32-bit int. A field with this id but
                    // another type is skipped, so the stream stays in step and mode keeps its
                    // previous value.
                    if (schemeField.type == 8) {
                        this.mode = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // PROMPT_LIMIT
                    if (schemeField.type == 8) {
                        this.promptLimit = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // INTERVAL_MINUTES
                    if (schemeField.type == 8) {
                        this.intervalMinutes = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // MEMORY_THRESHOLD
                    if (schemeField.type == 8) {
                        this.memoryThreshold = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Ids this class does not know are skipped, so data that carries extra fields
                // still reads.
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        // All four fields are written even when they are 0, in id order, and then the stop field
        // that ends read's loop.
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(MODE);
        oprot.writeI32(this.mode);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(PROMPT_LIMIT);
        oprot.writeI32(this.promptLimit);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INTERVAL_MINUTES);
        oprot.writeI32(this.intervalMinutes);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MEMORY_THRESHOLD);
        oprot.writeI32(this.memoryThreshold);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject object) throws SerializationException {
        // A missing key leaves the field's current value. optInt turns a key that is present but
        // not numeric into 0, while a numeric string such as "30" gives 30.
        try {
            if (object.has(MODE.getName())) {
                this.mode = object.optInt(MODE.getName());
            }
            if (object.has(PROMPT_LIMIT.getName())) {
                this.promptLimit = object.optInt(PROMPT_LIMIT.getName());
            }
            if (object.has(INTERVAL_MINUTES.getName())) {
                this.intervalMinutes = object.optInt(INTERVAL_MINUTES.getName());
            }
            if (object.has(MEMORY_THRESHOLD.getName())) {
                this.memoryThreshold = object.optInt(MEMORY_THRESHOLD.getName());
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        try {
            object.put(MODE.getName(), mode);
            object.put(PROMPT_LIMIT.getName(), promptLimit);
            object.put(INTERVAL_MINUTES.getName(), intervalMinutes);
            object.put(MEMORY_THRESHOLD.getName(), memoryThreshold);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    /**
     * A null other gives false. Otherwise all four ints must match.
     */
    public boolean isEqualTo(FeatureSettings other) {
        return other != null && this.mode == other.mode && this.promptLimit == other.promptLimit && this.intervalMinutes == other.intervalMinutes && this.memoryThreshold == other.memoryThreshold;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof FeatureSettings && isEqualTo((FeatureSettings) that);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which agrees with equals because equal objects then have
        // equal hashes.
        return 0;
    }
}
