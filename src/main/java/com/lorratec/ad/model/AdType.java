/*
 * Three fixed constants, ZERO, ONE and TWO, each returning its int 0, 1 or 2 from a().
 */
package com.lorratec.ad.model;

import g.a.b.d_2;

public class AdType implements d_2 {
  public static final AdType ZERO = new AdType(0);
  public static final AdType ONE = new AdType(1);
  public static final AdType TWO = new AdType(2);

  private final int value;
  private AdType(final int value) {
    this.value = value;
  }

  @Override
  public int a() {
    return value;
  }
}
