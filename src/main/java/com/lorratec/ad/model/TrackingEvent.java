/*
 * Holds four strings and two nested Measurement values and converts them to and from a field
 * stream over an h and a JSONObject, like Measurement and SessionConfig. Every field is an object
 * reference that starts null, and null alone marks it absent, so there are no defaults and no
 * setFlags. Writers emit only non-null fields, and the nested Measurement objects read and write
 * themselves inside this object's output.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;
import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class TrackingEvent implements b_2 {
	
	private static final l STRUCT_DESC = new l("");

	/**
	 * Settings and details share type byte 12 but have ids 3 and 4, so a(h) tells them apart only
	 * by id.
	 */
	public static final d_2 CODE_FIELD = new d_2("513B1CD2984B043EC59EA4C4988DEF84", (byte)11, (short)1, EncryptionProvider.getInstance());
	
	public static final d_2 SUBTITLE_FIELD = new d_2("07B0060108BB7CC8EC5A59BFFAFDDF26", (byte)11, (short)2, EncryptionProvider.getInstance());
	
	public static final d_2 SETTINGS_FIELD = new d_2("96C1206E0E8487B51A8B3BBB828DE030", (byte)12, (short)3, EncryptionProvider.getInstance());
	
	public static final d_2 DETAILS_FIELD = new d_2("E3406E1EF1745B62994593D22415E911", (byte)12, (short)4, EncryptionProvider.getInstance());
	
	public static final d_2 NOTE_FIELD = new d_2("0C4157B589161A184745D011D3B29C04", (byte)11, (short)5, EncryptionProvider.getInstance());
	
	public static final d_2 SUMMARY_FIELD = new d_2("213AE71F74F5D17BACC99826B0E684DD", (byte)11, (short)6, EncryptionProvider.getInstance());
	
	/**
	 * All six start null; the has methods test these for null.
	 */
	private String code;
	private String subtitle;
	private Measurement settings;
	private Measurement details;
	private String note;
	private String summary;
	public void validate() {
		
	}
	
	public String getCode() {
		return this.code;
	}
	

	@Override
	public void a(h iprot) throws e_2 {
		d_2 f;
		iprot.f();
		while (true)
		{
			// Unknown ids and known ids with another type byte go to j.a, leaving the field as it
			// was, so a read where nothing matches leaves a fresh event all null.
			f = iprot.h();
			if (f.b == 0) {
				break;
			}
			switch (f.c) {
				case 1: // CODE
					if (f.b == 11) {
						this.code = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 2: // SUBTITLE
					if (f.b == 11) {
						this.subtitle = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 3: // SETTINGS
					if (f.b == 12) {
						// Each read allocates a new Measurement, so the event never keeps a nested
						// object from its earlier state.
						this.settings = new Measurement();
						this.settings.a(iprot);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 4: // DETAILS
					if (f.b == 12) {
						this.details = new Measurement();
						this.details.a(iprot);
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 5: // NOTE
					if (f.b == 11) {
						this.note = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				case 6: // SUMMARY
					if (f.b == 11) {
						this.summary = iprot.v();
					} else { 
						j.a(iprot, f.b);
					}
					break;
				default:
					j.a(iprot, f.b);
					break;
			}
			// iprot.i() runs after every handled header, matching the other readers.
			iprot.i();
		}
		iprot.g();
		validate();
	}

	
	@Override
	public void a(JSONObject obj) throws e_2 {
		validate();
		try {
			// Absent keys leave fields untouched, so reading into a used instance merges rather
			// than replaces.
			if (obj.has(CODE_FIELD.a())) {
				this.code = obj.optString(CODE_FIELD.a());
			}
			if (obj.has(SUBTITLE_FIELD.a())) {
				this.subtitle = obj.optString(SUBTITLE_FIELD.a());
			}
			if (obj.has(SETTINGS_FIELD.a())) {
				this.settings = new Measurement();
				// A non-object value makes optJSONObject return null, and Measurement.a then fails
				// on obj.has, throwing e_2; settings is already the new instance by then.
				this.settings.a(obj.optJSONObject(SETTINGS_FIELD.a()));
			}
			if (obj.has(DETAILS_FIELD.a())) {
				this.details = new Measurement();
				this.details.a(obj.optJSONObject(DETAILS_FIELD.a()));
			}
			if (obj.has(NOTE_FIELD.a())) {
				this.note = obj.optString(NOTE_FIELD.a());
			}
			if (obj.has(SUMMARY_FIELD.a())) {
				this.summary = obj.optString(SUMMARY_FIELD.a());
			}
		} catch(Exception ex) {
			throw new e_2(ex);
		}
	}

	/**
	 * Each field matches when both are null or both non-null and equal, with settings and details
	 * compared by Measurement.isEqualTo; two new events are therefore equal.
	 */
	public boolean isEqualTo(TrackingEvent obj) {
		if(obj == null) {
			return false;
		}
		
		boolean result = true;
		boolean thiscode = this.hasCode();
		boolean objcode = obj.hasCode();
		result = result && (	(!thiscode && !objcode) ||
						(thiscode && objcode && code.equals(obj.code)));
		boolean thissubtitle = this.hasSubtitle();
		boolean objsubtitle = obj.hasSubtitle();
		result = result && (	(!thissubtitle && !objsubtitle) ||
						(thissubtitle && objsubtitle && subtitle.equals(obj.subtitle)));
		boolean thissettings = this.hasSettings();
		boolean objsettings = obj.hasSettings();
		result = result && (	(!thissettings && !objsettings) ||
						(thissettings && objsettings && settings.isEqualTo(obj.settings)));
		boolean thisdetails = this.hasDetails();
		boolean objdetails = obj.hasDetails();
		result = result && (	(!thisdetails && !objdetails) ||
						(thisdetails && objdetails && details.isEqualTo(obj.details)));
		boolean thisnote = this.hasNote();
		boolean objnote = obj.hasNote();
		result = result && (	(!thisnote && !objnote) ||
						(thisnote && objnote && note.equals(obj.note)));
		boolean thissummary = this.hasSummary();
		boolean objsummary = obj.hasSummary();
		result = result && (	(!thissummary && !objsummary) ||
						(thissummary && objsummary && summary.equals(obj.summary)));
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if(obj instanceof TrackingEvent) {
			return isEqualTo((TrackingEvent) obj);
		}
		return false;
	}
	
	

	/**
	 * 0 for every instance, consistent with equals.
	 */
	@Override
	public int hashCode() {
		int result = 0;
		return result;
	}

	/**
	 * Every field is optional here: an event with all fields null writes only the descriptor and
	 * the closing oprot.c() and oprot.a().
	 */
	@Override
	public void b(h oprot) throws e_2{
		validate();
		oprot.a(STRUCT_DESC);
		if (this.code != null) {
			oprot.a(CODE_FIELD);
			oprot.a(this.code);
			oprot.b();
		}
		if (this.subtitle != null) {
			oprot.a(SUBTITLE_FIELD);
			oprot.a(this.subtitle);
			oprot.b();
		}
		if (this.settings != null) {
			oprot.a(SETTINGS_FIELD);
			// The nested Measurement writes its own descriptor and fields between this header and
			// oprot.b().
			this.settings.b(oprot);
			oprot.b();
		}
		if (this.details != null) {
			oprot.a(DETAILS_FIELD);
			this.details.b(oprot);
			oprot.b();
		}
		if (this.note != null) {
			oprot.a(NOTE_FIELD);
			oprot.a(this.note);
			oprot.b();
		}
		if (this.summary != null) {
			oprot.a(SUMMARY_FIELD);
			oprot.a(this.summary);
			oprot.b();
		}
		oprot.c();
		oprot.a();
	}
	
	/**
	 * Nested values become fresh JSONObjects filled by Measurement.b; an all-null event adds no
	 * keys to obj.
	 */
	@Override
	public void b(JSONObject obj) throws e_2 {
		validate();
		try {
			if (this.code != null) {
				String codeValue = (String) this.code;
				obj.put(CODE_FIELD.a(), codeValue);
			}
			if (this.subtitle != null) {
				String subtitleValue = (String) this.subtitle;
				obj.put(SUBTITLE_FIELD.a(), subtitleValue);
			}
			if (this.settings != null) {
				JSONObject settingsObject = new JSONObject();
				this.settings.b(settingsObject);
				obj.put(SETTINGS_FIELD.a(), settingsObject);
			}
			if (this.details != null) {
				JSONObject detailsObject = new JSONObject();
				this.details.b(detailsObject);
				obj.put(DETAILS_FIELD.a(), detailsObject);
			}
			if (this.note != null) {
				String noteValue = (String) this.note;
				obj.put(NOTE_FIELD.a(), noteValue);
			}
			if (this.summary != null) {
				String summaryValue = (String) this.summary;
				obj.put(SUMMARY_FIELD.a(), summaryValue);
			}
		} catch(Exception ex) {
			throw new e_2(ex);
		}
	}

	
	/**
	 * Presence is nullness alone; isEqualTo relies on these checks.
	 */
	public boolean hasCode() {
		return this.code != null;
	}
	
	public String getSubtitle() {
		return this.subtitle;
	}
	

	
	public boolean hasSubtitle() {
		return this.subtitle != null;
	}
	
	public Measurement getSettings() {
		return this.settings;
	}
	

	
	/**
	 * True once a read has stored a settings value.
	 */
	public boolean hasSettings() {
		return this.settings != null;
	}
	
	public Measurement getDetails() {
		return this.details;
	}
	

	
	public boolean hasDetails() {
		return this.details != null;
	}
	
	public String getNote() {
		return this.note;
	}
	

	
	public boolean hasNote() {
		return this.note != null;
	}
	
	public String getSummary() {
		return this.summary;
	}
	

	
	public boolean hasSummary() {
		return this.summary != null;
	}
	

}
