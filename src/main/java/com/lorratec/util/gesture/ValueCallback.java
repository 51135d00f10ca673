/*
 * Single-method callback that receives one value of type T.
 */
package com.lorratec.util.gesture;

public interface ValueCallback<T> {
	void onValue(T value);
}
