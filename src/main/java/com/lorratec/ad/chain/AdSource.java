/*
 * Hands out ads one at a time, each with its own load params.
 */
package com.lorratec.ad.chain;

import android.util.Pair;

import java.util.Map;

public interface AdSource<T> {
	Pair<T, Map<String, Object>> next();
}
