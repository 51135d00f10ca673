/*
 * Holds the a() result of one d_2 built with codes 11 and 0.
 */
package com.lorratec.analytics.model;

import g.a.b.a.d_2;

public class FieldConstants {
  public static final String descriptor = new d_2("07E86640D56D802208D97C3EAA938F34",(byte)11,(short)0,Defaults.fieldKey()).a();
}
