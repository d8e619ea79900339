/*
 * Shows a bottom-sheet dialog about Google Pay in one of two states chosen before it appears. One
 * state is a prompt with "set default" and "later" buttons; the other is a confirmation with a
 * "got it" button and a subtitle. setContext must run before the dialog starts, because initUI in
 * onStart reads mActivity and showFirstDialog. A request to make Google Pay the default payment
 * goes through Utilities.updateDefaultPaymentUserSettings behind a spinner: success dismisses the
 * dialog, and failure shows the message in an alert. Each onStart also calls
 * UpdateUserProfile.executeGooglePay.
 */
package com.pelsania.speedpassplus.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.common.ServiceResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.push.UpdateUserProfile;
import com.pelsania.speedpassplus.utilities.DialogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

/**
 * Display GooglePay Announcement for and Send google-pay wallet request.
 */
public class GooglePayAnnouncementBottomSheet extends BaseCustomDialogFragment {
    /**
     * Used for the spinner, the network check and alerts; stays null until setContext is called.
     */
    public Activity mActivity;
    public Button mSetDefaultButton;
    public Button mLaterButton;
    public Button mGotItButton;
    public TextView mPromptTitle;
    public TextView mPromptSubtitle;
    /**
     *  User have choose default  pay.
     */
    public boolean showFirstDialog = Boolean.TRUE;

    /**
     * Returns an unconfigured instance, so callers follow this with setContext before showing it.
     */
    public static GooglePayAnnouncementBottomSheet getInstance() {
        return new GooglePayAnnouncementBottomSheet();
    }

    /**
     * Sets the context for the View.
     *
     * @param activity Activity
     */
    public void setContext(Activity activity, boolean showFirstDialog) {
        // Both values are read in initUI during onStart, so this must come first. If it is never
        // called, mActivity stays null and showFirstDialog keeps its default of true.
        mActivity = activity;
        this.showFirstDialog = showFirstDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_gpay_login_annocement, container, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are looked up through the dialog here rather than in onCreateView. Each start
        // rebinds the listeners and runs the profile update again.
        initUI();
    }

    private void initUI() {
        // Held as final so the click listeners can dismiss this same dialog.
        final Dialog dialog = getDialog();
        mSetDefaultButton = dialog.findViewById(R.id.mPromptDefaultButton);
        mLaterButton = dialog.findViewById(R.id.mPromptLaterButton);
        mGotItButton = dialog.findViewById(R.id.mPromptGotItButton);
        mPromptTitle = dialog.findViewById(R.id.mPromptTitle);
        mPromptSubtitle = dialog.findViewById(R.id.mPromptSubTitle);

        // true selects the confirmation state with only "got it"; false selects the prompt state
        // with "set default" and "later".
        if (!showFirstDialog) {
            showSetDefaultButtons();
        } else {
            userChoosedDefaultPayement();
        }

        mSetDefaultButton.setOnClickListener(view -> {
            // The spinner is shown before the network check; when the device is offline,
            // isOnline dismisses it and shows the network error.
            Spinner.showSpinner(mActivity);
            if (NetworkUtility.isOnline(mActivity, true)) {
                // The spinner is dismissed in both callbacks, so it never outlives a response. On
                // failure the dialog stays open, so the user can press the button again.
                Utilities.updateDefaultPaymentUserSettings(mActivity, false, true, null, new ServiceResponse() {
                    @Override
                    public void onSuccess() {
                        Spinner.dismissSpinner();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(String message) {
                        Spinner.dismissSpinner();
                        DialogUtility.showAlertDialog(mActivity, message);
                    }
                });
            }
        });

        // Closes the sheet without changing any payment setting.
        mLaterButton.setOnClickListener(view -> dialog.dismiss());

        mGotItButton.setOnClickListener(view -> {
            // In the confirmation state the button only closes the sheet. Otherwise it skips the
            // request when TransactionSession already reports Google Pay as the default.
            if (showFirstDialog) {
                dialog.dismiss();
            } else {
                  // user tries to make Gpay to default.
                if (TransactionSession.isGooglePayDefaultPaymentMethod()) {
                    dialog.dismiss();
                } else {
                    Spinner.showSpinner(mActivity);
                    // Follows the same offline handling and callbacks as the set-default button.
                    if (NetworkUtility.isOnline(mActivity, true)) {
                        Utilities.updateDefaultPaymentUserSettings(mActivity, false, true, null, new ServiceResponse() {
                            @Override
                            public void onSuccess() {
                                Spinner.dismissSpinner();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(String message) {
                                Spinner.dismissSpinner();
                                DialogUtility.showAlertDialog(mActivity, message);
                            }
                        });
                    }
                }

            }
        });

        // Update the user profile for Google Pay
        UpdateUserProfile.executeGooglePay(mActivity, false);
    }

    /**
     * Prompt state: shows the two choice buttons and the "you can now use" title, and hides "got
     * it" and the subtitle.
     */
    private void showSetDefaultButtons() {
        mSetDefaultButton.setVisibility(View.VISIBLE);
        mLaterButton.setVisibility(View.VISIBLE);
        mPromptTitle.setText(R.string.you_can_now_use_google_pay_to_pay_for_fuel);
        mGotItButton.setVisibility(View.GONE);
        mPromptSubtitle.setVisibility(View.GONE);
    }

    /**
     * Confirmation state: the reverse of showSetDefaultButtons, with the "you are now using"
     * title.
     */
    private void userChoosedDefaultPayement() {
        mSetDefaultButton.setVisibility(View.GONE);
        mLaterButton.setVisibility(View.GONE);
        mGotItButton.setVisibility(View.VISIBLE);
        mPromptSubtitle.setVisibility(View.VISIBLE);
        mPromptTitle.setText(R.string.you_are_now_using_google_pay);
    }
}
