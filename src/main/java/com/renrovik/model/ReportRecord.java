/*
 * Carries a record of twelve Strings and four ints and copies it in from, and out to, either a
 * g.a.b.a.h or an org.json JSONObject. A String counts as absent when it is null, and an int has a
 * presence flag instead. The two readers assign only what they find, so they merge into whatever
 * the object already holds. The two writers use the same rule: null Strings are left out and ints
 * are always written. equals follows that null-as-absent rule field by field, and the constant
 * hashCode keeps equal records on the same hash.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class ReportRecord implements g.a.b.b_2 {

  /**
   * The Strings use null to mean absent, which is what the writers skip and the has* methods test.
   * pages, year, volume and rating have no such marker.
   */
  private String author;
  private String coverUrl;
  private String edition;
  private String format;
  private String genre;
  private String isbn;
  private String language;
  private String name;
  private String note;
  private int pages;
  private String publisher;
  private int rating;
  private String series;
  private String title;
  private int volume;
  private int year;
  private static final g.a.b.a.l emptyStruct = new g.a.b.a.l("");
  /**
   * Each constant pairs a key, taken through a(), for the JSON methods with the number and byte
   * code that the stream reader switches on. Strings use code 11 and ints use code 8, and the
   * numbers run 1 to 15, then 20 for note.
   */
  public static final g.a.b.a.d_2
      nameField =
      new g.a.b.a.d_2("799D7EC7545E8418D5F569557AC2AE34", (byte) 11, (short) 1,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      titleField =
      new g.a.b.a.d_2("759277E71720B1E414BBD0FBD4EB1C29", (byte) 11, (short) 2,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      authorField =
      new g.a.b.a.d_2("EA989EAB255101187B91E3B7540E43F1", (byte) 11, (short) 3,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      pagesField =
      new g.a.b.a.d_2("E21EABCE9544C2DAE4EAA86C277FA64B", (byte) 8, (short) 4,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      publisherField =
      new g.a.b.a.d_2("4260FE4B7F6D4F9007272CB4FF412E99", (byte) 11, (short) 5,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      yearField =
      new g.a.b.a.d_2("B7B0CB4C7F3E20F804ABB1CDAC8BBABF", (byte) 8, (short) 6,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      isbnField =
      new g.a.b.a.d_2("B47C2FECDEFD5868C30C894FE25F8E3D", (byte) 11, (short) 7,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      languageField =
      new g.a.b.a.d_2("D8C53D93631D3884BCA762D96EED8F82", (byte) 11, (short) 8,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      formatField =
      new g.a.b.a.d_2("54BF8F55F033E9FEC6D6BFCB166E0C09", (byte) 11, (short) 9,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      genreField =
      new g.a.b.a.d_2("844BD47E6DB2FC773A9D53F7750B53B8", (byte) 11, (short) 10,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      seriesField =
      new g.a.b.a.d_2("F1BA7387B53D04CFAFAAC1616680B098", (byte) 11, (short) 11,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      volumeField =
      new g.a.b.a.d_2("BC6CE771C814DDC510A5036D23B7BFDF", (byte) 8, (short) 12,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      editionField =
      new g.a.b.a.d_2("466C9EDFA1A8FB50198D1734E2230964", (byte) 11, (short) 13,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      coverUrlField =
      new g.a.b.a.d_2("168021E738F5B3BCC61C7001D396A5BA", (byte) 11, (short) 14,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      ratingField =
      new g.a.b.a.d_2("B9016F458C5433D7FF8268B33D120501", (byte) 8, (short) 15,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      noteField =
      new g.a.b.a.d_2("10A6F0F241D0E37BEF1D0B216BF279A8", (byte) 11, (short) 20,
          FieldOptions.get());
  /**
   * Tracks only the int fields, with slot 0 for pages, 1 for year, 2 for volume and 3 for rating;
   * the Strings need no slot because null marks them absent.
   */
  private boolean[] presenceFlags = new boolean[4];

  public void validate() {
  }

  @Override
  public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
    iprot.f();
    // Reads descriptors until one has b equal to 0. For each one, the outer switch picks the field
    // by its number in c, and the inner switch accepts the value only when b matches that field's
    // byte code.
    while (true) {
      g.a.b.a.d_2 fieldDef = iprot.h();
      if (fieldDef.b == (byte) 0) {
        break;
      }
      switch (fieldDef.c) {
        // String cases assign without a flag, since the value being non-null is itself the record
        // that the field arrived.
        case (short) 1:
          switch (fieldDef.b) {
            case (byte) 11:
              // If number 1 occurs twice, the later value overwrites the earlier one, because each
              // case simply assigns.
              this.name = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 2:
          switch (fieldDef.b) {
            case (byte) 11:
              this.title = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 3:
          switch (fieldDef.b) {
            case (byte) 11:
              this.author = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        // Int cases also set the matching presence flag, which is the only record that the value
        // came in, since 0 is a valid int.
        case (short) 4:
          switch (fieldDef.b) {
            case (byte) 8:
              this.pages = iprot.s();
              setPagesSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 5:
          switch (fieldDef.b) {
            case (byte) 11:
              this.publisher = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 6:
          switch (fieldDef.b) {
            case (byte) 8:
              this.year = iprot.s();
              setYearSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 7:
          switch (fieldDef.b) {
            case (byte) 11:
              this.isbn = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 8:
          switch (fieldDef.b) {
            case (byte) 11:
              this.language = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 9:
          switch (fieldDef.b) {
            case (byte) 11:
              this.format = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 10:
          switch (fieldDef.b) {
            case (byte) 11:
              this.genre = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 11:
          switch (fieldDef.b) {
            case (byte) 11:
              this.series = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 12:
          switch (fieldDef.b) {
            case (byte) 8:
              this.volume = iprot.s();
              setVolumeSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 13:
          switch (fieldDef.b) {
            case (byte) 11:
              this.edition = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 14:
          switch (fieldDef.b) {
            case (byte) 11:
              this.coverUrl = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 15:
          switch (fieldDef.b) {
            case (byte) 8:
              this.rating = iprot.s();
              setRatingSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        // note uses number 20, so numbers 16 to 19 fall to the default branch like any other
        // unknown number.
        case (short) 20:
          switch (fieldDef.b) {
            case (byte) 11:
              this.note = iprot.v();
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        // An unknown number leaves every field as it was; only the descriptor's b is passed on.
        default:
          g.a.b.a.j.a(iprot, fieldDef.b);
      }
      iprot.i();
    }
    iprot.g();
    validate();
  }

  /**
   * Passing null marks the note absent again: both writers then omit it and hasNote returns false.
   */
  public void setNote(String note) {
    this.note = note;
  }

  @Override
  public void a(JSONObject obj) throws g.a.b.e_2 {
    validate();

    try {
      if (obj.has(nameField.a())) {
        // optString turns a non-string value into its text, so a JSON number 42 becomes "42".
        this.name = obj.optString(nameField.a());
      }
      if (obj.has(titleField.a())) {
        this.title = obj.optString(titleField.a());
      }
      if (obj.has(authorField.a())) {
        this.author = obj.optString(authorField.a());
      }
      if (obj.has(pagesField.a())) {
        // optInt yields 0 when the value can't be read as a number, and the flag is still set, so
        // a bad value reads as a present 0.
        this.pages = obj.optInt(pagesField.a());
        setPagesSet(true);
      }
      if (obj.has(publisherField.a())) {
        this.publisher = obj.optString(publisherField.a());
      }
      if (obj.has(yearField.a())) {
        this.year = obj.optInt(yearField.a());
        setYearSet(true);
      }
      if (obj.has(isbnField.a())) {
        this.isbn = obj.optString(isbnField.a());
      }
      if (obj.has(languageField.a())) {
        this.language = obj.optString(languageField.a());
      }
      if (obj.has(formatField.a())) {
        this.format = obj.optString(formatField.a());
      }
      if (obj.has(genreField.a())) {
        this.genre = obj.optString(genreField.a());
      }
      if (obj.has(seriesField.a())) {
        this.series = obj.optString(seriesField.a());
      }
      if (obj.has(volumeField.a())) {
        this.volume = obj.optInt(volumeField.a());
        setVolumeSet(true);
      }
      if (obj.has(editionField.a())) {
        this.edition = obj.optString(editionField.a());
      }
      if (obj.has(coverUrlField.a())) {
        this.coverUrl = obj.optString(coverUrlField.a());
      }
      if (obj.has(ratingField.a())) {
        this.rating = obj.optInt(ratingField.a());
        setRatingSet(true);
      }
      if (obj.has(noteField.a())) {
        this.note = obj.optString(noteField.a());
      }
    } catch (Exception ex) {
      throw new g.a.b.e_2(ex);
    }
  }

  public void setPagesSet(boolean value) {
    this.presenceFlags[(int) 0] = value;
  }

  /**
   * Presence here means only non-null, so an empty string counts as present.
   */
  public boolean hasName() {
    return this.name != null;
  }

  /**
   * Walks the fields in number order and returns false at the first mismatch; the presence flags
   * play no part.
   */
  public boolean equals(ReportRecord other) {
    if (other == null) {
      return false;
    }

    boolean this_present_name = this.hasName();
    boolean other_present_name = other.hasName();

    // A String field matches when both sides are null, or both are non-null and equal. For
    // example, if this name is null and the other is "A", the first test is true and the second
    // false, so the result is false; two nulls fail the first test and move on.
    if ((this_present_name || other_present_name) && !(this_present_name
        && other_present_name && this.name.equals(other.name))) {
      return false;
    }

    // Title and each String after it repeat the same two-step test, so a new String field needs
    // one more such block here, one case in the reader and one guarded write in each writer.
    boolean this_present_title = this.hasTitle();
    boolean other_present_title = other.hasTitle();

    if ((this_present_title || other_present_title) && !(this_present_title && other_present_title
        && this.title.equals(other.title))) {
      return false;
    }

    boolean this_present_author = this.hasAuthor();
    boolean other_present_author = other.hasAuthor();

    if ((this_present_author || other_present_author)
        && !(this_present_author && other_present_author && this.author.equals(other.author))) {
      return false;
    }

    // Int fields compare directly, so a 0 set by a reader equals a default 0.
    if (this.pages != other.pages) {
      return false;
    }

    boolean this_present_publisher = this.hasPublisher();
    boolean other_present_publisher = other.hasPublisher();

    if ((this_present_publisher || other_present_publisher) && !(this_present_publisher
        && other_present_publisher && this.publisher.equals(other.publisher))) {
      return false;
    }

    if (this.year != other.year) {
      return false;
    }

    boolean this_present_isbn = this.hasIsbn();
    boolean other_present_isbn = other.hasIsbn();

    if ((this_present_isbn || other_present_isbn) && !(this_present_isbn && other_present_isbn && this.isbn
        .equals(other.isbn))) {
      return false;
    }

    boolean this_present_language = this.hasLanguage();
    boolean other_present_language = other.hasLanguage();

    if ((this_present_language || other_present_language) && !(this_present_language
        && other_present_language && this.language.equals(other.language))) {
      return false;
    }

    boolean this_present_format = this.hasFormat();
    boolean other_present_format = other.hasFormat();

    if ((this_present_format || other_present_format) && !(this_present_format && other_present_format
        && this.format.equals(other.format))) {
      return false;
    }

    boolean this_present_genre = this.hasGenre();
    boolean other_present_genre = other.hasGenre();

    if ((this_present_genre || other_present_genre) && !(this_present_genre && other_present_genre && this.genre
        .equals(other.genre))) {
      return false;
    }

    boolean this_present_series = this.hasSeries();
    boolean other_present_series = other.hasSeries();

    if ((this_present_series || other_present_series) && !(this_present_series && other_present_series && this.series
        .equals(other.series))) {
      return false;
    }

    if (this.volume != other.volume) {
      return false;
    }

    boolean this_present_edition = this.hasEdition();
    boolean other_present_edition = other.hasEdition();

    if ((this_present_edition || other_present_edition) && !(this_present_edition && other_present_edition
        && this.edition.equals(other.edition))) {
      return false;
    }

    boolean this_present_coverUrl = this.hasCoverUrl();
    boolean other_present_coverUrl = other.hasCoverUrl();

    if ((this_present_coverUrl || other_present_coverUrl) && !(this_present_coverUrl
        && other_present_coverUrl && this.coverUrl.equals(other.coverUrl))) {
      return false;
    }

    if (this.rating != other.rating) {
      return false;
    }

    boolean this_present_note = this.hasNote();
    boolean other_present_note = other.hasNote();

    if ((this_present_note || other_present_note)
        && !(this_present_note && other_present_note && this.note.equals(other.note))) {
      return false;
    }

    // Reached only when all sixteen fields agree.
    return true;
  }

  @Override
  public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
    validate();

    oprot.a(emptyStruct);
    // A null String is left out entirely, so a freshly built reader of this output keeps that
    // field null and its has* method false.
    if (this.name != null) {
      oprot.a(nameField);
      oprot.a(this.name);
      oprot.b();
    }
    if (this.title != null) {
      oprot.a(titleField);
      oprot.a(this.title);
      oprot.b();
    }
    if (this.author != null) {
      oprot.a(authorField);
      oprot.a(this.author);
      oprot.b();
    }
    // Ints have no null to test, so they are written unconditionally, even when their flag was
    // never set.
    oprot.a(pagesField);
    oprot.a(this.pages);
    oprot.b();
    if (this.publisher != null) {
      oprot.a(publisherField);
      oprot.a(this.publisher);
      oprot.b();
    }
    oprot.a(yearField);
    oprot.a(this.year);
    oprot.b();
    if (this.isbn != null) {
      oprot.a(isbnField);
      oprot.a(this.isbn);
      oprot.b();
    }
    if (this.language != null) {
      oprot.a(languageField);
      oprot.a(this.language);
      oprot.b();
    }
    if (this.format != null) {
      oprot.a(formatField);
      oprot.a(this.format);
      oprot.b();
    }
    if (this.genre != null) {
      oprot.a(genreField);
      oprot.a(this.genre);
      oprot.b();
    }
    if (this.series != null) {
      oprot.a(seriesField);
      oprot.a(this.series);
      oprot.b();
    }
    oprot.a(volumeField);
    oprot.a(this.volume);
    oprot.b();
    if (this.edition != null) {
      oprot.a(editionField);
      oprot.a(this.edition);
      oprot.b();
    }
    if (this.coverUrl != null) {
      oprot.a(coverUrlField);
      oprot.a(this.coverUrl);
      oprot.b();
    }
    oprot.a(ratingField);
    oprot.a(this.rating);
    oprot.b();
    if (this.note != null) {
      oprot.a(noteField);
      oprot.a(this.note);
      oprot.b();
    }
    oprot.c();
    oprot.a();
  }

  @Override
  public void b(JSONObject obj) throws g.a.b.e_2 {
    validate();

    try {
      if (this.name != null) {
        String name = this.name;
        obj.put(nameField.a(), name);
      }
      if (this.title != null) {
        String title = this.title;
        obj.put(titleField.a(), title);
      }
      if (this.author != null) {
        String author = this.author;
        obj.put(authorField.a(), author);
      }
      Integer pages = this.pages;
      obj.put(pagesField.a(), pages);
      if (this.publisher != null) {
        String publisher = this.publisher;
        obj.put(publisherField.a(), publisher);
      }
      Integer year = this.year;
      obj.put(yearField.a(), year);
      if (this.isbn != null) {
        String isbn = this.isbn;
        obj.put(isbnField.a(), isbn);
      }
      if (this.language != null) {
        String language = this.language;
        obj.put(languageField.a(), language);
      }
      if (this.format != null) {
        String format = this.format;
        obj.put(formatField.a(), format);
      }
      if (this.genre != null) {
        String genre = this.genre;
        obj.put(genreField.a(), genre);
      }
      if (this.series != null) {
        String series = this.series;
        obj.put(seriesField.a(), series);
      }
      Integer volume = this.volume;
      obj.put(volumeField.a(), volume);
      if (this.edition != null) {
        String edition = this.edition;
        obj.put(editionField.a(), edition);
      }
      if (this.coverUrl != null) {
        String coverUrl = this.coverUrl;
        obj.put(coverUrlField.a(), coverUrl);
      }
      Integer rating = this.rating;
      obj.put(ratingField.a(), rating);
      // note is the last key added, matching its last place in the stream order.
      if (this.note != null) {
        String note = this.note;
        obj.put(noteField.a(), note);
      }
    } catch (Exception ex) {
      throw new g.a.b.e_2(ex);
    }
  }

  public void setYearSet(boolean value) {
    this.presenceFlags[(int) 1] = value;
  }

  public boolean hasTitle() {
    return this.title != null;
  }

  public void setVolumeSet(boolean value) {
    this.presenceFlags[(int) 2] = value;
  }

  public boolean hasAuthor() {
    return this.author != null;
  }

  public void setRatingSet(boolean value) {
    // Both readers set slot 3 whenever they take a rating value.
    this.presenceFlags[(int) 3] = value;
  }

  public boolean hasPublisher() {
    return this.publisher != null;
  }

  public boolean hasIsbn() {
    return this.isbn != null;
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof ReportRecord ? this.equals((ReportRecord) other)
        : false;
  }

  public boolean hasLanguage() {
    return this.language != null;
  }

  public boolean hasFormat() {
    return this.format != null;
  }

  public boolean hasGenre() {
    return this.genre != null;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public boolean hasSeries() {
    return this.series != null;
  }

  public boolean hasEdition() {
    return this.edition != null;
  }

  public boolean hasCoverUrl() {
    return this.coverUrl != null;
  }

  public boolean hasNote() {
    return this.note != null;
  }

}
