/*
 * Makes a fresh database key on every call: 32 bytes from SecureRandom, Base64-encoded without
 * line breaks, so each key is one 44-character string.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * The SDK's default source of database keys when the database is encrypted: a random 256-bit key,
 * Base64 text. The configuration names it by class name.
 */
public class DefaultSdkDatabaseSecretKeyGenerator {

	private static final int KEY_LENGTH_BYTES = 32;

	public String generateKey() {
		byte[] key = new byte[KEY_LENGTH_BYTES];
		new SecureRandom().nextBytes(key);
		return Base64.encodeToString(key, Base64.NO_WRAP);
	}
}
