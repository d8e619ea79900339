/*
 * Reads and writes the database encryption settings through the shared Preferences base, one key
 * per setting. Each getter supplies its own default when the setting was never written: the
 * default encryption class, no key generator (null), an unencrypted database and a thirty-day key
 * interval.
 */
package co.ralbevio.mobile.push.sdk.encryption;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

/**
 * The database encryption settings of the configuration: whether the database is encrypted, the
 * encryption and key generator implementations (class names) and how often the key changes.
 */
public class EncryptionPreferences extends Preferences {

	private static final String ENCRYPTION_IMPL = "encryptionImpl";
	private static final String KEY_GENERATOR_IMPL = "keyGeneratorImpl";
	private static final String DATABASE_ENCRYPTED = "databaseEncrypted";
	private static final String KEY_ROTATION_INTERVAL = "keyRotationInterval";

	public static void setEncryptionImpl(Context context, String className) {
		setString(context, ENCRYPTION_IMPL, className);
	}

	public static String getEncryptionImpl(Context context) {
		return getString(context, ENCRYPTION_IMPL, DefaultSdkEncryptionProvider.class.getName());
	}

	public static void setKeyGeneratorImpl(Context context, String className) {
		setString(context, KEY_GENERATOR_IMPL, className);
	}

	public static String getKeyGeneratorImpl(Context context) {
		// Null means no generator is configured; unlike the encryption class, there is no fallback
		// class here.
		return getString(context, KEY_GENERATOR_IMPL, null);
	}

	public static void setDatabaseEncrypted(Context context, boolean encrypted) {
		setBoolean(context, DATABASE_ENCRYPTED, encrypted);
	}

	public static boolean isDatabaseEncrypted(Context context) {
		return getBoolean(context, DATABASE_ENCRYPTED, false);
	}

	/**
	 * @param interval milliseconds between key changes
	 */
	public static void setKeyRotationInterval(Context context, long interval) {
		setLong(context, KEY_ROTATION_INTERVAL, interval);
	}

	public static long getKeyRotationInterval(Context context) {
		// The default is 30 days: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. The L suffixes keep
		// the product in long arithmetic, because it exceeds Integer.MAX_VALUE.
		return getLong(context, KEY_ROTATION_INTERVAL, 30L * 24L * 60L * 60L * 1000L);
	}
}
