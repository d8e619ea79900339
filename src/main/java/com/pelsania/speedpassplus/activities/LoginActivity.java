/*
 * Runs the email-and-password login screen and also resumes a saved session. onCreate binds the
 * views, restores the remembered email and sets up the optional fingerprint row. onResume checks
 * whether a registered user has a stored session token; if so it puts the token back on
 * TransactionSession and calls getUserInfo to confirm it before moving on. btn_SignIn validates
 * the fields, saves the remember-me and fingerprint choices, and passes the credentials to
 * Utilities.userSignIn. startActivity is overridden so that, with a live session and fingerprint
 * checked, navigation waits for FingerPrintHelper to encrypt the bio token. State is shared
 * through TransactionSession's static fields and SharedPreferenceUtil.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.features.fingerPrint.FingerPrintHelper;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.inAuth.InAuthImplementation;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.SppEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginActivity is the screen that logs in by entering email and password.
 */
public class LoginActivity extends SppBaseActivity {
    /**
     * Intent extra key whose Parcelable Uri value onCreate reads into mDeepLinkData.
     */
    public static final String KEY_DEEPLINK = "DEEP_LINK";
    private Button mBack, mForgotPassword, mSignIn;
    private TextView mTitle, rememberMeTV, fingerPrintTV, emailValidationLbl, pwdValidationLbl, fbLoginTextInfo, mLoginTextInfo;
    private SppEditText mEmail, mPassword;
    /**
     * Starts false and is flipped by each showHidePasswordAction call, so the first tap removes
     * the password transformation.
     */
    private boolean isPasswordShown;
    private CheckBox rememberCheckbox, fingerprintCheckbox;
    /**
     * Read from preferences in onResume; dataCenter is set only when a registered user has a
     * stored token.
     */
    private String sessionToken, dataCenter;
    /**
     * Created in initFingerprint and read by the startActivity override, which skips the
     * fingerprint step when this is null.
     */
    FingerPrintHelper mFingerPrintHelper;
    public Uri mDeepLinkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mDeepLinkData = getIntent().getParcelableExtra(KEY_DEEPLINK);
        setBackground();
        initialiseUI();
        applyFonts();
        rememberMeInit();
        initFingerprint();
        SharedPreferenceUtil.clearPushNotificationStatus(this);
        // The analytics event is sent only on a fresh install.
        if (Utilities.isFreshInstall(this)) {
            MixPanelAnalytics.trackTimeBetweenSplashAndFirstScreen(this, "Get Started", "Y");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so the password never survives a return to this screen.
        mPassword.setText("");
        // Shown before the checks below. Every branch that ends in this file dismisses it, except
        // getUserInfo success, which passes control to the follow-up calls.
        Spinner.showSpinner(LoginActivity.this);
        // An automatic resume is tried only when the user is flagged as registered and a session
        // token is stored.
        Boolean registered = SharedPreferenceUtil.getUserRegistered(this);
        sessionToken = SharedPreferenceUtil.getSessionToken(LoginActivity.this);
        if (registered && sessionToken != null) {
            dataCenter = SharedPreferenceUtil.getDataCenter(LoginActivity.this);
            /* Put the stored session token and data center back on the global session */
            TransactionSession.sessionToken = sessionToken;
            TransactionSession.dataCenter = dataCenter;

            // If a put throws, the error is logged and the request still goes out with the fields
            // added so far.
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("sessionToken", sessionToken);
                requestBody.put("dataCenter", dataCenter);
                requestBody.put("residency", getResources().getString(R.string.residency));
                requestBody.put("language_locale", getResources().getString(R.string.language));
            } catch (JSONException exception) {
                LogUtility.error(getClass().getSimpleName(), exception);
            }

            // When offline, no request is made and the user stays on the login form.
            if (NetworkUtility.isOnline(this, false)) {
                new AccountImplementation().getUserInfo(RequestType.USER_INFO, requestBody, this, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        // Both paths end in the same promotions and SPay check. InAuth
                        // registration runs first only when it has not been done, and its failure
                        // does not stop the flow.
                        if (InAuthUtils.isInAuthRegistered()) {
                            Utilities.checkPromotionsAndSPayStatus(LoginActivity.this, null);
                        } else {
                            new InAuthImplementation().inAuthRegisterOrUpdateSignatureFiles(LoginActivity.this, new ServiceResponse() {
                                @Override
                                public void onSuccess() {
                                    Utilities.checkPromotionsAndSPayStatus(LoginActivity.this, null);
                                }

                                @Override
                                public void onFailure(String errorTitleandResponseErrCode) {
                                    Utilities.checkPromotionsAndSPayStatus(LoginActivity.this, null);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String errorTitleandResponseErrCode) {
                        Spinner.dismissSpinner();
                        if (Utilities.isSessionExpired(LoginActivity.this, errorTitleandResponseErrCode)) {
                            DialogUtility.createErrorDialog(LoginActivity.this, getResources().getString(R.string.session_expired_title),
                                    getResources().getString(R.string.session_expired_message));
                            SharedPreferenceUtil.clearTokenAndDataCenter(LoginActivity.this);
                            TransactionSession.clearAll();
                        } else {
                            DialogUtility.showAlertDialog(LoginActivity.this, errorTitleandResponseErrCode);
                        }
                    }
                });
            } else {
                Spinner.dismissSpinner();
            }
        } else {
            Spinner.dismissSpinner();
        }
    }

    /**
     * Initialize the views
     */
    void initialiseUI() {
        mTitle = (TextView) findViewById(R.id.headerTitleTv);
        mEmail = (SppEditText) findViewById(R.id.signin_email);
        mPassword = (SppEditText) findViewById(R.id.signin_password);
        mSignIn = (Button) findViewById(R.id.btn_login);
        mForgotPassword = (Button) findViewById(R.id.btn_forgot_password);
        mBack = (Button) findViewById(R.id.backButton);
        emailValidationLbl = (TextView) findViewById(R.id.signinEmailValidationLbl);
        pwdValidationLbl = (TextView) findViewById(R.id.signinPwdValidationLbl);
        fbLoginTextInfo = (TextView) findViewById(R.id.fbLoginTextInfo);
        mLoginTextInfo = (TextView) findViewById(R.id.loginTextInfo);
        rememberCheckbox = (CheckBox) findViewById(R.id.rememberCheckbx);
        fingerprintCheckbox = (CheckBox) findViewById(R.id.fingerPrintCheckbx);
        rememberMeTV = (TextView) findViewById(R.id.txtrememberMeLogin);
        fingerPrintTV = (TextView) findViewById(R.id.txtFingerPrint);
        clearButtonInit(mEmail, (ImageView) findViewById(R.id.clearEmail));
        clearButtonInit(mPassword, (ImageView) findViewById(R.id.clearPassword));

        // The span fields are instance initializers, so they already exist here even though they
        // are declared further down.
        linkHelpIconToText(getResources().getString(R.string.remember_me_title) + "       ", rememberMeTV, rememberQuestionMarkSpan);
        linkHelpIconToText(getResources().getString(R.string.finger_print_title) + "       ", fingerPrintTV, fingerQuestionMarkSpan);

        // The social-login hint is hidden unless the stored flag marks the user as a social-login
        // user.
        if (!SharedPreferenceUtil.getFBUserFlag(getApplicationContext()))
            fbLoginTextInfo.setVisibility(View.GONE);

        // Tapping the remember-me detail image opens the same explanation as tapping its inline
        // icon.
        findViewById(R.id.rememberDetailsImg).setOnClickListener(v -> DialogUtility.createAlertDialog(LoginActivity.this,
                getString(R.string.remember_me_title), getString(R.string.remember_me_message)));
    }

    /**
     * Method used to set the fonts for the layouts.
     */
    void applyFonts() {
        // Each view gets its typeface from FontUtil by role, such as SUBTITLE, EDITTEXT, BUTTON,
        // VALIDATION or CHECKBOX.
        mTitle.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        mEmail.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT));
        mPassword.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT));
        mSignIn.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT), Typeface.BOLD);
        mForgotPassword.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        mBack.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        emailValidationLbl.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT));
        pwdValidationLbl.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT));
        fbLoginTextInfo.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        mLoginTextInfo.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.SUBTITLE_FONT));
        rememberCheckbox.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CHECKBOX_FONT));
        fingerprintCheckbox.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CHECKBOX_FONT));
        fingerPrintTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CHECKBOX_FONT));
        rememberMeTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CHECKBOX_FONT));
    }

    /**
     * Restores the remembered email if remember me is enabled
     */
    private void rememberMeInit() {
        // When remember-me is on, the saved email is filled in and the cursor is placed at its
        // end; the checkbox always matches the stored status.
        boolean isRemember = SharedPreferenceUtil.getRememberMeStatus(LoginActivity.this);
        if (isRemember) {
            mEmail.setText(SharedPreferenceUtil.getRememberMeEmail(LoginActivity.this));
            mEmail.setSelection(mEmail.getText().length());
        }
        rememberCheckbox.setChecked(isRemember);
    }

    /**
     * Sets up the fingerprint option if a fingerprint is set up on the device, otherwise hides it
     */
    private void initFingerprint() {
        // The fingerprint row stays only on API 23+ devices where the helper reports an enrolled
        // fingerprint; otherwise the whole row is hidden. Exceptions are logged and not rethrown.
        try {
            mFingerPrintHelper = new FingerPrintHelper(this);
            if (mFingerPrintHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    mFingerPrintHelper.hasSetupFingerprint()) {
                findViewById(R.id.fingerPrinDetailsImg).setOnClickListener(v -> DialogUtility.createAlertDialog(LoginActivity.this, getString(R.string.finger_print_title),
                        getString(R.string.finger_print_message)));
                // Checking fingerprint forces remember-me on and locks it. Unchecking unlocks
                // remember-me but leaves it checked, and the user can clear it by hand.
                fingerprintCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        rememberCheckbox.setChecked(true);
                        rememberCheckbox.setEnabled(false);
                    } else {
                        rememberCheckbox.setEnabled(true);
                    }
                });

            } else {
                findViewById(R.id.fingerPrintRL).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtility.error("Initialise Fingerprint ", e);
        }
    }

    /**
     * Navigates on click of ForgotPassword
     *
     * @param view view object
     */
    public void btn_ForgotPassword(View view) {
        // The fromlogin extra marks that the forgot-password screen was opened from here.
        Intent forgotPasswordIntent = new Intent(this, ForgotPasswordActivity.class);
        forgotPasswordIntent.putExtra("fromlogin", true);
        startActivity(forgotPasswordIntent);
    }

    /**
     * Signs in on click of sign in, after credentials validation
     *
     * @param view view calling the method
     */
    public void btn_SignIn(View view) {
        // Email validity comes from SppEditText.isValid; the password only has to be non-empty. A
        // field that passes loses its error style even when the other field fails.
        boolean isEmailValid = false, isPasswordValid = false;
        if (mEmail.isValid()) {
            emailValidationLbl.setVisibility(View.GONE);
            setTextStyle(mEmail, R.color.black, R.drawable.gray_full_border);
            isEmailValid = true;
        }

        String password = mPassword.getText().toString();
        if (!Lang.isNullOrEmpty(password)) {
            pwdValidationLbl.setVisibility(View.GONE);
            setTextStyle(mPassword, R.color.black, R.drawable.gray_full_border);
            isPasswordValid = true;
        }
        if (isPasswordValid && isEmailValid) {
            // The preferences are written before userSignIn runs, so anything that reads them
            // during sign-in sees the current choices.
            SharedPreferenceUtil.setFingerPrintEnable(this, fingerprintCheckbox.isChecked());
            SharedPreferenceUtil.setRememberMeStatus(LoginActivity.this, rememberCheckbox.isChecked());
            Utilities.userSignIn(LoginActivity.this, mEmail.getText().toString(), mPassword.getText().toString(), fingerprintCheckbox.isChecked());
            // With fingerprint unchecked, any stored bio token is removed, so no earlier biometric
            // credential is kept.
            if (!fingerprintCheckbox.isChecked()) {
                SharedPreferenceUtil.clearBioToken(this);
            }
            // Stores an empty email when remember-me is off, which clears any address saved
            // earlier.
            SharedPreferenceUtil.setRememberMeEmail(this, rememberCheckbox.isChecked() ? mEmail.getText().toString() : "");
            SharedPreferenceUtil.setRememberMeStatus(LoginActivity.this, rememberCheckbox.isChecked());
        } else {
            if (!isEmailValid) {
                emailValidationLbl.setVisibility(View.VISIBLE);
                // A non-empty invalid email gets red text and a red border; an empty one gets only
                // the red border, because a null colour leaves the text colour unchanged.
                if (!mEmail.isEmpty()) {
                    setTextStyle(mEmail, R.color.softred, R.drawable.red_full_border);
                } else {
                    setTextStyle(mEmail, null, R.drawable.red_full_border);

                }
            }
            if (!isPasswordValid) {
                pwdValidationLbl.setVisibility(View.VISIBLE);
                setTextStyle(mPassword, null, R.drawable.red_full_border);
            }
        }
    }

    /**
     * Action for showHide password eye icon
     *
     * @param view view object
     */
    public void showHidePasswordAction(final View view) {
        // A null transformation shows the plain text, and a PasswordTransformationMethod masks it
        // again.
        if (isPasswordShown) {
            mPassword.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            mPassword.setTransformationMethod(null);
        }
        isPasswordShown = !isPasswordShown;
        // Puts the cursor back at the end of the text after the display changes.
        mPassword.setSelection(mPassword.getText().length());
    }

    /**
     * Method to update the text style.
     *
     * @param inputField           EditText
     * @param inputTextColorRes    Text Color
     * @param inputBackgroundScore Background resource
     */
    private void setTextStyle(TextView inputField, Integer inputTextColorRes,
                              Integer inputBackgroundScore) {
        if (inputTextColorRes != null) {
            inputField.setTextColor(getResources().getColor(inputTextColorRes));
        }
        if (inputBackgroundScore != null) {
            inputField.setBackgroundResource(inputBackgroundScore);
        }

    }

    /**
     * Email validation success
     *
     * @param view View object
     */
    public void onEmailValidationSuccess(View view) {
        // Resets the email field to the normal style and hides its error label.
        setTextStyle(mEmail, R.color.black, R.drawable.gray_full_border);
        emailValidationLbl.setVisibility(View.GONE);
    }

    /**
     * Email validation failure
     *
     * @param view View object
     */
    public void onEmailValidationError(View view) {
        // Gives the email field the red style and shows its error label.
        setTextStyle(mEmail, R.color.softred, R.drawable.red_full_border);
        emailValidationLbl.setVisibility(View.VISIBLE);
    }

    /**
     * Password validation success
     *
     * @param view View object
     */
    public void onPwdValidationSuccess(View view) {
        // Resets the password field to the normal style and hides its error label.
        setTextStyle(mPassword, R.color.black, R.drawable.gray_full_border);
        pwdValidationLbl.setVisibility(View.GONE);
    }

    /**
     * Password validation failure
     *
     * @param view View object
     */
    public void onPwdValidationError(View view) {
        // Only an empty password is flagged, which matches btn_SignIn's rule. Any non-empty text
        // resets the field to the normal style.
        if (Lang.isNullOrEmpty(mPassword.getText().toString())) {
            setTextStyle(mPassword, R.color.softred, R.drawable.red_full_border);
            pwdValidationLbl.setVisibility(View.VISIBLE);
        } else {
            setTextStyle(mPassword, R.color.black, R.drawable.gray_full_border);
            pwdValidationLbl.setVisibility(View.GONE);
        }
    }

    /**
     * Handled the back button
     */
    @Override
    public void onBackPressed() {
        // The system back action takes the same route as the on-screen back button.
        goBack();
    }

    /**
     * handle back button functionality on back button click
     *
     * @param view view of current element clicked
     */
    public void onClickBack(View view) {
        // Handles the on-screen back button by calling goBack.
        goBack();
    }

    /**
     * Returns to RegistrationActivity with CLEAR_TOP and NEW_TASK, sets fbLogout to true, and then
     * finishes this screen. The launch goes through this class's startActivity override.
     */
    private void goBack() {
        Intent backintent = new Intent(this, RegistrationActivity.class);
        backintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putBoolean("fbLogout", true);
        backintent.putExtras(bundle);
        startActivity(backintent);
        finish();
    }

    @Override
    public void startActivity(final Intent intent) {
        if (TransactionSession.sessionToken != null && fingerprintCheckbox.isChecked() && mFingerPrintHelper != null) {
            mFingerPrintHelper.setmCallBacks(new FingerPrintHelper.FingerprintCallbacks() {
                @Override
                public void onFingerprintDecryptSuccess(String message) {
                    // LoginActivity.super calls the base launch directly, so it does not re-enter
                    // this override.
                    LoginActivity.super.startActivity(intent);
                }

                @Override
                public void onFingerprintEncryptSuccess(String message) {
                    LoginActivity.super.startActivity(intent);
                }

                @Override
                public void onFingerprintCancel() {
                    // A cancelled fingerprint prompt logs the user out locally: the stored token,
                    // session and bio token are all cleared, and no navigation follows.
                    SharedPreferenceUtil.clearTokenAndDataCenter(LoginActivity.this);
                    TransactionSession.clearAll();
                    SharedPreferenceUtil.clearBioToken(LoginActivity.this);
                }
            });

            if (TransactionSession.bioToken != null) {
                mFingerPrintHelper.encryptBioToken(TransactionSession.bioToken);
            } else {
                super.startActivity(intent);
            }
        } else {
            super.startActivity(intent);
        }
    }

    /**
     * Method to generate spannablestring and set icon to text.
     */
    public void linkHelpIconToText(String text, TextView textview, ClickableSpan clickableSpan) {
        Typeface tf = FontUtil.getTypeface(this,
                FontUtil.FontType.CHECKBOX_FONT);
        Drawable d = getResources().getDrawable(R.drawable.ic_question_mark_blue);
        // Bounds must be set, or ImageSpan has no size in which to draw the drawable.
        d.setBounds(0, 0,
                d.getIntrinsicWidth(),
                d.getIntrinsicHeight());
        ImageSpan is = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        SpannableStringBuilder spblString = new SpannableStringBuilder(text);
        spblString.setSpan(tf, 0, text.length() - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spblString.setSpan(is, text.length() - 5,
                text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spblString.setSpan(clickableSpan, text.length() - 5,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spblString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setGravity(Gravity.CENTER_VERTICAL);
        textview.setTextColor(getResources().getColor(
                R.color.black));

    }

    /**
     * Opens the fingerprint explanation dialog when the label's icon is tapped. The empty
     * updateDrawState stops the default link colour and underline from being applied to the span.
     */
    ClickableSpan fingerQuestionMarkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            DialogUtility.createAlertDialog(LoginActivity.this,
                    getString(R.string.finger_print_title),
                    getString(R.string.finger_print_message));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };

    /**
     * Opens the remember-me explanation dialog when the label's icon is tapped, with default link
     * styling turned off in the same way.
     */
    ClickableSpan rememberQuestionMarkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            DialogUtility.createAlertDialog(LoginActivity.this,
                    getString(R.string.remember_me_title),
                    getString(R.string.remember_me_message));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };

    /**
     * Clear button display and functionality
     */
    private void clearButtonInit(EditText editText, ImageView clearImageView) {
        // The clear icon is hidden whenever the field is empty and shown once it has text. The
        // visibility check avoids setting VISIBLE again on each keystroke.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getText().length() == 0) {
                    clearImageView.setVisibility(View.GONE);
                } else if (clearImageView.getVisibility() == View.GONE) {
                    clearImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Clearing the text fires the watcher above, which hides the icon again.
        clearImageView.setOnClickListener(v -> editText.setText(""));
    }

    public void deepLinkSuccessLogin() {
        // Returns RESULT_OK together with the intent that started this screen, then closes it.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
