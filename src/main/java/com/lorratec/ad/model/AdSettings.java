/*
 * Holds a settings record of booleans, numbers, strings and a two-level list of ProfileRecord
 * items, and moves it between memory, a field-tagged binary Protocol and JSON objects. Each field
 * has a ColumnDefinition giving its name, type code and numeric id. write and writeJson emit
 * fields in ascending id order, and read and readJson dispatch on those ids or names. Primitive
 * fields always hold a value and are always written, while string and list fields count as absent
 * when null and are then left out. An eight-slot flag array records which primitive fields a read
 * supplied, and the copy constructor carries those flags over.
 */
package com.lorratec.ad.model;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import serial.wire.core.Model;
import serial.wire.core.SerialException;
import serial.wire.core.protocol.ColumnDefinition;
import serial.wire.core.protocol.ListDescriptor;
import serial.wire.core.protocol.Protocol;
import serial.wire.core.protocol.ProtocolUtil;
import serial.wire.core.protocol.StructDescriptor;

public class AdSettings implements Model {

	/**
	 * One slot per primitive field, 0 for enabled through 7 for verified, set by the mark methods
	 * during read and readJson; write, isEqualTo and the getters do not consult it.
	 */
	private boolean[] __isset_vector = new boolean[8];

	/**
	 * Handed to writeStructBegin with an empty name; read does not compare it.
	 */
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	
	//Real Fields	
	private boolean enabled;
	private String url;
	private long timestamp;
	private String title;
	private int retryCount;
	private long interval;
	private boolean active;
	private int priority;
	private int limit;
	/**
	 * Outer Vector of inner Vectors, each holding ProfileRecord objects; null means the field is
	 * absent.
	 */
	private Vector entries;
	private String label;
	private String region;
	private String language;
	private String category;
	private String source;
	private String campaign;
	private boolean verified;

