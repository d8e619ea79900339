package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;

/**
 * Changing the passcode: the current passcode is checked first (VerifyPasscodeActivity), then the new one is entered
 * twice and saved to the profile (TurnonPasscodeActivity). The outcome goes back to the passcode settings.
 */
public class ChangePasscodeActivity extends SppBaseActivity {

    private static final int VERIFY_CURRENT_REQUEST = 1;
    private static final int SET_NEW_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, VerifyPasscodeActivity.class), VERIFY_CURRENT_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VERIFY_CURRENT_REQUEST && resultCode == RESULT_OK) {
            startActivityForResult(new Intent(this, TurnonPasscodeActivity.class), SET_NEW_REQUEST);
            return;
        }
        setResult(resultCode, data);
        finish();
    }
}
