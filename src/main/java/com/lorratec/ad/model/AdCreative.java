/*
 * Holds one ad creative as fifteen string fields, an int priority and a long expiresAt, and moves
 * them between this object and two forms: a field stream read and written through h, and a
 * JSONObject. Each field is tied to a public d_2 descriptor. The descriptor's second argument is
 * the type code that a(h) checks, and its third is the field id (1 to 10, 20 to 25, 100). The JSON
 * methods use each descriptor's a() as the key. On output, null strings are left out, while
 * priority and expiresAt are always written.
 */
package com.lorratec.ad.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class AdCreative implements b_2 {
  /**
   * Handed to oprot.a at the very start of b(h), ahead of any field.
   */
  private static final l STRUCT_DESC = new l("");
  /**
   * The string fields all use type code 11, the int priority uses 8 and the long expiresAt uses
   * 10, matching the checks in a(h) case by case.
   */
  public static final d_2 HEADLINE_DESC = new d_2("56AC927033B62FAB39564C7C313DBD4C", (byte) 11, (short) 1, EncryptionProvider.getInstance());
  public static final d_2 BODY_DESC = new d_2("513B1CD2984B043EC59EA4C4988DEF84", (byte) 11, (short) 2, EncryptionProvider.getInstance());
  public static final d_2 IMAGE_URL_DESC = new d_2("6370DADCB6C990C32998A7EFCD00B795", (byte) 11, (short) 3, EncryptionProvider.getInstance());
  public static final d_2 CLICK_URL_DESC = new d_2("7209314166F2775BF0E0924FABEF4768", (byte) 11, (short) 4, EncryptionProvider.getInstance());
  public static final d_2 TRACKING_URL_DESC = new d_2("7E8CC7A6ADA47564D01DB746BFA4B93C", (byte) 11, (short) 5, EncryptionProvider.getInstance());
  public static final d_2 ICON_URL_DESC = new d_2("96289B0B12CFD11F9C0542ECDCCAACA5", (byte) 11, (short) 6, EncryptionProvider.getInstance());
  public static final d_2 DISPLAY_URL_DESC = new d_2("44CFC39018C22ABD84B40C9F66830DD1", (byte) 11, (short) 7, EncryptionProvider.getInstance());
  public static final d_2 CTA_DESC = new d_2("9FAF479EA7D2F68B80F5B168BA579703", (byte) 11, (short) 8, EncryptionProvider.getInstance());
  public static final d_2 CATEGORY_DESC = new d_2("072BCF142ADAEB1AD96FF76FFD5BEC26", (byte) 11, (short) 9, EncryptionProvider.getInstance());
  public static final d_2 BRAND_DESC = new d_2("8B2B540ECF25A167DAADED4914B57756", (byte) 11, (short) 10, EncryptionProvider.getInstance());
  /**
   * Ids jump from 10 to 20 here; a(h) switches on these exact ids, so changing an id here means
   * changing its case label too.
   */
  public static final d_2 LANGUAGE_DESC = new d_2("AFAE9D1B9B5C0D085AEC2E5E35A6F359", (byte) 11, (short) 20, EncryptionProvider.getInstance());
  public static final d_2 REGION_DESC = new d_2("375048EA90CED8EC0952A872EF47DFC3", (byte) 11, (short) 21, EncryptionProvider.getInstance());
  public static final d_2 PLATFORM_DESC = new d_2("0D587708E0EC13DF05B05D209C483000", (byte) 11, (short) 22, EncryptionProvider.getInstance());
  public static final d_2 NETWORK_DESC = new d_2("38BE46BE7D853F1EC4C21692FD3B7125", (byte) 11, (short) 23, EncryptionProvider.getInstance());
  /**
   * Type code 8 pairs with the int priority, which a(h) reads through iprot.s() only when the
   * incoming code matches.
   */
  public static final d_2 PRIORITY_DESC = new d_2("AC20E037B2CD3A1797B6D18B25E8A41B0B882B41FC1DA01343A73E8B3FBD3676", (byte) 8, (short) 24, EncryptionProvider.getInstance());
  public static final d_2 FORMAT_DESC = new d_2("AC20E037B2CD3A1797B6D18B25E8A41B39253C1D88F9ECCBC66870C834F91855", (byte) 11, (short) 25, EncryptionProvider.getInstance());
  /**
   * Id 100 with type code 10 pairs with the long expiresAt, which is read through iprot.t().
   */
  public static final d_2 EXPIRES_AT_DESC = new d_2("217424EB890FB157C69D6D77282F9364", (byte) 10, (short) 100, EncryptionProvider.getInstance());

  /**
   * String fields stay null until a read assigns them; null means absent, so both b methods omit
   * the field and the has methods report false.
   */
  private String headline;
  private String body;
  private String imageUrl;
  private String clickUrl;
  private String trackingUrl;
  private String iconUrl;
  private String displayUrl;
  private String callToAction;
  private String category;
  private String brand;
  private String language;
  private String region;
  private String platform;
  private String network;
  /**
   * priority has no null state: 0 is both the default and a real value, so only
   * __isset_bit_vector[0] tells whether it was assigned; both b methods write it either way.
   */
  private int priority;
  private String format;
  /**
   * Like priority, expiresAt is written on every output; bit 1 of __isset_bit_vector is raised by
   * setExpiresAt and by both read methods.
   */
  private long expiresAt;

  // Marks which primitive fields (priority, expiresAt) have been explicitly set
  private boolean[] __isset_bit_vector = new boolean[2];

  public AdCreative() {
  }

  /**
   * iprot.f() runs first, then each iprot.h() yields a descriptor whose b is checked against the
   * type codes and whose c is the field id, and a b of 0 ends the loop. A known id with the
   * expected code assigns its field, while a wrong code or an unknown id goes to j.a with that
   * code. Fields absent from the input keep their current values, so reading into a used object
   * merges rather than resets.
   */
  @Override
  public void a(h iprot) throws e_2 {
    iprot.f();
    d_2 _field;
    // Example: a descriptor with b 11 and c 3 assigns imageUrl; one with b 8 and c 3 takes the
    // else branch, and imageUrl is left as it was.
    while ((_field = iprot.h()).b != 0) {
      switch (_field.c) {
        case 1:
          if (_field.b == 11) {
            headline = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 2:
          if (_field.b == 11) {
            body = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 3:
          if (_field.b == 11) {
            imageUrl = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 4:
          if (_field.b == 11) {
            clickUrl = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 5:
          if (_field.b == 11) {
            trackingUrl = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 6:
          if (_field.b == 11) {
            iconUrl = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 7:
          if (_field.b == 11) {
            displayUrl = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 8:
          if (_field.b == 11) {
            callToAction = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 9:
          if (_field.b == 11) {
            category = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 10:
          if (_field.b == 11) {
            brand = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 20:
          if (_field.b == 11) {
            language = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 21:
          if (_field.b == 11) {
            region = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 22:
          if (_field.b == 11) {
            platform = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 23:
          if (_field.b == 11) {
            network = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 24:
          if (_field.b == 8) {
            // The flag is raised only on this path, so a priority arriving with a different type
            // code leaves both the value and the flag unchanged.
            priority = iprot.s();
            setPrioritySet(true);
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 25:
          if (_field.b == 11) {
            format = iprot.v();
          } else {
            j.a(iprot, _field.b);
          }
          break;
        case 100:
          if (_field.b == 10) {
            // As with priority, only a matching code 10 both stores expiresAt and raises bit 1.
            expiresAt = iprot.t();
            setExpiresAtSet(true);
          } else {
            j.a(iprot, _field.b);
          }
          break;
        default:
          j.a(iprot, _field.b);
      }
      // iprot.i() runs after every field, including those handed to j.a, before the next
      // iprot.h().
      iprot.i();
    }
    iprot.g();
    // Here validate() runs after all fields are read, whereas a(JSONObject) calls it before
    // reading.
    validate();
  }

  /**
   * Copies every key that json contains into the matching field, looked up by the descriptor's
   * a(); keys that are missing leave their fields unchanged. Any exception raised inside is
   * wrapped in e_2.
   */
  @Override
  public void a(JSONObject json) throws e_2 {
    validate();
    try {
      if (json.has(HEADLINE_DESC.a())) {
        // Under org.json's optString, a non-string value such as a number is stored as its text
        // rather than rejected.
        headline = json.optString(HEADLINE_DESC.a());
      }
      if (json.has(BODY_DESC.a())) {
        body = json.optString(BODY_DESC.a());
      }
      if (json.has(IMAGE_URL_DESC.a())) {
        imageUrl = json.optString(IMAGE_URL_DESC.a());
      }
      if (json.has(CLICK_URL_DESC.a())) {
        clickUrl = json.optString(CLICK_URL_DESC.a());
      }
      if (json.has(TRACKING_URL_DESC.a())) {
        trackingUrl = json.optString(TRACKING_URL_DESC.a());
      }
      if (json.has(ICON_URL_DESC.a())) {
        iconUrl = json.optString(ICON_URL_DESC.a());
      }
      if (json.has(DISPLAY_URL_DESC.a())) {
        displayUrl = json.optString(DISPLAY_URL_DESC.a());
      }
      if (json.has(CTA_DESC.a())) {
        callToAction = json.optString(CTA_DESC.a());
      }
      if (json.has(CATEGORY_DESC.a())) {
        category = json.optString(CATEGORY_DESC.a());
      }
      if (json.has(BRAND_DESC.a())) {
        brand = json.optString(BRAND_DESC.a());
      }
      if (json.has(LANGUAGE_DESC.a())) {
        language = json.optString(LANGUAGE_DESC.a());
      }
      if (json.has(REGION_DESC.a())) {
        region = json.optString(REGION_DESC.a());
      }
      if (json.has(PLATFORM_DESC.a())) {
        platform = json.optString(PLATFORM_DESC.a());
      }
      if (json.has(NETWORK_DESC.a())) {
        network = json.optString(NETWORK_DESC.a());
      }
      if (json.has(PRIORITY_DESC.a())) {
        // optInt falls back to 0 for a value that is not numeric, yet the flag is still raised, so
        // such input reads as an explicit 0.
        priority = json.optInt(PRIORITY_DESC.a());
        setPrioritySet(true);
      }
      if (json.has(FORMAT_DESC.a())) {
        format = json.optString(FORMAT_DESC.a());
      }
      if (json.has(EXPIRES_AT_DESC.a())) {
        expiresAt = json.optLong(EXPIRES_AT_DESC.a());
        setExpiresAtSet(true);
      }
    } catch (Exception e_headline) {
      // Callers see only the declared e_2, with the original exception carried as its cause.
      throw new e_2(e_headline);
    }
  }

  /**
   * Empty body; every read and write path calls it, so any check added here runs on each of them.
   */
  public void validate() {
  }

  /**
   * Sets only the assigned flag for priority; the value itself is changed only by the two read
   * methods.
   */
  public void setPrioritySet(boolean __value) {
    this.__isset_bit_vector[0] = __value;
  }

  public boolean hasHeadline() {
    return this.headline != null;
  }

  /**
   * Compares field by field in declaration order and returns false at the first difference. For
   * each string, two nulls match, null against non-null does not, and two non-nulls go through
   * String.equals. priority and expiresAt are compared by value alone, without their set flags, so
   * an unassigned 0 equals an explicit 0.
   */
  public boolean isEqualTo(AdCreative _that) {
    if (_that == null) {
      return false;
    }

    boolean _this_present_headline = hasHeadline();
    boolean _that_present_headline = _that.hasHeadline();
    // Example: a headline of "A" here and null there makes one presence true, so the inner else
    // returns false; both null skips the block.
    if (_this_present_headline || _that_present_headline) {
      if (_this_present_headline && _that_present_headline) {
        if (!this.headline.equals(_that.headline))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_body = hasBody();
    boolean _that_present_body = _that.hasBody();

    if (_this_present_body || _that_present_body) {
      if (_this_present_body && _that_present_body) {
        if (!this.body.equals(_that.body))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_imageUrl = hasImageUrl();
    boolean _that_present_imageUrl = _that.hasImageUrl();
    if (_this_present_imageUrl || _that_present_imageUrl) {
      if (_this_present_imageUrl && _that_present_imageUrl) {
        if (!this.imageUrl.equals(_that.imageUrl))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_clickUrl = hasClickUrl();
    boolean _that_present_clickUrl = _that.hasClickUrl();
    if (_this_present_clickUrl || _that_present_clickUrl) {
      if (_this_present_clickUrl && _that_present_clickUrl) {
        if (!this.clickUrl.equals(_that.clickUrl))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_trackingUrl = hasTrackingUrl();
    boolean _that_present_trackingUrl = _that.hasTrackingUrl();
    if (_this_present_trackingUrl || _that_present_trackingUrl) {
      if (_this_present_trackingUrl && _that_present_trackingUrl) {
        if (!this.trackingUrl.equals(_that.trackingUrl))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_iconUrl = hasIconUrl();
    boolean _that_present_iconUrl = _that.hasIconUrl();
    if (_this_present_iconUrl || _that_present_iconUrl) {
      if (_this_present_iconUrl && _that_present_iconUrl) {
        if (!this.iconUrl.equals(_that.iconUrl))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_displayUrl = hasDisplayUrl();
    boolean _that_present_displayUrl = _that.hasDisplayUrl();
    if (_this_present_displayUrl || _that_present_displayUrl) {
      if (_this_present_displayUrl && _that_present_displayUrl) {
        if (!this.displayUrl.equals(_that.displayUrl))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_callToAction = hasCallToAction();
    boolean _that_present_callToAction = _that.hasCallToAction();
    if (_this_present_callToAction || _that_present_callToAction) {
      if (_this_present_callToAction && _that_present_callToAction) {
        if (!this.callToAction.equals(_that.callToAction))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_category = hasCategory();
    boolean _that_present_category = _that.hasCategory();
    if (_this_present_category || _that_present_category) {
      if (_this_present_category && _that_present_category) {
        if (!this.category.equals(_that.category))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_brand = hasBrand();
    boolean _that_present_brand = _that.hasBrand();
    if (_this_present_brand || _that_present_brand) {
      if (_this_present_brand && _that_present_brand) {
        if (!this.brand.equals(_that.brand))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_language = hasLanguage();
    boolean _that_present_language = _that.hasLanguage();
    if (_this_present_language || _that_present_language) {
      if (_this_present_language && _that_present_language) {
        if (!this.language.equals(_that.language))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_region = hasRegion();
    boolean _that_present_region = _that.hasRegion();
    if (_this_present_region || _that_present_region) {
      if (_this_present_region && _that_present_region) {
        if (!this.region.equals(_that.region))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_platform = hasPlatform();
    boolean _that_present_platform = _that.hasPlatform();
    if (_this_present_platform || _that_present_platform) {
      if (_this_present_platform && _that_present_platform) {
        if (!this.platform.equals(_that.platform))
          return false;
      } else {
        return false;
      }
    }

    boolean _this_present_network = hasNetwork();
    boolean _that_present_network = _that.hasNetwork();
    if (_this_present_network || _that_present_network) {
      if (_this_present_network && _that_present_network) {
        if (!this.network.equals(_that.network))
          return false;
      } else {
        return false;
      }
    }
    if (this.priority != _that.priority)
      return false;

    boolean _this_present_format = hasFormat();
    boolean _that_present_format = _that.hasFormat();
    if (_this_present_format || _that_present_format) {
      if (_this_present_format && _that_present_format) {
        if (!this.format.equals(_that.format))
          return false;
      } else {
        return false;
      }
    }
    // Reaching the return below means all seventeen fields matched.
    if (this.expiresAt != _that.expiresAt)
      return false;
    return true;
  }

  /**
   * A non-AdCreative argument, or null, yields false before isEqualTo runs.
   */
  @Override
  public boolean equals(Object _that) {
    return _that != null &&
            (_that instanceof AdCreative) &&
            this.isEqualTo((AdCreative) _that);
  }

  /**
   * A constant 0 keeps equal instances at equal hash codes whatever their fields hold.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public boolean hasBody() {
    return this.body != null;
  }

  public String getBody() {
    return this.body;
  }

  public boolean hasImageUrl() {
    return this.imageUrl != null;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public boolean hasClickUrl() {
    return this.clickUrl != null;
  }

  public String getClickUrl() {
    return this.clickUrl;
  }

  public boolean hasTrackingUrl() {
    return this.trackingUrl != null;
  }

  public String getTrackingUrl() {
    return this.trackingUrl;
  }

  public boolean hasIconUrl() {
    return this.iconUrl != null;
  }

  public String getIconUrl() {
    return this.iconUrl;
  }

  public boolean hasDisplayUrl() {
    return this.displayUrl != null;
  }

  public String getDisplayUrl() {
    return this.displayUrl;
  }

  public boolean hasCallToAction() {
    return this.callToAction != null;
  }

  public String getCallToAction() {
    return this.callToAction;
  }

  public boolean hasCategory() {
    return this.category != null;
  }

  public boolean hasBrand() {
    return this.brand != null;
  }

  public boolean hasLanguage() {
    return this.language != null;
  }

  public boolean hasRegion() {
    return this.region != null;
  }

  public boolean hasPlatform() {
    return this.platform != null;
  }

  public boolean hasNetwork() {
    return this.network != null;
  }

  public boolean hasFormat() {
    return this.format != null;
  }

  /**
   * Calls oprot.a(STRUCT_DESC) first. Then, for each field in ascending id order, it calls oprot.a
   * with the descriptor, oprot.a with the value and oprot.b(), and it ends with oprot.c() and
   * oprot.a(). Null strings are skipped, so a reader leaves them as they were.
   */
  @Override
  public void b(h oprot) throws e_2 {
    validate();

    oprot.a(STRUCT_DESC);
    if (this.headline != null) {
      oprot.a(HEADLINE_DESC);
      oprot.a(this.headline);
      oprot.b();
    }
    if (this.body != null) {
      oprot.a(BODY_DESC);
      oprot.a(this.body);
      oprot.b();
    }
    if (this.imageUrl != null) {
      oprot.a(IMAGE_URL_DESC);
      oprot.a(this.imageUrl);
      oprot.b();
    }
    if (this.clickUrl != null) {
      oprot.a(CLICK_URL_DESC);
      oprot.a(this.clickUrl);
      oprot.b();
    }
    if (this.trackingUrl != null) {
      oprot.a(TRACKING_URL_DESC);
      oprot.a(this.trackingUrl);
      oprot.b();
    }
    if (this.iconUrl != null) {
      oprot.a(ICON_URL_DESC);
      oprot.a(this.iconUrl);
      oprot.b();
    }
    if (this.displayUrl != null) {
      oprot.a(DISPLAY_URL_DESC);
      oprot.a(this.displayUrl);
      oprot.b();
    }
    if (this.callToAction != null) {
      oprot.a(CTA_DESC);
      oprot.a(this.callToAction);
      oprot.b();
    }
    if (this.category != null) {
      oprot.a(CATEGORY_DESC);
      oprot.a(this.category);
      oprot.b();
    }
    if (this.brand != null) {
      oprot.a(BRAND_DESC);
      oprot.a(this.brand);
      oprot.b();
    }
    if (this.language != null) {
      oprot.a(LANGUAGE_DESC);
      oprot.a(this.language);
      oprot.b();
    }
    if (this.region != null) {
      oprot.a(REGION_DESC);
      oprot.a(this.region);
      oprot.b();
    }
    if (this.platform != null) {
      oprot.a(PLATFORM_DESC);
      oprot.a(this.platform);
      oprot.b();
    }
    if (this.network != null) {
      oprot.a(NETWORK_DESC);
      oprot.a(this.network);
      oprot.b();
    }
    // The int has no null state, so this group runs on every call and sends 0 when priority was
    // never assigned.
    oprot.a(PRIORITY_DESC);
    oprot.a(this.priority);
    oprot.b();
    if (this.format != null) {
      oprot.a(FORMAT_DESC);
      oprot.a(this.format);
      oprot.b();
    }
    // expiresAt is always written, with id 100, as the last field before oprot.c().
    oprot.a(EXPIRES_AT_DESC);
    oprot.a(this.expiresAt);
    oprot.b();
    oprot.c();
    oprot.a();
  }

  /**
   * Puts each non-null string under its descriptor's key, and priority and expiresAt boxed as
   * Integer and Long, into the caller's json. JSONObject.put replaces an existing key of the same
   * name and leaves other keys alone. A round trip through a(JSONObject) gives back the same
   * values, with both numbers now marked as set.
   */
  @Override
  public void b(JSONObject json) throws e_2 {
    validate();

    try {
      if (this.headline != null) {
        // The cast has no effect on a String field; only the put matters.
        String _headline = (String) this.headline;
        json.put(HEADLINE_DESC.a(), _headline);
      }
      if (this.body != null) {
        String _body = (String) this.body;
        json.put(BODY_DESC.a(), _body);
      }
      if (this.imageUrl != null) {
        String _imageUrl = (String) this.imageUrl;
        json.put(IMAGE_URL_DESC.a(), _imageUrl);
      }
      if (this.clickUrl != null) {
        String _clickUrl = (String) this.clickUrl;
        json.put(CLICK_URL_DESC.a(), _clickUrl);
      }
      if (this.trackingUrl != null) {
        String _trackingUrl = (String) this.trackingUrl;
        json.put(TRACKING_URL_DESC.a(), _trackingUrl);
      }
      if (this.iconUrl != null) {
        String _iconUrl = (String) this.iconUrl;
        json.put(ICON_URL_DESC.a(), _iconUrl);
      }
      if (this.displayUrl != null) {
        String _displayUrl = (String) this.displayUrl;
        json.put(DISPLAY_URL_DESC.a(), _displayUrl);
      }
      if (this.callToAction != null) {
        String _callToAction = (String) this.callToAction;
        json.put(CTA_DESC.a(), _callToAction);
      }
      if (this.category != null) {
        String _category = (String) this.category;
        json.put(CATEGORY_DESC.a(), _category);
      }
      if (this.brand != null) {
        String _brand = (String) this.brand;
        json.put(BRAND_DESC.a(), _brand);
      }
      if (this.language != null) {
        String _language = (String) this.language;
        json.put(LANGUAGE_DESC.a(), _language);
      }
      if (this.region != null) {
        String _region = (String) this.region;
        json.put(REGION_DESC.a(), _region);
      }
      if (this.platform != null) {
        String _platform = (String) this.platform;
        json.put(PLATFORM_DESC.a(), _platform);
      }
      if (this.network != null) {
        String _network = (String) this.network;
        json.put(NETWORK_DESC.a(), _network);
      }
      // Autoboxing gives an Integer, so put stores a JSON number; 0 is written when priority was
      // never assigned.
      Integer _priority = (Integer) this.priority;
      json.put(PRIORITY_DESC.a(), _priority);
      if (this.format != null) {
        String _format = (String) this.format;
        json.put(FORMAT_DESC.a(), _format);
      }
      Long _expiresAt = (Long) this.expiresAt;
      json.put(EXPIRES_AT_DESC.a(), _expiresAt);
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  /**
   * The only method here that assigns a value outside the readers; it also raises bit 1, so the
   * value counts as assigned.
   */
  public void setExpiresAt(long expiresAt) {
    this.expiresAt = expiresAt;
    setExpiresAtSet(true);
  }

  /**
   * Changes the flag alone; passing false leaves expiresAt at its current value.
   */
  public void setExpiresAtSet(boolean __value) {
    this.__isset_bit_vector[1] = __value;
  }

  /**
   * Returns 0 when nothing assigned expiresAt, the same as an explicit 0.
   */
  public long getExpiresAt() {
    return this.expiresAt;
  }
}
