/*
 * Only two instances, FIRST and SECOND, can be made, since the constructor is private; a() returns
 * 1 or 2.
 */
package com.renrovik.model;

public class Kind implements g.a.b.d_2 {
    public static final Kind FIRST = new Kind(1);
    public static final Kind SECOND = new Kind(2);
    private final int value;

    private Kind(int value2) {
        this.value = value2;
    }

    @Override
    public int a() {
        return this.value;
    }
}
