/*
 * Holds one analytics event as 41 fields and converts it to and from two forms: a field-by-field
 * protocol stream through a(h) and b(h), and an org.json JSONObject through a(JSONObject) and
 * b(JSONObject). The KEY constants tie the two forms together. Each one carries the field id and
 * type code that the protocol reader and writer use, and its a() result names the JSON key. String
 * fields count as absent when null and are skipped by both writers; the eight numeric fields are
 * always written and record assignment in the shared flags array. Every read and write calls
 * validate, and equals delegates to isEqualTo, which compares events field by field.
 */
package com.lorratec.analytics.model;

import g.a.b.a.d_2;
import org.json.JSONObject;

/**
 * Analytics event model using Thrift-style serialization
 * Supports both protocol-based and JSON serialization
 */
public class AnalyticsEvent implements g.a.b.b_2 {
    /**
     * String fields use null to mean absent: the matching hasX tests for null, both writers skip a
     * null one, and isEqualTo treats two nulls as a match. Both readers only assign fields whose
     * entries are present, so reading into an instance that already holds values merges the input
     * into it rather than replacing the whole event.
     */
    private String userId;
    private String sessionId;
    private String deviceId;
    private String appVersion;
    private String platform;
    private String osVersion;
    /**
     * The numeric fields have no absent state. They start at 0 or 0.0, both writers always emit
     * them, and whether they were assigned is tracked separately in flags rather than in the value
     * itself.
     */
    private double latitude;
    private double longitude;
    private int batteryLevel;
    private int networkType;
    private String country;
    private String region;
    private String city;
    private String carrier;
    private String locale;
    private String timezone;
    private String screenName;
    private String referrer;
    private String campaign;
    private String medium;
    private String source;
    private String term;
    private String content;
    private String eventName;
    private String eventCategory;
    private String eventAction;
    private String eventLabel;
    private String pageUrl;
    private String pageTitle;
    private String pageHost;
    private String pagePath;
    private String searchQuery;
    private String userAgent;
    private String ipAddress;
    private String appName;
    private String buildNumber;
    private int duration;
    private String message;
    private long startTime;
    private long endTime;
    private long timestamp;

    /**
     * Called at the end of a(h) and at the start of a(JSONObject), b(h) and b(JSONObject). Its
     * body is empty, so no field is checked and none is required by any of those paths.
     */
    public void validate() {}

    /**
     * Numeric setters store the value and also mark that field's slot in flags (slot 0 here). The
     * String setters further down only store the value, because for them null already carries the
     * absent state.
     */
    public void setLatitude(double value) {
        this.latitude = value;
        this.markLatitudeSet(true);
    }

    /**
     * Marks slot 2. Any int is accepted; no range is enforced, so -1 or 250 is stored and written
     * exactly as given.
     */
    public void setBatteryLevel(int value) {
        this.batteryLevel = value;
        this.markBatteryLevelSet(true);
    }

    /**
     * Marks slot 5. startTime is stored independently, with no check against endTime, timestamp or
     * duration.
     */
    public void setStartTime(long value) {
        this.startTime = value;
        this.markStartTimeSet(true);
    }

