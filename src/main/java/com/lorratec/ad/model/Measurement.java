/*
 * Carries one text value and three numbers and converts them to and from a field stream over an h
 * and a JSONObject keyed by each field constant's a() result. Reads overwrite only the fields
 * present and mark the numeric ones in setFlags. Writes always emit the numbers but skip text
 * while it is null. TrackingEvent nests two instances.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;
import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class Measurement implements b_2 {
	
	private static final l STRUCT_DESC = new l("");

	/**
	 * The short passed here is the id that a(h) switches on, and the byte is the type it requires
	 * for that id, so changing one here without the matching case stops the field from being read.
	 */
	public static final d_2 TEXT_FIELD = new d_2("EE5C858A4D582C15EFE3C1C4951C7781", (byte)11, (short)1, EncryptionProvider.getInstance());
	
	public static final d_2 COUNT_FIELD = new d_2("0026E5CF26E1BCEEB36BC0ED681C6EB8", (byte)8, (short)2, EncryptionProvider.getInstance());
	
	public static final d_2 SIZE_FIELD = new d_2("91411261009E903BD561A4E0AF1A5198", (byte)8, (short)3, EncryptionProvider.getInstance());
	
	public static final d_2 RATIO_FIELD = new d_2("45999489B2FA1203FC642E6D20579E8B", (byte)4, (short)4, EncryptionProvider.getInstance());
	
	/**
	 * Index 0 marks count, 1 size and 2 ratio as read; text needs no flag because null means
	 * absent.
	 */
	private boolean[] setFlags = new boolean[3];
	private String text;
	private int count;
	private int size;
	private double ratio;
	public void validate() {
		
	}
	
	public String getText() {
		return this.text;
	}
	

	@Override
	public void a(h iprot) throws e_2 {
		d_2 f;
		iprot.f();
		while (true)
		{
			// A header whose b is 0 ends the loop. An unknown id, or a known id with a type byte
			// other than the declared one, goes to j.a instead of being stored.
			f = iprot.h();
			if (f.b == 0) {
				break;
			}
			switch (f.c) {
				case 1: // TEXT
					if (f.b == 11) {
						this.text = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 2: // COUNT
					if (f.b == 8) {
						this.count = iprot.s();
						setCountSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 3: // SIZE
					if (f.b == 8) {
						this.size = iprot.s();
						setSizeSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 4: // RATIO
					if (f.b == 4) {
						this.ratio = iprot.u();
						setRatioSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				default:
					j.a(iprot, f.b);
					break;
			}
			iprot.i();
		}
		iprot.g();
		validate();
	}

	
	@Override
	public void a(JSONObject obj) throws e_2 {
		validate();
		try {
			if (obj.has(TEXT_FIELD.a())) {
				this.text = obj.optString(TEXT_FIELD.a());
			}
			// A present key with a non-numeric value still sets the flag: for "x" optInt gives 0,
			// so count becomes 0.
			if (obj.has(COUNT_FIELD.a())) {
				this.count = obj.optInt(COUNT_FIELD.a());
				setCountSet(true);
			}
			if (obj.has(SIZE_FIELD.a())) {
				this.size = obj.optInt(SIZE_FIELD.a());
				setSizeSet(true);
			}
			if (obj.has(RATIO_FIELD.a())) {
				this.ratio = obj.optDouble(RATIO_FIELD.a());
				setRatioSet(true);
			}
		} catch(Exception ex) {
			// Wraps any failure, including a null obj, in e_2.
			throw new e_2(ex);
		}
	}

	public void setCountSet(boolean value) {
		setFlags[0] = value;
	}
	
	/**
	 * Numbers use ==, so a ratio of NaN never matches itself while 0.0 matches -0.0; null texts
	 * match only each other.
	 */
	public boolean isEqualTo(Measurement obj) {
		if(obj == null) {
			return false;
		}
		
		boolean result = true;
		boolean thistext = this.hasText();
		boolean objtext = obj.hasText();
		result = result && (	(!thistext && !objtext) ||
						(thistext && objtext && text.equals(obj.text)));
		result = result && (count == obj.count);
		result = result && (size == obj.size);
		result = result && (ratio == obj.ratio);
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if(obj instanceof Measurement) {
			return isEqualTo((Measurement) obj);
		}
		return false;
	}
	
	

	/**
	 * Returning 0 for every instance stays consistent with equals, since equal objects share it.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		return result;
	}

	@Override
	public void b(h oprot) throws e_2{
		validate();
		oprot.a(STRUCT_DESC);
		if (this.text != null) {
			oprot.a(TEXT_FIELD);
			oprot.a(this.text);
			oprot.b();
		}
		// Count, size and ratio are written unconditionally, so a default instance emits 0, 0 and
		// 0.0.
		oprot.a(COUNT_FIELD);
		oprot.a(this.count);
		oprot.b();
		oprot.a(SIZE_FIELD);
		oprot.a(this.size);
		oprot.b();
		oprot.a(RATIO_FIELD);
		oprot.a(this.ratio);
		oprot.b();
		oprot.c();
		oprot.a();
	}
	
	@Override
	public void b(JSONObject obj) throws e_2 {
		validate();
		try {
			if (this.text != null) {
				String textValue = (String) this.text;
				obj.put(TEXT_FIELD.a(), textValue);
			}
			Integer countValue = (Integer) this.count;
			obj.put(COUNT_FIELD.a(), countValue);
			Integer sizeValue = (Integer) this.size;
			obj.put(SIZE_FIELD.a(), sizeValue);
			Double ratioValue = (Double) this.ratio;
			obj.put(RATIO_FIELD.a(), ratioValue);
		} catch(Exception ex) {
			throw new e_2(ex);
		}
	}

	public void setSizeSet(boolean value) {
		setFlags[1] = value; 
	}
	
	public boolean hasText() {
		return this.text != null;
	}
	
	public void setRatioSet(boolean value) {
		setFlags[2] = value; 
	}
	

}
