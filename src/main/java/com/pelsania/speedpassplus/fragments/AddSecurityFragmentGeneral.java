/*
 * Runs the same two-entry PIN creation and profile-settings update as AddSecurityFragment, with
 * added navigation around it. It reads an "add payment from" origin extra from the host's intent
 * and can return it with RESULT_OK. Visibility of the close button, header image and second action
 * button changes per page. When hosted by AddSecurityActivityGeneral it asks that activity to show
 * the welcome screen and animates a checkmark on success. A configuration flag combined with the
 * wallet status stored in TransactionSession selects alternate welcome and success texts.
 */
package com.pelsania.speedpassplus.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.AddPaymentActivity;
import com.pelsania.speedpassplus.activities.AddSecurityActivityGeneral;
import com.pelsania.speedpassplus.business.Configuration;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.account.Account;
import com.pelsania.speedpassplus.lib.account.AccountImplementation;
import com.pelsania.speedpassplus.lib.account.AccountResponse;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.samsungpay.SamsungPayStatus;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.widgets.PinViewHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSecurityFragmentGeneral extends Fragment implements
        PinViewHandler.StepCompletedListener {
    ViewGroup rootView;
    View pinBoxes;
    PinViewHandler pinViewHandler;
    ViewFlipper statesFlipper;
    ImageView headerImage, closeButton;
    TextView message, enterPinMessage, title_add_security;
    Button actionButton, actionButton2, okButton;
    String firstPin, whereIfAddPaymentFrom;
    TextView successMessageTitle, successMessageContent;

    private static final int WELCOME_SCREEN = 0;
    private static final int CREATE_PIN_SCREEN = 1;
    private static final int SUCCESS_SCREEN = 2;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_add_security_general, container, false);
        // The origin is read only when the intent, its extras and the value all exist. Otherwise
        // whereIfAddPaymentFrom stays null, and actionButton2 then passes back null.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getString(AddPaymentActivity.addPaymentFrom) != null) {
            whereIfAddPaymentFrom = getActivity().getIntent().getExtras().getString(AddPaymentActivity.addPaymentFrom);
        }
        init();
        applyFonts();
        return rootView;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only AddSecurityActivityGeneral hosts get the welcome-screen call; any other host skips
        // it.
        if(getActivity() instanceof AddSecurityActivityGeneral){
            ((AddSecurityActivityGeneral)getActivity()).showWelcomeScreen();

        }
    }

    private void init() {
        message = (TextView) rootView.findViewById(R.id.message);
        enterPinMessage = (TextView) rootView.findViewById(R.id.enter_pin_message);
        pinBoxes = rootView.findViewById(R.id.add_security_pinBoxes);
        pinViewHandler = new PinViewHandler(pinBoxes);
        pinViewHandler.setStepCompletedListener(this);
        headerImage = (ImageView) rootView.findViewById(R.id.header_image);
        // The welcome page starts with the unlocked icon, and showSuccessScreen swaps in the
        // locked one.
        headerImage.setImageResource(R.drawable.icon_passcode_unlocked);
        title_add_security = (TextView)rootView.findViewById(R.id.title_add_security);
        statesFlipper = rootView.findViewById(R.id.steps_flipper);
        actionButton = (Button) rootView.findViewById(R.id.action_button);
        actionButton.setOnClickListener(view -> {
            // showCreatePinScreen already calls showKeyboard, so the next line requests the
            // keyboard a second time.
            showCreatePinScreen();
            pinViewHandler.showKeyboard();
        });
        actionButton2 = (Button) rootView.findViewById(R.id.action_button2);
        // Shown only on the success page with an OK label. It sets RESULT_OK with the original
        // origin extra before finish, so the caller receives the result when this activity closes.
        actionButton2.setOnClickListener(view -> {
            Intent returnIntent = new Intent(getActivity(),AddPaymentActivity.class);
            returnIntent.putExtra(AddPaymentActivity.addPaymentFrom,whereIfAddPaymentFrom);
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        });
        closeButton = (ImageView)rootView.findViewById(R.id.closeBtn);
        // Hides the keyboard using the application context, then closes the host activity without
        // setting a result.
        closeButton.setOnClickListener(view -> {
            pinViewHandler.hideKeyboard(getActivity().getApplicationContext());
            getActivity().finish();
        });
        okButton = (Button)rootView.findViewById(R.id.okButton);
        okButton.setOnClickListener(view -> getActivity().finish());
        successMessageTitle = (TextView) rootView.findViewById(R.id.success_message_title);
        successMessageContent = (TextView) rootView.findViewById(R.id.success_message_content);

        // Alternate texts apply only when Configuration.CheckSamsungPay is on and the wallet
        // status is one of the three listed values. Otherwise the layout's own texts stay.
        if(Configuration.CheckSamsungPay && (TransactionSession.getSamsungPayStatus() == SamsungPayStatus.Ready ||
                TransactionSession.getSamsungPayStatus() == SamsungPayStatus.NeedToBeUpdated ||
                TransactionSession.getSamsungPayStatus() == SamsungPayStatus.SetupNotCompleted)) {
            message.setText(getResources().getString(R.string.navigation_passcode_spay__message));
            successMessageContent.setText(getResources().getString(R.string.navigation_passcode_spay_success_content));
        }
    }

    private void applyFonts() {
        actionButton.setTypeface(FontUtil.getTypeface(getActivity(),
                FontUtil.FontType.BUTTON_FONT));
        message.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        successMessageContent.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        // Unlike AddSecurityFragment, the success title and the page title use the subtitle font
        // here.
        successMessageTitle.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        enterPinMessage.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        actionButton2.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.BUTTON_FONT));
        title_add_security.setTypeface(FontUtil.getTypeface(getActivity(), FontUtil.FontType.SUBTITLE_FONT));
        okButton.setTypeface(FontUtil.getTypeface(getActivity(),FontUtil.FontType.BUTTON_FONT));
    }

    @Override
    public void onStepCompleted(int step, String passcode) {
        // Same rule as AddSecurityFragment: step 0 stores the PIN, and any later step must match
        // it to send the request.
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
        // The header was hidden on the PIN page, so it is made visible again before switching to
        // the locked icon.
        headerImage.setVisibility(View.VISIBLE);
        headerImage.setImageResource(R.drawable.icon_passcode_locked);
        statesFlipper.setDisplayedChild(SUCCESS_SCREEN);
        SharedPreferenceUtil.save(getActivity(), "navigationalFlowSharedPreferences",
                "addSecurity", true);
        if(getActivity() instanceof AddSecurityActivityGeneral) {
            animateCheckmark();
        }
        // On the success page the close button is hidden, and actionButton2 becomes the way out,
        // carrying the result back to the caller.
        closeButton.setVisibility(View.INVISIBLE);
        actionButton2.setVisibility(View.VISIBLE);
        actionButton2.setText(R.string.btnOKCap);
    }

    public void showCreatePinScreen() {
        statesFlipper.setDisplayedChild(CREATE_PIN_SCREEN);
        pinViewHandler.showKeyboard();
        // The header is hidden and the close button shown only while the PIN page is displayed;
        // showWelcomeScreen and showSuccessScreen hide the close button again.
        headerImage.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }

    public void showWelcomeScreen() {
        statesFlipper.setDisplayedChild(WELCOME_SCREEN);
        pinViewHandler.resetPin();
        enterPinMessage.setText(R.string.add_security_message_enter_pass);
        pinViewHandler.hideKeyboard(getActivity());
        closeButton.setVisibility(View.INVISIBLE);
    }

    private void animateCheckmark(){
        ImageView outsideImageView = rootView.findViewById(R.id.outside_imageview);
        // Slides the image right by its measured width. For example, a width of 300 px moves it
        // 300 px between 1 s and 2 s after start. setFillAfter keeps it at the end position. If
        // the view has not been measured yet, the width is 0 and it does not move.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, outsideImageView.getMeasuredWidth(), 0, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setStartOffset(1000);
        translateAnimation.setFillAfter(true);
        outsideImageView.startAnimation(translateAnimation);
    }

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
        // Only the PIN page consumes the press, by returning to the welcome page; other pages
        // return false to the caller.
        if (statesFlipper.getDisplayedChild() == CREATE_PIN_SCREEN) {
            showWelcomeScreen();
            return true;
        }
        return false;
    }

    /**
     * Same request as AddSecurityFragment. When offline, it dismisses the spinner and
     * returns.
     */
    private void createPasscode(final String mPasscode) {
        Spinner.showSpinner(getActivity());
        JSONObject object = new JSONObject();

        try {
            object.put("sessionToken", TransactionSession.sessionToken);
            object.put("dataCenter", TransactionSession.dataCenter);
            object.put("userEmail", TransactionSession.email);
            object.put("residency", getResources().getString(R.string.residency));
            object.put("language_locale", getResources().getString(R.string.language));

            // One settings entry, NM "logon pin cd" with VAL set to the PIN. It is added to the
            // array before its keys are put, and the array keeps the same object.
            JSONArray setting_array = new JSONArray();
            JSONObject setting = new JSONObject();
            setting_array.put(setting);
            object.put("settings", setting_array);
            setting.put("NM", "logon pin cd");
            setting.put("VAL", mPasscode);
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }

        // With no network the method returns before sending, so neither callback runs.
        if (!NetworkUtility.isOnline(getActivity(), true)) {
            return;
        }

        AccountImplementation accountImplementation = new AccountImplementation();
        accountImplementation.updateProfile(RequestType.UPDATE_PROFILE_SETTINGS, object,
                getActivity(), new AccountResponse() {
                    @Override
                    public void onSuccess(Account response) {
                        // On success: dismiss the spinner, cache the passcode, then switch to the
                        // success page, which also writes the preferences flag.
                        Spinner.dismissSpinner();
                        TransactionSession.setPasscode(mPasscode);
                        showSuccessScreen();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure message is shown and the spinner dismissed; the user remains
                        // on the PIN page.
                        DialogUtility.createAlertDialog(getActivity(), message);
                        Spinner.dismissSpinner();
                    }
                });
    }
}
