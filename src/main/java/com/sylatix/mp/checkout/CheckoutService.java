/*
 * Handles a Bundle sent in by the wallet and routes it by flag. A shipping summary change asks the
 * merchant callback for updated checkout data and returns it. The complete, change wallet and
 * cancel flags go to the CheckoutManager singleton. The package name stored by callerPackage is
 * added to the bundle before dispatch, so callerPackage should run before execute. Every path ends
 * by sending result code 200, with an empty response bundle unless the shipping change path filled
 * it.
 */
package com.sylatix.mp.checkout;

import android.location.Address;
import android.os.Bundle;
import androidx.annotation.Keep;

import java.util.ArrayList;

import static com.sylatix.mp.checkout.CheckoutRequestConstants.CHECKOUT_AMOUNT_KEY;
import static com.sylatix.mp.checkout.CheckoutRequestConstants.CHECKOUT_SUMMARY_ITEMS_KEY;
import static com.sylatix.mp.checkout.CheckoutRequestConstants.SHIPPING_ADDRESS_KEY;
import static com.sylatix.mp.checkout.CheckoutRequestConstants.SHIPPING_SUMMARY_CHANGE_KEY;
import static com.sylatix.mp.checkout.CheckoutRequestConstants.SHIPPING_SUMMARY_ITEMS_KEY;
import static com.sylatix.mp.checkout.CheckoutRequestConstants.USER_SELECTED_SHIPPING_KEY;

/**
 * Service that handles checkout requests sent by the wallet.
 */
public class CheckoutService extends ServiceRecipient {

    private static final String LOG_TAG = "CheckoutService";

    private String packageName;

    @Override
    @Keep
    void callerPackage(String packageName) {
        this.packageName = packageName;
    }

    @Keep
    @Override
    void execute(Bundle paramBundle) {
        Bundle responseBundle = new Bundle();
        // The class loader must be set before any getParcelable call so the bundle can rebuild
        // this package's Parcelable types, such as Amount and ShippingSummaryItem.
        paramBundle.setClassLoader(getClassLoader());
        paramBundle.putString("PackageName", packageName);
        new StringBuilder("checkout initiated for the wallet = ").append(packageName);
        // Only the first true flag in this order is acted on. A bundle with none of them set still
        // gets a 200 reply carrying an empty bundle.
        if (paramBundle.getBoolean(SHIPPING_SUMMARY_CHANGE_KEY)) {
            ArrayList<CheckoutSummaryItem> checkoutSummaryItem = paramBundle.getParcelableArrayList(CHECKOUT_SUMMARY_ITEMS_KEY);
            ArrayList<ShippingSummaryItem> shippingSummaryItem = paramBundle.getParcelableArrayList(SHIPPING_SUMMARY_ITEMS_KEY);
            ShippingSummaryItem selectedItem = paramBundle.getParcelable(USER_SELECTED_SHIPPING_KEY);
            Address shippingAddress = paramBundle.getParcelable(SHIPPING_ADDRESS_KEY);
            Amount shippingAmount = paramBundle.getParcelable(CHECKOUT_AMOUNT_KEY);

            responseBundle = CheckoutUtil.checkoutRequestBundle(CheckoutManager.getInstance().merchantCallback
                    .getUpdatedCheckoutData(checkoutSummaryItem, shippingSummaryItem, selectedItem, shippingAddress, shippingAmount));
            // Set after checkoutRequestBundle builds the new reply, so the reply also carries the
            // shipping change flag.
            responseBundle.putBoolean(SHIPPING_SUMMARY_CHANGE_KEY, true);
        } else if (paramBundle.getBoolean("checkoutComplete", false)) { //complete checkout
            paramBundle.putInt("flow", 2);
            CheckoutManager.getInstance().completeCheckout(paramBundle);
        } else if (paramBundle.getBoolean("changeWallet")) { //change wallet
            CheckoutManager checkoutManager = CheckoutManager.getInstance();
            new StringBuilder("Merchant initiated: ").append(checkoutManager.session.merchantInitiated);
            Tracker tracker = Tracker.getInstance();
            AnalyticsEvent event = new AnalyticsEvent("merchant.android.sdk.checkout.changeWallet", null);
            tracker.analyticsManager.track(event);
            // In a merchant-initiated session the merchant is told through onCheckoutError with
            // code 121. Otherwise a new wallet checkout starts with the same bundle.
            if (checkoutManager.session.merchantInitiated) {
                checkoutManager.merchantCallback.onCheckoutError(new MasterpassError(121, "User selected change wallet"));
            } else {
                checkoutManager.startWalletCheckout("MASTERPASS_CHECKOUT", null, paramBundle);
            }
        } else if (paramBundle.getBoolean("cancelCheckout")) { //cancel checkout
            CheckoutManager.getInstance().cancelCheckout(paramBundle);
        }

        sendResult(200, responseBundle);
    }
}
