/*
 * Holds ten plain values plus a nested StatusFlags and converts them to and from a field stream
 * over an h and a JSONObject, in the same pattern as Measurement. The constructor sets non-zero
 * defaults, so any field absent from the input keeps its default, and a fresh instance already
 * owns a StatusFlags. Reads mark each primitive field they fill in setFlags, while title, label
 * and options signal absence by null. Writes emit every primitive and skip title, label and
 * options while null.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;
import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class SessionConfig implements b_2 {
	
	private static final l STRUCT_DESC = new l("");

	public static final d_2 ENABLED_FIELD = new d_2("EEE7AF7F7D13D33C841E7BB26DC6DCCA", (byte)2, (short)1, EncryptionProvider.getInstance());
	
	public static final d_2 TITLE_FIELD = new d_2("0D9CFFF886556A07F82A400C8277FB90", (byte)11, (short)2, EncryptionProvider.getInstance());
	
	public static final d_2 TIMESTAMP_FIELD = new d_2("55C980BC8230BFDF57B4C0BFDCA9511DEFF4A59AABA8B7F9FB87EC5ED4ED1F3D", (byte)10, (short)3, EncryptionProvider.getInstance());
	
	public static final d_2 LABEL_FIELD = new d_2("2A10C92CDF3392BA407F33296723B6C4", (byte)11, (short)4, EncryptionProvider.getInstance());
	
	public static final d_2 FLAG_FIELD = new d_2("9A534E9707062D2C59F6C939ADEB64B2", (byte)2, (short)5, EncryptionProvider.getInstance());
	
	public static final d_2 DURATION_FIELD = new d_2("CFF6535427C9DF48B6549A44E61DF7C3", (byte)10, (short)6, EncryptionProvider.getInstance());
	
	public static final d_2 LEVEL_FIELD = new d_2("2A67372B06EEEFCF21D96F8CDDDC63BA", (byte)8, (short)7, EncryptionProvider.getInstance());
	
	public static final d_2 ACTIVE_FIELD = new d_2("11A926A4FD9CA9864C19694C99D9BACC", (byte)2, (short)8, EncryptionProvider.getInstance());
	
	public static final d_2 VISIBLE_FIELD = new d_2("28946889221297C002D7B692C882EC31", (byte)2, (short)9, EncryptionProvider.getInstance());
	
	public static final d_2 LIMIT_FIELD = new d_2("43AB5DE557AA6B762A1FD2DC9C94593B", (byte)10, (short)10, EncryptionProvider.getInstance());
	
	/**
	 * Options uses id 20 rather than 11, and a(h) matches on that id, so both must change
	 * together.
	 */
	public static final d_2 OPTIONS_FIELD = new d_2("BEE90CD44A10450F0B86B42DC541BDDE", (byte)12, (short)20, EncryptionProvider.getInstance());
	
	/**
	 * Indexes: 0 enabled, 1 timestamp, 2 flag, 3 duration, 4 level, 5 active, 6 visible, 7 limit;
	 * title, label and options have none.
	 */
	private boolean[] setFlags = new boolean[8];
	private boolean enabled;
	private String title;
	private long timestamp;
	private String label;
	private boolean flag;
	private long duration;
	private int level;
	private boolean active;
	private boolean visible;
	private long limit;
	private StatusFlags options;
	/**
	 * These defaults are what reads leave in place for missing fields: a JSON object with no keys
	 * yields enabled true, timestamp -1, level -1 and limit 2000. Because options starts non-null
	 * and reads only replace it with a new StatusFlags, both b methods always include it.
	 */
	public SessionConfig() {
		this.enabled = true;
		this.timestamp = -1L;
		this.flag = false;
		this.duration = -1L;
		this.level = -1;
		this.active = true;
		this.visible = true;
		this.limit = 2000L;
		this.options = new StatusFlags();
		
	}
	/**
	 * Runs at the end of a(h) but before a(JSONObject) reads anything, and before both writers, so
	 * a check added here sees new values only on the stream path.
	 */
	public void validate() {
		
	}
	
	
	public void setEnabledSet(boolean value) {
		setFlags[0] = value; 
	}
	
	

	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * Compares all eleven fields including defaults, so an instance whose input held only default
	 * values equals a new one; options are compared by StatusFlags.isEqualTo.
	 */
	public boolean isEqualTo(SessionConfig obj) {
		if(obj == null) {
			return false;
		}
		
		boolean result = true;
		result = result && (enabled == obj.enabled);
		boolean thistitle = this.hasTitle();
		boolean objtitle = obj.hasTitle();
		result = result && (	(!thistitle && !objtitle) ||
						(thistitle && objtitle && title.equals(obj.title)));
		result = result && (timestamp == obj.timestamp);
		boolean thislabel = this.hasLabel();
		boolean objlabel = obj.hasLabel();
		result = result && (	(!thislabel && !objlabel) ||
						(thislabel && objlabel && label.equals(obj.label)));
		result = result && (flag == obj.flag);
		result = result && (duration == obj.duration);
		result = result && (level == obj.level);
		result = result && (active == obj.active);
		result = result && (visible == obj.visible);
		result = result && (limit == obj.limit);
		boolean thisoptions = this.hasOptions();
		boolean objoptions = obj.hasOptions();
		result = result && (	(!thisoptions && !objoptions) ||
						(thisoptions && objoptions && options.isEqualTo(obj.options)));
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if(obj instanceof SessionConfig) {
			return isEqualTo((SessionConfig) obj);
		}
		return false;
	}
	
	

	/**
	 * Fixed at 0 for every instance, which equal objects trivially share.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		return result;
	}

	
	@Override
	public void a(h iprot) throws e_2 {
		d_2 f;
		iprot.f();
		while (true)
		{
			// Same loop as Measurement.a: b of 0 ends it, and an unmatched id or a type byte other
			// than the declared one goes to j.a, so the field keeps its prior value or default.
			f = iprot.h();
			if (f.b == 0) {
				break;
			}
			switch (f.c) {
				case 1: // ENABLED
					if (f.b == 2) {
						this.enabled = iprot.p();
						setEnabledSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 2: // TITLE
					if (f.b == 11) {
						this.title = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 3: // TIMESTAMP
					if (f.b == 10) {
						this.timestamp = iprot.t();
						setTimestampSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 4: // LABEL
					if (f.b == 11) {
						this.label = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 5: // FLAG
					if (f.b == 2) {
						this.flag = iprot.p();
						setFlagSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 6: // DURATION
					if (f.b == 10) {
						this.duration = iprot.t();
						setDurationSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 7: // LEVEL
					if (f.b == 8) {
						this.level = iprot.s();
						setLevelSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 8: // ACTIVE
					if (f.b == 2) {
						this.active = iprot.p();
						setActiveSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 9: // VISIBLE
					if (f.b == 2) {
						this.visible = iprot.p();
						setVisibleSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 10: // LIMIT
					if (f.b == 10) {
						this.limit = iprot.t();
						setLimitSet(true);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 20: // OPTIONS
					if (f.b == 12) {
						// A fresh StatusFlags replaces the current one before reading, so the
						// previous options object is discarded rather than filled in.
						this.options = new StatusFlags();
						this.options.a(iprot);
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
			if (obj.has(ENABLED_FIELD.a())) {
				// optBoolean gives false for a present value it cannot read as a boolean, and the
				// flag is still set; a string "yes" turns enabled from true to false.
				this.enabled = obj.optBoolean(ENABLED_FIELD.a());
				setEnabledSet(true);
			}
			if (obj.has(TITLE_FIELD.a())) {
				this.title = obj.optString(TITLE_FIELD.a());
			}
			if (obj.has(TIMESTAMP_FIELD.a())) {
				this.timestamp = obj.optLong(TIMESTAMP_FIELD.a());
				setTimestampSet(true);
			}
			if (obj.has(LABEL_FIELD.a())) {
				this.label = obj.optString(LABEL_FIELD.a());
			}
			if (obj.has(FLAG_FIELD.a())) {
				this.flag = obj.optBoolean(FLAG_FIELD.a());
				setFlagSet(true);
			}
			if (obj.has(DURATION_FIELD.a())) {
				this.duration = obj.optLong(DURATION_FIELD.a());
				setDurationSet(true);
			}
			if (obj.has(LEVEL_FIELD.a())) {
				this.level = obj.optInt(LEVEL_FIELD.a());
				setLevelSet(true);
			}
			if (obj.has(ACTIVE_FIELD.a())) {
				this.active = obj.optBoolean(ACTIVE_FIELD.a());
				setActiveSet(true);
			}
			if (obj.has(VISIBLE_FIELD.a())) {
				this.visible = obj.optBoolean(VISIBLE_FIELD.a());
				setVisibleSet(true);
			}
			if (obj.has(LIMIT_FIELD.a())) {
				this.limit = obj.optLong(LIMIT_FIELD.a());
				setLimitSet(true);
			}
			if (obj.has(OPTIONS_FIELD.a())) {
				// Options is replaced before the nested read, so a failure inside that read leaves
				// the new instance, not the old one, in place.
				this.options = new StatusFlags();
				this.options.a(obj.optJSONObject(OPTIONS_FIELD.a()));
			}
		} catch(Exception ex) {
			throw new e_2(ex);
		}
	}

	public void setTimestampSet(boolean value) {
		setFlags[1] = value; 
	}
	
	public void setFlagSet(boolean value) {
		setFlags[2] = value; 
	}
	
	public void setDurationSet(boolean value) {
		setFlags[3] = value; 
	}
	public void setLevelSet(boolean value) {
		setFlags[4] = value; 
	}
	public void setActiveSet(boolean value) {
		setFlags[5] = value; 
	}
	
	public void setVisibleSet(boolean value) {
		setFlags[6] = value; 
	}
	public void setLimitSet(boolean value) {
		setFlags[7] = value; 
	}
		
	/**
	 * Fields go out in id order 1 to 10 then 20; the eight primitives are written even when never
	 * read, so defaults such as -1 and 2000 reach the output.
	 */
	@Override
	public void b(h oprot) throws e_2{
		validate();
		oprot.a(STRUCT_DESC);
		oprot.a(ENABLED_FIELD);
		oprot.a(this.enabled);
		oprot.b();
		if (this.title != null) {
			oprot.a(TITLE_FIELD);
			oprot.a(this.title);
			oprot.b();
		}
		oprot.a(TIMESTAMP_FIELD);
		oprot.a(this.timestamp);
		oprot.b();
		if (this.label != null) {
			oprot.a(LABEL_FIELD);
			oprot.a(this.label);
			oprot.b();
		}
		oprot.a(FLAG_FIELD);
		oprot.a(this.flag);
		oprot.b();
		oprot.a(DURATION_FIELD);
		oprot.a(this.duration);
		oprot.b();
		oprot.a(LEVEL_FIELD);
		oprot.a(this.level);
		oprot.b();
		oprot.a(ACTIVE_FIELD);
		oprot.a(this.active);
		oprot.b();
		oprot.a(VISIBLE_FIELD);
		oprot.a(this.visible);
		oprot.b();
		oprot.a(LIMIT_FIELD);
		oprot.a(this.limit);
		oprot.b();
		if (this.options != null) {
			// Options writes itself between its header and the closing oprot.b(), the same nesting
			// TrackingEvent uses for Measurement.
			oprot.a(OPTIONS_FIELD);
			this.options.b(oprot);
			oprot.b();
		}
		oprot.c();
		oprot.a();
	}
	
	/**
	 * Entries are put into the caller's object, overwriting same-named keys; a new instance yields
	 * all eight primitive keys plus an options object built by StatusFlags.b.
	 */
	@Override
	public void b(JSONObject obj) throws e_2 {
		validate();
		try {
			Boolean enabledValue = (Boolean) this.enabled;
			obj.put(ENABLED_FIELD.a(), enabledValue);
			if (this.title != null) {
				String titleValue = (String) this.title;
				obj.put(TITLE_FIELD.a(), titleValue);
			}
			Long timestampValue = (Long) this.timestamp;
			obj.put(TIMESTAMP_FIELD.a(), timestampValue);
			if (this.label != null) {
				String labelValue = (String) this.label;
				obj.put(LABEL_FIELD.a(), labelValue);
			}
			Boolean flagValue = (Boolean) this.flag;
			obj.put(FLAG_FIELD.a(), flagValue);
			Long durationValue = (Long) this.duration;
			obj.put(DURATION_FIELD.a(), durationValue);
			Integer levelValue = (Integer) this.level;
			obj.put(LEVEL_FIELD.a(), levelValue);
			Boolean activeValue = (Boolean) this.active;
			obj.put(ACTIVE_FIELD.a(), activeValue);
			Boolean visibleValue = (Boolean) this.visible;
			obj.put(VISIBLE_FIELD.a(), visibleValue);
			Long limitValue = (Long) this.limit;
			obj.put(LIMIT_FIELD.a(), limitValue);
			if (this.options != null) {
				JSONObject optionsObject = new JSONObject();
				this.options.b(optionsObject);
				obj.put(OPTIONS_FIELD.a(), optionsObject);
			}
		} catch(Exception ex) {
			throw new e_2(ex);
		}
	}

	
	/**
	 * Used by isEqualTo so two null titles count as equal.
	 */
	public boolean hasTitle() {
		return this.title != null;
	}
	
	public String getTitle() {
		return this.title;
	}
	

	
	/**
	 * -1 until a read supplies another value.
	 */
	public long getTimestamp() {
		return this.timestamp;
	}
	

	
	public boolean hasLabel() {
		return this.label != null;
	}
	
	public String getLabel() {
		return this.label;
	}
	

	
	public boolean getFlag() {
		return this.flag;
	}
	

	
	/**
	 * -1 until a read supplies another value, as with timestamp.
	 */
	public long getDuration() {
		return this.duration;
	}
	

	
	/**
	 * -1 until a read supplies another value.
	 */
	public int getLevel() {
		return this.level;
	}
	

	
	public boolean isActive() {
		return this.active;
	}
	

	
	public boolean isVisible() {
		return this.visible;
	}
	

	
	/**
	 * 2000 until a read supplies another value.
	 */
	public long getLimit() {
		return this.limit;
	}
	

	
	/**
	 * True for a new instance, since the constructor creates options.
	 */
	public boolean hasOptions() {
		return this.options != null;
	}
	
	public StatusFlags getOptions() {
		return this.options;
	}
	

}
