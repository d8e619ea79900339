/*
 * Lets the user set a new passcode by entering it twice in a pin-entry widget and, when both
 * entries match, saves it to the server profile. PinViewHandler reports each completed entry
 * through onStepCompleted: step 0 stores the first pin, and any other step compares its pin
 * against that stored one. A match caches the passcode in TransactionSession, and createPasscode
 * sends a profile-settings update whose callbacks either finish the screen or clear the cached
 * value again. The back button and onDestroy together decide the result code handed back to the
 * caller.
 */
package com.pelsania.speedpassplus.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.widgets.PinViewHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the pin widget's step listener, so completed entries drive the whole
 * enter-and-confirm flow.
 */
public class TurnonPasscodeActivity extends SppBaseActivity implements PinViewHandler.StepCompletedListener {

    /**
     * activity context
     */
    Context mContext;

    /**
     * enterPinMessage
     */
    TextView enterPinMessage;

    /**
     * label header
     */
    TextView labelHeader;

    /**
     * back button
     */
    Button mBackButton;

    /**
     * first pin box
     */
    TextView pinBox0;

    /**
     * PinViewHandler
     */
    PinViewHandler pinViewHandler;
    /**
     * first pin
     */
    String firstPin;
    /**
     * Sub message
     */
    TextView subMessage;
    /**
     * second pin
     */
    String secondPin;

    /**
     * pinboxes
     */
    View pinBoxes;
    /**
     * number of time on incorrect password
     */
    private int timeOfIncorrectNumber;

