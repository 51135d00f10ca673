/*
 * Holds five optional strings and converts them to and from two forms: a stream object of type h,
 * and an org.json JSONObject keyed by each descriptor's a() value. Reading from h loops over
 * descriptors until one has b equal to 0. It keeps a string only when the descriptor's c is a
 * field number from 1 to 5 and its b is 11. The JSON reader copies only keys that are present, and
 * both writers emit only non-null fields, so null marks a field as absent throughout.
 */
package com.lorratec.ad.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import org.json.JSONObject;

public class FiveTextRecord implements b_2 {

	/**
	 * Built from an empty string, and written by b(h) before any field descriptor.
	 */
	private static final l structDesc = new l("");
	// Field descriptor.
	public static final d_2 firstDesc = new d_2("7C731C84362F52E8E289DE8BD2C13052", (byte) 11,
			(short) 1, EncryptionProvider.getInstance());

	/**
	 * Each descriptor pairs the type byte 11 with a field number from 1 to 5. The readers match
	 * the type against schemeField.b and the number against schemeField.c, and the descriptor's
	 * a() value doubles as the JSON key.
	 */
	public static final d_2 secondDesc = new d_2("B0F78E20BA41A99D8C75801BB2F05D0F4AB529CD2EAA3E821D74086CE6A4C8FE",
			(byte) 11, (short) 2, EncryptionProvider.getInstance());

	public static final d_2 thirdDesc = new d_2("813BC52D5241F0B5E5B5C71E3ED3B0A9",
			(byte) 11, (short) 3, EncryptionProvider.getInstance());

	public static final d_2 fourthDesc = new d_2("09BF2DF39166EA57372AB613AC1D8262",
			(byte) 11, (short) 4, EncryptionProvider.getInstance());

	public static final d_2 fifthDesc = new d_2("0440B6F538D7417D6520F187C14CADFF",
			(byte) 11, (short) 5, EncryptionProvider.getInstance());

	/**
	 * All five stay null until read; that null is what the has-methods, isEqualTo and both writers
	 * test for.
	 */
	private String firstText;
	private String secondText;
	private String thirdText;
	private String fourthText;
	private String fifthText;