    /**
     * Handed to the writer before any field in b(h); the reader never refers to it.
     */
    private static final g.a.b.a.l STRUCT_DESC = new g.a.b.a.l("");
    /**
     * Each KEY constant pairs a type code (second argument) with a field id (third argument). The
     * id is the case number a(h) switches on. The code is the one a(h) requires for that case: 11
     * for the String fields, 4 for the two doubles, 8 for the three ints and 10 for the three
     * longs. b(h) passes the same constants to the writer, and their a() result names the JSON
     * keys.
     */
    public static final d_2 KEY_USER_ID = new d_2("E3E819E676A853BA8A7BB448994814DD", (byte) 11, (short) 1, Defaults.get());
    public static final d_2 KEY_SESSION_ID = new d_2("247E7A404DC9865E209ABF7FC9736806", (byte) 11, (short) 2, Defaults.get());
    public static final d_2 KEY_DEVICE_ID = new d_2("5344EB562E926ACBF4C050FFEB2CB658", (byte) 11, (short) 3, Defaults.get());
    public static final d_2 KEY_APP_VERSION = new d_2("A53894C8998E21DB94C9264B882B10F4", (byte) 11, (short) 4, Defaults.get());
    public static final d_2 KEY_PLATFORM = new d_2("C8E8C3EA6511C464A224CD9CBBABCB7B", (byte) 11, (short) 5, Defaults.get());
    public static final d_2 KEY_OS_VERSION = new d_2("ABC0A71EBFFC08C3469350E4C6C21FD7", (byte) 11, (short) 6, Defaults.get());
    /**
     * Ids 7 and 8 are read only when the entry carries code 4, and the result of u() is stored
     * into the double fields latitude and longitude.
     */
    public static final d_2 KEY_LATITUDE = new d_2("D5BAE9541F130C2DA32CF601DC64119E", (byte) 4, (short) 7, Defaults.get());
    public static final d_2 KEY_LONGITUDE = new d_2("DF466231163DF5342B1B4CE98594D698", (byte) 4, (short) 8, Defaults.get());
    /**
     * Code 8 is shared by batteryLevel (9), networkType (10) and duration (37). The reader fills
     * all three from s().
     */
    public static final d_2 KEY_BATTERY_LEVEL = new d_2("4DEC0B68823C14DCB5C3096E23D12C64", (byte) 8, (short) 9, Defaults.get());
    public static final d_2 KEY_NETWORK_TYPE = new d_2("52CA73E7842E354EB7A04607E633A0FD", (byte) 8, (short) 10, Defaults.get());
    public static final d_2 KEY_COUNTRY = new d_2("12AAF5410C9C880A3CA99B343869917B", (byte) 11, (short) 11, Defaults.get());
    public static final d_2 KEY_REGION = new d_2("ABDDF3E1647BE7F3A8AE2433A70E06D7", (byte) 11, (short) 12, Defaults.get());
    public static final d_2 KEY_CITY = new d_2("914EF92BFD5CB7BF6C1030E73EDE9FF4", (byte) 11, (short) 13, Defaults.get());
    public static final d_2 KEY_CARRIER = new d_2("509F19FA575CC1C56C045DCA96F7E20C", (byte) 11, (short) 14, Defaults.get());
    public static final d_2 KEY_LOCALE = new d_2("77CA1148E5F74940EC106A32DC1D5BF5", (byte) 11, (short) 15, Defaults.get());
    public static final d_2 KEY_TIMEZONE = new d_2("DAB0432BB529DC1F76C440777C86D232", (byte) 11, (short) 16, Defaults.get());
    public static final d_2 KEY_SCREEN_NAME = new d_2("14A948537488C8020631E254C453125F", (byte) 11, (short) 17, Defaults.get());
    public static final d_2 KEY_REFERRER = new d_2("BB30A9CAF941935593088670DDBB2E8F", (byte) 11, (short) 18, Defaults.get());
    public static final d_2 KEY_CAMPAIGN = new d_2("3447CA69ECC65C251FF41241E62BBD39", (byte) 11, (short) 19, Defaults.get());
    public static final d_2 KEY_MEDIUM = new d_2("151D281A624318CDE9DCAAD88E8BB381", (byte) 11, (short) 20, Defaults.get());
    public static final d_2 KEY_SOURCE = new d_2("0D59D4C57326F8B1A562646845F9A364", (byte) 11, (short) 21, Defaults.get());
    public static final d_2 KEY_TERM = new d_2("844F6BC9665F82CC489D3859E1101898", (byte) 11, (short) 22, Defaults.get());
    public static final d_2 KEY_CONTENT = new d_2("17223CD39B7C3BDCA5201D7618129781", (byte) 11, (short) 23, Defaults.get());
    public static final d_2 KEY_EVENT_NAME = new d_2("9BC99CB2E67BA0E0CC5AFE9F14517B1A", (byte) 11, (short) 24, Defaults.get());
    public static final d_2 KEY_EVENT_CATEGORY = new d_2("FAF1014B76609782A3DC593E3450772E", (byte) 11, (short) 25, Defaults.get());
    public static final d_2 KEY_EVENT_ACTION = new d_2("309CDE7010D27275708704149F5DE7FA", (byte) 11, (short) 26, Defaults.get());
    public static final d_2 KEY_EVENT_LABEL = new d_2("9D464E3DB8ACAA4B404A6238057EF748", (byte) 11, (short) 27, Defaults.get());
    public static final d_2 KEY_PAGE_URL = new d_2("7E6079E8A2D37C90EB89A29C665BC91D", (byte) 11, (short) 28, Defaults.get());
    public static final d_2 KEY_PAGE_TITLE = new d_2("A03420BF91AE5D2ED2C3512CDD5CD5B0", (byte) 11, (short) 29, Defaults.get());
    public static final d_2 KEY_PAGE_HOST = new d_2("0E1671C2682B2691F12ECE4938F0CB25", (byte) 11, (short) 30, Defaults.get());
    public static final d_2 KEY_PAGE_PATH = new d_2("4980F2477537812C02009A42E9E97277", (byte) 11, (short) 31, Defaults.get());
    public static final d_2 KEY_SEARCH_QUERY = new d_2("0309E08FF56077B51865563BDEE5055A", (byte) 11, (short) 32, Defaults.get());
    public static final d_2 KEY_USER_AGENT = new d_2("E55ECDA483BA9E3ADE54467196ABCA0D", (byte) 11, (short) 33, Defaults.get());
    public static final d_2 KEY_IP_ADDRESS = new d_2("18A8D1D5A49169737E58890C0214CE90", (byte) 11, (short) 34, Defaults.get());
    public static final d_2 KEY_APP_NAME = new d_2("D03A5E6310E8B6443C6C457E285FE003", (byte) 11, (short) 35, Defaults.get());
    public static final d_2 KEY_BUILD_NUMBER = new d_2("1581BABBFDD04AAF281EEE0DF33200F1", (byte) 11, (short) 36, Defaults.get());
    /**
     * duration sits between buildNumber and message in id order. That placement is why b(h) writes
     * it between those two String fields, mid-way through the text fields.
     */
    public static final d_2 KEY_DURATION = new d_2("ABA758D24BA9012D13123C8970E2DF1B", (byte) 8, (short) 37, Defaults.get());
    public static final d_2 KEY_MESSAGE = new d_2("7934D1A8F2CB3B1D6E3263DA5A91AA8C", (byte) 11, (short) 38, Defaults.get());
    /**
     * Code 10 covers the three long fields, ids 39 to 41. The reader fills them from t().
     */
    public static final d_2 KEY_START_TIME = new d_2("A32952135A05C6766C0992D1E48621BB", (byte) 10, (short) 39, Defaults.get());
    public static final d_2 KEY_END_TIME = new d_2("91411EAC81808E28FC0F48B3F09E7634", (byte) 10, (short) 40, Defaults.get());
    /**
     * Ids run from 1 to 41 without gaps and follow field declaration order. Adding a field takes a
     * new unique id, a case in a(h), an entry in a(JSONObject), writes in b(h) and b(JSONObject),
     * and a check in isEqualTo. Otherwise the new field silently drops out of one of the paths.
     */
    public static final d_2 KEY_TIMESTAMP = new d_2("2FED4D339BE598E999925F809E7083A2", (byte) 10, (short) 41, Defaults.get());
    /**
     * One slot per numeric field: 0 latitude, 1 longitude, 2 batteryLevel, 3 networkType, 4
     * duration, 5 startTime, 6 endTime, 7 timestamp. Only the mark methods write it, and neither
     * writer nor isEqualTo reads it. String fields have no slot, since null serves that role.
     */
    private boolean[] flags = new boolean[8];

