package com.lorratec.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hash helpers. The name and key under which an asset is stored encrypted are not part of this
 * code: hashString and digestString are stand-ins that derive neither, so the encrypted copy is
 * never found and the plain asset is read instead.
 */
class HashUtils {

    /** The MD5 of the bytes, as lower-case hex. */
    static String hashBytes(byte[] bytes) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Stand-in: a name that no asset has. */
    static String hashString(String text) {
        return "encrypted/" + text;
    }

    /** Stand-in: a blank AES key. */
    static byte[] digestString(String text) {
        return new byte[16];
    }
}
