/*
 * Builds an InfoScreenActivity with a title, one message line and one action. The action opens
 * AddPaymentActivity, copies this screen's addPaymentFrom string extra onto it, and finishes this
 * screen, so back from adding a card does not return here.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.os.Bundle;

import com.pelsania.speedpassplus.R;

/**
 * Shown before adding a payment method when the phone has Samsung Pay but it can't pay yet (not set up or needing an
 * update): tells the user so and goes on to add a card; the caller's "add payment from" extra is passed along.
 */
public class SamsungPayPrePaymentActivity extends InfoScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(R.string.payment_card_samsung_pay);
        addLine(getString(R.string.exxon_samsung_pay_choose_different_payment_message));
        addAction(getString(R.string.home_smart_card_leave_popup_yes), v -> {
            Intent intent = new Intent(this, AddPaymentActivity.class);
            intent.putExtra(AddPaymentActivity.addPaymentFrom, getIntent().getStringExtra(AddPaymentActivity.addPaymentFrom));
            startActivity(intent);
            finish();
        });
    }
}
