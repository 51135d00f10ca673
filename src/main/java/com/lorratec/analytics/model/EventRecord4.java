/*
 * Holds one flat record of 25 String, 17 int, 2 long and 2 double fields and moves it between two
 * forms: a field stream through a g.a.b.a.h object, read by a(h) and written by b(h), and an
 * org.json JSONObject, read by a(JSONObject) and written by b(JSONObject). Each field has a static
 * d_2 descriptor that carries a type code and a numeric id for the stream side and supplies,
 * through a(), the key for the JSON side. A String counts as absent when it is null and is skipped
 * on write. Numeric fields are always written and keep a separate presence flag, which setters and
 * readers raise. Readers overwrite only the fields found in their input, so a reused instance
 * keeps earlier values for everything else.
 */
package com.lorratec.analytics.model;

import g.a.b.b_2;
import g.a.b.a.d_2;
import g.a.b.a.j;
import org.json.JSONObject;

public class EventRecord4 implements b_2 {
  /**
   * Passed to oprot.a before the first field in b(h). Neither reader uses it.
   */
  private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");
  
  // @formatter:off
  public static final d_2 SESSION_ID_DESC              = new d_2("6C187AC942E8DB4D81A83258A5F6FB77", (byte) 11, (short)  1, Defaults.getDefaults());
  public static final d_2 USER_ID_DESC                 = new d_2("9108CB96FFFEC47E941208B972F036BD", (byte) 11, (short)  2, Defaults.getDefaults());
  public static final d_2 DEVICE_ID_DESC               = new d_2("247E7A404DC9865E209ABF7FC9736806", (byte) 11, (short)  3, Defaults.getDefaults());
  public static final d_2 EVENT_TYPE_DESC              = new d_2("7B55B238A36A49EE2A098BBA6E0B7AE6", (byte)  8, (short)  4, Defaults.getDefaults());
  public static final d_2 EVENT_NAME_DESC              = new d_2("FFE1CDF5B95346D1BEA87E5A2079F462", (byte) 11, (short)  5, Defaults.getDefaults());
  public static final d_2 EVENT_COUNT_DESC             = new d_2("2F074249099B0A339043F92F1EB9BAB4", (byte)  8, (short)  6, Defaults.getDefaults());
  public static final d_2 SCREEN_NAME_DESC             = new d_2("B2459CC7FBB4A6996DCE77F54C72969F", (byte) 11, (short)  7, Defaults.getDefaults());
  /**
   * START_TIME and END_TIME are the only code 10 fields. a(h) reads them with iprot.t() into long
   * fields, and b(h) writes them through the long overload of oprot.a.
   */
  public static final d_2 START_TIME_DESC              = new d_2("954C1773105EE856F224CF2A24A0D8B6", (byte) 10, (short)  8, Defaults.getDefaults());
  public static final d_2 END_TIME_DESC                = new d_2("71226D41F2588743900C4D2252C72F40", (byte) 10, (short)  9, Defaults.getDefaults());
  public static final d_2 APP_VERSION_DESC             = new d_2("7934D1A8F2CB3B1D6E3263DA5A91AA8C", (byte) 11, (short) 10, Defaults.getDefaults());
  public static final d_2 SDK_VERSION_DESC             = new d_2("B0C731D9D1159E435F3F22875FC716DD", (byte)  8, (short) 11, Defaults.getDefaults());
  public static final d_2 PLATFORM_DESC                = new d_2("1F4C493BBF6B5ABFE9E824545D5AC390", (byte)  8, (short) 12, Defaults.getDefaults());
  public static final d_2 COUNTRY_DESC                 = new d_2("DAB0432BB529DC1F76C440777C86D232", (byte) 11, (short) 20, Defaults.getDefaults());
  public static final d_2 REGION_DESC                  = new d_2("151D281A624318CDE9DCAAD88E8BB381", (byte) 11, (short) 21, Defaults.getDefaults());
  public static final d_2 CITY_DESC                    = new d_2("3447CA69ECC65C251FF41241E62BBD39", (byte) 11, (short) 22, Defaults.getDefaults());
  public static final d_2 CARRIER_DESC                 = new d_2("844F6BC9665F82CC489D3859E1101898", (byte) 11, (short) 23, Defaults.getDefaults());
  public static final d_2 LOCALE_DESC                  = new d_2("14A948537488C8020631E254C453125F", (byte) 11, (short) 24, Defaults.getDefaults());
  public static final d_2 TIMEZONE_DESC                = new d_2("3EA9F0043354F5C8AC588302C55BBC6E", (byte) 11, (short) 25, Defaults.getDefaults());
  public static final d_2 BATTERY_LEVEL_DESC           = new d_2("B44E06CF1ABB1CE0387B162A40E5BF09", (byte)  8, (short) 26, Defaults.getDefaults());
  public static final d_2 REFERRER_DESC                = new d_2("509F19FA575CC1C56C045DCA96F7E20C", (byte) 11, (short) 27, Defaults.getDefaults());
  public static final d_2 CAMPAIGN_DESC                = new d_2("A5DCDC2FE6B3D67A17EDCE392FCE0480", (byte) 11, (short) 28, Defaults.getDefaults());
  public static final d_2 SOURCE_DESC                  = new d_2("ABDDF3E1647BE7F3A8AE2433A70E06D7", (byte) 11, (short) 29, Defaults.getDefaults());
  public static final d_2 MEDIUM_DESC                  = new d_2("9DC0C60CD86B4774E1D260FFAE851F4E", (byte) 11, (short) 30, Defaults.getDefaults());
  public static final d_2 WIDTH_DESC                   = new d_2("5C5CD1D1FA3393B5B963D07807271B33", (byte)  8, (short) 31, Defaults.getDefaults());
  public static final d_2 HEIGHT_DESC                  = new d_2("63C80E3E910F4FC6CC18D9491C9F3613", (byte)  8, (short) 32, Defaults.getDefaults());
  public static final d_2 PAGE_URL_DESC                = new d_2("A8160531B13FACB201B1E5C725C5B3C0", (byte) 11, (short) 40, Defaults.getDefaults());
  public static final d_2 PAGE_TITLE_DESC              = new d_2("A53894C8998E21DB94C9264B882B10F4", (byte) 11, (short) 41, Defaults.getDefaults());
  public static final d_2 SEARCH_QUERY_DESC            = new d_2("C7B3AB9994D38BB43062CDB643B2B819", (byte) 11, (short) 42, Defaults.getDefaults());
  public static final d_2 MESSAGE_DESC                 = new d_2("C770E5B6011CE83463B81E9BC7372C0A", (byte) 11, (short) 43, Defaults.getDefaults());
  public static final d_2 LABEL_DESC                   = new d_2("E616BC9775A6F7EE19D4E34C8114BF27", (byte) 11, (short) 44, Defaults.getDefaults());
  /**
   * LATITUDE and LONGITUDE are the only code 4 fields. They are read with iprot.u() and written
   * through the double overload of oprot.a.
   */
  public static final d_2 LATITUDE_DESC                = new d_2("E9C8CC955AD20F1092DCD378511D0AD8", (byte)  4, (short) 45, Defaults.getDefaults());
  public static final d_2 LONGITUDE_DESC               = new d_2("B1A6E38A64F3A59BCC2CFA112FA11A00", (byte)  4, (short) 46, Defaults.getDefaults());
  public static final d_2 PAYLOAD_DESC                 = new d_2("C8E8C3EA6511C464A224CD9CBBABCB7B", (byte) 11, (short) 47, Defaults.getDefaults());
  public static final d_2 DURATION_DESC                = new d_2("AA20A1AEB0EA41FA2D2549C9429069BF", (byte)  8, (short) 60, Defaults.getDefaults());
  public static final d_2 CATEGORY_DESC                = new d_2("91ADDA437F2E1C30673E7CCC675548A5", (byte) 11, (short) 61, Defaults.getDefaults());
  public static final d_2 RETRY_COUNT_DESC             = new d_2("12DA0B62B57A145A37DC2F939C950BCC", (byte)  8, (short) 62, Defaults.getDefaults());
  public static final d_2 PRIORITY_DESC                = new d_2("B2DAE783A4CFC65CED5D8720439973F8", (byte)  8, (short) 63, Defaults.getDefaults());
  public static final d_2 BATCH_SIZE_DESC              = new d_2("DD8B86B6CA0E63CEAE90BAE2A448CA96", (byte)  8, (short) 64, Defaults.getDefaults());
  public static final d_2 ERROR_CODE_DESC              = new d_2("1A36375A95711788B521643EF2C2E10F", (byte)  8, (short) 65, Defaults.getDefaults());
  public static final d_2 STATUS_CODE_DESC             = new d_2("94C72DC542342DDB97893B7E39851216", (byte)  8, (short) 66, Defaults.getDefaults());
  public static final d_2 SAMPLE_RATE_DESC             = new d_2("707130D074EA0125497E9563474ADA90", (byte)  8, (short) 67, Defaults.getDefaults());
  public static final d_2 BUFFER_SIZE_DESC             = new d_2("9F2F9CDF4CE77378B4A6AE88AD4E864B", (byte)  8, (short) 68, Defaults.getDefaults());
  public static final d_2 SEQUENCE_DESC                = new d_2("2248B45E3B0623DE2C817AD31AF6DD99", (byte)  8, (short) 80, Defaults.getDefaults());
  public static final d_2 TAG_DESC                     = new d_2("CDEC6CF3FD83244C980EBF9CC32CCE57", (byte) 11, (short) 81, Defaults.getDefaults());
  public static final d_2 NOTE_DESC                    = new d_2("D2E7DEE7420BCDC47F27C45D0B5CB700", (byte) 11, (short) 82, Defaults.getDefaults());
  /**
   * Id 100 is the highest id, so b(h), which writes in ascending id order, emits this field last.
   */
  public static final d_2 FLAGS_DESC                   = new d_2("ABA758D24BA9012D13123C8970E2DF1B", (byte)  8, (short)100, Defaults.getDefaults());
  // @formatter:on

