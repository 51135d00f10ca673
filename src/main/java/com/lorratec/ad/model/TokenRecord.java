/*
 * Holds one optional string and converts it to and from a stream object of type h and an org.json
 * JSONObject. The stream reader loops over descriptors until one has b equal to 0. It stores the
 * string only for field number 1 with type 11 and passes any other descriptor to j.a. Both writers
 * skip the field when it is null.
 */
package com.lorratec.ad.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import org.json.JSONObject;

public class TokenRecord implements b_2 {

	private static final l structDesc = new l(
			"");
	/** Field descriptor. */
	public static final d_2 
			valueDesc = new d_2(
			"3B86C445F204DB4C018F3BAF01BBC230ECE139FED7403FCA260F9C11C68CC3A4",
			(byte) 11, (short) 1, EncryptionProvider.getInstance());


	private String value;


	@Override
	public void a(h iprot) throws e_2 {
		d_2 schemeField;
		iprot.f();
		while (true) {
			schemeField = iprot.h();
			if (schemeField.b == 0) {
				break;
			}
			switch (schemeField.c) {
			case 1:
				if (schemeField.b == 11) {
					this.value = iprot.v();
				} else {
					j.a(iprot, schemeField.b);
				}
				break;
			default:
				j.a(iprot, schemeField.b);
			}
			iprot.i();
		}
		iprot.g();

		validate();
	}


	@Override
	public void a(JSONObject iprot) throws e_2 {
		validate();

		try {
			// A missing key leaves value unchanged, so reading into an already populated record
			// keeps the old string.
			if (iprot.has(valueDesc.a())) {
				this.value = iprot.optString(valueDesc.a());
			}
		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}


	public boolean hasValue() {
		return this.value != null;
	}


	/**
	 * Returns true when both values are null or both are equal strings, and false when only one is
	 * set.
	 */
	public boolean isEqualTo(TokenRecord that) {
		if (that == null) {
			return false;
		}

		boolean this_present_value = true && this.hasValue();
		boolean that_present_value = true && that.hasValue();
		if (this_present_value || that_present_value) {
			if (!(this_present_value && that_present_value)) {
				return false;
			}
			if (!this.value.equals(that.value))
				return false;
		}

		return true;
	}


	@Override
	public int hashCode() {
		// The same constant for every instance, which keeps the hash codes of equal records equal.
		return 0;
	}


	public void validate() {
		// no required fields
	}


	@Override
	public void b(h oprot) throws e_2 {
		validate();

		// With value null, only structDesc, c() and a() are written.
		oprot.a(structDesc);
		if (this.value != null) {
			oprot.a(valueDesc);
			oprot.a(this.value);
			oprot.b();
		}
		oprot.c();
		oprot.a();
	}


	@Override
	public void b(JSONObject oprot) throws e_2 {
		validate();

		try {
			if (this.value != null) {
				String _value = this.value;
				oprot.put(valueDesc.a(), _value);
			}
		} catch (Exception ex) {
			throw new e_2(ex);
		}
	}


	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof TokenRecord)
			return this.isEqualTo((TokenRecord) that);
		return false;
	}

}
