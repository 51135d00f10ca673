/*
 * String null and empty checks, query-string building, and reading a whole file or stream into a
 * string through IoUtils.
 */
package com.lorratec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/** String helpers. */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String asString(CharSequence text) {
        return text == null ? null : text.toString();
    }

    /** The URL with each key of the object appended as a query parameter. */
    public static String buildUrl(String url, JSONObject params) throws IOException {
        StringBuilder built = new StringBuilder(url);
        // A URL that already has a query gets '&' before the first new parameter: "h/p?a=1" with
        // {b:"2"} gives "h/p?a=1&b=2", and "h/p" gives "h/p?b=2".
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        // The update step switches the separator to '&' after the first key; keys come in the
        // object's iteration order.
        for (Iterator<String> keys = params.keys(); keys.hasNext(); separator = '&') {
            String key = keys.next();
            // Form encoding turns spaces into '+' and escapes '&' and '=' inside keys and values.
            built.append(separator).append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(params.optString(key), "UTF-8"));
        }
        return built.toString();
    }

    public static String readFile(File file, String charset) throws IOException {
        InputStream input = new FileInputStream(file);
        try {
            return readStream(input, charset);
        } finally {
            IoUtils.closeQuietly(input);
        }
    }

    public static String readStream(InputStream input, String charset) throws IOException {
        // Holds the whole stream in memory; an unknown charset name throws
        // UnsupportedEncodingException, which is an IOException.
        return new String(IoUtils.readBytes(input), charset);
    }
}
