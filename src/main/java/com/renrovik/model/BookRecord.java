/*
 * Holds fifteen book attributes, eleven strings and four ints, and moves them to and from a
 * g.a.b.a.h protocol object and an org.json JSONObject. Static descriptors give each field a
 * number from 1 to 15, a type code and the string used as its JSON key. The protocol reader
 * dispatches on the number of each incoming entry, and both writers walk the fields in number
 * order. A string field counts as present when it is non-null; the ints also carry flags in
 * setFlags, but the writers and deepEquals use the int values whatever those flags say.
 */
package com.renrovik.model;

import org.json.JSONObject;

/**
 * The two overloaded a methods read and the two b methods write, one of each for the protocol
 * object and one for JSON, and all four call validate.
 */
public class BookRecord implements g.a.b.b_2

{
  /**
   * Built from an empty string and handed to the protocol first, before any field, in the protocol
   * write method.
   */
  private static final g.a.b.a.l      structDesc       = new g.a.b.a.l("");
  
  private String                      title;
  
  /**
   * Each descriptor takes a string, a type code (11 on every String field, 8 on every int field)
   * and a number from 1 to 15; the read switch checks the same codes and numbers, and a() gives
   * the JSON key, so a record written before changing any of these would no longer be read back
   * into the same field.
   */
  public static final g.a.b.a.d_2     titleField       = new g.a.b.a.d_2("799D7EC7545E8418D5F569557AC2AE34", (byte) 11, (short) 1, FieldOptions.defaults());
  private String                      author;
  public static final g.a.b.a.d_2     authorField      = new g.a.b.a.d_2("759277E71720B1E414BBD0FBD4EB1C29", (byte) 11, (short) 2, FieldOptions.defaults());
  private String summary;
  public static final g.a.b.a.d_2 summaryField = new g.a.b.a.d_2("EA989EAB255101187B91E3B7540E43F1", (byte) 11, (short) 3, FieldOptions.defaults());
  private int pageCount;
  /**
   * Type code 8, as on the other three int fields; the read loop accepts this field only when the
   * incoming b is 8.
   */
  public static final g.a.b.a.d_2 pageCountField = new g.a.b.a.d_2("E21EABCE9544C2DAE4EAA86C277FA64B", (byte) 8, (short) 4, FieldOptions.defaults());
  private String url;
  public static final g.a.b.a.d_2 urlField = new g.a.b.a.d_2("4260FE4B7F6D4F9007272CB4FF412E99", (byte) 11, (short) 5, FieldOptions.defaults());
  private int rating;
  public static final g.a.b.a.d_2 ratingField = new g.a.b.a.d_2("B7B0CB4C7F3E20F804ABB1CDAC8BBABF", (byte) 8, (short) 6, FieldOptions.defaults());
  private String language;
  public static final g.a.b.a.d_2 languageField = new g.a.b.a.d_2("B47C2FECDEFD5868C30C894FE25F8E3D", (byte) 11, (short) 7, FieldOptions.defaults());
  private String publisher;
  public static final g.a.b.a.d_2 publisherField = new g.a.b.a.d_2("D8C53D93631D3884BCA762D96EED8F82", (byte) 11, (short) 8, FieldOptions.defaults());
  private String isbn;
  public static final g.a.b.a.d_2 isbnField = new g.a.b.a.d_2("54BF8F55F033E9FEC6D6BFCB166E0C09", (byte) 11, (short) 9, FieldOptions.defaults());
  private String edition;
  public static final g.a.b.a.d_2 editionField = new g.a.b.a.d_2("844BD47E6DB2FC773A9D53F7750B53B8", (byte) 11, (short) 10, FieldOptions.defaults());
  private String category;
  public static final g.a.b.a.d_2 categoryField = new g.a.b.a.d_2("F1BA7387B53D04CFAFAAC1616680B098", (byte) 11, (short) 11, FieldOptions.defaults());
  private int year;
  public static final g.a.b.a.d_2 yearField = new g.a.b.a.d_2("BC6CE771C814DDC510A5036D23B7BFDF", (byte) 8, (short) 12, FieldOptions.defaults());
  private String coverUrl;
  public static final g.a.b.a.d_2 coverUrlField = new g.a.b.a.d_2("466C9EDFA1A8FB50198D1734E2230964", (byte) 11, (short) 13, FieldOptions.defaults());
  private String description;
  public static final g.a.b.a.d_2 descriptionField = new g.a.b.a.d_2("168021E738F5B3BCC61C7001D396A5BA", (byte) 11, (short) 14, FieldOptions.defaults());
  private int size;
  public static final g.a.b.a.d_2 sizeField = new g.a.b.a.d_2("B9016F458C5433D7FF8268B33D120501", (byte) 8, (short) 15, FieldOptions.defaults());
 


  
  /**
   * One flag per int field: index 0 is pageCount, 1 rating, 2 year and 3 size; they are set by the
   * matching setter and by both readers, while the writers and deepEquals look only at the values.
   */
  private boolean[] setFlags = new boolean[4];

