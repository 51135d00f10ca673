/*
 * Holds a polling interval in milliseconds and up to six optional nested StringListsPayload
 * sections, and converts them to and from a field-tagged Protocol stream and a JSONObject. The
 * interval starts at one day and is written on every call. Each section stays null until a reader
 * creates it and is written only when it is non-null. read and readJson replace a section with a
 * fresh StringListsPayload and pass the nested data to that object's read or readFromJson. The has
 * methods test for null, and isEqualTo uses them to match sections pairwise through sameAs.
 */
package com.lorratec.analytics.model;

import org.json.JSONObject;
import lib.serial.core.Model;
import lib.serial.core.SerializationException;
import lib.serial.core.protocol.ColumnDefinition;
import lib.serial.core.protocol.Protocol;
import lib.serial.core.protocol.ProtocolUtil;
import lib.serial.core.protocol.StructDescriptor;

public class RemoteConfig implements Model {
	/**
	 * The constructor sets this to one day. read and readJson overwrite it only when the interval
	 * field is present.
	 */
	private long intervalMillis;
	/**
	 * This and the five sections below are null when absent. write, writeJson and the has methods
	 * all test that null, so the sections need no separate flag.
	 */
	private StringListsPayload appInfo;
	private StringListsPayload deviceInfo;
	private StringListsPayload networkInfo;
	private StringListsPayload sdkInfo;
	private StringListsPayload userInfo;
	private StringListsPayload crashInfo;
	private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
	/**
	 * Id 1 belongs to the interval and ids 10 through 15 to the sections. Any id in between, such
	 * as 5, falls to the default branch of read and is skipped.
	 */
	public static final ColumnDefinition intervalField = new ColumnDefinition("9EF6CCAD92E2F57643441B07CB28787A", (byte)10, (short)1, FieldMetadata.create());
	public static final ColumnDefinition appInfoField = new ColumnDefinition("6527829FE2697C81AF6E90F37D8F9A33", (byte)12, (short)10, FieldMetadata.create());
	public static final ColumnDefinition deviceInfoField = new ColumnDefinition("F1BE47260B0D77ACB56086A3F7A88A05E5349988DF3C2CC607A71D96BB7B60A8", (byte)12, (short)11, FieldMetadata.create());
	public static final ColumnDefinition networkInfoField = new ColumnDefinition("DEBD23C46EAC8F3970A5C016BAEBAB33", (byte)12, (short)12, FieldMetadata.create());
	public static final ColumnDefinition sdkInfoField = new ColumnDefinition("ED40A4DB9146A45DABFC4559B2FCE10C", (byte)12, (short)13, FieldMetadata.create());
	public static final ColumnDefinition userInfoField = new ColumnDefinition("ECF16207B637BD3C28A87CD496E5A940", (byte)12, (short)14, FieldMetadata.create());
	public static final ColumnDefinition crashInfoField = new ColumnDefinition("E96EEF32733AB4FDA587C0249C5FBDE7", (byte)12, (short)15, FieldMetadata.create());
	/**
	 * A single slot, for the interval only, because the sections track presence through null.
	 */
	private boolean[] setFields = new boolean[1];

	public RemoteConfig() {
		// 86400000 = 24 × 60 × 60 × 1000, one day in milliseconds. The value stays if a stream or
		// JSON object lacks the interval.
		this.intervalMillis = 86400000L;
	}

	public void validate() {
	}

	/**
	 * This getter and the other section getters return the stored reference itself, or null when
	 * no reader has created the section.
	 */
	public StringListsPayload getAppInfo() {
		return this.appInfo;
	}

	/**
	 * True only after read or readJson has created the section. The same null test decides whether
	 * write emits the section and how isEqualTo pairs it.
	 */
	public boolean hasAppInfo() {
		return this.appInfo != null;
	}

	public StringListsPayload getDeviceInfo() {
		return this.deviceInfo;
	}

	public boolean hasDeviceInfo() {
		return this.deviceInfo != null;
	}

	public StringListsPayload getNetworkInfo() {
		return this.networkInfo;
	}

	public boolean hasNetworkInfo() {
		return this.networkInfo != null;
	}

	public StringListsPayload getSdkInfo() {
		return this.sdkInfo;
	}

	public boolean hasSdkInfo() {
		return this.sdkInfo != null;
	}

	public StringListsPayload getUserInfo() {
		return this.userInfo;
	}

	public boolean hasUserInfo() {
		return this.userInfo != null;
	}

	public StringListsPayload getCrashInfo() {
		return this.crashInfo;
	}

	public boolean hasCrashInfo() {
		return this.crashInfo != null;
	}