	/**
	 * The type code must match the calls used for the field, as read checks before decoding: 2
	 * with bool, 11 with string, 10 with i64, 8 with i32 and 15 with list; getName also serves as
	 * the JSON key.
	 */
	public static final ColumnDefinition ENABLED_FIELD = new ColumnDefinition("EEE7AF7F7D13D33C841E7BB26DC6DCCA", (byte) 2, (short) 1, EncryptionProvider.getInstance());
	public static final ColumnDefinition URL_FIELD = new ColumnDefinition("EF9C75F084536B76BD20F50E44590B25", (byte) 11, (short) 2, EncryptionProvider.getInstance());
	/**
	 * Never passed to writeFieldBegin; its name only supplies the no-arg constructor's starting
	 * url.
	 */
	private static final ColumnDefinition DEFAULT_URL_SOURCE = new ColumnDefinition("CFF47BDA273FF9AB19833683B5FA645A", (byte) 0, (short) 2, EncryptionProvider.getInstance());
	public static final ColumnDefinition TIMESTAMP_FIELD = new ColumnDefinition("B8AC900B5CD5EF38282D8E009226FF14", (byte) 10, (short) 3, EncryptionProvider.getInstance());
	public static final ColumnDefinition TITLE_FIELD = new ColumnDefinition("6AF1AB25D5AC1DA5DA2065CD40ABAF65", (byte) 11, (short) 4, EncryptionProvider.getInstance());
	public static final ColumnDefinition RETRY_COUNT_FIELD = new ColumnDefinition("71BEED548FFFFCD8DFE69BC04F02A059BDDAB2317CB4E40B54F8E0A6E0017D14", (byte) 8, (short) 5, EncryptionProvider.getInstance());
	public static final ColumnDefinition INTERVAL_FIELD = new ColumnDefinition("156D1251C2DD9B9526DD08A02BC15377", (byte) 10, (short) 6, EncryptionProvider.getInstance());
	public static final ColumnDefinition ACTIVE_FIELD = new ColumnDefinition("9504242F106471034921BBDCDA0CD4BC", (byte) 2, (short) 7, EncryptionProvider.getInstance());
	public static final ColumnDefinition PRIORITY_FIELD = new ColumnDefinition("D70FB10B82C202599DF4617E42ED754B", (byte) 8, (short) 8, EncryptionProvider.getInstance());
	public static final ColumnDefinition LIMIT_FIELD = new ColumnDefinition("2A67372B06EEEFCF21D96F8CDDDC63BA", (byte) 8, (short) 9, EncryptionProvider.getInstance());
	/**
	 * The ids jump from 10 to 12 here, so an incoming id 11 falls to read's default branch and is
	 * skipped.
	 */
	public static final ColumnDefinition ENTRIES_FIELD = new ColumnDefinition("2D3BF00ABC55368ADDBEB33F83B29465", (byte) 15, (short) 10, EncryptionProvider.getInstance());
	public static final ColumnDefinition LABEL_FIELD = new ColumnDefinition("69808EEB359464865E27797B4CF00344", (byte) 11, (short) 12, EncryptionProvider.getInstance());
	public static final ColumnDefinition REGION_FIELD = new ColumnDefinition("8233311D374F4540EE8A47284CF3A5F1", (byte) 11, (short) 13, EncryptionProvider.getInstance());
	public static final ColumnDefinition LANGUAGE_FIELD = new ColumnDefinition("675516B118432E1BFA88E6EE85BAAAF2B836069C555545D5C3B4906FA65F18F0", (byte) 11, (short) 21, EncryptionProvider.getInstance());
	public static final ColumnDefinition CATEGORY_FIELD = new ColumnDefinition("FF910B5FBC63C9E51B552D375D03A05A5B96E36DAB239190E4247712F0D5E812", (byte) 11, (short) 22, EncryptionProvider.getInstance());
	public static final ColumnDefinition SOURCE_FIELD = new ColumnDefinition("364983F6BDC74A642378C9ED0E75A12A49452C68D6936ED78B3EF6FFBE187ADA", (byte) 11, (short) 23, EncryptionProvider.getInstance());
	public static final ColumnDefinition CAMPAIGN_FIELD = new ColumnDefinition("2F3688CC65E0452FE8A9115A627538D723BD1FFBBAC8D853612AAF6E0A6BD607", (byte) 11, (short) 30, EncryptionProvider.getInstance());
	public static final ColumnDefinition VERIFIED_FIELD = new ColumnDefinition("03C0D6E5EE59CF291989816AAAA108C1DEC16233A9BA57FE922FF2B38A03C800", (byte) 2, (short) 31, EncryptionProvider.getInstance());
	/**
	 * Leaves title, entries and the other strings null, so they start absent, and marks no flag
	 * even though primitives get values such as -1 for timestamp.
	 */
	public AdSettings() {
		this.enabled = true;
		this.url = DEFAULT_URL_SOURCE.getName();
		this.timestamp = (long)-1;
		this.retryCount = -1;
		this.interval = (long)-1;
		this.active = false;
		this.priority = 0;
		this.limit = -1;
		this.verified = true;
	}

	/**
	 * Copies the flags, then each field. Strings are shared because String is immutable, while
	 * entries is rebuilt two levels deep with a new ProfileRecord per element, so changes to the
	 * copy's lists or records leave the source untouched. This constructor does not chain to the
	 * no-arg one, so a url absent in other stays null here instead of taking the default.
	 */
	public AdSettings(AdSettings other) {
		System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
		this.enabled = other.enabled;
		if (other.hasUrl()) {
			this.url = other.url;
		}
		this.timestamp = other.timestamp;
		if (other.hasTitle()) {
			this.title = other.title;
		}
		this.retryCount = other.retryCount;
		this.interval = other.interval;
		this.active = other.active;
		this.priority = other.priority;
		this.limit = other.limit;
		if (other.hasEntries()) {
			java.util.Vector __this__entries = new java.util.Vector();
			Enumeration other_element_entries = other.entries.elements();
			while(other_element_entries.hasMoreElements()){
				// The casts require the outer Vector to hold only Vectors and the inner ones only
				// ProfileRecord; anything else throws ClassCastException.
				java.util.Vector other_element_element_entries = (java.util.Vector)other_element_entries.nextElement();
				java.util.Vector __this__entries_element = new java.util.Vector();
				Enumeration other_element_element_element_entries = other_element_element_entries.elements();
				while(other_element_element_element_entries.hasMoreElements()){
					ProfileRecord other_element_element_element_element_entries = (ProfileRecord)other_element_element_element_entries.nextElement();
					__this__entries_element.addElement(new ProfileRecord(other_element_element_element_element_entries));
				}
				__this__entries.addElement(__this__entries_element);
			}
			this.entries = __this__entries;
		}
		if (other.hasLabel()) {
			this.label = other.label;
		}
		if (other.hasRegion()) {
			this.region = other.region;
		}
		if (other.hasLanguage()) {
			this.language = other.language;
		}
		if (other.hasCategory()) {
			this.category = other.category;
		}
		if (other.hasSource()) {
			this.source = other.source;
		}
		if (other.hasCampaign()) {
			this.campaign = other.campaign;
		}
		this.verified = other.verified;
	}

