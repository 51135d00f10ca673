/*
 * Holds one waterfall entry and converts it to and from the tagged binary stream (a(h), b(h)) and
 * a JSONObject (a(JSONObject), b(JSONObject)), with getters for reading. Each of the 19 fields has
 * a descriptor whose short is the case number the binary reader switches on. The nine string
 * fields are written only when non-null, while the ten number and flag fields are always written,
 * so an absent string reads back as null and an absent number as 0 or false. Equality covers every
 * field.
 */
package com.lorratec.ad.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import g.a.b.b_2;
import g.a.b.e_2;
import org.json.JSONObject;

/**
 * One entry of a zone's waterfall: which network serves it (network), its unit id, timeout, format
 * sub-kind (weight), size key, flags, and for the own-server networks the creative server and cache
 * settings.
 */
public class ProfileRecord implements b_2 {
    /**
     * Passed to out.a at the start of every binary write; it carries no name.
     */
    private static final l STRUCT_DESC = new l("");

    /**
     * Each descriptor pairs a key with a byte and a short: the reader accepts a field only under
     * the case equal to the short, and only when field.b equals the byte. Data written with other
     * values would not land in this field.
     */
    public static final d_2 NETWORK_DESC = new d_2("network", (byte) 11, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 UNITID_DESC = new d_2("unitId", (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 TIMEOUT_DESC = new d_2("timeout", (byte) 10, (short) 3, EncryptionProvider.getInstance());
    public static final d_2 WEIGHT_DESC = new d_2("weight", (byte) 8, (short) 4, EncryptionProvider.getInstance());
    public static final d_2 ADCOUNT_DESC = new d_2("adCount", (byte) 8, (short) 5, EncryptionProvider.getInstance());
    public static final d_2 SIZEKEY_DESC = new d_2("sizeKey", (byte) 11, (short) 6, EncryptionProvider.getInstance());
    public static final d_2 TESTDEVICE_DESC = new d_2("testDevice", (byte) 11, (short) 7, EncryptionProvider.getInstance());
    public static final d_2 TRACK_DESC = new d_2("track", (byte) 2, (short) 8, EncryptionProvider.getInstance());
    public static final d_2 MEDIA_DESC = new d_2("media", (byte) 2, (short) 9, EncryptionProvider.getInstance());
    public static final d_2 APPREQUIRED_DESC = new d_2("appRequired", (byte) 2, (short) 10, EncryptionProvider.getInstance());
    public static final d_2 TESTING_DESC = new d_2("testing", (byte) 2, (short) 11, EncryptionProvider.getInstance());
    public static final d_2 CACHE_DESC = new d_2("cache", (byte) 2, (short) 12, EncryptionProvider.getInstance());
    public static final d_2 CLICKABLE_DESC = new d_2("clickable", (byte) 11, (short) 13, EncryptionProvider.getInstance());
    public static final d_2 APPNAME_DESC = new d_2("appName", (byte) 11, (short) 14, EncryptionProvider.getInstance());
    public static final d_2 APPURL_DESC = new d_2("appUrl", (byte) 11, (short) 15, EncryptionProvider.getInstance());
    public static final d_2 APPSECRET_DESC = new d_2("appSecret", (byte) 11, (short) 16, EncryptionProvider.getInstance());
    public static final d_2 APPEXPIRE_DESC = new d_2("appExpire", (byte) 10, (short) 17, EncryptionProvider.getInstance());
    public static final d_2 APPLIMIT_DESC = new d_2("appLimit", (byte) 8, (short) 18, EncryptionProvider.getInstance());
    public static final d_2 ORDER_DESC = new d_2("order", (byte) 11, (short) 19, EncryptionProvider.getInstance());

    /**
     * Null until read; stays null when the source lacks it, and is then left out on both writes.
     */
    private String network;
    private String unitId;
    private long timeout;
    private int weight;
    private int adCount;
    private String sizeKey;
    private String testDevice;
    /**
     * The five flags default to false and, unlike the strings, are always written, so after a
     * round trip false and absent look the same.
     */
    private boolean track;
    private boolean media;
    private boolean appRequired;
    private boolean testing;
    private boolean cache;
    private String clickable;
    private String appName;
    private String appUrl;
    private String appSecret;
    private long appExpire;
    private int appLimit;
    private String order;

    /**
     * Leaves every string null and every number or flag 0 or false until a reader fills it.
     */
    public ProfileRecord() {
    }

    /**
     * Copies all 19 fields one by one. Sharing the String references is enough because strings are
     * immutable. A null other throws at the first line.
     */
    public ProfileRecord(ProfileRecord other) {
        network = other.network;
        unitId = other.unitId;
        timeout = other.timeout;
        weight = other.weight;
        adCount = other.adCount;
        sizeKey = other.sizeKey;
        testDevice = other.testDevice;
        track = other.track;
        media = other.media;
        appRequired = other.appRequired;
        testing = other.testing;
        cache = other.cache;
        clickable = other.clickable;
        appName = other.appName;
        appUrl = other.appUrl;
        appSecret = other.appSecret;
        appExpire = other.appExpire;
        appLimit = other.appLimit;
        order = other.order;
    }

    /**
     * A field is kept only when its case is known and its field.b equals the byte of the matching
     * descriptor; every other field goes to j.a. A field seen twice keeps its last value, and
     * fields never seen keep whatever the object held before.
     */
    @Override
    public void a(h in) throws e_2 {
        in.f();
        // The loop test on field.b being 0 is the only exit; in.i runs after every field, kept or
        // not, and in.g runs once after the loop.
        for (d_2 field = in.h(); field.b != 0; field = in.h()) {
            switch (field.c) {
            case 1:
                if (field.b == 11) {
                    network = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 2:
                if (field.b == 11) {
                    unitId = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 3:
                if (field.b == 10) {
                    timeout = in.t();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 4:
                if (field.b == 8) {
                    // weight, adCount and appLimit all require byte 8 and are filled through in.s,
                    // while timeout and appExpire require byte 10 and use in.t.
                    weight = in.s();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 5:
                if (field.b == 8) {
                    adCount = in.s();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 6:
                if (field.b == 11) {
                    sizeKey = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 7:
                if (field.b == 11) {
                    testDevice = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 8:
                if (field.b == 2) {
                    // The five flags, cases 8 to 12, all require byte 2 and are filled through
                    // in.p.
                    track = in.p();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 9:
                if (field.b == 2) {
                    media = in.p();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 10:
                if (field.b == 2) {
                    appRequired = in.p();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 11:
                if (field.b == 2) {
                    testing = in.p();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 12:
                if (field.b == 2) {
                    cache = in.p();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 13:
                if (field.b == 11) {
                    clickable = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 14:
                if (field.b == 11) {
                    appName = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 15:
                if (field.b == 11) {
                    appUrl = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 16:
                if (field.b == 11) {
                    appSecret = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 17:
                if (field.b == 10) {
                    appExpire = in.t();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 18:
                if (field.b == 8) {
                    appLimit = in.s();
                } else {
                    j.a(in, field.b);
                }
                break;
            case 19:
                if (field.b == 11) {
                    order = in.v();
                } else {
                    j.a(in, field.b);
                }
                break;
            default:
                // Cases outside 1 to 19 end up here; an incoming field under case 20, for
                // instance, goes to j.a and leaves all 19 fields unchanged.
                j.a(in, field.b);
            }
            in.i();
        }
        in.g();
    }

    /**
     * Writes STRUCT_DESC, then each field as descriptor, value and out.b, in case order 1 to 19,
     * although the reader accepts fields in any order.
     */
    @Override
    public void b(h out) throws e_2 {
        out.a(STRUCT_DESC);
        if (network != null) {
            out.a(NETWORK_DESC);
            out.a(network);
            out.b();
        }
        if (unitId != null) {
            out.a(UNITID_DESC);
            out.a(unitId);
            out.b();
        }
        // timeout, weight and adCount have no null state and are written even when 0, so a freshly
        // built record writes ten values and no strings.
        out.a(TIMEOUT_DESC);
        out.a(timeout);
        out.b();
        out.a(WEIGHT_DESC);
        out.a(weight);
        out.b();
        out.a(ADCOUNT_DESC);
        out.a(adCount);
        out.b();
        if (sizeKey != null) {
            out.a(SIZEKEY_DESC);
            out.a(sizeKey);
            out.b();
        }
        if (testDevice != null) {
            out.a(TESTDEVICE_DESC);
            out.a(testDevice);
            out.b();
        }
        out.a(TRACK_DESC);
        out.a(track);
        out.b();
        out.a(MEDIA_DESC);
        out.a(media);
        out.b();
        out.a(APPREQUIRED_DESC);
        out.a(appRequired);
        out.b();
        out.a(TESTING_DESC);
        out.a(testing);
        out.b();
        out.a(CACHE_DESC);
        out.a(cache);
        out.b();
        if (clickable != null) {
            out.a(CLICKABLE_DESC);
            out.a(clickable);
            out.b();
        }
        if (appName != null) {
            out.a(APPNAME_DESC);
            out.a(appName);
            out.b();
        }
        if (appUrl != null) {
            out.a(APPURL_DESC);
            out.a(appUrl);
            out.b();
        }
        if (appSecret != null) {
            out.a(APPSECRET_DESC);
            out.a(appSecret);
            out.b();
        }
        // appExpire and appLimit go out unconditionally, like the other numbers.
        out.a(APPEXPIRE_DESC);
        out.a(appExpire);
        out.b();
        out.a(APPLIMIT_DESC);
        out.a(appLimit);
        out.b();
        if (order != null) {
            out.a(ORDER_DESC);
            out.a(order);
            out.b();
        }
        // out.c and out.a close the write and have to come after the last field.
        out.c();
        out.a();
    }

    /**
     * Only keys present in json change a field, and the rest keep their current values, so reading
     * into a record that already holds data merges the two. Any exception is rethrown wrapped in
     * e_2.
     */
    @Override
    public void a(JSONObject json) throws e_2 {
        try {
            if (json.has(NETWORK_DESC.a())) {
                network = json.optString(NETWORK_DESC.a());
            }
            if (json.has(UNITID_DESC.a())) {
                unitId = json.optString(UNITID_DESC.a());
            }
            if (json.has(TIMEOUT_DESC.a())) {
                // optLong, optInt and optBoolean fall back to 0 or false for a value they cannot
                // convert, so {"timeout":"soon"} sets timeout to 0 instead of failing.
                timeout = json.optLong(TIMEOUT_DESC.a());
            }
            if (json.has(WEIGHT_DESC.a())) {
                weight = json.optInt(WEIGHT_DESC.a());
            }
            if (json.has(ADCOUNT_DESC.a())) {
                adCount = json.optInt(ADCOUNT_DESC.a());
            }
            if (json.has(SIZEKEY_DESC.a())) {
                sizeKey = json.optString(SIZEKEY_DESC.a());
            }
            if (json.has(TESTDEVICE_DESC.a())) {
                testDevice = json.optString(TESTDEVICE_DESC.a());
            }
            if (json.has(TRACK_DESC.a())) {
                track = json.optBoolean(TRACK_DESC.a());
            }
            if (json.has(MEDIA_DESC.a())) {
                media = json.optBoolean(MEDIA_DESC.a());
            }
            if (json.has(APPREQUIRED_DESC.a())) {
                appRequired = json.optBoolean(APPREQUIRED_DESC.a());
            }
            if (json.has(TESTING_DESC.a())) {
                testing = json.optBoolean(TESTING_DESC.a());
            }
            if (json.has(CACHE_DESC.a())) {
                cache = json.optBoolean(CACHE_DESC.a());
            }
            if (json.has(CLICKABLE_DESC.a())) {
                clickable = json.optString(CLICKABLE_DESC.a());
            }
            if (json.has(APPNAME_DESC.a())) {
                appName = json.optString(APPNAME_DESC.a());
            }
            if (json.has(APPURL_DESC.a())) {
                appUrl = json.optString(APPURL_DESC.a());
            }
            if (json.has(APPSECRET_DESC.a())) {
                appSecret = json.optString(APPSECRET_DESC.a());
            }
            if (json.has(APPEXPIRE_DESC.a())) {
                appExpire = json.optLong(APPEXPIRE_DESC.a());
            }
            if (json.has(APPLIMIT_DESC.a())) {
                appLimit = json.optInt(APPLIMIT_DESC.a());
            }
            if (json.has(ORDER_DESC.a())) {
                order = json.optString(ORDER_DESC.a());
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Mirrors b(h): null strings are left out and the numbers and flags are always put, so a
     * freshly built record gives a JSON object with ten keys, all 0 or false.
     */
    @Override
    public void b(JSONObject json) throws e_2 {
        try {
            if (network != null) {
                json.put(NETWORK_DESC.a(), network);
            }
            if (unitId != null) {
                json.put(UNITID_DESC.a(), unitId);
            }
            json.put(TIMEOUT_DESC.a(), timeout);
            json.put(WEIGHT_DESC.a(), weight);
            json.put(ADCOUNT_DESC.a(), adCount);
            if (sizeKey != null) {
                json.put(SIZEKEY_DESC.a(), sizeKey);
            }
            if (testDevice != null) {
                json.put(TESTDEVICE_DESC.a(), testDevice);
            }
            json.put(TRACK_DESC.a(), track);
            json.put(MEDIA_DESC.a(), media);
            json.put(APPREQUIRED_DESC.a(), appRequired);
            json.put(TESTING_DESC.a(), testing);
            json.put(CACHE_DESC.a(), cache);
            if (clickable != null) {
                json.put(CLICKABLE_DESC.a(), clickable);
            }
            if (appName != null) {
                json.put(APPNAME_DESC.a(), appName);
            }
            if (appUrl != null) {
                json.put(APPURL_DESC.a(), appUrl);
            }
            if (appSecret != null) {
                json.put(APPSECRET_DESC.a(), appSecret);
            }
            json.put(APPEXPIRE_DESC.a(), appExpire);
            json.put(APPLIMIT_DESC.a(), appLimit);
            if (order != null) {
                json.put(ORDER_DESC.a(), order);
            }
        } catch (Exception e) {
            throw new e_2(e);
        }
    }

    /**
     * Returns false for null, then checks the 19 fields in declaration order, strings with a
     * null-safe equals and numbers and flags with !=; the first difference ends the check.
     */
    public boolean isEqualTo(ProfileRecord other) {
        if (other == null) {
            return false;
        }
        if (network == null ? other.network != null : !network.equals(other.network)) {
            return false;
        }
        if (unitId == null ? other.unitId != null : !unitId.equals(other.unitId)) {
            return false;
        }
        if (timeout != other.timeout) {
            return false;
        }
        if (weight != other.weight) {
            return false;
        }
        if (adCount != other.adCount) {
            return false;
        }
        if (sizeKey == null ? other.sizeKey != null : !sizeKey.equals(other.sizeKey)) {
            return false;
        }
        if (testDevice == null ? other.testDevice != null : !testDevice.equals(other.testDevice)) {
            return false;
        }
        if (track != other.track) {
            return false;
        }
        if (media != other.media) {
            return false;
        }
        if (appRequired != other.appRequired) {
            return false;
        }
        if (testing != other.testing) {
            return false;
        }
        if (cache != other.cache) {
            return false;
        }
        if (clickable == null ? other.clickable != null : !clickable.equals(other.clickable)) {
            return false;
        }
        if (appName == null ? other.appName != null : !appName.equals(other.appName)) {
            return false;
        }
        if (appUrl == null ? other.appUrl != null : !appUrl.equals(other.appUrl)) {
            return false;
        }
        if (appSecret == null ? other.appSecret != null : !appSecret.equals(other.appSecret)) {
            return false;
        }
        if (appExpire != other.appExpire) {
            return false;
        }
        if (appLimit != other.appLimit) {
            return false;
        }
        if (order == null ? other.order != null : !order.equals(other.order)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a ProfileRecord, null included, compares unequal.
        return that instanceof ProfileRecord && isEqualTo((ProfileRecord) that);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal records hashing alike, as equals requires.
        return 0;
    }

    public String getNetwork() {
        return network;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * Returned as stored: 0 when the data had no timeout, otherwise whatever value it carried.
     */
    public long getTimeout() {
        return timeout;
    }

    public int getWeight() {
        return weight;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getSizeKey() {
        return sizeKey;
    }

    public String getTestDevice() {
        return testDevice;
    }

    public boolean isTrack() {
        return track;
    }

    public boolean isMedia() {
        return media;
    }

    public boolean isAppRequired() {
        return appRequired;
    }

    public boolean isTesting() {
        return testing;
    }

    /**
     * Comes only from data; no method here sets it on its own.
     */
    public boolean isCache() {
        return cache;
    }

    public String getClickable() {
        return clickable;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public long getAppExpire() {
        return appExpire;
    }

    public int getAppLimit() {
        return appLimit;
    }

    public String getOrder() {
        return order;
    }
}
