/*
 * Lets the user add a debit or credit card by camera scan or by manual entry. Both routes open
 * CardInformationEnteringActivity with the boolean extra CameraScan set to match. The camera route
 * first checks the CAMERA permission. If it is missing, an explanatory dialog requests it with
 * code 1000, and onRequestPermissionsResult opens the scan screen once the permission is granted.
 */
package com.pelsania.speedpassplus.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.utilities.DialogUtility;

public class NativeAddDebitCreditActivity extends SppBaseActivity {

    Button btnCamera, btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_add_debit_credit);
    }

    void initUI(){
        btnCamera = (Button)findViewById(R.id.btnUseMyCamera);
        btnCancel = (Button)findViewById(R.id.btnCancelAddCreditDebit);

    }

    /**
     * Opens the scan screen directly if the camera permission is already granted; otherwise it
     * only shows the explanation dialog.
     */
    public void useMyCameraClicked(View view){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Both the OK and the don't-allow buttons request the permission, so the system prompt
            // appears whichever one is pressed.
            DialogUtility.createErrorDialog(this, getString(R.string.camera_permission_title),
                    getString(R.string.camera_permission_message),
                    getString(R.string.btnOK),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //Ask for the permission
                            ActivityCompat.requestPermissions(NativeAddDebitCreditActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    1000);
                        }
                    },
                    getString(R.string.dont_allow),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //Ask for the permission
                            ActivityCompat.requestPermissions(NativeAddDebitCreditActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    1000);
                        }
                    }, false);

        } else {
            //Call activity
            Intent cardInfoIntent = new Intent(this, CardInformationEnteringActivity.class);
            cardInfoIntent.putExtra("CameraScan", true);
            startActivity(cardInfoIntent);
        }
    }

    /**
     * Code 1000 is the only request handled. A denial leaves the user on this screen with nothing
     * opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1000: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //Call activity
                    Intent addDebitCreditActivityIntent = new Intent(this, CardInformationEnteringActivity.class);
                    addDebitCreditActivityIntent.putExtra("CameraScan", true);
                    startActivity(addDebitCreditActivityIntent);


                }
                return;
            }
        }
    }


    /**
     * Manual entry needs no permission, so it opens the entry screen right away with CameraScan
     * set to false.
     */
    public void enterManuallyClicked(View view){
        //Call activity
        Intent addDebitCreditActivityIntent = new Intent(this, CardInformationEnteringActivity.class);
        addDebitCreditActivityIntent.putExtra("CameraScan", false);
        startActivity(addDebitCreditActivityIntent);
    }

    /**
     * Closes this screen the same way the back button does.
     */
    public void cancelClicked(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
