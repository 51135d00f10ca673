package com.lorratec.util;

import java.util.Collection;

	public class CollectionUtils {

		public static int size(Collection<?> collection) {
			return collection != null ? collection.size() : 0;
		}

		public static <T> int indexOf(T[] array, T value) {
			for (int i = 0; i < array.length; i++) {
				if (equalsSafe(array[i], value)) {
					return i;
				}
			}
			return -1;
		}

	    public static boolean equalsSafe(Object a, Object b) {
	        return a == null ? a == b : a.equals(b);
	    }

	}
