/*
 * Runs the sign-up screen. It collects a name, email and password, or takes the FB profile values
 * passed in the intent extras, validates the form fields, and sends a create-user request as JSON
 * through AccountImplementation. On success, each stage starts the next from its callback: session
 * setup, device registration, the Samsung Pay check, the Google Pay check, local preference saving
 * and an optional fingerprint step. The two readiness flags set by the pay checks decide whether
 * buildUI shows the payment selection layout or the confirmation layout. From there, startAction
 * records the chosen default payment method and starts the background work that carries an intent
 * for the welcome screen.
 */
package com.pelsania.speedpassplus.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.common.CustomTypeface;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.features.fingerPrint.FingerPrintHelper;
import com.pelsania.speedpassplus.lib.account.Account;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.account.AccountResponse;
import com.pelsania.speedpassplus.lib.account.UserSettings;
import com.pelsania.speedpassplus.lib.analytics.SpeedpassPlusTuneEvent;
import com.pelsania.speedpassplus.lib.analytics.TuneEventsGenerator;
import com.pelsania.speedpassplus.lib.common.Language;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.inAuth.InAuthImplementation;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayImplementation;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatusResponse;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.push.UpdateUserProfile;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.PropertyReader;
import com.pelsania.speedpassplus.utilities.StringUtils;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.SppEditText;

import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a view controller class responsible for displaying the account creation page,
 * validating user input, handling click actions and making calls to the business
 * and framework layer.
 */
public class CreateAccountActivity extends SppBaseActivity {
    /**
     * The four inputs and their validation labels are looked up only in the non-FB branch of
     * initUi, so they stay null for FB sign-up. Every use of them in this class is either reached
     * only when mFBUserFlag is false or is guarded by a null check.
     */
    private SppEditText firstName;
    private SppEditText lastName;
    private SppEditText email;
    private SppEditText password;

    /**
     * Assigned only by marketingLanguage when the marketing_language_enabled resource flag is
     * true. Each use sits behind that same flag, or inside listeners that marketingLanguage itself
     * installs.
     */
    private RadioButton caMarketingEnBtn, caMarketingFrBtn;
    private TextView caMarketingLbl, caMarketingErrTv;
    private RelativeLayout caMarketingRL;

    private CheckBox emailPromotionsCbx;
    private CheckBox fingerPrintCbx;
    private CheckBox rememberMeCbx;
    /**
     * Rows for the fingerprint and remember-me options. enableFingerprintOption shows exactly one
     * of them, and the FB branch of initUi hides both.
     */
    private LinearLayout mFingerprint, mRememberEmail;

    private Button createAccountBtn;

    /**
     * Radio buttons on the post-sign-up payment layout. startAction reads them only when both pay
     * methods were found ready.
     */
    private RadioButton googlePayRadioButton, samsungPayRadioButton;
    private ImageView logo, samsungPayLogo;

    private Button mBack;

    /**
     * Checkmark container, hidden until animateCheckMark makes it visible on the confirmation
     * layout.
     */
    private RelativeLayout mLinearCheckMark;
    private TextView mHeader;
    private TextView mTVFirstName, mTVRememberMeLBL, mTVFingerLBL;

    /**
     * Confirmation message. buildUI replaces its text with the Samsung Pay message when only
     * Samsung Pay is ready.
     */
    private TextView mAccountCreationConfirmLbl;

    private TextView emailValidationLbl;
    private TextView firstNameValidationLbl;
    private TextView lastNameValidationLbl;
    private TextView passwordValidationLbl;
    /**
     * Starts false, which matches a masked password field. showPasswordAction flips it after each
     * toggle, so it always reflects the current display mode.
     */
    private boolean isPasswordShown;

    /**
     * Profile values and tokens read from the intent extras in onCreate. They are null for a
     * normal sign-up, and createUser and initializeSessionVariables use them in place of the form
     * fields when mFBUserFlag is set.
     */
    private String mFirstName, mLastName, mEmailID, mFBAccessToken, mFBUserID, mFBBusinessToken;
    /**
     * Selects between the two sign-up modes throughout the class: which views are set up, which
     * fields createUser sends, which request type is used and what the back button does.
     */
    private boolean mFBUserFlag;
    private TextView mTVCreateAccText;
    /**
     * Cache filled lazily by getResourcesSingleton.
     */
    private Resources resources;

    /**
     * Created only for non-FB users. checkFingerPrintConfiguration checks it for null before
     * prompting, so FB users never reach the fingerprint step.
     */
    private FingerPrintHelper mFingerPrintHelper;

    /**
     * Written by the Samsung Pay and Google Pay checks after the account is created, then read by
     * manageServerSyncingAndLocalSaving, buildUI and startAction. Both stay false until those
     * checks report.
     */
    private boolean isSamsungPayReady = false, isGooglePayReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, because initUi and every later findViewById call
        // depend on it.
        setContentView(R.layout.activity_create_account);

