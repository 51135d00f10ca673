/*
 * Holds a name, a label, a long timestamp and an enabled flag that defaults to true. It converts
 * them to and from an h stream and a JSONObject with the same descriptor-driven pattern as AdInfo.
 * The strings are written only when non-null, while timestamp and enabled are always written.
 * issetBitfield records whether timestamp and enabled came from input: both readers set it and the
 * copy constructor copies it, while the writers and isSame ignore it.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class AdTiming implements b_2 {
	private static final l STRUCT_DESC = new l("");
	
	public static final d_2 nameDesc = new d_2("EE5C858A4D582C15EFE3C1C4951C7781", (byte) 11, (short) 1, EncryptionProvider.getInstance());
	public static final d_2 labelDesc = new d_2("7C6425758603FECD02D3176EC8F7712A", (byte) 11, (short) 2, EncryptionProvider.getInstance());
	public static final d_2 timestampDesc = new d_2("9CAF631CC2BBD03A8B3B7FC916457282", (byte) 10, (short) 3, EncryptionProvider.getInstance());
	public static final d_2 enabledDesc = new d_2("CF3597065D49FD47BE29D035BC27BE60", (byte) 2, (short) 4, EncryptionProvider.getInstance());

	private String name;
	private String label;
	private long timestamp;
	private boolean enabled = true;
	private boolean[] issetBitfield = new boolean[2];// [0] timestamp set, [1] enabled set

	public AdTiming() {
	}

	/**
	 * Copies every field from other, and a null other throws NullPointerException. The strings are
	 * shared by reference.
	 */
	public AdTiming(AdTiming other) {
        System.arraycopy(other.issetBitfield, 0, issetBitfield, 0, other.issetBitfield.length);
		if (other.hasName()) {
			this.name = other.name;
		}
		if (other.hasLabel()) {
			this.label = other.label;
		}
		timestamp = other.timestamp;
		enabled = other.enabled;
	}

	public boolean isSame(AdTiming other) {
		boolean ok = false;
		if (other != null) {
			ok = true;
			
			boolean xName = hasName();
			boolean yName = other.hasName();
			if ((xName || yName) && !(xName && yName && this.name.equals(other.name))) {
				ok = false;
			}

			boolean xLabel = hasLabel();
			boolean yLabel = other.hasLabel();
			
			if ((xLabel || yLabel) && !(xLabel && yLabel && this.label.equals(other.label))) {
				ok = false;
			}

			// timestamp and enabled are compared even when never set, so a fresh object matches
			// one read with timestamp 0 and enabled true.
			if (!(this.timestamp == other.timestamp)) {
				ok = false;
			}
			if (!(this.enabled == other.enabled)) {
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Ids 1 and 2 need code 11, id 3 needs code 10 and id 4 needs code 2. Reading timestamp or
	 * enabled also marks it set, while a code mismatch leaves both the value and the mark
	 * unchanged.
	 */
	@Override
	public void a(h in) throws e_2 {
		d_2 field;
		in.f();

		while (true) {
			field = in.h();
			if (field.b == 0) {
				break;
			}
			
			switch (field.c) {
			case 1:
				if (field.b == 11) {
					name = in.v();
				} else {
					j.a(in, field.b);
				}

				break;
			case 2:
				if (field.b == 11) {
					label = in.v();
				} else {
					j.a(in, field.b);
				}

				break;
			case 3:
				if (field.b == 10) {
					timestamp = in.t();
					markTimestampSet(true);
				} else {
					j.a(in, field.b);
				}

				break;
			case 4:
				if (field.b == 2) {
					enabled = in.p();
					markEnabledSet(true);
				} else {
					j.a(in, field.b);
				}

				break;
			default:
				// Unknown type, skip to next field
				j.a(in, field.b);
			}

			in.i();
		}

		in.g();
		validate();
	}
	
	@Override
	public void b(h out) throws e_2 {
		validate();

		out.a(STRUCT_DESC);

		if (name != null) {
			out.a(nameDesc);
			out.a(name);
			out.b();
		}
		
		if (label != null) {
			out.a(labelDesc);
			out.a(label);
			out.b();
		}
		
		// With no null state, a never-set object writes timestamp 0 and enabled true.
		out.a(timestampDesc);
		out.a(timestamp);
		out.b();

		out.a(enabledDesc);
		out.a(enabled);
		out.b();

		out.c();
		out.a();
	}

	@Override
	public void a(JSONObject jsonObject) throws e_2 {
		validate();

		try {
			// Name
			if (jsonObject.has(nameDesc.a())) {
				this.name = jsonObject.optString(nameDesc.a());
			}

			// Label
			if (jsonObject.has(labelDesc.a())) {
				this.label = jsonObject.optString(labelDesc.a());
			}

			// Timestamp
			if (jsonObject.has(timestampDesc.a())) {
				// optLong yields 0 for a value it cannot convert, and the timestamp is still
				// marked set.
				timestamp = jsonObject.optLong(timestampDesc.a());
				markTimestampSet(true);
			}

			// Enabled
			if (jsonObject.has(enabledDesc.a())) {
				// optBoolean yields false for an unreadable value, so a bad value turns enabled
				// off instead of keeping true.
				enabled = jsonObject.optBoolean(enabledDesc.a());
				markEnabledSet(true);
			}

		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	@Override
	public void b(JSONObject jsonObject) throws e_2 {
		validate();

		try {
			// Name
			if (name != null) {
				String field = name;
				jsonObject.put(nameDesc.a(), field);
			}

			// Label
			if (label != null) {
				String field = label;
				jsonObject.put(labelDesc.a(), field);
			}

			// Both keys are put on every call, whatever issetBitfield holds.
			Long timestamp1Long = (Long) timestamp;
			jsonObject.put(timestampDesc.a(), timestamp1Long);

			Boolean enabledBool = (Boolean) enabled;
			jsonObject.put(enabledDesc.a(), enabledBool);

		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	@Override
	public boolean equals(Object aThat) {
	    // A null argument fails instanceof, so equals(null) returns false.
	    if ( !(aThat instanceof AdTiming) ){
	    	return false;
	    }
      	return isSame((AdTiming)aThat);
	}

	@Override
	public int hashCode() {
		// A constant keeps equal objects at equal hashes, with every instance sharing one bucket.
		return 0;
	}

	public void validate() {
	}

	public String getName() {
		return this.name;
	}
	
	public boolean hasName() {
		return this.name != null;
	}

	public String getLabel() {
		return this.label;
	}
	
	public boolean hasLabel() {
		return this.label != null;
	}
	
	/**
	 * Index 0 tracks timestamp and index 1 tracks enabled; passing false clears the mark without
	 * touching the value.
	 */
	public void markTimestampSet(boolean isSet) {
		issetBitfield[0] = isSet;
	}

	public void markEnabledSet(boolean isSet) {
		issetBitfield[1] = isSet;
	}

	public boolean isEnabled() {
		return this.enabled;
	}
}
