/*
 * Callback contract for an asynchronous payment-setup request: callers subclass it and receive the
 * result through one of its two abstract methods.
 */
package com.pelsania.speedpassplus.lib.payment;

/**
 * Told the outcome of an addPayment request: the hosted-page session and the pages to load for each kind of card
 * (payment, checking account, car wash, discount, loyalty), the customer and system ids, the one-time-payment flag,
 * then the cuid (and the muid when the backend gives one); or the failure code.
 */
public abstract class PaymentResponse {

    /**
     * The varargs come last so that extra trailing identifiers can be passed without changing the
     * signature. responses may have length zero, so an implementation has to check its length
     * before reading an element.
     */
    public abstract void onSuccess(String sessionToken, String paymentRedirectUrl, String achRedirectUrl,
                                   String cwRedirectUrl, String discountRedirectUrl, String loyaltyRedirectUrl,
                                   String customerId, String systemId, String oneTimePaymentFlag,
                                   String cuid, String... responses);

    public abstract void onFailure(String errorCode);
}
