// Stand-in for the Masterpass merchant SDK's CheckoutUtil, absent from the tree: puts a checkout request into a Bundle under
// the CheckoutRequestConstants keys, and reads a checkout interrupt from a Bundle under the keys CheckoutService reads.
package com.sylatix.mp.checkout;

import android.os.Bundle;

import java.util.ArrayList;

import static com.sylatix.mp.checkout.CheckoutRequestConstants.*;

public final class CheckoutUtil {

    private CheckoutUtil() {
    }

    /** The card networks, tokenization and extension points are left out: no Bundle form of them is known here. */
    public static Bundle checkoutRequestBundle(DacCheckoutRequest request) {
        Bundle bundle = new Bundle();
        if (request == null) {
            return bundle;
        }
        bundle.putString(PAIRING_REQUEST_TOKEN_KEY, request.getPairingRequestToken());
        bundle.putBoolean(ACCEPT_REWARD_PROGRAM_KEY, request.getAcceptRewardProgram());
        bundle.putString(MERCHANT_CHECKOUT_VERSION, request.getMerchantCheckoutVersion());
        bundle.putString(MERCHANT_LOCALE, request.getMerchantLocale());
        bundle.putString(MERCHANT_NAME, request.getMerchantName());
        bundle.putString(CHECKOUT_ID, request.getCheckoutId());
        bundle.putString(CART_ID_KEY, request.getCartId());
        bundle.putString(MERCHANT_CALLBACKURL_KEY, request.getMerchantCallbackUrl());
        bundle.putParcelable(CHECKOUT_AMOUNT_KEY, request.getAmount());
        bundle.putBoolean(AMOUNT_PENDING_KEY, request.isAmountPending());
        bundle.putBoolean(SHIPPING_REQUIRED_KEY, request.isShippingRequired());
        if (request.getCheckoutSummaryItems() != null) {
            bundle.putParcelableArrayList(CHECKOUT_SUMMARY_ITEMS_KEY, new ArrayList<>(request.getCheckoutSummaryItems()));
        }
        if (request.getShippingSummaryItems() != null) {
            bundle.putParcelableArrayList(SHIPPING_SUMMARY_ITEMS_KEY, new ArrayList<>(request.getShippingSummaryItems()));
        }
        return bundle;
    }

    /** The wallet's error travels as "errorCode" and "errorMessage"; without a message there is none. */
    public static CheckoutInterrupt getCheckoutInterrupt(Bundle args) {
        WalletCheckoutError error = null;
        if (args.getString("errorMessage") != null) {
            error = new WalletCheckoutError(args.getInt("errorCode"), args.getString("errorMessage"));
        }
        return new CheckoutInterrupt(args.getBoolean("changeWallet"), args.getBoolean("cancelCheckout"), error);
    }
}
