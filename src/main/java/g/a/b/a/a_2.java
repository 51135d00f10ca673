package g.a.b.a;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/**
 * Stand-in for the cipher that field descriptors are given for their encoded names. It keeps no
 * key and decodes nothing: a descriptor's name stays as it is stored.
 */
public class a_2 {
    public a_2(String keyHex, String ivHex) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
    }
}
