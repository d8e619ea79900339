/*
 * Fetches a bio token from a server adapter, protects it with a cipher unlocked by a fingerprint
 * prompt, and later recovers it for sign-in. getAndEncryptBioToken stores the fetched token in
 * TransactionSession.bioToken and starts encryption. A cipher from CryptoProvider is wrapped in a
 * CryptoObject and shown in FingerprintDialog. When the user authenticates, onFingerprintSuccess
 * receives that cipher back and either encrypts the session token or decrypts the stored one. The
 * Base64 ciphertext and its IV are saved together in SharedPreferenceUtil, since every decrypt
 * cipher is rebuilt from the saved IV. Results reach the caller only through FingerprintCallbacks.
 */
package com.pelsania.speedpassplus.features.fingerPrint;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import android.util.Base64;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.services.WLAdapterService;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fingerprint helper
 */
public class FingerPrintHelper implements FingerprintDialog.FingerprintDialogCallbacks {

    /**
     * showFingerprintDialog looks up this tag in the activity's fragment manager, so a second
     * dialog is not shown over one already open.
     */
    private static final String TAG_FINGERPRINT_DIALOG = "FingerprintDialog";
    private static final String KEY_ALIAS_AES = "SPPAesKeyAlias2";
    private static final String ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore";
    private static final String AES_DEFAULT_TRANSFORMATION = "AES/CBC/PKCS7Padding";

    private FingerprintManagerCompat mFingerprintManager;
    Activity mActivity;
    private FingerprintDialog mFingerprintDialog;
    private FingerprintCallbacks mCallBacks;
    /**
     * When true, the token is kept in preferences as given and the fingerprint prompt only gates
     * access. When false, which is its initial value, the token is encrypted with a CryptoProvider
     * cipher.
     */
    private boolean encryptionDisabled = false;
    private KeyStore mKeyStore;
    private KeyGenerator mKeyGenerator;
    /**
     * Both cipher fields hold the last result of getCipher, which is null if creating the cipher
     * failed.
     */
    private Cipher mEncryptCipher;
    private Cipher mDecryptCipher;
    private String mPlainToken;
    /**
     * Passed to the dialog on every show; this class never runs it itself.
     */
    private Runnable mShowPasswordScreenRunnable;
    private String mEmail;
    private CryptoProvider mCryptoProvider;


    /**
     * Callbacks stay null here, so encrypt and decrypt results are stored but not reported until
     * setmCallBacks is called.
     */
    public FingerPrintHelper(Activity activity) {
        mActivity = activity;
        init();
    }

    public FingerPrintHelper(Activity activity, FingerprintCallbacks callbacks) {
        mActivity = activity;
        mCallBacks = callbacks;
        init();
    }

    public FingerPrintHelper(Activity activity, FingerprintCallbacks callbacks,
                             Runnable showPasswordScreenRunnable) {
        mActivity = activity;
        mCallBacks = callbacks;
        mShowPasswordScreenRunnable = showPasswordScreenRunnable;
        init();
    }

    public FingerPrintHelper(Activity activity, FingerprintCallbacks callbacks,
                             Runnable showPasswordScreenRunnable, String email) {
        mActivity = activity;
        mCallBacks = callbacks;
        mShowPasswordScreenRunnable = showPasswordScreenRunnable;
        mEmail = email;
        init();
    }

