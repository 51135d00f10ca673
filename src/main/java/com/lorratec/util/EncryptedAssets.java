package com.lorratec.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.lorratec.common.core.Constants;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * aes encrypted assets content, stored under a hashed file name; falls back to the plain asset
 */
public class EncryptedAssets {

	private static final g.b.c_2 log = g.b.d_2
			.a(EncryptedAssets.class.getSimpleName());

	private static final byte[] KEY = new byte[16];

	public static String readAsset(Context context, String assetName, g.b.c_2 log) {
		String assetContent = null;
		InputStream input = null;
		try {
			// try parse encrypt file
			String packageId = context.getPackageName();
			String encryptAssetPath = HashUtils.hashString(packageId + "."
					+ assetName);
			input = context.getAssets().open(encryptAssetPath,
					AssetManager.ACCESS_STREAMING);
			String encryptMethod = assetName + "." + packageId;
			byte[] encryptPass = HashUtils.digestString(encryptMethod);
			CryptoStreams.AesCbcCipher cipher = new CryptoStreams.AesCbcCipher(
					encryptPass, KEY);
			byte[] decryptedBytes = cipher.decrypt(IoUtils.readBytes(input));
			assetContent = new String(decryptedBytes, Constants.CHARSET);
		} catch (FileNotFoundException e) {
			if (log.f()) {
			}
		} catch (Throwable e) {
			if (log.h()) {
			}
			return null;
		} finally {
			IoUtils.closeQuietly(input);
		}
		if (assetContent != null) {
			return assetContent;
		}
		try {
			// try parse origin file
			input = context.getAssets().open(assetName, AssetManager.ACCESS_STREAMING);
			assetContent = StringUtils.readStream(input, Constants.CHARSET);
			return assetContent;
		} catch (FileNotFoundException e) {
			if (log.f()) {
			}
		} catch (Throwable e) {
			if (log.h()) {
			}
		} finally {
			IoUtils.closeQuietly(input);
		}
		return null;
	}

}
