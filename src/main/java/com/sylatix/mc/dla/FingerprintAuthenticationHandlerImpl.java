/*
 * Runs one fingerprint scan at a time through the system FingerprintManager and reports the
 * outcome to a DeviceLevelAuthenticationCallback. onAuthenticate cancels any scan still marked as
 * running, creates a fresh CancellationSignal and starts authentication with the given
 * CryptoObject. stopAuthenticate cancels through that signal and clears it, and the two fields are
 * the state both methods share.
 */
package com.sylatix.mc.dla;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import androidx.annotation.RequiresApi;

/**
 * Fingerprint based implementation of Device Level Authentication handler
 */
public class FingerprintAuthenticationHandlerImpl implements DeviceLevelAuthenticationHandler<Context, FingerprintManager.CryptoObject> {
    /**
     * Signal for the current scan; null before the first scan and after stopAuthenticate.
     */
    private CancellationSignal cancellationSignal;
    private boolean isScanning;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onAuthenticate(Context context, FingerprintManager.CryptoObject cryptoObject, final DeviceLevelAuthenticationCallback callback) {
        // Stopping the earlier scan first means its signal is not overwritten while that scan is
        // still active.
        if (isScanning) {
            stopAuthenticate();
        }

        FingerprintManager mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        cancellationSignal = new CancellationSignal();
        isScanning = true;

        // Scan results arrive in this callback and are mapped onto the caller's callback, with
        // integer ids turned into decimal strings, e.g. 5 becomes "5".
        mFingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
                callback.onError(new DeviceLevelAuthenticationHandlerError(String.valueOf(errMsgId), errString.toString()));
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                callback.onError(new DeviceLevelAuthenticationHandlerError(String.valueOf(helpMsgId), helpString.toString()));
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Passes on the CryptoObject from the result rather than the argument, which is
                // what reaches AuthenticationManagerImpl's success callback.
                callback.onSuccess(result.getCryptoObject());
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                callback.onAuthenticationFailed();
            }
        }, null);
    }

    @Override
    public void stopAuthenticate() {
        if (cancellationSignal != null) {
            // The flag is cleared and the signal dropped so the next onAuthenticate starts without
            // another cancel.
            isScanning = false;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
