package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.lib.models.TransactionSession;

/**
 * An application for the fuel card that the user started and has to finish: where it stands, and the way back into
 * the application pages. The outcome of those pages goes back to the caller.
 */
public class CompleteSmartCardAppActivity extends InfoScreenActivity {

    private static final int APPLICATION_REQUEST = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(R.string.home_smart_card_take_action);
        if (TransactionSession.getSmartCardStatus() != null) {
            addLine(TransactionSession.getSmartCardStatus().toString());
        }
        addAction(getString(R.string.home_smart_card_leave_popup_yes),
                v -> startActivityForResult(new Intent(this, CitiWebView.class), APPLICATION_REQUEST));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APPLICATION_REQUEST) {
            setResult(resultCode, data);
            finish();
        }
    }
}
