/*
 * Holds a count, an error count, and a start and end time in milliseconds, and moves them to and
 * from a field-tagged Protocol stream and a JSONObject. write and writeJson always emit all four
 * values. read and readJson store only the fields they find, set the matching slot in setFields,
 * and leave the other fields as they were. Each value's wire id, type code and JSON key come from
 * the static ColumnDefinition constants, so both formats share them. equals compares the four
 * values, while hashCode returns a constant.
 */
package com.lorratec.analytics.model;

import org.json.JSONObject;
import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;

public class CounterStats implements Model {
	private int count;
	private long startTime;
	private long endTime;
	private int errorCount;
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	/**
	 * Each definition pairs a key, which getName supplies to readJson and writeJson, with a type
	 * code and a field id. read expects id 1 with type 8 for count, so changing either value here
	 * without changing read breaks the round trip.
	 */
	public static final ColumnDefinition countField = new ColumnDefinition("C8933E82BCBD71E7B8764CD3AF863200", (byte)8, (short)1, FieldMetadata.create());
	public static final ColumnDefinition startTimeField = new ColumnDefinition("3DC047A31E5ADE47E304DC38B5DB88B6", (byte)10, (short)2, FieldMetadata.create());
	public static final ColumnDefinition endTimeField = new ColumnDefinition("16D0C23A975B646DBC8D45BF7605E2D9", (byte)10, (short)3, FieldMetadata.create());
	public static final ColumnDefinition errorCountField = new ColumnDefinition("EDE54E421A7DD4FA9D9BFA600E45D938", (byte)8, (short)4, FieldMetadata.create());
	/**
	 * One flag per field, in declaration order: index 0 is count, 1 startTime, 2 endTime and 3
	 * errorCount. The constructor and the readers only ever set them to true.
	 */
	private boolean[] setFields = new boolean[4];

	public CounterStats() {
	}

	/**
	 * Stores all four values and marks every flag, so the result has the same state as a fresh
	 * instance read from a stream that carries all four fields.
	 */
	public CounterStats(int count, long startTimeMillis, long endTimeMillis, int errorCount) {
		this();
		this.count = count;
		this.setCountSet(true);
		this.startTime = startTimeMillis;
		this.setStartTimeSet(true);
		this.endTime = endTimeMillis;
		this.setEndTimeSet(true);
		this.errorCount = errorCount;
		this.setErrorCountSet(true);
	}

	public void validate() {
	}

	public void setCountSet(boolean value) {
		this.setFields[0] = value;
	}

	public void setStartTimeSet(boolean value) {
		this.setFields[1] = value;
	}

	public void setEndTimeSet(boolean value) {
		this.setFields[2] = value;
	}

	public void setErrorCountSet(boolean value) {
		this.setFields[3] = value;
	}

