package com.renrovik.model;

import g.a.b.a.a_2;
import java.security.GeneralSecurityException;

/**
 * Holds the one cipher that the field descriptors of this package are given. Its key is not part of
 * this code and nothing is decoded with it (see {@link a_2}).
 */
public class FieldOptions extends a_2 {
    private static FieldOptions instance;

    private FieldOptions() throws GeneralSecurityException {
        super(null, null);
    }

    public static synchronized FieldOptions defaults() {
        if (instance == null) {
            try {
                instance = new FieldOptions();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public static FieldOptions get() {
        return defaults();
    }
}