	/**
	 * Loops over tagged fields until a type-0 field ends the struct. Id 1 is stored only with type
	 * code 10, and ids 10 to 15 only with type code 12. For a section, a new StringListsPayload
	 * replaces any earlier one and reads its own nested struct from the same stream. Anything
	 * else, including a known id with the wrong type, goes to ProtocolUtil.skip. The interval and
	 * any sections missing from the stream keep whatever they held before.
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
					this.intervalMillis = iprot.readLong();
					this.setIntervalSet(true);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 10:
				if(schemeField.type == 12) {
					// Creates a new object each time, so a second id-10 field in one stream
					// discards the first instead of merging into it.
					this.appInfo = new StringListsPayload();
					this.appInfo.read(iprot);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 11:
				if(schemeField.type == 12) {
					this.deviceInfo = new StringListsPayload();
					this.deviceInfo.read(iprot);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 12:
				if(schemeField.type == 12) {
					this.networkInfo = new StringListsPayload();
					this.networkInfo.read(iprot);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 13:
				if(schemeField.type == 12) {
					this.sdkInfo = new StringListsPayload();
					this.sdkInfo.read(iprot);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 14:
				if(schemeField.type == 12) {
					this.userInfo = new StringListsPayload();
					this.userInfo.read(iprot);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			case 15:
				if(schemeField.type == 12) {
					this.crashInfo = new StringListsPayload();
					this.crashInfo.read(iprot);
				} else {
					ProtocolUtil.skip(iprot, schemeField.type);
				}
				break;
			default:
				ProtocolUtil.skip(iprot, schemeField.type);
			}

			// Closes each stored or skipped field before the next readFieldBegin.
			iprot.readFieldEnd();
		}
	}

	/**
	 * Reads the interval with optLong, which gives 0 for a value that is not a number, and marks
	 * its flag. Each section key that is found creates a new StringListsPayload. optJSONObject
	 * returns null when the value is not a JSON object, and that null goes to readFromJson as is.
	 * Absent keys leave the interval and the sections unchanged. Any exception is wrapped in
	 * SerializationException.
	 */
	@Override
	public void readJson(JSONObject jsonObject) throws SerializationException {
		this.validate();
		try {
			boolean field = jsonObject.has(intervalField.getName());
			if(field) {
				this.intervalMillis = jsonObject.optLong(intervalField.getName());
				this.setIntervalSet(true);
			}

			field = jsonObject.has(appInfoField.getName());
			if(field) {
				this.appInfo = new StringListsPayload();
				this.appInfo.readFromJson(jsonObject.optJSONObject(appInfoField.getName()));
			}

			field = jsonObject.has(deviceInfoField.getName());
			if(field) {
				this.deviceInfo = new StringListsPayload();
				this.deviceInfo.readFromJson(jsonObject.optJSONObject(deviceInfoField.getName()));
			}

			field = jsonObject.has(networkInfoField.getName());
			if(field) {
				this.networkInfo = new StringListsPayload();
				this.networkInfo.readFromJson(jsonObject.optJSONObject(networkInfoField.getName()));
			}

			field = jsonObject.has(sdkInfoField.getName());
			if(field) {
				this.sdkInfo = new StringListsPayload();
				this.sdkInfo.readFromJson(jsonObject.optJSONObject(sdkInfoField.getName()));
			}

			field = jsonObject.has(userInfoField.getName());
			if(field) {
				this.userInfo = new StringListsPayload();
				this.userInfo.readFromJson(jsonObject.optJSONObject(userInfoField.getName()));
			}

			field = jsonObject.has(crashInfoField.getName());
			if(field) {
				this.crashInfo = new StringListsPayload();
				this.crashInfo.readFromJson(jsonObject.optJSONObject(crashInfoField.getName()));
			}

		} catch (Exception e) {
			throw new SerializationException(e);
		}

	}

	/**
	 * Both readers call this after storing a new interval.
	 */
	public void setIntervalSet(boolean value) {
		this.setFields[0] = value;
	}

	@Override
	public boolean equals(Object other) {
		// && binds tighter than ?:, so a null argument or one of another class yields false before
		// the cast.
		return other != null && other instanceof RemoteConfig?this.isEqualTo((RemoteConfig)other):false;
	}

