/*
 * Holds a flat record of twenty String values, three booleans and three nested ContactInfo values.
 * It copies them in both directions between this object and two forms: a binary field stream read
 * and written through an h protocol, and a JSONObject. Each value has a static d_2 descriptor
 * carrying a type code and a numeric id. The binary reader matches incoming ids against those
 * descriptors, and the JSON methods use the descriptor's a() as the key. References count as
 * present when non-null, and the writers omit null ones but always emit optIn, testMode and coppa.
 * Equality compares the fields pairwise under that same presence rule.
 */
package com.lorratec.ad.model;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;
import org.json.JSONObject;

public class AdConfig implements b_2 {
    /**
     * Written as the struct header at the start of b(h); a(h) opens the struct with f() and does
     * not compare it against anything.
     */
    private static final l STRUCT_DESC = new l("");
    /**
     * Each descriptor bundles a key string, a type code and a field id. Its a() supplies the JSON
     * key, and the binary writer passes the whole descriptor as the field header. In this class,
     * type 11 goes with String fields, 12 with nested ContactInfo and 2 with booleans. The id and
     * type here must match the case label and type check in a(h); otherwise data written by b(h)
     * for that field is skipped on read.
     */
    public static final d_2 nameKey = new d_2("513B1CD2984B043EC59EA4C4988DEF84", (byte) 11, (short) 1, EncryptionProvider.getInstance());
    public static final d_2 brandKey = new d_2("455C63336AC20D681EC4C1FC85139323", (byte) 11, (short) 2, EncryptionProvider.getInstance());
    public static final d_2 modelKey = new d_2("6ED73B23460573051ED3B4C1BCFC2657", (byte) 11, (short) 3, EncryptionProvider.getInstance());
    public static final d_2 osVersionKey = new d_2("A856A0301E64B7D4C9F1BA4D8C264323", (byte) 11, (short) 4, EncryptionProvider.getInstance());
    public static final d_2 carrierKey = new d_2("86FB530C55CA10D0DE56B67D4ED5C37E2CA73A24A29C13416611FC2F9625F07F", (byte) 11, (short) 5, EncryptionProvider.getInstance());
    public static final d_2 languageKey = new d_2("FA908D5B3850FD0A6B95330C5A0B06E7E047E09192E70B604FE52E7E4271F39C", (byte) 11, (short) 6, EncryptionProvider.getInstance());
    public static final d_2 countryKey = new d_2("10C950D82952301233899C326A3FC2E5", (byte) 11, (short) 7, EncryptionProvider.getInstance());
    public static final d_2 regionKey = new d_2("06B3825D9F5039A5CBB4AE22F1A9AC53", (byte) 11, (short) 8, EncryptionProvider.getInstance());
    public static final d_2 cityKey = new d_2("D5E290A2335C8B9C207C4ABDEED58A80A5E48F91CEDC56FB924F74104EDD5C8B", (byte) 11, (short) 9, EncryptionProvider.getInstance());
    /**
     * Type 12: the value is a nested ContactInfo that reads and writes itself through the same
     * protocol or JSON object.
     */
    public static final d_2 locationKey = new d_2("DF6BEBDD8CCD2BE4D130D31177E780C4", (byte) 12, (short) 10, EncryptionProvider.getInstance());
    public static final d_2 ipKey = new d_2("A4AA6306D9649B6EC99ECE9B2C72C50A", (byte) 11, (short) 11, EncryptionProvider.getInstance());
    public static final d_2 userAgentKey = new d_2("83455FF25C46C577DC06BC212C9B050833D9AE44D8F94D61AC5F5FA1AD888A73", (byte) 11, (short) 12, EncryptionProvider.getInstance());
    public static final d_2 gdprConsentKey = new d_2("FE722BEB55458CF1B7B6E97F4A59717605A856DDE237C2580E041A3B30D7C423", (byte) 11, (short) 13, EncryptionProvider.getInstance());
    /**
     * Type 2 boolean: read with p() in a(h), and always emitted by both writers even when it was
     * never set.
     */
    public static final d_2 optInKey = new d_2("1394D72F58A762D379C9801B63205DBB", (byte) 2, (short) 14, EncryptionProvider.getInstance());
    public static final d_2 appIdKey = new d_2("5B837D2DB0C746346AFB4783908288BF7DB64C069945826F937317BEFF2A1BA2", (byte) 11, (short) 15, EncryptionProvider.getInstance());
    public static final d_2 appVersionKey = new d_2("5B837D2DB0C746346AFB4783908288BFA5DC52F0F9F3525FBD59AEF1B7CAED05", (byte) 11, (short) 16, EncryptionProvider.getInstance());
    /**
     * Ids jump from 16 to 18. No descriptor or case uses 17, so a field with id 17 in incoming
     * data falls to the default branch and is skipped.
     */
    public static final d_2 deviceKey = new d_2("5C4715942F8CED3F72621C3B6A815FBA", (byte) 12, (short) 18, EncryptionProvider.getInstance());
    public static final d_2 deviceIdKey = new d_2("16647619ADEA38D963F4E542FE73567EA0E24714497A5B34F4536E7E58A851F5", (byte) 11, (short) 19, EncryptionProvider.getInstance());
    public static final d_2 sessionIdKey = new d_2("0B8BB0EBC461DE79D78FC9F54A519680", (byte) 11, (short) 20, EncryptionProvider.getInstance());
    public static final d_2 contextKey = new d_2("96C1206E0E8487B51A8B3BBB828DE030", (byte) 12, (short) 21, EncryptionProvider.getInstance());
    public static final d_2 testModeKey = new d_2("8A8EB17410D7F50A8092A913F545D8A4", (byte) 2, (short) 22, EncryptionProvider.getInstance());
    public static final d_2 placementKey = new d_2("945F282F537987FE751DF3EB1B4D40144AD298F21FA976372805179F1E3B2F36", (byte) 11, (short) 23, EncryptionProvider.getInstance());
    public static final d_2 coppaKey = new d_2("997560EB105F2A3361208024B645C629EA73BA33C2CFDE30960CDC9EF7EAE665", (byte) 2, (short) 24, EncryptionProvider.getInstance());
    public static final d_2 adUnitKey = new d_2("9D294286CABBA3E837193B9E88982846CE806183674E7C76067A1C9653C103A8", (byte) 11, (short) 25, EncryptionProvider.getInstance());
    public static final d_2 creativeKey = new d_2("87534871E84BF046AF0BDE401150D616E04BB9BD416E14CF87D78ACEDD99BAF3", (byte) 11, (short) 26, EncryptionProvider.getInstance());
    public static final d_2 tokenKey = new d_2("0609670B9675F2DCB330041295AF89F0", (byte) 11, (short) 27, EncryptionProvider.getInstance());
    /**
     * Reference fields use null to mean absent. Every hasX() tests for null, the writers skip null
     * fields, and isEqualTo treats two nulls as a match.
     */
    private String name;
    private String brand;
    private String model;
    private String osVersion;
    private String carrier;
    private String language;
    private String country;
    private String region;
    private String city;
    private ContactInfo location;
    private String ip;
    private String userAgent;
    private String gdprConsent;
    /**
     * Primitive, so it cannot be null; whether it came from input is recorded in flags[0]. The
     * same pairing holds for testMode with flags[1] and coppa with flags[2].
     */
    private boolean optIn;
    private String appId;
    private String appVersion;
    private ContactInfo device;
    private String deviceId;
    private String sessionId;
    private ContactInfo context;
    private boolean testMode;
    private String placement;
    private boolean coppa;
    private String adUnit;
    private String creative;
    private String token;
    // "is set" markers for optIn, testMode and coppa
    private boolean[] flags = new boolean[3];

