/*
 * Holds one account's id, display name, email, score and session token, and converts it to and
 * from two forms: a field-by-field stream through an h reader or writer, and an org.json
 * JSONObject. Each field has a static d_2 descriptor that carries a key string, a type code and a
 * field id. The stream methods write that type and id and match on them when reading, while the
 * JSON methods use the descriptor's a() as the key. Both readers assign only the fields they find,
 * so values from an earlier read or setter survive when a field is absent.
 */
package com.alletec.model;

import org.json.JSONObject;

import g.a.b.b_2;
import g.a.b.e_2;
import g.a.b.a.d_2;
import g.a.b.a.h;
import g.a.b.a.j;
import g.a.b.a.l;

public class AccountRecord implements b_2 {
  /**
   * Passed to oprot.a as the first call of every stream write, ahead of any field.
   */
  private static final l structDesc = new l("");
  private long accountId;
  /**
   * Field id 1 with type code 10, the type the stream reader requires before it takes accountId
   * with iprot.t().
   */
  public static final d_2 accountIdDesc = new d_2(
    "92F508C6ADD6F2631F0802A59543D54D", (byte) 10, (short) 1, CipherConfig.getInstance());
  private String displayName;
  public static final d_2 displayNameDesc = new d_2(
    "491CAFCF5AEA9BBCFC2961F79A08B41D", (byte) 11, (short) 2, CipherConfig.getInstance());
  private String email;
  public static final d_2 emailDesc = new d_2(
    "D6B07D817F862062197D816BC79E59AC", (byte) 11, (short) 3, CipherConfig.getInstance());
  private int score;
  public static final d_2 scoreDesc = new d_2(
    "F5D683A4EFF8A910EDE0DDCC7F952550", (byte) 8, (short) 4, CipherConfig.getInstance());
  private String sessionToken;
  public static final d_2 sessionTokenDesc = new d_2(
    "8D55D9613107A3ECBAA8DF4F9D75D612", (byte) 11, (short) 5, CipherConfig.getInstance());

  /**
   * Slot 0 is set by markAccountIdSet and slot 1 by markScoreSet whenever the matching int or long
   * is assigned by a setter or a reader; the string fields show presence by being non-null
   * instead.
   */
  private boolean[] presenceFlags = new boolean[2];

  public AccountRecord() {
  }

  public long getAccountId() {
    return accountId;
  }

  public void setScore(int val) {
    score = val;
    markScoreSet(true);
  }

  public void setAccountId(long val) {
    accountId = val;
    markAccountIdSet(true);
  }

