/*
 * Gives a fixed set of five Permission instances, each carrying an int that a() returns; the
 * private constructor keeps callers from making others, and apart from NONE at 0 each value is a
 * distinct single bit.
 */
package com.lorratec.ad.model;

import g.a.b.d_2;

public class Permission implements d_2 {

    public static final Permission NONE = new Permission(0);
    public static final Permission READ = new Permission(1);
    public static final Permission WRITE = new Permission(2);
    public static final Permission EXECUTE = new Permission(4);
    public static final Permission ADMIN = new Permission(8);

    private final int value;
	private Permission(int v) { value = v; }
	
    @Override
    public int a() { return value; }

}