    /**
     * Reads one event from the protocol. f() is called once first. Then h() yields entries until
     * one carries type code 0, i() follows each handled entry, and g() closes the read before
     * validate runs. A field is assigned only when both the entry's c, as the field id, and its b,
     * as the type code, match. Any other entry goes to g.a.b.a.j.a and leaves every field as it
     * was.
     */
    @Override
    public void a(g.a.b.a.h _iprot) throws g.a.b.e_2 {
        // A single variable is reused for every entry; each loop pass replaces it with the next
        // h() result.
        d_2 _field;
        _iprot.f();
        // read fields
        while (true) {
             _field = _iprot.h();
            // Code 0 ends the loop before the switch, so the terminating entry never reaches a
            // case, the skip call or i().
            if (_field.b == 0) break;
            // Cases are chosen by id, so entries may arrive in any order. If the same id appears
            // twice, the later value overwrites the earlier one.
            switch (_field.c) {
                case 1:
                    // Example: an entry with id 1 and code 11 sets userId from v(). Id 1 with code
                    // 8 is handed to the skip call instead, and userId keeps its earlier value,
                    // which is null on a fresh instance.
                    if (_field.b == 11) {
                        this.userId = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 2:
                    if (_field.b == 11) {
                        this.sessionId = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 3:
                    if (_field.b == 11) {
                        this.deviceId = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 4:
                    if (_field.b == 11) {
                        this.appVersion = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 5:
                    if (_field.b == 11) {
                        this.platform = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 6:
                    if (_field.b == 11) {
                        this.osVersion = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 7:
                    if (_field.b == 4) {
                        this.latitude = _iprot.u();
                        // Reading a numeric field marks its flag just as setLatitude does, so a
                        // read event and a set event end up with the same flags for the fields
                        // they assigned.
                        this.markLatitudeSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 8:
                    if (_field.b == 4) {
                        this.longitude = _iprot.u();
                        this.markLongitudeSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 9:
                    // Example: an entry with id 9 and code 8 stores s() into batteryLevel and sets
                    // flags[2]. With code 11 instead, batteryLevel and flags[2] are left
                    // untouched.
                    if (_field.b == 8) {
                        this.batteryLevel = _iprot.s();
                        this.markBatteryLevelSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 10:
                    if (_field.b == 8) {
                        this.networkType = _iprot.s();
                        this.markNetworkTypeSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 11:
                    if (_field.b == 11) {
                        this.country = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 12:
                    if (_field.b == 11) {
                        this.region = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 13:
                    if (_field.b == 11) {
                        this.city = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 14:
                    if (_field.b == 11) {
                        this.carrier = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 15:
                    if (_field.b == 11) {
                        this.locale = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 16:
                    if (_field.b == 11) {
                        this.timezone = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 17:
                    if (_field.b == 11) {
                        this.screenName = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 18:
                    if (_field.b == 11) {
                        this.referrer = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 19:
                    if (_field.b == 11) {
                        this.campaign = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 20:
                    if (_field.b == 11) {
                        this.medium = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 21:
                    if (_field.b == 11) {
                        this.source = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 22:
                    if (_field.b == 11) {
                        this.term = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 23:
                    if (_field.b == 11) {
                        this.content = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 24:
                    if (_field.b == 11) {
                        this.eventName = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 25:
                    if (_field.b == 11) {
                        this.eventCategory = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 26:
                    if (_field.b == 11) {
                        this.eventAction = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 27:
                    if (_field.b == 11) {
                        this.eventLabel = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 28:
                    if (_field.b == 11) {
                        this.pageUrl = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 29:
                    if (_field.b == 11) {
                        this.pageTitle = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 30:
                    if (_field.b == 11) {
                        this.pageHost = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 31:
                    if (_field.b == 11) {
                        this.pagePath = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 32:
                    if (_field.b == 11) {
                        this.searchQuery = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 33:
                    if (_field.b == 11) {
                        this.userAgent = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 34:
                    if (_field.b == 11) {
                        this.ipAddress = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 35:
                    if (_field.b == 11) {
                        this.appName = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 36:
                    if (_field.b == 11) {
                        this.buildNumber = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 37:
                    if (_field.b == 8) {
                        this.duration = _iprot.s();
                        // duration gets slot 4 here, matching setDuration.
                        this.markDurationSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 38:
                    if (_field.b == 11) {
                        this.message = _iprot.v();
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 39:
                    if (_field.b == 10) {
                        // The three long fields, ids 39 to 41, each need code 10, and each sets
                        // its own slot (5, 6 or 7 in turn).
                        this.startTime = _iprot.t();
                        this.markStartTimeSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 40:
                    if (_field.b == 10) {
                        this.endTime = _iprot.t();
                        this.markEndTimeSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                case 41:
                    if (_field.b == 10) {
                        this.timestamp = _iprot.t();
                        this.markTimestampSet(true);
                    } else { g.a.b.a.j.a(_iprot, _field.b); }
                    break;
                // Ids outside 1..41 land here and take the same skip call as a mismatched code, so
                // an unknown id does not stop the read or change any field.
                default:
                    g.a.b.a.j.a(_iprot, _field.b);
            }
            // Runs after every non-terminating entry, matched, skipped or unknown alike, pairing
            // each h() result with one i() call.
            _iprot.i();
        }
        // g() runs once, after the terminating entry. validate comes last, so it would see the
        // fully read event.
        _iprot.g();
        this.validate();
    }

    /**
     * Accepts null, which makes hasUserId false and drops userId from the output of both writers.
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Copies values from jsonObj for the keys it holds, each key taken from its KEY constant's
     * a(). Absent keys leave their fields untouched. validate runs before any field is read,
     * unlike a(h), where it runs after. Any exception raised inside the block, from a() or from
     * the JSONObject, is rethrown wrapped in g.a.b.e_2. Fields assigned before the failure keep
     * their new values.
     */
    @Override
    public void a(JSONObject jsonObj) throws g.a.b.e_2 {
        this.validate();
        try {
            // has() is tested first because an opt call on a missing key returns a fallback value,
            // which would otherwise overwrite the field even when the input never mentioned it.
            if (jsonObj.has(KEY_USER_ID.a())) {
                this.userId = jsonObj.optString(KEY_USER_ID.a());
            }
            if (jsonObj.has(KEY_SESSION_ID.a())) {
                this.sessionId = jsonObj.optString(KEY_SESSION_ID.a());
            }
            if (jsonObj.has(KEY_DEVICE_ID.a())) {
                this.deviceId = jsonObj.optString(KEY_DEVICE_ID.a());
            }
            if (jsonObj.has(KEY_APP_VERSION.a())) {
                this.appVersion = jsonObj.optString(KEY_APP_VERSION.a());
            }
            if (jsonObj.has(KEY_PLATFORM.a())) {
                this.platform = jsonObj.optString(KEY_PLATFORM.a());
            }
            if (jsonObj.has(KEY_OS_VERSION.a())) {
                this.osVersion = jsonObj.optString(KEY_OS_VERSION.a());
            }
            if (jsonObj.has(KEY_LATITUDE.a())) {
                // optDouble yields NaN when the value can't be read as a number, and the flag is
                // set either way. Example: a latitude value of "abc" leaves latitude NaN with
                // flags[0] true.
                this.latitude = jsonObj.optDouble(KEY_LATITUDE.a());
                this.markLatitudeSet(true);
            }
            if (jsonObj.has(KEY_LONGITUDE.a())) {
                this.longitude = jsonObj.optDouble(KEY_LONGITUDE.a());
                this.markLongitudeSet(true);
            }
            if (jsonObj.has(KEY_BATTERY_LEVEL.a())) {
                // optInt falls back to 0 for a value it can't read as a number, and a fractional
                // number is truncated. Example: 87.9 becomes batteryLevel 87.
                this.batteryLevel = jsonObj.optInt(KEY_BATTERY_LEVEL.a());
                this.markBatteryLevelSet(true);
            }
            if (jsonObj.has(KEY_NETWORK_TYPE.a())) {
                // networkType is taken as a plain int; nothing limits it to a known set of values.
                this.networkType = jsonObj.optInt(KEY_NETWORK_TYPE.a());
                this.markNetworkTypeSet(true);
            }
            if (jsonObj.has(KEY_COUNTRY.a())) {
                this.country = jsonObj.optString(KEY_COUNTRY.a());
            }
            if (jsonObj.has(KEY_REGION.a())) {
                this.region = jsonObj.optString(KEY_REGION.a());
            }
            if (jsonObj.has(KEY_CITY.a())) {
                this.city = jsonObj.optString(KEY_CITY.a());
            }
            if (jsonObj.has(KEY_CARRIER.a())) {
                this.carrier = jsonObj.optString(KEY_CARRIER.a());
            }
            if (jsonObj.has(KEY_LOCALE.a())) {
                this.locale = jsonObj.optString(KEY_LOCALE.a());
            }
            if (jsonObj.has(KEY_TIMEZONE.a())) {
                this.timezone = jsonObj.optString(KEY_TIMEZONE.a());
            }
            if (jsonObj.has(KEY_SCREEN_NAME.a())) {
                this.screenName = jsonObj.optString(KEY_SCREEN_NAME.a());
            }
            if (jsonObj.has(KEY_REFERRER.a())) {
                this.referrer = jsonObj.optString(KEY_REFERRER.a());
            }
            if (jsonObj.has(KEY_CAMPAIGN.a())) {
                this.campaign = jsonObj.optString(KEY_CAMPAIGN.a());
            }
            if (jsonObj.has(KEY_MEDIUM.a())) {
                this.medium = jsonObj.optString(KEY_MEDIUM.a());
            }
            if (jsonObj.has(KEY_SOURCE.a())) {
                this.source = jsonObj.optString(KEY_SOURCE.a());
            }
            if (jsonObj.has(KEY_TERM.a())) {
                this.term = jsonObj.optString(KEY_TERM.a());
            }
            if (jsonObj.has(KEY_CONTENT.a())) {
                this.content = jsonObj.optString(KEY_CONTENT.a());
            }
            if (jsonObj.has(KEY_EVENT_NAME.a())) {
                this.eventName = jsonObj.optString(KEY_EVENT_NAME.a());
            }
            if (jsonObj.has(KEY_EVENT_CATEGORY.a())) {
                this.eventCategory = jsonObj.optString(KEY_EVENT_CATEGORY.a());
            }
            if (jsonObj.has(KEY_EVENT_ACTION.a())) {
                this.eventAction = jsonObj.optString(KEY_EVENT_ACTION.a());
            }
            if (jsonObj.has(KEY_EVENT_LABEL.a())) {
                this.eventLabel = jsonObj.optString(KEY_EVENT_LABEL.a());
            }
            if (jsonObj.has(KEY_PAGE_URL.a())) {
                this.pageUrl = jsonObj.optString(KEY_PAGE_URL.a());
            }
            if (jsonObj.has(KEY_PAGE_TITLE.a())) {
                this.pageTitle = jsonObj.optString(KEY_PAGE_TITLE.a());
            }
            if (jsonObj.has(KEY_PAGE_HOST.a())) {
                this.pageHost = jsonObj.optString(KEY_PAGE_HOST.a());
            }
            if (jsonObj.has(KEY_PAGE_PATH.a())) {
                this.pagePath = jsonObj.optString(KEY_PAGE_PATH.a());
            }
            if (jsonObj.has(KEY_SEARCH_QUERY.a())) {
                this.searchQuery = jsonObj.optString(KEY_SEARCH_QUERY.a());
            }
            if (jsonObj.has(KEY_USER_AGENT.a())) {
                this.userAgent = jsonObj.optString(KEY_USER_AGENT.a());
            }
            if (jsonObj.has(KEY_IP_ADDRESS.a())) {
                this.ipAddress = jsonObj.optString(KEY_IP_ADDRESS.a());
            }
            if (jsonObj.has(KEY_APP_NAME.a())) {
                this.appName = jsonObj.optString(KEY_APP_NAME.a());
            }
            if (jsonObj.has(KEY_BUILD_NUMBER.a())) {
                this.buildNumber = jsonObj.optString(KEY_BUILD_NUMBER.a());
            }
            if (jsonObj.has(KEY_DURATION.a())) {
                // duration is read independently; nothing checks it against endTime minus
                // startTime.
                this.duration = jsonObj.optInt(KEY_DURATION.a());
                this.markDurationSet(true);
            }
            if (jsonObj.has(KEY_MESSAGE.a())) {
                this.message = jsonObj.optString(KEY_MESSAGE.a());
            }
            if (jsonObj.has(KEY_START_TIME.a())) {
                // optLong reads each time value on its own, with no unit conversion and no check
                // that endTime follows startTime.
                this.startTime = jsonObj.optLong(KEY_START_TIME.a());
                this.markStartTimeSet(true);
            }
            if (jsonObj.has(KEY_END_TIME.a())) {
                this.endTime = jsonObj.optLong(KEY_END_TIME.a());
                this.markEndTimeSet(true);
            }
            if (jsonObj.has(KEY_TIMESTAMP.a())) {
                // timestamp is the last key checked. Every key is looked up whether or not earlier
                // ones were present, so a partial object fills only what it names.
                this.timestamp = jsonObj.optLong(KEY_TIMESTAMP.a());
                this.markTimestampSet(true);
            }
        } catch (Exception ex) {
            // The cause is kept inside g.a.b.e_2, so callers catch one exception type for both
            // readers.
            throw new g.a.b.e_2(ex);
        }
    }

    /**
     * Passing false clears the slot. Every call in this class passes true, so once set a slot
     * stays set for the instance's lifetime.
     */
    public void markLatitudeSet(boolean isSet) {
        this.flags[0] = isSet;
    }

    /**
     * Used by isEqualTo to decide whether userId takes part in the string comparison.
     */
    public boolean hasUserId() {
        return this.userId != null;
    }

    /**
     * Compares every field in id order and returns false at the first difference; a null argument
     * also gives false. A String field matches when both sides are null, or both are non-null and
     * equal. Numeric fields compare with !=, so flags play no part: an unset 0 equals an
     * explicitly set 0.
     */
    public boolean isEqualTo(AnalyticsEvent otherParam) {
        if (otherParam == null) {
            return false;
        }
        boolean hasUserId = this.hasUserId();
        boolean otherHasUserId = otherParam.hasUserId();
        // Worked cases: this null and other "u1" makes the first part true and the second false,
        // giving false. Both null makes the first part false, so the check passes. Both "u1" makes
        // the second part true, so it passes. Both non-null guarantees equals() is never called on
        // null.
        if ((hasUserId || otherHasUserId) && !(hasUserId && otherHasUserId && this.userId.equals(otherParam.userId))) {
            return false;
        }
        boolean hasSessionId = this.hasSessionId();
        boolean otherHasSessionId = otherParam.hasSessionId();
        if ((hasSessionId || otherHasSessionId) && !(hasSessionId && otherHasSessionId && this.sessionId.equals(otherParam.sessionId))) {
            return false;
        }
        boolean hasDeviceId = this.hasDeviceId();
        boolean otherHasDeviceId = otherParam.hasDeviceId();
        if ((hasDeviceId || otherHasDeviceId) && !(hasDeviceId && otherHasDeviceId && this.deviceId.equals(otherParam.deviceId))) {
            return false;
        }
        boolean hasAppVersion = this.hasAppVersion();
        boolean otherHasAppVersion = otherParam.hasAppVersion();
        if ((hasAppVersion || otherHasAppVersion) && !(hasAppVersion && otherHasAppVersion && this.appVersion.equals(otherParam.appVersion))) {
            return false;
        }
        boolean hasPlatform = this.hasPlatform();
        boolean otherHasPlatform = otherParam.hasPlatform();
        if ((hasPlatform || otherHasPlatform) && !(hasPlatform && otherHasPlatform && this.platform.equals(otherParam.platform))) {
            return false;
        }
        boolean hasOsVersion = this.hasOsVersion();
        boolean otherHasOsVersion = otherParam.hasOsVersion();
        if ((hasOsVersion || otherHasOsVersion) && !(hasOsVersion && otherHasOsVersion && this.osVersion.equals(otherParam.osVersion))) {
            return false;
        }
        // Primitive double comparison treats 0.0 and -0.0 as equal. NaN is never equal to NaN, so
        // an event whose latitude is NaN is not isEqualTo even itself.
        if (this.latitude != otherParam.latitude) {
            return false;
        }
        if (this.longitude != otherParam.longitude) {
            return false;
        }
        // The int fields compare exactly; there is no tolerance or normalisation.
        if (this.batteryLevel != otherParam.batteryLevel) {
            return false;
        }
        if (this.networkType != otherParam.networkType) {
            return false;
        }
        boolean hasCountry = this.hasCountry();
        boolean otherHasCountry = otherParam.hasCountry();
        if ((hasCountry || otherHasCountry) && !(hasCountry && otherHasCountry && this.country.equals(otherParam.country))) {
            return false;
        }
        boolean hasRegion = this.hasRegion();
        boolean otherHasRegion = otherParam.hasRegion();
        if ((hasRegion || otherHasRegion) && !(hasRegion && otherHasRegion && this.region.equals(otherParam.region))) {
            return false;
        }
        boolean hasCity = this.hasCity();
        boolean otherHasCity = otherParam.hasCity();
        if ((hasCity || otherHasCity) && !(hasCity && otherHasCity && this.city.equals(otherParam.city))) {
            return false;
        }
        boolean hasCarrier = this.hasCarrier();
        boolean otherHasCarrier = otherParam.hasCarrier();
        if ((hasCarrier || otherHasCarrier) && !(hasCarrier && otherHasCarrier && this.carrier.equals(otherParam.carrier))) {
            return false;
        }
        boolean hasLocale = this.hasLocale();
        boolean otherHasLocale = otherParam.hasLocale();
        if ((hasLocale || otherHasLocale) && !(hasLocale && otherHasLocale && this.locale.equals(otherParam.locale))) {
            return false;
        }
        boolean hasTimezone = this.hasTimezone();
        boolean otherHasTimezone = otherParam.hasTimezone();
        if ((hasTimezone || otherHasTimezone) && !(hasTimezone && otherHasTimezone && this.timezone.equals(otherParam.timezone))) {
            return false;
        }
        boolean hasScreenName = this.hasScreenName();
        boolean otherHasScreenName = otherParam.hasScreenName();
        if ((hasScreenName || otherHasScreenName) && !(hasScreenName && otherHasScreenName && this.screenName.equals(otherParam.screenName))) {
            return false;
        }
        boolean hasReferrer = this.hasReferrer();
        boolean otherHasReferrer = otherParam.hasReferrer();
        if ((hasReferrer || otherHasReferrer) && !(hasReferrer && otherHasReferrer && this.referrer.equals(otherParam.referrer))) {
            return false;
        }
        boolean hasCampaign = this.hasCampaign();
        boolean otherHasCampaign = otherParam.hasCampaign();
        if ((hasCampaign || otherHasCampaign) && !(hasCampaign && otherHasCampaign && this.campaign.equals(otherParam.campaign))) {
            return false;
        }
        boolean hasMedium = this.hasMedium();
        boolean otherHasMedium = otherParam.hasMedium();
        if ((hasMedium || otherHasMedium) && !(hasMedium && otherHasMedium && this.medium.equals(otherParam.medium))) {
            return false;
        }
        boolean hasSource = this.hasSource();
        boolean otherHasSource = otherParam.hasSource();
        if ((hasSource || otherHasSource) && !(hasSource && otherHasSource && this.source.equals(otherParam.source))) {
            return false;
        }
        boolean hasTerm = this.hasTerm();
        boolean otherHasTerm = otherParam.hasTerm();
        if ((hasTerm || otherHasTerm) && !(hasTerm && otherHasTerm && this.term.equals(otherParam.term))) {
            return false;
        }
        boolean hasContent = this.hasContent();
        boolean otherHasContent = otherParam.hasContent();
        if ((hasContent || otherHasContent) && !(hasContent && otherHasContent && this.content.equals(otherParam.content))) {
            return false;
        }
        boolean hasEventName = this.hasEventName();
        boolean otherHasEventName = otherParam.hasEventName();
        if ((hasEventName || otherHasEventName) && !(hasEventName && otherHasEventName && this.eventName.equals(otherParam.eventName))) {
            return false;
        }
        boolean hasEventCategory = this.hasEventCategory();
        boolean otherHasEventCategory = otherParam.hasEventCategory();
        if ((hasEventCategory || otherHasEventCategory) && !(hasEventCategory && otherHasEventCategory && this.eventCategory.equals(otherParam.eventCategory))) {
            return false;
        }
        boolean hasEventAction = this.hasEventAction();
        boolean otherHasEventAction = otherParam.hasEventAction();
        if ((hasEventAction || otherHasEventAction) && !(hasEventAction && otherHasEventAction && this.eventAction.equals(otherParam.eventAction))) {
            return false;
        }
        boolean hasEventLabel = this.hasEventLabel();
        boolean otherHasEventLabel = otherParam.hasEventLabel();
        if ((hasEventLabel || otherHasEventLabel) && !(hasEventLabel && otherHasEventLabel && this.eventLabel.equals(otherParam.eventLabel))) {
            return false;
        }
        boolean hasPageUrl = this.hasPageUrl();
        boolean otherHasPageUrl = otherParam.hasPageUrl();
        if ((hasPageUrl || otherHasPageUrl) && !(hasPageUrl && otherHasPageUrl && this.pageUrl.equals(otherParam.pageUrl))) {
            return false;
        }
        boolean hasPageTitle = this.hasPageTitle();
        boolean otherHasPageTitle = otherParam.hasPageTitle();
        if ((hasPageTitle || otherHasPageTitle) && !(hasPageTitle && otherHasPageTitle && this.pageTitle.equals(otherParam.pageTitle))) {
            return false;
        }
        boolean hasPageHost = this.hasPageHost();
        boolean otherHasPageHost = otherParam.hasPageHost();
        if ((hasPageHost || otherHasPageHost) && !(hasPageHost && otherHasPageHost && this.pageHost.equals(otherParam.pageHost))) {
            return false;
        }
        boolean hasPagePath = this.hasPagePath();
        boolean otherHasPagePath = otherParam.hasPagePath();
        if ((hasPagePath || otherHasPagePath) && !(hasPagePath && otherHasPagePath && this.pagePath.equals(otherParam.pagePath))) {
            return false;
        }
        boolean hasSearchQuery = this.hasSearchQuery();
        boolean otherHasSearchQuery = otherParam.hasSearchQuery();
        if ((hasSearchQuery || otherHasSearchQuery) && !(hasSearchQuery && otherHasSearchQuery && this.searchQuery.equals(otherParam.searchQuery))) {
            return false;
        }
        boolean hasUserAgent = this.hasUserAgent();
        boolean otherHasUserAgent = otherParam.hasUserAgent();
        if ((hasUserAgent || otherHasUserAgent) && !(hasUserAgent && otherHasUserAgent && this.userAgent.equals(otherParam.userAgent))) {
            return false;
        }
        boolean hasIpAddress = this.hasIpAddress();
        boolean otherHasIpAddress = otherParam.hasIpAddress();
        if ((hasIpAddress || otherHasIpAddress) && !(hasIpAddress && otherHasIpAddress && this.ipAddress.equals(otherParam.ipAddress))) {
            return false;
        }
        boolean hasAppName = this.hasAppName();
        boolean otherHasAppName = otherParam.hasAppName();
        if ((hasAppName || otherHasAppName) && !(hasAppName && otherHasAppName && this.appName.equals(otherParam.appName))) {
            return false;
        }
        boolean hasBuildNumber = this.hasBuildNumber();
        boolean otherHasBuildNumber = otherParam.hasBuildNumber();
        if ((hasBuildNumber || otherHasBuildNumber) && !(hasBuildNumber && otherHasBuildNumber && this.buildNumber.equals(otherParam.buildNumber))) {
            return false;
        }
        // duration is checked here, between buildNumber and message, following id order. The order
        // only decides which difference ends the scan first, never the final result.
        if (this.duration != otherParam.duration) {
            return false;
        }
        boolean hasMessage = this.hasMessage();
        boolean otherHasMessage = otherParam.hasMessage();
        if ((hasMessage || otherHasMessage) && !(hasMessage && otherHasMessage && this.message.equals(otherParam.message))) {
            return false;
        }
        // The three long fields close the scan. Reaching the return below means all 41 fields
        // matched.
        if (this.startTime != otherParam.startTime) {
            return false;
        }
        if (this.endTime != otherParam.endTime) {
            return false;
        }
        if (this.timestamp != otherParam.timestamp) {
            return false;
        }
        return true;
    }

    /**
     * isEqualTo uses this, like the other hasX methods, to decide presence before comparing.
     */
    public boolean hasPagePath() {
        return this.pagePath != null;
    }

    /**
     * Marks slot 1. Any double is stored, including NaN and infinities; the JSON writer later
     * rejects those.
     */
    public void setLongitude(double value) {
        this.longitude = value;
        this.markLongitudeSet(true);
    }

    /**
     * Marks slot 6. No ordering against startTime is enforced.
     */
    public void setEndTime(long value) {
        this.endTime = value;
        this.markEndTimeSet(true);
    }

    /**
     * Writes the event: STRUCT_DESC goes first, then each field as a(key), a(value), b() in id
     * order, then c() and a() close. A null String field is left out entirely, and on reading back
     * its id never appears, so that field keeps whatever the target held. Numeric fields always go
     * out, so reading the result back sets all eight flags even for fields that were never
     * assigned.
     */
    @Override
	public void b(g.a.b.a.h _oprot) throws g.a.b.e_2 {
        this.validate();
        _oprot.a(STRUCT_DESC);
        // The null check guards both the key and the value calls. Writing only one of them would
        // leave a key without its value in the stream.
        if (this.userId != null) {
            // write field info
            _oprot.a(KEY_USER_ID);
            _oprot.a(this.userId);
            _oprot.b();
        }
        if (this.sessionId != null) {
            // write field info
            _oprot.a(KEY_SESSION_ID);
            _oprot.a(this.sessionId);
            _oprot.b();
        }
        if (this.deviceId != null) {
            // write field info
            _oprot.a(KEY_DEVICE_ID);
            _oprot.a(this.deviceId);
            _oprot.b();
        }
        if (this.appVersion != null) {
            // write field info
            _oprot.a(KEY_APP_VERSION);
            _oprot.a(this.appVersion);
            _oprot.b();
        }
        if (this.platform != null) {
            // write field info
            _oprot.a(KEY_PLATFORM);
            _oprot.a(this.platform);
            _oprot.b();
        }
        if (this.osVersion != null) {
            // write field info
            _oprot.a(KEY_OS_VERSION);
            _oprot.a(this.osVersion);
            _oprot.b();
        }
        // These four numeric fields have no null state and are written whatever their flags say.
        _oprot.a(KEY_LATITUDE);
        // Java picks the overload of a from the argument's static type: double here, int for
        // batteryLevel, networkType and duration, long for the three times, String for the text
        // fields.
        _oprot.a(this.latitude);
        _oprot.b();
        _oprot.a(KEY_LONGITUDE);
        _oprot.a(this.longitude);
        _oprot.b();
        _oprot.a(KEY_BATTERY_LEVEL);
        _oprot.a(this.batteryLevel);
        _oprot.b();
        _oprot.a(KEY_NETWORK_TYPE);
        _oprot.a(this.networkType);
        _oprot.b();
        if (this.country != null) {
            // write field info
            _oprot.a(KEY_COUNTRY);
            _oprot.a(this.country);
            _oprot.b();
        }
        if (this.region != null) {
            // write field info
            _oprot.a(KEY_REGION);
            _oprot.a(this.region);
            _oprot.b();
        }
        if (this.city != null) {
            // write field info
            _oprot.a(KEY_CITY);
            _oprot.a(this.city);
            _oprot.b();
        }
        if (this.carrier != null) {
            // write field info
            _oprot.a(KEY_CARRIER);
            _oprot.a(this.carrier);
            _oprot.b();
        }
        if (this.locale != null) {
            // write field info
            _oprot.a(KEY_LOCALE);
            _oprot.a(this.locale);
            _oprot.b();
        }
        if (this.timezone != null) {
            // write field info
            _oprot.a(KEY_TIMEZONE);
            _oprot.a(this.timezone);
            _oprot.b();
        }
        if (this.screenName != null) {
            // write field info
            _oprot.a(KEY_SCREEN_NAME);
            _oprot.a(this.screenName);
            _oprot.b();
        }
        if (this.referrer != null) {
            // write field info
            _oprot.a(KEY_REFERRER);
            _oprot.a(this.referrer);
            _oprot.b();
        }
        if (this.campaign != null) {
            // write field info
            _oprot.a(KEY_CAMPAIGN);
            _oprot.a(this.campaign);
            _oprot.b();
        }
        if (this.medium != null) {
            // write field info
            _oprot.a(KEY_MEDIUM);
            _oprot.a(this.medium);
            _oprot.b();
        }
        if (this.source != null) {
            // write field info
            _oprot.a(KEY_SOURCE);
            _oprot.a(this.source);
            _oprot.b();
        }
        if (this.term != null) {
            // write field info
            _oprot.a(KEY_TERM);
            _oprot.a(this.term);
            _oprot.b();
        }
        if (this.content != null) {
            // write field info
            _oprot.a(KEY_CONTENT);
            _oprot.a(this.content);
            _oprot.b();
        }
        if (this.eventName != null) {
            // write field info
            _oprot.a(KEY_EVENT_NAME);
            _oprot.a(this.eventName);
            _oprot.b();
        }
        if (this.eventCategory != null) {
            // write field info
            _oprot.a(KEY_EVENT_CATEGORY);
            _oprot.a(this.eventCategory);
            _oprot.b();
        }
        if (this.eventAction != null) {
            // write field info
            _oprot.a(KEY_EVENT_ACTION);
            _oprot.a(this.eventAction);
            _oprot.b();
        }
        if (this.eventLabel != null) {
            // write field info
            _oprot.a(KEY_EVENT_LABEL);
            _oprot.a(this.eventLabel);
            _oprot.b();
        }
        if (this.pageUrl != null) {
            // write field info
            _oprot.a(KEY_PAGE_URL);
            _oprot.a(this.pageUrl);
            _oprot.b();
        }
        if (this.pageTitle != null) {
            // write field info
            _oprot.a(KEY_PAGE_TITLE);
            _oprot.a(this.pageTitle);
            _oprot.b();
        }
        if (this.pageHost != null) {
            // write field info
            _oprot.a(KEY_PAGE_HOST);
            _oprot.a(this.pageHost);
            _oprot.b();
        }
        if (this.pagePath != null) {
            // write field info
            _oprot.a(KEY_PAGE_PATH);
            _oprot.a(this.pagePath);
            _oprot.b();
        }
        if (this.searchQuery != null) {
            // write field info
            _oprot.a(KEY_SEARCH_QUERY);
            _oprot.a(this.searchQuery);
            _oprot.b();
        }
        if (this.userAgent != null) {
            // write field info
            _oprot.a(KEY_USER_AGENT);
            _oprot.a(this.userAgent);
            _oprot.b();
        }
        if (this.ipAddress != null) {
            // write field info
            _oprot.a(KEY_IP_ADDRESS);
            _oprot.a(this.ipAddress);
            _oprot.b();
        }
        if (this.appName != null) {
            // write field info
            _oprot.a(KEY_APP_NAME);
            _oprot.a(this.appName);
            _oprot.b();
        }
        if (this.buildNumber != null) {
            // write field info
            _oprot.a(KEY_BUILD_NUMBER);
            _oprot.a(this.buildNumber);
            _oprot.b();
        }
        // duration is written unconditionally in its id slot between buildNumber and message.
        _oprot.a(KEY_DURATION);
        _oprot.a(this.duration);
        _oprot.b();
        if (this.message != null) {
            // write field info
            _oprot.a(KEY_MESSAGE);
            _oprot.a(this.message);
            _oprot.b();
        }
        // startTime, endTime and timestamp are always written, as 0 when never set.
        _oprot.a(KEY_START_TIME);
        _oprot.a(this.startTime);
        _oprot.b();
        _oprot.a(KEY_END_TIME);
        _oprot.a(this.endTime);
        _oprot.b();
        _oprot.a(KEY_TIMESTAMP);
        _oprot.a(this.timestamp);
        _oprot.b();
        // These closing calls come after the last field write, mirroring how a(h) calls g() only
        // after its loop ends.
        _oprot.c();
        _oprot.a();
    }

    /**
     * Accepts null; a null sessionId is treated as absent by both writers and by isEqualTo.
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Presence here means non-null only; an empty string still counts as present and is written.
     */
    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    /**
     * Marks slot 3, the same slot a(h) and a(JSONObject) mark when they read id 10.
     */
    public void setNetworkType(int value) {
        this.networkType = value;
        this.markNetworkTypeSet(true);
    }

    /**
     * Marks slot 7. The value is stored as given, with no unit conversion.
     */
    public void setTimestamp(long value) {
        this.timestamp = value;
        this.markTimestampSet(true);
    }

    /**
     * Puts fields into the caller's jsonObj, adding to its existing keys or replacing them. String
     * fields are put only when non-null; numeric fields are always put. Any exception is rethrown
     * wrapped in g.a.b.e_2, and keys already put before the failure stay in jsonObj.
     */
    @Override
	public void b(JSONObject jsonObj) throws g.a.b.e_2 {
        this.validate();
        try {
            // write string field to json, if it has been set
            if (this.userId != null) {
                String obj = this.userId;
                jsonObj.put(KEY_USER_ID.a(), obj);
            }
            if (this.sessionId != null) {
                String obj = this.sessionId;
                jsonObj.put(KEY_SESSION_ID.a(), obj);
            }
            if (this.deviceId != null) {
                String obj = this.deviceId;
                jsonObj.put(KEY_DEVICE_ID.a(), obj);
            }
            if (this.appVersion != null) {
                String obj = this.appVersion;
                jsonObj.put(KEY_APP_VERSION.a(), obj);
            }
            if (this.platform != null) {
                String obj = this.platform;
                jsonObj.put(KEY_PLATFORM.a(), obj);
            }
            if (this.osVersion != null) {
                String obj = this.osVersion;
                jsonObj.put(KEY_OS_VERSION.a(), obj);
            }
            // Boxing to Double makes put(String, Object) the chosen overload. JSONObject rejects
            // NaN and infinite numbers with an exception, which the catch below wraps. For
            // example, an event whose JSON read gave latitude NaN can't be written back to JSON.
            Double latitudeCopy = this.latitude;
            jsonObj.put(KEY_LATITUDE.a(), latitudeCopy);
            Double longitudeCopy = this.longitude;
            jsonObj.put(KEY_LONGITUDE.a(), longitudeCopy);
            // Integer boxing sends the int through the same put(String, Object) overload; an unset
            // batteryLevel or networkType appears as 0.
            Integer batteryLevelCopy = this.batteryLevel;
            jsonObj.put(KEY_BATTERY_LEVEL.a(), batteryLevelCopy);
            Integer networkTypeCopy = this.networkType;
            jsonObj.put(KEY_NETWORK_TYPE.a(), networkTypeCopy);
            if (this.country != null) {
                String obj = this.country;
                jsonObj.put(KEY_COUNTRY.a(), obj);
            }
            if (this.region != null) {
                String obj = this.region;
                jsonObj.put(KEY_REGION.a(), obj);
            }
            if (this.city != null) {
                String obj = this.city;
                jsonObj.put(KEY_CITY.a(), obj);
            }
            if (this.carrier != null) {
                String obj = this.carrier;
                jsonObj.put(KEY_CARRIER.a(), obj);
            }
            if (this.locale != null) {
                String obj = this.locale;
                jsonObj.put(KEY_LOCALE.a(), obj);
            }
            if (this.timezone != null) {
                String obj = this.timezone;
                jsonObj.put(KEY_TIMEZONE.a(), obj);
            }
            if (this.screenName != null) {
                String obj = this.screenName;
                jsonObj.put(KEY_SCREEN_NAME.a(), obj);
            }
            if (this.referrer != null) {
                String obj = this.referrer;
                jsonObj.put(KEY_REFERRER.a(), obj);
            }
            if (this.campaign != null) {
                String obj = this.campaign;
                jsonObj.put(KEY_CAMPAIGN.a(), obj);
            }
            if (this.medium != null) {
                String obj = this.medium;
                jsonObj.put(KEY_MEDIUM.a(), obj);
            }
            if (this.source != null) {
                String obj = this.source;
                jsonObj.put(KEY_SOURCE.a(), obj);
            }
            if (this.term != null) {
                String obj = this.term;
                jsonObj.put(KEY_TERM.a(), obj);
            }
            if (this.content != null) {
                String obj = this.content;
                jsonObj.put(KEY_CONTENT.a(), obj);
            }
            if (this.eventName != null) {
                String obj = this.eventName;
                jsonObj.put(KEY_EVENT_NAME.a(), obj);
            }
            if (this.eventCategory != null) {
                String obj = this.eventCategory;
                jsonObj.put(KEY_EVENT_CATEGORY.a(), obj);
            }
            if (this.eventAction != null) {
                String obj = this.eventAction;
                jsonObj.put(KEY_EVENT_ACTION.a(), obj);
            }
            if (this.eventLabel != null) {
                String obj = this.eventLabel;
                jsonObj.put(KEY_EVENT_LABEL.a(), obj);
            }
            if (this.pageUrl != null) {
                String obj = this.pageUrl;
                jsonObj.put(KEY_PAGE_URL.a(), obj);
            }
            if (this.pageTitle != null) {
                String obj = this.pageTitle;
                jsonObj.put(KEY_PAGE_TITLE.a(), obj);
            }
            if (this.pageHost != null) {
                String obj = this.pageHost;
                jsonObj.put(KEY_PAGE_HOST.a(), obj);
            }
            if (this.pagePath != null) {
                String obj = this.pagePath;
                jsonObj.put(KEY_PAGE_PATH.a(), obj);
            }
            if (this.searchQuery != null) {
                String obj = this.searchQuery;
                jsonObj.put(KEY_SEARCH_QUERY.a(), obj);
            }
            if (this.userAgent != null) {
                String obj = this.userAgent;
                jsonObj.put(KEY_USER_AGENT.a(), obj);
            }
            if (this.ipAddress != null) {
                String obj = this.ipAddress;
                jsonObj.put(KEY_IP_ADDRESS.a(), obj);
            }
            if (this.appName != null) {
                String obj = this.appName;
                jsonObj.put(KEY_APP_NAME.a(), obj);
            }
            if (this.buildNumber != null) {
                String obj = this.buildNumber;
                jsonObj.put(KEY_BUILD_NUMBER.a(), obj);
            }
            // duration is always present in the output, as 0 when never set.
            Integer durationCopy = this.duration;
            jsonObj.put(KEY_DURATION.a(), durationCopy);
            if (this.message != null) {
                String obj = this.message;
                jsonObj.put(KEY_MESSAGE.a(), obj);
            }
            // Boxed to Long so each time value goes through put(String, Object). All three keys
            // are always emitted.
            Long startTimeCopy = this.startTime;
            jsonObj.put(KEY_START_TIME.a(), startTimeCopy);
            Long endTimeCopy = this.endTime;
            jsonObj.put(KEY_END_TIME.a(), endTimeCopy);
            Long timestampCopy = this.timestamp;
            jsonObj.put(KEY_TIMESTAMP.a(), timestampCopy);
        } catch (Exception ex) {
            // Same wrapping as in a(JSONObject), so both JSON directions fail with one exception
            // type.
            throw new g.a.b.e_2(ex);
        }
    }

    /**
     * Slot 1 belongs to longitude. setLongitude and both readers call this with true.
     */
    public void markLongitudeSet(boolean isSet) {
        this.flags[1] = isSet;
    }

    /**
     * Reads only null-ness; searchQuery has no setter among these methods, so only the two readers
     * assign it.
     */
    public boolean hasSearchQuery() {
        return this.searchQuery != null;
    }

    /**
     * Stores without marking any flag; a null value removes platform from both writers' output.
     */
    public void setPlatform(String value) {
        this.platform = value;
    }

    /**
     * Slot 2 belongs to batteryLevel.
     */
    public void markBatteryLevelSet(boolean isSet) {
        this.flags[2] = isSet;
    }

    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    /**
     * Marks slot 4. A negative duration is stored as is.
     */
    public void setDuration(int value) {
        this.duration = value;
        this.markDurationSet(true);
    }

    public void setOsVersion(String value) {
        this.osVersion = value;
    }

    /**
     * Slot 3 belongs to networkType.
     */
    public void markNetworkTypeSet(boolean isSet) {
        this.flags[3] = isSet;
    }

    public boolean hasAppVersion() {
        return this.appVersion != null;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Slot 4 belongs to duration.
     */
    public void markDurationSet(boolean isSet) {
        this.flags[4] = isSet;
    }

    public boolean hasPlatform() {
        return this.platform != null;
    }

    /**
     * instanceof already rejects null and other types, so isEqualTo is only reached with a
     * non-null AnalyticsEvent, which may also be a subclass instance.
     */
    @Override
	public boolean equals(Object otherParam) {
        if (otherParam == null || !(otherParam instanceof AnalyticsEvent)) {
            return false;
        }
        return this.isEqualTo((AnalyticsEvent) otherParam);
    }

    public void setRegion(String value) {
        this.region = value;
    }

    /**
     * Slot 5 belongs to startTime.
     */
    public void markStartTimeSet(boolean isSet) {
        this.flags[5] = isSet;
    }

    public boolean hasOsVersion() {
        return this.osVersion != null;
    }

    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Slot 6 belongs to endTime.
     */
    public void markEndTimeSet(boolean isSet) {
        this.flags[6] = isSet;
    }

    public boolean hasCountry() {
        return this.country != null;
    }

    public void setCarrier(String value) {
        this.carrier = value;
    }

    /**
     * Slot 7 belongs to timestamp, the last slot of the eight-entry array. A ninth numeric field
     * would need the array enlarged.
     */
    public void markTimestampSet(boolean isSet) {
        this.flags[7] = isSet;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    /**
     * A constant keeps the equals/hashCode contract for any field values, since two events that
     * are isEqualTo always return the same 0.
     */
    @Override
	public int hashCode() {
        return 0;
    }

    /**
     * Stores the value as given; nothing checks its format.
     */
    public void setLocale(String value) {
        this.locale = value;
    }

    public boolean hasCity() {
        return this.city != null;
    }

    public void setTimezone(String value) {
        this.timezone = value;
    }

    public boolean hasCarrier() {
        return this.carrier != null;
    }

    /**
     * Stores without a flag. A null screenName is skipped by both writers and matches another null
     * in isEqualTo.
     */
    public void setScreenName(String value) {
        this.screenName = value;
    }

    public boolean hasLocale() {
        return this.locale != null;
    }

    public void setCampaign(String value) {
        this.campaign = value;
    }

    public boolean hasTimezone() {
        return this.timezone != null;
    }

    public void setMedium(String value) {
        this.medium = value;
    }

    public boolean hasScreenName() {
        return this.screenName != null;
    }

    public void setTerm(String value) {
        this.term = value;
    }

    public boolean hasReferrer() {
        return this.referrer != null;
    }

    public void setContent(String value) {
        this.content = value;
    }

    public boolean hasCampaign() {
        return this.campaign != null;
    }

    /**
     * Like every String setter, this replaces the field wholesale; null clears it.
     */
    public void setEventName(String value) {
        this.eventName = value;
    }

    public boolean hasMedium() {
        return this.medium != null;
    }

    public void setEventCategory(String value) {
        this.eventCategory = value;
    }

    public boolean hasSource() {
        return this.source != null;
    }

    public void setEventAction(String value) {
        this.eventAction = value;
    }

    public boolean hasTerm() {
        return this.term != null;
    }

    public void setEventLabel(String value) {
        this.eventLabel = value;
    }

    public boolean hasContent() {
        return this.content != null;
    }

    public void setPageUrl(String value) {
        this.pageUrl = value;
    }

    public boolean hasEventName() {
        return this.eventName != null;
    }

    public void setPageTitle(String value) {
        this.pageTitle = value;
    }

    public boolean hasEventCategory() {
        return this.eventCategory != null;
    }

    /**
     * Stores without marking a flag; appName is written only while non-null.
     */
    public void setAppName(String value) {
        this.appName = value;
    }

    public boolean hasEventAction() {
        return this.eventAction != null;
    }

    public void setBuildNumber(String value) {
        this.buildNumber = value;
    }

    public boolean hasEventLabel() {
        return this.eventLabel != null;
    }

    /**
     * message is the only String field whose id, 38, sits among the numeric ids near the end, so
     * it is written between duration and startTime.
     */
    public void setMessage(String value) {
        this.message = value;
    }

    public boolean hasPageUrl() {
        return this.pageUrl != null;
    }

    public boolean hasPageTitle() {
        return this.pageTitle != null;
    }

    public boolean hasPageHost() {
        return this.pageHost != null;
    }

    public boolean hasUserAgent() {
        return this.userAgent != null;
    }

    public boolean hasIpAddress() {
        return this.ipAddress != null;
    }

    public boolean hasAppName() {
        return this.appName != null;
    }

    public boolean hasBuildNumber() {
        return this.buildNumber != null;
    }

    /**
     * Like every hasX method, this tests null only; the flags array is not consulted.
     */
    public boolean hasMessage() {
        return this.message != null;
    }
}
