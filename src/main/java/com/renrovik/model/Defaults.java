/*
 * Exposes one string constant, SCHEMA_ID, computed once when the class loads.
 */
package com.renrovik.model;

public class Defaults {
    public static final String SCHEMA_ID = new g.a.b.a.d_2("AE4AB8640E0EE9B1BD2FB8DC50AAD86E00AE086C3508DB48F8E3B0904AB63E2E", (byte) 11, (short) 0, FieldOptions.defaults()).a();
}