	public void reset() {
	}

	/**
	 * Delegates to the copy constructor, so the result owns its own entries lists and records.
	 */
	public AdSettings copy() {
		return new AdSettings(this);
	}

	/**
	 * Slots 0 to 7 follow the primitive fields' ids 1, 3, 5, 6, 7, 8, 9 and 31 in that order.
	 */
	public void markEnabledSet(boolean b) {
		this.__isset_vector[0] = b;
	}

	public void markTimestampSet(boolean b) {
		this.__isset_vector[1] = b;
	}

	public void markRetryCountSet(boolean b) {
		this.__isset_vector[2] = b;
	}

	public void markIntervalSet(boolean b) {
		this.__isset_vector[3] = b;
	}

	public void markActiveSet(boolean b) {
		this.__isset_vector[4] = b;
	}

	public void markPrioritySet(boolean b) {
		this.__isset_vector[5] = b;
	}

	public void markLimitSet(boolean b) {
		this.__isset_vector[6] = b;
	}

	public void markVerifiedSet(boolean b) {
		this.__isset_vector[7] = b;
	}
	/**
	 * Returns false at the first difference. Primitives are compared by value and the flags are
	 * ignored. Each string or list field is equal when both sides are null, or when both are
	 * non-null and equals holds; for example, url null against url "" gives false.
	 */
	public boolean isEqualTo(AdSettings other) {
		if (other == null) return false;
		if (this.enabled != other.enabled) return false;
		boolean this_present_url = hasUrl();
		boolean other_present_url = other.hasUrl();
		if (this_present_url || other_present_url) {
			// Reached when at least one side is present: exactly one present means unequal, and
			// passing this check leaves url non-null on both sides before equals.
			if (!this_present_url || !other_present_url) return false;
			if (!this.url.equals(other.url)) return false;
		}
		if (this.timestamp != other.timestamp) return false;
		boolean this_present_title = hasTitle();
		boolean other_present_title = other.hasTitle();
		if (this_present_title || other_present_title) {
			if (!this_present_title || !other_present_title) return false;
			if (!this.title.equals(other.title)) return false;
		}
		if (this.retryCount != other.retryCount) return false;
		if (this.interval != other.interval) return false;
		if (this.active != other.active) return false;
		if (this.priority != other.priority) return false;
		if (this.limit != other.limit) return false;
		boolean this_present_entries = hasEntries();
		boolean other_present_entries = other.hasEntries();
		if (this_present_entries || other_present_entries) {
			if (!this_present_entries || !other_present_entries) return false;
			// Vector.equals compares the nested lists in order with ProfileRecord.equals, so the
			// same records in a different order make the objects unequal.
			if (!this.entries.equals(other.entries)) return false;
		}
		boolean this_present_label = hasLabel();
		boolean other_present_label = other.hasLabel();
		if (this_present_label || other_present_label) {
			if (!this_present_label || !other_present_label) return false;
			if (!this.label.equals(other.label)) return false;
		}
		boolean this_present_region = hasRegion();
		boolean other_present_region = other.hasRegion();
		if (this_present_region || other_present_region) {
			if (!this_present_region || !other_present_region) return false;
			if (!this.region.equals(other.region)) return false;
		}
		boolean this_present_language = hasLanguage();
		boolean other_present_language = other.hasLanguage();
		if (this_present_language || other_present_language) {
			if (!this_present_language || !other_present_language) return false;
			if (!this.language.equals(other.language)) return false;
		}
		boolean this_present_category = hasCategory();
		boolean other_present_category = other.hasCategory();
		if (this_present_category || other_present_category) {
			if (!this_present_category || !other_present_category) return false;
			if (!this.category.equals(other.category)) return false;
		}
		boolean this_present_source = hasSource();
		boolean other_present_source = other.hasSource();
		if (this_present_source || other_present_source) {
			if (!this_present_source || !other_present_source) return false;
			if (!this.source.equals(other.source)) return false;
		}
		boolean this_present_campaign = hasCampaign();
		boolean other_present_campaign = other.hasCampaign();
		if (this_present_campaign || other_present_campaign) {
			if (!this_present_campaign || !other_present_campaign) return false;
			if (!this.campaign.equals(other.campaign)) return false;
		}
		if (this.verified != other.verified) return false;
		return true;
	}