  /**
   * Reads headers until one of type 0, dispatches on the field id, and accepts a value only when
   * its type matches the descriptor's; for example, id 4 arriving with type 11 is passed to j.a
   * with 11 and score keeps its old value. Ids outside 1 to 5 also go to j.a, so unknown or
   * mistyped fields do not stop the loop, and validate() runs only after the whole struct is read.
   */
  @Override
  public void a(h iprot) throws e_2 {
    iprot.f();
    while (true) {
      // Each header carries the value's type in b and the field id in c.
      d_2 field = iprot.h();
      // type 0 marks the end of the struct
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 10) {
            accountId = iprot.t();
            markAccountIdSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            displayName = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            email = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 8) {
            score = iprot.s();
            markScoreSet(true);
          } else {
            j.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 11) {
            sessionToken = iprot.v();
          } else {
            j.a(iprot, field.b);
          }
          break;
        default:
          j.a(iprot, field.b);
          break;
        }
      // Runs after every field, whether it was accepted or handed to j.a, before the next header
      // is read.
      iprot.i();
    }
    iprot.g();
    validate();
  }

  public void setDisplayName(String val) {
    displayName = val;
  }

  /**
   * Copies only the keys present in jobj, so reading into a reused record can mix old and new
   * values. optLong and optInt give 0 for a value that does not convert to a number, and optString
   * gives the value as text. Any exception is rethrown wrapped in e_2.
   */
  @Override
  public void a(JSONObject jobj) throws e_2 {
    // Here validate() runs before any field is filled, whereas the stream read calls it after.
    validate();
    try {
      if (jobj.has(accountIdDesc.a())) {
        accountId = jobj.optLong(accountIdDesc.a());
        markAccountIdSet(true);
      }
      if (jobj.has(displayNameDesc.a())) {
        displayName = jobj.optString(displayNameDesc.a());
      }
      if (jobj.has(emailDesc.a())) {
        email = jobj.optString(emailDesc.a());
      }
      if (jobj.has(scoreDesc.a())) {
        score = jobj.optInt(scoreDesc.a());
        markScoreSet(true);
      }
      if (jobj.has(sessionTokenDesc.a())) {
        sessionToken = jobj.optString(sessionTokenDesc.a());
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void markAccountIdSet(boolean val) {
    presenceFlags[0] = val;
  }

  /**
   * Compares accountId and score by value and each string by presence first: both null counts as
   * equal, one null as unequal, and both set falls through to String.equals. For example,
   * displayName "a" against null returns false at the displayName check even when every other
   * field matches.
   */
  public boolean deepEquals(AccountRecord rhs) {
    if (rhs == null) {
      return false;
    }
    if (!(this.accountId == rhs.accountId)) {
      return false;
    }
    boolean this_present_displayName = true && hasDisplayName();
    boolean that_present_displayName = true && rhs.hasDisplayName();
    if (this_present_displayName || that_present_displayName) {
      if (!(this_present_displayName && that_present_displayName && this.displayName.equals(rhs.displayName))) {
        return false;
      }
    }
    boolean this_present_email = true && hasEmail();
    boolean that_present_email = true && rhs.hasEmail();
    if (this_present_email || that_present_email) {
      if (!(this_present_email && that_present_email && this.email.equals(rhs.email))) {
        return false;
      }
    }
    if (!(this.score == rhs.score)) {
      return false;
    }
    boolean this_present_sessionToken = true && hasSessionToken();
    boolean that_present_sessionToken = true && rhs.hasSessionToken();
    if (this_present_sessionToken || that_present_sessionToken) {
      if (!(this_present_sessionToken && that_present_sessionToken && this.sessionToken.equals(rhs.sessionToken))) {
        return false;
      }
    }
    return true;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * Writes accountId and score on every call, giving 0 if they were never set, since a primitive
   * has no absent state; each string is written only when non-null. Fields go out in id order 1 to
   * 5 after structDesc.
   */
  @Override
  public void b(h oprot) throws e_2 {
    validate();
    oprot.a(structDesc);
    oprot.a(accountIdDesc);
    oprot.a(accountId);
    oprot.b();
    if (displayName != null) {
      oprot.a(displayNameDesc);
      oprot.a(displayName);
      oprot.b();
    }
    if (email != null) {
      oprot.a(emailDesc);
      oprot.a(email);
      oprot.b();
    }
    oprot.a(scoreDesc);
    oprot.a(score);
    oprot.b();
    if (sessionToken != null) {
      oprot.a(sessionTokenDesc);
      oprot.a(sessionToken);
      oprot.b();
    }
    // Both closing calls must follow the last field; the reader leaves its loop only on a header
    // of type 0.
    oprot.c();
    oprot.a();
  }

  public void setEmail(String val) {
    email = val;
  }

  /**
   * Puts accountId and score as a boxed Long and Integer on every call, and each string only when
   * non-null. A null string therefore produces no key, and reading that JSON into a new record
   * leaves the string null. Errors from put are wrapped in e_2.
   */
  @Override
  public void b(JSONObject jobj) throws e_2 {
    validate();
    try {
      Long local_accountId = accountId;
      jobj.put(accountIdDesc.a(), local_accountId);
      if (displayName != null) {
        String local_displayName = displayName;
        jobj.put(displayNameDesc.a(), local_displayName);
      }
      if (email != null) {
        String local_email = email;
        jobj.put(emailDesc.a(), local_email);
      }
      Integer local_score = score;
      jobj.put(scoreDesc.a(), local_score);
      if (sessionToken != null) {
        String local_sessionToken = sessionToken;
        jobj.put(sessionTokenDesc.a(), local_sessionToken);
      }
    } catch (Exception e) {
      throw new e_2(e);
    }
  }

  public void markScoreSet(boolean val) {
    presenceFlags[1] = val;
  }

  public void setSessionToken(String val) {
    sessionToken = val;
  }

  public boolean hasDisplayName() {
    return displayName != null;
  }

  public String getEmail() {
    return email;
  }

  public boolean hasEmail() {
    return email != null;
  }

  /**
   * Null or any non-AccountRecord is unequal; otherwise the result comes from deepEquals.
   */
  @Override
  public boolean equals(Object rhs) { 
    if (rhs == null || !(rhs instanceof AccountRecord)) {
      return false;
    }
    return deepEquals((AccountRecord) rhs);
  }

  public int getScore() {
    return score;
  }

  public String getSessionToken() {
    return sessionToken;
  }

  public boolean hasSessionToken() {
    return sessionToken != null;
  }

  /**
   * Returns the same value for every record, so records that deepEquals finds equal always hash
   * alike.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Called at the start of both writers and of the JSON reader, and at the end of the stream
   * reader.
   */
  public void validate() {
  }
}
