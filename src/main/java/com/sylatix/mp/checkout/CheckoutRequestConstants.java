/*
 * Holds the key strings used to read and write checkout request and response values in a Bundle.
 * Keys match as exact, case-sensitive strings, so both the writing and the reading side must use
 * the same value, and changing one breaks the exchange.
 */
package com.sylatix.mp.checkout;

/**
 * Constants class to hold the {@link android.os.Bundle} keys used for checkout requests.
 */
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
public final class CheckoutRequestConstants {
    public static final String PAIRING_REQUEST_TOKEN_KEY = "PairingRequestTokenKey";
    public static final String ACCEPT_REWARD_PROGRAM_KEY = "AcceptRewardProgramKey";
    public static final String MERCHANT_CHECKOUT_VERSION = "MerchantCheckoutVersion";
    public static final String MERCHANT_LOCALE = "merchantLocale";
    public static final String MERCHANT_NAME = "MerchantName";
    public static final String CHECKOUT_ID = "checkoutId";
    public static final String CART_ID_KEY = "CartId";
    public static final String MERCHANT_CALLBACKURL_KEY = "MerchantCallbaclUrl";
    public static final String CHECKOUT_AMOUNT_KEY = "Amount";
    public static final String AMOUNT_PENDING_KEY = "AmountPending";
    public static final String ALLOWED_CARD_LIST_KEY = "AllowedCardList";
    public static final String CRYPTOGRAM_TYPE_KEY = "CryptogramType";
    public static final String TOKENIZATION_SUPPORT_KEY = "tokenizationSupport";
    public static final String CHECKOUT_SUMMARY_ITEMS_KEY = "CheckoutSummaryItem";
    public static final String SHIPPING_SUMMARY_ITEMS_KEY = "ShippingSummaryItem";
    // This key is package-private, unlike the others, so only code in this package can use it.
    static final String SIGNATURE_KEY = "signature";
    public static final String EXTENSION_POINT_MAP = "extensionPointMap";
    public static final String EXTENSION_KEY_ALLOWED_SHIP_TO_COUNTRIES = "allowedShipToCountries";
    public static final String SHIPPING_REQUIRED_KEY = "ShippingDestinationRequired";
    public static final String SHIPPING_ADDRESS_KEY = "ShippingAddressSelected";
    public static final String USER_SELECTED_SHIPPING_KEY = "UserSelectedShippingMethod";
    // When this flag is true in an incoming bundle, CheckoutService asks for updated checkout data
    // and sets the same flag to true in its reply.
    public static final String SHIPPING_SUMMARY_CHANGE_KEY = "ShippingSummaryItemChange";

    // The private constructor keeps the class from being instantiated, since it only holds
    // constants.
    private CheckoutRequestConstants() {
    }
}
