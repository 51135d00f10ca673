/*
 * Holds two ints under ids 1 and 2, both with b code 8, and reads and writes them through an h
 * stream or a JSONObject in the same pattern as BatteryLevel. Its id 1 constant shares all
 * constructor arguments with BatteryLevel.VALUE_FIELD.
 */
package com.fast.charge.pro.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import org.json.JSONObject;

public class ChargeRange implements b_2 {

	private static final l STRUCT_DESC = new l("");
	public static final d_2 CURRENT_FIELD = new d_2(
			"3B11FBCA026EDF926D12C4D1EAF35A53", (byte) 8, (short) 1,CryptoConfig.getInstance());
	public static final d_2 MAXIMUM_FIELD = new d_2(
			"2E15885B8EEAAABB51D03814F6A65282", (byte) 8, (short) 2,CryptoConfig.getInstance());

	private int current;
	private int maximum;
	/**
	 * Slot 0 tracks current and slot 1 tracks maximum; a slot becomes true only when a read finds
	 * that field.
	 */
	private boolean[] setFlags = new boolean[2];


	/**
	 * Entries are consumed until b is 0. Id 1 with b 8 fills current and id 2 with b 8 fills
	 * maximum. Anything else, such as id 3 or id 1 with b 11, goes to j.a with its b code and
	 * changes no field.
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
					if (schemeField.b == 8) {
						current = input.s();
						setCurrentFlag(true);
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 2:
					if (schemeField.b == 8) {
						maximum = input.s();
						setMaximumFlag(true);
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
	 * Writes current before maximum, in ascending id order, and emits both ints even if neither
	 * was ever read.
	 */
	@Override
	public void b(h output) throws e_2 {
		clear();
		output.a(STRUCT_DESC);
		output.a(CURRENT_FIELD);
		output.a(this.current);
		output.b();
		output.a(MAXIMUM_FIELD);
		output.a(this.maximum);
		output.b();
		output.c();
		output.a();
	}

	/**
	 * A missing key leaves the matching int and flag as they were, and a present but non-numeric
	 * value becomes 0 through optInt.
	 */
	@Override
	public void a(JSONObject obj) throws e_2 {
		clear();
		try {
			if (obj.has(CURRENT_FIELD.a())) {
				this.current = obj.optInt(CURRENT_FIELD.a());
				setCurrentFlag(true);
			}
			if (obj.has(MAXIMUM_FIELD.a())) {
				this.maximum = obj.optInt(MAXIMUM_FIELD.a());
				setMaximumFlag(true);
			}
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	@Override
	public void b(JSONObject obj) throws e_2 {
		clear();
		try {
			obj.put(CURRENT_FIELD.a(), Integer.valueOf(this.current));
			obj.put(MAXIMUM_FIELD.a(), Integer.valueOf(this.maximum));
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	public int getCurrent() {
		return this.current;
	}


	public int getMaximum() {
		return this.maximum;
	}


	/**
	 * Compares both ints exactly and ignores the flags, so for example current 40 with maximum 100
	 * equals any other instance holding 40 and 100.
	 */
	public boolean isSameAs(ChargeRange obj) {
		return obj != null && this.current == obj.current && this.maximum ==  obj.maximum;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ChargeRange)) {
			return false;
		}
		return isSameAs((ChargeRange) obj);
	}

	@Override
	public int hashCode() {
		int value = 0;
		return value * 31;
	}

	public void clear() {
	}


	public void setCurrentFlag(boolean value) {
		this.setFlags[0] = value;
	}


	public void setMaximumFlag(boolean value) {
		this.setFlags[1] = value;
	}

}