	/**
	 * Compares the interval by value alone. For each section, two nulls count as equal, and a null
	 * against a present section returns false. Two present sections are compared with
	 * StringListsPayload.sameAs, and the first mismatch ends the check. For example, appInfo null
	 * on both sides with every other field matching gives true. appInfo set on only one side gives
	 * false without calling sameAs.
	 */
	public boolean isEqualTo(RemoteConfig other) {
		if(other != null) {
			boolean thisPresent_intervalMillis = true;
			boolean otherPresent_intervalMillis = true;
			if(thisPresent_intervalMillis || otherPresent_intervalMillis) {
				if(!thisPresent_intervalMillis || !otherPresent_intervalMillis) {
					return false;
				}

				if(this.intervalMillis != other.intervalMillis) {
					return false;
				}
			}

			boolean this_present_appInfo = this.hasAppInfo();
			boolean other_present_appInfo = other.hasAppInfo();
			if(this_present_appInfo || other_present_appInfo) {
				if(!this_present_appInfo || !other_present_appInfo) {
					return false;
				}

				if(!this.appInfo.sameAs(other.appInfo)) {
					return false;
				}
			}

			boolean this_present_deviceInfo = this.hasDeviceInfo();
			boolean other_present_deviceInfo = other.hasDeviceInfo();
			if(this_present_deviceInfo || other_present_deviceInfo) {
				if(!this_present_deviceInfo || !other_present_deviceInfo) {
					return false;
				}

				if(!this.deviceInfo.sameAs(other.deviceInfo)) {
					return false;
				}
			}

			boolean this_present_networkInfo = this.hasNetworkInfo();
			boolean other_present_networkInfo = other.hasNetworkInfo();
			if(this_present_networkInfo || other_present_networkInfo) {
				if(!this_present_networkInfo || !other_present_networkInfo) {
					return false;
				}

				if(!this.networkInfo.sameAs(other.networkInfo)) {
					return false;
				}
			}

			boolean this_present_sdkInfo = this.hasSdkInfo();
			boolean other_present_sdkInfo = other.hasSdkInfo();
			if(this_present_sdkInfo || other_present_sdkInfo) {
				if(!this_present_sdkInfo || !other_present_sdkInfo) {
					return false;
				}

				if(!this.sdkInfo.sameAs(other.sdkInfo)) {
					return false;
				}
			}

			boolean this_present_userInfo = this.hasUserInfo();
			boolean other_present_userInfo = other.hasUserInfo();
			if(this_present_userInfo || other_present_userInfo) {
				if(!this_present_userInfo || !other_present_userInfo) {
					return false;
				}

				if(!this.userInfo.sameAs(other.userInfo)) {
					return false;
				}
			}

			boolean this_present_crashInfo = this.hasCrashInfo();
			boolean other_present_crashInfo = other.hasCrashInfo();
			if(this_present_crashInfo || other_present_crashInfo) {
				if(!this_present_crashInfo || !other_present_crashInfo) {
					return false;
				}

				if(!this.crashInfo.sameAs(other.crashInfo)) {
					return false;
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Writes the interval as field 1 on every call. Then each non-null section is written as ids
	 * 10 to 15 in that order, with the section's own write wrapped in writeFieldBegin and
	 * writeFieldEnd. The stop field comes last. A null section leaves no trace in the output, so
	 * it is still null after reading back, and has and isEqualTo agree across the round trip.
	 */
	@Override
	public void write(Protocol oprot) throws SerializationException {
		this.validate();
		oprot.writeStructBegin(STRUCT_DESC);
		oprot.writeFieldBegin(intervalField);
		oprot.writeLong(this.intervalMillis);
		oprot.writeFieldEnd();
		if(this.appInfo != null) {
			oprot.writeFieldBegin(appInfoField);
			this.appInfo.write(oprot);
			oprot.writeFieldEnd();
		}

		if(this.deviceInfo != null) {
			oprot.writeFieldBegin(deviceInfoField);
			this.deviceInfo.write(oprot);
			oprot.writeFieldEnd();
		}

		if(this.networkInfo != null) {
			oprot.writeFieldBegin(networkInfoField);
			this.networkInfo.write(oprot);
			oprot.writeFieldEnd();
		}

		if(this.sdkInfo != null) {
			oprot.writeFieldBegin(sdkInfoField);
			this.sdkInfo.write(oprot);
			oprot.writeFieldEnd();
		}

		if(this.userInfo != null) {
			oprot.writeFieldBegin(userInfoField);
			this.userInfo.write(oprot);
			oprot.writeFieldEnd();
		}

		if(this.crashInfo != null) {
			oprot.writeFieldBegin(crashInfoField);
			this.crashInfo.write(oprot);
			oprot.writeFieldEnd();
		}

		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Puts the interval on every call. Each present section is serialized by writeToJson into a
	 * new JSONObject stored under its key. Absent sections add no key, so readJson later leaves
	 * them null.
	 */
	@Override
	public void writeJson(JSONObject jsonObject) throws SerializationException {
		this.validate();

		try {
			jsonObject.put(intervalField.getName(), Long.valueOf(this.intervalMillis));
			// Each branch assigns a new JSONObject to this variable, so the stored section objects
			// are distinct.
			JSONObject e;
			if(this.appInfo != null) {
				e = new JSONObject();
				this.appInfo.writeToJson(e);
				jsonObject.put(appInfoField.getName(), e);
			}

			if(this.deviceInfo != null) {
				e = new JSONObject();
				this.deviceInfo.writeToJson(e);
				jsonObject.put(deviceInfoField.getName(), e);
			}

			if(this.networkInfo != null) {
				e = new JSONObject();
				this.networkInfo.writeToJson(e);
				jsonObject.put(networkInfoField.getName(), e);
			}

			if(this.sdkInfo != null) {
				e = new JSONObject();
				this.sdkInfo.writeToJson(e);
				jsonObject.put(sdkInfoField.getName(), e);
			}

			if(this.userInfo != null) {
				e = new JSONObject();
				this.userInfo.writeToJson(e);
				jsonObject.put(userInfoField.getName(), e);
			}

			if(this.crashInfo != null) {
				e = new JSONObject();
				this.crashInfo.writeToJson(e);
				jsonObject.put(crashInfoField.getName(), e);
			}

		} catch (Exception e1) {
			throw new SerializationException(e1);
		}
	}

	/**
	 * Every instance returns 0. Equal configs therefore hash alike, but all of them share one
	 * bucket in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
}
