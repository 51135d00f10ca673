/*
 * Holds one ad record of 25 fields and moves it both ways between the object and a JSONObject, and
 * between the object and a field-by-field reader or writer object. Each field has a static
 * descriptor carrying a byte that tracks its Java type and a number, and JSON keys come from each
 * descriptor's a(). All four conversion methods walk the fields through these descriptors under
 * one presence rule. A String counts when non-null, score and weight count when their set flag is
 * up, and timestamp plus the six int fields are always written. Reading merges into the existing
 * object, so fields missing from the input keep their old values, and matches gives value equality
 * under the same presence rule.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

/**
 * Field state is plain instance data with no synchronization, and every read method assigns into
 * it in place. A record shared across threads, or read into while another method compares it, can
 * be seen half-filled.
 */
public class AdRecord
  implements g.a.b.b_2
{
  /**
   * Only the binary write uses this descriptor, passing it to oprot.a before any field; neither
   * read method touches it.
   */
  private static final g.a.b.a.l structDesc = new g.a.b.a.l("");
  /**
   * The byte in each descriptor follows the field's Java type: 11 for each of the 16 Strings, 10
   * for the long timestamp, 8 for the six ints and 4 for the two doubles. The short is the number
   * the binary reader's switch cases use, and it fixes the order the binary writer emits. Numbers
   * run 1 to 7, 10 to 23 and 30 to 33, so an incoming 8, 9 or 24 to 29 falls to the reader's
   * default branch. All 25 descriptors receive the same EncryptionProvider.getInstance() as last
   * argument.
   */
  public static final g.a.b.a.d_2 nameField = new g.a.b.a.d_2("E97B77FD0FA6A5D749A8E78FEF78A764", (byte)11, (short)1, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 typeField = new g.a.b.a.d_2("C98E5FC5C087944C7F5CEE75BDC6CB84", (byte)11, (short)2, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 codeField = new g.a.b.a.d_2("F3F3E3F8E099C95107D2C6929F4C4278", (byte)11, (short)3, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 timestampField = new g.a.b.a.d_2("FFF7C8E3C54451F33C2FF0D0BF8EE2AD", (byte)10, (short)4, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 versionField = new g.a.b.a.d_2("1E0E567583BFD804925D6BA3E4018856", (byte)8, (short)5, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 labelField = new g.a.b.a.d_2("15808C28F0757E3E6D31100B16782EB5", (byte)11, (short)6, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 levelField = new g.a.b.a.d_2("7FE4C3966F91F1ED45782188A20EC974", (byte)8, (short)7, EncryptionProvider.getInstance());
  /**
   * Numbering jumps from 7 to 10 here, so title is the eighth field written by the binary writer
   * but carries number 10.
   */
  public static final g.a.b.a.d_2 titleField = new g.a.b.a.d_2("C2950ACCD95F523FB8C6CFD93E5EBA32", (byte)11, (short)10, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 summaryField = new g.a.b.a.d_2("8E9B5D8CE095CAF69FCFD3ECC1684E10", (byte)11, (short)11, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 bodyField = new g.a.b.a.d_2("3D4D96A569842B12565EC3AA3BA662DD", (byte)11, (short)12, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 urlField = new g.a.b.a.d_2("FD197F85912BCCFFFB8103DF9D07DDC3", (byte)11, (short)13, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 imageUrlField = new g.a.b.a.d_2("5EC27BFA250D583A9D330CE27993BC9F", (byte)11, (short)14, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 linkField = new g.a.b.a.d_2("6AFF325433C103ABEB25EBDE518DE028", (byte)11, (short)15, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 priorityField = new g.a.b.a.d_2("B2BA06B083C4AF759CEEDE54AB95A5D4", (byte)8, (short)16, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 categoryField = new g.a.b.a.d_2("7A035238EC251D2C20D448E3B1A6B3E5", (byte)11, (short)17, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 regionField = new g.a.b.a.d_2("B6B806089CDE37E514721D54189F8077", (byte)11, (short)18, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 authorField = new g.a.b.a.d_2("0398920F9863EF500388819F67DA8977", (byte)11, (short)19, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 sourceField = new g.a.b.a.d_2("BF1D919BFF649A52515756D2F0053044", (byte)11, (short)20, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 widthField = new g.a.b.a.d_2("1BDDDD672FBEF037229DDA423B9FC0C1", (byte)8, (short)21, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 heightField = new g.a.b.a.d_2("7FD1DF5EA175C000E951405656D01B2B", (byte)8, (short)22, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 depthField = new g.a.b.a.d_2("38EA7A375D886DD6F6B452A655CFA00E", (byte)8, (short)23, EncryptionProvider.getInstance());
  /**
   * score and weight use byte 4, so the binary reader only accepts them when the incoming byte is
   * also 4.
   */
  public static final g.a.b.a.d_2 scoreField = new g.a.b.a.d_2("A06BF09BB0014C66370B76026236A82D", (byte)4, (short)30, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 weightField = new g.a.b.a.d_2("95F2EAD5583538C6868C6751D647026F", (byte)4, (short)31, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 extraField = new g.a.b.a.d_2("1AAE0CD440D4171472AFCF711916FE55", (byte)11, (short)32, EncryptionProvider.getInstance());
  public static final g.a.b.a.d_2 noteField = new g.a.b.a.d_2("AA63B1751A5000D5949659C7A15C4245", (byte)11, (short)33, EncryptionProvider.getInstance());
  /**
   * A String field has no set flag; null means absent everywhere. The has* tests check for null,
   * both writers omit null fields and matches treats two nulls as equal. Setting a String to null
   * is therefore how it is dropped from output.
   */
  private String name;
  private String type;
  private String code;
  private long timestamp;
  private String label;
  private String title;
  private String summary;
  private String body;
  private String url;
  private String imageUrl;
  private String link;
  private int priority;
  private String category;
  private String region;
  private String author;
  private String source;
  private int width;
  private int height;
  private int depth;
  private double score;
  private double weight;
  private String extra;
  private String note;
  // "is set" flags for the primitive fields
  private boolean[] issetBits = new boolean[9];
  /**
   * The flag array above holds, by index: 0 timestamp, 1 version, 2 level, 3 priority, 4 width, 5
   * height, 6 depth, 7 score, 8 weight. version starts at 1 and level at 0 without raising flags 1
   * and 2. The writers and matches consult only flags 7 and 8, through isScoreSet and isWeightSet.
   */
  private int version = 1;
  private int level = 0;

  public boolean hasCode()
  {
    return this.code != null;
  }

  public boolean hasExtra()
  {
    return this.extra != null;
  }

  public boolean hasLink()
  {
    return this.link != null;
  }

  public boolean hasNote()
  {
    return this.note != null;
  }

  public void setAuthor(String value)
  {
    this.author = value;
  }

  public void setCategory(String value)
  {
    this.category = value;
  }

  public void setCode(String value)
  {
    this.code = value;
  }

  /**
   * Each primitive setter stores the value and raises that field's flag together. For timestamp
   * the flag does not change output, because both writers send timestamp unconditionally.
   */
  public void setTimestamp(long value)
  {
    this.timestamp = value;
    setTimestampSet(true);
  }

  /**
   * Passing false lowers only the flag and leaves the stored long in place, so a later write still
   * emits it.
   */
  public void setTimestampSet(boolean isSet)
  {
    this.issetBits[0] = isSet;
  }

  /**
   * The value given here replaces the default 1. Because matches compares version by value alone,
   * setVersion(1) leaves a record equal to a fresh one.
   */
  public void setVersion(int value)
  {
    this.version = value;
    setVersionSet(true);
  }

  public void setVersionSet(boolean isSet)
  {
    this.issetBits[1] = isSet;
  }

  public void setDepth(int value)
  {
    this.depth = value;
    setDepthSet(true);
  }

  public void setDepthSet(boolean isSet)
  {
    this.issetBits[6] = isSet;
  }

  public void setHeight(int value)
  {
    this.height = value;
    setHeightSet(true);
  }

  public void setHeightSet(boolean isSet)
  {
    this.issetBits[5] = isSet;
  }

  public void setImageUrl(String value)
  {
    this.imageUrl = value;
  }

  public void setLink(String value)
  {
    this.link = value;
  }

  public void setLabel(String value)
  {
    this.label = value;
  }

  public void setLevel(int value)
  {
    this.level = value;
    setLevelSet(true);
  }

  public void setLevelSet(boolean isSet)
  {
    this.issetBits[2] = isSet;
  }

  public void setName(String value)
  {
    this.name = value;
  }

  public void setPriority(int value)
  {
    this.priority = value;
    setPrioritySet(true);
  }

  public void setPrioritySet(boolean isSet)
  {
    this.issetBits[3] = isSet;
  }

  public void setRegion(String value)
  {
    this.region = value;
  }

  /**
   * Lowering flag 7 removes score from both writers and from the score check in matches, while the
   * stored double stays as it was. Raising it without a read makes the stored value count, which
   * is 0.0 on a fresh record.
   */
  public void setScoreSet(boolean isSet)
  {
    this.issetBits[7] = isSet;
  }

  public void setSource(String value)
  {
    this.source = value;
  }

  public void setSummary(String value)
  {
    this.summary = value;
  }

  public void setTitle(String value)
  {
    this.title = value;
  }

  public void setType(String value)
  {
    this.type = value;
  }

  /**
   * Same rule as setScoreSet, using flag 8 for weight. A record with this flag down writes no
   * weight key, and reading that output back leaves weight's flag down too.
   */
  public void setWeightSet(boolean isSet)
  {
    this.issetBits[8] = isSet;
  }

  public void setWidth(int value)
  {
    this.width = value;
    setWidthSet(true);
  }

  public void setWidthSet(boolean isSet)
  {
    this.issetBits[4] = isSet;
  }

  public void setBody(String value)
  {
    this.body = value;
  }

  /**
   * The instanceof test rejects null and foreign types before the cast, so the cast cannot throw.
   * Subclass instances pass and are compared field by field through matches.
   */
  public boolean equals(Object obj)
  {
    if ((obj == null) || (!(obj instanceof AdRecord))) {
      return false;
    }
    return matches((AdRecord)obj);
  }

  /**
   * Returning a constant keeps hashCode consistent with equals for any field values, since any two
   * records, equal or not, share 0.
   */
  public int hashCode()
  {
    return 0;
  }

  /**
   * Fills fields from whatever descriptor keys json contains and leaves every other field
   * untouched. Reading a JSON object that has only the name key into a record whose title is "T"
   * keeps "T". Present keys go through org.json's opt* getters, which return defaults rather than
   * throwing on a wrong type: 0 from optInt and optLong, NaN from optDouble. Any exception raised
   * inside is rethrown wrapped in g.a.b.e_2. validate has an empty body, so calling it first
   * changes nothing.
   */
  @Override
  public void a(JSONObject json)
    throws g.a.b.e_2
  {
    validate();
    try
    {
      if (json.has(nameField.a())) {
        this.name = json.optString(nameField.a());
      }
      if (json.has(typeField.a())) {
        this.type = json.optString(typeField.a());
      }
      if (json.has(codeField.a())) {
        this.code = json.optString(codeField.a());
      }
      if (json.has(timestampField.a())) {
        // The flag is raised whenever the key exists, even if the value cannot be read as a
        // number. A timestamp key holding non-numeric text therefore leaves timestamp 0 with flag
        // 0 up.
        this.timestamp = json.optLong(timestampField.a());
        setTimestampSet(true);
      }
      if (json.has(versionField.a())) {
        this.version = json.optInt(versionField.a());
        setVersionSet(true);
      }
      if (json.has(labelField.a())) {
        this.label = json.optString(labelField.a());
      }
      if (json.has(levelField.a())) {
        this.level = json.optInt(levelField.a());
        setLevelSet(true);
      }
      if (json.has(titleField.a())) {
        this.title = json.optString(titleField.a());
      }
      if (json.has(summaryField.a())) {
        this.summary = json.optString(summaryField.a());
      }
      if (json.has(bodyField.a())) {
        this.body = json.optString(bodyField.a());
      }
      if (json.has(urlField.a())) {
        this.url = json.optString(urlField.a());
      }
      if (json.has(imageUrlField.a())) {
        this.imageUrl = json.optString(imageUrlField.a());
      }
      if (json.has(linkField.a())) {
        this.link = json.optString(linkField.a());
      }
      if (json.has(priorityField.a())) {
        this.priority = json.optInt(priorityField.a());
        setPrioritySet(true);
      }
      if (json.has(categoryField.a())) {
        this.category = json.optString(categoryField.a());
      }
      if (json.has(regionField.a())) {
        this.region = json.optString(regionField.a());
      }
      if (json.has(authorField.a())) {
        this.author = json.optString(authorField.a());
      }
      if (json.has(sourceField.a())) {
        this.source = json.optString(sourceField.a());
      }
      if (json.has(widthField.a())) {
        this.width = json.optInt(widthField.a());
        setWidthSet(true);
      }
      if (json.has(heightField.a())) {
        this.height = json.optInt(heightField.a());
        setHeightSet(true);
      }
      if (json.has(depthField.a())) {
        this.depth = json.optInt(depthField.a());
        setDepthSet(true);
      }
      if (json.has(scoreField.a())) {
        // A score value optDouble cannot read becomes NaN with flag 7 up. Because matches compares
        // set doubles with !=, such a record then fails matches even against itself.
        this.score = json.optDouble(scoreField.a());
        setScoreSet(true);
      }
      if (json.has(weightField.a())) {
        this.weight = json.optDouble(weightField.a());
        setWeightSet(true);
      }
      if (json.has(extraField.a())) {
        this.extra = json.optString(extraField.a());
      }
      if (json.has(noteField.a())) {
        this.note = json.optString(noteField.a());
      }
      // Returning inside the try means only exceptions from the reads above reach the wrapping
      // catch.
      return;
    }
    catch (Exception e)
    {
      throw new g.a.b.e_2(e);
    }
  }

  public boolean hasAuthor()
  {
    return this.author != null;
  }

  public boolean hasBody()
  {
    return this.body != null;
  }

  public boolean hasCategory()
  {
    return this.category != null;
  }

  public boolean hasImageUrl()
  {
    return this.imageUrl != null;
  }

  public boolean hasLabel()
  {
    return this.label != null;
  }

  public boolean hasName()
  {
    return this.name != null;
  }

  public boolean hasRegion()
  {
    return this.region != null;
  }

  public boolean hasSource()
  {
    return this.source != null;
  }

  public boolean hasSummary()
  {
    return this.summary != null;
  }

  public boolean hasTitle()
  {
    return this.title != null;
  }

  public boolean hasType()
  {
    return this.type != null;
  }

  public boolean hasUrl()
  {
    return this.url != null;
  }

  public boolean isScoreSet()
  {
    return this.issetBits[7];
  }

  public boolean isWeightSet()
  {
    return this.issetBits[8];
  }

  /**
   * Runs 25 checks in descriptor order and returns false at the first mismatch. Strings, score and
   * weight use presence-aware checks. The long and int fields are compared by value alone,
   * ignoring their flags, so a record whose version was never set equals one given setVersion(1).
   * Reaching the final return means all 25 checks passed, and same is still true.
   */
  public boolean matches(AdRecord obj)
  {
    boolean same = true;
    if (obj == null) {
      return false;
    }
    boolean this_present_name = hasName();
    boolean that_present_name = obj.hasName();
    // The left part is true when at least one side has the field. The right part is then true when
    // one side lacks it or the texts differ. Example: "A" against null fails, null against null
    // skips the check, and "A" against "A" reaches equals and passes.
    if (((this_present_name) || (that_present_name)) && ((!this_present_name) || (!that_present_name) || (!this.name.equals(obj.name)))) {
      return false;
    }
    boolean this_present_type = hasType();
    boolean that_present_type = obj.hasType();
    if (((this_present_type) || (that_present_type)) && ((!this_present_type) || (!that_present_type) || (!this.type.equals(obj.type)))) {
      return false;
    }
    boolean this_present_code = hasCode();
    boolean that_present_code = obj.hasCode();
    if (((this_present_code) || (that_present_code)) && ((!this_present_code) || (!that_present_code) || (!this.code.equals(obj.code)))) {
      return false;
    }
    // Compared without checking flag 0, so two records with timestamp 0 match whether or not
    // either one ever set it.
    if (this.timestamp != obj.timestamp) {
      return false;
    }
    if (this.version != obj.version) {
      return false;
    }
    boolean this_present_label = hasLabel();
    boolean that_present_label = obj.hasLabel();
    if (((this_present_label) || (that_present_label)) && ((!this_present_label) || (!that_present_label) || (!this.label.equals(obj.label)))) {
      return false;
    }
    if (this.level != obj.level) {
      return false;
    }
    boolean this_present_title = hasTitle();
    boolean that_present_title = obj.hasTitle();
    if (((this_present_title) || (that_present_title)) && ((!this_present_title) || (!that_present_title) || (!this.title.equals(obj.title)))) {
      return false;
    }
    boolean this_present_summary = hasSummary();
    boolean that_present_summary = obj.hasSummary();
    if (((this_present_summary) || (that_present_summary)) && ((!this_present_summary) || (!that_present_summary) || (!this.summary.equals(obj.summary)))) {
      return false;
    }
    boolean this_present_body = hasBody();
    boolean that_present_body = obj.hasBody();
    if (((this_present_body) || (that_present_body)) && ((!this_present_body) || (!that_present_body) || (!this.body.equals(obj.body)))) {
      return false;
    }
    boolean this_present_url = hasUrl();
    boolean that_present_url = obj.hasUrl();
    if (((this_present_url) || (that_present_url)) && ((!this_present_url) || (!that_present_url) || (!this.url.equals(obj.url)))) {
      return false;
    }
    boolean this_present_imageUrl = hasImageUrl();
    boolean that_present_imageUrl = obj.hasImageUrl();
    if (((this_present_imageUrl) || (that_present_imageUrl)) && ((!this_present_imageUrl) || (!that_present_imageUrl) || (!this.imageUrl.equals(obj.imageUrl)))) {
      return false;
    }
    boolean this_present_link = hasLink();
    boolean that_present_link = obj.hasLink();
    if (((this_present_link) || (that_present_link)) && ((!this_present_link) || (!that_present_link) || (!this.link.equals(obj.link)))) {
      return false;
    }
    if (this.priority != obj.priority) {
      return false;
    }
    boolean this_present_category = hasCategory();
    boolean that_present_category = obj.hasCategory();
    if (((this_present_category) || (that_present_category)) && ((!this_present_category) || (!that_present_category) || (!this.category.equals(obj.category)))) {
      return false;
    }
    boolean this_present_region = hasRegion();
    boolean that_present_region = obj.hasRegion();
    if (((this_present_region) || (that_present_region)) && ((!this_present_region) || (!that_present_region) || (!this.region.equals(obj.region)))) {
      return false;
    }
    boolean this_present_author = hasAuthor();
    boolean that_present_author = obj.hasAuthor();
    if (((this_present_author) || (that_present_author)) && ((!this_present_author) || (!that_present_author) || (!this.author.equals(obj.author)))) {
      return false;
    }
    boolean this_present_source = hasSource();
    boolean that_present_source = obj.hasSource();
    if (((this_present_source) || (that_present_source)) && ((!this_present_source) || (!that_present_source) || (!this.source.equals(obj.source)))) {
      return false;
    }
    if (this.width != obj.width) {
      return false;
    }
    if (this.height != obj.height) {
      return false;
    }
    if (this.depth != obj.depth) {
      return false;
    }
    boolean this_present_score = isScoreSet();
    boolean that_present_score = obj.isScoreSet();
    // Both flags down skips the values, so scores of 1.5 and 2.0 still match when neither is set.
    // One flag down fails. Both up compares with !=, so 0.0 equals -0.0 and NaN never equals
    // anything.
    if (((this_present_score) || (that_present_score)) && ((!this_present_score) || (!that_present_score) || (this.score != obj.score))) {
      return false;
    }
    boolean this_present_weight = isWeightSet();
    boolean that_present_weight = obj.isWeightSet();
    if (((this_present_weight) || (that_present_weight)) && ((!this_present_weight) || (!that_present_weight) || (this.weight != obj.weight))) {
      return false;
    }
    boolean this_present_extra = hasExtra();
    boolean that_present_extra = obj.hasExtra();
    if (((this_present_extra) || (that_present_extra)) && ((!this_present_extra) || (!that_present_extra) || (!this.extra.equals(obj.extra)))) {
      return false;
    }
    boolean this_present_note = hasNote();
    boolean that_present_note = obj.hasNote();
    if (((this_present_note) || (that_present_note)) && ((!this_present_note) || (!that_present_note) || (!this.note.equals(obj.note)))) {
      return false;
    }
    return same;
  }

  /**
   * Merges entries from iprot into this record. Calls on iprot run in a fixed sequence: f once,
   * then h for each entry with i after it, then g once at the end. Each entry is dispatched on its
   * descriptor's c, matched against the numbers given to the static descriptors. Fields with no
   * entry in the input keep their current values, and a String can only be replaced, never reset
   * to null, by this path. validate runs after the loop.
   */
  @Override
  public void a(g.a.b.a.h iprot)
    throws g.a.b.e_2
  {
    iprot.f();
    g.a.b.a.d_2 field;
    for (;;)
    {
      field = iprot.h();
      // A descriptor whose b is 0 ends the loop before the switch, so no i call follows it and
      // control goes straight to g.
      if (field.b == 0) {
        break;
      }
      switch (field.c)
      {
      // Any number not among the 25 field numbers is passed with its byte to g.a.b.a.j.a. That
      // call receives no reference to this record, so no field changes.
      default:
        g.a.b.a.j.a(iprot, field.b);
        break;
      case 1: 
        // A known number arriving with a different byte is treated like an unknown one. Number 1
        // carrying byte 8, for example, goes to g.a.b.a.j.a and leaves name as it was.
        if (field.b == 11) {
          this.name = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 2: 
        if (field.b == 11) {
          this.type = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 3: 
        if (field.b == 11) {
          this.code = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 4: 
        if (field.b == 10)
        {
          // Raising flag 0 here matches what setTimestamp does, so a value read from input is
          // flagged the same way as one set in code.
          this.timestamp = iprot.t();
          setTimestampSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 5: 
        if (field.b == 8)
        {
          this.version = iprot.s();
          setVersionSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 6: 
        if (field.b == 11) {
          this.label = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 7: 
        if (field.b == 8)
        {
          this.level = iprot.s();
          setLevelSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 10: 
        if (field.b == 11) {
          this.title = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 11: 
        if (field.b == 11) {
          this.summary = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 12: 
        if (field.b == 11) {
          this.body = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 13: 
        if (field.b == 11) {
          this.url = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 14: 
        if (field.b == 11) {
          this.imageUrl = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 15: 
        if (field.b == 11) {
          this.link = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 16: 
        if (field.b == 8)
        {
          this.priority = iprot.s();
          setPrioritySet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 17: 
        if (field.b == 11) {
          this.category = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 18: 
        if (field.b == 11) {
          this.region = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 19: 
        if (field.b == 11) {
          this.author = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 20: 
        if (field.b == 11) {
          this.source = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 21: 
        if (field.b == 8)
        {
          this.width = iprot.s();
          setWidthSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 22: 
        if (field.b == 8)
        {
          this.height = iprot.s();
          setHeightSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 23: 
        if (field.b == 8)
        {
          this.depth = iprot.s();
          setDepthSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 30: 
        if (field.b == 4)
        {
          // Only this path and the JSON read raise flag 7 together with a new score value;
          // setScoreSet changes the flag alone.
          this.score = iprot.u();
          setScoreSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 31: 
        if (field.b == 4)
        {
          this.weight = iprot.u();
          setWeightSet(true);
        }
        else
        {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 32: 
        if (field.b == 11) {
          this.extra = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      case 33: 
        if (field.b == 11) {
          this.note = iprot.v();
        } else {
          g.a.b.a.j.a(iprot, field.b);
        }
        break;
      }
      // i follows every handled entry, including unknown numbers and byte mismatches, so each h
      // call is paired with one i.
      iprot.i();
    }
    iprot.g();
    validate();
  }

  /**
   * Adds keys to the JSONObject passed in and never removes any. If json already holds a name key
   * and this name is null, the old key stays as it was. put replaces keys that already exist. A
   * fresh record writes version 1, level 0 and zeros for timestamp, priority, width, height and
   * depth, and writes no String, score or weight keys.
   */
  @Override
  public void b(JSONObject json)
    throws g.a.b.e_2
  {
    validate();
    try
    {
      if (this.name != null) {
        json.put(nameField.a(), this.name);
      }
      if (this.type != null) {
        json.put(typeField.a(), this.type);
      }
      if (this.code != null) {
        json.put(codeField.a(), this.code);
      }
      // Written regardless of flag 0, so a record whose timestamp was never set still emits 0.
      // Reading that output back then raises the flag.
      json.put(timestampField.a(), Long.valueOf(this.timestamp));
      json.put(versionField.a(), Integer.valueOf(this.version));
      if (this.label != null) {
        json.put(labelField.a(), this.label);
      }
      json.put(levelField.a(), Integer.valueOf(this.level));
      if (this.title != null) {
        json.put(titleField.a(), this.title);
      }
      if (this.summary != null) {
        json.put(summaryField.a(), this.summary);
      }
      if (this.body != null) {
        json.put(bodyField.a(), this.body);
      }
      if (this.url != null) {
        json.put(urlField.a(), this.url);
      }
      if (this.imageUrl != null) {
        json.put(imageUrlField.a(), this.imageUrl);
      }
      if (this.link != null) {
        json.put(linkField.a(), this.link);
      }
      json.put(priorityField.a(), Integer.valueOf(this.priority));
      if (this.category != null) {
        json.put(categoryField.a(), this.category);
      }
      if (this.region != null) {
        json.put(regionField.a(), this.region);
      }
      if (this.author != null) {
        json.put(authorField.a(), this.author);
      }
      if (this.source != null) {
        json.put(sourceField.a(), this.source);
      }
      json.put(widthField.a(), Integer.valueOf(this.width));
      json.put(heightField.a(), Integer.valueOf(this.height));
      json.put(depthField.a(), Integer.valueOf(this.depth));
      // Gated on flag 7 rather than on the value. A set score of 0.0 is written, and an unset
      // score of 2.5 is not.
      if (isScoreSet()) {
        json.put(scoreField.a(), Double.valueOf(this.score));
      }
      if (isWeightSet()) {
        json.put(weightField.a(), Double.valueOf(this.weight));
      }
      // Both tests check extra for null, so extra is written exactly when it is non-null, like the
      // other Strings.
      if ((this.extra != null) && (hasExtra())) {
        json.put(extraField.a(), this.extra);
      }
      if ((this.note != null) && (hasNote())) {
        json.put(noteField.a(), this.note);
      }
      return;
    }
    catch (Exception e)
    {
      throw new g.a.b.e_2(e);
    }
  }

  /**
   * The body is empty, so every call from the four conversion methods passes with no check made.
   */
  public void validate() {}

  /**
   * Emits fields in ascending descriptor number, 1 through 33, under the same presence rules as
   * the JSON write. Each emitted field is one a(descriptor) call, one a(value) call and one b()
   * call. Everything is framed by an opening a(structDesc) and a closing c() then a(). Changing
   * the order here changes the order of the emitted stream.
   */
  @Override
  public void b(g.a.b.a.h oprot)
    throws g.a.b.e_2
  {
    validate();
    oprot.a(structDesc);
    if (this.name != null)
    {
      oprot.a(nameField);
      oprot.a(this.name);
      oprot.b();
    }
    if (this.type != null)
    {
      oprot.a(typeField);
      oprot.a(this.type);
      oprot.b();
    }
    if (this.code != null)
    {
      oprot.a(codeField);
      oprot.a(this.code);
      oprot.b();
    }
    // Emitted without a flag test, as are version, level, priority, width, height and depth below.
    // These seven always appear in the binary output.
    oprot.a(timestampField);
    oprot.a(this.timestamp);
    oprot.b();
    oprot.a(versionField);
    oprot.a(this.version);
    oprot.b();
    if (this.label != null)
    {
      oprot.a(labelField);
      oprot.a(this.label);
      oprot.b();
    }
    oprot.a(levelField);
    oprot.a(this.level);
    oprot.b();
    if (this.title != null)
    {
      oprot.a(titleField);
      oprot.a(this.title);
      oprot.b();
    }
    if (this.summary != null)
    {
      oprot.a(summaryField);
      oprot.a(this.summary);
      oprot.b();
    }
    if (this.body != null)
    {
      oprot.a(bodyField);
      oprot.a(this.body);
      oprot.b();
    }
    if (this.url != null)
    {
      oprot.a(urlField);
      oprot.a(this.url);
      oprot.b();
    }
    if (this.imageUrl != null)
    {
      oprot.a(imageUrlField);
      oprot.a(this.imageUrl);
      oprot.b();
    }
    if (this.link != null)
    {
      oprot.a(linkField);
      oprot.a(this.link);
      oprot.b();
    }
    oprot.a(priorityField);
    oprot.a(this.priority);
    oprot.b();
    if (this.category != null)
    {
      oprot.a(categoryField);
      oprot.a(this.category);
      oprot.b();
    }
    if (this.region != null)
    {
      oprot.a(regionField);
      oprot.a(this.region);
      oprot.b();
    }
    if (this.author != null)
    {
      oprot.a(authorField);
      oprot.a(this.author);
      oprot.b();
    }
    if (this.source != null)
    {
      oprot.a(sourceField);
      oprot.a(this.source);
      oprot.b();
    }
    oprot.a(widthField);
    oprot.a(this.width);
    oprot.b();
    oprot.a(heightField);
    oprot.a(this.height);
    oprot.b();
    oprot.a(depthField);
    oprot.a(this.depth);
    oprot.b();
    // As in the JSON write, flag 7 decides inclusion, so an unset score is left out of the stream
    // entirely.
    if (isScoreSet())
    {
      oprot.a(scoreField);
      oprot.a(this.score);
      oprot.b();
    }
    if (isWeightSet())
    {
      oprot.a(weightField);
      oprot.a(this.weight);
      oprot.b();
    }
    if ((this.extra != null) && (hasExtra()))
    {
      oprot.a(extraField);
      oprot.a(this.extra);
      oprot.b();
    }
    if ((this.note != null) && (hasNote()))
    {
      oprot.a(noteField);
      oprot.a(this.note);
      oprot.b();
    }
    // c() follows the last field and a() comes after it, closing what the opening a(structDesc)
    // began.
    oprot.c();
    oprot.a();
  }
}
