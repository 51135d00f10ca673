/*
 * Holds eleven optional strings and one int priority, bound to d_2 constants with ids 1 through
 * 12, and moves them between an h stream and a JSONObject. String fields use b code 11 and are
 * stored only when a read entry carries that code, while priority uses code 8. Writing skips any
 * null string but always emits priority. Equality treats a null string and a non-null string as
 * different and compares two non-null strings by value.
 */
package com.fast.charge.pro.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;

import org.json.JSONObject;

public class RemoteConfig implements b_2 {

	private static final l STRUCT_DESC = new l("");
	public static final d_2 TITLE_FIELD = new d_2(
			"272602CE9BCBF86F8AE4A2AD608F1B4D", (byte) 11, (short) 1,CryptoConfig.getInstance());
	public static final d_2 SUMMARY_FIELD = new d_2(
			"8545536F6E8D681F33206D49BCDF39B7", (byte) 11, (short) 2,CryptoConfig.getInstance());
	public static final d_2 URL_FIELD = new d_2(
			"E033A7F928A8A12EDB3CFCC1776B2978", (byte) 11, (short) 3,CryptoConfig.getInstance());
	public static final d_2 ICON_URL_FIELD = new d_2(
			"2434409B11B5F47213AAFF0C1CD406D5", (byte) 11, (short) 4,CryptoConfig.getInstance());
	public static final d_2 CATEGORY_FIELD = new d_2(
			"EF983C22A90E6DE7455D0E994AD8708D", (byte) 11, (short) 5,CryptoConfig.getInstance());
	/**
	 * This is the only constant with b code 8 instead of 11, which is why case 6 reads it with
	 * input.s(), as the int fields of the other model classes are read.
	 */
	public static final d_2 PRIORITY_FIELD = new d_2(
			"C8BADB203EE36D334DE96897187250F6", (byte) 8, (short) 6,CryptoConfig.getInstance());
	public static final d_2 COLOR_FIELD = new d_2(
			"AEBDAA8D6A9EC84188E747767D453BB4", (byte) 11, (short) 7,CryptoConfig.getInstance());
	public static final d_2 SOUND_FIELD = new d_2(
			"D78CFBFC1FDD89B4555FB7587195D433", (byte) 11, (short) 8,CryptoConfig.getInstance());
	public static final d_2 MESSAGE_FIELD = new d_2(
			"22A022A7D019EF3174A6F49CA7581772", (byte) 11, (short) 9,CryptoConfig.getInstance());
	public static final d_2 ACTION_FIELD = new d_2(
			"18358F80F6F54279779A468421B5141D", (byte) 11, (short) 10,CryptoConfig.getInstance());
	public static final d_2 TARGET_FIELD = new d_2(
			"3564AEC8F95C2BC45CC9F150748B2D96", (byte) 11, (short) 11,CryptoConfig.getInstance());
	public static final d_2 EXTRA_FIELD = new d_2(
			"1F540240A1997BA97375EF97982583F8", (byte) 11, (short) 12,CryptoConfig.getInstance());

	private String title;
	private String summary;
	private String url;
	private String iconUrl;
	private String category;
	private int priority;
	private String color;
	private String sound;
	private String message;
	private String action;
	private String target;
	private String extra;
	/**
	 * Has a single slot, used only for priority; the strings need no flag because null already
	 * marks them absent, as the has methods show.
	 */
	private boolean[] setFlags = new boolean[1];

