/*
 * Dialog fragment that runs one fingerprint authentication over a given CryptoObject and reports
 * the result. A caller calls init with purpose, crypto object, callbacks and optional password
 * runnable and email, then shows the dialog. onCreateDialog builds the view from those fields.
 * onResume starts authentication with a new CancellationSignal and onPause cancels it, so scanning
 * runs only while the dialog is in the foreground. AuthCallbacks updates the status icon and text.
 * On success, the callbacks get the purpose and the authenticated CryptoObject once the success
 * animation ends, and the dialog closes; the cancel and use-password buttons also notify the
 * callbacks and close it.
 */
package com.pelsania.speedpassplus.features.fingerPrint;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

/**
 * Fingerprint dialog
 */
public class FingerprintDialog extends DialogFragment {

    //Animaion Constant
    public static final int ANIMATION_DURATION = 500;

    //Constant for Fingerprint operation
    public static final int PURPOSE_ENCRYPT = 1;
    /**
     * Not interpreted here; the value is passed back unchanged to onFingerprintSuccess so the
     * caller can tell encrypt from decrypt.
     */
    public static final int PURPOSE_DECRYPT = 2;

    /**
     * Held only in fields set by init, not in a Bundle, so it survives rotation only because of
     * setRetainInstance.
     */
    private FingerprintManager.CryptoObject mCryptoObject;
    private FingerprintManager mFingerprintManager;
    private FingerprintDialogCallbacks mCallbacks;
    /**
     * Replaced on every onResume because a CancellationSignal stays cancelled once cancel() has
     * been called.
     */
    private CancellationSignal mCancellationSignal;
    private int mPurpose;
    private Runnable mShowPasswordRunnable;
    private Context mContext;
    private String mEmail;

    protected TextView mDescriptionTextView;
    protected ImageView mStatusImageView;
    protected TextView mStatusTextView;