    /**
     * stores the flag once user presses back button
     */
    boolean isGoBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turnon_passcode);

        pinBoxes = findViewById(R.id.verify_passcode_pinBoxes);
        enterPinMessage = findViewById(R.id.text_new_password);

        // The handler wraps the container of pin boxes, and registering this activity routes each
        // completed entry to onStepCompleted.
        pinViewHandler = new PinViewHandler(pinBoxes);
        pinViewHandler.setStepCompletedListener(this);
        timeOfIncorrectNumber = 0;

        labelHeader = findViewById(R.id.label_passcode_header);
        pinBox0 = findViewById(R.id.pinBox0);
        mBackButton = findViewById(R.id.back_button);
        subMessage = findViewById(R.id.sub_message);

        applyFonts(true);

        // Focusing the first box and opening the soft keyboard lets the user type at once.
        // showSoftInput may be ignored before the window has focus, so toggleSoftInput with
        // SHOW_FORCED is called as well.
        pinBox0.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pinBox0, 0);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        // Kept for goBack, which passes it to the static keyboard helper.
        mContext = this;
    }

    /**
     * Set the various fonts.
     * @param _sizeFonts unused
     */
    private void applyFonts(boolean _sizeFonts)
    {
        // The header uses the edit-text font, both messages share the content font, and the back
        // button gets the button font.
        Typeface hintTypeface = FontUtil.getTypeface(this, FontUtil.FontType.EDITTEXT_FONT);
        Typeface promptTypeface = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);

        labelHeader.setTypeface(hintTypeface);
        enterPinMessage.setTypeface(promptTypeface);
        subMessage.setTypeface(promptTypeface);
        mBackButton.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
    }


    @Override
    public void onStepCompleted(int id, String pin) {
        // Step 0 is the first entry: its pin is stored and the prompt switches to the re-enter
        // message, with the sub message hidden.
        if(id==0){
            enterPinMessage.setText(R.string.add_security_message_reenter_pass);
            subMessage.setVisibility(View.GONE);
            this.firstPin = pin;

        }else{
            // Relies on step 0 having completed first, since firstPin is null until then.
            if(firstPin.equals(pin)){
                // The passcode is cached in the session before the request is sent. createPasscode
                // clears it again if the device is offline or the request fails.
                TransactionSession.setPasscode(pin);
                createPasscode(pin);

                // to hide keyboard
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

            }else{
                // On a mismatch firstPin is kept, so the next completed non-zero step is checked
                // against the same first pin. The sub message is shown again beside the mismatch
                // prompt.
                subMessage.setVisibility(View.VISIBLE);
                String textValue = getString(R.string.do_not_match_reenter_new_passcode);
                enterPinMessage.setText(textValue);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_turnon_passcode, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showErrorDialog(){
        String errorMessage = getString(R.string.do_not_match_reenter_new_passcode);
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_security_wrong_pin_dialog_title))
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();


    }

    private void showSuccessDialog(){
        String successMessage = getString(R.string.new_passcode_success);
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(successMessage)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Builds the profile-settings update carrying the new passcode and sends it. If the device is
     * offline nothing is sent, isOnline dismisses the spinner and the cached passcode is cleared.
     */
    private void createPasscode(String passcodeValue){
        // On the online path only the callbacks below dismiss this spinner, so every branch of the
        // response must call dismissSpinner.
        Spinner.showSpinner(this);
        JSONObject updateData = new JSONObject();
        try {
            updateData.put("sessionToken", TransactionSession.sessionToken);
            updateData.put("dataCenter", TransactionSession.dataCenter);
            updateData.put("userEmail", TransactionSession.email);
            updateData.put("residency", this.getResources().getString(R.string.residency));
            updateData.put("language_locale", this.getResources().getString(R.string.language));

            JSONArray enabledSettings = new JSONArray();
            JSONObject passcodeSetting = new JSONObject();

            // An org.json JSONArray holds a reference to the object, so the NM and VAL keys put
            // after adding it still appear in the array that is sent.
            enabledSettings.put(passcodeSetting);
            updateData.put("settings", enabledSettings);
            passcodeSetting.put("NM", "logon pin cd");
            passcodeSetting.put("VAL", passcodeValue);
        } catch (JSONException e) {
            // A JSON error is only logged. The request still goes out with whatever fields were
            // put before the failure.
            LogUtility.error(getClass().getSimpleName(), e);
        }
        if (NetworkUtility.isOnline(this, true)) {
            LogUtility.debug(TurnonPasscodeActivity.class.getSimpleName()+" --- request update");

            new AccountImplementation().updateProfile(RequestType.UPDATE_PROFILE_SETTINGS, updateData, this, new AccountResponse() {
                @Override
                public void onSuccess(Account account) {
                    Spinner.dismissSpinner();
                    // Finishing here returns to the caller. onDestroy then sets result code 4,
                    // because isGoBackPressed is still false.
                    finish();
                }

                // On failure the cached passcode is cleared so the session does not report a
                // passcode the server never stored. The screen stays open under the alert.
                @Override
                public void onFailure(String error) {
                    Spinner.dismissSpinner();
                    DialogUtility.createAlertDialog(TurnonPasscodeActivity.this, error);
                    TransactionSession.setPasscode(null);
                }
            });
        } else {
            TransactionSession.setPasscode(null);
        }
    }

    /**
     * Go to the previous activity
     * @param view
     */
    public void goBack(View view) {
        // The keyboard is hidden using this view's window token. RESULT_OK is set and
        // isGoBackPressed is marked, so onDestroy keeps RESULT_OK instead of setting code 4.
        hide_keyboard_from(mContext, view);
        Intent setup_name_intent = new Intent();
        setResult(RESULT_OK, setup_name_intent);
        isGoBackPressed = true;
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // A back-button exit keeps RESULT_OK. Any other finish, including finishing after a
        // successful save, sets code 4.
        if (isGoBackPressed)
            setResult(RESULT_OK);
        else
            setResult(4);

        super.onDestroy();
    }

    /**
     * This method is used to hide the keyboard
     *
     * @param mContext
     * @param mView
     */
    public static void hide_keyboard_from(Context mContext, View mView) {
        // Static, so any caller can hide the keyboard given a context and a view that is attached
        // to a window.
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
}
