/*
 * Carries the app's profile as four optional strings (apiKey, appName, version, secret) that can
 * be read and written in the runtime's binary protocol and in JSON. A null field is absent: both
 * writers skip it. Both readers only assign fields they find, so a field not found keeps its
 * earlier value. HttpClientImpl.newClient turns the JSON form into request headers.
 */
package com.alletec.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

/**
 * The app's profile for the Probe server: four optional strings. A string field counts as present
 * when it is non-null, and only present fields are written.
 */
public class ProfileRecord implements b_2 {
  private static final l structDesc = new l("");
  private String apiKey;
  /**
   * Type 11 is the one wire type that a() reads with v(), and id 1 is the case that a() matches.
   * The other three descriptors follow the same pattern with ids 2 to 4.
   */
  public static final d_2 apiKeyDesc = new d_2(
    "apiKey", (byte) 11, (short) 1, CipherConfig.getInstance());
  private String appName;
  public static final d_2 appNameDesc = new d_2(
    "appName", (byte) 11, (short) 2, CipherConfig.getInstance());
  private String version;
  public static final d_2 versionDesc = new d_2(
    "version", (byte) 11, (short) 3, CipherConfig.getInstance());
  private String secret;
  public static final d_2 secretDesc = new d_2(
    "secret", (byte) 11, (short) 4, CipherConfig.getInstance());

  public ProfileRecord() {
  }

  public void setApiKey(String val) {
    apiKey = val;
  }

  public void setAppName(String val) {
    appName = val;
  }

  public void setVersion(String val) {
    version = val;
  }

  public void setSecret(String val) {
    secret = val;
  }

  public String getApiKey() {
    return apiKey;
  }

  public String getAppName() {
    return appName;
  }

  public String getVersion() {
    return version;
  }

  public String getSecret() {
    return secret;
  }

  @Override
  public void a(h iprot) throws e_2 {
    // Reads one field header at a time until a header of type 0, dispatching on the id in c and
    // the type in b.
    iprot.f();
    while (true) {
      d_2 field = iprot.h();
      // type 0 marks the end of the struct
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            apiKey = iprot.v();
          } else {
            // A known id with an unexpected type has its value skipped rather than read, so the
            // field keeps its previous value.
            j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            appName = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            version = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            secret = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        // Unknown ids are skipped by type, so input with extra fields still reads.
        default:
          j.a(iprot, field.b);
          break;
        }
      // Every field, whether read or skipped, is closed before the next header is read.
      iprot.i();
    }
    iprot.g();
    validate();
  }

  @Override
  public void b(h oprot) throws e_2 {
    validate();
    oprot.a(structDesc);
    // Each present field is written as descriptor, string and field end. Null fields are left out
    // entirely.
    if (apiKey != null) {
      oprot.a(apiKeyDesc);
      oprot.a(apiKey);
      oprot.b();
    }
    if (appName != null) {
      oprot.a(appNameDesc);
      oprot.a(appName);
      oprot.b();
    }
    if (version != null) {
      oprot.a(versionDesc);
      oprot.a(version);
      oprot.b();
    }
    if (secret != null) {
      oprot.a(secretDesc);
      oprot.a(secret);
      oprot.b();
    }
    // Field stop comes before struct end; a()'s loop ends on the field-stop header.
    oprot.c();
    oprot.a();
  }

  @Override
  public void a(JSONObject jobj) throws e_2 {
    validate();
    try {
      // Keys are the descriptors' a() values. A key that is missing leaves the current value
      // unchanged.
      if (jobj.has(apiKeyDesc.a())) {
        apiKey = jobj.optString(apiKeyDesc.a());
      }
      if (jobj.has(appNameDesc.a())) {
        appName = jobj.optString(appNameDesc.a());
      }
      if (jobj.has(versionDesc.a())) {
        version = jobj.optString(versionDesc.a());
      }
      if (jobj.has(secretDesc.a())) {
        secret = jobj.optString(secretDesc.a());
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  @Override
  public void b(JSONObject jobj) throws e_2 {
    validate();
    try {
      // Only non-null fields become keys, so newClient sends one header per set field.
      if (apiKey != null) {
        jobj.put(apiKeyDesc.a(), apiKey);
      }
      if (appName != null) {
        jobj.put(appNameDesc.a(), appName);
      }
      if (version != null) {
        jobj.put(versionDesc.a(), version);
      }
      if (secret != null) {
        jobj.put(secretDesc.a(), secret);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void validate() {
  }
}
