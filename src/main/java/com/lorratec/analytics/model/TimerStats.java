/*
 * Holds start, end and last-seen times in milliseconds plus a sample count, and moves them to and
 * from a field-tagged Protocol stream and a JSONObject. write and writeJson always emit all four
 * values, the stream in id order 1 to 4. read and readJson store only fields that arrive with the
 * expected id and type, or under the expected key. Each stored field sets its setFields slot, and
 * the other fields stay as they were. The static ColumnDefinition constants supply the ids, type
 * codes and JSON keys to both formats. equals compares all four values, and hashCode returns a
 * constant.
 */
package com.lorratec.analytics.model;

import org.json.JSONObject;
import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;

public class TimerStats implements Model {
	private long startTime;
	private long endTime;
	private long lastSeen;
	private int sampleCount;
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	/**
	 * Ids 1 to 3 use type code 10 and id 4 uses type code 8. read checks the same pairs, so a
	 * change here must be matched there.
	 */
	public static final ColumnDefinition startTimeField = new ColumnDefinition("B1053DA0A6DF16AE582B50758D66ED0B", (byte)10, (short)1, FieldMetadata.create());
	public static final ColumnDefinition endTimeField = new ColumnDefinition("432349058A296A87E1C6073808BE5E8B", (byte)10, (short)2, FieldMetadata.create());
	public static final ColumnDefinition lastSeenField = new ColumnDefinition("0B274202AFC9B0D213FF07CD1BB8A960", (byte)10, (short)3, FieldMetadata.create());
	public static final ColumnDefinition sampleCountField = new ColumnDefinition("B528CC0D51F39678EB6404050A29AD7A", (byte)8, (short)4, FieldMetadata.create());
	/**
	 * Index 0 is startTime, 1 endTime, 2 lastSeen and 3 sampleCount. The readers and the
	 * four-argument constructor only ever set them to true.
	 */
	private boolean[] setFields = new boolean[4];

	public TimerStats() {
	}

	/**
	 * Fills every field and flag, matching the state of a fresh instance read from a stream that
	 * carries all four fields.
	 */
	public TimerStats(long startTimeMillis, long endTimeMillis, long lastSeenMillis, int sampleCount) {
		this();
		this.startTime = startTimeMillis;
		this.setStartTimeSet(true);
		this.endTime = endTimeMillis;
		this.setEndTimeSet(true);
		this.lastSeen = lastSeenMillis;
		this.setLastSeenSet(true);
		this.sampleCount = sampleCount;
		this.setSampleCountSet(true);
	}

	public void validate() {
	}

	public void setStartTimeSet(boolean value) {
		this.setFields[0] = value;
	}

	public void setEndTimeSet(boolean value) {
		this.setFields[1] = value;
	}

	public void setLastSeenSet(boolean value) {
		this.setFields[2] = value;
	}

	public void setSampleCountSet(boolean value) {
		this.setFields[3] = value;
	}

