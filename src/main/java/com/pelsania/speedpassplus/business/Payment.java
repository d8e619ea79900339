/*
 * Answers each payment or loyalty-card flow with an activity object. Every method builds a fresh
 * AddPaymentActivity, so all flows land on the same screen class.
 */
package com.pelsania.speedpassplus.business;

import android.app.Activity;
import android.content.Context;

import com.pelsania.speedpassplus.activities.AddPaymentActivity;

/**
 * Chooses the screen of each payment and loyalty-card flow; callers build their intent from the class of the
 * activity returned. Cards are added on the hosted card pages, which also serve the
 * other web flows (verify a checking account, the partner loyalty card steps).
 */
public class Payment {

    /**
     * The context given at construction, held only so getContext can hand it back; nothing else
     * here reads it.
     */
    private final Context mContext;

    public Payment(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** Adding a payment method. */
    public Activity addPayment() {
        // A new object on every call and none is cached, so two callers never share one instance.
        return new AddPaymentActivity();
    }

    /** Adding a payment method through the hosted card page. */
    public Activity addWebviewPayment() {
        return new AddPaymentActivity();
    }

    /** Verifying the checking account with that muid. */
    public Activity getWebview(String muid) {
        return new AddPaymentActivity();
    }

    /** Adding a partner loyalty card. */
    public Activity addLoyalty() {
        return new AddPaymentActivity();
    }

    /** Verifying a pending partner loyalty card. */
    public Activity verifyLoyalty(String muid) {
        return new AddPaymentActivity();
    }

    /** Finishing the sign-up of an anonymous partner loyalty card. */
    public Activity finishSignUpForAnonymousCard(String muid, boolean handOff) {
        return new AddPaymentActivity();
    }

    /** Signing up for the partner loyalty programme (with a new card when getNewCard). */
    public Activity signUpPlenti(boolean getNewCard) {
        return new AddPaymentActivity();
    }
}
