/*
 * Holds a record of twelve optional strings and four ints, and copies it to and from two forms: a
 * field stream read and written through g.a.b.a.h, and a JSONObject. Each field has a key
 * descriptor. In the stream form the key's short is matched against the switch in the reader. In
 * the JSON form the string from the key's a() is the property name. Both readers only assign the
 * fields present in the input. Both writers always emit the four ints but emit a string only when
 * it is non-null, so a null string means "absent" throughout.
 */
package com.alletec.model;

import org.json.JSONObject;

/**
 * <p>Record with optional string fields and four numeric fields, readable from and writable to a protocol stream or JSON.</p>
 **/
public class Album implements g.a.b.b_2 {

	/**
	 * Handed to op.a as the very first call of the stream writer, before any field key is written.
	 */
	private static final g.a.b.a.l emptyName = new g.a.b.a.l("");

	/**
	 * Each descriptor bundles a string, a byte and a short. The short is the number the stream
	 * reader's switch matches (1 to 16 here). The byte is the value that case insists on: 11 for
	 * every string field, and 8 for the four int fields count, rank, year and duration.
	 */
	public static final g.a.b.a.d_2 titleKey = new g.a.b.a.d_2("60FD0458844CFCE6C24356AF892A9F76", (byte) 11, (short) 1, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 subtitleKey = new g.a.b.a.d_2("868878E3C0891D9953C0698625039FD2", (byte) 11, (short) 2, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 descriptionKey = new g.a.b.a.d_2("7BD592E590E27B8D9019A62DA32E373B", (byte) 11, (short) 3, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 countKey = new g.a.b.a.d_2("DD5E43F78D56385CEC4EAE58637C6FE1", (byte) 8, (short) 4, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 urlKey = new g.a.b.a.d_2("14D75762FBA30C02406EA0321AAAAEBA", (byte) 11, (short) 5, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 rankKey = new g.a.b.a.d_2("58E999E64883EE04E8BDE91AE21031B7", (byte) 8, (short) 6, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 ownerKey = new g.a.b.a.d_2("EF779BF46F6CBBDC3826E68846E84FD1", (byte) 11, (short) 7, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 regionKey = new g.a.b.a.d_2("ABF096275D79A60FCB31828F3876B677", (byte) 11, (short) 8, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 languageKey = new g.a.b.a.d_2("92A08BF263C27DA3A8E29281FB79D51D", (byte) 11, (short) 9, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 labelKey = new g.a.b.a.d_2("12E12234C0BEB61A6F64C3863BE74165", (byte) 11, (short) 10, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 genreKey = new g.a.b.a.d_2("8FEECBFDD380A88E5BB97AF7D2263096", (byte) 11, (short) 11, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 yearKey = new g.a.b.a.d_2("88C83EF234A1B79674E0CF5AD94EC42A", (byte) 8, (short) 12, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 artistKey = new g.a.b.a.d_2("1B521F66B3E7CB3FF10B30F97D1CAFB8", (byte) 11, (short) 13, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 studioKey = new g.a.b.a.d_2("E6C495E06685983B4A20C22E7F31CB91", (byte) 11, (short) 14, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 durationKey = new g.a.b.a.d_2("00FB5D2E67C6475D867249B71B82B9D7", (byte) 8, (short) 15, CipherConfig.getInstance());
	public static final g.a.b.a.d_2 notesKey = new g.a.b.a.d_2("1370EFECB9B66A40A9D1C961D837C341", (byte) 11, (short) 16, CipherConfig.getInstance());

	/**
	 * Slot indexes into flags, one per int field: count 0, rank 1, year 2, duration 3. The
	 * mark*Set methods write through them.
	 */
	private static final int noCount = 0;

	private static final int noRank = 1;

	private static final int noYear = 2;

	private static final int noDuration = 3;

	/**
	 * The four ints start at 0 and are never null. The writers therefore emit them even if no
	 * reader or setter ever touched them.
	 */
	private int duration;

	private int year;

	private int rank;

	private int count;

	// records which numeric fields have been assigned
	private boolean[] flags = new boolean[4];

	/**
	 * Every string field starts as null. The has* methods, isEqualTo and both writers all treat
	 * null as absent.
	 */
	private String notes;

	private String url;

	private String artist;

	private String region;

	private String subtitle;

	private String description;

	private String label;

	private String studio;

	private String language;

	private String owner;

	private String title;

	private String genre;

	/**
	 * Leaves every string null, every int 0 and every flag false.
	 */
	public Album() {
	}

	/**
	 * Reads from the stream. It calls ip.f, then pulls keys with ip.h until one has b equal to 0.
	 * Each key is dispatched on its number c, and ip.i is called after each one. Once the loop
	 * ends, ip.g is called. Fields the stream does not mention keep whatever value this object
	 * already held.
	 */
	@Override
	public void a(g.a.b.a.h ip) throws g.a.b.e_2 {
		ip.f();
		while (true) {
			g.a.b.a.d_2 key = ip.h();
			// A key whose b is 0 ends the loop. No field is assigned from it and ip.i is not
			// called for it.
			if (key.b == (byte) 0) {
				break;
			}
			// A field is assigned only when both c and b match. For example, c=4 with b=11 does
			// not touch count or its flag and goes to g.a.b.a.j.a instead. If a number appears
			// twice, the later value overwrites the earlier one.
			switch (key.c) {
			case 1:
				if (key.b == (byte) 11) {
					title = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 2:
				if (key.b == (byte) 11) {
					subtitle = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 3:
				if (key.b == (byte) 11) {
					description = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 4:
				if (key.b == (byte) 8) {
					// The count flag is raised only on this matching path. A mismatched or missing
					// count leaves the flag as it was.
					count = ip.s();
					markCountSet(true);
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 5:
				if (key.b == (byte) 11) {
					url = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 6:
				if (key.b == (byte) 8) {
					rank = ip.s();
					markRankSet(true);
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 7:
				if (key.b == (byte) 11) {
					owner = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 8:
				if (key.b == (byte) 11) {
					region = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 9:
				if (key.b == (byte) 11) {
					language = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 10:
				if (key.b == (byte) 11) {
					label = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 11:
				if (key.b == (byte) 11) {
					genre = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 12:
				if (key.b == (byte) 8) {
					year = ip.s();
					markYearSet(true);
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 13:
				if (key.b == (byte) 11) {
					artist = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 14:
				if (key.b == (byte) 11) {
					studio = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 15:
				if (key.b == (byte) 8) {
					duration = ip.s();
					markDurationSet(true);
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			case 16:
				if (key.b == (byte) 11) {
					notes = ip.v();
				}
				else {
					g.a.b.a.j.a(ip, key.b);
				}
				break;
			// Numbers outside 1 to 16 are never assigned. They are passed to g.a.b.a.j.a with
			// their b.
			default:
				g.a.b.a.j.a(ip, key.b);
				break;
			}
			// Runs after every key that reaches the switch, whether it was assigned, mismatched or
			// unknown.
			ip.i();
		}
		ip.g();
		reset();
	}

	/**
	 * Reads from JSON. Each property whose name equals a key's a() string is copied in, and ints
	 * also raise their flag. Properties not present leave the current field values untouched.
	 */
	@Override
	public void a(JSONObject input) throws g.a.b.e_2 {
		reset();
		try {
			if (input.has(titleKey.a())) {
				title = input.optString(titleKey.a());
			}
			if (input.has(subtitleKey.a())) {
				subtitle = input.optString(subtitleKey.a());
			}
			if (input.has(descriptionKey.a())) {
				description = input.optString(descriptionKey.a());
			}
			if (input.has(countKey.a())) {
				// Uses optInt, so a present property is read with org.json's int conversion rather
				// than being rejected as the wrong type.
				count = input.optInt(countKey.a());
				markCountSet(true);
			}
			if (input.has(urlKey.a())) {
				url = input.optString(urlKey.a());
			}
			if (input.has(rankKey.a())) {
				rank = input.optInt(rankKey.a());
				markRankSet(true);
			}
			if (input.has(ownerKey.a())) {
				owner = input.optString(ownerKey.a());
			}
			if (input.has(regionKey.a())) {
				region = input.optString(regionKey.a());
			}
			if (input.has(languageKey.a())) {
				language = input.optString(languageKey.a());
			}
			if (input.has(labelKey.a())) {
				label = input.optString(labelKey.a());
			}
			if (input.has(genreKey.a())) {
				genre = input.optString(genreKey.a());
			}
			if (input.has(yearKey.a())) {
				year = input.optInt(yearKey.a());
				markYearSet(true);
			}
			if (input.has(artistKey.a())) {
				artist = input.optString(artistKey.a());
			}
			if (input.has(studioKey.a())) {
				studio = input.optString(studioKey.a());
			}
			if (input.has(durationKey.a())) {
				duration = input.optInt(durationKey.a());
				markDurationSet(true);
			}
			if (input.has(notesKey.a())) {
				notes = input.optString(notesKey.a());
			}
		}
		catch (Exception ex) {
			// Any exception in the block is rethrown wrapped in g.a.b.e_2. This includes one
			// raised by calling has on a null input.
			throw new g.a.b.e_2(ex);
		}
	}

	/**
	 * Stores valueSet in slot 0 of flags. The readers call it with true right after assigning
	 * count.
	 */
	public void markCountSet(boolean valueSet) {
		flags[noCount] = valueSet;
	}

	public boolean hasTitle() {
		return this.title != null;
	}

	/**
	 * Two strings match when both are null, or both are non-null and equal. The four ints are
	 * compared by value alone, with no regard to their flags. For example, two records that never
	 * read count both hold 0 and compare equal on it.
	 */
	public boolean isEqualTo(Album rhs) {
		return (rhs != null) && ((!hasTitle() && !rhs.hasTitle()) || (hasTitle() && rhs.hasTitle() && this.title.equals(rhs.title))) && ((!hasSubtitle() && !rhs.hasSubtitle()) || (hasSubtitle() && rhs.hasSubtitle() && this.subtitle.equals(rhs.subtitle))) && ((!hasDescription() && !rhs.hasDescription()) || (hasDescription() && rhs.hasDescription() && this.description.equals(rhs.description))) && (this.count == rhs.count) && ((!hasUrl() && !rhs.hasUrl()) || (hasUrl() && rhs.hasUrl() && this.url.equals(rhs.url))) && (this.rank == rhs.rank) && ((!hasOwner() && !rhs.hasOwner()) || (hasOwner() && rhs.hasOwner() && this.owner.equals(rhs.owner))) && ((!hasRegion() && !rhs.hasRegion()) || (hasRegion() && rhs.hasRegion() && this.region.equals(rhs.region))) && ((!hasLanguage() && !rhs.hasLanguage()) || (hasLanguage() && rhs.hasLanguage() && this.language.equals(rhs.language))) && ((!hasLabel() && !rhs.hasLabel()) || (hasLabel() && rhs.hasLabel() && this.label.equals(rhs.label))) && ((!hasGenre() && !rhs.hasGenre()) || (hasGenre() && rhs.hasGenre() && this.genre.equals(rhs.genre))) && (this.year == rhs.year) && ((!hasArtist() && !rhs.hasArtist()) || (hasArtist() && rhs.hasArtist() && this.artist.equals(rhs.artist))) && ((!hasStudio() && !rhs.hasStudio()) || (hasStudio() && rhs.hasStudio() && this.studio.equals(rhs.studio))) && (this.duration == rhs.duration) && ((!hasNotes() && !rhs.hasNotes()) || (hasNotes() && rhs.hasNotes() && this.notes.equals(rhs.notes)));
	}

	/**
	 * Writes the stream. It starts with op.a(emptyName). Then comes each field in key-number order
	 * 1 to 16: op.a(key), op.a(value), op.b(). Finally op.c and op.a close it. A record with only
	 * title set writes title plus count, rank, year and duration, all as 0.
	 */
	@Override
	public void b(g.a.b.a.h op) throws g.a.b.e_2 {
		this.reset();
		op.a(emptyName);
		if (title != null) {
			op.a(titleKey);
			op.a(title);
			op.b();
		}
		if (subtitle != null) {
			op.a(subtitleKey);
			op.a(subtitle);
			op.b();
		}
		if (description != null) {
			op.a(descriptionKey);
			op.a(description);
			op.b();
		}
		// Count is written unconditionally, unlike the strings around it. This means a reader of
		// this output always receives the count field and raises its flag.
		op.a(countKey);
		op.a(count);
		op.b();
		if (url != null) {
			op.a(urlKey);
			op.a(url);
			op.b();
		}
		op.a(rankKey);
		op.a(rank);
		op.b();
		if (owner != null) {
			op.a(ownerKey);
			op.a(owner);
			op.b();
		}
		if (region != null) {
			op.a(regionKey);
			op.a(region);
			op.b();
		}
		if (language != null) {
			op.a(languageKey);
			op.a(language);
			op.b();
		}
		if (label != null) {
			op.a(labelKey);
			op.a(label);
			op.b();
		}
		if (genre != null) {
			op.a(genreKey);
			op.a(genre);
			op.b();
		}
		op.a(yearKey);
		op.a(year);
		op.b();
		if (artist != null) {
			op.a(artistKey);
			op.a(artist);
			op.b();
		}
		if (studio != null) {
			op.a(studioKey);
			op.a(studio);
			op.b();
		}
		op.a(durationKey);
		op.a(duration);
		op.b();
		if (notes != null) {
			op.a(notesKey);
			op.a(notes);
			op.b();
		}
		// Called only after the last field, so every field lies between the opening
		// op.a(emptyName) and these two calls.
		op.c();
		op.a();
	}

	/**
	 * Writes into the caller's JSONObject, replacing any existing properties with the same names.
	 * Strings are put only when non-null, and all four ints are always put.
	 */
	@Override
	public void b(JSONObject output) throws g.a.b.e_2 {
		reset();
		try {
			if (this.title != null) {
				String value = this.title;
				output.put(titleKey.a(), value);
			}
			if (this.subtitle != null) {
				String value = this.subtitle;
				output.put(subtitleKey.a(), value);
			}
			if (this.description != null) {
				String value = this.description;
				output.put(descriptionKey.a(), value);
			}
			{
				// Boxing to Integer makes the put store a JSON number.
				Integer value = this.count;
				output.put(countKey.a(), value);
			}
			if (this.url != null) {
				String value = this.url;
				output.put(urlKey.a(), value);
			}
			{
				Integer value = this.rank;
				output.put(rankKey.a(), value);
			}
			if (this.owner != null) {
				String value = this.owner;
				output.put(ownerKey.a(), value);
			}
			if (this.region != null) {
				String value = this.region;
				output.put(regionKey.a(), value);
			}
			if (this.language != null) {
				String value = this.language;
				output.put(languageKey.a(), value);
			}
			if (this.label != null) {
				String value = this.label;
				output.put(labelKey.a(), value);
			}
			if (this.genre != null) {
				String value = this.genre;
				output.put(genreKey.a(), value);
			}
			{
				Integer value = this.year;
				output.put(yearKey.a(), value);
			}
			if (this.artist != null) {
				String value = this.artist;
				output.put(artistKey.a(), value);
			}
			if (this.studio != null) {
				String value = this.studio;
				output.put(studioKey.a(), value);
			}
			{
				Integer value = this.duration;
				output.put(durationKey.a(), value);
			}
			if (this.notes != null) {
				String value = this.notes;
				output.put(notesKey.a(), value);
			}
		}
		catch (Exception ex) {
			throw new g.a.b.e_2(ex);
		}
	}

	/**
	 * Stores valueSet in slot 1 of flags. The readers call it after assigning rank.
	 */
	public void markRankSet(boolean valueSet) {
		flags[noRank] = valueSet;
	}

	public boolean hasSubtitle() {
		return this.subtitle != null;
	}

	/**
	 * Stores valueSet in slot 2 of flags. The readers call it after assigning year.
	 */
	public void markYearSet(boolean valueSet) {
		flags[noYear] = valueSet;
	}

	public boolean hasDescription() {
		return this.description != null;
	}

	/**
	 * Stores valueSet in slot 3 of flags. The readers call it after assigning duration.
	 */
	public void markDurationSet(boolean valueSet) {
		flags[noDuration] = valueSet;
	}

	public boolean hasUrl() {
		return this.url != null;
	}

	public boolean hasOwner() {
		return this.owner != null;
	}

	/**
	 * Accepts only Album instances. All comparison is then left to isEqualTo.
	 */
	@Override
	public boolean equals(Object rhs) {
		return (rhs != null) && (rhs instanceof Album) && isEqualTo((Album) rhs);
	}

	public boolean hasRegion() {
		return this.region != null;
	}

	public boolean hasLanguage() {
		return this.language != null;
	}

	public boolean hasLabel() {
		return this.label != null;
	}

	/**
	 * Every instance returns 0, so records that are equal under equals always share a hash code.
	 */
	public int hashCode() {
		return 0;
	}

	public boolean hasGenre() {
		return this.genre != null;
	}

	public boolean hasArtist() {
		return this.artist != null;
	}

	public boolean hasStudio() {
		return this.studio != null;
	}

	public boolean hasNotes() {
		return this.notes != null;
	}

	/**
	 * Called at the start of both writers and the JSON reader, and at the end of the stream
	 * reader. Its body is empty, so those calls change no state.
	 */
	public void reset() {
	}

}
