/*
 * Holds five String fields describing a device and app, with field ids 1, 20, 21, 40 and 41 and
 * type byte 11, and converts them through a(h) and b(h) and through JSON keyed by each public
 * descriptor's a() string. Each field starts from the a() value of a private descriptor with type
 * byte 0 instead of null, so a new object already carries values the writers will emit unless they
 * are null. Reads replace only the fields present in the input, and equals, through sameAs,
 * compares all five.
 */
package com.alletec.model;

import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

import org.json.JSONObject;

public class SessionInfo implements g.a.b.b_2 {
    /**
     * Handed to oprot.a once at the start of b(h).
     */
    private static final l STRUCT_DESC = new l("");
    public static final d_2 DEVICE_ID_DESC = new d_2("5F6CC0CB69992F9DA3562EA4AC678FB7", (byte) 11, (short) 1, CipherConfig.getInstance());
    /**
     * The private type-0 descriptors serve only as sources for the field defaults below; each has
     * the same field id as its public partner.
     */
    private static final d_2 DEVICE_ID_TYPE_DESC = new d_2("2783BA4197A6D0B4C399B51C6AD2A4AB", (byte) 0, (short) 1, CipherConfig.getInstance());

    public static final d_2 DEVICE_MODEL_DESC = new d_2("8F60C1F0A812D92F4FD68AF142E1D2C8", (byte) 11, (short) 20, CipherConfig.getInstance());
    /**
     * Takes the same string argument as DEVICE_MODEL_DESC and differs only by type byte 0; the OS,
     * app version and user agent pairs match the same way, while the device id pair uses two
     * different strings.
     */
    private static final d_2 DEVICE_MODEL_TYPE_DESC = new d_2("8F60C1F0A812D92F4FD68AF142E1D2C8", (byte) 0, (short) 20, CipherConfig.getInstance());

    public static final d_2 OS_VERSION_DESC = new d_2("63E3ADD044DDCBB7DE4D32C5B2DE5C31", (byte) 11, (short) 21, CipherConfig.getInstance());
    private static final d_2 OS_VERSION_TYPE_DESC = new d_2("63E3ADD044DDCBB7DE4D32C5B2DE5C31", (byte) 0, (short) 21, CipherConfig.getInstance());

    public static final d_2 APP_VERSION_DESC = new d_2("192AD2AF5AF5106AF1CCC4397C2A393C", (byte) 11, (short) 40, CipherConfig.getInstance());
    private static final d_2 APP_VERSION_TYPE_DESC = new d_2("192AD2AF5AF5106AF1CCC4397C2A393C", (byte) 0, (short) 40, CipherConfig.getInstance());

    public static final d_2 USER_AGENT_DESC = new d_2("0E8D8DBAC1CEBB924C9C0804DE941839", (byte) 11, (short) 41, CipherConfig.getInstance());
    private static final d_2 USER_AGENT_TYPE_DESC = new d_2("0E8D8DBAC1CEBB924C9C0804DE941839", (byte) 0, (short) 41, CipherConfig.getInstance());


