/*
 * Turns off the app's login passcode once the user re-enters it in a row of PIN boxes.
 * PinViewHandler reports the entered text to onStepCompleted. A case-insensitive match with the
 * session passcode sends a profile-settings update that sets "logon pin cd" to "NOT AVAILABLE"; on
 * success the session passcode is cleared and the screen closes. A mismatch only replaces the
 * prompt text with an error. A "forgot passcode" link instead asks for the account password in a
 * dialog and hands it to a password-only sign-in.
 */
package com.pelsania.speedpassplus.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;
import com.pelsania.speedpassplus.widgets.PinViewHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnoffPasscodeActivity  extends SppBaseActivity implements PinViewHandler.StepCompletedListener {

  /**
   * Only the view's window token is used, so any view attached to the same window can be passed to
   * close the soft keyboard.
   */
  public static void hide_keyboard_from(Context context, View view) {
      InputMethodManager imm =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

    TextView text_current_passcode;
    PinViewHandler pinViewHandler;
    View pinBoxes;
    TextView label_header;
    TextView forgotPasscode;
    Button mBackButton;
    TextView pinBox0;
    Context mContext;
    /**
     * Holds the last text typed into the password prompt; it is set and read only inside that
     * dialog's OK handler.
     */
    private String m_Text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turnoff_passcode);
        pinBoxes = findViewById(R.id.verify_passcode_pinBoxes);
        // The handler wraps the PIN-box layout, and registering this activity as the listener
        // routes the entered text to onStepCompleted.
        pinViewHandler = new PinViewHandler(pinBoxes);
        pinViewHandler.setStepCompletedListener(this);

        label_header = findViewById(R.id.label_passcode_header);
        text_current_passcode = findViewById(R.id.text_current_password);
        forgotPasscode = findViewById(R.id.forgotPasscode);
        pinBox0 = findViewById(R.id.pinBox0);
        mBackButton = findViewById(R.id.back_button);
        applyFonts(true);

        // The first box gets focus and the keyboard is forced open, so digits can be typed at once
        // without tapping a box.
        pinBox0.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinBox0, 0);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Set at the end of onCreate; the keyboard-hiding calls in the password dialog and in
        // goBack use it, and those only run after creation.
        mContext=this;
    }

    /**
     * The header and the forgot link use the edit-text font, the prompt line uses the content
     * font, and the back button uses the button font.
     */
    private void applyFonts(boolean isDynamic) {
        Typeface edittext_font_type = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
        Typeface content_font_type = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);

        label_header.setTypeface(edittext_font_type);
        text_current_passcode.setTypeface(content_font_type);
        forgotPasscode.setTypeface(edittext_font_type);
        mBackButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
    }

    @Override
    public void onStepCompleted(int stepsCompleted, String text) {
        // equalsIgnoreCase returns false for a null argument, so with no passcode in the session
        // any entry goes to the error branch.
        if(text.equalsIgnoreCase(TransactionSession.getPasscode())) {
            // Only the server setting changes here; the session copy is cleared later, and only
            // after the server confirms.
            updatePasscode ("NOT AVAILABLE");
            LogUtility.debug("pin is ok");
            // The keyboard is hidden only if some view still holds focus; with none, this step is
            // skipped.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else {
            LogUtility.debug("is not ok, show error message");
            showErrorDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_turnoff_passcode, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Despite its name, this only writes the error text into the prompt line above the boxes; no
     * dialog is opened.
     */
    private void showErrorDialog() {
        String ERROR_MESSAGE = getString(R.string.turnoff_passcode_error);
        text_current_passcode.setText(ERROR_MESSAGE);
    }

    public void forgotPasscode(View view) {
        showPromptDialog("");
    }

    private void showPromptDialog(String error_message) {
            // forgotPasscode passes the empty literal, which picks the default reset message; any
            // other text is shown as given.
            String DIALOG_MESSAGE = (error_message == "") ?
                                     getString(R.string.reset_passcode_dialog_message) : error_message;

        final EditText input = new EditText(this);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD |InputType.TYPE_CLASS_TEXT);
        alert.setView(input);
        alert.setTitle(getString(R.string.reset_passcode_dialog_title));
        alert.setMessage(DIALOG_MESSAGE);
        alert.setPositiveButton(getString(R.string.btnOK),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
                m_Text = input.getText().toString();

                // Blank or whitespace-only input skips the sign-in, but the keyboard is still
                // hidden and the dialog closed.
                if(!m_Text.trim().isEmpty()) {
                    Utilities.userSignInWithPasswordOnly(TurnoffPasscodeActivity.this,m_Text,false);
                }
                hide_keyboard_from(mContext,input);
                dialog.dismiss();
            }
        });
        alert.setNegativeButton(getString(R.string.btnCancel),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton){
                dialog.cancel();
            }
        });
        // Focus and the forced keyboard are set up before the dialog is shown, so the password
        // field is ready for typing.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
          imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        alert.show();
    }

    private void updatePasscode(String newPasscode){
        JSONObject body = new JSONObject();

        try {
            body.put("sessionToken", TransactionSession.sessionToken);
            body.put("dataCenter", TransactionSession.dataCenter);
            body.put("userEmail", TransactionSession.email);
            body.put("residency", getResources().getString(R.string.residency));
            body.put("language_locale", getResources().getString(R.string.language));
            JSONArray settings = new JSONArray();
            JSONObject value = new JSONObject();
            // The value object is added to the array before its fields are filled; this works
            // because the array holds the same object, so "NM" and "VAL" still appear when the
            // body is sent.
            settings.put(value);
            body.put("settings", settings);
            value.put("NM", "logon pin cd");
            value.put("VAL", newPasscode );
        } catch (JSONException e) {
            // If building the body fails, the error is logged and whatever fields were already
            // added are still sent below.
            LogUtility.error(getClass().getSimpleName(),e);
        }

        // If offline, no request is sent and the passcode stays on.
        if(NetworkUtility.isOnline(TurnoffPasscodeActivity.this, true)) {
            LogUtility.debug(TurnonPasscodeActivity.class.getSimpleName()+" --- request update : "+body.toString());
            new AccountImplementation().updateProfile(RequestType.UPDATE_PROFILE_SETTINGS, body, this, new AccountResponse() {
                @Override
                public void onSuccess(Account account) {
                    Spinner.dismissSpinner();
                    // Clearing the session passcode is what makes the turn-off take effect in the
                    // app, and it happens only on a confirmed success.
                    TransactionSession.setPasscode(null);
                    finish();
                }

                @Override
                public void onFailure(String errorMessage) {
                    Spinner.dismissSpinner();

                    // On failure an alert shows the service's message; the session passcode stays
                    // as it was and the screen stays open.
                    DialogUtility.createAlertDialog(TurnoffPasscodeActivity.this, errorMessage);
                }
            });
        }

    }

    /**
     * Set only by goBack and read in onDestroy to pick the result code.
     */
    boolean isGoBackPressed;

	public void goBack(View view) {
        // The keyboard is hidden first, using the tapped view's window, so it does not stay open
        // over the previous screen.
        hide_keyboard_from(mContext,view);
		Intent intent =new Intent();
        setResult(RESULT_OK, intent);
        isGoBackPressed = true;
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // RESULT_OK if goBack ran, otherwise 4. Example: a successful turn-off closes through
        // finish() without setting the flag, so it takes the 4 branch.
        if (isGoBackPressed){
            setResult(RESULT_OK);
        }else {
            setResult(4);
        }
        super.onDestroy();
    }

}
