/*
 * Holds an optional string and a boolean flag, and converts them to and from a stream object of
 * type h and an org.json JSONObject. The string is written only when non-null, but the flag is
 * written every time, so any written record carries field 2. Reading the flag in either form also
 * sets flagSet[0] through markFlagSet.
 */
package com.lorratec.ad.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import org.json.JSONObject;

public class TextFlagRecord implements b_2 {

	private static final l structDesc = new l("");
	// Field descriptor.
	public static final d_2 textDesc = new d_2("99B06AE39C5653D85F4AFE0CBFE18D2D",
			(byte) 11, (short) 1, EncryptionProvider.getInstance());

	/**
	 * Uses type byte 2, not the 11 of the string field. The reader accepts field 2 only when b is
	 * 2 and reads it with p().
	 */
	public static final d_2 flagDesc = new d_2("55F800D5A9D6D3CD03616226B1117A93",
			(byte) 2, (short) 2, EncryptionProvider.getInstance());

	private String text;
	/**
	 * Defaults to false, so an unread flag and a flag read as false differ only in flagSet.
	 */
	private boolean flag;

	// Records whether the flag has been assigned.
	private boolean[] flagSet = new boolean[1];

	public String getText() {
		return this.text;
	}

	@Override
	public void a(h itProt) throws e_2 {

		d_2 schemeField;
		itProt.f();
		while (true) {
			schemeField = itProt.h();
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 11) {
					this.text = itProt.v();
				} else {
					j.a(itProt, schemeField.b);
				}
				break;
			case 2:
				if (schemeField.b == 2) {
					this.flag = itProt.p();
					markFlagSet(true);
				} else {
					j.a(itProt, schemeField.b);
				}
				break;
			default:
				j.a(itProt, schemeField.b);
			}
			itProt.i();
		}
		itProt.g();

		validate();
	}

	@Override
	public void a(JSONObject itProt) throws e_2 {

		validate();

		try {

			if (itProt.has(textDesc.a())) {
				this.text = itProt.optString(textDesc.a());
			}

			if (itProt.has(flagDesc.a())) {
				// Reached only when the key exists; org.json's optBoolean yields false for a value
				// it cannot read as a boolean.
				this.flag = itProt.optBoolean(flagDesc.a());
				markFlagSet(true);
			}

		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}

	public void markFlagSet(boolean value) {
		flagSet[0] = value;
	}

	@Override
	public boolean equals(Object itThat) {
		if (itThat == null)
			return false;
		if (itThat instanceof TextFlagRecord)
			return this.isEqualTo((TextFlagRecord) itThat);
		return false;
	}

	public boolean isEqualTo(TextFlagRecord itThat) {
		if (itThat == null) {
			return false;
		}

		boolean isThisHasText = true && this.hasText();
		boolean isThatHasText = true && itThat.hasText();
		if (isThisHasText || isThatHasText) {
			if (!(isThisHasText && isThatHasText))
				return false;
			if (!this.text.equals(itThat.text))
				return false;
		}

		// The flag is compared directly without consulting flagSet, so records that differ only in
		// whether the flag was read are equal.
		if (this.flag != itThat.flag)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void validate() {
		// no required fields
	}

	@Override
	public void b(h itProt) throws e_2 {
		validate();

		itProt.a(structDesc);
		if (this.text != null) {
			itProt.a(textDesc);
			itProt.a(this.text);
			itProt.b();
		}

		// Written unconditionally, unlike text, so a default false is still emitted.
		itProt.a(flagDesc);
		itProt.a(this.flag);
		itProt.b();

		itProt.c();
		itProt.a();
	}

	@Override
	public void b(JSONObject itProt) throws e_2 {
		validate();

		try {

			if (this.text != null) {
				String firstText = this.text;
				itProt.put(textDesc.a(), firstText);
			}

			// Boxed to Boolean for put, so the JSON holds a boolean value.
			Boolean flag = this.flag;
			itProt.put(flagDesc.a(), flag);

		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}
	public boolean hasText() {
		return this.text != null;
	}
}
