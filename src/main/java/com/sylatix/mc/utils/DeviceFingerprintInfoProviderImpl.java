/*
 * Answers fingerprint and key store capability questions from Android system services and the
 * build SDK level. The fingerprint checks return false when USE_FINGERPRINT is not granted, and
 * the secure hardware check returns false below API 23 or when the key store helper throws.
 * isFingerprintAuthenticationSupported combines the OS check with the hardware check.
 */
package com.sylatix.mc.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import androidx.annotation.RequiresApi;

import com.sylatix.mc.keystore.AndroidKeystoreException;
import com.sylatix.mc.keystore.KeyStoreConfiguration;
import com.sylatix.mc.keystore.KeyStoreHelperImpl;

public class DeviceFingerprintInfoProviderImpl implements DeviceFingerprintInfoProvider {


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isFingerPrintHardwareSupported(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // The permission check comes before the manager is used, so the manager is only queried
        // once USE_FINGERPRINT is granted.
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) return false;
        return fingerprintManager.isHardwareDetected();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isFingerPrintEnrolled(Context context) {
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) return false;
        return fingerprintManager.hasEnrolledFingerprints();
    }


    @Override
    public boolean isOSFingerprintCompatible() {
        // API 23 (M) is the first level with FingerprintManager, so earlier versions report
        // incompatible.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public boolean isSecureHardwarePresent(KeyStoreConfiguration keyStoreConfiguration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            KeyStoreHelperImpl helper = new KeyStoreHelperImpl();
            try {
                return helper.isTeeEnabled(keyStoreConfiguration);
            } catch (AndroidKeystoreException e) {
                // A key store failure counts as no secure hardware instead of reaching the caller.
                return false;
            }
        } else {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean isKeyguardSecure(Context context) {
        return context.getSystemService(KeyguardManager.class).isKeyguardSecure();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean isFingerprintAuthenticationSupported(Context context) {
        // The && order matters: on devices below M the hardware check, which uses API 23 calls, is
        // never reached.
        return isOSFingerprintCompatible() && isFingerPrintHardwareSupported(context);
    }
}