    public static FingerprintDialog newInstance() {
        return new FingerprintDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, with its crypto object and callbacks, across activity
        // recreation; a new instance would have none of them.
        setRetainInstance(true);
        // The application context outlives the activity and is used only to look up the system
        // fingerprint service.
        mContext = getActivity().getApplicationContext();
        mFingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();

        // Might be called before init, which starts fingerprint auth, so we check for null
        mCancellationSignal = new CancellationSignal();
        if (mCryptoObject != null) {
            try {
                // Flags 0 and a null handler make the callbacks arrive on the main thread, where
                // the views can be updated. A thrown exception is only logged and the dialog stays
                // open.
                mFingerprintManager.authenticate(mCryptoObject, mCancellationSignal, 0, new AuthCallbacks(), null);
            } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
                LogUtility.error("IllegalStateException", e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume always runs before onPause, so the signal exists; cancelling it stops the
        // sensor while the dialog is in the background.
        mCancellationSignal.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's view comes from onCreateDialog, so this only delegates.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Initialize the dialog box for fingerpirnt.
     *
     * @param purpose   - fingerprint cypher purpose
     * @param crypto    - fingerprint object
     * @param callbacks - FingerprintDialogCallbacks
     */
    public void init(int purpose, FingerprintManager.CryptoObject crypto, FingerprintDialogCallbacks callbacks) {
        // Overloads leave the password runnable and email null, which hides the password button
        // and uses enable wording.
        init(purpose, crypto, callbacks, null);
    }

    /**
     * Initialize the dialog box for fingerpirnt.
     *
     * @param purpose                 - fingerprint cypher purpose
     * @param crypto                  - fingerprint object
     * @param callbacks               - FingerprintDialogCallbacks
     * @param showPasswordRunnable    - runnable to trigger password screen
     */
    public void init(int purpose, FingerprintManager.CryptoObject crypto, FingerprintDialogCallbacks callbacks, Runnable showPasswordRunnable) {
        init(purpose, crypto, callbacks, showPasswordRunnable, null);
    }

    /**
     * Initialize the dialog box for fingerpirnt.
     *
     * @param purpose              - fingerprint cypher purpose.
     * @param crypto               - fingerprint object
     * @param callbacks            - FingerprintDialogCallbacks
     * @param showPasswordRunnable - runnable to trigger password screen
     * @param email                - email id to be shown on the dialog
     */
    public void init(int purpose, FingerprintManager.CryptoObject crypto, FingerprintDialogCallbacks callbacks, Runnable showPasswordRunnable, String email) {
        // Only stores the values; it has to run before show, because onCreateDialog and onResume
        // read these fields.
        mCryptoObject = crypto;
        mPurpose = purpose;
        mCallbacks = callbacks;
        mShowPasswordRunnable = showPasswordRunnable;
        mEmail = email;
    }

    /**
     * Show error screen
     *
     * @param errorString - error message
     */
    private void showErrorText(CharSequence errorString) {
        // Needs the views inflated in onCreateDialog.
        mStatusTextView.setText(errorString);
        mStatusImageView.setImageResource(R.drawable.ic_fingerprint_error);
        mStatusTextView.setTextColor(mStatusTextView
                .getResources().getColor(R.color.warning_color));
        // rotationBy adds to the current angle, so every new error spins the icon once more.
        mStatusImageView.animate().rotationBy(360).setInterpolator(new OvershootInterpolator(1.4f)).setDuration(500);
    }

    /**
     * Show success screen
     *
     * @param result - AuthenticationResult
     */
    private void showSuccessText(final FingerprintManager.AuthenticationResult result) {
        mStatusTextView.setText(R.string.fingerprint_recognized);
        mStatusImageView.setImageResource(R.drawable.ic_fingerprint_success);
        mStatusTextView.setTextColor(mStatusTextView
                .getResources().getColor(R.color.success_color));
        // Setting 360 and animating to 0 makes the icon spin back once while the angle it ends at
        // is unchanged.
        mStatusImageView.setRotation(360);
        mStatusImageView.animate().rotation(0.0f).setInterpolator(new DecelerateInterpolator(1.4f)).setDuration(500).setListener(new Animator.AnimatorListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onAnimationEnd(Animator animator) {
                // The result is delivered only when the animation ends, so the user sees the
                // recognized state first; mCallbacks must be set here because there is no null
                // check.
                mCallbacks.onFingerprintSuccess(mPurpose, result.getCryptoObject());
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated into the field first because initContentView reads content, not the local view
        // lookups.
        content = getActivity().getLayoutInflater().inflate(R.layout.fingerprint_dialog_content, null);
        mStatusImageView = content.findViewById(R.id.fingerprint_icon);
        mStatusTextView = content.findViewById(R.id.fingerprint_status);
        mDescriptionTextView = content.findViewById(R.id.fingerprint_description);

        Button cancelButton = content.findViewById(R.id.fingerprint_cancel_button);
        Button showPasswordButton = content.findViewById(R.id.fingerprint_use_password_button);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, here and again on the fragment below, so back or outside touches don't
        // close it; only the buttons or a success end the dialog.
        alertDialogBuilder.setView(initContentView()).setTitle(getTitle()).setCancelable(false);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });

        // The password button is shown and wired only when a runnable exists, which lets
        // onUsePassword run it without a null check.
        if (mShowPasswordRunnable != null) {
            showPasswordButton.setVisibility(View.VISIBLE);
            showPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUsePassword();
                }
            });
            // Labels over 14 characters shrink both buttons to 12dp text so the two keep the same
            // size.
            if (showPasswordButton.getText().length() > 14) {
                showPasswordButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        }
        setCancelable(false);

        return alertDialogBuilder.create();
    }

    View content;

    /**
     * With an email the dialog shows sign-in wording and the address and hides the second
     * description line; without one it shows enable wording and hides the email view.
     */
    private View initContentView() {
        TextView emailTextView = content.findViewById(R.id.fingerprint_description_email);
        if (mEmail != null) {
            mDescriptionTextView.setText(R.string.fingerprint_sign_in_description);
            View fp2 = content.findViewById(R.id.fingerprint_description_2);
            fp2.setVisibility(View.GONE);
            emailTextView.setText(mEmail);
        } else {
            mDescriptionTextView.setText(R.string.fingerprint_enable_description);
            emailTextView.setVisibility(View.GONE);
        }

        return content;
    }


    /**
     * Returns the title string resource, depending on whether an email is shown.
     *
     * @return string resource id
     */
    public int getTitle() {
        // Uses the same email test as initContentView, so the title and the body text always
        // agree.
        return mEmail != null ? R.string.fingerprint_sign_in : R.string.fingerprint_enable_fingerprint;
    }

    /**
     * Notifies the user clicking on cancel button
     */
    private void onCancel() {
        // The cancel button path checks callbacks for null before calling them.
        if (mCallbacks != null) {
            mCallbacks.onFingerprintCancel();
        }
        dismiss();
    }

    /**
     * Cancels dialog manually
     */
    public void cancel() {
        // Called from FingerPrintHelper.dismissFingerPrintDialog; it needs init to have set
        // callbacks, because it does not check for null.
        mCallbacks.onFingerprintCancel();
        dismiss();
    }

    /**
     * Notifies the user clicking on Use Password button.
     */
    private void onUsePassword() {
        // The password screen is started before the callback and the dismissal, so the next screen
        // is already requested when the dialog closes.
        mShowPasswordRunnable.run();
        mCallbacks.onFingerprintUsePassword();
        dismiss();
    }

    @TargetApi(Build.VERSION_CODES.M)
    class AuthCallbacks extends FingerprintManager.AuthenticationCallback {

        @Override
        public void onAuthenticationFailed() {
            // Callbacks can still arrive after the fragment is detached; returning early avoids
            // touching views or getString without an activity.
            if (isDetached()) {
                // If the fragment is detached from the activity, don't try anything
                return;
            }
            showErrorText(getString(R.string.fingerprint_not_recognized));
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (isDetached()) {
                // If the fragment is detached from the activity, don't try anything
                return;
            }

            // The system error text is shown as it is received; the dialog stays open, so the user
            // can still cancel or use the password.
            showErrorText(errString);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help messages such as sensor hints are received but not displayed.
            if (isDetached()) {
                // If the fragment is detached from the activity, don't try anything
                return;
            }

        }


        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            if (isDetached()) {
                // If the fragment is detached from the activity, don't try anything
                return;
            }

            // The CryptoObject inside result is the authenticated one whose cipher the caller may
            // use.
            showSuccessText(result);
        }
    }

    /**
     * Implemented by FingerPrintHelper, which maps success by purpose to encrypt or decrypt
     * handling.
     */
    public interface FingerprintDialogCallbacks {
        void onFingerprintSuccess(int purpose, FingerprintManager.CryptoObject cryptoObject);

        void onFingerprintCancel();

        void onFingerprintUsePassword();
    }
}