	/**
	 * Loops over tagged fields until one with type 0 arrives, then closes the struct and returns.
	 * A field is stored only when both its id and its type code match the definitions above. For
	 * example, id 1 arriving with type 10 is skipped whole through ProtocolUtil.skip, and count
	 * keeps its old value. Fields missing from the stream are not reset, so reading into a used
	 * instance mixes old and new values.
	 */
	@Override
	public void read(Protocol iprot) throws SerializationException {
		iprot.readStructBegin();

		while(true) {
			ColumnDefinition schemeField = iprot.readFieldBegin();
			if(schemeField.type == 0) {
				iprot.readStructEnd();
				this.validate();
				return;
			}

			// unknown ids and mismatched types are skipped
			switch(schemeField.id) {
			case 1:
				if(schemeField.type == 8) {
					this.count = iprot.readInt();
					this.setCountSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 2:
				if(schemeField.type == 10) {
					this.startTime = iprot.readLong();
					this.setStartTimeSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 3:
				if(schemeField.type == 10) {
					this.endTime = iprot.readLong();
					this.setEndTimeSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 4:
				if(schemeField.type == 8) {
					this.errorCount = iprot.readInt();
					this.setErrorCountSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			default:
				ProtocolUtil.skip(iprot, schemeField.type);
			}

			// Runs after every stored or skipped field, pairing each readFieldBegin with a
			// readFieldEnd. The terminating type-0 field returns before it reaches this call.
			iprot.readFieldEnd();
		}
	}

	/**
	 * Tests each key with has and reads it with optInt or optLong. org.json returns 0 from these
	 * when the value is not a number, so a key holding "abc" sets the field to 0 and still marks
	 * it as set. Absent keys leave the field and its flag unchanged. Any exception is rethrown
	 * wrapped in SerializationException.
	 */
	@Override
	public void readJson(JSONObject jsonObject) throws SerializationException {
		this.validate();
		try {
			boolean field = jsonObject.has(countField.getName());
			if(field) {
				this.count = jsonObject.optInt(countField.getName());
				this.setCountSet(true);
			}

			field = jsonObject.has(startTimeField.getName());
			if(field) {
				this.startTime = jsonObject.optLong(startTimeField.getName());
				this.setStartTimeSet(true);
			}

			field = jsonObject.has(endTimeField.getName());
			if(field) {
				this.endTime = jsonObject.optLong(endTimeField.getName());
				this.setEndTimeSet(true);
			}

			field = jsonObject.has(errorCountField.getName());
			if(field) {
				this.errorCount = jsonObject.optInt(errorCountField.getName());
				this.setErrorCountSet(true);
			}

		} catch (Exception e) {
			throw new SerializationException(e);
		}

	}

	@Override
	public boolean equals(Object other) {
		// && binds tighter than ?:, so a null argument or one that is not a CounterStats yields
		// false before any cast.
		return other != null && other instanceof CounterStats?this.isEqualTo((CounterStats)other):false;
	}

	/**
	 * Compares the four primitive values in order and stops at the first difference. The presence
	 * flags here are fixed to true, so the presence tests never return early and setFields does
	 * not affect the result.
	 */
	public boolean isEqualTo(CounterStats other) {
		if(other == null) {
			return false;
		} else {
			boolean this_present_count = true;
			boolean other_present_count = true;
			if(this_present_count || other_present_count) {
				if(!this_present_count || !other_present_count) {
					return false;
				}

				if(this.count != other.count) {
					return false;
				}
			}

			boolean this_present_startTime = true;
			boolean other_present_startTime = true;
			if(this_present_startTime || other_present_startTime) {
				if(!this_present_startTime || !other_present_startTime) {
					return false;
				}

				if(this.startTime != other.startTime) {
					return false;
				}
			}

			boolean this_present_endTime = true;
			boolean other_present_endTime = true;
			if(this_present_endTime || other_present_endTime) {
				if(!this_present_endTime || !other_present_endTime) {
					return false;
				}

				if(this.endTime != other.endTime) {
					return false;
				}
			}

			boolean this_present_errorCount = true;
			boolean other_present_errorCount = true;
			if(this_present_errorCount || other_present_errorCount) {
				if(!this_present_errorCount || !other_present_errorCount) {
					return false;
				}

				if(this.errorCount != other.errorCount) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Writes all four fields in id order 1 to 4 whether or not their flags are set. It then calls
	 * writeFieldStop before closing the struct.
	 */
	@Override
	public void write(Protocol oprot) throws SerializationException {
		this.validate();
		oprot.writeStructBegin(STRUCT_DESC);
		oprot.writeFieldBegin(countField);
		oprot.writeInt(this.count);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(startTimeField);
		oprot.writeLong(this.startTime);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(endTimeField);
		oprot.writeLong(this.endTime);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(errorCountField);
		oprot.writeInt(this.errorCount);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Puts all four values under their definition names; org.json's put replaces any existing keys
	 * of the same names. Errors are wrapped in SerializationException.
	 */
	@Override
	public void writeJson(JSONObject jsonObject) throws SerializationException {
		this.validate();

		try {
			jsonObject.put(countField.getName(), Integer.valueOf(this.count));
			jsonObject.put(startTimeField.getName(), Long.valueOf(this.startTime));
			jsonObject.put(endTimeField.getName(), Long.valueOf(this.endTime));
			jsonObject.put(errorCountField.getName(), Integer.valueOf(this.errorCount));
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	/**
	 * Every instance returns 0. Equal objects therefore still hash alike, but all instances land
	 * in one bucket of a hash-based collection.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
}
