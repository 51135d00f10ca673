package com.lorratec.util;

import android.util.Base64;

import com.lorratec.common.core.Constants;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherKeys {

	public static Key makeKey(String key) {
		Key ret = null;
		try {
			byte[] str = key.getBytes();
			byte[] sec = new byte[8];
			for (int i = 0; i < sec.length && i < str.length; i++) {
				sec[i] = str[i];
			}
			ret = new SecretKeySpec(sec, Constants.DES_ALGORITHM);

		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;

	}

	public static byte[] decrypt(byte[] input, String key) {
		byte[] ret = null;
		try {
			Key deskey = makeKey(key);

			Cipher cipher = Cipher.getInstance(Constants.DES_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, deskey);
			ret = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

}
