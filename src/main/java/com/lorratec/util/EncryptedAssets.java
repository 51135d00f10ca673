package com.lorratec.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.lorratec.common.core.Constants;

import java.io.FileNotFoundException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import java.io.InputStream;

/**
 * aes encrypted assets content, stored under a hashed file name; falls back to the plain asset
 */
public class EncryptedAssets {

	private static final Logger log = LoggerFactory
			.getLogger(EncryptedAssets.class.getSimpleName());

	private static final byte[] KEY = new byte[16];

	public static String readAsset(Context context, String assetName, Logger log) {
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
			if (log.isDebugEnabled()) {
			}
		} catch (Throwable e) {
			if (log.isInfoEnabled()) {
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
			if (log.isDebugEnabled()) {
			}
		} catch (Throwable e) {
			if (log.isInfoEnabled()) {
			}
		} finally {
			IoUtils.closeQuietly(input);
		}
		return null;
	}

}
