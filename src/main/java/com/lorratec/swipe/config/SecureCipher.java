/*
 * Builds one shared instance on first use; its constructor passes two fixed hex strings to the
 * superclass. SwipeSettings hands that instance to every field descriptor.
 */
package com.lorratec.swipe.config;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecureCipher extends g.a.b.a.a_2 {

    private static volatile SecureCipher instance;

    public SecureCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("233feb22ee4b7a7ab0075122f72f6a41", "141f62da4ce911697a356a7ff4f91ae5");
    }

    /**
     * Double-checked locking on a volatile field. If the constructor throws, the trace is printed,
     * null is returned and the next call tries again.
     */
    public static SecureCipher getInstance() {
        if (instance != null) return instance;

        synchronized (SecureCipher.class) {
            if (instance != null) return instance;

            try {
                instance = new SecureCipher();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}
