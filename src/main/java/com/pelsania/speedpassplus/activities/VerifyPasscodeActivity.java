/*
 * Asks for the session passcode through a row of PIN boxes and reports success to its caller.
 * onCreate logs the screen to analytics, clears any spinner and, through init, wires a
 * PinViewHandler whose completion callback onStepCompleted checks the entry against
 * TransactionSession's passcode. A match sets RESULT_OK and finishes, while a mismatch shows an
 * error dialog that resets the boxes. The forgot-passcode prompt takes the account password
 * instead and hands it to Utilities for sign-in, and both home and back hide the keyboard before
 * leaving.
 */
package com.pelsania.speedpassplus.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.PinViewHandler;

public class VerifyPasscodeActivity extends SppBaseActivity implements
        PinViewHandler.StepCompletedListener {

    PinViewHandler pinViewHandler;
    View pinBoxes;
    View pinBox0;
    TextView mTitle;
    Button mForgotPasssword;
    Button mHome;
    /**
     * Set to this activity at the end of init and read later by the passcode and prompt callbacks,
     * which only run after onCreate.
     */
    Context mContext;

    /*
     * the method below is added to dismiss keyboard when user navigate to any
     * other screen
     */

    private String m_Text = "";

    /**
     * Closes the soft keyboard using the window token of the given view; home and back pass the
     * home label.
     */
    public static void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_passcode);

        setBackground();

        MixPanelAnalytics.track(this, "SP+ Passcode Screen");

        Spinner.dismissSpinner();
        init();
        applyFonts();

    }

    @Override
    public void onStepCompleted(int step, String key) {
        hideKeyboard();
        // The match ignores case. A null session passcode never matches, because equalsIgnoreCase
        // returns false for null.
        if (key.equalsIgnoreCase(TransactionSession.getPasscode())) {

            pinViewHandler.hideKeyboard(mContext);

            // RESULT_OK tells a caller that started this screen for a result that the passcode was
            // verified; other exits leave the default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        } else {
            // Dismissing the error reopens the keyboard and clears the boxes so the user can
            // retry; nothing here limits the number of attempts.
            DialogUtility.createAlertDialog(this, (dialog, which) -> {
                showKeyboard();
                pinViewHandler.resetPin();
            }, getResources().getString(R.string.invalid_passcode_error));
        }
    }

    private void init() {
        pinBoxes = findViewById(R.id.verify_passcode_pinBoxes);
        pinViewHandler = new PinViewHandler(pinBoxes);
        pinViewHandler.setStepCompletedListener(this);
        pinBox0 = findViewById(R.id.pinBox0);
        mTitle = findViewById(R.id.title);
        mForgotPasssword = findViewById(R.id.btn_forgot_password);
        mHome = findViewById(R.id.label_home);
        // Focus moves to the first box before showKeyboard so that the keyboard opens for that
        // box.
        pinBox0.requestFocus();
        showKeyboard();

        mContext = this;

    }

    void applyFonts() {
        mTitle.setTypeface(FontUtil.getTypeface(this, FontType.TITLE_FONT));
        mHome.setTypeface(FontUtil.getTypeface(this, FontType.BUTTON_FONT));
        mForgotPasssword.setTypeface(FontUtil.getTypeface(this, FontType.BUTTON_FONT));
    }

    public void btn_home(View view) {

        hide_keyboard_from(this, findViewById(R.id.label_home));

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens password recovery with the fromlogin flag and leaves this screen on the stack.
     */
    public void btn_ForgotPassword(View view) {
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.putExtra("fromlogin", true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        hide_keyboard_from(this, findViewById(R.id.label_home));

        super.onBackPressed();
    }

    public void forgotPasscode(View v) {
        showPromptDialog("");
    }

    /**
     * An empty message selects the default reset text. The entered password is kept in m_Text, and
     * only a non-blank entry triggers password-only sign-in with the flag true; blank input just
     * closes the dialog.
     */
    public void showPromptDialog(String msg) {
        if ("".equals(msg)) {
            msg = getString(R.string.reset_passcode_dialog_message);
        }

        final EditText input = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(input);
        builder.setTitle(getString(R.string.reset_passcode_dialog_title));
        builder.setMessage(msg);
        builder.setPositiveButton("OK", (dialog, which) -> {
            m_Text = input.getText().toString();
            if (!m_Text.trim().isEmpty()) {
                Utilities.userSignInWithPasswordOnly(VerifyPasscodeActivity.this, m_Text,true);
            }
            hide_keyboard_from(mContext, input);
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(R.string.btnCancel), (dialog, which) -> dialog.cancel());
        // The keyboard is forced up before the dialog is shown, so the password field can be typed
        // into at once.
        input.requestFocus();
        InputMethodManager imgr = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        builder.show();

    }

    /**
     * Does nothing when no view has focus, since there is no window token to pass.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imgr = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(pinBox0, InputMethodManager.SHOW_IMPLICIT);
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
