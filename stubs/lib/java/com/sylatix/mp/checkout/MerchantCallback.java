// Stand-in for the Masterpass merchant SDK's merchant callback, absent from the tree: what the merchant app implements
// to hear the checkout's outcome and to answer a shipping change.
package com.sylatix.mp.checkout;

import android.location.Address;
import android.os.Bundle;

import java.util.ArrayList;

public interface MerchantCallback {

    void onCheckoutComplete(Bundle checkoutData);

    void onCheckoutError(MasterpassError error);

    DacCheckoutRequest getUpdatedCheckoutData(ArrayList<CheckoutSummaryItem> checkoutSummaryItems,
                                              ArrayList<ShippingSummaryItem> shippingSummaryItems,
                                              ShippingSummaryItem selectedShippingItem,
                                              Address shippingAddress,
                                              Amount shippingAmount);
}
