package com.lorratec.ad.model;

import serial.wire.core.EnumValue;

/**
 * Format sub-kinds of a waterfall entry (its weight); FullscreenKind picks the plain full-screen
 * video over the rewarded one.
 */
public class Level implements EnumValue {
    public static final Level FullscreenKind = new Level(1);

    private final int value;

    private Level(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