  private String sessionId;
  private String userId;
  private String deviceId;
  /**
   * Numeric fields start at 0 or 0.0 and have no null state. Both writers emit them whether or not
   * their presence flag was raised.
   */
  private int eventType;
  private String eventName;
  private int eventCount;
  private String screenName;
  /**
   * startTime and endTime are the only long fields. Each keeps its own presence flag, index 2 and
   * index 3.
   */
  private long startTime;
  private long endTime;
  private String appVersion;
  private int sdkVersion;
  private int platform;
  private String country;
  private String region;
  private String city;
  private String carrier;
  private String locale;
  private String timezone;
  private int batteryLevel;
  private String referrer;
  private String campaign;
  private String source;
  private String medium;
  private int width;
  private int height;
  private String pageUrl;
  private String pageTitle;
  private String searchQuery;
  private String message;
  private String label;
  /**
   * Doubles can hold NaN, for example after optDouble meets text in a(JSONObject). That affects
   * both matches and b(JSONObject).
   */
  private double latitude;
  private double longitude;
  private String payload;
  private int duration;
  private String category;
  private int retryCount;
  private int priority;
  private int batchSize;
  private int errorCode;
  private int statusCode;
  private int sampleRate;
  private int bufferSize;
  private int sequence;
  private String tag;
  private String note;
  private int flags;

  // one "is set" flag per primitive field
  private boolean[] presenceFlags = new boolean[21];

  /**
   * Leaves every String null, every number 0 and all 21 presence flags false. No further setup is
   * needed, so any setter or reader may be called first.
   */
  public EventRecord4() {
  }

  /**
   * Flag indices 0–20 follow the ascending field ids of the 21 numeric fields, from eventType at 0
   * to flags at 20. Passing false clears only the flag and leaves the eventType value as it was.
   */
  public void markEventTypePresent(boolean val) {
    presenceFlags[0] = val;
  }

  public void markEventCountPresent(boolean val) {
    presenceFlags[1] = val;
  }

  public void markStartTimePresent(boolean val) {
    presenceFlags[2] = val;
  }

  public void markEndTimePresent(boolean val) {
    presenceFlags[3] = val;
  }

  public void markSdkVersionPresent(boolean val) {
    presenceFlags[4] = val;
  }

  public void markPlatformPresent(boolean val) {
    presenceFlags[5] = val;
  }

  public void markBatteryLevelPresent(boolean val) {
    presenceFlags[6] = val;
  }

  public void markWidthPresent(boolean val) {
    presenceFlags[7] = val;
  }

  public void markHeightPresent(boolean val) {
    presenceFlags[8] = val;
  }

  /**
   * latitude is a double, but its flag sits at index 9 of the same array as the int and long
   * flags.
   */
  public void markLatitudePresent(boolean val) {
    presenceFlags[9] = val;
  }

  public void markLongitudePresent(boolean val) {
    presenceFlags[10] = val;
  }

  public void markDurationPresent(boolean val) {
    presenceFlags[11] = val;
  }

  public void markRetryCountPresent(boolean val) {
    presenceFlags[12] = val;
  }

  public void markPriorityPresent(boolean val) {
    presenceFlags[13] = val;
  }

  public void markBatchSizePresent(boolean val) {
    presenceFlags[14] = val;
  }

  public void markErrorCodePresent(boolean val) {
    presenceFlags[15] = val;
  }

  public void markStatusCodePresent(boolean val) {
    presenceFlags[16] = val;
  }

  public void markSampleRatePresent(boolean val) {
    presenceFlags[17] = val;
  }

  public void markBufferSizePresent(boolean val) {
    presenceFlags[18] = val;
  }

  public void markSequencePresent(boolean val) {
    presenceFlags[19] = val;
  }

