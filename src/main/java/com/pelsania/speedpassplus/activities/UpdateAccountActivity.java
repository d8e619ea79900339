/*
 * Lets the user edit first name, last name and email, prefilled from TransactionSession, and saves
 * any change to the server profile. Each field is checked by its own SppEditText validity test.
 * Each result recolors the field, shows or hides its error label and enables or disables the save
 * button. Saving with no changes just closes. A change sends an UPDATE_PROFILE request, and its
 * success writes the values back into the session and the remember-me storage. The result tells
 * the caller whether the email changed: RESULT_OK only when it did, RESULT_CANCELED in every other
 * path, including back.
 */
package com.pelsania.speedpassplus.activities;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.account.Account;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.account.AccountResponse;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.widgets.SppEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAccountActivity extends SppBaseActivity {
    /**
     * Input fields, each checked through its own isValid and isEmpty.
     */
    private SppEditText fName;
    private SppEditText lName;
    private SppEditText email;

    /**
     * Per-field error labels. servrErr is only shown for the email-already-used server reply.
     */
    private TextView fNameErr;
    private TextView lNameErr;
    private TextView emailErr;
    private TextView servrErr;

    /**
     * Dimmed to half opacity and disabled whenever enableSaveButton(false) runs.
     */
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_account);
        // initUI must run before bindValues, because bindValues writes into the views that initUI
        // looks up.
        initUI();
        bindValues();
    }

    public void goBackAction(View v){
        // Compares each field to its session copy as a plain string. An unchanged form closes at
        // once with RESULT_CANCELED, while any difference asks for confirmation first.
        if(TransactionSession.firstName.equals(fName.getText().toString()) && TransactionSession.lastName.equals(lName.getText().toString()) && TransactionSession.email.equals(email.getText().toString())){
            setResult(RESULT_CANCELED);
            finish();
        }else {
            // The yes button discards the edits and closes with RESULT_CANCELED. The no button
            // only dismisses the dialog and keeps the form open.
            DialogUtility.createColoredConfirmationDialog(UpdateAccountActivity.this, getResources().getString(R.string.update_account_yes), (dialog, which) -> {
                dialog.dismiss();
                setResult(RESULT_CANCELED);
                finish();
            }, getResources().getString(R.string.update_account_no), (dialog, which) -> {
                dialog.dismiss();
            }, null, getResources().getString(R.string.update_account_cancel_message), R.color.buttonred, R.color.skyblue);
        }
    }

    public void saveAction(View v){
        // Nothing is sent unless all three fields pass. A valid but unchanged form closes without
        // calling setResult, so the caller sees the default RESULT_CANCELED.
        if(checkDataValidity()) {
            if (TransactionSession.firstName.equals(fName.getText().toString()) && TransactionSession.lastName.equals(lName.getText().toString()) && TransactionSession.email.equals(email.getText().toString())) {
                finish();
            } else {
                updateUserProfile();
            }
        }
    }

    private boolean checkDataValidity(){
        // All three fields are checked even after one fails, so every error label is updated in
        // one pass. For example, a bad first name plus a bad email shows both labels and returns
        // false.
        boolean isValid = true;
        if (!fName.isValid()) {
            reinitTextStyle(fName, true);
            fNameErr.setVisibility(View.VISIBLE);
            isValid = false;
        }else{
            reinitTextStyle(fName, false);
            fNameErr.setVisibility(View.GONE);
        }
        if (!lName.isValid()) {
            reinitTextStyle(lName, true);
            lNameErr.setVisibility(View.VISIBLE);
            isValid = false;
        }else{
            reinitTextStyle(lName, false);
            lNameErr.setVisibility(View.GONE);
        }
        if (!email.isValid()) {
            reinitTextStyle(email, true);
            emailErr.setVisibility(View.VISIBLE);
            isValid = false;
        }else{
            reinitTextStyle(email, false);
            emailErr.setVisibility(View.GONE);
        }
        return isValid;
    }

    /**
     * The entered values are captured as finals so the callback writes exactly what was sent into
     * the session. If the device is offline nothing is sent and isOnline dismisses the spinner.
     */
    private void updateUserProfile(){
        final String firstNameVal = fName.getText().toString();
        final String lastNameVal = lName.getText().toString();
        final String emailVal = email.getText().toString();

        Spinner.showSpinner(UpdateAccountActivity.this);

        JSONObject userData = new JSONObject();
        try {
            userData.put("sessionToken", TransactionSession.sessionToken);
            userData.put("firstName", firstNameVal);
            userData.put("lastName", lastNameVal);
            userData.put("emailId", emailVal);
            userData.put("residency", getResources().getString(R.string.residency));
            userData.put("language_locale", getResources().getString(R.string.language));
        } catch (JSONException e) {
            LogUtility.error(getClass().getSimpleName(), e);
        }
        // When offline no request is sent, and the form stays open for another try.
        if (NetworkUtility.isOnline(UpdateAccountActivity.this, true)) {
            new AccountImplementation().updateProfile(RequestType.UPDATE_PROFILE, userData, UpdateAccountActivity.this, new AccountResponse() {
                @Override
                public void onSuccess(Account account) {
                    Spinner.dismissSpinner();
                    TransactionSession.firstName = firstNameVal;
                    TransactionSession.lastName = lastNameVal;
                    LogUtility.debug(UpdateAccountActivity.class.getSimpleName()+" -- Diff email : "+TransactionSession.email.equals(emailVal)+" - "+TransactionSession.email+" VS "+emailVal);
                    // This comparison must run before the session email is overwritten below. If
                    // the saved email differs from the entered one the caller gets RESULT_OK; if
                    // it is unchanged, RESULT_CANCELED.
                    if (!TransactionSession.email.equals(emailVal)) {
                        setResult(RESULT_OK);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    TransactionSession.email = emailVal;
                    // The remember-me email is updated so the stored login address matches the new
                    // one.
                    SharedPreferenceUtil.setRememberMeEmail(UpdateAccountActivity.this, TransactionSession.email);

                    finish();
                }
                @Override
                public void onFailure(String error) {
                    Spinner.dismissSpinner();
                    // Error codes "0003" and "3" are both handled as the email-exists reply: the
                    // email-exists alert is shown and the email field is marked with the server
                    // error label. Any other error, including null, goes to the generic alert.
                    if(error!=null && (error.equals("0003") || error.equals("3"))){
                        DialogUtility.createAlertDialog(UpdateAccountActivity.this, getResources().getString(R.string.error_message_email_exists));
                        onEmailUsedError();
                    }else {
                        DialogUtility.showAlertDialog(UpdateAccountActivity.this, error);
                    }
                }
            });
        }
    }

    private void bindValues(){
        fName.setText(TransactionSession.firstName);
        lName.setText(TransactionSession.lastName);
        email.setText(TransactionSession.email);
        // Places the cursor at the end of the prefilled first name.
        fName.setSelection(fName.getText().length());
        // hide keypad of edittext when activity is opened
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initUI(){
        Typeface buttonTypeface = FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT);
        Typeface editTextTypeface = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
        Typeface contentTypeface = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);
        Typeface validationTypeface = FontUtil.getTypeface(this, FontUtil.FontType.VALIDATION_FONT);

        fName = findViewById(R.id.txt_first_name);
        lName = findViewById(R.id.txt_last_name);
        email = findViewById(R.id.txt_email);
        fNameErr = findViewById(R.id.update_account_fname_err_lbl);
        lNameErr = findViewById(R.id.update_account_lname_err_lbl);
        emailErr = findViewById(R.id.update_account_email_err_lbl);
        servrErr = findViewById(R.id.update_account_server_err_lbl);


        fName.setTypeface(editTextTypeface);
        lName.setTypeface(editTextTypeface);
        email.setTypeface(editTextTypeface);
        fNameErr.setTypeface(validationTypeface,Typeface.ITALIC);
        lNameErr.setTypeface(validationTypeface,Typeface.ITALIC);
        emailErr.setTypeface(validationTypeface,Typeface.ITALIC);
        servrErr.setTypeface(validationTypeface,Typeface.ITALIC);


        ((Button) findViewById(R.id.back_button)).setTypeface(buttonTypeface);
        ((TextView) findViewById(R.id.label_update_account_header)).setTypeface(contentTypeface);
        ((TextView) findViewById(R.id.updateAccountTip)).setTypeface(contentTypeface);
        ((TextView) findViewById(R.id.fname)).setTypeface(contentTypeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.lname)).setTypeface(contentTypeface, Typeface.BOLD);
        ((TextView) findViewById(R.id.email)).setTypeface(contentTypeface, Typeface.BOLD);
        saveButton = findViewById(R.id.update_account_save_button);
        saveButton.setTypeface(buttonTypeface);

        // On every layout pass while the keyboard is hidden, the whole form is revalidated and the
        // save button is set from that result. This overrides the emptiness-based setting made
        // inside reinitTextStyle, so hiding the keyboard refreshes both the errors and the button.
        email.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (!keyboardShown(email.getRootView())) {
                    if (checkDataValidity()) {
                        enableSaveButton(true);
                    } else {
                        enableSaveButton(false);
                    }
                }
            }
        });
    }

    private boolean keyboardShown(View rootView) {

        // Threshold in density-independent pixels; it is scaled by the screen density below.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Compares the root view's bottom with the bottom of the visible frame. At density 2.0 the
        // threshold is 200 px, so a root bottom of 1920 and a frame bottom of 1200 give 720, which
        // counts as the keyboard being shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Each of these public handlers pairs recoloring the given view with showing or hiding that
     * field's error label.
     */
    public void onFNameValidationSuccess(View view){
        reinitTextStyle(view, false);
        fNameErr.setVisibility(View.GONE);
    }
    public void onFNameValidationError(View view){
        reinitTextStyle(view, true);
        fNameErr.setVisibility(View.VISIBLE);
    }
    public void onLNameValidationSuccess(View view){
        reinitTextStyle(view, false);
        lNameErr.setVisibility(View.GONE);
    }
    public void onLNameValidationError(View view){
        reinitTextStyle(view, true);
        lNameErr.setVisibility(View.VISIBLE);
    }
    public void onEmailValidationSuccess(View view){
        reinitTextStyle(view, false);
        emailErr.setVisibility(View.GONE);
    }
    public void onEmailValidationError(View view){
        reinitTextStyle(view, true);
        emailErr.setVisibility(View.VISIBLE);
    }
    /**
     * Marks the email field in the error color and shows the server error label, which
     * checkDataValidity never hides.
     */
    public void onEmailUsedError(){
        reinitTextStyle(email, true);
        servrErr.setVisibility(View.VISIBLE);
    }

    /**
     * The cast requires view to be an SppEditText. Besides coloring, it enables save only when all
     * three fields are non-empty, whatever isError is.
     */
    private void reinitTextStyle(View view, boolean isError){
        if(isError){
            ((SppEditText) view).setTextColor(getResources().getColor(R.color.softred));
        }else {
            ((SppEditText) view).setTextColor(getResources().getColor(R.color.skyblue));
        }

        if(fName.isEmpty() || lName.isEmpty() || email.isEmpty()){
            enableSaveButton(false);
        }else{
            enableSaveButton(true);
        }
    }

    /**
     * Alpha and enabled state change together, so the button's look always matches whether it can
     * be pressed.
     */
    private void enableSaveButton(boolean isEnable){
        if(isEnable){
            saveButton.setAlpha(1);
            saveButton.setEnabled(true);
        }else{
            saveButton.setAlpha(0.5f);
            saveButton.setEnabled(false);
        }
    }
}
