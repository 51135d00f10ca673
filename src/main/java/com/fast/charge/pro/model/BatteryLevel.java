/*
 * Keeps a single int and converts it to and from two forms: a stream handled through an h object,
 * and an org.json JSONObject keyed by VALUE_FIELD.a(). Reading loops over entries until one whose
 * b is 0. It stores the int only when the entry's c id is 1 and its b code is 8, which are the
 * VALUE_FIELD constructor arguments. Equality compares just the int.
 */
package com.fast.charge.pro.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import org.json.JSONObject;

public class BatteryLevel implements b_2 {

	private static final l STRUCT_DESC = new l("");
	/**
	 * The constructor arguments 8 and 1 are the codes the read loop checks, and all four arguments
	 * are identical to those of ChargeRange.CURRENT_FIELD.
	 */
	public static final d_2 VALUE_FIELD = new d_2(
			"3B11FBCA026EDF926D12C4D1EAF35A53", (byte) 8, (short) 1,CryptoConfig.getInstance());

	private int value;

	/**
	 * Slot 0 is set to true by both read paths when the int is found; nothing in this class resets
	 * it.
	 */
	private boolean[] setFlags = new boolean[1];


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
						value = input.s();
						setValueFlag(true);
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
	 * Writes the int whether or not it was ever read or set, so a fresh instance emits 0 under id
	 * 1.
	 */
	@Override
	public void b(h output) throws e_2 {
		clear();
		output.a(STRUCT_DESC);
		output.a(VALUE_FIELD);
		output.a(this.value);
		output.b();
		output.c();
		output.a();
	}

	/**
	 * Leaves the value untouched when the key is absent, so a reused instance keeps its old int.
	 * optInt turns a present but non-numeric value into 0.
	 */
	@Override
	public void a(JSONObject obj) throws e_2 {
		clear();
		try {
			if (obj.has(VALUE_FIELD.a())) {
				this.value = obj.optInt(VALUE_FIELD.a());
				setValueFlag(true);
			}
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	@Override
	public void b(JSONObject obj) throws e_2 {
		clear();
		try {
			obj.put(VALUE_FIELD.a(), Integer.valueOf(this.value));
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	public int getValue() {
		return this.value;
	}



	public boolean isSameAs(BatteryLevel obj) {
		return obj != null && this.value == obj.value;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof BatteryLevel)) {
			return false;
		}
		return isSameAs((BatteryLevel) obj);
	}

	@Override
	public int hashCode() {
		int value = 0;
		return value * 31;
	}

	public void clear() {
	}


	public void setValueFlag(boolean value) {
		this.setFlags[0] = value;
	}

}