	/**
	 * Each entry is matched by its c id to one field and accepted only when its b code is 11 for a
	 * string or 8 for priority. For instance, id 7 with b 8 is handed to j.a and color stays as
	 * before. Unknown ids such as 13 also go to j.a.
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
					if (schemeField.b == 11) {
						title = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 2:
					if (schemeField.b == 11) {
						summary = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 3:
					if (schemeField.b == 11) {
						url = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 4:
					if (schemeField.b == 11) {
						iconUrl = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 5:
					if (schemeField.b == 11) {
						category = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 6:
					if (schemeField.b == 8) {
						priority = input.s();
						setPriorityFlag(true);
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 7:
					if (schemeField.b == 11) {
						color = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 8:
					if (schemeField.b == 11) {
						sound = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 9:
					if (schemeField.b == 11) {
						message = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 10:
					if (schemeField.b == 11) {
						action = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 11:
					if (schemeField.b == 11) {
						target = input.v();
					} else {
						j.a(input, schemeField.b);
					}
					break;
				case 12:
					if (schemeField.b == 11) {
						extra = input.v();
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
	 * Null strings are left out entirely, so reading the output back leaves those fields null.
	 * Priority has no null state and is written even when it is 0.
	 */
	@Override
	public void b(h output) throws e_2 {
		clear();
		output.a(STRUCT_DESC);
		if (title != null) {
			output.a(TITLE_FIELD);
			output.a(title);
			output.b();
		}
		if (summary != null) {
			output.a(SUMMARY_FIELD);
			output.a(summary);
			output.b();
		}
		if (url != null) {
			output.a(URL_FIELD);
			output.a(url);
			output.b();
		}
		if (iconUrl != null) {
			output.a(ICON_URL_FIELD);
			output.a(iconUrl);
			output.b();
		}
		if (category != null) {
			output.a(CATEGORY_FIELD);
			output.a(category);
			output.b();
		}
		// Sits between the category and color blocks so the stream keeps ascending id order: 5,
		// then 6, then 7.
		output.a(PRIORITY_FIELD);
		output.a(priority);
		output.b();
		if (color != null) {
			output.a(COLOR_FIELD);
			output.a(color);
			output.b();
		}
		if (sound != null) {
			output.a(SOUND_FIELD);
			output.a(sound);
			output.b();
		}
		if (message != null) {
			output.a(MESSAGE_FIELD);
			output.a(message);
			output.b();
		}
		if (action != null) {
			output.a(ACTION_FIELD);
			output.a(action);
			output.b();
		}
		if (target != null) {
			output.a(TARGET_FIELD);
			output.a(target);
			output.b();
		}
		if (extra != null) {
			output.a(EXTRA_FIELD);
			output.a(extra);
			output.b();
		}
		output.c();
		output.a();
	}