	@Override
	public void a(h iprot) throws e_2 {

		d_2 schemeField;
		// f() is called once before the loop and g() once after it, so they bracket the whole
		// field sequence.
		iprot.f();
		while (true) {
			schemeField = iprot.h();
			// A descriptor whose b is 0 ends the loop; nothing after it is read.
			if (schemeField.b == 0) {
				break;
			}
			// A known number with the wrong type, or an unknown number, is handed to j.a with its
			// type instead of being stored. For example, field 3 arriving with b equal to 8 leaves
			// thirdText unchanged.
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 11) {
					this.firstText = iprot.v();
				} else {
					j.a(iprot, schemeField.b);
				}
				break;
			case 2:
				if (schemeField.b == 11) {
					this.secondText = iprot.v();
				} else {
					j.a(iprot, schemeField.b);
				}
				break;
			case 3:
				if (schemeField.b == 11) {
					this.thirdText = iprot.v();
				} else {
					j.a(iprot, schemeField.b);
				}
				break;
			case 4:
				if (schemeField.b == 11) {
					this.fourthText = iprot.v();
				} else {
					j.a(iprot, schemeField.b);
				}
				break;
			case 5:
				if (schemeField.b == 11) {
					this.fifthText = iprot.v();
				} else {
					j.a(iprot, schemeField.b);
				}
				break;
			default:
				j.a(iprot, schemeField.b);
			}
			// i() follows every descriptor, whether its value was stored or handed to j.a.
			iprot.i();
		}
		iprot.g();

		validate();
	}

	@Override
	public void a(JSONObject iprot) throws e_2 {

		// validate runs before any key is copied and performs no checks here.
		validate();

		try {
			// A missing key leaves the current value in place, while a present key overwrites it
			// through optString.
			if (iprot.has(firstDesc.a())) {
				this.firstText = iprot.optString(firstDesc.a());
			}

			if (iprot.has(secondDesc.a())) {
				this.secondText = iprot.optString(secondDesc.a());
			}

			if (iprot.has(thirdDesc.a())) {
				this.thirdText = iprot.optString(thirdDesc.a());
			}

			if (iprot.has(fourthDesc.a())) {
				this.fourthText = iprot.optString(fourthDesc.a());
			}
			

			if (iprot.has(fifthDesc.a())) {
				this.fifthText = iprot.optString(fifthDesc.a());
			}

		} catch (Exception ex) {
			// Any exception from the JSON calls is rethrown as e_2, the same type the stream
			// reader declares.
			throw new e_2(ex);
		}
	}

	

	public boolean hasFirstText() {
		return this.firstText != null;
	}

	/**
	 * Compares fields 1 to 5 in order and returns false at the first difference: one side null and
	 * the other not, or both set but unequal. Two records with every field null compare equal.
	 */
	public boolean isEqualTo(FiveTextRecord that) {
		if (that == null) {
			return false;
		}

		boolean this_present_firstText = true && this.hasFirstText();
		boolean that_present_firstText = true && that.hasFirstText();
		if (this_present_firstText || that_present_firstText) {
			if (!(this_present_firstText && that_present_firstText))
				return false;
			if (!this.firstText.equals(that.firstText))
				return false;
		}

		boolean this_present_secondText = true && this.hasSecondText();
		boolean that_present_secondText = true && that.hasSecondText();
		if (this_present_secondText || that_present_secondText) {
			if (!(this_present_secondText && that_present_secondText))
				return false;
			if (!this.secondText.equals(that.secondText))
				return false;
		}

		boolean this_present_thirdText = true && this.hasThirdText();
		boolean that_present_thirdText = true && that.hasThirdText();
		if (this_present_thirdText || that_present_thirdText) {
			if (!(this_present_thirdText && that_present_thirdText))
				return false;
			if (!this.thirdText.equals(that.thirdText))
				return false;
		}

		boolean this_present_fourthText = true && this.hasFourthText();
		boolean that_present_fourthText = true && that.hasFourthText();
		if (this_present_fourthText || that_present_fourthText) {
			if (!(this_present_fourthText && that_present_fourthText))
				return false;
			if (!this.fourthText.equals(that.fourthText))
				return false;
		}

		boolean this_present_fifthText = true && this.hasFifthText();
		boolean that_present_fifthText = true && that.hasFifthText();
		if (this_present_fifthText || that_present_fifthText) {
			if (!(this_present_fifthText && that_present_fifthText))
				return false;
			if (!this.fifthText.equals(that.fifthText))
				return false;
		}

		return true;
	}

	public boolean hasSecondText() {
		return this.secondText != null;
	}

	
	public boolean hasThirdText() {
		return this.thirdText != null;
	}

	
	public boolean hasFourthText() {
		return this.fourthText != null;
	}

	public boolean hasFifthText() {
		return this.fifthText != null;
	}
	
	public void validate() {
		// no required fields
	}

	@Override
	public void b(h oprot) throws e_2 {
		validate();

		// Write order is structDesc, then each non-null field as descriptor, value and b(), then
		// c() and a(). A null field writes nothing, so reading the output back leaves that field
		// null.
		oprot.a(structDesc);
		if (this.firstText != null) {
			oprot.a(firstDesc);
			oprot.a(this.firstText);
			oprot.b();
		}
		if (this.secondText != null) {
			oprot.a(secondDesc);
			oprot.a(this.secondText);
			oprot.b();
		}
		if (this.thirdText != null) {
			oprot.a(thirdDesc);
			oprot.a(this.thirdText);
			oprot.b();
		}
		if (this.fourthText != null) {
			oprot.a(fourthDesc);
			oprot.a(this.fourthText);
			oprot.b();
		}
		if (this.fifthText != null) {
			oprot.a(fifthDesc);
			oprot.a(this.fifthText);
			oprot.b();
		}
		oprot.c();
		oprot.a();
	}

	@Override
	public void b(JSONObject oprot) throws e_2 {
		validate();

		try {
			// Only non-null fields are put, so an absent field has no key at all rather than a
			// JSON null.
			if (this.firstText != null) {
				String firstText = this.firstText;
				oprot.put(firstDesc.a(), firstText);
			}

			if (this.secondText != null) {
				String secondText = this.secondText;
				oprot.put(secondDesc.a(), secondText);
			}

			if (this.thirdText != null) {
				String thirdText = this.thirdText;
				oprot.put(thirdDesc.a(), thirdText);
			}

			if (this.fourthText != null) {
				String fourthText = this.fourthText;
				oprot.put(fourthDesc.a(), fourthText);
			}

			if (this.fifthText != null) {
				String fifthText = this.fifthText;
				oprot.put(fifthDesc.a(), fifthText);
			}
		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		// Any other argument type returns false; a FiveTextRecord is passed on to isEqualTo.
		if (that instanceof FiveTextRecord)
			return this.isEqualTo((FiveTextRecord) that);
		return false;
	}

	@Override
	public int hashCode() {
		// Every instance returns 0, so records that are equal under isEqualTo always share a hash
		// code.
		return 0;
	}

}
