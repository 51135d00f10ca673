/*
 * Holds the Wi-Fi page's three integer rules and converts them to and from a field-tagged binary
 * Protocol and a JSONObject. The columns carry the JSON key, type code 8 and field ids 1 to 3.
 * read stores each field whose id and type match, and write emits all three and then a stop field.
 * The JSON methods use the column names as keys.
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
 * The Wi-Fi page's rules (the profile's notification struct): pages a day, minutes before the same
 * network is scanned again, and seconds the page stays open.
 */
public class IntSettings implements Model {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * This column's JSON key is "SIGNAL_THRESHOLD" and its field id is 1, even though its getter
     * is documented as a count of pages a day.
     */
    public static final ColumnDefinition SIGNAL_THRESHOLD = new ColumnDefinition("SIGNAL_THRESHOLD", (byte) 8, (short) 1, SecureCipher.getInstance());
    private int signalThreshold;
    public static final ColumnDefinition INTERVAL_MINUTES = new ColumnDefinition("INTERVAL_MINUTES", (byte) 8, (short) 2, SecureCipher.getInstance());
    private int intervalMinutes;
    public static final ColumnDefinition FINISH_DELAY_SECONDS = new ColumnDefinition("FINISH_DELAY_SECONDS", (byte) 8, (short) 3, SecureCipher.getInstance());
    private int finishDelaySeconds;

    /** Wi-Fi pages a day. */
    public int getSignalThreshold() {
        return signalThreshold;
    }

    /** Minutes before the same network gets the page again. */
    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    /** Seconds the Wi-Fi page stays open. */
    public int getFinishDelaySeconds() {
        return finishDelaySeconds;
    }

    @Override
    public void read(Protocol iprot) throws SerializationException {
        iprot.readStructBegin();
        while (true) {
            // The loop ends at a header of type 0, the stop field that write emits.
            ColumnDefinition schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1: // SIGNAL_THRESHOLD
                    // A type other than 8 under this id is skipped rather than read, so
                    // signalThreshold keeps its earlier value.
                    if (schemeField.type == 8) {
                        this.signalThreshold = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // INTERVAL_MINUTES
                    if (schemeField.type == 8) {
                        this.intervalMinutes = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // FINISH_DELAY_SECONDS
                    if (schemeField.type == 8) {
                        this.finishDelaySeconds = iprot.readI32();
                    } else {
                        ProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Unknown ids are skipped, so data with extra fields still reads.
                default:
                    ProtocolUtil.skip(iprot, schemeField.type);
            }
            // Every field, whether read or skipped, is closed before the next header is read.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(Protocol oprot) throws SerializationException {
        // The three fields are written in id order, zeros included, and the stop field then ends
        // the reader's loop.
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(SIGNAL_THRESHOLD);
        oprot.writeI32(this.signalThreshold);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(INTERVAL_MINUTES);
        oprot.writeI32(this.intervalMinutes);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FINISH_DELAY_SECONDS);
        oprot.writeI32(this.finishDelaySeconds);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void readJson(JSONObject object) throws SerializationException {
        // A missing key leaves the field unchanged. A key that is present but not numeric becomes
        // 0 through optInt.
        try {
            if (object.has(SIGNAL_THRESHOLD.getName())) {
                this.signalThreshold = object.optInt(SIGNAL_THRESHOLD.getName());
            }
            if (object.has(INTERVAL_MINUTES.getName())) {
                this.intervalMinutes = object.optInt(INTERVAL_MINUTES.getName());
            }
            if (object.has(FINISH_DELAY_SECONDS.getName())) {
                this.finishDelaySeconds = object.optInt(FINISH_DELAY_SECONDS.getName());
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void writeJson(JSONObject object) throws SerializationException {
        try {
            object.put(SIGNAL_THRESHOLD.getName(), signalThreshold);
            object.put(INTERVAL_MINUTES.getName(), intervalMinutes);
            object.put(FINISH_DELAY_SECONDS.getName(), finishDelaySeconds);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    /**
     * A null other gives false. Otherwise all three ints must match.
     */
    public boolean isEqualTo(IntSettings other) {
        return other != null && this.signalThreshold == other.signalThreshold && this.intervalMinutes == other.intervalMinutes && this.finishDelaySeconds == other.finishDelaySeconds;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof IntSettings && isEqualTo((IntSettings) that);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, because equal instances always share it.
        return 0;
    }
}
