/*
 * Holds the single rule of the style 2/3 clean pages, the seconds the page stays open, and
 * converts it to and from a field-tagged binary Protocol and a JSONObject. read picks field id 1
 * of type 8, write emits it followed by a stop field, and the JSON methods use the column name as
 * the key.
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
 * The style 2/3 clean pages' policy: seconds the page stays open.
 */
public class LockPolicy implements Model {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * The field has id 1 and type 8, and its name "DISPLAY_SECONDS" is the JSON key.
     */
    public static final ColumnDefinition DISPLAY_SECONDS = new ColumnDefinition("DISPLAY_SECONDS", (byte) 8, (short) 1, SecureCipher.getInstance());
    private int displaySeconds;

    /** Seconds the clean page stays open. */
    public int getDisplaySeconds() {
        return displaySeconds;
    }

    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            ColumnDefinition schemeField = iprot.readFieldBegin();
            // Type 0 marks the stop field and ends the struct.
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1: // DISPLAY_SECONDS
                    // A field with id 1 but another type is skipped, so displaySeconds keeps its
                    // previous value and the stream stays in step.
                    if (schemeField.type == 8) {
                        this.displaySeconds = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Other ids are skipped, so richer data still reads.
                    ProtocolUtil.skip(iprot, schemeField.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        // The field is always written, even when it is 0, and then the stop field.
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(DISPLAY_SECONDS);
        oprot.writeI32(this.displaySeconds);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject object) throws SerializationException {
        try {
            // A missing key leaves displaySeconds unchanged. A value that is present but not
            // numeric becomes 0 through optInt, so for example {"DISPLAY_SECONDS": "5"} gives 5.
            if (object.has(DISPLAY_SECONDS.getName())) {
                this.displaySeconds = object.optInt(DISPLAY_SECONDS.getName());
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        try {
            object.put(DISPLAY_SECONDS.getName(), displaySeconds);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    public boolean isEqualTo(LockPolicy other) {
        // A null other gives false.
        return other != null && this.displaySeconds == other.displaySeconds;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof LockPolicy && isEqualTo((LockPolicy) that);
    }

    @Override
    public int hashCode() {
        // All instances return 0, so equal ones always agree.
        return 0;
    }
}
