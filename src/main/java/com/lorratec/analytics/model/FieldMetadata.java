package com.lorratec.analytics.model;

import g.a.b.a.a_2;
import java.security.GeneralSecurityException;

/**
 * Holds the one cipher that the field descriptors of this package are given. Its key is not part of
 * this code and nothing is decoded with it (see {@link a_2}).
 */
public class FieldMetadata extends a_2 {
    private static FieldMetadata instance;

    private FieldMetadata() throws GeneralSecurityException {
        super(null, null);
    }

    public static synchronized FieldMetadata create() {
        if (instance == null) {
            try {
                instance = new FieldMetadata();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
}