    // Defaults are taken from the type-0 descriptors
    private String deviceId = DEVICE_ID_TYPE_DESC.a();
    /**
     * Each default is computed per object from its descriptor when the object is constructed.
     */
    private String deviceModel = DEVICE_MODEL_TYPE_DESC.a();
    private String osVersion = OS_VERSION_TYPE_DESC.a();
    private String appVersion = APP_VERSION_TYPE_DESC.a();
    private String userAgent = USER_AGENT_TYPE_DESC.a();

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Same loop as EventRecord.a(h): fields are taken until b is 0, and a value is stored only
     * when b is 11. Ids other than 1, 20, 21, 40 and 41, such as 2, go to j.a with their type
     * byte. A field missing from the input keeps its current value, which for a new object is its
     * type-0 default, not null.
     */
    @Override
    public void a(h iprot) throws g.a.b.e_2 {
        d_2 field;
        iprot.f();
        while (true) {
            field = iprot.h();
            if (field.b != 0) {

                switch (field.c) {
                    case 1: // DEVICE_ID
                        if (field.b == 11) {
                            this.deviceId = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 20: // DEVICE_MODEL
                        if (field.b == 11) {
                            this.deviceModel = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 21: // OS_VERSION
                        if (field.b == 11) {
                            this.osVersion = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 40: // APP_VERSION
                        if (field.b == 11) {
                            this.appVersion = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    case 41: // USER_AGENT
                        if (field.b == 11) {
                            this.userAgent = iprot.v();
                        } else {
                            j.a(iprot, field.b);
                        }
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
                // Runs after each handled field before the next iprot.h() call.
                iprot.i();
                continue;
            }
            break;
        }
        iprot.g();
        validate();
    }

    /**
     * Writes in id order 1, 20, 21, 40, 41, skipping only null fields; each is framed by
     * oprot.a(descriptor) and oprot.b().
     */
    @Override
    public void b(h oprot) throws g.a.b.e_2 {
        validate();

        oprot.a(STRUCT_DESC);
        if (this.deviceId != null) {
            oprot.a(DEVICE_ID_DESC);
            oprot.a(this.deviceId);
            oprot.b();
        }
        if (this.deviceModel != null) {
            oprot.a(DEVICE_MODEL_DESC);
            oprot.a(this.deviceModel);
            oprot.b();
        }
        if (this.osVersion != null) {
            oprot.a(OS_VERSION_DESC);
            oprot.a(this.osVersion);
            oprot.b();
        }
        if (this.appVersion != null) {
            oprot.a(APP_VERSION_DESC);
            oprot.a(this.appVersion);
            oprot.b();
        }
        if (this.userAgent != null) {
            oprot.a(USER_AGENT_DESC);
            oprot.a(this.userAgent);
            oprot.b();
        }
        oprot.c();
        oprot.a();
    }

    /**
     * Present keys overwrite, absent keys leave the field as it was; exceptions are rethrown
     * wrapped in g.a.b.e_2.
     */
    @Override
    public void a(JSONObject jsonObject) throws g.a.b.e_2 {
        validate();

        try {
            if (jsonObject.has(DEVICE_ID_DESC.a())) {
                this.deviceId = jsonObject.optString(DEVICE_ID_DESC.a());
            }
            if (jsonObject.has(DEVICE_MODEL_DESC.a())) {
                this.deviceModel = jsonObject.optString(DEVICE_MODEL_DESC.a());
            }
            if (jsonObject.has(OS_VERSION_DESC.a())) {
                this.osVersion = jsonObject.optString(OS_VERSION_DESC.a());
            }
            if (jsonObject.has(APP_VERSION_DESC.a())) {
                this.appVersion = jsonObject.optString(APP_VERSION_DESC.a());
            }
            if (jsonObject.has(USER_AGENT_DESC.a())) {
                this.userAgent = jsonObject.optString(USER_AGENT_DESC.a());
            }

        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * Puts into the caller's JSONObject: a null field adds nothing, so any existing entry under
     * that key is kept.
     */
    @Override
    public void b(JSONObject jsonObject) throws g.a.b.e_2 {
        validate();

        try {
            if (this.deviceId != null) {
                String deviceIdValue = this.deviceId;
                jsonObject.put(DEVICE_ID_DESC.a(), deviceIdValue);
            }
            if (this.deviceModel != null) {
                String deviceModelValue = this.deviceModel;
                jsonObject.put(DEVICE_MODEL_DESC.a(), deviceModelValue);
            }
            if (this.osVersion != null) {
                String osVersionValue = this.osVersion;
                jsonObject.put(OS_VERSION_DESC.a(), osVersionValue);
            }
            if (this.appVersion != null) {
                String appVersionValue = this.appVersion;
                jsonObject.put(APP_VERSION_DESC.a(), appVersionValue);
            }
            if (this.userAgent != null) {
                String userAgentValue = this.userAgent;
                jsonObject.put(USER_AGENT_DESC.a(), userAgentValue);
            }

        } catch (Exception e) {
            throw new g.a.b.e_2(e);
        }
    }

    /**
     * True for a new object whenever its default a() value is non-null.
     */
    public boolean hasDeviceId() {
        return deviceId != null;
    }

    public String getDeviceModel() {
        return deviceModel;
    }


    public boolean hasDeviceModel() {
        return deviceModel != null;
    }


    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Accepts any SessionInfo, subclasses included, and defers to sameAs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SessionInfo)) return false;
        return this.sameAs((SessionInfo) o);
    }

    public boolean hasOsVersion() {
        return osVersion != null;
    }


    public String getAppVersion() {
        return appVersion;
    }

    /**
     * A constant keeps objects that are equal under equals on equal hash codes, as the contract
     * requires.
     */
    @Override
    public int hashCode() {
        return 0;
    }


    public boolean hasAppVersion() {
        return appVersion != null;
    }


    public String getUserAgent() {
        return userAgent;
    }

    public boolean hasUserAgent() {
        return userAgent != null;
    }

    /**
     * Checks the five fields in id order and returns false at the first mismatch; a pair matches
     * when both are null or both are non-null and equal by String.equals. Example: deviceModel
     * values holding the same text pass, while text against null fails.
     */
    public boolean sameAs(SessionInfo sessionInfo) {
        // A null argument is never equal.
        if (sessionInfo == null) return false;

        boolean thisPresent = hasDeviceId();
        boolean otherPresent = sessionInfo.hasDeviceId();
        // Fails unless both absent, or both present and equal; the later checks repeat this with
        // their own local flags.
        if (!(!thisPresent && !otherPresent) &&
                !(thisPresent && otherPresent && this.deviceId.equals(sessionInfo.deviceId))) {
            return false;
        }

        boolean thisDeviceModel = hasDeviceModel(), otherDeviceModel = sessionInfo.hasDeviceModel();
        if (!(!thisDeviceModel && !otherDeviceModel) &&
                !(thisDeviceModel && otherDeviceModel && this.deviceModel.equals(sessionInfo.deviceModel))) {
            return false;
        }

        boolean thisOsVersion = hasOsVersion(), otherOsVersion = sessionInfo.hasOsVersion();
        if (!(!thisOsVersion && !otherOsVersion) &&
                !(thisOsVersion && otherOsVersion && this.osVersion.equals(sessionInfo.osVersion))) {
            return false;
        }

        boolean thisAppVersion = hasAppVersion(), otherAppVersion = sessionInfo.hasAppVersion();
        if (!(!thisAppVersion && !otherAppVersion) &&
                !(thisAppVersion && otherAppVersion && this.appVersion.equals(sessionInfo.appVersion))) {
            return false;
        }

        boolean thisUserAgent = hasUserAgent(), otherUserAgent = sessionInfo.hasUserAgent();
        if (!(!thisUserAgent && !otherUserAgent) &&
                !(thisUserAgent && otherUserAgent && this.userAgent.equals(sessionInfo.userAgent))) {
            return false;
        }

        // Reached only when all five fields matched.
        return true;
    }

    public void validate() {

    }

}