    /**
     * Set callbacks
     *
     * @param callBacks callbacks
     */
    public void setmCallBacks(FingerprintCallbacks callBacks) {
        mCallBacks = callBacks;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void init() {
        mFingerprintManager = FingerprintManagerCompat.from(mActivity);
        mFingerprintDialog = FingerprintDialog.newInstance();
        mCryptoProvider = new CryptoProvider(mActivity, null);
    }

    /**
     * Encrypt bio token using fingerprint
     * @param token  bio token
     */
    public void encryptBioToken(String token) {
        // The cipher later encrypts TransactionSession.bioToken, not this field, so the session
        // token must already hold the same value.
        this.mPlainToken = token;
        // Removes the earlier stored token first, so if the cipher cannot be made or the prompt is
        // cancelled, no token is left stored.
        SharedPreferenceUtil.clearBioToken(mActivity);
        encryptToken();
    }

    /**
     * Decrypt bio token using fingerprint
     */
    public void decryptBioToken(){
        if(encryptionDisabled) {
            // With encryption off, a cipher is still built, because the dialog needs one to wrap
            // in its CryptoObject.
            initDecryptCipher();
            showFingerprintDialog(mDecryptCipher, FingerprintDialog.PURPOSE_DECRYPT);
        } else {
            // A null cipher makes decryptWithAes build one and show the prompt. Decryption then
            // finishes in onFingerprintSuccess.
            decryptWithAes(null);
        }
    }

    /**
     * Decrypts the stored token directly with a new cipher and no prompt. It returns null when the
     * Base64 text or the padding is bad. A null stored value is not handled in this branch.
     */
    public String decryptBioTokenWithoutPromopt(){
        if(encryptionDisabled) {
            return SharedPreferenceUtil.getBioToken(mActivity);
        } else {
            String encryptToken = getEncryptedToken();
            try {
                Cipher cypher = getCipher(Cipher.DECRYPT_MODE);
                byte[] decrypted = cypher.doFinal(Base64.decode(encryptToken, Base64.DEFAULT));
                // Android's default charset is UTF-8, which matches the bytes encrypted in
                // encryptToken.
                return  new String(decrypted);
            } catch (IllegalBlockSizeException | BadPaddingException| IllegalArgumentException e) {
                LogUtility.error("corrupt_data_msg", e);
            }
        }
        return null;
    }

    //To generate a Crypto object
    @TargetApi(Build.VERSION_CODES.M)
    private void encryptToken() {
        // The prompt appears only if a cipher was created; otherwise nothing happens and no
        // callback fires.
        if (initEncryptCipher()) {
            showFingerprintDialog(mEncryptCipher, FingerprintDialog.PURPOSE_ENCRYPT);
        }
    }

    /**
     * Saves the session bio token, encrypted when encryption is enabled.
     */
    public void saveBioTokenWithCipher(){
        // Encrypts right away with a freshly made cipher, without showing the fingerprint prompt.
        if(encryptionDisabled) {
            SharedPreferenceUtil.saveBioToken(mActivity, TransactionSession.bioToken);
        } else {
            SharedPreferenceUtil.clearBioToken(mActivity);
            boolean initialized = initEncryptCipher();
            if(initialized) {
                LogUtility.debug("BioToken generated save");
                encryptToken(mEncryptCipher);
            }
        }
    }

    /**
     * Encrypts the session token's UTF-8 bytes and saves the result together with the IV the
     * cipher picked at init. A null session token does nothing and fires no callback. Errors are
     * logged and also fire no callback.
     */
    private void encryptToken(Cipher cipher) {
        try {
            if (TransactionSession.bioToken != null) {
                byte[] encrypted = cipher.doFinal(TransactionSession.bioToken.getBytes("UTF-8"));
                String ivString = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT);
                // Base64.DEFAULT adds a line break, which Base64.decode accepts. For example, 32
                // ciphertext bytes become 44 characters plus the break.
                String encryptedToken = Base64.encodeToString(encrypted, Base64.DEFAULT);
                storeEncryptedToken(encryptedToken, ivString);
                if (mCallBacks != null) {
                    mCallBacks.onFingerprintEncryptSuccess(encryptedToken);
                }
            }
        } catch (IllegalBlockSizeException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (BadPaddingException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (UnsupportedEncodingException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
    }

    /**
     * ENCRYPT_MODE asks the provider for a new cipher. Any other mode builds a decrypt cipher from
     * the saved IV. Every checked exception is logged and null is returned, so callers must test
     * the result.
     */
    private Cipher getCipher(int mode) {
        Cipher cipher = null;
        try {
            if(mode == Cipher.ENCRYPT_MODE) {
                cipher = mCryptoProvider.initEncryptionCipher();
            } else {
                // The IV must be the one stored with the current ciphertext by
                // storeEncryptedToken; with a different IV the output will not match the original
                // token.
                byte[] iv = Base64.decode(SharedPreferenceUtil.getFingerprintIV(mActivity), Base64.DEFAULT);
                cipher = mCryptoProvider.initDecryptionCipher(iv);
            }
        } catch (NoSuchAlgorithmException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (NoSuchPaddingException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (InvalidKeyException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (UnrecoverableKeyException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (InvalidAlgorithmParameterException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (KeyStoreException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (CertificateException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (IOException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        } catch (NoSuchProviderException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
        return cipher;
    }

    /**
     * Initialize the encrypt cipher using fingerprint.
     *
     * @return true if the cipher was created
     */
    private boolean initEncryptCipher() {
        mEncryptCipher = getCipher(Cipher.ENCRYPT_MODE);
        // True exactly when getCipher returned a cipher.
        return  mEncryptCipher != null ? true : false;
    }

    /**
     * Initialize the decrypt cipher using fingerprint.
     *
     * @return true if the cipher was created
     */
    private boolean initDecryptCipher() {
        mDecryptCipher = getCipher(Cipher.DECRYPT_MODE);
        return  mDecryptCipher != null ? true : false;
    }

    /**
     * Decrypts the stored token with the given cipher; without a cipher, shows the
     * fingerprint dialog to obtain one.
     **/
    @TargetApi(Build.VERSION_CODES.M)
    private String decryptWithAes(@Nullable Cipher decryptCipher) {
        // The method is used in two passes. Called with null, it creates a decrypt cipher and
        // shows the prompt. The dialog's success then calls it again with the authenticated
        // cipher, and the plain token goes to onFingerprintDecryptSuccess. The return value is
        // always null.
        String encryptToken = getEncryptedToken();
        try {
            if (decryptCipher == null) {
                boolean initialized = initDecryptCipher();
                if (initialized) {
                    showFingerprintDialog(mDecryptCipher, FingerprintDialog.PURPOSE_DECRYPT);
                }

            } else {
                byte[] decrypted = decryptCipher.doFinal(Base64.decode(encryptToken, Base64.DEFAULT));
                if (mCallBacks != null) {
                    mCallBacks.onFingerprintDecryptSuccess(new String(decrypted));
                }
            }

        } catch (IllegalBlockSizeException | BadPaddingException | IllegalArgumentException e) {
            // Corrupt data is only logged at debug level, and no callback fires, so the caller
            // receives nothing.
            LogUtility.debug("corrupt_data_msg");
        }
        return null;
    }

    /**
     * Initial setup check.
     *
     * @return true if the device has a fingerprint reader and enrolled fingerprints,
     * false otherwise.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasSetupFingerprint() {
        // Hardware is checked before enrolment. A SecurityException from either query is treated
        // as not set up.
        try {
            boolean hasDevice = mFingerprintManager.isHardwareDetected();
            if (!hasDevice) {
                LogUtility.debug("fingerprint_missing_hardware");
                return false;
            }

            boolean hasEnrolled = mFingerprintManager.hasEnrolledFingerprints();
            if (!hasEnrolled) {
                LogUtility.debug("fingerprint_hasnotEnrolled");
                return false;
            }
        } catch(SecurityException exception) {
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showFingerprintDialog(Cipher cipher, int purpose) {
        // If a dialog with this tag already exists, the call does nothing and the cipher just
        // created goes unused.
        Fragment prev = mActivity.getFragmentManager().findFragmentByTag(TAG_FINGERPRINT_DIALOG);
        if (prev == null) {
            // The CryptoObject ties the cipher to the fingerprint check. The same cipher comes
            // back in onFingerprintSuccess.
            mFingerprintDialog.init(purpose, new FingerprintManager.CryptoObject(cipher),
                    this, mShowPasswordScreenRunnable,mEmail);
            mFingerprintDialog.show(mActivity.getFragmentManager(), TAG_FINGERPRINT_DIALOG);

        }
    }

    /**
     * Cancels the fingerprint dialog if it is visible.
     */
    public void dismissFingerPrintDialog() {
        // Only a visible dialog is cancelled; calling this when no prompt is open has no effect.
        if (mFingerprintDialog != null && mFingerprintDialog.isVisible()) {
            mFingerprintDialog.cancel();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onFingerprintSuccess(int purpose, FingerprintManager.CryptoObject cryptoObject) {
        // Purposes other than encrypt and decrypt are ignored.
        switch (purpose) {
            //Encrypt the token and call callback so that enable state can be saved
            case FingerprintDialog.PURPOSE_ENCRYPT:
                if(encryptionDisabled) {
                    SharedPreferenceUtil.saveBioToken(mActivity, TransactionSession.bioToken);
                    if(mCallBacks != null) {
                        mCallBacks.onFingerprintEncryptSuccess(TransactionSession.bioToken);
                    }
                } else {
                    // Uses the cipher returned in the CryptoObject, which is the one the
                    // fingerprint check unlocked.
                    encryptToken(cryptoObject.getCipher());
                }
                break;
            //Decrypt the token and return it back so that auto sign-in can happen
            case FingerprintDialog.PURPOSE_DECRYPT:
                if(encryptionDisabled) {
                    if(mCallBacks != null) {
                        mCallBacks.onFingerprintDecryptSuccess(SharedPreferenceUtil.getBioToken(mActivity));
                    }
                } else {
                    // Passing the unlocked cipher takes the second pass of decryptWithAes, which
                    // decrypts and reports the token.
                    decryptWithAes(cryptoObject.getCipher());
                }
                break;
        }
    }

    @Override
    public void onFingerprintCancel() {
        // Forwarded only when callbacks are set.
        if (mCallBacks != null) {
            mCallBacks.onFingerprintCancel();
        }
    }

    @Override
    public void onFingerprintUsePassword() {
    }

    /**
     * Get the encrypted token
     *
     * @return encrypted token
     */
    public String getEncryptedToken() {
        // The same preference holds the Base64 ciphertext when encryption is on and the plain
        // token when it is off.
        return SharedPreferenceUtil.getBioToken(mActivity);
    }

    /**
     * Store the encrypted token
     *
     * @param token encrypted token
     * @param ivStr IV for a Cipher instance in string format.
     */
    private void storeEncryptedToken(String token, String ivStr) {
        // The token and IV are saved as a pair, because getCipher rebuilds the decrypt cipher from
        // this IV.
        SharedPreferenceUtil.saveBioToken(mActivity, token);
        SharedPreferenceUtil.saveFingerprintIV(mActivity, ivStr);
    }


    /**
     * Clears the shared preferences related to fingerprint
     *
     * @param context The context under which the shared preferences has to be cleared
     */
    public static void clearFingerPrintPreferences(Context context) {
        // Clears the enable flag and the token. The saved IV is left and gets replaced the next
        // time a token is stored.
        SharedPreferenceUtil.setFingerPrintEnable(context, false);
        SharedPreferenceUtil.clearBioToken(context);
    }

    /**
     * Callbacks
     */
    public interface FingerprintCallbacks {

        /**
         * Receives the Base64 ciphertext, or the plain token when encryption is off.
         */
        void onFingerprintEncryptSuccess(String encryptToken);

        /**
         * Always receives the plain token.
         */
        void onFingerprintDecryptSuccess(String plainToken);

        void onFingerprintCancel();

    }

    /**
     * Shows a spinner and requests a new bio token for the current session. On success the token
     * goes into TransactionSession and then through encryptBioToken, which shows the fingerprint
     * prompt.
     */
    public void getAndEncryptBioToken() {
        JSONObject jsonObject = new JSONObject();
        Spinner.showSpinner(mActivity);
        try {
            jsonObject.put("sessionToken", TransactionSession.sessionToken);
            jsonObject.put("dataCenter", TransactionSession.dataCenter);
            jsonObject.put("language_locale", mActivity.getResources().getString(R.string.language));
            jsonObject.put("residency", mActivity.getResources().getString(R.string.residency));

        } catch (JSONException e) {
            // A JSON error here is only printed, and the request is still sent with whatever
            // fields were added.
            e.printStackTrace();
        }

        WLResponseListener wlResponseListener = new WLResponseListener() {
            @Override
            public void onSuccess(WLResponse wlResponse) {
                // The spinner is dismissed on both the success and failure paths, before parsing.
                Spinner.dismissSpinner();
                JSONObject bioTokenJson = wlResponse.getResponseJSON();
                LogUtility.debug("GetBioToken Response received");
                try {
                    // A missing data object or bioToken key throws JSONException, which is logged,
                    // so nothing is encrypted.
                    String bioToken = bioTokenJson.getJSONObject("data").getString("bioToken");
                    if (bioToken != null) {
                        // The session value is set first because encryptToken reads
                        // TransactionSession.bioToken, not the argument passed on.
                        TransactionSession.bioToken = bioToken;
                        encryptBioToken(bioToken);
                    }
                } catch (JSONException e) {
                    LogUtility.error("Parsing GetBioToken Failed ", e);
                } catch (Exception e) {
                    LogUtility.error("Parsing GetBioToken Failed ", e);
                }

            }

            @Override
            public void onFailure(WLFailResponse wlFailResponse) {
                Spinner.dismissSpinner();
                // A failure is only logged, so no callback tells the caller the token was not
                // fetched.
                LogUtility.debug("Fetch Biotoken  Failed" + wlFailResponse.getResponseJSON());
            }
        };

        // The adapter and procedure names go with the parameters above; the reply is handled only
        // by wlResponseListener.
        new WLAdapterService("UserSqlAdapterV2", "getBiotoken", jsonObject, wlResponseListener, mActivity);

    }

}
