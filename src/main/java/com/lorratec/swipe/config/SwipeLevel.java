/*
 * Three fixed levels, 0, 1 and 2, exposed through a(). SwipeManager2 falls back to LEVEL_LOW's 0
 * for threshold, while SwipeSettings starts threshold at 2.
 */
package com.lorratec.swipe.config;

public class SwipeLevel implements g.a.b.d_2 {

    public static final SwipeLevel LEVEL_LOW = new SwipeLevel(0);
    public static final SwipeLevel LEVEL_MID = new SwipeLevel(1);
    public static final SwipeLevel LEVEL_HIGH = new SwipeLevel(2);

    private final int value;

    private SwipeLevel(int value) {
        this.value = value;
    }

    @Override
    public int a() {
        return value;
    }
}
