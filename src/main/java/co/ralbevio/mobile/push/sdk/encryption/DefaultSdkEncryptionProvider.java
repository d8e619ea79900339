/*
 * Encrypts and decrypts byte arrays with AES-GCM; every output carries its own random IV in its
 * first 12 bytes. encrypt writes the IV followed by the cipher text with the 16-byte tag that
 * doFinal appends, and decrypt reads the IV back from that place, so both sides must share this
 * layout and the key.
 */
package co.ralbevio.mobile.push.sdk.encryption;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's default encryption when the database is encrypted: AES-GCM with a random 12-byte IV
 * stored before the cipher text. The configuration names it by class name.
 */
public class DefaultSdkEncryptionProvider {

	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_LENGTH_BITS = 128;

	public byte[] encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// The key must be 16, 24 or 32 bytes for AES, otherwise init throws.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
		byte[] encrypted = cipher.doFinal(plain);
		// Example: 100 plain bytes give 12 IV bytes plus 100 plus a 16-byte tag, 128 bytes in all.
		return ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(iv).put(encrypted).array();
	}

	public byte[] decrypt(byte[] key, byte[] data) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
		// A wrong key or any changed byte fails the tag check, and doFinal throws instead of
		// returning data.
		return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
	}
}
