/*
 * A one-button alert dialog fragment confirming that a Masterpass card was added. A caller gets an
 * instance, passes the activity and the OK listener through setup, and then shows it. The alert is
 * built from those two fields only when the fragment creates its dialog.
 */
package com.pelsania.speedpassplus.utilities.masterpass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;

/**
 * Tells the user that the Masterpass card was added; OK runs the listener given to
 * {@link #setup}, if any, and closes the dialog.
 */
public class AddCardConfirmationDialog extends DialogFragment {

    private Activity activity;
    private DialogInterface.OnClickListener onOk;

    public static AddCardConfirmationDialog getInstance() {
        return new AddCardConfirmationDialog();
    }

    /**
     * Must run before the fragment is shown, because onCreateDialog builds the alert on this
     * activity.
     */
    public void setup(Activity activity, DialogInterface.OnClickListener onOk) {
        this.activity = activity;
        this.onOk = onOk;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.native_add_payment_masterpass_card_added_title)
                .setMessage(R.string.native_add_payment_masterpass_card_added_message)
                .setPositiveButton(R.string.btnOK, onOk)
                .create();
    }
}