	/**
	 * Keys are looked up one by one, and only a present key overwrites its field, so existing
	 * values survive for absent keys. optString turns a present non-string value into text, so a
	 * field set here is never null.
	 */
	@Override
	public void a(JSONObject obj) throws e_2 {
		clear();
		try {
			if (obj.has(TITLE_FIELD.a())) {
				this.title = obj.optString(TITLE_FIELD.a());
			}
			if (obj.has(SUMMARY_FIELD.a())) {
				this.summary = obj.optString(SUMMARY_FIELD.a());
			}
			if (obj.has(URL_FIELD.a())) {
				this.url = obj.optString(URL_FIELD.a());
			}
			if (obj.has(ICON_URL_FIELD.a())) {
				this.iconUrl = obj.optString(ICON_URL_FIELD.a());
			}
			if (obj.has(CATEGORY_FIELD.a())) {
				this.category = obj.optString(CATEGORY_FIELD.a());
			}
			// Priority is the only field here whose presence also sets a flag.
			if (obj.has(PRIORITY_FIELD.a())) {
				this.priority = obj.optInt(PRIORITY_FIELD.a());
				setPriorityFlag(true);
			}
			if (obj.has(COLOR_FIELD.a())) {
				this.color = obj.optString(COLOR_FIELD.a());
			}
			if (obj.has(SOUND_FIELD.a())) {
				this.sound = obj.optString(SOUND_FIELD.a());
			}
			if (obj.has(MESSAGE_FIELD.a())) {
				this.message = obj.optString(MESSAGE_FIELD.a());
			}
			if (obj.has(ACTION_FIELD.a())) {
				this.action = obj.optString(ACTION_FIELD.a());
			}
			if (obj.has(TARGET_FIELD.a())) {
				this.target = obj.optString(TARGET_FIELD.a());
			}
			if (obj.has(EXTRA_FIELD.a())) {
				this.extra = obj.optString(EXTRA_FIELD.a());
			}
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	/**
	 * Mirrors the stream write: null strings are omitted and priority is always put, boxed as an
	 * Integer.
	 */
	@Override
	public void b(JSONObject obj) throws e_2 {
		clear();
		try {
			if (this.title != null) {
				obj.put(TITLE_FIELD.a(), this.title);
			}
			if (this.summary != null) {
				obj.put(SUMMARY_FIELD.a(), this.summary);
			}
			if (this.url != null) {
				obj.put(URL_FIELD.a(), this.url);
			}
			if (this.iconUrl != null) {
				obj.put(ICON_URL_FIELD.a(), this.iconUrl);
			}
			if (this.category != null) {
				obj.put(CATEGORY_FIELD.a(), this.category);
			}
			obj.put(PRIORITY_FIELD.a(), Integer.valueOf(this.priority));
			if (this.color != null) {
				obj.put(COLOR_FIELD.a(), this.color);
			}
			if (this.sound != null) {
				obj.put(SOUND_FIELD.a(), this.sound);
			}
			if (this.message != null) {
				obj.put(MESSAGE_FIELD.a(), this.message);
			}
			if (this.action != null) {
				obj.put(ACTION_FIELD.a(), this.action);
			}
			if (this.target != null) {
				obj.put(TARGET_FIELD.a(), this.target);
			}
			if (this.extra != null) {
				obj.put(EXTRA_FIELD.a(), this.extra);
			}
		} catch (Exception e) {
			throw new e_2(e);
		}
	}

	public boolean hasTitle() {
		return this.title != null;
	}

	public boolean hasSummary() {
		return this.summary != null;
	}

	public boolean hasUrl() {
		return this.url != null;
	}

	/**
	 * The string setters accept null, which makes the matching has method return false and drops
	 * the field from both write paths.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public boolean hasIconUrl() {
		return this.iconUrl != null;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public boolean hasCategory() {
		return this.category != null;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Unlike the string setters, this also records priority as set in flag slot 0.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
		setPriorityFlag(true);
	}

	public boolean hasColor() {
		return this.color != null;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public boolean hasSound() {
		return this.sound != null;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public boolean hasMessage() {
		return this.message != null;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean hasAction() {
		return this.action != null;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public boolean hasTarget() {
		return this.target != null;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public boolean hasExtra() {
		return this.extra != null;
	}


	/**
	 * Checks fields in id order and returns at the first difference. For each string, two nulls
	 * count as equal, exactly one null fails, and two non-null values go through String.equals.
	 * Priority is compared as an int.
	 */
	public boolean isSameAs(RemoteConfig obj) {
		if (obj == null) {
			return false;
		}
		boolean h1 = hasTitle();
		boolean h2 = obj.hasTitle();
		if (h1 || h2) {
			// The equals call is reached only after h1 and h2 are both true, so this.title is
			// non-null whenever it is dereferenced.
			if (!(h1 && h2 && this.title.equals(obj.title))) {
				return false;
			}
		}
		h1 = hasSummary();
		h2 = obj.hasSummary();
		if (h1 || h2) {
			if (!(h1 && h2 && this.summary.equals(obj.summary))) {
				return false;
			}
		}
		h1 = hasUrl();
		h2 = obj.hasUrl();
		if (h1 || h2) {
			if (!(h1 && h2 && this.url.equals(obj.url))) {
				return false;
			}
		}
		h1 = hasIconUrl();
		h2 = obj.hasIconUrl();
		if (h1 || h2) {
			if (!(h1 && h2 && this.iconUrl.equals(obj.iconUrl))) {
				return false;
			}
		}
		h1 = hasCategory();
		h2 = obj.hasCategory();
		if (h1 || h2) {
			if (!(h1 && h2 && this.category.equals(obj.category))) {
				return false;
			}
		}
		// Priority has no absent state, so 0 on one side and 5 on the other fails, while two
		// defaults of 0 match.
		if (!(this.priority == obj.priority)) {
			return false;
		}
		h1 = hasColor();
		h2 = obj.hasColor();
		if (h1 || h2) {
			if (!(h1 && h2 && this.color.equals(obj.color))) {
				return false;
			}
		}
		h1 = hasSound();
		h2 = obj.hasSound();
		if (h1 || h2) {
			if (!(h1 && h2 && this.sound.equals(obj.sound))) {
				return false;
			}
		}
		h1 = hasMessage();
		h2 = obj.hasMessage();
		if (h1 || h2) {
			if (!(h1 && h2 && this.message.equals(obj.message))) {
				return false;
			}
		}
		h1 = hasAction();
		h2 = obj.hasAction();
		if (h1 || h2) {
			if (!(h1 && h2 && this.action.equals(obj.action))) {
				return false;
			}
		}
		h1 = hasTarget();
		h2 = obj.hasTarget();
		if (h1 || h2) {
			if (!(h1 && h2 && this.target.equals(obj.target))) {
				return false;
			}
		}
		h1 = hasExtra();
		h2 = obj.hasExtra();
		if (h1 || h2) {
			if (!(h1 && h2 && this.extra.equals(obj.extra))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof RemoteConfig)) {
			return false;
		}
		return isSameAs((RemoteConfig) obj);
	}

	@Override
	public int hashCode() {
		int value = 0;
		return value * 31;
	}

	public void clear() {
	}


	public void setPriorityFlag(boolean value) {
		this.setFlags[0] = value;
	}

}
