/*
 * Declares the checks an app can run before offering fingerprint login: OS level, fingerprint
 * hardware, enrolled fingerprints, a secure lock screen, and whether a key store configuration is
 * backed by secure hardware.
 */
package com.sylatix.mc.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;

import com.sylatix.mc.keystore.KeyStoreConfiguration;

public interface DeviceFingerprintInfoProvider {
    @TargetApi(Build.VERSION_CODES.M)
    boolean isFingerPrintHardwareSupported(Context context);

    boolean isFingerPrintEnrolled(Context context);

    boolean isOSFingerprintCompatible();

    boolean isSecureHardwarePresent(KeyStoreConfiguration keyStoreConfiguration);

    @RequiresApi(api = Build.VERSION_CODES.M)
    boolean isKeyguardSecure(Context context);

    boolean isFingerprintAuthenticationSupported(Context context);
}