    /**
     * Starts with every reference null, all three booleans false and all three set markers false.
     */
    public AdConfig() {
    }

    /**
     * Presence test used by isEqualTo; an empty string counts as present.
     */
    public boolean hasAdUnit() {
        return this.adUnit != null;
    }

    public boolean hasCreative() {
        return this.creative != null;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    /**
     * Runs at the end of a(h) and at the start of a(JSONObject), b(h) and b(JSONObject). With an
     * empty body it rejects nothing, so no field is required for any conversion.
     */
    public void validate() {
    }

    /**
     * Returns null when no name has been read.
     */
    public String getName() {
        return this.name;
    }

    @Override
    public void a(h protocol) throws e_2 {
        // Opens the struct; it is closed by g() once the type-0 header arrives.
        protocol.f();
        while (true) {
            // Each header carries the type code in b and the field id in c, and each pass of the
            // loop handles one field.
            d_2 field = protocol.h();
            // Type 0 marks the end of the struct: close it, run validate() and return. Apart from
            // an exception thrown by the protocol, this is the only way out of the loop.
            if (field.b == 0) {
                protocol.g();
                validate();
                return;
            }
            // Dispatch on the field id. Every case first checks the type code, and on a mismatch
            // hands that type to j.a, which consumes the value so the next header is read from the
            // right place. Example: id 1 with type 11 stores a string in name, but id 1 with type
            // 12 is skipped and name keeps its earlier value. A repeated id simply overwrites the
            // value stored before it.
            switch (field.c) {
                case 1:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // v() reads the string value of a type-11 field.
                        this.name = protocol.v();
                        break;
                    }
                case 2:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.brand = protocol.v();
                        break;
                    }
                case 3:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.model = protocol.v();
                        break;
                    }
                case 4:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.osVersion = protocol.v();
                        break;
                    }
                case 5:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.carrier = protocol.v();
                        break;
                    }
                case 6:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.language = protocol.v();
                        break;
                    }
                case 7:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.country = protocol.v();
                        break;
                    }
                case 8:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.region = protocol.v();
                        break;
                    }
                case 9:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.city = protocol.v();
                        break;
                    }
                case 10:
                    if (field.b != 12) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // A fresh ContactInfo is created for each occurrence, so a repeated id 10
                        // replaces the earlier location instead of merging into it.
                        this.location = new ContactInfo();
                        this.location.a(protocol);
                        break;
                    }
                case 11:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.ip = protocol.v();
                        break;
                    }

                case 12:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.userAgent = protocol.v();
                        break;
                    }
                case 13:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.gdprConsent = protocol.v();
                        break;
                    }
                case 14:
                    if (field.b != 2) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // p() reads the boolean. The marker is raised only on this matching-type
                        // branch, so an id 14 arriving with type 11 leaves both optIn and flags[0]
                        // as they were.
                        this.optIn = protocol.p();
                        setOptInSet(true);
                        break;
                    }
                case 15:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.appId = protocol.v();
                        break;
                    }
                case 16:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.appVersion = protocol.v();
                        break;
                    }
                case 18:
                    if (field.b != 12) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // Same pattern as location: a new ContactInfo parses its own nested struct
                        // from the stream.
                        this.device = new ContactInfo();
                        this.device.a(protocol);
                        break;
                    }
                case 19:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.deviceId = protocol.v();
                        break;
                    }
                case 20:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.sessionId = protocol.v();
                        break;
                    }
                case 21:
                    if (field.b != 12) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.context = new ContactInfo();
                        this.context.a(protocol);
                        break;
                    }
                case 22:
                    if (field.b != 2) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // Same rule as optIn, with the marker in flags[1].
                        this.testMode = protocol.p();
                        setTestModeSet(true);
                        break;
                    }
                case 23:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.placement = protocol.v();
                        break;
                    }
                case 24:
                    if (field.b != 2) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        // Same rule as optIn, with the marker in flags[2].
                        this.coppa = protocol.p();
                        setCoppaSet(true);
                        break;
                    }
                case 25:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.adUnit = protocol.v();
                        break;
                    }
                case 26:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.creative = protocol.v();
                        break;
                    }
                case 27:
                    if (field.b != 11) {
                        j.a(protocol, field.b);
                        break;
                    } else {
                        this.token = protocol.v();
                        break;
                    }
                // Ids with no case, such as 17 or anything above 27, are consumed and ignored, so
                // input carrying extra ids still parses.
                default:
                    j.a(protocol, field.b);
                    break;
            }
            // Ends the current field after every case, whether the value was stored or skipped.
            protocol.i();
        }
    }

    @Override
    public void a(JSONObject jsonObject) throws e_2 {
        // Unlike a(h), this runs validate() before reading, against whatever state the object
        // already holds.
        validate();
        try {
            // A key is applied only when present, so absent keys leave current values untouched.
            // Reading into an already filled object therefore merges the input into it rather than
            // replacing it.
            if (jsonObject.has(nameKey.a())) {
                this.name = jsonObject.optString(nameKey.a());
            }
            if (jsonObject.has(brandKey.a())) {
                this.brand = jsonObject.optString(brandKey.a());
            }
            if (jsonObject.has(modelKey.a())) {
                this.model = jsonObject.optString(modelKey.a());
            }

            if (jsonObject.has(osVersionKey.a())) {
                this.osVersion = jsonObject.optString(osVersionKey.a());
            }

            if (jsonObject.has(carrierKey.a())) {
                this.carrier = jsonObject.optString(carrierKey.a());
            }
            if (jsonObject.has(languageKey.a())) {
                this.language = jsonObject.optString(languageKey.a());
            }
            if (jsonObject.has(countryKey.a())) {
                this.country = jsonObject.optString(countryKey.a());
            }
            if (jsonObject.has(regionKey.a())) {
                this.region = jsonObject.optString(regionKey.a());
            }
            if (jsonObject.has(cityKey.a())) {
                this.city = jsonObject.optString(cityKey.a());
            }
            if (jsonObject.has(locationKey.a())) {
                // A new ContactInfo is filled from the nested object stored under the key.
                this.location = new ContactInfo();
                this.location.a(jsonObject.optJSONObject(locationKey.a()));
            }
            if (jsonObject.has(ipKey.a())) {
                this.ip = jsonObject.optString(ipKey.a());
            }
            if (jsonObject.has(userAgentKey.a())) {
                this.userAgent = jsonObject.optString(userAgentKey.a());
            }
            if (jsonObject.has(gdprConsentKey.a())) {
                this.gdprConsent = jsonObject.optString(gdprConsentKey.a());
            }
            if (jsonObject.has(optInKey.a())) {
                // optBoolean supplies the value, and the set marker is raised whenever the key
                // exists in the object.
                this.optIn = jsonObject.optBoolean(optInKey.a());
                setOptInSet(true);
            }

            if (jsonObject.has(appIdKey.a())) {
                this.appId = jsonObject.optString(appIdKey.a());
            }
            if (jsonObject.has(appVersionKey.a())) {
                this.appVersion = jsonObject.optString(appVersionKey.a());
            }
            if (jsonObject.has(deviceKey.a())) {
                this.device = new ContactInfo();
                this.device.a(jsonObject.optJSONObject(deviceKey.a()));
            }
            if (jsonObject.has(deviceIdKey.a())) {
                this.deviceId = jsonObject.optString(deviceIdKey.a());
            }
            if (jsonObject.has(sessionIdKey.a())) {
                this.sessionId = jsonObject.optString(sessionIdKey.a());
            }
            if (jsonObject.has(contextKey.a())) {
                this.context = new ContactInfo();
                this.context.a(jsonObject.optJSONObject(contextKey.a()));
            }
            if (jsonObject.has(testModeKey.a())) {
                this.testMode = jsonObject.optBoolean(testModeKey.a());
                setTestModeSet(true);
            }
            if (jsonObject.has(placementKey.a())) {
                this.placement = jsonObject.optString(placementKey.a());
            }
            if (jsonObject.has(coppaKey.a())) {
                this.coppa = jsonObject.optBoolean(coppaKey.a());
                setCoppaSet(true);
            }

            if (jsonObject.has(adUnitKey.a())) {
                this.adUnit = jsonObject.optString(adUnitKey.a());
            }
            if (jsonObject.has(creativeKey.a())) {
                this.creative = jsonObject.optString(creativeKey.a());
            }
            if (jsonObject.has(tokenKey.a())) {
                this.token = jsonObject.optString(tokenKey.a());
            }
        } catch (Exception e) {
            // Any exception from the JSON calls or from a nested ContactInfo read comes back
            // wrapped in e_2, the same checked type the binary reader declares.
            throw new e_2(e);
        }
    }

    /**
     * Records whether optIn was supplied; both readers pass true right after storing the value.
     */
    public void setOptInSet(boolean value) {
        this.flags[0] = value;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference. For
     * each reference field, both absent passes, one present and one absent fails, and both present
     * passes only if String.equals or ContactInfo.isSameAs holds. Example: name "a" here and null
     * there gives hasName true and hasName2 false; the inner test fails and the method returns
     * false.
     */
    public boolean isEqualTo(AdConfig adConfig) {
        if (adConfig == null) {
            return false;
        }
        boolean hasName = hasName();
        boolean hasName2 = adConfig.hasName();
        if (!(!hasName && !hasName2)) {
            if (!(hasName && hasName2 && this.name.equals(adConfig.name))) {
                return false;
            }
        }

        boolean hasBrand = hasBrand();
        boolean hasBrand2 = adConfig.hasBrand();
        if (!(!hasBrand && !hasBrand2)) {
            if (!(hasBrand && hasBrand2 && this.brand.equals(adConfig.brand))) {
                return false;
            }
        }

        boolean hasModel = hasModel();
        boolean hasModel2 = adConfig.hasModel();
        if (!(!hasModel && !hasModel2)) {
            if (!(hasModel && hasModel2 && this.model.equals(adConfig.model))) {
                return false;
            }
        }


        boolean hasOsVersion = hasOsVersion();
        boolean hasModel3 = adConfig.hasOsVersion();
        if (!(!hasOsVersion && !hasModel3)) {
            if (!(hasOsVersion && hasModel3 && this.osVersion.equals(adConfig.osVersion))) {
                return false;
            }
        }

        boolean hasCarrier = hasCarrier();
        boolean hasCarrier2 = adConfig.hasCarrier();
        if (!(!hasCarrier && !hasCarrier2)) {
            if (!(hasCarrier && hasCarrier2 && this.carrier.equals(adConfig.carrier))) {
                return false;
            }
        }

        boolean hasLanguage = hasLanguage();
        boolean hasLanguage2 = adConfig.hasLanguage();
        if (!(!hasLanguage && !hasLanguage2)) {
            if (!(hasLanguage && hasLanguage2 && this.language.equals(adConfig.language))) {
                return false;
            }
        }


        boolean hasCountry = hasCountry();
        boolean hasCountry2 = adConfig.hasCountry();
        if (!(!hasCountry && !hasCountry2)) {
            if (!(hasCountry && hasCountry2 && this.country.equals(adConfig.country))) {
                return false;
            }
        }


        boolean hasRegion = hasRegion();
        boolean hasRegion2 = adConfig.hasRegion();
        if (!(!hasRegion && !hasRegion2)) {
            if (!(hasRegion && hasRegion2 && this.region.equals(adConfig.region))) {
                return false;
            }
        }


        boolean hasCity = hasCity();
        boolean hasCity2 = adConfig.hasCity();
        if (!(!hasCity && !hasCity2)) {
            if (!(hasCity && hasCity2 && this.city.equals(adConfig.city))) {
                return false;
            }
        }


        boolean hasLocation = hasLocation();
        boolean hasLocation2 = adConfig.hasLocation();
        if (!(!hasLocation && !hasLocation2)) {
            // Nested values are compared through isSameAs rather than equals.
            if (!(hasLocation && hasLocation2 && this.location.isSameAs(adConfig.location))) {
                return false;
            }
        }


        boolean hasIp = hasIp();
        boolean hasIp2 = adConfig.hasIp();
        if (!(!hasIp && !hasIp2)) {
            if (!(hasIp && hasIp2 && this.ip.equals(adConfig.ip))) {
                return false;
            }
        }


        boolean hasUserAgent = hasUserAgent();
        boolean hasUserAgent2 = adConfig.hasUserAgent();
        if (!(!hasUserAgent && !hasUserAgent2)) {
            if (!(hasUserAgent && hasUserAgent2 && this.userAgent.equals(adConfig.userAgent))) {
                return false;
            }
        }


        boolean hasGdprConsent = hasGdprConsent();
        boolean hasGdprConsent2 = adConfig.hasGdprConsent();
        if (!(!hasGdprConsent && !hasGdprConsent2)) {
            if (!(hasGdprConsent && hasGdprConsent2 && this.gdprConsent.equals(adConfig.gdprConsent))) {
                return false;
            }
        }


        // Booleans use their own values as the presence test: both false passes, and otherwise
        // both must be true. The result is plain value equality. Example: true against false fails
        // the first test, and the inner test then needs both true, so false is returned. The set
        // markers play no part.
        boolean isOptIn = this.optIn;
        boolean isOptIn2 = adConfig.optIn;
        if (!(!isOptIn && !isOptIn2)) {
            if (!(isOptIn && isOptIn2 && this.optIn == adConfig.optIn)) {
                return false;
            }
        }

        boolean hasAppId = hasAppId();
        boolean hasAppId2 = adConfig.hasAppId();
        if (!(!hasAppId && !hasAppId2)) {
            if (!(hasAppId && hasAppId2 && this.appId.equals(adConfig.appId))) {
                return false;
            }
        }

        boolean hasAppVersion = hasAppVersion();
        boolean hasAppVersion2 = adConfig.hasAppVersion();
        if (!(!hasAppVersion && !hasAppVersion2)) {
            if (!(hasAppVersion && hasAppVersion2 && this.appVersion.equals(adConfig.appVersion))) {
                return false;
            }
        }


        boolean hasDevice = hasDevice();
        boolean hasDevice2 = adConfig.hasDevice();
        if (!(!hasDevice && !hasDevice2)) {
            if (!(hasDevice && hasDevice2 && this.device.isSameAs(adConfig.device))) {
                return false;
            }
        }


        boolean hasDeviceId = hasDeviceId();
        boolean hasDeviceId2 = adConfig.hasDeviceId();
        if (!(!hasDeviceId && !hasDeviceId2)) {
            if (!(hasDeviceId && hasDeviceId2 && this.deviceId.equals(adConfig.deviceId))) {
                return false;
            }
        }

        boolean hasSessionId = hasSessionId();
        boolean hasSessionId2 = adConfig.hasSessionId();
        if (!(!hasSessionId && !hasSessionId2)) {
            if (!(hasSessionId && hasSessionId2 && this.sessionId.equals(adConfig.sessionId))) {
                return false;
            }
        }

        boolean hasContext = hasContext();
        boolean hasContext2 = adConfig.hasContext();
        if (!(!hasContext && !hasContext2)) {
            if (!(hasContext && hasContext2 && this.context.isSameAs(adConfig.context))) {
                return false;
            }
        }

        boolean isTestMode = this.testMode;
        boolean isTestMode2 = adConfig.testMode;
        if (!(!isTestMode && !isTestMode2)) {
            if (!(isTestMode && isTestMode2 && this.testMode == adConfig.testMode)) {
                return false;
            }
        }

        boolean hasPlacement = hasPlacement();
        boolean hasPlacement2 = adConfig.hasPlacement();
        if (!(!hasPlacement && !hasPlacement2)) {
            if (!(hasPlacement && hasPlacement2 && this.placement.equals(adConfig.placement))) {
                return false;
            }
        }

        boolean isCoppa = this.coppa;
        boolean isCoppa2 = adConfig.coppa;
        if (!(!isCoppa && !isCoppa2)) {
            if (!(isCoppa && isCoppa2 && this.coppa == adConfig.coppa)) {
                return false;
            }
        }

        boolean hasAdUnit = hasAdUnit();
        boolean hasAdUnit2 = adConfig.hasAdUnit();
        if (!(!hasAdUnit && !hasAdUnit2)) {
            if (!(hasAdUnit && hasAdUnit2 && this.adUnit.equals(adConfig.adUnit))) {
                return false;
            }
        }

        boolean hasCreative = hasCreative();
        boolean hasCreative2 = adConfig.hasCreative();
        if (!(!hasCreative && !hasCreative2)) {
            if (!(hasCreative && hasCreative2 && this.creative.equals(adConfig.creative))) {
                return false;
            }
        }

        // The last field returns its result directly; reaching the final return means every field
        // matched.
        boolean hasToken = hasToken();
        boolean hasToken2 = adConfig.hasToken();
        if (hasToken || hasToken2) {
            return hasToken && hasToken2 && this.token.equals(adConfig.token);
        }
        return true;
    }

    @Override
    public void b(h protocol) throws e_2 {
        // Writes the struct header, then each field in id order as descriptor header, value and a
        // b() field end. Null references are left out entirely, while optIn, testMode and coppa
        // are written every time. A reader of this output therefore always sees those three
        // booleans and raises their set markers.
        validate();
        protocol.a(STRUCT_DESC);
        if (this.name != null) {
            protocol.a(nameKey);
            // protocol.a is overloaded: given a d_2 it starts a field, and given a String it
            // writes the value.
            protocol.a(this.name);
            protocol.b();
        }
        if (this.brand != null) {
            protocol.a(brandKey);
            protocol.a(this.brand);
            protocol.b();
        }

        if (this.model != null) {
            protocol.a(modelKey);
            protocol.a(this.model);
            protocol.b();
        }

        if (this.osVersion != null) {
            protocol.a(osVersionKey);
            protocol.a(this.osVersion);
            protocol.b();
        }
        if (this.carrier != null) {
            protocol.a(carrierKey);
            protocol.a(this.carrier);
            protocol.b();
        }
        if (this.language != null) {
            protocol.a(languageKey);
            protocol.a(this.language);
            protocol.b();
        }
        if (this.country != null) {
            protocol.a(countryKey);
            protocol.a(this.country);
            protocol.b();
        }
        if (this.region != null) {
            protocol.a(regionKey);
            protocol.a(this.region);
            protocol.b();
        }
        if (this.city != null) {
            protocol.a(cityKey);
            protocol.a(this.city);
            protocol.b();
        }
        if (this.location != null) {
            protocol.a(locationKey);
            // The nested value writes its own struct between this field's header and its b() end.
            this.location.b(protocol);
            protocol.b();
        }
        if(this.ip != null) {
            protocol.a(ipKey);
            protocol.a(this.ip);
            protocol.b();
        }
        if(this.userAgent != null) {
            protocol.a(userAgentKey);
            protocol.a(this.userAgent);
            protocol.b();
        }
        if(this.gdprConsent != null) {
            protocol.a(gdprConsentKey);
            protocol.a(this.gdprConsent);
            protocol.b();
        }
        protocol.a(optInKey);
        // Boolean overload of a. The value is written whether or not flags[0] was ever raised, so
        // an unset false goes out the same as an explicit false.
        protocol.a(this.optIn);
        protocol.b();
        if(this.appId != null) {
            protocol.a(appIdKey);
            protocol.a(this.appId);
            protocol.b();
        }
        if(this.appVersion != null) {
            protocol.a(appVersionKey);
            protocol.a(this.appVersion);
            protocol.b();
        }
        if (this.device != null) {
            protocol.a(deviceKey);
            this.device.b(protocol);
            protocol.b();
        }

        if (this.deviceId != null) {
            protocol.a(deviceIdKey);
            protocol.a(this.deviceId);
            protocol.b();
        }
        if (this.sessionId != null) {
            protocol.a(sessionIdKey);
            protocol.a(this.sessionId);
            protocol.b();
        }
        if (this.context != null) {
            protocol.a(contextKey);
            this.context.b(protocol);
            protocol.b();
        }
        // Always written, like optIn.
        protocol.a(testModeKey);
        protocol.a(this.testMode);
        protocol.b();

        if(this.placement != null) {
            protocol.a(placementKey);
            protocol.a(this.placement);
            protocol.b();
        }

        // Always written, like optIn.
        protocol.a(coppaKey);
        protocol.a(this.coppa);
        protocol.b();

        if(this.adUnit != null) {
            protocol.a(adUnitKey);
            protocol.a(this.adUnit);
            protocol.b();
        }
        if(this.creative != null) {
            protocol.a(creativeKey);
            protocol.a(this.creative);
            protocol.b();
        }
        if(this.token != null) {
            protocol.a(tokenKey);
            protocol.a(this.token);
            protocol.b();
        }
        // c() and then a() close the output after the last field; any field write must come before
        // them.
        protocol.c();
        protocol.a();
    }

    @Override
    public void b(JSONObject jsonObject) throws e_2 {
        validate();
        try {
            if (this.name != null) {
                jsonObject.put(nameKey.a(), this.name);
            }
            if (this.brand != null) {
                jsonObject.put(brandKey.a(), this.brand);
            }
            if (this.model != null) {
                jsonObject.put(modelKey.a(), this.model);
            }
            if (this.osVersion != null) {
                jsonObject.put(osVersionKey.a(), this.osVersion);
            }
            if (this.carrier != null) {
                jsonObject.put(carrierKey.a(), this.carrier);
            }
            if (this.language != null) {
                jsonObject.put(languageKey.a(), this.language);
            }
            if (this.country != null) {
                jsonObject.put(countryKey.a(), this.country);
            }
            if (this.region != null) {
                jsonObject.put(regionKey.a(), this.region);
            }
            if (this.city != null) {
                jsonObject.put(cityKey.a(), this.city);
            }
            if (this.location != null) {
                JSONObject json = new JSONObject();
                this.location.b(json);
                // Each ContactInfo is written into its own new JSONObject, which is then stored
                // under the descriptor's key.
                jsonObject.put(locationKey.a(), json);
            }
            if (this.ip != null) {
                jsonObject.put(ipKey.a(), this.ip);
            }
            if (this.userAgent != null) {
                jsonObject.put(userAgentKey.a(), this.userAgent);
            }
            if (this.gdprConsent != null) {
                jsonObject.put(gdprConsentKey.a(), this.gdprConsent);
            }
            // Always written. A round trip through a(JSONObject) therefore raises flags[0] even if
            // optIn was never set on this side.
            jsonObject.put(optInKey.a(), this.optIn);
            if (this.appId != null) {
                jsonObject.put(appIdKey.a(), this.appId);
            }
            if (this.appVersion != null) {
                jsonObject.put(appVersionKey.a(), this.appVersion);
            }
            if (this.device != null) {
                JSONObject json = new JSONObject();
                this.device.b(json);
                jsonObject.put(deviceKey.a(), json);
            }
            if (this.deviceId != null) {
                jsonObject.put(deviceIdKey.a(), this.deviceId);
            }
            if (this.sessionId != null) {
                jsonObject.put(sessionIdKey.a(), this.sessionId);
            }
            if (this.context != null) {
                JSONObject json = new JSONObject();
                this.context.b(json);
                jsonObject.put(contextKey.a(), json);
            }
            jsonObject.put(testModeKey.a(), this.testMode);
            if (this.placement != null) {
                jsonObject.put(placementKey.a(), this.placement);
            }
            jsonObject.put(coppaKey.a(), this.coppa);

            if (this.adUnit != null) {
                jsonObject.put(adUnitKey.a(), this.adUnit);
            }
            if (this.creative != null) {
                jsonObject.put(creativeKey.a(), this.creative);
            }
            if (this.token != null) {
                jsonObject.put(tokenKey.a(), this.token);
            }
        } catch (Exception e) {
            // Same wrapping as in a(JSONObject), so JSON failures on both read and write surface
            // as e_2.
            throw new e_2(e);
        }
    }

    /**
     * Records whether testMode was supplied; both readers pass true right after storing the value.
     */
    public void setTestModeSet(boolean value) {
        this.flags[1] = value;
    }

    /**
     * Null test only; an empty name still counts as present for isEqualTo.
     */
    public boolean hasName() {
        return this.name != null;
    }

    public String getBrand() {
        return this.brand;
    }

    /**
     * Records whether coppa was supplied; both readers pass true right after storing the value.
     */
    public void setCoppaSet(boolean value) {
        this.flags[2] = value;
    }

    public boolean hasBrand() {
        return this.brand != null;
    }

    public String getModel() {
        return this.model;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof already rejects null, so the explicit null check only short-circuits earlier.
        return obj != null && (obj instanceof AdConfig) && isEqualTo((AdConfig) obj);
    }

    public boolean hasModel() {
        return this.model != null;
    }

    public boolean hasOsVersion() {
        return this.osVersion != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean hasCarrier() {
        return this.carrier != null;
    }

    public boolean hasLanguage() {
        return this.language != null;
    }

    public String getCountry() {
        return this.country;
    }

    public boolean hasCountry() {
        return this.country != null;
    }

    public boolean hasRegion() {
        return this.region != null;
    }

    public boolean hasCity() {
        return this.city != null;
    }

    /**
     * Returns the held instance itself, so changes made through it alter this object's location.
     */
    public ContactInfo getLocation() {
        return this.location;
    }

    /**
     * Any non-null ContactInfo counts as present, whatever its own fields hold.
     */
    public boolean hasLocation() {
        return this.location != null;
    }

    public boolean hasIp() {
        return this.ip != null;
    }

    public boolean hasUserAgent() {
        return this.userAgent != null;
    }

    public boolean hasGdprConsent() {
        return this.gdprConsent != null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public boolean hasAppVersion() {
        return this.appVersion != null;
    }

    public boolean hasDevice() {
        return this.device != null;
    }

    public boolean hasDeviceId() {
        return this.deviceId != null;
    }

    public boolean hasSessionId() {
        return this.sessionId != null;
    }

    /**
     * Returns the held instance itself, not a copy.
     */
    public ContactInfo getContext() {
        return this.context;
    }

    public boolean hasContext() {
        return this.context != null;
    }

    /**
     * Like the other hasX() methods, this is used by isEqualTo; the writers test the field for
     * null directly instead.
     */
    public boolean hasPlacement() {
        return this.placement != null;
    }
}
