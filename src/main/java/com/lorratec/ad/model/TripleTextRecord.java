/*
 * Holds three optional strings and converts them to and from a stream object of type h and an
 * org.json JSONObject keyed by each descriptor's a() value. The stream reader loops over
 * descriptors until one has b equal to 0. It stores a string only when the descriptor's c is 1, 2
 * or 3 and its b is 11, passing any other descriptor to j.a. The JSON reader copies only keys that
 * are present, and both writers leave out null fields, so null marks a field as absent.
 */
package com.lorratec.ad.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import org.json.JSONObject;

public class TripleTextRecord implements b_2 {

	private static final l structDesc = new l("");
	// Field descriptor.
	public static final d_2 firstDesc = new d_2("513B1CD2984B043EC59EA4C4988DEF84",
			(byte) 11, (short) 1, EncryptionProvider.getInstance());

	/**
	 * The field numbers 1 to 3 in these descriptors are the values matched against schemeField.c
	 * when reading.
	 */
	public static final d_2 secondDesc = new d_2("455C63336AC20D681EC4C1FC85139323",
			(byte) 11, (short) 2, EncryptionProvider.getInstance());

	public static final d_2 thirdDesc = new d_2("A856A0301E64B7D4C9F1BA4D8C264323",
			(byte) 11, (short) 3, EncryptionProvider.getInstance());

	/**
	 * Each stays null until read from the stream or copied from JSON.
	 */
	private String firstText;
	private String secondText;
	private String thirdText;

	@Override
	public void a(h itProt) throws e_2 {

		d_2 schemeField;
		itProt.f();
		while (true) {
			schemeField = itProt.h();
			if (schemeField.b == 0) {
				break;
			}
			// For example, c 2 with b 11 sets secondText from v(). Field 2 with any other b, or
			// field 4, goes to j.a and nothing is stored.
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 11) {
					this.firstText = itProt.v();
				} else {
					j.a(itProt, schemeField.b);
				}
				break;
			case 2:
				if (schemeField.b == 11) {
					this.secondText = itProt.v();
				} else {
					j.a(itProt, schemeField.b);
				}
				break;
			case 3:
				if (schemeField.b == 11) {
					this.thirdText = itProt.v();
				} else {
					j.a(itProt, schemeField.b);
				}
				break;
			default:
				j.a(itProt, schemeField.b);
			}
			// Called after each descriptor, whichever branch of the switch handled it.
			itProt.i();
		}
		itProt.g();

		validate();
	}

	@Override
	public void a(JSONObject itProt) throws e_2 {

		validate();

		try {

			// Present keys overwrite through optString; missing keys leave any earlier values.
			if (itProt.has(firstDesc.a())) {
				this.firstText = itProt.optString(firstDesc.a());
			}

			if (itProt.has(secondDesc.a())) {
				this.secondText = itProt.optString(secondDesc.a());
			}

			if (itProt.has(thirdDesc.a())) {
				this.thirdText = itProt.optString(thirdDesc.a());
			}

		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}

	
	public String getFirstText() {
		return this.firstText;
	}

	public boolean hasFirstText() {
		return this.firstText != null;
	}

	public String getSecondText() {
		return this.secondText;
	}

	public boolean hasSecondText() {
		return this.secondText != null;
	}

	public boolean hasThirdText() {
		return this.thirdText != null;
	}

	@Override
	public boolean equals(Object itThat) {
		if (itThat == null)
			return false;
		if (itThat instanceof TripleTextRecord)
			return this.isEqualTo((TripleTextRecord) itThat);
		return false;
	}

	/**
	 * Checks fields 1, 2 and 3 in order and stops at the first where exactly one side is null, or
	 * where both are set and differ. Records with all three fields null compare equal.
	 */
	public boolean isEqualTo(TripleTextRecord itThat) {
		if (itThat == null) {
			return false;
		}

		boolean isThisHasFirstText = true && this.hasFirstText();
		boolean isThatHasFirstText = true && itThat.hasFirstText();
		if (isThisHasFirstText || isThatHasFirstText) {
			if (!(isThisHasFirstText && isThatHasFirstText))
				return false;
			if (!this.firstText.equals(itThat.firstText))
				return false;
		}

		boolean isThisHasSecondText = true && this.hasSecondText();
		boolean isThatHasSecondText = true && itThat.hasSecondText();
		if (isThisHasSecondText || isThatHasSecondText) {
			if (!(isThisHasSecondText && isThatHasSecondText))
				return false;
			if (!this.secondText.equals(itThat.secondText))
				return false;
		}

		boolean isThisHasThirdText = true && this.hasThirdText();
		boolean isThatHasThirdText = true && itThat.hasThirdText();
		if (isThisHasThirdText || isThatHasThirdText) {
			if (!(isThisHasThirdText && isThatHasThirdText))
				return false;
			if (!this.thirdText.equals(itThat.thirdText))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Every instance returns 0, so records equal under isEqualTo share a hash code.
		return 0;
	}

	public void validate() {
		// no required fields
	}

	@Override
	public void b(h itProt) throws e_2 {
		validate();

		// Output order is structDesc, then each non-null field in number order as descriptor,
		// value and b(), then c() and a().
		itProt.a(structDesc);
		if (this.firstText != null) {
			itProt.a(firstDesc);
			itProt.a(this.firstText);
			itProt.b();
		}
		if (this.secondText != null) {
			itProt.a(secondDesc);
			itProt.a(this.secondText);
			itProt.b();
		}
		if (this.thirdText != null) {
			itProt.a(thirdDesc);
			itProt.a(this.thirdText);
			itProt.b();
		}
		itProt.c();
		itProt.a();
	}
	
	@Override
	public void b(JSONObject itProt) throws e_2 {
		validate();

		try {

			// Null fields produce no key in the output object.
			if (this.firstText != null) {
				String firstText = this.firstText;
				itProt.put(firstDesc.a(), firstText);
			}

			if (this.secondText != null) {
				String secondText = this.secondText;
				itProt.put(secondDesc.a(), secondText);
			}

			if (this.thirdText != null) {
				String thirdText = this.thirdText;
				itProt.put(thirdDesc.a(), thirdText);
			}
		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}
}
