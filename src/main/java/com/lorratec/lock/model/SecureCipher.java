/*
 * Supplies the FieldCipher that every model column definition is built with, configured by two
 * fixed hex strings passed to the parent constructor. getInstance creates it lazily once and
 * shares that one instance.
 */
package com.lorratec.lock.model;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import lib.serial.core.protocol.FieldCipher;

public class SecureCipher extends FieldCipher {

    public SecureCipher() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        super("233feb22ee4b7a7ab0075122f72f6a41","788d61801277bdbdee3171b6c0ff13de");
    }

    private static volatile SecureCipher instance = null;
    /**
     * Double-checked locking on the volatile field: the first check skips the lock once the
     * instance exists. If construction throws, the stack trace is printed and null is returned,
     * and the next call tries again.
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
