package com.lorratec.ad.model;

import g.a.b.a.a_2;
import java.security.GeneralSecurityException;

/**
 * Holds the one cipher that the field descriptors of this package are given. Its key is not part of
 * this code and nothing is decoded with it (see {@link a_2}).
 */
public class EncryptionProvider extends a_2 {
    private static EncryptionProvider instance;

    private EncryptionProvider() throws GeneralSecurityException {
        super(null, null);
    }

    public static synchronized EncryptionProvider getInstance() {
        if (instance == null) {
            try {
                instance = new EncryptionProvider();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
}
