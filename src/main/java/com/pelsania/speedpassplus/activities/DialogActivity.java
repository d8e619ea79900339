/*
 * Hosts one of two confirmation dialogs, chosen by the boolean extra lowFuelIndicator. With the
 * flag set, the dialog offers to open FuelFinderActivity; otherwise it asks for the passcode and
 * opens VerifyPasscodeActivity. Every button in both dialogs finishes this activity, so it stays
 * open only until the dialog is answered.
 */
package com.pelsania.speedpassplus.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.utilities.DialogUtility;

public class DialogActivity extends Activity
{
    /**
     * Holds this activity so the anonymous listeners can use it as the Context, because inside
     * them 'this' refers to the listener.
     */
    DialogActivity myInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dialog);

        // A missing extra reads as false, so any launch without it gets the passcode prompt.
        boolean lowFuelIndicator = this.getIntent().getBooleanExtra("lowFuelIndicator", false);

        myInstance = this;

        if(lowFuelIndicator)
        {
            DialogUtility.createConfirmationDialog(this, getResources().getString(R.string.btn_home_find_station),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(myInstance, FuelFinderActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            // Finishing right after the start removes this dialog host, so Back
                            // from the fuel finder does not land on it.
                            finish();
                        }
                    }, //Positive button
                    getResources().getString(R.string.btnCancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, //neutral (exit button)
                    null,
                    "Speedpass+\n" + "Your car appears to be low on fuel.\n" + "Find a station near you to fill up!\n");
        }
        else //launch passcode entry
        {
            DialogUtility.createConfirmationDialog(this, "Enter Passcode",
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Android allows an activity to be started from the application
                            // context only with FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP closes any
                            // activities above an existing VerifyPasscodeActivity in the task and
                            // hands the intent to it.
                            Intent intent = new Intent(getApplicationContext(),VerifyPasscodeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }, //Positive button
                    getResources().getString(R.string.btnCancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, //neutral (exit button)
                    null,
                    "Please complete the transaction by entering your Speedpass+ four-digit passcode\n");
        }
    }
}
