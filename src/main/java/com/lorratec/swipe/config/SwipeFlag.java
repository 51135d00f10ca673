/*
 * Two bit-flag constants, 1 and 2, exposed through a(). OR-ing them gives 3, the pages default
 * SwipeManager2 returns before init.
 */
package com.lorratec.swipe.config;

public class SwipeFlag implements g.a.b.d_2 {

    public static final SwipeFlag FIRST = new SwipeFlag(1);
    public static final SwipeFlag SECOND = new SwipeFlag(1 << 1);

    private final int value;

    private SwipeFlag(int value) {
        this.value = value;
    }

    @Override
    public int a() {
        return value;
    }
}