	/**
	 * Loops until a type-0 field ends the struct. A field is stored only if its id and type code
	 * both match. Ids 1 to 3 need type 10 for the three times, and id 4 needs type 8 for
	 * sampleCount. For instance, id 4 arriving with type 10 is skipped whole and sampleCount keeps
	 * its earlier value. An unknown id such as 7 is skipped too.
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
				if(schemeField.type == 10) {
					this.startTime = iprot.readLong();
					this.setStartTimeSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 2:
				if(schemeField.type == 10) {
					this.endTime = iprot.readLong();
					this.setEndTimeSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 3:
				if(schemeField.type == 10) {
					this.lastSeen = iprot.readLong();
					this.setLastSeenSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 4:
				if(schemeField.type == 8) {
					this.sampleCount = iprot.readInt();
					this.setSampleCountSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			default:
				ProtocolUtil.skip(iprot, schemeField.type);
			}

			// Pairs every readFieldBegin with a readFieldEnd. Only the type-0 terminator returns
			// before reaching this call.
			iprot.readFieldEnd();
		}
	}

	/**
	 * Each key that is present is read with optLong or optInt, and its flag is set. org.json
	 * returns 0 for a value that is not a number, so a key holding "soon" sets that time to 0.
	 * Absent keys leave fields unchanged, and exceptions are wrapped in SerializationException.
	 */
	@Override
	public void readJson(JSONObject jsonObject) throws SerializationException {
		this.validate();
		try {
			boolean field = jsonObject.has(startTimeField.getName());
			if(field) {
				this.startTime = jsonObject.optLong(startTimeField.getName());
				this.setStartTimeSet(true);
			}

			field = jsonObject.has(endTimeField.getName());
			if(field) {
				this.endTime = jsonObject.optLong(endTimeField.getName());
				this.setEndTimeSet(true);
			}

			field = jsonObject.has(lastSeenField.getName());
			if(field) {
				this.lastSeen = jsonObject.optLong(lastSeenField.getName());
				this.setLastSeenSet(true);
			}

			field = jsonObject.has(sampleCountField.getName());
			if(field) {
				this.sampleCount = jsonObject.optInt(sampleCountField.getName());
				this.setSampleCountSet(true);
			}

		} catch (Exception e) {
			throw new SerializationException(e);
		}

	}

	@Override
	public boolean equals(Object other) {
		// && binds tighter than ?:, so a null argument or one of another class gives false before
		// the cast.
		return other != null && other instanceof TimerStats?this.isEqualTo((TimerStats)other):false;
	}

	/**
	 * Compares startTime, endTime, lastSeen and sampleCount in that order and returns false at the
	 * first difference. The presence flags are fixed to true, so setFields does not affect the
	 * result. Two instances with equal values are therefore equal even if one was filled by
	 * readJson and the other by the constructor.
	 */
	public boolean isEqualTo(TimerStats other) {
		if(other == null) {
			return false;
		} else {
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

			boolean this_present_lastSeen = true;
			boolean other_present_lastSeen = true;
			if(this_present_lastSeen || other_present_lastSeen) {
				if(!this_present_lastSeen || !other_present_lastSeen) {
					return false;
				}

				if(this.lastSeen != other.lastSeen) {
					return false;
				}
			}

			boolean this_present_sampleCount = true;
			boolean other_present_sampleCount = true;
			if(this_present_sampleCount || other_present_sampleCount) {
				if(!this_present_sampleCount || !other_present_sampleCount) {
					return false;
				}

				if(this.sampleCount != other.sampleCount) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Writes all four fields in id order whatever their flags say. writeFieldStop then closes the
	 * field list before the struct ends.
	 */
	@Override
	public void write(Protocol oprot) throws SerializationException {
		this.validate();
		oprot.writeStructBegin(STRUCT_DESC);
		oprot.writeFieldBegin(startTimeField);
		oprot.writeLong(this.startTime);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(endTimeField);
		oprot.writeLong(this.endTime);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(lastSeenField);
		oprot.writeLong(this.lastSeen);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(sampleCountField);
		oprot.writeInt(this.sampleCount);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Puts all four values under their definition names, replacing any existing keys of the same
	 * names. Errors are wrapped in SerializationException.
	 */
	@Override
	public void writeJson(JSONObject jsonObject) throws SerializationException {
		this.validate();

		try {
			jsonObject.put(startTimeField.getName(), Long.valueOf(this.startTime));
			jsonObject.put(endTimeField.getName(), Long.valueOf(this.endTime));
			jsonObject.put(lastSeenField.getName(), Long.valueOf(this.lastSeen));
			jsonObject.put(sampleCountField.getName(), Integer.valueOf(this.sampleCount));
		} catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	/**
	 * Every instance returns 0. Equal objects therefore hash alike, but hash-based collections put
	 * all of them in one bucket.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
}
