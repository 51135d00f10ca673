/*
 * Holds one lazily created, shared Defaults object built from two fixed string arguments passed to
 * a_2, and every descriptor in EventRecord1 and EventRecord5 hands this instance to d_2. Creation
 * uses double-checked locking on a volatile field, and each alias method returns that same object.
 */
package com.lorratec.analytics.model;

import g.a.b.a.a_2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class Defaults extends a_2 {
    private static volatile Defaults instance;

    public static Defaults getInstance() {

        // Fast path without locking; the volatile field ensures a thread sees a fully constructed
        // object here.
        if (instance != null) {
            return instance;
        }
        synchronized (Defaults.class) {
            // Re-checks under the lock so two threads that both passed the first check still build
            // only one instance.
            if (instance != null) {
                return instance;
            }
            try {
                instance = new Defaults();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If construction threw, the stack trace is printed and null is returned, and a later
            // call tries to build the instance again.
            return instance;
        }
    }

    public Defaults() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("SECRET_KEY_PLACEHOLDER", "SECRET_IV_PLACEHOLDER");
    }

    /** The same instance as {@link #getInstance()}, under the names the model's descriptors use. */
    public static Defaults get() {
        return getInstance();
    }

    public static Defaults getDefaults() {
        return getInstance();
    }

    public static Defaults fieldKey() {
        return getInstance();
    }

    public static Defaults metadata() {
        return getInstance();
    }
}
