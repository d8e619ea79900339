/*
 * Walks the user through creating a login PIN on a ViewFlipper with three pages: welcome, PIN
 * entry and success. PinViewHandler reports each finished entry to onStepCompleted. Step 0 keeps
 * the PIN, and the next step compares against it. A match sends a profile-settings update through
 * AccountImplementation. On success the passcode is cached in TransactionSession, the success page
 * is shown and a flag is written to shared preferences. A mismatch shows a dialog that resets the
 * entry. onBackPressed returns true only when it handled the press by moving from the PIN page
 * back to the welcome page.
 */
package com.pelsania.speedpassplus.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.pelsania.speedpassplus.widgets.PinViewHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSecurityFragment extends Fragment implements
        PinViewHandler.StepCompletedListener {
    ViewGroup rootView;
    View pinBoxes;
    PinViewHandler pinViewHandler;
    ViewFlipper statesFlipper;
    ImageView headerImage;
    TextView message, enterPinMessage;
    Button actionButton;
    /**
     * PIN from the first entry, stored at step 0 and read by the following step to confirm it;
     * null until the first entry completes.
     */
    String firstPin;
    TextView successMessageTitle, successMessageContent;

    /**
     * Child indices of steps_flipper, so the layout must order its children as welcome, PIN entry,
     * success.
     */
    private static final int WELCOME_SCREEN = 0;
    private static final int CREATE_PIN_SCREEN = 1;
    private static final int SUCCESS_SCREEN = 2;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, and the fragment returns the view for the framework to add.
        // init must run first because it finds every view inside rootView, and applyFonts then
        // uses the fields init set.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_add_security, container, false);
        init();
        applyFonts();
        return rootView;
    }

    private void init() {
        message = (TextView) rootView.findViewById(R.id.message);
        enterPinMessage = (TextView) rootView.findViewById(R.id.enter_pin_message);
        pinBoxes = rootView.findViewById(R.id.add_security_pinBoxes);
        pinViewHandler = new PinViewHandler(pinBoxes);
        pinViewHandler.setStepCompletedListener(this);
        statesFlipper = rootView.findViewById(R.id.steps_flipper);
        actionButton = rootView.findViewById(R.id.action_button);
        // showNext advances one child from the current one, so from the welcome page (0) it lands
        // on the PIN page (1).
        actionButton.setOnClickListener(view -> {
            statesFlipper.showNext();
            pinViewHandler.showKeyboard();
        });
        successMessageTitle = (TextView) rootView.findViewById(R.id.success_message_title);
        successMessageContent = (TextView) rootView.findViewById(R.id.success_message_content);
    }

    private void applyFonts() {
        actionButton.setTypeface(FontUtil.getTypeface(getActivity(),
                FontUtil.FontType.BUTTON_FONT));
        message.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        successMessageContent.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        successMessageTitle.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.TITLE_FONT));
        enterPinMessage.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
    }

    @Override
    public void onStepCompleted(int step, String passcode) {
        // Step 0 stores the entry and switches the prompt to re-enter. Any other step counts as
        // the confirmation. Example: 1234 then 1234 calls createPasscode("1234"); 1234 then 4321
        // opens the mismatch dialog.
        if (step == 0) {
            enterPinMessage.setText(R.string.add_registration_security_reenter_pass);
            firstPin = passcode;
        } else {
            if (firstPin.equals(passcode)) {
                createPasscode(passcode);
            } else {
                showErrorDialog();
            }
        }
    }

    private void showSuccessScreen() {
        pinViewHandler.hideKeyboard(getActivity());
        // The header image is looked up here because init does not keep a reference to it.
        headerImage = rootView.findViewById(R.id.header_image);
        headerImage.setImageResource(R.drawable.icon_passcode_locked);
        statesFlipper.setDisplayedChild(SUCCESS_SCREEN);
        // Records that PIN setup finished, as boolean key "addSecurity" in the
        // "navigationalFlowSharedPreferences" file.
        SharedPreferenceUtil.save(getActivity(), "navigationalFlowSharedPreferences",
                "addSecurity", true);
    }

    public void showCreatePinScreen() {
        statesFlipper.setDisplayedChild(CREATE_PIN_SCREEN);
        pinViewHandler.showKeyboard();
    }

    /**
     * Clears any typed digits, restores the first-entry prompt and hides the keyboard, so
     * returning to the PIN page starts from a fresh prompt.
     */
    public void showWelcomeScreen() {
        statesFlipper.setDisplayedChild(WELCOME_SCREEN);
        pinViewHandler.resetPin();
        enterPinMessage.setText(R.string.add_security_message_enter_pass);
        pinViewHandler.hideKeyboard(getActivity());
    }

    /**
     * The single button resets the typed PIN and restores the first-entry prompt, so the user
     * enters both PINs again.
     */
    private void showErrorDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.add_security_wrong_pin_dialog_message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        pinViewHandler.resetPin();
                        enterPinMessage.setText(R.string.add_security_message_enter_pass);
                    }
                })
                .show();
    }

    public boolean onBackPressed() {
        // Only the PIN page consumes the press. On the welcome or success page it returns false
        // and leaves back handling to the caller.
        if (statesFlipper.getDisplayedChild() == CREATE_PIN_SCREEN) {
            showWelcomeScreen();
            return true;
        }
        return false;
    }

    /**
     * The spinner is shown before the offline check; when offline, isOnline dismisses it before
     * the early return.
     */
    private void createPasscode(final String mPasscode) {
        Spinner.showSpinner(getActivity());
        JSONObject object = new JSONObject();

        // Request body: session token, data centre, email, residency and locale, plus a "settings"
        // array holding one object whose NM is "logon pin cd" and whose VAL is the PIN.
        try {
            object.put("sessionToken", TransactionSession.sessionToken);
            object.put("dataCenter", TransactionSession.dataCenter);
            object.put("userEmail", TransactionSession.email);
            object.put("residency", getResources().getString(R.string.residency));
            object.put("language_locale", getResources().getString(R.string.language));

            JSONArray setting_array = new JSONArray();
            JSONObject setting = new JSONObject();
            // The setting object is added to the array before its keys are set. The array keeps
            // the same object, so the later puts still appear in the body.
            setting_array.put(setting);
            object.put("settings", setting_array);
            setting.put("NM", "logon pin cd");
            setting.put("VAL", mPasscode);
        } catch (JSONException e) {
            // A JSONException is only logged, and the method carries on to send whatever fields
            // were put before the failure.
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        // With no network the method returns without sending, and neither callback runs.
        if (!NetworkUtility.isOnline(getActivity(), true)) {
            return;
        }

        AccountImplementation accountImplementation = new AccountImplementation();
        accountImplementation.updateProfile(RequestType.UPDATE_PROFILE_SETTINGS, object,
                getActivity(), new AccountResponse() {
                    @Override
                    public void onSuccess(Account response) {
                        // Dismiss the spinner, cache the new passcode in TransactionSession, then
                        // switch to the success page.
                        Spinner.dismissSpinner();
                        TransactionSession.setPasscode(mPasscode);
                        showSuccessScreen();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The server's failure message is shown as an alert, and the user stays on
                        // the PIN page.
                        DialogUtility.createAlertDialog(getActivity(), message);
                        Spinner.dismissSpinner();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
