/*
 * Compile-time feature switches for this build, read as constants by the rest of the app. The
 * private constructor keeps the class from being instantiated.
 */
package com.pelsania.speedpassplus.business;

/**
 * What this market's build of the app offers (the US build): wallets, promotions, the e-mail opt-in, the smart
 * card, and how the billing-address form checks postal codes.
 */
public final class Configuration {

    /**
     * As static final booleans, these values are inlined into the classes that read them, so
     * changing one requires those classes to be recompiled as well.
     */
    public static final boolean CheckSamsungPay = true;
    public static final boolean CheckGooglePay = true;
    public static final boolean ShowApplePay = false;
    public static final boolean ShowPromotions = true;
    public static final boolean ShowEmailOptInPoup = false;
    public static final boolean ESIOptIn = true;
    public static final boolean CheckSmartCard = true;
    public static final boolean ShowContactUsPopUp = false;
    public static final boolean ShowDiscountOnPreTransaction = true;
    public static final boolean ShowPOSReceipt = true;
    public static final boolean ShowReceiptTotalQuestionmark = true;
    /** The billing-address form shows street, city and state too, not only the postal code. */
    public static final boolean UpdateBillingShowAll = false;
    /** Canadian postal codes have a space in the middle. */
    public static final boolean UpdateBillingAllowPostalCodeMiddleChar = false;
    /** US ZIP codes are digits only. */
    public static final boolean UpdateBillingAllowNumericPostalCodeInputOnly = true;

    private Configuration() {
    }
}