        try{
            setBackground();

            // The extras are optional. Without them mFBUserFlag stays false and the normal form
            // flow is used.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mFBUserFlag = bundle.getBoolean("fbUserFlag");
            }
            LogUtility.debug("CreateAccountActivity : fbUserFlag == "+mFBUserFlag);
            if (mFBUserFlag) {
                // The bundle cannot be null here, because mFBUserFlag can only become true by
                // being read from it.
                mFirstName = bundle.getString("fbFirstName");
                mLastName = bundle.getString("fbLastName");
                mFBAccessToken = bundle.getString("fbaccessToken");
                mFBUserID = bundle.getString("fbUserID");
                mEmailID = bundle.getString("fbEmailID");
                mFBBusinessToken = bundle.getString("fbUserBusinessToken");
            }
            // initUi must run before initFingerprint and applyFonts, since both use views that it
            // looks up.
            initUi();
            // Switch for FB user
            if (mFBUserFlag == false) {
                // Skipped for FB users. initUi has already unchecked the fingerprint box and
                // hidden both option rows for them.
                initFingerprint();
            }
            applyFonts();
            // The email-promotions listener installed in initUi refers to the views looked up
            // here. It fires only on later user taps, by which point these views are set.
            marketingLanguage();
            //MixPanel Tracking Time Spent on "Get Started" Page
            if(Utilities.isFreshInstall(CreateAccountActivity.this))
                MixPanelAnalytics.trackTimeBetweenSplashAndFirstScreen(CreateAccountActivity.this, "Get Started", "Y");
        }catch(Exception e){
            // Any setup failure is only logged. Views configured before the failure keep their
            // state and the activity stays open.
            LogUtility.error("Create Account Activity ", e);
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    /**
     * Initializes Fingerprint for device specific checking
     */
    private void initFingerprint(){
        try{
            mFingerPrintHelper = new FingerPrintHelper(CreateAccountActivity.this);
            // The fingerprint row is shown only on API 23 (M) or later with a fingerprint already
            // set up on the device. Otherwise the remember-me row is shown instead.
            if (mFingerPrintHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && mFingerPrintHelper.hasSetupFingerprint()) {
                enableFingerprintOption(true);
            } else {
                enableFingerprintOption(false);
            }
        }catch (Exception e){
            LogUtility.error("Initialise Fingerprint ",e);
        }

    }

    /**
     * Method to show Fingerprint UI according to fingerprint support
     *  true - Display Fingerprint layout and hide Remember me layout
     *  false - Hide Fingerprint layout and show Remember me layout
     * @param fingerPrintFlag
     */
    private void enableFingerprintOption(final boolean fingerPrintFlag) {
        if (fingerPrintFlag) {
            mFingerprint.setVisibility(View.VISIBLE);
            mRememberEmail.setVisibility(View.GONE);
        } else {
            // Unchecking the box here makes createUser omit generateBiotoken and makes
            // checkFingerPrintConfiguration skip the prompt.
            fingerPrintCbx.setChecked(false);
            mFingerprint.setVisibility(View.GONE);
            mRememberEmail.setVisibility(View.VISIBLE);
        }
    }
    /**
     * When the show password checkbox is checked toggle the show password
     * @param theViewOriginator
     */
    public void showPasswordAction(View theViewOriginator) {
        // A new PasswordTransformationMethod masks the text, while a null transformation shows it
        // in plain text.
        if(isPasswordShown) {
            password.setTransformationMethod(new PasswordTransformationMethod());
        }
        else {
            password.setTransformationMethod(null);
        }
        isPasswordShown = !isPasswordShown;
        // Moves the cursor back to the end of the text after the transformation swap.
        password.setSelection(password.getText().length());
    }

    /**
     * OnClick Method for Create Account Button
     * @param theViewOriginator
     */
    public void createAccountAction(View theViewOriginator) {
        try {
            if (!mFBUserFlag) {
                // All four results are captured before quickValidator repaints the fields. Because
                // each field is checked independently, every invalid field shows its error at the
                // same time, not just the first one.
                boolean isFNameValid = this.firstName.isValid();
                boolean isLNameValid = this.lastName.isValid();
                boolean isEmailValid = this.email.isValid();
                boolean isPwdValid = this.password.isValid();

                this.quickValidator();
                if (!isFNameValid || !isLNameValid || !isEmailValid || !isPwdValid) {
                    // Even while fields are invalid, a missing marketing language choice is
                    // flagged at the same time by turning both language buttons red and showing
                    // the error label. Both branches return without creating the user.
                    if(emailPromotionsCbx.isChecked() && getResources().getBoolean(R.bool.marketing_language_enabled) && (!caMarketingFrBtn.isChecked() && !caMarketingEnBtn.isChecked())) {
                        caMarketingEnBtn.setBackground(getResources().getDrawable(R.drawable.button_red_enabled));
                        caMarketingFrBtn.setBackground(getResources().getDrawable(R.drawable.button_red_enabled));
                        caMarketingErrTv.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }

                // Code for poping up the alert before Account Creation starts
                if (Configuration.ShowEmailOptInPoup && !this.emailPromotionsCbx.isChecked()) {
                    showDialogEmailPro(theViewOriginator);
                    return;
                }
                else if(emailPromotionsCbx.isChecked() && getResources().getBoolean(R.bool.marketing_language_enabled) && (!caMarketingFrBtn.isChecked() && !caMarketingEnBtn.isChecked())) {
                    caMarketingEnBtn.setBackground(getResources().getDrawable(R.drawable.button_red_enabled));
                    caMarketingFrBtn.setBackground(getResources().getDrawable(R.drawable.button_red_enabled));
                    caMarketingErrTv.setVisibility(View.VISIBLE);
                    return;
                }
                createUser(theViewOriginator, false);

            } else {
                // The FB branch has no form fields to validate, so only the same two gates apply
                // before createUser runs with fbUser true.
                if (Configuration.ShowEmailOptInPoup && !this.emailPromotionsCbx.isChecked()) {
                    showDialogEmailPro(theViewOriginator);
                    return;
                }
                else if(emailPromotionsCbx.isChecked() && getResources().getBoolean(R.bool.marketing_language_enabled) && (!caMarketingFrBtn.isChecked() && !caMarketingEnBtn.isChecked())) {
                    caMarketingEnBtn.setBackground(getResources().getDrawable(R.drawable.button_red_enabled));
                    caMarketingFrBtn.setBackground(getResources().getDrawable(R.drawable.button_red_enabled));
                    caMarketingErrTv.setVisibility(View.VISIBLE);
                    return;
                }
                createUser(theViewOriginator, true);
            }
        }
        catch (Exception e) {
            LogUtility.error("createAccountAction error", e);
        }
    }

    /**
     * The positive button carries the create_user_email_alert_no text and goes on to createUser
     * with the current mFBUserFlag. The negative button carries the _yes text and only dismisses
     * the dialog, leaving the form unchanged with nothing sent.
     */
    private void showDialogEmailPro(final View v)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(CreateAccountActivity.this).create();
        alertDialog.setTitle("");
        alertDialog.setMessage(getResources().getString(
                R.string.create_user_email_alert));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(
                R.string.create_user_email_alert_no),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog,
                                        int which)
                    {
                        LogUtility.debug("create user now");
                        createUser(v, mFBUserFlag);
                    }

                });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(
                R.string.create_user_email_alert_yes),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog,
                                        int which)
                    {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Action View for saving payment preferences to the device
     * @param theViewOriginator The button's view
     */
    public void startAction(View theViewOriginator){
        // When offline, returns early and leaves the button enabled.
        if (!NetworkUtility.isOnline(this, true)) {
            return;
        }
        // The button stays disabled from here on, because nothing in this class re-enables it.
        theViewOriginator.setEnabled(false);

        // The radio choice is saved only when both methods are ready.
        // manageServerSyncingAndLocalSaving has already saved a default when only one or neither
        // was ready. Example: both ready with Google Pay checked, so settings are updated with
        // Samsung false and Google true, and "Google Pay" is tracked.
        if (isSamsungPayReady && isGooglePayReady) {
            Utilities.updateDefaultPaymentUserSettings(this, samsungPayRadioButton.isChecked(),
                    googlePayRadioButton.isChecked(), false, null);

            String defaultPaymentMethod;
            if (googlePayRadioButton.isChecked()) {
                defaultPaymentMethod = "Google Pay";
            } else {
                defaultPaymentMethod = "Samsung Pay";
            }
            MixPanelAnalytics.trackPaymentMethodTypeBeingAdded(this, defaultPaymentMethod);
        }

        // Runs whether or not the payment choice above was applied.
        fetchPromotionsBeforeOpeningWelcomeScreen();
    }

    /**
     * When offline, nothing happens beyond the check in isOnline.
     */
    private void fetchPromotionsBeforeOpeningWelcomeScreen() {
        /* check for internet connection */
        if (NetworkUtility.isOnline(this, true)) {
            // The spinner is shown before the background work starts, so the user sees progress
            // while it runs.
            Spinner.showSpinner(this);

            final Intent welcomeActivityIntent = new Intent(this, WelcomeActivity.class);
            // Device association and the promotions fetch run on a new thread, off the main
            // thread. The helper receives the prepared WelcomeActivity intent.
            new Thread(() -> Utilities.inAuthDeviceAssociationAndGetPromotions(this, welcomeActivityIntent)).start();
        }
    }

    /**
     * Create user method to read all the input provided by user and generates the
     * JSON element for service call
     */
    private void createUser(View view, final boolean fbUser) {
        // The spinner is dismissed by the failure callback, by isOnline when offline, or by
        // buildUI at the end of the success chain.
        Spinner.showSpinner(this);

        try {
            JSONObject accountInfo = new JSONObject();

            try {
                // FB requests carry the profile values and tokens from the extras and no password.
                // Normal requests read the four form fields and pass the password through
                // Utilities.getUTF8String.
                if(fbUser) {
                    accountInfo.put("firstName", this.mFirstName);
                    accountInfo.put("lastName", this.mLastName);
                    accountInfo.put("email", this.mEmailID);
                    accountInfo.put("fbaccessToken", this.mFBAccessToken);
                    accountInfo.put("fbUserID", this.mFBUserID);
                    accountInfo.put("fbUserBusinessToken", this.mFBBusinessToken);
                    LogUtility.debug("Facebook User");
                } else {
                    accountInfo.put("firstName", this.firstName.getText().toString());
                    accountInfo.put("lastName", this.lastName.getText().toString());
                    accountInfo.put("email", this.email.getText().toString());
                    accountInfo.put("password", Utilities.getUTF8String(this.password.getText().toString()));
                    LogUtility.debug("SP+ User");
                }

                // generateBiotoken is added only when the box is checked. Later,
                // showFingerprintPrompt encrypts TransactionSession.bioToken only if that value is
                // set.
                if(fingerPrintCbx.isChecked()) {
                    accountInfo.put("generateBiotoken", true);
                }

                // The marketing flag is always sent. optInLangPref is added only when promotions
                // are on and the language feature is enabled: the English radio gives the English
                // string, and any other state gives the French one.
                accountInfo.put("marketing", emailPromotionsCbx.isChecked());
                //Checking for language preferences and putting that value
                if (emailPromotionsCbx.isChecked() && getResources().getBoolean(R.bool.marketing_language_enabled)) {
                    accountInfo.put("optInLangPref", caMarketingEnBtn.isChecked() ? getResources().getString(R.string.marketing_language_english) : getResources().getString(R.string.marketing_language_french));
                }

                accountInfo.put("residency", getResources().getString(R.string.residency));
                accountInfo.put("language_locale", getResources().getString(R.string.language));

                // The terms and privacy fields both receive the same current-date string from the
                // library Utilities class.
                String termsAndCondVer = com.pelsania.speedpassplus.lib.utilities.Utilities.getCurrentDate();
                accountInfo.put("termsAndConditions", termsAndCondVer);
                accountInfo.put("privacyPolicy", termsAndCondVer);

            } catch (JSONException jsonError) {
                // A JSON error is only logged, and the request still goes out with whatever fields
                // were added before it.
                LogUtility.error(getClass().getSimpleName(), jsonError);
            }

            // When offline, isOnline dismisses the spinner shown at the top of this method, because
            // no callback will dismiss it.
            if (NetworkUtility.isOnline(CreateAccountActivity.this,true)) {

                // Shared by both request types. onSuccess starts the post-creation chain, and
                // onFailure reports the error.
                AccountResponse theAccountResponse = new AccountResponse() {

                    @Override
                    public void onSuccess(Account theAccountInfo) {
                        /*set the default value for rememberme email */
                        SharedPreferenceUtil.setRememberMeEmail(CreateAccountActivity.this,"");
                        SharedPreferenceUtil.setRememberMeStatus(CreateAccountActivity.this, true);
                        SharedPreferenceUtil.clearBioToken(CreateAccountActivity.this);
                        TuneEventsGenerator.measureEvent(SpeedpassPlusTuneEvent.TUNE_EVENT_REGISTRATION, TransactionSession.cuid);
                        MixPanelAnalytics.trackUserCreation(CreateAccountActivity.this, "Account Creation", fbUser);
                        // Must run before processDataAfterUserCreation, because the later steps
                        // read the session token, names and email from TransactionSession.
                        initializeSessionVariables(theAccountInfo);
                        // Already registered means the flow goes straight on. Otherwise
                        // registration runs first, and the flow continues on both success and
                        // failure, so the registration result never blocks sign-up.
                        if (InAuthUtils.isInAuthRegistered()) {
                            processDataAfterUserCreation(fbUser);
                        } else {
                            new InAuthImplementation().inAuthRegisterOrUpdateSignatureFiles(CreateAccountActivity.this, new ServiceResponse() {
                                @Override
                                public void onSuccess() {
                                    processDataAfterUserCreation(fbUser);
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    processDataAfterUserCreation(fbUser);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The spinner is dismissed before any dialog is shown.
                        Spinner.dismissSpinner();
                        // The codes "0003" and "3" are both checked, covering either form of the
                        // same code. They get a two-button dialog: the login button opens
                        // LoginActivity and finishes this screen, and the retry button only
                        // dismisses. Any other message, including null, is shown as it is.
                        if(errorMsg != null && (errorMsg.equals("0003") || errorMsg.equals("3"))) {
                            DialogUtility.createConfirmationDialog(CreateAccountActivity.this,
                                getResourcesSingleton().getString(R.string.btn_login),
                                (dialog, which) -> {
                                    Intent loginActivity = new Intent(CreateAccountActivity.this, LoginActivity.class);
                                    startActivity(loginActivity);
                                    finish();
                                }, getResourcesSingleton().getString(R.string.error_popup_retry),
                                (dialog, which) -> dialog.dismiss(), getResources().getString(R.string.error_message_3));
                        }
                        else {
                            DialogUtility.showAlertDialog(CreateAccountActivity.this, errorMsg);
                        }
                    }
                };

                AccountImplementation accountImplementation = new AccountImplementation();
                LogUtility.debug("Create User Request");

                // Only the request type differs between the two sign-up modes; the JSON and the
                // callback are the same.
                if (fbUser) {
                    accountImplementation.createUser(RequestType.FB_CREATE_USER,
                            accountInfo, CreateAccountActivity.this, theAccountResponse);
                } else {
                    accountImplementation.createUser(RequestType.CREATE_USER,
                            accountInfo, CreateAccountActivity.this, theAccountResponse);
                }
            }
        } catch (Exception e) {
            // Unexpected errors while building or sending the request end in a generic error
            // dialog.
            LogUtility.error("createUser", e);
            DialogUtility.createErrorDialog(CreateAccountActivity.this, getResources()
                            .getString(R.string.error_title),
                    getResources().getString(R.string.generic_error_message));
        }

    }

    private void processDataAfterUserCreation(boolean isFacebookUser) {
        // Starts the chain: Samsung Pay check, then Google Pay check, then
        // manageServerSyncingAndLocalSaving. The fingerprint-preference clear below runs right
        // after the chain starts, and possibly before it finishes.
        checkSamsungPaySetupOnDevice(()->manageServerSyncingAndLocalSaving(isFacebookUser));

        if (!fingerPrintCbx.isChecked()) {
            FingerPrintHelper.clearFingerPrintPreferences(CreateAccountActivity.this);
        }
    }

    private void checkSamsungPaySetupOnDevice(OnSamsungPayAndGooglePayCheckingFinish onSamsungPayAndGooglePayCheckingFinish){
        SamsungPayImplementation implementation = new SamsungPayImplementation();
        PropertyReader propertyReader = new PropertyReader(this);
        // The partner info comes from the app property "productID" and is set on the
        // implementation before the status request.
        String partnerInfo = propertyReader.getAppProperties("productID");
        implementation.setPartnerInfo(partnerInfo);
        implementation.getSamsungPayStatus(this, new SamsungPayStatusResponse() {
            @Override
            public void onSuccess() {
                LogUtility.debug("Samsung Pay is enabled and ready");
                // Both the success and the failure callbacks record the flag and go on to the
                // Google Pay check, so a Samsung Pay result never ends the chain.
                isSamsungPayReady = true;
                checkGooglePaySetupOnDevice(onSamsungPayAndGooglePayCheckingFinish);
            }

            @Override
            public void onFailure(SamsungPayStatus samsungPayStatus) {
                LogUtility.debug("Samsung Pay is not enabled or setup");
                isSamsungPayReady = false;
                checkGooglePaySetupOnDevice(onSamsungPayAndGooglePayCheckingFinish);
            }
        });
    }

    private void checkGooglePaySetupOnDevice(OnSamsungPayAndGooglePayCheckingFinish onSamsungPayAndGooglePayCheckingFinish) {
        // The finish callback is invoked only here, so manageServerSyncingAndLocalSaving runs only
        // after both readiness flags are set.
        new GooglePayClient().isGooglePayReadyToPayWith(this, isReadyToPay -> {
            isGooglePayReady = isReadyToPay;

            onSamsungPayAndGooglePayCheckingFinish.onFinish();
        });
    }

    /**
     * Single-method callback used to continue the chain once both pay checks have reported.
     */
    interface OnSamsungPayAndGooglePayCheckingFinish {
        void onFinish();
    }

    private void manageServerSyncingAndLocalSaving(boolean isFacebookUser) {
        // Runs first and may already call buildUI. Both readiness flags are set by this point, so
        // buildUI picks the right layout; the preference writes that follow do not depend on the
        // UI.
        checkFingerPrintConfiguration();

        // Marks the user as signed in and stores which sign-up mode was used, for use on later
        // launches.
        SharedPreferenceUtil.saveUserSignInFlag(getApplicationContext(),true);
        SharedPreferenceUtil.saveFBUserFlag(getApplicationContext(), isFacebookUser);

        // With Google Pay ready, the user profile is updated for it through UpdateUserProfile.
        if (isGooglePayReady) {
            UpdateUserProfile.executeGooglePay(this, false);
        }

        // Case table: Samsung only saves Samsung Pay as the default and tracks it. Both ready sets
        // only the session status and leaves the default to startAction. Samsung not ready saves
        // the Google flag as it is and tracks "Google Pay" only when Google Pay is ready; with
        // neither ready, both flags are saved as false.
        if (isSamsungPayReady) {
            TransactionSession.setSamsungPayStatus(SamsungPayStatus.Ready);
            if (!isGooglePayReady) {
                String defaultPaymentMethod = "Samsung Pay";
                Utilities.updateDefaultPaymentUserSettings(this, true, false, isFacebookUser, null);

                MixPanelAnalytics.trackPaymentMethodTypeBeingAdded(this, defaultPaymentMethod);
            }
        }
        else {
            Utilities.updateDefaultPaymentUserSettings(this, false, isGooglePayReady, isFacebookUser, null);
            if (isGooglePayReady) {
                String defaultPaymentMethod = "Google Pay"; //SPay not enabled and GPay enabled
                MixPanelAnalytics.trackPaymentMethodTypeBeingAdded(this, defaultPaymentMethod);
            }
        }
    }

    private void buildUI(){
        // Ends the spinner started in createUser, swaps the header text and hides both the back
        // button and the form.
        Spinner.dismissSpinner();
        mHeader.setText(getResources().getText(R.string.create_account_header));

        mBack.setVisibility(View.GONE);
        ((ScrollView) findViewById(R.id.scrollView)).setVisibility(View.GONE);

        // Google Pay ready shows the selection layout with the user's name, and the Samsung radio
        // stays only if Samsung Pay is ready too. Otherwise the confirmation layout shows the
        // Samsung Pay logo and message or the default logo, then runs the checkmark animation.
        if(isGooglePayReady){
            ((RelativeLayout)findViewById(R.id.google_and_samsung_pay_layout)).setVisibility(View.VISIBLE);

            setFullName();

            if(isSamsungPayReady){
                ((TextView)findViewById(R.id.payment_methods_status)).setText(getString(R.string.select_payment_method_message));
            }
            else {
                ((RadioButton)findViewById(R.id.samsung_pay_radio_button)).setVisibility(View.GONE);
            }
        }
        else {
            ((RelativeLayout) findViewById(R.id.sign_up_confirmation_layout)).setVisibility(View.VISIBLE);

            if(isSamsungPayReady){
                samsungPayLogo.setVisibility(View.VISIBLE);
                logo.setVisibility(View.GONE);

                mAccountCreationConfirmLbl.setText(getString(R.string.create_account_spay_confirmation_message_lbl));
            }
            else {
                logo.setVisibility(View.VISIBLE);
                samsungPayLogo.setVisibility(View.GONE);
            }

            animateCheckMark();
        }
    }

    /**
     * The names come from TransactionSession, filled by initializeSessionVariables, and are
     * formatted with full_name_format.
     */
    private void setFullName(){
        ((TextView) findViewById(R.id.full_name)).setText(getString(R.string.full_name_format,
                TransactionSession.firstName, TransactionSession.lastName));
    }

    private void animateCheckMark() {
        mLinearCheckMark.setVisibility(View.VISIBLE);
        ImageView animatedImage = findViewById(R.id.outside_imageview);
        // Slides outside_imageview 1000 px to the right with no vertical movement. All four values
        // are absolute pixel offsets from the view's own position.
        TranslateAnimation checkmarkAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 1000f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f);
        checkmarkAnimation.setDuration(2500);
        // Over 2500 ms, and fillAfter keeps the image at its end position instead of snapping
        // back.
        checkmarkAnimation.setFillAfter(true);
        animatedImage.startAnimation(checkmarkAnimation);
    }

    /**
     * Marks the first name field as valid
     * @param v UIView
     */
    public void onFNameValidationSuccess(View v)
    {
        // Each success handler restores black text, a gray border and a hidden label. Each error
        // handler sets soft red text, a red border and a visible label.
        this.setTextStyle(this.firstName, R.color.black, R.drawable.gray_full_border);
        this.firstNameValidationLbl.setVisibility(View.GONE);
    }

    /**
     * Marks the first name field as invalid
     * @param v UIView
     */
    public void onFNameValidationError(View v)
    {
        this.setTextStyle(this.firstName, R.color.softred, R.drawable.red_full_border);
        this.firstNameValidationLbl.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern for the last name. The view argument is unused, and quickValidator passes null.
     */
    public void onLNameValidationSuccess(View v)
    {
        this.setTextStyle(this.lastName, R.color.black, R.drawable.gray_full_border);
        this.lastNameValidationLbl.setVisibility(View.GONE);
    }

    public void onLNameValidationError(View v)
    {
        this.setTextStyle(this.lastName, R.color.softred, R.drawable.red_full_border);
        this.lastNameValidationLbl.setVisibility(View.VISIBLE);
    }

    public void onEmailValidationSuccess(View v)
    {
        this.setTextStyle(this.email, R.color.black, R.drawable.gray_full_border);
        this.emailValidationLbl.setVisibility(View.GONE);
    }

    public void onEmailValidationError(View v)
    {
        this.setTextStyle(this.email, R.color.softred, R.drawable.red_full_border);
        this.emailValidationLbl.setVisibility(View.VISIBLE);
    }

    public void onPwdValidationSuccess(View v)
    {
        this.setTextStyle(this.password, R.color.black, R.drawable.gray_full_border);
        this.passwordValidationLbl.setVisibility(View.GONE);
    }

    public void onPwdValidationError(View v)
    {
        this.setTextStyle(this.password, R.color.softred, R.drawable.red_full_border);
        this.passwordValidationLbl.setVisibility(View.VISIBLE);
    }

    /**
     * When the click action does not involve a particular views, call to Validates
     * all the input and display error code accordingly
     */

    private void quickValidator()
    {
        // Each field is checked on its own, so all invalid fields are marked together. Clearing
        // focus on the password also fires its focus listener, which hides the rules panel.
        if (!this.firstName.isValid())
        {
            this.firstName.clearFocus();
            this.onFNameValidationError(null);
        }
        else
        {
            this.onFNameValidationSuccess(null);
        }

        if (!this.lastName.isValid())
        {
            this.lastName.clearFocus();
            this.onLNameValidationError(null);
        }
        else
        {
            this.onLNameValidationSuccess(null);
        }

        if (!this.email.isValid())
        {
            this.email.clearFocus();
            this.onEmailValidationError(null);
        }
        else
        {
            this.onEmailValidationSuccess(null);
        }

        if (!this.password.isValid())
        {
            this.password.clearFocus();
            this.onPwdValidationError(null);
        }
        else
        {
            this.onPwdValidationSuccess(null);
        }
    }

    /**
     * Maps response generate from the service to the UserSettings objects and
     * local objects
     * @param theAccountObj Account information received from the service response
     */
    private void initializeSessionVariables(Account theAccountObj) {

        //getting session token and datacenter value when creating a user.
        try {
            // Reset Shared Preferences
            SharedPreferenceUtil.clearAll(CreateAccountActivity.this);

            TransactionSession.resetData();
            // Adding toke and data center in shared preference
            SharedPreferenceUtil.saveTokenAndDataCenter(CreateAccountActivity.this, theAccountObj.getSessionToken(), theAccountObj.getDataCenter());

            //check if login is from Facebook
            if (mFBUserFlag == false) {
                TransactionSession.firstName = this.firstName.getText().toString();
                TransactionSession.lastName = this.lastName.getText().toString();
                TransactionSession.email = this.email.getText().toString();
            } else {
                TransactionSession.firstName = mFirstName;
                TransactionSession.lastName = mLastName;
                TransactionSession.email = mEmailID;
            }

            TransactionSession.sessionToken = theAccountObj.getSessionToken();
            TransactionSession.dataCenter = theAccountObj.getDataCenter();

            //Default user settings for the new account
            UserSettings userSettingsObj = new UserSettings();
            userSettingsObj.setCarWashPrompt(true);
            userSettingsObj.setPromotion_Opt_In(false);
            userSettingsObj.setFBUser(SharedPreferenceUtil.getFBUserFlag(getApplicationContext()));
            userSettingsObj.setOptInLangPref(Language.None);
            if(emailPromotionsCbx.isChecked()) {
                userSettingsObj.setEmail_Opt_In(true);
                if (getResources().getBoolean(R.bool.marketing_language_enabled)) {
                    if (caMarketingEnBtn.isChecked()) {
                        LogUtility.debug("Language Checked English");
                        userSettingsObj.setOptInLangPref(Language.English);
                    } else if (caMarketingFrBtn.isChecked()) {
                        LogUtility.debug("Language Checked French");
                        userSettingsObj.setOptInLangPref(Language.French);
                    }
                }
            } else {
                userSettingsObj.setEmail_Opt_In(false);
            }
            userSettingsObj.setReceiptPreference(2);
            TransactionSession.userSettings = userSettingsObj;
            LogUtility.debug("TransactionSession.datacenter" + TransactionSession.dataCenter);
        }
        catch (Exception e) {
            LogUtility.error("initializeSessionVariables error", e);
        }
    }

    private void checkFingerPrintConfiguration() {
        try {
            // The fingerprint prompt needs a session token, the checked box and a helper.
            // Otherwise, a checked remember-me box saves the email, and buildUI follows either
            // way.
            if (TransactionSession.sessionToken != null && fingerPrintCbx.isChecked() && mFingerPrintHelper != null) {
                showFingerprintPrompt();
            } else {
                if (rememberMeCbx.isChecked()) {
                    SharedPreferenceUtil.setRememberMeEmail(CreateAccountActivity.this, TransactionSession.email);
                    SharedPreferenceUtil.setRememberMeStatus(CreateAccountActivity.this, true);
                }
                buildUI();
            }
        }catch (Exception e){
            LogUtility.error("afterAccountCreation",e);
            // On any error the screen still moves on to buildUI, so the user is never left on the
            // submitted form.
            buildUI();
        }
    }
    /**
     * To show fingerprint prompt for Fingerprint sensor supported device
     */
    public void showFingerprintPrompt(){
        try{
            // The callbacks must be set before encryptBioToken, because its result is delivered
            // only through them. The decrypt callback is empty since this screen only encrypts.
            mFingerPrintHelper.setmCallBacks(new FingerPrintHelper.FingerprintCallbacks() {
                @Override
                public void onFingerprintEncryptSuccess(String encodedEncryptText) {
                    // A successful encryption saves the email with remember-me on and turns
                    // fingerprint sign-in on before showing the next layout.
                    SharedPreferenceUtil.setRememberMeEmail(CreateAccountActivity.this, TransactionSession.email);
                    SharedPreferenceUtil.setRememberMeStatus(CreateAccountActivity.this, true);
                    SharedPreferenceUtil.setFingerPrintEnable(CreateAccountActivity.this, true);
                    buildUI();
                }

                @Override
                public void onFingerprintCancel() {
                    proceedAfterFingerprintCancel();
                }

                @Override
                public void onFingerprintDecryptSuccess(String encodedEncryptText) {
                }
            });
            // With no bio token, buildUI runs directly, with no remember-me or fingerprint
            // preferences saved on this path.
            if (TransactionSession.bioToken != null) {
                mFingerPrintHelper.encryptBioToken(TransactionSession.bioToken);
            } else {
                buildUI();
            }
        }catch (Exception e){
            LogUtility.error("showFingerprintPrompt",e);
            // An exception here is handled the same way as the user cancelling.
            proceedAfterFingerprintCancel();
        }
    }

    private void proceedAfterFingerprintCancel() {
        /*set the default value for rememberme email */
        SharedPreferenceUtil.setRememberMeEmail(CreateAccountActivity.this, TransactionSession.email);
        SharedPreferenceUtil.setRememberMeStatus(CreateAccountActivity.this, true);
        SharedPreferenceUtil.setFingerPrintEnable(CreateAccountActivity.this, false);
        SharedPreferenceUtil.clearBioToken(CreateAccountActivity.this);
        buildUI();
        FingerPrintHelper.clearFingerPrintPreferences(CreateAccountActivity.this);
    }

    /**
     * Triggers Terms and condition link
     */

    public void displayTermsAction() {
        // Both link actions open a URL taken from string resources in a web view.
        Utilities.displayWebView(this, getResourcesSingleton().getString(R.string.TermsURL));
    }

    /**
     * Triggers Privacy policy link
     */
    public void displayPrivacyPolicyAction() {
        Utilities.displayWebView(this, getResourcesSingleton().getString(R.string.PrivacyURL));
    }

    private Resources getResourcesSingleton()
    {
        // Stores the result of the first getResources call and returns it on every later call.
        if (this.resources == null)
        {
            this.resources = getResources();
        }

        return this.resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The background is an Integer so a caller could pass null to change only the color. Every
     * call in this class passes a drawable.
     */
    private void setTextStyle(TextView theTextView, int theTextColor, Integer theBackground)
    {
        theTextView.setTextColor(this.getResourcesSingleton().getColor(theTextColor));
        if (theBackground != null)
        {
            theTextView.setBackgroundResource(theBackground);
        }
    }

    private void applyFonts() {
        try {
            //setting font to Edittext as well as validation label
            Typeface contentFont = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
            Typeface valiationlabelFont = FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT);
            Typeface checkBoxfont = FontUtil.getTypeface(this, FontUtil.FontType.CHECKBOX_FONT);
            Typeface buttonFont = FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);
            Typeface headerFont = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);
            Typeface semiBoldFont = FontUtil.getTypeface(this, FontUtil.FontType.SEMI_BOLD);

            // Form fields and their labels exist only in the non-FB layout; mTVFirstName is styled
            // only in FB mode, where initUi fills it.
            if (!mFBUserFlag) {
                firstName.setTypeface(contentFont);
                lastName.setTypeface(contentFont);
                email.setTypeface(contentFont);
                password.setTypeface(contentFont);

                firstNameValidationLbl.setTypeface(valiationlabelFont);
                lastNameValidationLbl.setTypeface(valiationlabelFont);
                emailValidationLbl.setTypeface(valiationlabelFont);
                passwordValidationLbl.setTypeface(valiationlabelFont);

            }

            createAccountBtn.setTypeface(buttonFont, Typeface.BOLD);
            mHeader.setTypeface(headerFont);
            mBack.setTypeface(headerFont);

            if (mFBUserFlag) {
                mTVFirstName.setTypeface(headerFont);
            }

            TextView secondaryTitle = findViewById(R.id.secondaryTitle);
            secondaryTitle.setTypeface(headerFont);
            //New Font For Requirements in Password
            TextView rule8CharsTv = findViewById(R.id.rule8CharsTv);

            //Login Checkbox content
            mTVFingerLBL.setTypeface(checkBoxfont);

            TextView ruleUpperLowerTv = findViewById(R.id.ruleUpperLowerTv);
            TextView ruleNumberSpecialCharsTv = findViewById(R.id.ruleNumberSpecialCharsTv);
            // The three password rule labels use the semi-bold font with the bold style.
            rule8CharsTv.setTypeface(semiBoldFont, Typeface.BOLD);
            ruleUpperLowerTv.setTypeface(semiBoldFont, Typeface.BOLD);
            ruleNumberSpecialCharsTv.setTypeface(semiBoldFont, Typeface.BOLD);

            //Login Checkbox content
            mTVRememberMeLBL.setTypeface(checkBoxfont);
        }
        catch (Exception e) {
            LogUtility.error("ApplyFont Error", e);
        }

    }

    /**
     * This method is used to initiate all label objects on page
     */
    private void initUi()
    {
        try
        {
            // Lookups needed by both modes, before the mode-specific setup.
            mHeader = findViewById(R.id.headerTitleTv);
            LinearLayout attributeList = findViewById(R.id.attributeList);
            LinearLayout textViewCreation = findViewById(R.id.textViewCreation);
            mTVFirstName = (TextView)findViewById(R.id.userDetails);
            mTVCreateAccText = findViewById(R.id.createAccText);

            emailPromotionsCbx    = findViewById(R.id.emailPromotionsCbx);
            fingerPrintCbx  = findViewById(R.id.fingerPrintCheckbx);
            rememberMeCbx =  findViewById(R.id.rememberMeCheckbx);
            mRememberEmail = findViewById(R.id.rememberMeRL);
            mFingerprint = findViewById(R.id.fingerPrintRL);
            mBack = findViewById(R.id.backButton);
            googlePayRadioButton = findViewById(R.id.google_pay_radio_button);
            samsungPayRadioButton = findViewById(R.id.samsung_pay_radio_button);

            // FB mode hides the form and shows the text section. Back goes through onBackPressed
            // to the registration screen, fingerprint is stored as off and both option rows are
            // hidden.
            if (mFBUserFlag) {
                attributeList.setVisibility(View.GONE);
                textViewCreation.setVisibility(View.VISIBLE);

                LogUtility.debug("firstName : " + mFirstName);
                LogUtility.debug("mLastName : " + mLastName);
                LogUtility.debug("mFBUserID : " + mFBUserID);
                LogUtility.debug("mEmailID : " + mEmailID);

                buildFacebookAccountText();

                mBack.setOnClickListener(view -> CreateAccountActivity.this.onBackPressed());
                //For Facebook user Finger print and remember me is disabled.
                fingerPrintCbx.setChecked(false);
                SharedPreferenceUtil.setFingerPrintEnable(getApplicationContext(),false);

                mFingerprint.setVisibility(View.GONE);
                mRememberEmail.setVisibility(View.GONE);

            }
            else  {
                textViewCreation.setVisibility(View.GONE);
                attributeList.setVisibility(View.VISIBLE);

                // In normal mode, the back button only finishes this screen.
                mBack.setOnClickListener(view -> CreateAccountActivity.this.finish());
                //ToolTip at remember me and fingerpring
                String mRememberMe = getResources().getString(R.string.create_account_remember_me) + "       ";
                String mFingerLBL = getResources().getString(R.string.create_account_enable_fingerprint) + "       ";
                Typeface effrafont = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);

                mTVRememberMeLBL = (TextView)findViewById(R.id.rememberMeLbl);
                mTVFingerLBL = (TextView)findViewById(R.id.txtFingerPrint);
                SpannableStringBuilder rememberMeBuilder = new SpannableStringBuilder(mRememberMe);
                rememberMeBuilder.setSpan(effrafont, 0, mRememberMe.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                SpannableStringBuilder fingerBuilder = new SpannableStringBuilder(mFingerLBL);
                fingerBuilder.setSpan(effrafont, 0, mFingerLBL.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                Drawable d = getResources().getDrawable(R.drawable.ic_question_mark_blue);
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
                rememberMeBuilder.setSpan(span, mRememberMe.length() - 5, mRememberMe.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                rememberMeBuilder.setSpan(rememberQuestionMarkSpan, mRememberMe.length() - 5, mRememberMe.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTVRememberMeLBL.setText(rememberMeBuilder);

                // A link movement method is needed for taps on the ClickableSpan to reach its
                // onClick.
                mTVRememberMeLBL.setMovementMethod(LinkMovementMethod.getInstance());
                mTVRememberMeLBL.setTextColor(getResources().getColor(R.color.black));

                fingerBuilder.setSpan(span, mFingerLBL.length() - 5, mFingerLBL.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                fingerBuilder.setSpan(fingerQuestionMarkSpan, mFingerLBL.length() - 5, mFingerLBL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTVFingerLBL.setText(fingerBuilder);

                mTVFingerLBL.setMovementMethod(LinkMovementMethod.getInstance());
                mTVFingerLBL.setTextColor(getResources().getColor(R.color.black));

                firstName = findViewById(R.id.signupFName);
                lastName = findViewById(R.id.signupLName);
                email = findViewById(R.id.signupEmail);
                password = findViewById(R.id.signupPwd);
                firstNameValidationLbl = findViewById(R.id.signupFNameValidationLbl);
                lastNameValidationLbl = findViewById(R.id.signupLNameValidationLbl);
                emailValidationLbl = findViewById(R.id.signupEmailValidationLbl);
                passwordValidationLbl = findViewById(R.id.signupPwdValidationLbl);

                //Method for clearing text in Edit Text field
                clearButtonInit(this.firstName, findViewById(R.id.clearFirstName));
                clearButtonInit(this.lastName, findViewById(R.id.clearLastName));
                clearButtonInit(this.email, findViewById(R.id.clearEmail));
                clearButtonInit(this.password, findViewById(R.id.clearPassword));

                //Password requirement marks
                final LinearLayout pwdValidationLayout = findViewById(R.id.pwdValidationLayout);
                final ImageView rule8CharsMark = findViewById(R.id.rule8CharsMark);
                final ImageView ruleUpperLowerMark = findViewById(R.id.ruleUpperLowerMark);
                final ImageView ruleNumberSpecialCharsMark = findViewById(R.id.ruleNumberSpecialCharsMark);

                //Password field
                this.password.setOnFocusChangeListener((view, hasFocus) -> {
                    if(hasFocus) {
                        pwdValidationLayout.setVisibility(View.VISIBLE);
                        setTextStyle(password,R.color.skyblue, R.drawable.blue_full_border);
                    } else {
                        pwdValidationLayout.setVisibility(View.GONE);
                        if (password.isValid()) {
                            onPwdValidationSuccess(view);
                        } else {
                            onPwdValidationError(view);
                        }
                    }
                });

                final ImageView pwdClearMark = findViewById(R.id.clearPassword);

                //Text change in Password field
                this.password.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        if(password.getText().length() == 0) {
                            pwdClearMark.setVisibility(View.GONE);
                            return;
                        } else {
                            if(pwdClearMark.getVisibility() == View.GONE) {
                                pwdClearMark.setVisibility(View.VISIBLE);
                            }
                        }
                        // The length mark needs at least 8 characters: "abcdefg" (7) keeps it
                        // hidden, and "abcdefgh" (8) shows it. Checking visibility first avoids
                        // repeated setVisibility calls.
                        if (charSequence.length() > 7 && rule8CharsMark.getVisibility() == View.GONE) {
                            rule8CharsMark.setVisibility(View.VISIBLE);
                        } else if (charSequence.length() <= 7 && rule8CharsMark.getVisibility() == View.VISIBLE) {
                            rule8CharsMark.setVisibility(View.GONE);
                        }

                        // The second mark needs both an uppercase and a lowercase letter, and the
                        // third needs a digit or a special character.
                        if (password.containsUpperCaseLetter() && password.containsLowerCaseLetter() && ruleUpperLowerMark.getVisibility() == View.GONE) {
                            ruleUpperLowerMark.setVisibility(View.VISIBLE);
                        } else if ((!password.containsUpperCaseLetter() || !password.containsLowerCaseLetter()) && ruleUpperLowerMark.getVisibility() == View.VISIBLE) {
                            ruleUpperLowerMark.setVisibility(View.GONE);
                        }

                        if ((password.containsDigit() || password.containsSpecialCharacter()) && ruleNumberSpecialCharsMark.getVisibility() == View.GONE) {
                            ruleNumberSpecialCharsMark.setVisibility(View.VISIBLE);
                        } else if ((!password.containsDigit() && !password.containsSpecialCharacter()) && ruleNumberSpecialCharsMark.getVisibility() == View.VISIBLE) {
                            ruleNumberSpecialCharsMark.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }


            // Views used by buildUI and the checkmark animation after sign-up, found for both
            // modes.
            mAccountCreationConfirmLbl = findViewById(R.id.accountCreationConfirmLbl);

            this.createAccountBtn =  findViewById(R.id.createAccountBtn);

            //Finding reference to checkmark layout
            mLinearCheckMark = (RelativeLayout) findViewById(R.id.layout_checkmark);
            logo = findViewById(R.id.logoFigure);
            samsungPayLogo = findViewById(R.id.img_spay);

            String emailText = getResourcesSingleton().getString(R.string.create_account_emailpromotions_checkbox);
            String termsAndConditionsText = getResourcesSingleton().getString(R.string.create_account_terms_checkbox);


            SpannableString emailTextSpannable = new SpannableString(emailText);
            SpannableString termsAndConditionsTextSpannable = new SpannableString(termsAndConditionsText);

            // Contact us link styling.
            ClickableSpan clickableSpanContactUS = new ClickableSpan() {
                // Depending on Configuration.ShowContactUsPopUp, the contact link opens the custom
                // contact dialog or an email draft built from resources.
                public void onClick(View view) {
                    if(Configuration.ShowContactUsPopUp){
                        Utilities.displayCustomContactDialog(CreateAccountActivity.this);
                    }else {
                        Utilities.sendEmail(CreateAccountActivity.this, getResources().getString(R.string.Email), getResources().getString(R.string.Email_Subject), null, null);
                    }
                }

                public void updateDrawState(TextPaint textPaint) {
                    // All three link spans share styleSpan, so the links are sky blue on white
                    // with no underline.
                    styleSpan(textPaint);
                }
            };

            final ClickableSpan clickableSpanTerms = new ClickableSpan() {

                public void onClick(View view) {
                    displayTermsAction();
                }

                public void updateDrawState(TextPaint textPaint) {
                    styleSpan(textPaint);
                }
            };

            final ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {

                public void onClick(View view) {
                    displayPrivacyPolicyAction();
                }

                public void updateDrawState(TextPaint textPaint) {
                    styleSpan(textPaint);
                }
            };

            //Marketing language options follow the email promotions checkbox
            emailPromotionsCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (firstName != null) {
                    firstName.clearFocus();
                    lastName.clearFocus();
                    email.clearFocus();
                    password.clearFocus();
                }

                if(getResources().getBoolean(R.bool.marketing_language_enabled)) {
                    int visibility = isChecked ? View.VISIBLE : View.GONE;
                    caMarketingLbl.setVisibility(visibility);
                    caMarketingRL.setVisibility(visibility);
                    if (!isChecked) {
                        RadioGroup caMarketingLangradios = findViewById(R.id.langRadios);
                        caMarketingLangradios.clearCheck();
                    } else {
                        caMarketingEnBtn.setBackground(getResources().getDrawable(R.drawable.mini_button_stateful_states));
                        caMarketingFrBtn.setBackground(getResources().getDrawable(R.drawable.mini_button_stateful_states));
                        caMarketingEnBtn.setTextColor(getResources().getColor(R.color.blue_exxon));
                        caMarketingFrBtn.setTextColor(getResources().getColor(R.color.blue_exxon));
                    }
                }
            });
            // Finds where the contact phrase sits in the email text. Array item 0 of
            // spannable_helper_terms locates the terms phrase, and item 1 the privacy phrase.
            int[] emailTextBounds = StringUtils.getTextBounds(getResourcesSingleton().getString(R.string.spannable_helper_contact), emailText);
            String[] termsAndConditionsBoundHelpers = getResourcesSingleton().getStringArray(R.array.spannable_helper_terms);
            int[] termsAndConditionsBounds = StringUtils.getTextBounds(termsAndConditionsBoundHelpers[0], termsAndConditionsText);
            int[] privacyPolicyBounds = StringUtils.getTextBounds(termsAndConditionsBoundHelpers[1], termsAndConditionsText);


            // When bounds are null, that phrase stays plain text with no link.
            if (emailTextBounds != null) {
                emailTextSpannable.setSpan(clickableSpanContactUS, emailTextBounds[0], emailTextBounds[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (termsAndConditionsBounds != null) {
                termsAndConditionsTextSpannable.setSpan(clickableSpanTerms, termsAndConditionsBounds[0], termsAndConditionsBounds[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (privacyPolicyBounds != null) {
                termsAndConditionsTextSpannable.setSpan(clickableSpanPrivacyPolicy, privacyPolicyBounds[0], privacyPolicyBounds[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            TextView emailTV = findViewById(R.id.emailPromotionsTextView);
            emailTV.setText(emailTextSpannable);
            emailTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

            TextView termsTV = findViewById(R.id.acceptTermsTextView);
            termsTV.setText(termsAndConditionsTextSpannable);
            termsTV.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));

            // Needed so taps on the link spans in these two views are handled.
            emailTV.setMovementMethod(LinkMovementMethod.getInstance());
            termsTV.setMovementMethod(LinkMovementMethod.getInstance());
        }
        catch (Exception e) {
            LogUtility.error("InitUI error", e);

        }
    }

    private void  marketingLanguage() {
        // With the feature disabled, the language views are never looked up and stay null.
        if(!getResources().getBoolean(R.bool.marketing_language_enabled))
            return;
        caMarketingLbl = findViewById(R.id.ca_language_marketing_lbl);
        caMarketingErrTv = findViewById(R.id.ca_marketing_err_lbl);
        caMarketingEnBtn = findViewById(R.id.ca_marketing_en_radio);
        caMarketingFrBtn = findViewById(R.id.ca_marketing_fr_radio);
        caMarketingRL = findViewById(R.id.ca_language_marketing_radios_container);
        caMarketingLbl.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        caMarketingErrTv.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        caMarketingEnBtn.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);
        caMarketingFrBtn.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT), Typeface.BOLD);

        // Whichever radio becomes checked gets white text and the other gets blue. A switch fires
        // both listeners, and both give the same result.
        caMarketingEnBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                resetCheckboxesAfterError(caMarketingEnBtn, caMarketingFrBtn);
            else
                resetCheckboxesAfterError(caMarketingFrBtn, caMarketingEnBtn);
        });

        caMarketingFrBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                resetCheckboxesAfterError(caMarketingFrBtn, caMarketingEnBtn);
            else
                resetCheckboxesAfterError(caMarketingEnBtn, caMarketingFrBtn);
        });
    }

    private void resetCheckboxesAfterError(RadioButton RadioBtnA, RadioButton RadioBtnB){
        // When the language error is visible, both backgrounds are reset and the error label is
        // hidden before recoloring.
        if (caMarketingErrTv.getVisibility() == View.VISIBLE){
            caMarketingEnBtn.setBackground(getResources().getDrawable(R.drawable.mini_button_stateful_states));
            caMarketingFrBtn.setBackground(getResources().getDrawable(R.drawable.mini_button_stateful_states));
            RadioBtnA.setTextColor(getResources().getColor(R.color.white));
            RadioBtnB.setTextColor(getResources().getColor(R.color.blue_exxon));
            caMarketingErrTv.setVisibility(View.GONE);
        }
        else {
            RadioBtnA.setTextColor(getResources().getColor(R.color.white));
            RadioBtnB.setTextColor(getResources().getColor(R.color.blue_exxon));
        }
    }
    private void styleSpan(TextPaint textPaint) {
        textPaint.bgColor = this.getResourcesSingleton().getColor(R.color.white);
        textPaint.setUnderlineText(false);       // this remove the underline
        textPaint.setColor(getResources().getColor(R.color.skyblue));
    }
    //For back button action
    @Override
    public void onBackPressed() {
        // Always opens RegistrationActivity. Since super is not called, this activity is not
        // finished and stays beneath the new screen.
        Intent regActivity = new Intent(CreateAccountActivity.this, RegistrationActivity.class);
        startActivity(regActivity);
    }

    /**
     * Method to add hyper link in Facebook Account Details section
     */
    public void buildFacebookAccountText() {
        Typeface effrafont = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);

        // The text is built from the intro, the email, "." and four spaces. start is the first
        // index of the email, the first font span covers 0 to start minus 1, and the icon covers
        // the last three spaces. Example: a 20-character intro and a 15-character email give
        // length 40, start 20, and an icon over 37 to 40.
        String mCreateAccText = getResources().getString(R.string.fb_create_account_text)+mEmailID + ".    ";
        int start = mCreateAccText.indexOf(mEmailID);
        SpannableStringBuilder styledString = new SpannableStringBuilder(mCreateAccText);
        styledString.setSpan(new CustomTypeface("", effrafont), 0, start - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledString.setSpan(new CustomTypeface("", effrafont), start, mCreateAccText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        Drawable d = getResources().getDrawable(R.drawable.ic_question_mark_blue);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        styledString.setSpan(span, mCreateAccText.length()-3, mCreateAccText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        styledString.setSpan(questionMarkSpan, mCreateAccText.length()-3, mCreateAccText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTVCreateAccText.setText(styledString);
        mTVCreateAccText.setMovementMethod(LinkMovementMethod.getInstance());
        mTVFirstName.setTextColor(getResources().getColor(R.color.black));
        mTVCreateAccText.setTextColor(getResources().getColor(R.color.black));
        // The greeting combines fb_create_account_text2, the first name and "!".
        mTVFirstName.setText(getResources().getString(R.string.fb_create_account_text2)+mFirstName + "!");
    }

    /**
     * Method call to clear all the text in edit text field
     * @param inputEditText
     * @param clearButtonMark
     */
    private void clearButtonInit(final SppEditText inputEditText, final ImageView clearButtonMark) {
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // No code needed
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear icon is hidden for empty text and shown as soon as any text exists.
                if(inputEditText.getText().length() == 0) {
                    clearButtonMark.setVisibility(View.GONE);
                    return;
                } else {
                    if(clearButtonMark.getVisibility() == View.GONE) {
                        clearButtonMark.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // No code needed
            }
        });

        // Tapping the icon empties the field and gives it focus again. That fires the text
        // watchers, which hide the icon.
        clearButtonMark.setOnClickListener(view -> {
            inputEditText.setText("");
            inputEditText.requestFocus();
        });
    }

    /**
     * Field initializers run when the instance is built, before onCreate, so initUi can attach
     * these spans. Unlike questionMarkSpan, these two keep the default link styling.
     */
    private ClickableSpan rememberQuestionMarkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            rememberMeDetailsAction(widget);
        }
    };

    private ClickableSpan fingerQuestionMarkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            fingerprintDetailsAction(widget);
        }
    };

    /**
     * Both detail actions show an info dialog with a title and message from string resources.
     */
    public void fingerprintDetailsAction(View view) {
        DialogUtility.createAlertDialog(CreateAccountActivity.this, getString(R.string.finger_print_title), getString(R.string.register_finger_print_message));
    }

    public void rememberMeDetailsAction(View view) {
        DialogUtility.createAlertDialog(CreateAccountActivity.this, getString(R.string.remember_me_title), getString(R.string.remember_me_message));
    }

    /**
     * Click target on the question-mark icon in the FB account text. It shows an explanatory
     * dialog and is styled through styleSpan.
     */
    private ClickableSpan questionMarkSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            DialogUtility.createAlertDialog(CreateAccountActivity.this, getResources().getString(R.string.fb_create_account_dialog_text));
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            styleSpan(textPaint);
        }
    };
}
