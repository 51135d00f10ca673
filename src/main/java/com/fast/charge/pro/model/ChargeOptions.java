/*
 * Holds a long and two booleans and moves them through the same two forms as BatteryLevel: an h
 * stream and a JSONObject. The read loop dispatches on each entry's c id 1, 2 or 3. It accepts the
 * value only if the b code is 10 for the long or 2 for the booleans, matching the constructor
 * arguments of the three d_2 constants. Both write paths emit all three fields in id order, and
 * equality compares all three.
 */
package com.fast.charge.pro.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import org.json.JSONObject;

public class ChargeOptions implements b_2 {

	private static final l STRUCT_DESC = new l("");
	/**
	 * The second and third constructor arguments pair type code 10 with id 1, and case 1 of the
	 * read loop mirrors them. ENABLED and ACTIVE use code 2 with ids 2 and 3.
	 */
	public static final d_2 TIMESTAMP_FIELD = new d_2(
			"4C4F33B65F11689408CFA24E1E97B29E", (byte) 10, (short) 1,CryptoConfig.getInstance());
	public static final d_2 ENABLED_FIELD = new d_2(
			"FC0D2A68918718C04E6180265A91736F", (byte) 2, (short) 2,CryptoConfig.getInstance());
	public static final d_2 ACTIVE_FIELD = new d_2(
			"B7F8B0ED65DE82D79A42710D854686F9", (byte) 2, (short) 3,CryptoConfig.getInstance());

	private long timestamp;
	private boolean enabled;
	private boolean active;
	/**
	 * One slot per field, indexed 0 for timestamp, 1 for enabled and 2 for active, each set true
	 * only when a read finds that field.
	 */
	private boolean[] setFlags = new boolean[3];


	/**
	 * An entry with a known id but an unexpected b code is passed to j.a instead of being
	 * assigned. For example, id 2 with b 8 leaves enabled and its flag at their prior values.
	 */
	@Override
	public void a(h input) throws e_2 {
		input.f();
		while (true) {
			d_2 schemeField = input.h();
			// a field type of 0 ends the struct
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 10) {
					timestamp = input.t();
					setTimestampSet(true);
				} else {
					j.a(input, schemeField.b);
				}
				break;
			case 2:
				if (schemeField.b == 2) {
					enabled = input.p();
					setEnabledSet(true);
				} else {
					j.a(input, schemeField.b);
				}
				break;
			case 3:
				if (schemeField.b == 2) {
					active = input.p();
					setActiveSet(true);
				} else {
					j.a(input, schemeField.b);
				}
				break;
			default:
				j.a(input, schemeField.b);
				break;
			}
			input.i();
		}
		input.g();
		clear();
	}

	/**
	 * Every field is written whatever its set flag says, so a default instance emits timestamp 0
	 * and both booleans false.
	 */
	@Override
	public void b(h output) throws e_2 {
		clear();
		output.a(STRUCT_DESC);
		output.a(TIMESTAMP_FIELD);
		output.a(this.timestamp);
		output.b();
		output.a(ENABLED_FIELD);
		output.a(this.enabled);
		output.b();
		output.a(ACTIVE_FIELD);
		output.a(this.active);
		output.b();
		output.c();
		output.a();
	}

	/**
	 * Each key is checked with has first, so an absent key leaves its field and flag unchanged.
	 * When a stored value can't be coerced, optLong falls back to 0 and optBoolean falls back to
	 * false.
	 */
	@Override
	public void a(JSONObject obj) throws e_2 {
		clear();
		try {
			if (obj.has(TIMESTAMP_FIELD.a())) {
				this.timestamp = obj.optLong(TIMESTAMP_FIELD.a());
				setTimestampSet(true);
			}
			if (obj.has(ENABLED_FIELD.a())) {
				this.enabled = obj.optBoolean(ENABLED_FIELD.a());
				setEnabledSet(true);
			}
			if (obj.has(ACTIVE_FIELD.a())) {
				this.active = obj.optBoolean(ACTIVE_FIELD.a());
				setActiveSet(true);
			}
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	@Override
	public void b(JSONObject obj) throws e_2 {
		clear();
		try {
			obj.put(TIMESTAMP_FIELD.a(), Long.valueOf(this.timestamp));
			obj.put(ENABLED_FIELD.a(), Boolean.valueOf(this.enabled));
			obj.put(ACTIVE_FIELD.a(), Boolean.valueOf(this.active));
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	public boolean isEnabled() {
		return this.enabled;
	}


	public boolean isActive() {
		return this.active;
	}

	/**
	 * Compares all three values directly and ignores the set flags, so a new instance equals one
	 * read from an empty JSON object.
	 */
	public boolean isSameAs(ChargeOptions obj) {
		return obj != null && this.timestamp == obj.timestamp && this.enabled ==  obj.enabled && this.active ==  obj.active ;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ChargeOptions)) {
			return false;
		}
		return isSameAs((ChargeOptions) obj);
	}

	@Override
	public int hashCode() {
		int value = 0;
		return value * 31;
	}

	public void clear() {
	}


	public void setTimestampSet(boolean value) {
		this.setFlags[0] = value;
	}


	public void setEnabledSet(boolean value) {
		this.setFlags[1] = value;
	}


	public void setActiveSet(boolean value) {
		this.setFlags[2] = value;
	}

}