	/**
	 * Emits each field as header, value and field end, in ascending id order, and closes with a
	 * stop marker. The primitive fields are written unconditionally, so a reader cannot tell a
	 * default from a deliberate value. Null strings and a null entries list are left out.
	 */
	@Override
	public void write(Protocol output) throws SerialException {
		reset();
		output.writeStructBegin(STRUCT_DESC);
		 {
			output.writeFieldBegin(ENABLED_FIELD);
			output.writeBool(this.enabled);
			output.writeFieldEnd();
		}
		// Omitting a null field means a reader keeps its own current value for it.
		if (this.url != null) {
			output.writeFieldBegin(URL_FIELD);
			output.writeString(this.url);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(TIMESTAMP_FIELD);
			output.writeI64(this.timestamp);
			output.writeFieldEnd();
		}
		if (this.title != null) {
			output.writeFieldBegin(TITLE_FIELD);
			output.writeString(this.title);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(RETRY_COUNT_FIELD);
			output.writeI32(this.retryCount);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(INTERVAL_FIELD);
			output.writeI64(this.interval);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(ACTIVE_FIELD);
			output.writeBool(this.active);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(PRIORITY_FIELD);
			output.writeI32(this.priority);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(LIMIT_FIELD);
			output.writeI32(this.limit);
			output.writeFieldEnd();
		}
		if (this.entries != null) {
			output.writeFieldBegin(ENTRIES_FIELD);
			// The outer header gives element type 15 and the count, and each inner list gets its
			// own header with element type 12. For example, entries [[a, b], []] yields header(15,
			// 2), header(12, 2), a, b, end, header(12, 0), end, end.
			output.writeListBegin(new ListDescriptor((byte)15, this.entries.size()));
			Enumeration entries_element_enum = this.entries.elements();
			while(entries_element_enum.hasMoreElements()){
				java.util.Vector entries_element_element = (java.util.Vector)entries_element_enum.nextElement();
				output.writeListBegin(new ListDescriptor((byte)12, entries_element_element.size()));
				Enumeration entries_element_element_enum = entries_element_element.elements();
				while(entries_element_element_enum.hasMoreElements()){
					ProfileRecord entries_element_element_element = (ProfileRecord)entries_element_element_enum.nextElement();
					entries_element_element_element.write(output);
				}
				output.writeListEnd();
			}
			output.writeListEnd();
			output.writeFieldEnd();
		}
		if (this.label != null) {
			output.writeFieldBegin(LABEL_FIELD);
			output.writeString(this.label);
			output.writeFieldEnd();
		}
		if (this.region != null) {
			output.writeFieldBegin(REGION_FIELD);
			output.writeString(this.region);
			output.writeFieldEnd();
		}
		if (this.language != null) {
			output.writeFieldBegin(LANGUAGE_FIELD);
			output.writeString(this.language);
			output.writeFieldEnd();
		}
		if (this.category != null) {
			output.writeFieldBegin(CATEGORY_FIELD);
			output.writeString(this.category);
			output.writeFieldEnd();
		}
		if (this.source != null) {
			output.writeFieldBegin(SOURCE_FIELD);
			output.writeString(this.source);
			output.writeFieldEnd();
		}
		if (this.campaign != null) {
			output.writeFieldBegin(CAMPAIGN_FIELD);
			output.writeString(this.campaign);
			output.writeFieldEnd();
		}
		 {
			output.writeFieldBegin(VERIFIED_FIELD);
			output.writeBool(this.verified);
			output.writeFieldEnd();
		}
		// The stop marker is what ends read's loop; without it read would take whatever follows as
		// another field header.
		output.writeFieldStop();
		output.writeStructEnd();
	}

