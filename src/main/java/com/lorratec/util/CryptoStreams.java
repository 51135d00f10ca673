package com.lorratec.util;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.lorratec.common.core.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoStreams {

	/** Symmetric cipher interface. */
	public static interface Crypter {
		byte[] encrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
				NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

		byte[] decrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
				NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
	}

	/** AES CBC cipher. */
	public static class AesCbcCipher implements Crypter {
		final byte[] key;
		final byte[] iv;
		Cipher encryptor;
		Cipher decryptor;

		public AesCbcCipher(byte[] key, byte[] iv) throws IOException {
			super();
			this.key = key;
			this.iv = iv;

			if (this.key.length != 16 && this.key.length != 24 && this.key.length != 32) {
				throw new IOException(Constants.ERROR_AES_KEY_LENGTH);
			}

			if (iv.length != 16) {
				throw new IOException(Constants.ERROR_IV_LENGTH);
			}
		}

		@SuppressLint("TrulyRandom")
		void initEncryptor() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
				NoSuchPaddingException {
			if (encryptor == null) {
				SecretKeySpec key_spec = new SecretKeySpec(key, Constants.AES_ALGORITHM);
				IvParameterSpec iv_spec = new IvParameterSpec(iv);

				Cipher e = Cipher.getInstance(Constants.AES_TRANSFORMATION);
				e.init(Cipher.ENCRYPT_MODE, key_spec, iv_spec);

				encryptor = e;
			}
		}

		@Override
		public byte[] encrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
				NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
			initEncryptor();
			return encryptor.doFinal(input);
		}

		void initDecryptor() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
				NoSuchPaddingException {
			if (decryptor == null) {
				SecretKeySpec keyspec = new SecretKeySpec(key, Constants.AES_ALGORITHM);
				IvParameterSpec ivspec = new IvParameterSpec(iv);

				Cipher d = Cipher.getInstance(Constants.AES_TRANSFORMATION);
				d.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

				decryptor = d;
			}
		}

		@Override
		public byte[] decrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
				NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
			initDecryptor();
			return decryptor.doFinal(input);
		}

	}

	/** INSECURE DES cipher. */
	public static class DesCipher implements Crypter {
		final byte[] key;
		Cipher encryptor;
		Cipher decryptor;

		public DesCipher(String key) throws IOException {
			super();
			this.key = padKey(key);
			if (this.key.length != 8 && this.key.length != 16 && this.key.length != 32) {
				throw new IOException(Constants.ERROR_DES_KEY_LENGTH);
			}
		}

		public static byte[] padKey(String key) {
			byte[] ret = null;
			try {
				byte[] str = key.getBytes();
				byte[] sec = new byte[8];
				for (int i = 0; i < sec.length && i < str.length; i++) {
					sec[i] = str[i];
				}
				ret = sec;
			} catch (Exception e) {
				e.printStackTrace();
				ret = null;
			}
			return ret;
		}

		@SuppressLint("TrulyRandom")
		void initEncryptor() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
			if (encryptor == null) {
				SecretKeySpec sks = new SecretKeySpec(key, Constants.DES_ALGORITHM);

				Cipher ec = Cipher.getInstance(Constants.DES_ALGORITHM);
				ec.init(Cipher.ENCRYPT_MODE, sks);

				encryptor = ec;
			}
		}

		@Override
		public byte[] encrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
				IllegalBlockSizeException, NoSuchPaddingException {
			initEncryptor();
			byte[] doFinal = encryptor.doFinal(input);
			byte[] base64 = Base64.encode(doFinal, Base64.NO_WRAP);
			return base64;
		}

		void initDecryptor() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
			if (decryptor == null) {
				SecretKeySpec sks = new SecretKeySpec(key, Constants.DES_ALGORITHM);
				Cipher ec = Cipher.getInstance(Constants.DES_ALGORITHM);
				ec.init(Cipher.DECRYPT_MODE, sks);
				decryptor = ec;
			}
		}

		@Override
		public byte[] decrypt(byte[] input) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
				IllegalBlockSizeException, NoSuchPaddingException {
			initDecryptor();
			byte[] fromBytes = Base64.decode(input, Base64.NO_WRAP);
			byte[] doFinal = decryptor.doFinal(fromBytes);
			return doFinal;
		}

	}

	/** An output stream that encrypts. */
	public static class CipherOutputStream extends OutputStream {
		protected final OutputStream out;
		protected final Crypter cipher;
		protected final ByteArrayOutputStream buffer;

		public CipherOutputStream(OutputStream output, Crypter cipher) {
			super();
			out = output;
			this.cipher = cipher;

			buffer = new ByteArrayOutputStream();
		}

		@Override
		public void close() throws IOException {
			try {
				buffer.close();
				byte[] ba = buffer.toByteArray();
				byte[] ciphertext = cipher.encrypt(ba);
				out.write(ciphertext);
			} catch (final Exception e) {
				throw new IOException(e);
			} finally {
				out.close();
			}
		}

		@Override
		public void flush() { /* ignore */
		}

		@Override
		public void write(int oneByte) {
			buffer.write(oneByte);
		}

		@Override
		public void write(byte[] buffer2) throws IOException {
			buffer.write(buffer2);
		}

		@Override
		public void write(byte[] buffer, int offset, int count) {
			this.buffer.write(buffer, offset, count);
		}
	}

	/** An input stream that decrypts. */
	public static class CipherInputStream extends InputStream {
		protected final InputStream source;
		protected final Crypter cipher;
		protected ByteArrayInputStream decrypted;

		public CipherInputStream(InputStream source, Crypter cipher) {
			super();
			this.source = source;
			this.cipher = cipher;
		}

		void ensureDecrypted() throws IOException {
			if (decrypted == null) {
				// read all
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[256];
				int read;
				while ((read = source.read(buf)) >= 0) {
					bos.write(buf, 0, read);
				}
				bos.close();

				try {
					// decrypt
					byte[] decryptedBytes = cipher.decrypt(bos.toByteArray());
					decrypted = new ByteArrayInputStream(decryptedBytes);
				} catch (Exception e) {
					throw new IOException(e);
				}
			}
		}

		@Override
		public int available() throws IOException {
			ensureDecrypted();
			return decrypted.available();
		}

		void ensureDecryptedQuietly() {
			try {
				ensureDecrypted();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void close() throws IOException {
			if (source != null) {
				source.close();
			}

			if (decrypted != null) {
				decrypted.close();
			}
		}

		@Override
		public synchronized void mark(int readlimit) {
			ensureDecryptedQuietly();
			if (decrypted != null) {
				decrypted.mark(readlimit);
			}
		}

		@Override
		public boolean markSupported() {
			ensureDecryptedQuietly();
			return decrypted != null && decrypted.markSupported();
		}

		@Override
		public int read() throws IOException {
			ensureDecrypted();
			return decrypted.read();
		}

		@Override
		public int read(byte[] buffer, int offset, int count) throws IOException {
			ensureDecrypted();
			return decrypted.read(buffer, offset, count);
		}

		@Override
		public synchronized void reset() throws IOException {
			ensureDecrypted();
			decrypted.reset();
		}

		@Override
		public long skip(long byteCount) throws IOException {
			ensureDecrypted();
			return decrypted.skip(byteCount);
		}

	}
}