  /**
   * String setters set no flag; passing null makes hasTitle false and leaves the field out of both
   * writers.
   */
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  /**
   * Also marks flag 0, as both readers do when a page count arrives.
   */
  public void setPageCount(int pageCount)

  {
    this.pageCount = pageCount;
    setPageCountSet(true);
  }
  
  // Reads all fields of this record from the given protocol.
  @Override
  public void a(g.a.b.a.h iprot)
    throws g.a.b.e_2
  {
    // f() is called once before the loop and g() once after it, with i() after every entry, so
    // each entry is closed before the next h() call.
    iprot.f();
    for (;;)
    {
      g.a.b.a.d_2 struct = iprot.h();
      // A descriptor whose b is 0 ends the loop; no other condition stops it, so reading continues
      // until such an entry arrives.
      if (struct.b == 0) {
        break;
      }
      // Dispatch on c uses the same numbers 1 to 15 given to the static descriptors; any other
      // number falls to default.
      switch (struct.c)
      {
      case 1: 
        // If b is not 11 here, the entry goes to the same j.a call as an unknown number, and title
        // keeps its previous value.
        if (struct.b == 11) {
          this.title = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 2: 
        if (struct.b == 11) {
          this.author = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 3: 
        if (struct.b == 11) {
          this.summary = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 4: 
        // Example: an entry with c 4 and b 11 goes to j.a, so pageCount and flag 0 stay as they
        // were.
        if (struct.b == 8) {
          this.pageCount = iprot.s();
          setPageCountSet(true);
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 5: 
        if (struct.b == 11) {
          this.url = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 6: 
        if (struct.b == 8) {
          this.rating = iprot.s();
          setRatingSet(true);
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 7: 
        if (struct.b == 11) {
          this.language = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 8: 
        if (struct.b == 11) {
          this.publisher = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 9: 
        if (struct.b == 11) {
          this.isbn = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 10: 
        if (struct.b == 11) {
          this.edition = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 11: 
        if (struct.b == 11) {
          this.category = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 12: 
        if (struct.b == 8) {
          this.year = iprot.s();
          setYearSet(true);
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 13: 
        if (struct.b == 11) {
          this.coverUrl = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 14: 
        if (struct.b == 11) {
          this.description = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      case 15: 
        if (struct.b == 8) {
          this.size = iprot.s();
          setSizeSet(true);
        } else {
          g.a.b.a.j.a(iprot, struct.b);
        }
        break;
      default:
        // Unknown numbers get the same j.a call with the entry's b, and the loop then moves on to
        // i().
        g.a.b.a.j.a(iprot, struct.b);
        break;
      }
      
      iprot.i();
    }
    iprot.g();
    // validate runs only after every entry has been consumed; its body is empty, so it rejects
    // nothing.
    validate();
  }
  
  // Reads all present fields of this record from the given JSON object.
  @Override
  public void a(JSONObject obj)
    throws g.a.b.e_2
  {
    // Here validate runs before any key is read, whereas the protocol reader calls it last.
    validate();
    try {
      // Each field is assigned only if its key is present, so keys missing from obj leave earlier
      // values in place; reading two objects into one record merges them.
      if (obj.has(titleField.a())) {
        this.title = obj.optString(titleField.a());
      }
      if (obj.has(authorField.a())) {
        this.author = obj.optString(authorField.a());
      }
      if (obj.has(summaryField.a())) {
        this.summary = obj.optString(summaryField.a());
      }
      if (obj.has(pageCountField.a())) {
        // optInt returns 0 when the value can't be read as a number, and the flag is still set; a
        // page count of "many" is stored as 0 with flag 0 true.
        this.pageCount = obj.optInt(pageCountField.a());
        setPageCountSet(true);
      }
      if (obj.has(urlField.a())) {
        this.url = obj.optString(urlField.a());
      }
      if (obj.has(ratingField.a())) {
        this.rating = obj.optInt(ratingField.a());
        setRatingSet(true);
      }
      if (obj.has(languageField.a())) {
        this.language = obj.optString(languageField.a());
      }
      if (obj.has(publisherField.a())) {
        this.publisher = obj.optString(publisherField.a());
      }
      if (obj.has(isbnField.a())) {
        this.isbn = obj.optString(isbnField.a());
      }
      if (obj.has(editionField.a())) {
        this.edition = obj.optString(editionField.a());
      }
      if (obj.has(categoryField.a())) {
        this.category = obj.optString(categoryField.a());
      }
      if (obj.has(yearField.a())) {
        this.year = obj.optInt(yearField.a());
        setYearSet(true);
      }
      if (obj.has(coverUrlField.a())) {
        this.coverUrl = obj.optString(coverUrlField.a());
      }
      if (obj.has(descriptionField.a())) {
        this.description = obj.optString(descriptionField.a());
      }
      if (obj.has(sizeField.a())) {
        this.size = obj.optInt(sizeField.a());
        setSizeSet(true);
      }
    }
    catch (Exception e) {
      // Any exception from the JSON calls is rethrown as a new g.a.b.e_2 built from it, so callers
      // catch one exception type.
      throw new g.a.b.e_2(e);
    }
  }
  

  /**
   * Returns false for null and for any object that isn't a BookRecord; otherwise it compares field
   * by field through deepEquals.
   */
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof BookRecord)) {
      return deepEquals((BookRecord)that);
    }
    return false;
  }
  
  /**
   * Index 1 of setFlags belongs to rating.
   */
  public void setRatingSet(boolean value)
  {
    this.setFlags[1] = value;
  }
  
  public void setYearSet(boolean value)
  {
    this.setFlags[2] = value;
  }
  
  public void setSizeSet(boolean value) {
    this.setFlags[3] = value;
  }
  

  // Writes this record to the given protocol; string fields are written only when set.
  @Override
  public void b(g.a.b.a.h oprot)
    throws g.a.b.e_2
  {
    validate();
    
    // structDesc goes first, then each field in number order as descriptor, value and b(); c() and
    // a() close the sequence.
    oprot.a(structDesc);
    // A null string is left out entirely rather than written empty.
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
    if (this.summary != null) {
      oprot.a(summaryField);
      oprot.a(this.summary);
      oprot.b();
    }
    // Int fields are written on every call, whatever their flags; a page count that was never set
    // goes out as 0.
    oprot.a(pageCountField);
    oprot.a(this.pageCount);
    oprot.b();
    if (this.url != null) {
      oprot.a(urlField);
      oprot.a(this.url);
      oprot.b();
    }
    oprot.a(ratingField);
    oprot.a(this.rating);
    oprot.b();
    if (this.language != null) {
      oprot.a(languageField);
      oprot.a(this.language);
      oprot.b();
    }
    if (this.publisher != null) {
      oprot.a(publisherField);
      oprot.a(this.publisher);
      oprot.b();
    }
    if (this.isbn != null) {
      oprot.a(isbnField);
      oprot.a(this.isbn);
      oprot.b();
    }
    if (this.edition != null) {
      oprot.a(editionField);
      oprot.a(this.edition);
      oprot.b();
    }
    if (this.category != null) {
      oprot.a(categoryField);
      oprot.a(this.category);
      oprot.b();
    }
    oprot.a(yearField);
    oprot.a(this.year);
    oprot.b();
    if (this.coverUrl != null) {
      oprot.a(coverUrlField);
      oprot.a(this.coverUrl);
      oprot.b();
    }
    if (this.description != null) {
      oprot.a(descriptionField);
      oprot.a(this.description);
      oprot.b();
    }
    oprot.a(sizeField);
    oprot.a(this.size);
    oprot.b();
    oprot.c();
    oprot.a();
  }
  
  public void setAuthor(String author)
  {
    this.author = author;
  }
  
  /**
   * Every record hashes to 0, so records that equals treats as equal share a hash code, as the
   * equals contract requires.
   */
  public int hashCode()
  {
    return 0;
  }
  
  // Writes this record into the given JSON object; string fields are written only when set.
  @Override
  public void b(JSONObject obj)
    throws g.a.b.e_2
  {
    // As in the protocol writer, validate runs before anything is put.
    validate();
    try {
      if (this.title != null) {
        String copy = this.title;
        obj.put(titleField.a(), copy);
      }
      if (this.author != null) {
        String copy = this.author;
        obj.put(authorField.a(), copy);
      }
      if (this.summary != null) {
        String copy = this.summary;
        obj.put(summaryField.a(), copy);
      }
      // The four ints are always put, boxed; a fresh record written to an empty object gives
      // exactly the four int keys, each with value 0, and no string keys.
      Integer non_primitive = Integer.valueOf(this.pageCount);
      obj.put(pageCountField.a(), non_primitive);
      if (this.url != null) {
        String copy = this.url;
        obj.put(urlField.a(), copy);
      }
      Integer non_primitive1 = Integer.valueOf(this.rating);
      obj.put(ratingField.a(), non_primitive1);
      if (this.language != null) {
        String copy = this.language;
        obj.put(languageField.a(), copy);
      }
      if (this.publisher != null) {
        String copy = this.publisher;
        obj.put(publisherField.a(), copy);
      }
      if (this.isbn != null) {
        String copy = this.isbn;
        obj.put(isbnField.a(), copy);
      }
      if (this.edition != null) {
        String copy = this.edition;
        obj.put(editionField.a(), copy);
      }
      if (this.category != null) {
        String copy = this.category;
        obj.put(categoryField.a(), copy);
      }
      Integer non_primitive2 = Integer.valueOf(this.year);
      obj.put(yearField.a(), non_primitive2);
      if (this.coverUrl != null) {
        String copy = this.coverUrl;
        obj.put(coverUrlField.a(), copy);
      }
      if (this.description != null) {
        String copy = this.description;
        obj.put(descriptionField.a(), copy);
      }
      Integer non_primitive3 = Integer.valueOf(this.size);
      obj.put(sizeField.a(), non_primitive3);
    }
    catch (Exception e) {
      throw new g.a.b.e_2(e);
    }
  }
  
  /**
   * Index 0 belongs to pageCount; setFlags has length 4, so indices 0 to 3 cover the four int
   * fields.
   */
  public void setPageCountSet(boolean value) {
    this.setFlags[0] = value;
  }
  
  /**
   * A string field is present when it is non-null, so an empty string counts as present.
   */
  public boolean hasAuthor() { return this.author != null; }
  
  public boolean hasTitle() {
    return this.title != null;
  }
  
  /**
   * Unlike the string setters, the int setters also mark their flag, here index 2.
   */
  public void setYear(int year) {
    this.year = year; setYearSet(true); }
  
  public void setSummary(String summary) {
    this.summary = summary; }
  
  public void setSize(int size) { this.size = size; setSizeSet(true); }
  
  public boolean hasSummary()
  {
    return this.summary != null;
  }
  
  public void setUrl(String url) {
    this.url = url;
  }
  
  public boolean hasUrl() {
    return this.url != null;
  }
  

  public void setLanguage(String language)
  {
    this.language = language;
  }
    
  
  public boolean hasPublisher()
  {
    return this.publisher != null;
  }
  

  /**
   * Null gives false. Each string field matches when both sides are null, or when both are
   * non-null and equal; a null on one side against a non-null on the other fails. Example: title
   * "A" against a null title returns false at the first check.
   */
  public boolean deepEquals(BookRecord that)
  {
    if (that == null) {
      return false;
    }
    boolean this_present_title = hasTitle();
    boolean that_present_title = that.hasTitle();
    if (((this_present_title ? 1 : 0) | (that_present_title ? 1 : 0)) != 0) {
      if (!this_present_title) return false;
      if (!that_present_title) return false;
      if (!this.title.equals(that.title)) return false;
    }
    boolean this_present_author = hasAuthor();
    boolean that_present_author = that.hasAuthor();
    if (((this_present_author ? 1 : 0) | (that_present_author ? 1 : 0)) != 0) {
      if (!this_present_author) return false;
      if (!that_present_author) return false;
      if (!this.author.equals(that.author)) return false;
    }
    boolean this_present_summary = hasSummary();
    boolean that_present_summary = that.hasSummary();
    if (((this_present_summary ? 1 : 0) | (that_present_summary ? 1 : 0)) != 0) {
      if (!this_present_summary) return false;
      if (!that_present_summary) return false;
      if (!this.summary.equals(that.summary)) return false;
    }
    // Both presence values are fixed at true, so the page counts are always compared directly; a
    // record that never set pageCount equals one that set it to 0.
    boolean this_present_pageCount = true;
    boolean that_present_pageCount = true;
    if (((this_present_pageCount ? 1 : 0) | (that_present_pageCount ? 1 : 0)) != 0) {
      if ((!this_present_pageCount) || (!that_present_pageCount)) return false;
      if (this.pageCount != that.pageCount) { return false;
      }
    }
    boolean this_present_url = hasUrl();
    boolean that_present_url = that.hasUrl();
    if (((this_present_url ? 1 : 0) | (that_present_url ? 1 : 0)) != 0) {
      if (!this_present_url) return false;
      if (!that_present_url) return false;
      if (!this.url.equals(that.url)) return false;
    }
    boolean this_present_rating = true;
    boolean that_present_rating = true;
    if (((this_present_rating ? 1 : 0) | (that_present_rating ? 1 : 0)) != 0) {
      if ((!this_present_rating) || (!that_present_rating)) return false;
      if (this.rating != that.rating) { return false;
      }
    }
    boolean this_present_language = hasLanguage();
    boolean that_present_language = that.hasLanguage();
    if (((this_present_language ? 1 : 0) | (that_present_language ? 1 : 0)) != 0) {
      if (!this_present_language) return false;
      if (!that_present_language) return false;
      if (!this.language.equals(that.language)) return false;
    }
    boolean this_present_publisher = hasPublisher();
    boolean that_present_publisher = that.hasPublisher();
    if (((this_present_publisher ? 1 : 0) | (that_present_publisher ? 1 : 0)) != 0) {
      if (!this_present_publisher) return false;
      if (!that_present_publisher) return false;
      if (!this.publisher.equals(that.publisher)) return false;
    }
    boolean this_present_isbn = hasIsbn();
    boolean that_present_isbn = that.hasIsbn();
    if (((this_present_isbn ? 1 : 0) | (that_present_isbn ? 1 : 0)) != 0) {
      if (!this_present_isbn) return false;
      if (!that_present_isbn) return false;
      if (!this.isbn.equals(that.isbn)) return false;
    }
    boolean this_present_edition = hasEdition();
    boolean that_present_edition = that.hasEdition();
    if (((this_present_edition ? 1 : 0) | (that_present_edition ? 1 : 0)) != 0) {
      if (!this_present_edition) return false;
      if (!that_present_edition) return false;
      if (!this.edition.equals(that.edition)) return false;
    }
    boolean this_present_category = hasCategory();
    boolean that_present_category = that.hasCategory();
    if (((this_present_category ? 1 : 0) | (that_present_category ? 1 : 0)) != 0) {
      if (!this_present_category) return false;
      if (!that_present_category) return false;
      if (!this.category.equals(that.category)) return false;
    }
    boolean this_present_year = true;
    boolean that_present_year = true;
    if (((this_present_year ? 1 : 0) | (that_present_year ? 1 : 0)) != 0) {
      if ((!this_present_year) || (!that_present_year)) return false;
      if (this.year != that.year) { return false;
      }
    }
    boolean this_present_coverUrl = hasCoverUrl();
    boolean that_present_coverUrl = that.hasCoverUrl();
    if (((this_present_coverUrl ? 1 : 0) | (that_present_coverUrl ? 1 : 0)) != 0) {
      if (!this_present_coverUrl) return false;
      if (!that_present_coverUrl) return false;
      if (!this.coverUrl.equals(that.coverUrl)) return false;
    }
    boolean this_present_description = hasDescription();
    boolean that_present_description = that.hasDescription();
    if (((this_present_description ? 1 : 0) | (that_present_description ? 1 : 0)) != 0) {
      if (!this_present_description) return false;
      if (!that_present_description) return false;
      if (!this.description.equals(that.description)) return false;
    }
    boolean this_present_size = true;
    boolean that_present_size = true;
    if (((this_present_size ? 1 : 0) | (that_present_size ? 1 : 0)) != 0) {
      if ((!this_present_size) || (!that_present_size)) return false;
      if (this.size != that.size) { return false;
      }
    }
    // Reached only when all fifteen fields have matched.
    return true;
  }
  
  public boolean hasCoverUrl() {
    return this.coverUrl != null;
  }
  
  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }
  

  public boolean hasLanguage()
  {
    return this.language != null;
  }
  
  public void setEdition(String edition) {
    this.edition = edition;
  }
  
  public boolean hasIsbn() {
    return this.isbn != null;
  }
  

  public void setIsbn(String isbn)
  {
    this.isbn = isbn;
  }
  
  public void setCategory(String category)
  {
    this.category = category;
  }
  
  public boolean hasCategory() {
    return this.category != null;
  }
  
  public boolean hasEdition() {
    return this.edition != null;
  }
  
  public void setPublisher(String publisher) {
    this.publisher = publisher;
  }
  
  /**
   * Marks index 1, as both readers do for rating.
   */
  public void setRating(int value) {
    this.rating = value;
    setRatingSet(true);
  }
  
  /**
   * Empty body: every call from the readers and writers returns at once, so no field is required.
   */
  public void validate()
  {}
  
  public void setDescription(String description) {
    this.description = description;
  }
  
  public boolean hasDescription() {
    return this.description != null;
  }
}