  /**
   * Index 20 is the last slot of the 21-element array. Adding a numeric field needs a larger
   * array, a new index and the matching mark calls in both readers.
   */
  public void markFlagsPresent(boolean val) {
    presenceFlags[20] = val;
  }

  /**
   * String fields have no flag, because null is their absent state. hasSessionId turns false again
   * after setSessionId(null), while an empty string still counts as present.
   */
  public boolean hasSessionId() {
    return sessionId != null;
  }

  public boolean hasUserId() {
    return userId != null;
  }

  public boolean hasDeviceId() {
    return deviceId != null;
  }

  public boolean hasEventName() {
    return eventName != null;
  }

  public boolean hasScreenName() {
    return screenName != null;
  }

  public boolean hasAppVersion() {
    return appVersion != null;
  }

  public boolean hasCountry() {
    return country != null;
  }

  public boolean hasRegion() {
    return region != null;
  }

  public boolean hasCity() {
    return city != null;
  }

  public boolean hasCarrier() {
    return carrier != null;
  }

  public boolean hasLocale() {
    return locale != null;
  }

  public boolean hasTimezone() {
    return timezone != null;
  }

  public boolean hasReferrer() {
    return referrer != null;
  }

  public boolean hasCampaign() {
    return campaign != null;
  }

  public boolean hasSource() {
    return source != null;
  }

  public boolean hasMedium() {
    return medium != null;
  }

  public boolean hasPageUrl() {
    return pageUrl != null;
  }

  public boolean hasPageTitle() {
    return pageTitle != null;
  }

  public boolean hasSearchQuery() {
    return searchQuery != null;
  }

  public boolean hasMessage() {
    return message != null;
  }

  public boolean hasLabel() {
    return label != null;
  }

  public boolean hasPayload() {
    return payload != null;
  }

  public boolean hasCategory() {
    return category != null;
  }

  public boolean hasTag() {
    return tag != null;
  }

  public boolean hasNote() {
    return note != null;
  }

