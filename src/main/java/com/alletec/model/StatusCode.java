/*
 * Two shared instances, OFF and ON, report 0 or 1 through a(); the private constructor allows no
 * others.
 */
package com.alletec.model;

public class StatusCode implements g.a.b.d_2 {

    public static final StatusCode OFF = new StatusCode(0);
    public static final StatusCode ON = new StatusCode(1);

    private final int value;

    private StatusCode(int value) {
        this.value = value;
    }

    @Override
    public int a() {
        return this.value;
    }
}
