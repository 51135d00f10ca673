/*
 * Lazily creates one shared instance, which every d_2 field constant in this package receives as
 * its last constructor argument. It uses double-checked locking on the class, and the field is
 * volatile so other threads see a fully built object.
 */
package com.fast.charge.pro.model;

import g.a.b.a.a_2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CryptoConfig extends a_2 {
	private static volatile CryptoConfig INSTANCE;

	public CryptoConfig() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		super("SECRET_PLACEHOLDER_1", "SECRET_PLACEHOLDER_2");
	}

	public static CryptoConfig getInstance(){
		if(INSTANCE != null){
			return INSTANCE;
		} else {
			synchronized (CryptoConfig.class){
				if(INSTANCE != null){
					return INSTANCE;
				} else {
					try {
						INSTANCE = new CryptoConfig();
					} catch (Exception e){
						e.printStackTrace();
					}
					return INSTANCE;
				}
			}
		}
	}
}
