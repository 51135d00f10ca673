/*
 * Holds one event record of twenty-five string fields and one boolean, and moves it between an h
 * stream and a JSONObject in both directions. Each field has a public d_2 descriptor built from a
 * name string, a type code and a numeric id: the stream reader switches on the id and checks the
 * type code, the stream writer emits the descriptors in ascending id order, and the JSON methods
 * use each descriptor's a() as the key. Twenty-one strings start from the a() of a private d_2
 * that shares their id but has type code 0, so they can be non-null before any set or read. A
 * string is present when it is non-null. sampled also carries a flag that setters and readers set,
 * but nothing here reads that flag back.
 */
package com.lorratec.analytics.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import org.json.JSONObject;

/**
 * Mutable holder whose overridden a(h), b(h), a(JSONObject) and b(JSONObject) implement b_2. State
 * lives in plain instance fields, so reading into a reused instance overlays only the fields the
 * input carries and keeps the rest.
 */
public class AnalyticsEvent2
    implements b_2 {
  /**
   * Descriptor for id 1 with type code 11. b(h) passes it to oprot.a before the value, and both
   * JSON methods use its a() as the key. The reader instead matches the literal case 1 and the
   * literal 11. Changing the id or code here without also editing a(h) would produce output this
   * class reads back differently.
   */
  public static final d_2 traceIdField =
      new d_2("8811639629A1496F600DBD44AE4EB070", (byte) 11, (short) 1, Defaults.get());

  /**
   * Id 2 with type code 11, used the same way as traceIdField. Ids need not be contiguous: the
   * next descriptor jumps to 10.
   */
  public static final d_2 spanIdField =
      new d_2("9EC22666EBDDEBD16C914F31DBE61D09", (byte) 11, (short) 2, Defaults.get());

  public static final d_2 parentIdField =
      new d_2("6535F9B5CE1527E9A588D66D6C4B32A9", (byte) 11, (short) 10, Defaults.get());

  public static final d_2 labelField =
      new d_2("9108CB96FFFEC47E941208B972F036BD", (byte) 11, (short) 20, Defaults.get());

  /**
   * Type code 2, the code a(h) requires before it reads sampled with iprot.p(). Every other public
   * descriptor uses 11 and is read with iprot.v().
   */
  public static final d_2 sampledField =
      new d_2("7F2FE53A9CBA5596B784640386068E61", (byte) 2, (short) 30, Defaults.get());

  /**
   * Title through meta use ids 40 to 48, 60 to 69, 90 and 91. b(h) writes them in that ascending
   * order, which matches the order of declaration here.
   */
  public static final d_2 titleField =
      new d_2("682604AAD3910B2A168B5F6131291498", (byte) 11, (short) 40, Defaults.get());

  /**
   * Shares id 40 with titleField but uses type code 0. Nothing writes it or switches on it; its
   * only use is the a() call that gives title its starting value. Each private ...Key below plays
   * the same role for its own field.
   */
  private static final d_2 titleKey =
      new d_2("8F7CED4F489D019C73B863FE59B3699A", (byte) 0, (short) 40, Defaults.get());

  public static final d_2 subtitleField =
      new d_2("241E7CF89BC576D261FD9FDFF6A6AE05", (byte) 11, (short) 41, Defaults.get());

  private static final d_2 subtitleKey =
      new d_2("FB822FE0125013E90E8C1AD2630FA04A", (byte) 0, (short) 41, Defaults.get());

  public static final d_2 bodyField =
      new d_2("5D4DC87BC4CA2560AA94184EF1B687A2", (byte) 11, (short) 42, Defaults.get());

  private static final d_2 bodyKey =
      new d_2("AC38C4EC0FD5AB7DB52028751449E2D1", (byte) 0, (short) 42, Defaults.get());

  public static final d_2 footerField =
      new d_2("6CD94C006580C03A375301595E576DB9", (byte) 11, (short) 43, Defaults.get());

  private static final d_2 footerKey =
      new d_2("E1797705AABC10E54E8F7952DFF3BF1F", (byte) 0, (short) 43, Defaults.get());

  public static final d_2 captionField =
      new d_2("65795A75465047D157D516BC6A16D477", (byte) 11, (short) 44, Defaults.get());

  private static final d_2 captionKey =
      new d_2("C2030DD12617D6006FB2A747F6563DF2", (byte) 0, (short) 44, Defaults.get());

  public static final d_2 prefixField =
      new d_2("AB01C02C1AC623CB453A16C5CB541132", (byte) 11, (short) 45, Defaults.get());

  private static final d_2 prefixKey =
      new d_2("B0175CB91EF8DBC39691984C7712BA2C", (byte) 0, (short) 45, Defaults.get());

  public static final d_2 suffixField =
      new d_2("505DD549C0DE7878F4BC9A64C8BF11A3", (byte) 11, (short) 46, Defaults.get());

  private static final d_2 suffixKey =
      new d_2("FF85AF10F1D16494F852A3559B4EE4D6", (byte) 0, (short) 46, Defaults.get());

  public static final d_2 categoryField =
      new d_2("38921C53FCF8E812D5E0D3AD33E7A68F", (byte) 11, (short) 47, Defaults.get());

  private static final d_2 categoryKey =
      new d_2("50003E957F74B9779C4719276787EE6A", (byte) 0, (short) 47, Defaults.get());

  public static final d_2 sourceField =
      new d_2("9C6E2DB28B885810B8C07A10745A222C", (byte) 11, (short) 48, Defaults.get());

  private static final d_2 sourceKey =
      new d_2("C4FD70797776A4C6E8BBFFB6555C79D8B1DD10D0AF5A7DD507794FE8B50402DD",
          (byte) 0, (short) 48, Defaults.get());

  public static final d_2 targetField =
      new d_2("174C6C35F71D3050E485D842C94DEF02", (byte) 11, (short) 60, Defaults.get());

  private static final d_2 targetKey =
      new d_2(
          "0E2168C273CC595A971E7B1A4A0B828BF7755D46680869C88DAD6D63C548E3C3F9290E859E71CCCD90B9F1E349167A62",
          (byte) 0, (short) 60, Defaults.get());

  /**
   * Start of the block of ids 60 to 69 that runs through noteField. a(h) has a case label for each
   * id in this block.
   */
  public static final d_2 hostField =
      new d_2("15EB31CED2D9A8EFA2B2C924798273E3", (byte) 11, (short) 61, Defaults.get());

  private static final d_2 hostKey =
      new d_2(
          "7107C92FBE968F19A0AC63D010C5D329C908FFA4C39A7004675DD73EA9751C00799A41670297157EF13310C927629EEF",
          (byte) 0, (short) 61, Defaults.get());

  public static final d_2 pathField =
      new d_2("575D5ACE7445448D9F6660778A931579", (byte) 11, (short) 62, Defaults.get());

  private static final d_2 pathKey =
      new d_2(
          "F064A153AFBA6F8B0510C191E9A70D7779E6AB617CB347DA0890AC722F056DEC3384CD0434E78974EE509DEA8ED5D37F",
          (byte) 0, (short) 62, Defaults.get());

  public static final d_2 queryField =
      new d_2("3AB718DBEA37BA18BB890FAC53D03EA9", (byte) 11, (short) 63, Defaults.get());

  private static final d_2 queryKey =
      new d_2(
          "F064A153AFBA6F8B0510C191E9A70D7779E6AB617CB347DA0890AC722F056DEC3384CD0434E78974EE509DEA8ED5D37F",
          (byte) 0, (short) 63, Defaults.get());

  public static final d_2 fragmentField =
      new d_2("23C04152069A4AC46451048C33490A6F", (byte) 11, (short) 64, Defaults.get());

  private static final d_2 fragmentKey =
      new d_2(
          "E2D4CE27F4DE01B7393A65EB5AF4F5E288B3DA61DA012C77A86AD1A2C095318C8F49F28B8B6B34A2FA3E15240A5DF7BD",
          (byte) 0, (short) 64, Defaults.get());

  public static final d_2 schemeField =
      new d_2("F90867787A428C27DBBCEFE4E8BE851F", (byte) 11, (short) 65, Defaults.get());

  private static final d_2 schemeKey =
      new d_2(
          "86F61C0DEB6CC6789FFC0A178EE5ACB04868D3943FACACA68C47BB1A3137FD1C75818C98E94826409C2FA7F7B7DEF7B5",
          (byte) 0, (short) 65, Defaults.get());

  public static final d_2 regionField =
      new d_2("E7344AFF328395B4B3FBCEA79AE49A95", (byte) 11, (short) 66, Defaults.get());

  private static final d_2 regionKey =
      new d_2(
          "203A1E0EB77A446EC827A1786F9BA088F8157595A786734E5B0A6B9F148420A58F5C6E32F1127F5FB8B336D10113D659",
          (byte) 0, (short) 66, Defaults.get());

  public static final d_2 zoneField =
      new d_2("FE25428D585950C39FD7E07D3CFABE1B", (byte) 11, (short) 67, Defaults.get());

  private static final d_2 zoneKey =
      new d_2(
          "203A1E0EB77A446EC827A1786F9BA088F8157595A786734E5B0A6B9F148420A58F5C6E32F1127F5FB8B336D10113D659",
          (byte) 0, (short) 67, Defaults.get());

  public static final d_2 tagField =
      new d_2("BF0885403F1810A40CA78DB806BEEBD4", (byte) 11, (short) 68, Defaults.get());

  private static final d_2 tagKey =
      new d_2(
          "30762565702FA3367D66B6A96F13227BC8C3E21ADCA9850869616FACB702BCE98CFD153DCD006C306C7E400210108978",
          (byte) 0, (short) 68, Defaults.get());

  public static final d_2 noteField =
      new d_2("6D59046D26B5603D5AA29DB2F84D0046", (byte) 11, (short) 69, Defaults.get());

  private static final d_2 noteKey =
      new d_2(
          "F1893BBF805FE2C77699082B3BD0BFBE8D9744F19298914B38637516B7495584B59A96F622C02A358A8C1FA61FC0FA85",
          (byte) 0, (short) 69, Defaults.get());

  /**
   * Ids 90 and 91 stand apart from the other blocks, and a(h) has matching case labels for both.
   */
  public static final d_2 extraField =
      new d_2("79AFCA8C62EDE4A0EEADFA56DE1E9550", (byte) 11, (short) 90, Defaults.get());

  private static final d_2 extraKey =
      new d_2(
          "8BC03616B371F1AE8F06D521C7BE7BA869A0ED60AA1191AC25A4DBDD93880AEC65FEC666D13113B513A98A2FF95258E0BE3D0FFB0FE3AE81327383703C8AADB9B9286F9F593F2AECCC064F064E70F6C9",
          (byte) 0, (short) 90, Defaults.get());

  public static final d_2 metaField =
      new d_2("7C2992A8C24C78A26C0476F19593E577CC9DACD3663C065EA809BB3B016C3DA2",
          (byte) 11, (short) 91, Defaults.get());

  private static final d_2 metaKey =
      new d_2("14AF73BE91375A3ACFD0D65902C844A8", (byte) 0, (short) 91, Defaults.get());

  /**
   * Created once and shared by every instance. b(h) passes it to oprot.a before any field, and no
   * read path refers to it.
   */
  private static final l STRUCT_DESC = new l("");

  /**
   * Starts null, so hasTraceId is false and both writers skip the field until it is set or read.
   * traceId, spanId, parentId and label are the only strings with no seeded start value.
   */
  private String traceId;
  private String spanId;
  private String parentId;
  private String label;
  /**
   * Primitive, so it is never null and starts false. Unlike the strings it has no has-method, and
   * both writers output it on every call.
   */
  private boolean sampled;
  // Slot 0 records whether sampled has been set.
  private boolean[] __isset_vector = new boolean[1];
  /**
   * Seeded from titleKey.a() at construction. If that returns non-null, title counts as present
   * before any setter or read, so it is written and compared exactly like an explicitly assigned
   * value. The next twenty lines seed the remaining strings the same way from their own keys.
   */
  private String title = titleKey.a();
  private String subtitle = subtitleKey.a();
  private String body = bodyKey.a();
  private String footer = footerKey.a();
  private String caption = captionKey.a();
  private String prefix = prefixKey.a();
  private String suffix = suffixKey.a();
  private String category = categoryKey.a();
  private String source = sourceKey.a();
  private String target = targetKey.a();
  private String host = hostKey.a();
  private String path = pathKey.a();
  private String query = queryKey.a();
  private String fragment = fragmentKey.a();
  private String scheme = schemeKey.a();
  private String region = regionKey.a();
  private String zone = zoneKey.a();
  private String tag = tagKey.a();
  private String note = noteKey.a();
  private String extra = extraKey.a();
  private String meta = metaKey.a();

  public String getTraceId() {
    return this.traceId;
  }

  /**
   * Null is accepted and makes the field absent again, so both writers then omit it and isEqualTo
   * treats it as missing.
   */
  public void setTraceId(String val) {
    this.traceId = val;
  }

  /**
   * Presence is only a null test. An empty string counts as present, is written, and compares
   * unequal in isEqualTo to a null value on the other side.
   */
  public boolean hasTraceId() {
    return this.traceId != null;
  }

  public String getSpanId() {
    return this.spanId;
  }

  public void setSpanId(String val) {
    this.spanId = val;
  }

  public boolean hasSpanId() {
    return this.spanId != null;
  }

  public String getParentId() {
    return this.parentId;
  }

  public void setParentId(String val) {
    this.parentId = val;
  }

  public boolean hasParentId() {
    return this.parentId != null;
  }

  public String getLabel() {
    return this.label;
  }

  /**
   * Follows the same null-means-absent rule as setTraceId.
   */
  public void setLabel(String val) {
    this.label = val;
  }

  public boolean hasLabel() {
    return this.label != null;
  }

  /**
   * An AnalyticsEvent2, including a subclass instance, is compared field by field through
   * isEqualTo. Null and other types give false without reaching it.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }

    if (that instanceof AnalyticsEvent2) {
      return isEqualTo((AnalyticsEvent2) that);
    }
    return false;
  }

  /**
   * Returns 0 for every instance, so the result is consistent with equals whatever fields are set.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public boolean isSampled() {
    return this.sampled;
  }

  /**
   * Stores the value and sets the flag in one call. a(h) and a(JSONObject) perform the same two
   * steps when their input carries sampled.
   */
  public void setSampled(boolean val) {
    this.sampled = val;
    markSampledSet(true);
  }

  /**
   * Writes slot 0 directly and leaves sampled itself untouched. Clearing the flag with false does
   * not stop b(h) or b(JSONObject) from writing the value, and isEqualTo ignores the flag as well.
   */
  public void markSampledSet(boolean val) {
    this.__isset_vector[0] = val;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * True from construction whenever titleKey.a() returned non-null. The has-methods of the other
   * seeded fields follow the same rule with their own keys.
   */
  public boolean hasTitle() {
    return this.title != null;
  }

  public boolean hasSubtitle() {
    return this.subtitle != null;
  }

  public boolean hasBody() {
    return this.body != null;
  }

  public String getFooter() {
    return this.footer;
  }

  public boolean hasFooter() {
    return this.footer != null;
  }

  public boolean hasCaption() {
    return this.caption != null;
  }

  public boolean hasPrefix() {
    return this.prefix != null;
  }

  public String getSuffix() {
    return this.suffix;
  }

  public boolean hasSuffix() {
    return this.suffix != null;
  }

  public String getCategory() {
    return this.category;
  }

  public boolean hasCategory() {
    return this.category != null;
  }

  public String getSource() {
    return this.source;
  }

  public boolean hasSource() {
    return this.source != null;
  }

  public String getTarget() {
    return this.target;
  }

  public boolean hasTarget() {
    return this.target != null;
  }

  public boolean hasHost() {
    return this.host != null;
  }

  public boolean hasPath() {
    return this.path != null;
  }

  public String getQuery() {
    return this.query;
  }

  public boolean hasQuery() {
    return this.query != null;
  }

  public boolean hasFragment() {
    return this.fragment != null;
  }

  public boolean hasScheme() {
    return this.scheme != null;
  }

  public String getRegion() {
    return this.region;
  }

  public boolean hasRegion() {
    return this.region != null;
  }

  public String getZone() {
    return this.zone;
  }

  public boolean hasZone() {
    return this.zone != null;
  }

  public String getTag() {
    return this.tag;
  }

  public boolean hasTag() {
    return this.tag != null;
  }

  public String getNote() {
    return this.note;
  }

  public boolean hasNote() {
    return this.note != null;
  }

  public String getExtra() {
    return this.extra;
  }

  public boolean hasExtra() {
    return this.extra != null;
  }

  public String getMeta() {
    return this.meta;
  }

  public boolean hasMeta() {
    return this.meta != null;
  }

  /**
   * Reads one record from iprot and assigns each recognised field as it arrives. Fields missing
   * from the input keep their current values, seeded defaults included, so reading into an
   * existing instance merges rather than replaces. iprot.f() and iprot.g() bracket the whole loop,
   * and iprot.h() and iprot.i() bracket each field.
   */
  @Override
  public void a(h iprot)
      throws e_2 {
    iprot.f();


    for (;;) {
      // The returned d_2 carries the type code in b and the id in c, the same two values the
      // static descriptors are built with.
      d_2 field = iprot.h();

      // A type code of 0 ends the loop before the switch, so no case arm runs for it.
      if (field.b == 0) {
        break;
      }

      // Dispatch uses the id alone; each arm then checks the type code. On a mismatch the value
      // goes to j.a with that code instead of being assigned. Example: id 40 arriving with code 2
      // is passed to j.a, and title keeps its earlier value.
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            // A later occurrence of the same id overwrites an earlier one, so a duplicate resolves
            // to the last value read.
            this.traceId = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.spanId = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 10:
          if (field.b == 11) {
            this.parentId = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 20:
          if (field.b == 11) {
            this.label = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        // Only case in the reader that touches __isset_vector. The flag is set only when a value
        // with code 2 was actually read.
        case 30:
          if (field.b == 2) {
            this.sampled = iprot.p();
            markSampledSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 40:
          if (field.b == 11) {
            this.title = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 41:
          if (field.b == 11) {
            this.subtitle = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 42:
          if (field.b == 11) {
            this.body = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 43:
          if (field.b == 11) {
            this.footer = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 44:
          if (field.b == 11) {
            this.caption = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 45:
          if (field.b == 11) {
            this.prefix = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 46:
          if (field.b == 11) {
            this.suffix = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 47:
          if (field.b == 11) {
            this.category = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 48:
          if (field.b == 11) {
            this.source = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 60:
          if (field.b == 11) {
            this.target = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 61:
          if (field.b == 11) {
            this.host = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 62:
          if (field.b == 11) {
            this.path = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 63:
          if (field.b == 11) {
            this.query = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 64:
          if (field.b == 11) {
            this.fragment = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 65:
          if (field.b == 11) {
            this.scheme = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 66:
          if (field.b == 11) {
            this.region = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 67:
          if (field.b == 11) {
            this.zone = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 68:
          if (field.b == 11) {
            this.tag = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 69:
          if (field.b == 11) {
            this.note = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 90:
          if (field.b == 11) {
            this.extra = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 91:
          if (field.b == 11) {
            this.meta = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        // Ids with no arm, such as 3 or 50, go to j.a with their type code and change no field.
        default:
          j.a(iprot, field.b);
      }
      // Runs after every field header except the terminating one, whichever arm handled the field.
      iprot.i();
    }

    // Closing call for the f() made before the loop. It is followed by validate(), so validation
    // sees the state after everything has been read.
    iprot.g();
    validate();
  }

  /**
   * Writes the current state to oprot in ascending id order. It starts with validate() and
   * STRUCT_DESC and ends with oprot.c() and then oprot.a().
   */
  @Override
  public void b(h oprot)
      throws e_2 {
    validate();

    oprot.a(STRUCT_DESC);
    // Each string is written only when non-null, as descriptor, value, then oprot.b(). A null
    // field leaves nothing in the output, so a reader keeps its own value for that field.
    if (this.traceId != null) {
      oprot.a(traceIdField);
      oprot.a(this.traceId);
      oprot.b();
    }
    if (this.spanId != null) {
      oprot.a(spanIdField);
      oprot.a(this.spanId);
      oprot.b();
    }
    if (this.parentId != null) {
      oprot.a(parentIdField);
      oprot.a(this.parentId);
      oprot.b();
    }
    if (this.label != null) {
      oprot.a(labelField);
      oprot.a(this.label);
      oprot.b();
    }
    // Written without testing the isset flag, so output from this method always contains sampled,
    // false included.
    oprot.a(sampledField);
    oprot.a(this.sampled);
    oprot.b();
    if (this.title != null) {
      oprot.a(titleField);
      oprot.a(this.title);
      oprot.b();
    }
    if (this.subtitle != null) {
      oprot.a(subtitleField);
      oprot.a(this.subtitle);
      oprot.b();
    }
    if (this.body != null) {
      oprot.a(bodyField);
      oprot.a(this.body);
      oprot.b();
    }
    if (this.footer != null) {
      oprot.a(footerField);
      oprot.a(this.footer);
      oprot.b();
    }
    if (this.caption != null) {
      oprot.a(captionField);
      oprot.a(this.caption);
      oprot.b();
    }
    if (this.prefix != null) {
      oprot.a(prefixField);
      oprot.a(this.prefix);
      oprot.b();
    }
    if (this.suffix != null) {
      oprot.a(suffixField);
      oprot.a(this.suffix);
      oprot.b();
    }
    if (this.category != null) {
      oprot.a(categoryField);
      oprot.a(this.category);
      oprot.b();
    }
    if (this.source != null) {
      oprot.a(sourceField);
      oprot.a(this.source);
      oprot.b();
    }
    if (this.target != null) {
      oprot.a(targetField);
      oprot.a(this.target);
      oprot.b();
    }
    if (this.host != null) {
      oprot.a(hostField);
      oprot.a(this.host);
      oprot.b();
    }
    if (this.path != null) {
      oprot.a(pathField);
      oprot.a(this.path);
      oprot.b();
    }
    if (this.query != null) {
      oprot.a(queryField);
      oprot.a(this.query);
      oprot.b();
    }
    if (this.fragment != null) {
      oprot.a(fragmentField);
      oprot.a(this.fragment);
      oprot.b();
    }
    if (this.scheme != null) {
      oprot.a(schemeField);
      oprot.a(this.scheme);
      oprot.b();
    }
    if (this.region != null) {
      oprot.a(regionField);
      oprot.a(this.region);
      oprot.b();
    }
    if (this.zone != null) {
      oprot.a(zoneField);
      oprot.a(this.zone);
      oprot.b();
    }
    if (this.tag != null) {
      oprot.a(tagField);
      oprot.a(this.tag);
      oprot.b();
    }
    if (this.note != null) {
      oprot.a(noteField);
      oprot.a(this.note);
      oprot.b();
    }
    if (this.extra != null) {
      oprot.a(extraField);
      oprot.a(this.extra);
      oprot.b();
    }
    if (this.meta != null) {
      oprot.a(metaField);
      oprot.a(this.meta);
      oprot.b();
    }
    oprot.c();
    oprot.a();
  }

  /**
   * Copies values from json into this instance, one key per descriptor name. Absent keys leave
   * their fields untouched, so seeded defaults and earlier values survive.
   */
  @Override
  public void a(JSONObject json)
      throws e_2 {
    // Runs before any assignment, so it sees the state as it was before this read, not the result.
    validate();
    try {
      if (json.has(traceIdField.a())) {
        // optString stores the string form of whatever the key holds. For example, a number 42
        // becomes "42".
        this.traceId = json.optString(traceIdField.a());
      }
      if (json.has(spanIdField.a())) {
        this.spanId = json.optString(spanIdField.a());
      }
      if (json.has(parentIdField.a())) {
        this.parentId = json.optString(parentIdField.a());
      }
      if (json.has(labelField.a())) {
        this.label = json.optString(labelField.a());
      }
      if (json.has(sampledField.a())) {
        // optBoolean yields true for true, or for the string "true" in any case, and false
        // otherwise. The flag is set whenever the key exists, even when its value could not be
        // read as a boolean.
        this.sampled = json.optBoolean(sampledField.a());
        markSampledSet(true);
      }
      if (json.has(titleField.a())) {
        this.title = json.optString(titleField.a());
      }
      if (json.has(subtitleField.a())) {
        this.subtitle = json.optString(subtitleField.a());
      }
      if (json.has(bodyField.a())) {
        this.body = json.optString(bodyField.a());
      }
      if (json.has(footerField.a())) {
        this.footer = json.optString(footerField.a());
      }
      if (json.has(captionField.a())) {
        this.caption = json.optString(captionField.a());
      }
      if (json.has(prefixField.a())) {
        this.prefix = json.optString(prefixField.a());
      }
      if (json.has(suffixField.a())) {
        this.suffix = json.optString(suffixField.a());
      }
      if (json.has(categoryField.a())) {
        this.category = json.optString(categoryField.a());
      }
      if (json.has(sourceField.a())) {
        this.source = json.optString(sourceField.a());
      }
      if (json.has(targetField.a())) {
        this.target = json.optString(targetField.a());
      }
      if (json.has(hostField.a())) {
        this.host = json.optString(hostField.a());
      }
      if (json.has(pathField.a())) {
        this.path = json.optString(pathField.a());
      }
      if (json.has(queryField.a())) {
        this.query = json.optString(queryField.a());
      }
      if (json.has(fragmentField.a())) {
        this.fragment = json.optString(fragmentField.a());
      }
      if (json.has(schemeField.a())) {
        this.scheme = json.optString(schemeField.a());
      }
      if (json.has(regionField.a())) {
        this.region = json.optString(regionField.a());
      }
      if (json.has(zoneField.a())) {
        this.zone = json.optString(zoneField.a());
      }
      if (json.has(tagField.a())) {
        this.tag = json.optString(tagField.a());
      }
      if (json.has(noteField.a())) {
        this.note = json.optString(noteField.a());
      }
      if (json.has(extraField.a())) {
        this.extra = json.optString(extraField.a());
      }
      if (json.has(metaField.a())) {
        this.meta = json.optString(metaField.a());
      }
    } catch (Exception ex) {
      throw new e_2(ex);
    }
  }

  /**
   * Puts the current state into the supplied json under the descriptor names, replacing values
   * already at those keys and leaving other keys alone. Null strings are not put, so an existing
   * value at that key stays.
   */
  @Override
  public void b(JSONObject json)
      throws e_2 {
    validate();
    try {
      if (this.traceId != null) {
        String val = this.traceId;
        json.put(traceIdField.a(), val);
      }
      if (this.spanId != null) {
        String val = this.spanId;
        json.put(spanIdField.a(), val);
      }
      if (this.parentId != null) {
        String val = this.parentId;
        json.put(parentIdField.a(), val);
      }
      if (this.label != null) {
        String val = this.label;
        json.put(labelField.a(), val);
      }
      // Boxed and put on every call, regardless of the isset flag, so the output always has the
      // sampled key.
      Boolean sampledVal = this.sampled;
      json.put(sampledField.a(), sampledVal);
      if (this.title != null) {
        String val = this.title;
        json.put(titleField.a(), val);
      }
      if (this.subtitle != null) {
        String val = this.subtitle;
        json.put(subtitleField.a(), val);
      }
      if (this.body != null) {
        String val = this.body;
        json.put(bodyField.a(), val);
      }
      if (this.footer != null) {
        String val = this.footer;
        json.put(footerField.a(), val);
      }
      if (this.caption != null) {
        String val = this.caption;
        json.put(captionField.a(), val);
      }
      if (this.prefix != null) {
        String val = this.prefix;
        json.put(prefixField.a(), val);
      }
      if (this.suffix != null) {
        String val = this.suffix;
        json.put(suffixField.a(), val);
      }
      if (this.category != null) {
        String val = this.category;
        json.put(categoryField.a(), val);
      }
      if (this.source != null) {
        String val = this.source;
        json.put(sourceField.a(), val);
      }
      if (this.target != null) {
        String val = this.target;
        json.put(targetField.a(), val);
      }
      if (this.host != null) {
        String val = this.host;
        json.put(hostField.a(), val);
      }
      if (this.path != null) {
        String val = this.path;
        json.put(pathField.a(), val);
      }
      if (this.query != null) {
        String val = this.query;
        json.put(queryField.a(), val);
      }
      if (this.fragment != null) {
        String val = this.fragment;
        json.put(fragmentField.a(), val);
      }
      if (this.scheme != null) {
        String val = this.scheme;
        json.put(schemeField.a(), val);
      }
      if (this.region != null) {
        String val = this.region;
        json.put(regionField.a(), val);
      }
      if (this.zone != null) {
        String val = this.zone;
        json.put(zoneField.a(), val);
      }
      if (this.tag != null) {
        String val = this.tag;
        json.put(tagField.a(), val);
      }
      if (this.note != null) {
        String val = this.note;
        json.put(noteField.a(), val);
      }
      if (this.extra != null) {
        String val = this.extra;
        json.put(extraField.a(), val);
      }
      if (this.meta != null) {
        String val = this.meta;
        json.put(metaField.a(), val);
      }
    } catch (Exception ex) {
      throw new e_2(ex);
    }
  }

  /**
   * Compares the twenty-six fields in declaration order and returns at the first difference. For
   * strings, both null counts as equal, exactly one null as unequal, and two non-null values are
   * compared with case-sensitive String.equals. Example: title "A" against "a" returns false,
   * while null against null passes.
   */
  public boolean isEqualTo(AnalyticsEvent2 that) {
    if (that == null) {
      return false;
    }

    boolean this_present_traceId = hasTraceId();
    boolean that_present_traceId = that.hasTraceId();
    if (this_present_traceId || that_present_traceId) {
      if (!this_present_traceId || !that_present_traceId) {
        return false;
      }
      // Reached only when both sides are non-null, so this call cannot throw on a null receiver.
      if (!this.traceId.equals(that.traceId)) {
        return false;
      }
    }

    boolean this_present_spanId = hasSpanId();
    boolean that_present_spanId = that.hasSpanId();
    if (this_present_spanId || that_present_spanId) {
      if (!this_present_spanId || !that_present_spanId) {
        return false;
      }
      if (!this.spanId.equals(that.spanId)) {
        return false;
      }
    }

    boolean this_present_parentId = hasParentId();
    boolean that_present_parentId = that.hasParentId();
    if (this_present_parentId || that_present_parentId) {
      if (!this_present_parentId || !that_present_parentId) {
        return false;
      }
      if (!this.parentId.equals(that.parentId)) {
        return false;
      }
    }

    boolean this_present_label = hasLabel();
    boolean that_present_label = that.hasLabel();
    if (this_present_label || that_present_label) {
      if (!this_present_label || !that_present_label) {
        return false;
      }
      if (!this.label.equals(that.label)) {
        return false;
      }
    }

    // Both presence values are fixed at true, so sampled is always compared by value and the isset
    // flag plays no part. A fresh instance and one given setSampled(false) still match here.
    boolean this_present_sampled = true;
    boolean that_present_sampled = true;
    if (this_present_sampled || that_present_sampled) {
      if (!this_present_sampled || !that_present_sampled) {
        return false;
      }
      if (this.sampled != that.sampled) {
        return false;
      }
    }

    // Title and the strings after it can be non-null from construction, so two instances pass
    // these checks only if their seeded or assigned values are equal.
    boolean this_present_title = hasTitle();
    boolean that_present_title = that.hasTitle();
    if (this_present_title || that_present_title) {
      if (!this_present_title || !that_present_title) {
        return false;
      }
      if (!this.title.equals(that.title)) {
        return false;
      }
    }

    boolean this_present_subtitle = hasSubtitle();
    boolean that_present_subtitle = that.hasSubtitle();
    if (this_present_subtitle || that_present_subtitle) {
      if (!this_present_subtitle || !that_present_subtitle) {
        return false;
      }
      if (!this.subtitle.equals(that.subtitle)) {
        return false;
      }
    }

    boolean this_present_body = hasBody();
    boolean that_present_body = that.hasBody();
    if (this_present_body || that_present_body) {
      if (!this_present_body || !that_present_body) {
        return false;
      }
      if (!this.body.equals(that.body)) {
        return false;
      }
    }

    boolean this_present_footer = hasFooter();
    boolean that_present_footer = that.hasFooter();
    if (this_present_footer || that_present_footer) {
      if (!this_present_footer || !that_present_footer) {
        return false;
      }
      if (!this.footer.equals(that.footer)) {
        return false;
      }
    }

    boolean this_present_caption = hasCaption();
    boolean that_present_caption = that.hasCaption();
    if (this_present_caption || that_present_caption) {
      if (!this_present_caption || !that_present_caption) {
        return false;
      }
      if (!this.caption.equals(that.caption)) {
        return false;
      }
    }

    boolean this_present_prefix = hasPrefix();
    boolean that_present_prefix = that.hasPrefix();
    if (this_present_prefix || that_present_prefix) {
      if (!this_present_prefix || !that_present_prefix) {
        return false;
      }
      if (!this.prefix.equals(that.prefix)) {
        return false;
      }
    }

    boolean this_present_suffix = hasSuffix();
    boolean that_present_suffix = that.hasSuffix();
    if (this_present_suffix || that_present_suffix) {
      if (!this_present_suffix || !that_present_suffix) {
        return false;
      }
      if (!this.suffix.equals(that.suffix)) {
        return false;
      }
    }

    boolean this_present_category = hasCategory();
    boolean that_present_category = that.hasCategory();
    if (this_present_category || that_present_category) {
      if (!this_present_category || !that_present_category) {
        return false;
      }
      if (!this.category.equals(that.category)) {
        return false;
      }
    }

    boolean this_present_source = hasSource();
    boolean that_present_source = that.hasSource();
    if (this_present_source || that_present_source) {
      if (!this_present_source || !that_present_source) {
        return false;
      }
      if (!this.source.equals(that.source)) {
        return false;
      }
    }

    boolean this_present_target = hasTarget();
    boolean that_present_target = that.hasTarget();
    if (this_present_target || that_present_target) {
      if (!this_present_target || !that_present_target) {
        return false;
      }
      if (!this.target.equals(that.target)) {
        return false;
      }
    }

    boolean this_present_host = hasHost();
    boolean that_present_host = that.hasHost();
    if (this_present_host || that_present_host) {
      if (!this_present_host || !that_present_host) {
        return false;
      }
      if (!this.host.equals(that.host)) {
        return false;
      }
    }

    boolean this_present_path = hasPath();
    boolean that_present_path = that.hasPath();
    if (this_present_path || that_present_path) {
      if (!this_present_path || !that_present_path) {
        return false;
      }
      if (!this.path.equals(that.path)) {
        return false;
      }
    }

    boolean this_present_query = hasQuery();
    boolean that_present_query = that.hasQuery();
    if (this_present_query || that_present_query) {
      if (!this_present_query || !that_present_query) {
        return false;
      }
      if (!this.query.equals(that.query)) {
        return false;
      }
    }

    boolean this_present_fragment = hasFragment();
    boolean that_present_fragment = that.hasFragment();
    if (this_present_fragment || that_present_fragment) {
      if (!this_present_fragment || !that_present_fragment) {
        return false;
      }
      if (!this.fragment.equals(that.fragment)) {
        return false;
      }
    }

    boolean this_present_scheme = hasScheme();
    boolean that_present_scheme = that.hasScheme();
    if (this_present_scheme || that_present_scheme) {
      if (!this_present_scheme || !that_present_scheme) {
        return false;
      }
      if (!this.scheme.equals(that.scheme)) {
        return false;
      }
    }

    boolean this_present_region = hasRegion();
    boolean that_present_region = that.hasRegion();
    if (this_present_region || that_present_region) {
      if (!this_present_region || !that_present_region) {
        return false;
      }
      if (!this.region.equals(that.region)) {
        return false;
      }
    }

    boolean this_present_zone = hasZone();
    boolean that_present_zone = that.hasZone();
    if (this_present_zone || that_present_zone) {
      if (!this_present_zone || !that_present_zone) {
        return false;
      }
      if (!this.zone.equals(that.zone)) {
        return false;
      }
    }

    boolean this_present_tag = hasTag();
    boolean that_present_tag = that.hasTag();
    if (this_present_tag || that_present_tag) {
      if (!this_present_tag || !that_present_tag) {
        return false;
      }
      if (!this.tag.equals(that.tag)) {
        return false;
      }
    }

    boolean this_present_note = hasNote();
    boolean that_present_note = that.hasNote();
    if (this_present_note || that_present_note) {
      if (!this_present_note || !that_present_note) {
        return false;
      }
      if (!this.note.equals(that.note)) {
        return false;
      }
    }

    boolean this_present_extra = hasExtra();
    boolean that_present_extra = that.hasExtra();
    if (this_present_extra || that_present_extra) {
      if (!this_present_extra || !that_present_extra) {
        return false;
      }
      if (!this.extra.equals(that.extra)) {
        return false;
      }
    }

    boolean this_present_meta = hasMeta();
    boolean that_present_meta = that.hasMeta();
    if (this_present_meta || that_present_meta) {
      if (!this_present_meta || !that_present_meta) {
        return false;
      }
      if (!this.meta.equals(that.meta)) {
        return false;
      }
    }

    // Reached only when every field either matched or was absent on both sides.
    return true;
  }

  /**
   * Has no checks, so the four transfer methods that call it go ahead for any state, including
   * every string null.
   */
  public void validate() {}
}