	/**
	 * Decodes fields in whatever order they arrive until a header of type 0, overwriting only
	 * those present, so fields missing from the stream keep their current values. A known id with
	 * an unexpected type code, or an unknown id, is consumed by ProtocolUtil.skip rather than
	 * failing. Only primitive fields get their flag marked; string and list fields count as
	 * present once non-null.
	 */
	@Override
	public void read(Protocol input) throws SerialException {
		input.readStructBegin();
		while (true)
        {
            ColumnDefinition field = input.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) { 
                break;
            }
            switch (field.id)
            {
                case 1: 
                    // The type is checked before reading, so a value of another kind is skipped
                    // rather than misread as a bool.
                    if (field.type == 2) {
                        this.enabled = input.readBool();
						markEnabledSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 2: 
                    if (field.type == 11) {
                        this.url = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 3: 
                    if (field.type == 10) {
                        this.timestamp = input.readI64();
						markTimestampSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 4: 
                    if (field.type == 11) {
                        this.title = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 5: 
                    if (field.type == 8) {
                        this.retryCount = input.readI32();
						markRetryCountSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 6: 
                    if (field.type == 10) {
                        this.interval = input.readI64();
						markIntervalSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 7: 
                    if (field.type == 2) {
                        this.active = input.readBool();
						markActiveSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 8: 
                    if (field.type == 8) {
                        this.priority = input.readI32();
						markPrioritySet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 9: 
                    if (field.type == 8) {
                        this.limit = input.readI32();
						markLimitSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 10: 
                    if (field.type == 15) {
                        {
                            ListDescriptor outerList = input.readListBegin();
                            // outerList.size only sets the initial capacity; inner lists are
                            // appended as they are read, and this replaces any previous entries.
                            this.entries = new java.util.Vector(outerList.size);
                            {
                                for(int i = 0; i < outerList.size; ++i)
                                {
                                    {
                                        ListDescriptor innerList = input.readListBegin();
                                        java.util.Vector input_element_entries = new java.util.Vector(innerList.size);
                                        for(int j = 0; j < innerList.size; ++j)
                                        {
                                            // Each record reads its nested struct from the current
                                            // stream position, so the calls must stay in stream
                                            // order.
                                            ProfileRecord input_element_element_entries_element = new ProfileRecord();
                                            input_element_element_entries_element.read(input);
                                            input_element_entries.addElement(input_element_element_entries_element);
                                        }
                                        // Each readListBegin is matched by readListEnd before the
                                        // next list or field, mirroring write.
                                        input.readListEnd();
                                        this.entries.addElement(input_element_entries);
                                    }
                                }
                            }
                            input.readListEnd();
                        }
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 12: 
                    if (field.type == 11) {
                        this.label = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 13: 
                    if (field.type == 11) {
                        this.region = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 21: 
                    if (field.type == 11) {
                        this.language = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 22: 
                    if (field.type == 11) {
                        this.category = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 23: 
                    if (field.type == 11) {
                        this.source = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 30: 
                    if (field.type == 11) {
                        this.campaign = input.readString();
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                case 31: 
                    if (field.type == 2) {
                        this.verified = input.readBool();
						markVerifiedSet(true);
                    } else { 
                        ProtocolUtil.skip(input, field.type);
                    }
                    break;
                // Ids with no case, such as 11 or 20, are skipped whole so the stream stays
                // aligned for the next header.
                default: 
                    ProtocolUtil.skip(input, field.type);
            }
            // Runs after every field, including skipped ones.
            input.readFieldEnd();
        }
        input.readStructEnd();
        reset();
	}

	/**
	 * Puts one key per field into the given object. Primitives are always put; null strings and a
	 * null entries list are left out. Any exception, including a ClassCastException from
	 * unexpected list contents, is wrapped in SerialException.
	 */
	@Override
	public void writeJson(JSONObject output) throws SerialException {
		reset();
		try {
            output.put(ENABLED_FIELD.getName(), this.enabled);
			if(this.url != null){
				output.put(URL_FIELD.getName(), this.url);
			}
            output.put(TIMESTAMP_FIELD.getName(), this.timestamp);
			if(this.title != null){
				output.put(TITLE_FIELD.getName(), this.title);
			}
            output.put(RETRY_COUNT_FIELD.getName(), this.retryCount);
            output.put(INTERVAL_FIELD.getName(), this.interval);
            output.put(ACTIVE_FIELD.getName(), this.active);
            output.put(PRIORITY_FIELD.getName(), this.priority);
            output.put(LIMIT_FIELD.getName(), this.limit);
			if(this.entries != null){
			// Becomes an array of arrays of objects, each filled by the record's own writeJson;
			// for example, [[a], []] gives [[{a's keys}], []].
			JSONArray entries_array = new JSONArray();
				Enumeration entries_element_enum = this.entries.elements();
				while(entries_element_enum.hasMoreElements()){
					Vector entries_element_element = (Vector)entries_element_enum.nextElement();
				JSONArray entries_element_array = new JSONArray();
					Enumeration entries_element_element_enum = entries_element_element.elements();
					while(entries_element_element_enum.hasMoreElements()){
						ProfileRecord entries_element_element_element = (ProfileRecord)entries_element_element_enum.nextElement();
						JSONObject entries_element_object = new JSONObject();
						entries_element_element_element.writeJson(entries_element_object);
					entries_element_array.put(entries_element_object);
					}
				entries_array.put(entries_element_array);
				}
				output.put(ENTRIES_FIELD.getName(), entries_array);
			}
			if(this.label != null){
				output.put(LABEL_FIELD.getName(), this.label);
			}
			if(this.region != null){
				output.put(REGION_FIELD.getName(), this.region);
			}
			if(this.language != null){
				output.put(LANGUAGE_FIELD.getName(), this.language);
			}
			if(this.category != null){
				output.put(CATEGORY_FIELD.getName(), this.category);
			}
			if(this.source != null){
				output.put(SOURCE_FIELD.getName(), this.source);
			}
			if(this.campaign != null){
				output.put(CAMPAIGN_FIELD.getName(), this.campaign);
			}
            output.put(VERIFIED_FIELD.getName(), this.verified);
		} catch (Exception e) {
			throw new SerialException(e);
		}
	}

	/**
	 * Only keys present in the object overwrite the current values, and absent keys keep defaults
	 * or earlier values.
	 */
	@Override
	public void readJson(JSONObject input) throws SerialException {
		reset();
		try {
            if(input.has(ENABLED_FIELD.getName())){
                // optBoolean yields false for a value that is neither a boolean nor a
                // "true"/"false" string, and that false is stored and flagged.
                this.enabled = input.optBoolean(ENABLED_FIELD.getName());
				markEnabledSet(true);
            }
			if(input.has(URL_FIELD.getName())){
				// optString turns a non-string value into its text, so a number under this key
				// becomes a string.
				this.url = input.optString(URL_FIELD.getName());
            }
            if(input.has(TIMESTAMP_FIELD.getName())){
                this.timestamp = input.optLong(TIMESTAMP_FIELD.getName());
				markTimestampSet(true);
            }
			if(input.has(TITLE_FIELD.getName())){
				this.title = input.optString(TITLE_FIELD.getName());
            }
            if(input.has(RETRY_COUNT_FIELD.getName())){
                // optInt and optLong yield 0 for a non-numeric value, and that 0 is stored and
                // flagged as set.
                this.retryCount = input.optInt(RETRY_COUNT_FIELD.getName());
				markRetryCountSet(true);
            }
            if(input.has(INTERVAL_FIELD.getName())){
                this.interval = input.optLong(INTERVAL_FIELD.getName());
				markIntervalSet(true);
            }
            if(input.has(ACTIVE_FIELD.getName())){
                this.active = input.optBoolean(ACTIVE_FIELD.getName());
				markActiveSet(true);
            }
            if(input.has(PRIORITY_FIELD.getName())){
                this.priority = input.optInt(PRIORITY_FIELD.getName());
				markPrioritySet(true);
            }
            if(input.has(LIMIT_FIELD.getName())){
                this.limit = input.optInt(LIMIT_FIELD.getName());
				markLimitSet(true);
            }
			if(input.has(ENTRIES_FIELD.getName())){
				// If the value is not an array, optJSONArray returns null and the length call
				// throws before entries is replaced; fields handled earlier in this method have
				// already been overwritten.
				JSONArray entries_index_array = input.optJSONArray(ENTRIES_FIELD.getName());
				this.entries = new Vector(entries_index_array.length());
				{
					for(int i = 0; i < entries_index_array.length(); ++i){
						JSONArray element_array_entries = entries_index_array.optJSONArray(i);
						{
							Vector entries_elem_element_entries = new Vector(element_array_entries.length());
							for(int j = 0; j < element_array_entries.length(); ++j){
								ProfileRecord entries_elem_element_elem_object = new ProfileRecord();
								// optJSONObject yields null for a non-object element, and that
								// null is passed to ProfileRecord.readJson as is.
								JSONObject element_array_object_entries = element_array_entries.optJSONObject(j);
								entries_elem_element_elem_object.readJson(element_array_object_entries);
								entries_elem_element_entries.addElement(entries_elem_element_elem_object);
							}
						// Each inner Vector is appended only after all its records are read, so
						// the order matches the JSON arrays.
						entries.addElement(entries_elem_element_entries);
						}
					}
				}
            }
			if(input.has(LABEL_FIELD.getName())){
				this.label = input.optString(LABEL_FIELD.getName());
            }
			if(input.has(REGION_FIELD.getName())){
				this.region = input.optString(REGION_FIELD.getName());
            }
			if(input.has(LANGUAGE_FIELD.getName())){
				this.language = input.optString(LANGUAGE_FIELD.getName());
            }
			if(input.has(CATEGORY_FIELD.getName())){
				this.category = input.optString(CATEGORY_FIELD.getName());
            }
			if(input.has(SOURCE_FIELD.getName())){
				this.source = input.optString(SOURCE_FIELD.getName());
            }
			if(input.has(CAMPAIGN_FIELD.getName())){
				this.campaign = input.optString(CAMPAIGN_FIELD.getName());
            }
            if(input.has(VERIFIED_FIELD.getName())){
                this.verified = input.optBoolean(VERIFIED_FIELD.getName());
				markVerifiedSet(true);
            }
		} catch(Exception je) {
			// Callers only see SerialException, and fields set before the failure keep their new
			// values.
			throw new SerialException(je);
		}
	}

	/** true if a value for the field is set */
	public boolean hasUrl() {
		// Presence for object fields is nullness alone, so an empty string still counts as set.
		return this.url != null;
	}
	/** true if a value for the field is set */
	public boolean hasTitle() {
		return this.title != null;
	}
	/** true if a value for the field is set */
	public boolean hasEntries() {
		return this.entries != null;
	}
	/** true if a value for the field is set */
	public boolean hasLabel() {
		return this.label != null;
	}
	/** true if a value for the field is set */
	public boolean hasRegion() {
		return this.region != null;
	}
	/** true if a value for the field is set */
	public boolean hasLanguage() {
		return this.language != null;
	}
	/** true if a value for the field is set */
	public boolean hasCategory() {
		return this.category != null;
	}
	/** true if a value for the field is set */
	public boolean hasSource() {
		return this.source != null;
	}
	/** true if a value for the field is set */
	public boolean hasCampaign() {
		return this.campaign != null;
	}

	/**
	 * The primitive getters return the stored value whether or not a read supplied it.
	 */
	public boolean getEnabled() {
		return this.enabled;
	}

	public String getUrl() {
		return this.url;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public long getInterval() {
		return this.interval;
	}

	public boolean getActive() {
		return this.active;
	}

	public int getPriority() {
		return this.priority;
	}

	public int getLimit() {
		return this.limit;
	}

	/**
	 * Returns the internal Vector itself, so changes made through it alter this object and what
	 * write emits.
	 */
	public Vector getEntries() {
		return this.entries;
	}

	public String getLabel() {
		return this.label;
	}

	public String getRegion() {
		return this.region;
	}

	public String getLanguage() {
		return this.language;
	}

	public String getCategory() {
		return this.category;
	}

	public String getSource() {
		return this.source;
	}

	public String getCampaign() {
		return this.campaign;
	}

	public boolean getVerified() {
		return this.verified;
	}

	/**
	 * Returns the same value for every instance, so any two objects that equals accepts share a
	 * hash code.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Accepts AdSettings and its subclasses, and defers to isEqualTo for the field rules.
	 */
	@Override
	public boolean equals(Object other) {
		return other != null && other instanceof AdSettings && isEqualTo((AdSettings) other);
	}
}
