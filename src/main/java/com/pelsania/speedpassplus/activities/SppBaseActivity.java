/*
 * Base class the activities extend for their log tag, backdrop, session check and customer-service
 * call. onResume registers the resumed instance through UIUtility.setCurrentActivityInstance, and
 * onPause clears isResumeCalled. onDestroy dismisses the shared Spinner when the screen is
 * finishing, so a spinner it showed does not outlive it. Subclasses that override these callbacks
 * must call through to super.
 */
package com.pelsania.speedpassplus.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.Spinner;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.utilities.UIUtility;

/**
 * The base of the older generation's screens: the name used in their log lines, the shared backdrop, the busy
 * indicator that must not outlive the screen that showed it, the screen in front (for helpers that need it), whether
 * the session was lost (process restarted), and the call to customer service.
 */
public abstract class SppBaseActivity extends AppCompatActivity {

    /** Set by a screen at the start of its onResume; cleared when it pauses. */
    protected boolean isResumeCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** The name this screen logs under. */
    public String getTag() {
        // Uses the runtime class's simple name, so each subclass logs under its own name, such as
        // ScannerActivity, without overriding this.
        return getClass().getSimpleName();
    }

    /** Lays the app's backdrop behind the content of the screen. */
    protected void setBackground() {
        // When the content view is not found, the backdrop is put on the window instead.
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundResource(R.drawable.background);
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIUtility.setCurrentActivityInstance(this);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is already false while the pause is in
        // progress.
        isResumeCalled = false;
        super.onPause();
    }

    /** Whether the in-memory session is gone (e.g. the process was restarted while in the background). */
    protected boolean sessionDataCleared() {
        // A null or empty in-memory token counts as lost; the token stored in preferences is not
        // consulted.
        return TransactionSession.sessionToken == null || TransactionSession.sessionToken.isEmpty();
    }

    /** Offers to call customer service, and dials on confirmation. */
    public void callExxonCostumerService() {
        // Keeps only the digits of the displayed number; for example, "1 (234) 567-890" becomes
        // "1234567890" for the tel: URI.
        final String number = getString(R.string.loyalty_customer_service_number).replaceAll("[^0-9]", "");
        new AlertDialog.Builder(this)
                .setMessage(R.string.loyalty_prompt_message_confirm_call_customer_service)
                .setPositiveButton(R.string.call_text, (dialog, which) -> {
                    dialog.dismiss();
                    try {
                        // ACTION_DIAL only fills in the dialer, so the user still places the call
                        // and no call permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                    } catch (ActivityNotFoundException e) {
                        // no dialer on the device: nothing to open
                    }
                })
                .setNegativeButton(R.string.btnCancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onDestroy() {
        // A destroy that is not finishing, such as one for a rotation, leaves the spinner alone.
        if (isFinishing()) {
            Spinner.dismissSpinner();
        }
        super.onDestroy();
    }
}
