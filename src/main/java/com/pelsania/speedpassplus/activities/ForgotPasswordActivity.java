/*
 * Lets a user ask for a password reset by entering an email address. onCreate must cache Resources
 * before initializeUI runs, because disableEnableSubmit reads the cached field directly; after
 * that, typing restyles the submit button and the enter or done key shows or hides the validation
 * label. Submit calls resetPassword, which validates the address, builds a JSON body and, when the
 * device is online, sends it through AccountImplementation with a ServiceResponse callback. On
 * success the stored token, data center and transaction session are cleared and a dialog leads to
 * RegistrationActivity; on failure the server message is shown and submit is enabled again.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.widgets.SppEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends SppBaseActivity{

    private SppEditText email;
    private Button submitBtn;
    private Button back;
    private Resources resources;
    TextView emailValidationLbl;
    TextView forgot_password_title;
    TextView forgot_password_instructions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        // Must run before initializeUI: disableEnableSubmit uses the resources field without the
        // null check, so calling them in the other order would throw.
        resources = getResourcesSingleton();
        initializeUI();
        applyFonts(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A successful reset disables submit, so coming back to this screen makes the button
        // usable again.
        submitBtn.setEnabled(true);
    }

    private void initializeUI() {
        forgot_password_title = findViewById(R.id.forgot_password_title);
        forgot_password_instructions = findViewById(R.id.forgot_password_instructions);
        email = findViewById(R.id.forgot_password_email);
        submitBtn = findViewById(R.id.forgot_password_button);
        back = findViewById(R.id.back_button);

        emailValidationLbl = findViewById(R.id.signupEmailValidationLbl);

        email.setTextColor(getResourcesSingleton().getColor(R.color.skyblue));

        // The email field is passed as the view argument, but resetPassword reads the email field
        // itself.
        submitBtn.setOnClickListener(v -> resetPassword(email));

        // Sets the button style for the starting text, before any typing has happened.
        disableEnableSubmit();

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Restyles the button after every edit, so it tracks whether the field is empty.
                disableEnableSubmit();
            }
        });

        email.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts both to a hardware enter key event and to the keyboard's done action, and
            // only then shows or hides the validation feedback.
            if (((null != event) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                if (email.isValid()){
                    emailValidationLbl.setVisibility(View.INVISIBLE);
                    email.setTextColor(getResourcesSingleton().getColor(R.color.skyblue));
                }else{
                    emailValidationLbl.setVisibility(View.VISIBLE);
                    email.setTextColor(getResourcesSingleton().getColor(R.color.softred));
                }
            }
            // Returning false leaves the action unconsumed, so the framework still runs its
            // default handling, such as closing the keyboard.
            return false;
        });
    }

    void disableEnableSubmit() {
        // Only checks that the field is non-empty, not that the address is valid. It changes the
        // colours and background, not whether the button is enabled.
        if (email.getText().length() > 0) {
            Drawable submitBtnUpdated = resources.getDrawable(R.drawable.button_submit_enabled);
            submitBtn.setTextColor(resources.getColor(R.color.submit_enabled));
            submitBtn.setBackground(submitBtnUpdated);
        } else {
            Drawable submitBtnUpdated = resources.getDrawable(R.drawable.button_submit);
            submitBtn.setTextColor(resources.getColor(R.color.submit_disabled));
            submitBtn.setBackground(submitBtnUpdated);
        }
    }

    public void resetPassword(View view){

        // Validity is decided by the field's own isValid. Tapping submit always validates, even if
        // enter or done was never pressed.
        if (email.isValid()){
            Spinner.showSpinner(this);
            emailValidationLbl.setVisibility(View.INVISIBLE);
            email.setTextColor(getResourcesSingleton().getColor(R.color.skyblue));
            // Add email id to request
            JSONObject emailObject = new JSONObject();
            // A JSONException is only logged, and the request still goes out with whatever keys
            // were added before it.
            try {
                emailObject.put("emailId", email.getText().toString());
                emailObject.put("residency", getResourcesSingleton().getString(R.string.residency));
                emailObject.put("language_locale", getResourcesSingleton().getString(R.string.language));
            }catch(JSONException e) {
                LogUtility.error(getClass().getSimpleName(),e);
            }

            // The request is built and sent only when NetworkUtility reports a connection.
            if (NetworkUtility.isOnline(this, true)) {

                ServiceResponse listener = new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        // Stops a second reset request while the confirmation dialog is shown;
                        // onResume enables it again.
                        submitBtn.setEnabled(false);
                        // Clears the saved token, data center and transaction session, which signs
                        // the user out locally before registration is opened.
                        SharedPreferenceUtil.clearTokenAndDataCenter(ForgotPasswordActivity.this);
                        TransactionSession.clearAll();
                        Spinner.dismissSpinner();
                        DialogUtility.createAlertDialog(ForgotPasswordActivity.this, (dialog, whichButton) -> {
                            Intent i = new Intent(ForgotPasswordActivity.this, RegistrationActivity.class);
                            Bundle b = new Bundle();
                            // Tells RegistrationActivity through the fbLogout extra that it was
                            // reached by a logout.
                            b.putBoolean("fbLogout", true);
                            i.putExtras(b);
                            startActivity(i);
                        }, getResources().getString(R.string.password_sent_title), getResources().getString(R.string.password_sent_message));
                    }

                    @Override
                    public void onFailure(String message) {
                        Spinner.dismissSpinner();
                        DialogUtility.showAlertDialog(ForgotPasswordActivity.this,  message, getResourcesSingleton().getString(R.string.btnOK), (dialog, which) -> {
                            // Submit is enabled again only when the user dismisses the failure
                            // dialog, which allows a retry.
                            submitBtn.setEnabled(true);
                        });
                    }
                };

                AccountImplementation accountService = new AccountImplementation();
                accountService.resetPassword(RequestType.RESET_PASSWORD, emailObject,this, listener );

            }

        }else {
            emailValidationLbl.setVisibility(View.VISIBLE);
            email.setTextColor(getResourcesSingleton().getColor(R.color.softred));
            DialogUtility.createErrorDialog(this, getResourcesSingleton().getString(R.string.create_account_validation_email_valid));
        }

    }


    /**
     * Loads Resources lazily on first use and returns the same instance after that.
     */
    private Resources getResourcesSingleton() {
        if (resources == null) {
            resources = getResources();
        }
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fonts are set only when applyAll is true; with false the views keep their layout fonts.
     */
    private void applyFonts(boolean applyAll) {
        if (applyAll) {
            Typeface editTextFont = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
            Typeface validationFont = FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT);
            Typeface buttonFont = FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);

            forgot_password_title.setTypeface(editTextFont);
            forgot_password_instructions.setTypeface(editTextFont);
            email.setTypeface(validationFont);
            submitBtn.setTypeface(buttonFont);
            back.setTypeface(buttonFont);
            // The validation label uses the validation font in italic, to set it apart from the
            // email text, which uses the same font.
            emailValidationLbl.setTypeface(validationFont, Typeface.ITALIC);

        }
    }

    public void goBack(View view) {
        // Closes this screen and sends no result to the activity that started it.
        finish();
    }
    public void onEmailValidationSuccess(View view) {

    }

    public void onEmailValidationError(View view) {

    }


}