  /**
   * Compares all 46 fields and returns false at the first difference. Strings follow one rule:
   * both null passes, exactly one null fails, and otherwise String.equals decides. Numeric fields
   * compare by value alone and ignore presenceFlags. So a record where setEventType(0) was called
   * matches a fresh record where it never was.
   */
  public boolean matches(EventRecord4 that) {
    // A null argument gives false here instead of a NullPointerException at that.hasSessionId()
    // below.
    if (that == null) {
      return false;
    }

    // Presence is read through the has methods, so any change to what a has method tests also
    // changes matching.
    boolean this_present_sessionId = hasSessionId();
    boolean that_present_sessionId = that.hasSessionId();
    // The block runs only when at least one side is set. The inner test then rejects one-sided
    // presence, so sessionId.equals below is reached only when both values are non-null.
    if (this_present_sessionId || that_present_sessionId) {
      if (!(this_present_sessionId && that_present_sessionId)) {
        return false;
      }
      if (!sessionId.equals(that.sessionId)) {
        return false;
      }
    }

    boolean this_present_userId = hasUserId();
    boolean that_present_userId = that.hasUserId();
    if (this_present_userId || that_present_userId) {
      if (!(this_present_userId && that_present_userId)) {
        return false;
      }
      if (!userId.equals(that.userId)) {
        return false;
      }
    }

    boolean this_present_deviceId = hasDeviceId();
    boolean that_present_deviceId = that.hasDeviceId();
    if (this_present_deviceId || that_present_deviceId) {
      if (!(this_present_deviceId && that_present_deviceId)) {
        return false;
      }
      if (!deviceId.equals(that.deviceId)) {
        return false;
      }
    }

    // Up to the note block, numeric checks sit between the String checks in field-id order. The
    // remaining numbers are checked after the note block.
    if (eventType != that.eventType) {
      return false;
    }

    boolean this_present_eventName = hasEventName();
    boolean that_present_eventName = that.hasEventName();
    if (this_present_eventName || that_present_eventName) {
      if (!(this_present_eventName && that_present_eventName)) {
        return false;
      }
      if (!eventName.equals(that.eventName)) {
        return false;
      }
    }

    if (eventCount != that.eventCount) {
      return false;
    }

    boolean this_present_screenName = hasScreenName();
    boolean that_present_screenName = that.hasScreenName();
    if (this_present_screenName || that_present_screenName) {
      if (!(this_present_screenName && that_present_screenName)) {
        return false;
      }
      if (!screenName.equals(that.screenName)) {
        return false;
      }
    }

    if (startTime != that.startTime) {
      return false;
    }

    if (endTime != that.endTime) {
      return false;
    }

    boolean this_present_appVersion = hasAppVersion();
    boolean that_present_appVersion = that.hasAppVersion();
    if (this_present_appVersion || that_present_appVersion) {
      if (!(this_present_appVersion && that_present_appVersion)) {
        return false;
      }
      if (!appVersion.equals(that.appVersion)) {
        return false;
      }
    }

    if (sdkVersion != that.sdkVersion) {
      return false;
    }

    if (platform != that.platform) {
      return false;
    }

    boolean this_present_country = hasCountry();
    boolean that_present_country = that.hasCountry();
    if (this_present_country || that_present_country) {
      if (!(this_present_country && that_present_country)) {
        return false;
      }
      if (!country.equals(that.country)) {
        return false;
      }
    }

    boolean this_present_region = hasRegion();
    boolean that_present_region = that.hasRegion();
    if (this_present_region || that_present_region) {
      if (!(this_present_region && that_present_region)) {
        return false;
      }
      if (!region.equals(that.region)) {
        return false;
      }
    }

    boolean this_present_city = hasCity();
    boolean that_present_city = that.hasCity();
    if (this_present_city || that_present_city) {
      if (!(this_present_city && that_present_city)) {
        return false;
      }
      if (!city.equals(that.city)) {
        return false;
      }
    }

    boolean this_present_carrier = hasCarrier();
    boolean that_present_carrier = that.hasCarrier();
    if (this_present_carrier || that_present_carrier) {
      if (!(this_present_carrier && that_present_carrier)) {
        return false;
      }
      if (!carrier.equals(that.carrier)) {
        return false;
      }
    }

    boolean this_present_locale = hasLocale();
    boolean that_present_locale = that.hasLocale();
    if (this_present_locale || that_present_locale) {
      if (!(this_present_locale && that_present_locale)) {
        return false;
      }
      if (!locale.equals(that.locale)) {
        return false;
      }
    }

    boolean this_present_timezone = hasTimezone();
    boolean that_present_timezone = that.hasTimezone();
    if (this_present_timezone || that_present_timezone) {
      if (!(this_present_timezone && that_present_timezone)) {
        return false;
      }
      if (!timezone.equals(that.timezone)) {
        return false;
      }
    }

    if (batteryLevel != that.batteryLevel) {
      return false;
    }

    boolean this_present_referrer = hasReferrer();
    boolean that_present_referrer = that.hasReferrer();
    if (this_present_referrer || that_present_referrer) {
      if (!(this_present_referrer && that_present_referrer)) {
        return false;
      }
      if (!referrer.equals(that.referrer)) {
        return false;
      }
    }

    boolean this_present_campaign = hasCampaign();
    boolean that_present_campaign = that.hasCampaign();
    if (this_present_campaign || that_present_campaign) {
      if (!(this_present_campaign && that_present_campaign)) {
        return false;
      }
      if (!campaign.equals(that.campaign)) {
        return false;
      }
    }

    boolean this_present_source = hasSource();
    boolean that_present_source = that.hasSource();
    if (this_present_source || that_present_source) {
      if (!(this_present_source && that_present_source)) {
        return false;
      }
      if (!source.equals(that.source)) {
        return false;
      }
    }

    boolean this_present_medium = hasMedium();
    boolean that_present_medium = that.hasMedium();
    if (this_present_medium || that_present_medium) {
      if (!(this_present_medium && that_present_medium)) {
        return false;
      }
      if (!medium.equals(that.medium)) {
        return false;
      }
    }

    boolean this_present_pageUrl = hasPageUrl();
    boolean that_present_pageUrl = that.hasPageUrl();
    if (this_present_pageUrl || that_present_pageUrl) {
      if (!(this_present_pageUrl && that_present_pageUrl)) {
        return false;
      }
      if (!pageUrl.equals(that.pageUrl)) {
        return false;
      }
    }

    boolean this_present_pageTitle = hasPageTitle();
    boolean that_present_pageTitle = that.hasPageTitle();
    if (this_present_pageTitle || that_present_pageTitle) {
      if (!(this_present_pageTitle && that_present_pageTitle)) {
        return false;
      }
      if (!pageTitle.equals(that.pageTitle)) {
        return false;
      }
    }

    boolean this_present_searchQuery = hasSearchQuery();
    boolean that_present_searchQuery = that.hasSearchQuery();
    if (this_present_searchQuery || that_present_searchQuery) {
      if (!(this_present_searchQuery && that_present_searchQuery)) {
        return false;
      }
      if (!searchQuery.equals(that.searchQuery)) {
        return false;
      }
    }

    boolean this_present_message = hasMessage();
    boolean that_present_message = that.hasMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message)) {
        return false;
      }
      if (!message.equals(that.message)) {
        return false;
      }
    }

    boolean this_present_label = hasLabel();
    boolean that_present_label = that.hasLabel();
    if (this_present_label || that_present_label) {
      if (!(this_present_label && that_present_label)) {
        return false;
      }
      if (!label.equals(that.label)) {
        return false;
      }
    }

    boolean this_present_payload = hasPayload();
    boolean that_present_payload = that.hasPayload();
    if (this_present_payload || that_present_payload) {
      if (!(this_present_payload && that_present_payload)) {
        return false;
      }
      if (!payload.equals(that.payload)) {
        return false;
      }
    }

    boolean this_present_category = hasCategory();
    boolean that_present_category = that.hasCategory();
    if (this_present_category || that_present_category) {
      if (!(this_present_category && that_present_category)) {
        return false;
      }
      if (!category.equals(that.category)) {
        return false;
      }
    }

    boolean this_present_tag = hasTag();
    boolean that_present_tag = that.hasTag();
    if (this_present_tag || that_present_tag) {
      if (!(this_present_tag && that_present_tag)) {
        return false;
      }
      if (!tag.equals(that.tag)) {
        return false;
      }
    }

    boolean this_present_note = hasNote();
    boolean that_present_note = that.hasNote();
    if (this_present_note || that_present_note) {
      if (!(this_present_note && that_present_note)) {
        return false;
      }
      if (!note.equals(that.note)) {
        return false;
      }
    }

    // width, height, the two doubles and the fields with ids 60 and up are checked after every
    // String. The order decides only which difference returns first, not the result.
    if (width != that.width) {
      return false;
    }

    if (height != that.height) {
      return false;
    }

    // Uses != on doubles, so NaN differs even from itself: a record holding a NaN latitude never
    // matches any record, including itself. By contrast, 0.0 and -0.0 compare as equal here.
    if (latitude != that.latitude) {
      return false;
    }

    if (longitude != that.longitude) {
      return false;
    }

    if (duration != that.duration) {
      return false;
    }

    if (retryCount != that.retryCount) {
      return false;
    }

    if (priority != that.priority) {
      return false;
    }

    if (batchSize != that.batchSize) {
      return false;
    }

    if (errorCode != that.errorCode) {
      return false;
    }

    if (statusCode != that.statusCode) {
      return false;
    }

    if (sampleRate != that.sampleRate) {
      return false;
    }

    if (bufferSize != that.bufferSize) {
      return false;
    }

    if (sequence != that.sequence) {
      return false;
    }

    if (flags != that.flags) {
      return false;
    }

    // Reached only when all 46 checks have passed.
    return true;
  }

  /**
   * Null or any object that is not an EventRecord4 gives false. A subclass instance passes
   * instanceof and is compared on these 46 fields alone.
   */
  @Override
  public boolean equals(Object that) {
    if (that != null) {
      if (that instanceof EventRecord4) {
        return matches((EventRecord4) that);
      }
    }
    return false;
  }

  // constant hash: every instance lands in the same bucket
  @Override
  public int hashCode() {
    // Because every record returns 0, any two records that matches calls equal always share a
    // hash, whatever fields matches compares.
    return 0;
  }

  /**
   * Stores the reference as given. Null makes hasSessionId false and makes both writers leave the
   * field out.
   */
  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Stores the value and raises flag 0. Both readers repeat the same two steps, so an index change
   * has to be made in all three places.
   */
  public void setEventType(int eventType) {
    this.eventType = eventType;
    markEventTypePresent(true);
  }

  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public void setEventCount(int eventCount) {
    this.eventCount = eventCount;
    markEventCountPresent(true);
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
    markStartTimePresent(true);
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
    markEndTimePresent(true);
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setSdkVersion(int sdkVersion) {
    this.sdkVersion = sdkVersion;
    markSdkVersionPresent(true);
  }

  public void setPlatform(int platform) {
    this.platform = platform;
    markPlatformPresent(true);
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCarrier(String carrier) {
    this.carrier = carrier;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public void setBatteryLevel(int batteryLevel) {
    this.batteryLevel = batteryLevel;
    markBatteryLevelPresent(true);
  }

  public void setReferrer(String referrer) {
    this.referrer = referrer;
  }

  public void setCampaign(String campaign) {
    this.campaign = campaign;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setMedium(String medium) {
    this.medium = medium;
  }

  public void setWidth(int width) {
    this.width = width;
    markWidthPresent(true);
  }

  public void setHeight(int height) {
    this.height = height;
    markHeightPresent(true);
  }

  public void setPageUrl(String pageUrl) {
    this.pageUrl = pageUrl;
  }

  public void setPageTitle(String pageTitle) {
    this.pageTitle = pageTitle;
  }

  public void setSearchQuery(String searchQuery) {
    this.searchQuery = searchQuery;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Stores any double, including NaN and infinities. b(JSONObject) then throws on such a value,
   * because JSONObject.put rejects numbers that are not finite.
   */
  public void setLatitude(double latitude) {
    this.latitude = latitude;
    markLatitudePresent(true);
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
    markLongitudePresent(true);
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }

  public void setDuration(int duration) {
    this.duration = duration;
    markDurationPresent(true);
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setRetryCount(int retryCount) {
    this.retryCount = retryCount;
    markRetryCountPresent(true);
  }

  public void setPriority(int priority) {
    this.priority = priority;
    markPriorityPresent(true);
  }

  public void setBatchSize(int batchSize) {
    this.batchSize = batchSize;
    markBatchSizePresent(true);
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
    markErrorCodePresent(true);
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
    markStatusCodePresent(true);
  }

  public void setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
    markSampleRatePresent(true);
  }

  public void setBufferSize(int bufferSize) {
    this.bufferSize = bufferSize;
    markBufferSizePresent(true);
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
    markSequencePresent(true);
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setFlags(int flags) {
    this.flags = flags;
    markFlagsPresent(true);
  }

  /**
   * Called at the start of b(h), a(JSONObject) and b(JSONObject), and at the end of a(h). Its body
   * has no statements, so these calls leave every field and flag as it was.
   */
  public void reset() {
  }

  /**
   * Reads one record from iprot. After iprot.f(), each iprot.h() call yields a descriptor: its b
   * is a type code and its c a field id, and a b of 0 ends the loop. A field is assigned only when
   * both the id and the type code agree with the constants above. A known id with the wrong code,
   * or an unknown id, goes to j.a(iprot, code), and the field keeps its old value. iprot.i() is
   * called after every field and iprot.g() once after the loop.
   */
  @Override
  public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
    iprot.f();
    while (true) {
      d_2 schemeField = iprot.h();
      // The loop breaks before the switch, so no case runs for the descriptor with type code 0 and
      // iprot.i() is not called for it.
      if (schemeField.b == 0) {
        break;
      }

      // Worked example: c 8 with b 10 reads a long into startTime and raises flag 2. c 8 with b 8
      // goes to j.a and leaves startTime and flag 2 unchanged.
      switch (schemeField.c) {
        case 1: // SESSION_ID
          if (schemeField.b == 11) {
            // Strings get no flag here. Their presence later shows only through hasSessionId and
            // the other has methods.
            sessionId = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 2: // USER_ID
          if (schemeField.b == 11) {
            userId = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 3: // DEVICE_ID
          if (schemeField.b == 11) {
            deviceId = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 4: // EVENT_TYPE
          if (schemeField.b == 8) {
            // Each numeric field raises its flag as soon as it is read. If a later step throws,
            // the fields and flags read so far stay set, and earlier values remain in the fields
            // not yet reached.
            eventType = iprot.s();
            markEventTypePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 5: // EVENT_NAME
          if (schemeField.b == 11) {
            eventName = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 6: // EVENT_COUNT
          if (schemeField.b == 8) {
            eventCount = iprot.s();
            markEventCountPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 7: // SCREEN_NAME
          if (schemeField.b == 11) {
            screenName = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 8: // START_TIME
          if (schemeField.b == 10) {
            startTime = iprot.t();
            markStartTimePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 9: // END_TIME
          if (schemeField.b == 10) {
            endTime = iprot.t();
            markEndTimePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 10: // APP_VERSION
          if (schemeField.b == 11) {
            appVersion = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 11: // SDK_VERSION
          if (schemeField.b == 8) {
            sdkVersion = iprot.s();
            markSdkVersionPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 12: // PLATFORM
          if (schemeField.b == 8) {
            platform = iprot.s();
            markPlatformPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 20: // COUNTRY
          if (schemeField.b == 11) {
            country = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 21: // REGION
          if (schemeField.b == 11) {
            region = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 22: // CITY
          if (schemeField.b == 11) {
            city = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 23: // CARRIER
          if (schemeField.b == 11) {
            carrier = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 24: // LOCALE
          if (schemeField.b == 11) {
            locale = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 25: // TIMEZONE
          if (schemeField.b == 11) {
            timezone = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 26: // BATTERY_LEVEL
          if (schemeField.b == 8) {
            batteryLevel = iprot.s();
            markBatteryLevelPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 27: // REFERRER
          if (schemeField.b == 11) {
            referrer = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 28: // CAMPAIGN
          if (schemeField.b == 11) {
            campaign = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 29: // SOURCE
          if (schemeField.b == 11) {
            source = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 30: // MEDIUM
          if (schemeField.b == 11) {
            medium = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 31: // WIDTH
          if (schemeField.b == 8) {
            width = iprot.s();
            markWidthPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 32: // HEIGHT
          if (schemeField.b == 8) {
            height = iprot.s();
            markHeightPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 40: // PAGE_URL
          if (schemeField.b == 11) {
            pageUrl = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 41: // PAGE_TITLE
          if (schemeField.b == 11) {
            pageTitle = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 42: // SEARCH_QUERY
          if (schemeField.b == 11) {
            searchQuery = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 43: // MESSAGE
          if (schemeField.b == 11) {
            message = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 44: // LABEL
          if (schemeField.b == 11) {
            label = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 45: // LATITUDE
          if (schemeField.b == 4) {
            // Both doubles are read through iprot.u() under type code 4. Any other code for ids 45
            // or 46 goes to j.a.
            latitude = iprot.u();
            markLatitudePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 46: // LONGITUDE
          if (schemeField.b == 4) {
            longitude = iprot.u();
            markLongitudePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 47: // PAYLOAD
          if (schemeField.b == 11) {
            payload = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 60: // DURATION
          if (schemeField.b == 8) {
            duration = iprot.s();
            markDurationPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 61: // CATEGORY
          if (schemeField.b == 11) {
            category = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 62: // RETRY_COUNT
          if (schemeField.b == 8) {
            retryCount = iprot.s();
            markRetryCountPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 63: // PRIORITY
          if (schemeField.b == 8) {
            priority = iprot.s();
            markPriorityPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 64: // BATCH_SIZE
          if (schemeField.b == 8) {
            batchSize = iprot.s();
            markBatchSizePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 65: // ERROR_CODE
          if (schemeField.b == 8) {
            errorCode = iprot.s();
            markErrorCodePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 66: // STATUS_CODE
          if (schemeField.b == 8) {
            statusCode = iprot.s();
            markStatusCodePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 67: // SAMPLE_RATE
          if (schemeField.b == 8) {
            sampleRate = iprot.s();
            markSampleRatePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 68: // BUFFER_SIZE
          if (schemeField.b == 8) {
            bufferSize = iprot.s();
            markBufferSizePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 80: // SEQUENCE
          if (schemeField.b == 8) {
            sequence = iprot.s();
            markSequencePresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 81: // TAG
          if (schemeField.b == 11) {
            tag = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 82: // NOTE
          if (schemeField.b == 11) {
            note = iprot.v();
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        case 100: // FLAGS
          if (schemeField.b == 8) {
            flags = iprot.s();
            markFlagsPresent(true);
          } else {
            j.a(iprot, schemeField.b);
          }
          break;
        // Ids outside the 46 known ones, such as 13 or 99, land here with whatever type code they
        // carry.
        default:
          j.a(iprot, schemeField.b);
      }
      // Runs after every field, whether the value was stored or passed to j.a.
      iprot.i();
    }
    iprot.g();
    // Runs after iprot.g(). Its empty body leaves the values just read in place.
    reset();
  }

  /**
   * Writes every field in ascending id order between oprot.a(STRUCT_DESC) and the closing
   * oprot.c() and oprot.a() calls. Each field is written as its descriptor, then its value through
   * the oprot.a overload for its Java type, then oprot.b(). Strings are written only when
   * non-null, but numbers are always written. So a fresh record emits 21 numeric fields, all zero,
   * and no Strings.
   */
  @Override
  public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
    reset();
    oprot.a(STRUCT_DESC);
    // This null check is the only thing that keeps a String field out of the output. An empty
    // string is still written.
    if (this.sessionId != null) {
      oprot.a(SESSION_ID_DESC);
      oprot.a(this.sessionId);
      oprot.b();
    }
    if (this.userId != null) {
      oprot.a(USER_ID_DESC);
      oprot.a(this.userId);
      oprot.b();
    }
    if (this.deviceId != null) {
      oprot.a(DEVICE_ID_DESC);
      oprot.a(this.deviceId);
      oprot.b();
    }
    // eventType has no null state and goes out even when it was never set, so a reader receiving
    // it will raise flag 0.
    oprot.a(EVENT_TYPE_DESC);
    oprot.a(this.eventType);
    oprot.b();
    if (this.eventName != null) {
      oprot.a(EVENT_NAME_DESC);
      oprot.a(this.eventName);
      oprot.b();
    }
    oprot.a(EVENT_COUNT_DESC);
    oprot.a(this.eventCount);
    oprot.b();
    if (this.screenName != null) {
      oprot.a(SCREEN_NAME_DESC);
      oprot.a(this.screenName);
      oprot.b();
    }
    oprot.a(START_TIME_DESC);
    // Because startTime is a long, this call selects the long overload of oprot.a, which matches
    // code 10 in START_TIME_DESC.
    oprot.a(this.startTime);
    oprot.b();
    oprot.a(END_TIME_DESC);
    oprot.a(this.endTime);
    oprot.b();
    if (this.appVersion != null) {
      oprot.a(APP_VERSION_DESC);
      oprot.a(this.appVersion);
      oprot.b();
    }
    oprot.a(SDK_VERSION_DESC);
    oprot.a(this.sdkVersion);
    oprot.b();
    oprot.a(PLATFORM_DESC);
    oprot.a(this.platform);
    oprot.b();
    if (this.country != null) {
      oprot.a(COUNTRY_DESC);
      oprot.a(this.country);
      oprot.b();
    }
    if (this.region != null) {
      oprot.a(REGION_DESC);
      oprot.a(this.region);
      oprot.b();
    }
    if (this.city != null) {
      oprot.a(CITY_DESC);
      oprot.a(this.city);
      oprot.b();
    }
    if (this.carrier != null) {
      oprot.a(CARRIER_DESC);
      oprot.a(this.carrier);
      oprot.b();
    }
    if (this.locale != null) {
      oprot.a(LOCALE_DESC);
      oprot.a(this.locale);
      oprot.b();
    }
    if (this.timezone != null) {
      oprot.a(TIMEZONE_DESC);
      oprot.a(this.timezone);
      oprot.b();
    }
    oprot.a(BATTERY_LEVEL_DESC);
    oprot.a(this.batteryLevel);
    oprot.b();
    if (this.referrer != null) {
      oprot.a(REFERRER_DESC);
      oprot.a(this.referrer);
      oprot.b();
    }
    if (this.campaign != null) {
      oprot.a(CAMPAIGN_DESC);
      oprot.a(this.campaign);
      oprot.b();
    }
    if (this.source != null) {
      oprot.a(SOURCE_DESC);
      oprot.a(this.source);
      oprot.b();
    }
    if (this.medium != null) {
      oprot.a(MEDIUM_DESC);
      oprot.a(this.medium);
      oprot.b();
    }
    oprot.a(WIDTH_DESC);
    oprot.a(this.width);
    oprot.b();
    oprot.a(HEIGHT_DESC);
    oprot.a(this.height);
    oprot.b();
    if (this.pageUrl != null) {
      oprot.a(PAGE_URL_DESC);
      oprot.a(this.pageUrl);
      oprot.b();
    }
    if (this.pageTitle != null) {
      oprot.a(PAGE_TITLE_DESC);
      oprot.a(this.pageTitle);
      oprot.b();
    }
    if (this.searchQuery != null) {
      oprot.a(SEARCH_QUERY_DESC);
      oprot.a(this.searchQuery);
      oprot.b();
    }
    if (this.message != null) {
      oprot.a(MESSAGE_DESC);
      oprot.a(this.message);
      oprot.b();
    }
    if (this.label != null) {
      oprot.a(LABEL_DESC);
      oprot.a(this.label);
      oprot.b();
    }
    oprot.a(LATITUDE_DESC);
    // Selects the double overload, which matches code 4 in LATITUDE_DESC. NaN and infinities are
    // passed on as they are.
    oprot.a(this.latitude);
    oprot.b();
    oprot.a(LONGITUDE_DESC);
    oprot.a(this.longitude);
    oprot.b();
    if (this.payload != null) {
      oprot.a(PAYLOAD_DESC);
      oprot.a(this.payload);
      oprot.b();
    }
    oprot.a(DURATION_DESC);
    oprot.a(this.duration);
    oprot.b();
    if (this.category != null) {
      oprot.a(CATEGORY_DESC);
      oprot.a(this.category);
      oprot.b();
    }
    oprot.a(RETRY_COUNT_DESC);
    oprot.a(this.retryCount);
    oprot.b();
    oprot.a(PRIORITY_DESC);
    oprot.a(this.priority);
    oprot.b();
    oprot.a(BATCH_SIZE_DESC);
    oprot.a(this.batchSize);
    oprot.b();
    oprot.a(ERROR_CODE_DESC);
    oprot.a(this.errorCode);
    oprot.b();
    oprot.a(STATUS_CODE_DESC);
    oprot.a(this.statusCode);
    oprot.b();
    oprot.a(SAMPLE_RATE_DESC);
    oprot.a(this.sampleRate);
    oprot.b();
    oprot.a(BUFFER_SIZE_DESC);
    oprot.a(this.bufferSize);
    oprot.b();
    oprot.a(SEQUENCE_DESC);
    oprot.a(this.sequence);
    oprot.b();
    if (this.tag != null) {
      oprot.a(TAG_DESC);
      oprot.a(this.tag);
      oprot.b();
    }
    if (this.note != null) {
      oprot.a(NOTE_DESC);
      oprot.a(this.note);
      oprot.b();
    }
    // flags, id 100, is the last field written.
    oprot.a(FLAGS_DESC);
    oprot.a(this.flags);
    oprot.b();
    // oprot.c() and then oprot.a() run once, after the last field and only when no earlier write
    // threw.
    oprot.c();
    oprot.a();
  }

  /**
   * Fills fields from object, using each descriptor's a() as the key. Keys missing from object are
   * skipped, and those fields keep their values. For a key that is present, optString, optInt,
   * optLong or optDouble converts the value, and the presence flag is raised even when conversion
   * falls back to a default. Any exception is rethrown wrapped in g.a.b.e_2. That includes the
   * NullPointerException from object.has when object is null.
   */
  @Override
  public void a(JSONObject object) throws g.a.b.e_2 {
    reset();
    try {
      // has() tests only that the key exists, so an entry holding JSON null still counts as
      // present and goes through optString. A number value becomes its text, so 5 is stored as
      // "5".
      if (object.has(SESSION_ID_DESC.a())) {
        sessionId = object.optString(SESSION_ID_DESC.a());
      }
      if (object.has(USER_ID_DESC.a())) {
        userId = object.optString(USER_ID_DESC.a());
      }
      if (object.has(DEVICE_ID_DESC.a())) {
        deviceId = object.optString(DEVICE_ID_DESC.a());
      }
      if (object.has(EVENT_TYPE_DESC.a())) {
        // A numeric string such as "7" parses to 7, while text such as "abc" gives 0. Flag 0 is
        // raised in both cases.
        eventType = object.optInt(EVENT_TYPE_DESC.a());
        markEventTypePresent(true);
      }
      if (object.has(EVENT_NAME_DESC.a())) {
        eventName = object.optString(EVENT_NAME_DESC.a());
      }
      if (object.has(EVENT_COUNT_DESC.a())) {
        eventCount = object.optInt(EVENT_COUNT_DESC.a());
        markEventCountPresent(true);
      }
      if (object.has(SCREEN_NAME_DESC.a())) {
        screenName = object.optString(SCREEN_NAME_DESC.a());
      }
      if (object.has(START_TIME_DESC.a())) {
        // has() has already confirmed the key, so only a value that can't be converted falls back
        // to optLong's default of 0. The flag is still raised.
        startTime = object.optLong(START_TIME_DESC.a());
        markStartTimePresent(true);
      }
      if (object.has(END_TIME_DESC.a())) {
        endTime = object.optLong(END_TIME_DESC.a());
        markEndTimePresent(true);
      }
      if (object.has(APP_VERSION_DESC.a())) {
        appVersion = object.optString(APP_VERSION_DESC.a());
      }
      if (object.has(SDK_VERSION_DESC.a())) {
        sdkVersion = object.optInt(SDK_VERSION_DESC.a());
        markSdkVersionPresent(true);
      }
      if (object.has(PLATFORM_DESC.a())) {
        platform = object.optInt(PLATFORM_DESC.a());
        markPlatformPresent(true);
      }
      if (object.has(COUNTRY_DESC.a())) {
        country = object.optString(COUNTRY_DESC.a());
      }
      if (object.has(REGION_DESC.a())) {
        region = object.optString(REGION_DESC.a());
      }
      if (object.has(CITY_DESC.a())) {
        city = object.optString(CITY_DESC.a());
      }
      if (object.has(CARRIER_DESC.a())) {
        carrier = object.optString(CARRIER_DESC.a());
      }
      if (object.has(LOCALE_DESC.a())) {
        locale = object.optString(LOCALE_DESC.a());
      }
      if (object.has(TIMEZONE_DESC.a())) {
        timezone = object.optString(TIMEZONE_DESC.a());
      }
      if (object.has(BATTERY_LEVEL_DESC.a())) {
        batteryLevel = object.optInt(BATTERY_LEVEL_DESC.a());
        markBatteryLevelPresent(true);
      }
      if (object.has(REFERRER_DESC.a())) {
        referrer = object.optString(REFERRER_DESC.a());
      }
      if (object.has(CAMPAIGN_DESC.a())) {
        campaign = object.optString(CAMPAIGN_DESC.a());
      }
      if (object.has(SOURCE_DESC.a())) {
        source = object.optString(SOURCE_DESC.a());
      }
      if (object.has(MEDIUM_DESC.a())) {
        medium = object.optString(MEDIUM_DESC.a());
      }
      if (object.has(WIDTH_DESC.a())) {
        width = object.optInt(WIDTH_DESC.a());
        markWidthPresent(true);
      }
      if (object.has(HEIGHT_DESC.a())) {
        height = object.optInt(HEIGHT_DESC.a());
        markHeightPresent(true);
      }
      if (object.has(PAGE_URL_DESC.a())) {
        pageUrl = object.optString(PAGE_URL_DESC.a());
      }
      if (object.has(PAGE_TITLE_DESC.a())) {
        pageTitle = object.optString(PAGE_TITLE_DESC.a());
      }
      if (object.has(SEARCH_QUERY_DESC.a())) {
        searchQuery = object.optString(SEARCH_QUERY_DESC.a());
      }
      if (object.has(MESSAGE_DESC.a())) {
        message = object.optString(MESSAGE_DESC.a());
      }
      if (object.has(LABEL_DESC.a())) {
        label = object.optString(LABEL_DESC.a());
      }
      if (object.has(LATITUDE_DESC.a())) {
        // optDouble falls back to NaN, not 0, when the value isn't numeric. Such a record then
        // fails matches even against itself and makes b(JSONObject) throw at the latitude put.
        latitude = object.optDouble(LATITUDE_DESC.a());
        markLatitudePresent(true);
      }
      if (object.has(LONGITUDE_DESC.a())) {
        longitude = object.optDouble(LONGITUDE_DESC.a());
        markLongitudePresent(true);
      }
      if (object.has(PAYLOAD_DESC.a())) {
        payload = object.optString(PAYLOAD_DESC.a());
      }
      if (object.has(DURATION_DESC.a())) {
        duration = object.optInt(DURATION_DESC.a());
        markDurationPresent(true);
      }
      if (object.has(CATEGORY_DESC.a())) {
        category = object.optString(CATEGORY_DESC.a());
      }
      if (object.has(RETRY_COUNT_DESC.a())) {
        retryCount = object.optInt(RETRY_COUNT_DESC.a());
        markRetryCountPresent(true);
      }
      if (object.has(PRIORITY_DESC.a())) {
        priority = object.optInt(PRIORITY_DESC.a());
        markPriorityPresent(true);
      }
      if (object.has(BATCH_SIZE_DESC.a())) {
        batchSize = object.optInt(BATCH_SIZE_DESC.a());
        markBatchSizePresent(true);
      }
      if (object.has(ERROR_CODE_DESC.a())) {
        errorCode = object.optInt(ERROR_CODE_DESC.a());
        markErrorCodePresent(true);
      }
      if (object.has(STATUS_CODE_DESC.a())) {
        statusCode = object.optInt(STATUS_CODE_DESC.a());
        markStatusCodePresent(true);
      }
      if (object.has(SAMPLE_RATE_DESC.a())) {
        sampleRate = object.optInt(SAMPLE_RATE_DESC.a());
        markSampleRatePresent(true);
      }
      if (object.has(BUFFER_SIZE_DESC.a())) {
        bufferSize = object.optInt(BUFFER_SIZE_DESC.a());
        markBufferSizePresent(true);
      }
      if (object.has(SEQUENCE_DESC.a())) {
        sequence = object.optInt(SEQUENCE_DESC.a());
        markSequencePresent(true);
      }
      if (object.has(TAG_DESC.a())) {
        tag = object.optString(TAG_DESC.a());
      }
      if (object.has(NOTE_DESC.a())) {
        note = object.optString(NOTE_DESC.a());
      }
      if (object.has(FLAGS_DESC.a())) {
        flags = object.optInt(FLAGS_DESC.a());
        markFlagsPresent(true);
      }
    } catch (Exception e) {
      // Fields read before the failure stay assigned, because nothing rolls them back.
      throw new g.a.b.e_2(e);
    }
  }

  /**
   * Adds this record's fields to the caller's object under each descriptor's a() key. Entries with
   * the same key are overwritten, and other entries are left alone. Strings go in only when
   * non-null, but all 21 numeric fields always go in. A value org.json rejects, such as a NaN or
   * infinite double, makes put throw. The exception comes out wrapped in g.a.b.e_2, and the keys
   * put before it remain in object.
   */
  @Override
  public void b(JSONObject object) throws g.a.b.e_2 {
    reset();
    try {
      // A null String leaves no key. a(JSONObject) on the result therefore leaves that field
      // untouched in the target record rather than setting it to null.
      if (this.sessionId != null) {
        object.put(SESSION_ID_DESC.a(), this.sessionId);
      }
      if (this.userId != null) {
        object.put(USER_ID_DESC.a(), this.userId);
      }
      if (this.deviceId != null) {
        object.put(DEVICE_ID_DESC.a(), this.deviceId);
      }
      // Put even when flag 0 is false. Reading this object back with a(JSONObject) therefore
      // raises the flag of every numeric field.
      object.put(EVENT_TYPE_DESC.a(), this.eventType);
      if (this.eventName != null) {
        object.put(EVENT_NAME_DESC.a(), this.eventName);
      }
      object.put(EVENT_COUNT_DESC.a(), this.eventCount);
      if (this.screenName != null) {
        object.put(SCREEN_NAME_DESC.a(), this.screenName);
      }
      object.put(START_TIME_DESC.a(), this.startTime);
      object.put(END_TIME_DESC.a(), this.endTime);
      if (this.appVersion != null) {
        object.put(APP_VERSION_DESC.a(), this.appVersion);
      }
      object.put(SDK_VERSION_DESC.a(), this.sdkVersion);
      object.put(PLATFORM_DESC.a(), this.platform);
      if (this.country != null) {
        object.put(COUNTRY_DESC.a(), this.country);
      }
      if (this.region != null) {
        object.put(REGION_DESC.a(), this.region);
      }
      if (this.city != null) {
        object.put(CITY_DESC.a(), this.city);
      }
      if (this.carrier != null) {
        object.put(CARRIER_DESC.a(), this.carrier);
      }
      if (this.locale != null) {
        object.put(LOCALE_DESC.a(), this.locale);
      }
      if (this.timezone != null) {
        object.put(TIMEZONE_DESC.a(), this.timezone);
      }
      object.put(BATTERY_LEVEL_DESC.a(), this.batteryLevel);
      if (this.referrer != null) {
        object.put(REFERRER_DESC.a(), this.referrer);
      }
      if (this.campaign != null) {
        object.put(CAMPAIGN_DESC.a(), this.campaign);
      }
      if (this.source != null) {
        object.put(SOURCE_DESC.a(), this.source);
      }
      if (this.medium != null) {
        object.put(MEDIUM_DESC.a(), this.medium);
      }
      object.put(WIDTH_DESC.a(), this.width);
      object.put(HEIGHT_DESC.a(), this.height);
      if (this.pageUrl != null) {
        object.put(PAGE_URL_DESC.a(), this.pageUrl);
      }
      if (this.pageTitle != null) {
        object.put(PAGE_TITLE_DESC.a(), this.pageTitle);
      }
      if (this.searchQuery != null) {
        object.put(SEARCH_QUERY_DESC.a(), this.searchQuery);
      }
      if (this.message != null) {
        object.put(MESSAGE_DESC.a(), this.message);
      }
      if (this.label != null) {
        object.put(LABEL_DESC.a(), this.label);
      }
      // put with a double checks the value, so a NaN left by a failed optDouble read stops the
      // write here. Keys put before this line stay in object.
      object.put(LATITUDE_DESC.a(), this.latitude);
      object.put(LONGITUDE_DESC.a(), this.longitude);
      if (this.payload != null) {
        object.put(PAYLOAD_DESC.a(), this.payload);
      }
      object.put(DURATION_DESC.a(), this.duration);
      if (this.category != null) {
        object.put(CATEGORY_DESC.a(), this.category);
      }
      object.put(RETRY_COUNT_DESC.a(), this.retryCount);
      object.put(PRIORITY_DESC.a(), this.priority);
      object.put(BATCH_SIZE_DESC.a(), this.batchSize);
      object.put(ERROR_CODE_DESC.a(), this.errorCode);
      object.put(STATUS_CODE_DESC.a(), this.statusCode);
      object.put(SAMPLE_RATE_DESC.a(), this.sampleRate);
      object.put(BUFFER_SIZE_DESC.a(), this.bufferSize);
      object.put(SEQUENCE_DESC.a(), this.sequence);
      if (this.tag != null) {
        object.put(TAG_DESC.a(), this.tag);
      }
      if (this.note != null) {
        object.put(NOTE_DESC.a(), this.note);
      }
      // This is the last put. If anything above threw, the keys put before that point are already
      // in object.
      object.put(FLAGS_DESC.a(), this.flags);
    } catch (Exception e) {
      throw new g.a.b.e_2(e);
    }
  }
}
