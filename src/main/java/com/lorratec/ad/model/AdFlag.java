/*
 * Defines a closed set of flag constants, zero and single powers of two, each carrying the integer
 * that the EnumValue interface exposes through getValue.
 */
package com.lorratec.ad.model;

import serial.wire.core.EnumValue;

public class AdFlag implements EnumValue {

	public static final AdFlag NONE = new AdFlag(0);
	public static final AdFlag FLAG_1 = new AdFlag(1);
	public static final AdFlag FLAG_2 = new AdFlag(2);
	public static final AdFlag FLAG_4 = new AdFlag(4);
	public static final AdFlag FLAG_8 = new AdFlag(8);
	public static final AdFlag FLAG_16 = new AdFlag(16);

	private final int value;

	/**
	 * The constructor is private, so the six constants are the only instances and == comparison
	 * between them holds.
	 */
	private AdFlag(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Maps an integer back to its shared constant; any other number, including a combination such
	 * as 3, yields null rather than an exception.
	 */
	public static AdFlag fromValue(int value) {
		AdFlag result;
		switch (value) {
			case 0:
				result = NONE;
				break;
			case 1:
				result = FLAG_1;
				break;
			case 2:
				result = FLAG_2;
				break;
			case 4:
				result = FLAG_4;
				break;
			case 8:
				result = FLAG_8;
				break;
			case 16:
				result = FLAG_16;
				break;

			default:
				result = null;
				break;
		}
		return result;
	}
}
