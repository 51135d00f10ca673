package lib.serial.core.protocol;

import g.a.b.a.a_2;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** The runtime's field-name cipher {@link a_2} under this name: it decodes nothing. */
public class FieldCipher extends a_2 {
    public FieldCipher(String keyHex, String ivHex) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        super(keyHex, ivHex);
    }
}
