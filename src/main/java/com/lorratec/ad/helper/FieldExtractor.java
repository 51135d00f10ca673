package com.lorratec.ad.helper;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one value out of an ad object: a JSON object's member, a JSON array's element (the key
 * being its index), or else a field of that name anywhere in the object's class chain. Null when
 * there is no such value or it is of another type.
 */
public class FieldExtractor {

    public static <T> T extract(Object source, String key, Class<T> type) {
        if (source == null || key == null) {
            return null;
        }
        try {
            Object value = null;
            if (source instanceof JSONObject) {
                value = ((JSONObject) source).opt(key);
            } else if (source instanceof JSONArray) {
                value = ((JSONArray) source).opt(Integer.parseInt(key));
            } else {
                for (Class<?> c = source.getClass(); c != null && value == null; c = c.getSuperclass()) {
                    try {
                        Field field = c.getDeclaredField(key);
                        field.setAccessible(true);
                        value = field.get(source);
                    } catch (NoSuchFieldException ignore) {
                    }
                }
            }
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
