/*
 * Holds a long timestamp and two ints, count and limit, and copies them in from, and out to,
 * either a g.a.b.a.h or an org.json JSONObject. Both readers take a value, and set its presence
 * flag, only for the entries they find, so anything missing keeps its prior value. Both writers
 * emit all three values every time, including the -1 that a default object starts with for count.
 * equals compares just the three values, and hashCode is constant, so equal objects hash alike.
 */
package com.renrovik.model;

import org.json.JSONObject;

public class QuotaInfo implements g.a.b.b_2 {

  /**
   * Starts at -1, unlike limit and timestamp, which start at 0; the writers emit it as is, so an
   * object that is never filled in sends -1.
   */
  private int count = -1;
  private int limit;
  private long timestamp;
  private static final g.a.b.a.l emptyStruct = new g.a.b.a.l("");
  public static final g.a.b.a.d_2
      timestampField =
      new g.a.b.a.d_2("8D4926320A126A0DE44552A3F89A8D07", (byte) 10, (short) 1,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      countField =
      new g.a.b.a.d_2("F8A8540E1F03FAC31932419FEEC3C741", (byte) 8, (short) 2,
          FieldOptions.get());
  public static final g.a.b.a.d_2
      limitField =
      new g.a.b.a.d_2("139646BE136FEC4017456EB049B4A65B", (byte) 8, (short) 3,
          FieldOptions.get());
  /**
   * One slot per value: index 0 is timestamp, 1 is count and 2 is limit, written only by the three
   * set...Set methods.
   */
  private boolean[] presenceFlags = new boolean[3];

  public QuotaInfo() {
  }

  /**
   * Stores all three values and marks each one present; for example (5000L, 3, 10) leaves every
   * flag true.
   */
  public QuotaInfo(long timestamp, int count, int limit) {
    this();
    this.timestamp = timestamp;
    setTimestampSet(true);
    this.count = count;
    setCountSet(true);
    this.limit = limit;
    setLimitSet(true);
  }

  public void validate() {
  }

  @Override
  public void a(g.a.b.a.h iprot) throws g.a.b.e_2 {
    iprot.f();
    // Loops until the descriptor's b is 0. Each pass matches c against 1, 2 or 3, the numbers the
    // field constants are built with, and takes the value only if b equals that constant's byte
    // code. Otherwise it hands b to g.a.b.a.j.a and leaves the field untouched.
    while (true) {
      g.a.b.a.d_2 fieldDef = iprot.h();
      if (fieldDef.b == (byte) 0) {
        break;
      }
      switch (fieldDef.c) {
        case (short) 1:
          switch (fieldDef.b) {
            case (byte) 10:
              this.timestamp = iprot.t();
              setTimestampSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 2:
          switch (fieldDef.b) {
            case (byte) 8:
              this.count = iprot.s();
              setCountSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        case (short) 3:
          switch (fieldDef.b) {
            case (byte) 8:
              this.limit = iprot.s();
              setLimitSet(true);
              break;
            default:
              g.a.b.a.j.a(iprot, fieldDef.b);
              break;
          }
          break;
        default:
          g.a.b.a.j.a(iprot, fieldDef.b);
      }
      iprot.i();
    }
    iprot.g();
    validate();
  }

  public void setTimestampSet(boolean value) {
    this.presenceFlags[(int) 0] = value;
  }

  /**
   * Ignores the presence flags: a default object and new QuotaInfo(0L, -1, 0) compare equal, even
   * though only the second has its flags set.
   */
  public boolean equals(QuotaInfo other) {
    return other != null && this.timestamp == other.timestamp && this.count == other.count
        && this.limit == other.limit;
  }

  @Override
  public void b(g.a.b.a.h oprot) throws g.a.b.e_2 {
    validate();

    oprot.a(emptyStruct);
    oprot.a(timestampField);
    oprot.a(this.timestamp);
    oprot.b();
    oprot.a(countField);
    oprot.a(this.count);
    oprot.b();
    oprot.a(limitField);
    oprot.a(this.limit);
    oprot.b();
    oprot.c();
    oprot.a();
  }

  @Override
  public void a(JSONObject obj) throws g.a.b.e_2 {
    validate();

    try {
      if (obj.has(timestampField.a())) {
        this.timestamp = obj.optLong(timestampField.a());
        setTimestampSet(true);
      }
      if (obj.has(countField.a())) {
        this.count = obj.optInt(countField.a());
        setCountSet(true);
      }
      if (obj.has(limitField.a())) {
        this.limit = obj.optInt(limitField.a());
        setLimitSet(true);
      }
    } catch (Exception ex) {
      throw new g.a.b.e_2(ex);
    }
  }

  public void setCountSet(boolean value) {
    this.presenceFlags[(int) 1] = value;
  }

  public void setLimitSet(boolean value) {
    this.presenceFlags[(int) 2] = value;
  }

  @Override
  public void b(JSONObject obj) throws g.a.b.e_2 {
    validate();

    try {
      Long timestamp = this.timestamp;
      obj.put(timestampField.a(), timestamp);
      Integer count = this.count;
      obj.put(countField.a(), count);
      Integer limit = this.limit;
      obj.put(limitField.a(), limit);
    } catch (Exception ex) {
      throw new g.a.b.e_2(ex);
    }
  }

  @Override
  public boolean equals(Object other) {
    return other != null && other instanceof QuotaInfo ? this.equals((QuotaInfo) other) : false;
  }

  @Override
  public int hashCode() {
    return 0;
  }

}
