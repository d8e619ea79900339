package com.sylatix.mp.checkout;

import java.util.HashMap;
import java.util.List;

/**
 * The data of a single checkout request.
 */

public final class DacCheckoutRequest {

    /**
     * List of the card brands that the merchant allows for checkout.
     */
    private List<NetworkType> allowedNetworkTypes;

    /**
     * The merchant callback url.
     */
    private String merchantCallbackUrl;

    /**
     * Amount to be used during checkout.
     */
    private Amount amount;

    /**
     * The checkout id.
     */
    private String checkoutId;

    /**
     * The merchant checkout version.
     */
    private String merchantCheckoutVersion;

    /**
     * The merchant locale.
     */
    private String merchantLocale;

    /**
     * Name of the merchant.
     */
    private String merchantName;

    /**
     * Transaction ID of the checkout.
     */
    private String transactionId;

    /**
     * Cart ID of the checkout.
     */
    private String cartId;

    /**
     * Line items of the checkout summary.
     */
    private List<CheckoutSummaryItem> checkoutSummaryItems;

    /**
     * Shipping summary items.
     */
    private List<ShippingSummaryItem> shippingSummaryItems;

    /**
     * Whether a shipping destination is required.
     */
    @Element(required = false)
    private boolean shippingRequired;

    /**
     * The pairing request token.
     */
    private String pairingRequestToken;

    /**
     * Whether the transaction amount is pending, returned by {@link #getAmountPending()}.
     */
    private boolean amountPending;

    /**
     * Whether the transaction amount is pending, returned by {@link #isAmountPending()}.
     */
    private boolean amountPendingFlag;

    /**
     * Extension point values.
     */
    @Element(required = false)
    private HashMap<String, Object> extensionPoint;

    /**
     * Whether a reward program is accepted.
     */
    private boolean acceptRewardProgram;
    /**
     * Tokenization settings of the request.
     */
    private Tokenization tokenization;


    /**
     * Whether a reward program is accepted.
     *
     * @return the boolean true|false
     */
    public final boolean getAcceptRewardProgram() {
        // Booleans in this class read false when never set.
        return acceptRewardProgram;
    }

    /**
     * The card types allowed for checkout.
     *
     * @return A list of {@link com.sylatix.mp.checkout.NetworkType}
     */
    public final List<NetworkType> getAllowedNetworkTypes() {
        // Returns the stored list itself, not a copy, so changes a caller makes show up in this
        // request. Returns null when never set.
        return allowedNetworkTypes;
    }

    /**
     * The total amount of the checkout.
     *
     * @return {@link Amount}
     */
    public final Amount getAmount() {
        return amount;
    }

    /**
     * Whether the transaction amount is pending.
     *
     * @return the boolean value
     */
    public final boolean getAmountPending() {
        // Reads amountPending. isAmountPending reads the separate amountPendingFlag, so the two
        // values are independent.
        return amountPending;
    }

    /**
     * Gets the cart id for the Checkout request.
     *
     * @return the cart id
     */
    public final String getCartId() {
        return cartId;
    }


    /**
     * Gets the checkout id for the Checkout request.
     *
     * @return the checkout id
     */
    public final String getCheckoutId() {
        return checkoutId;
    }

    /**
     * The line items of the checkout summary.
     *
     * @return {@link CheckoutSummaryItem}
     */
    public final List<CheckoutSummaryItem> getCheckoutSummaryItems() {
        // This is the same list instance that is stored, not a copy.
        return checkoutSummaryItems;
    }

    /**
     * The extension point values.
     *
     * @return {@link HashMap}
     */
    public final HashMap<String, Object> getExtensionPoint() {
        // Returns the stored map itself, so callers can change this request's extension values. It
        // is a HashMap, so no key order is kept.
        return extensionPoint;
    }

    /**
     * Gets the merchant callback url.
     *
     * @return the merchant callback url
     */
    public final String getMerchantCallbackUrl() {
        return merchantCallbackUrl;
    }

    /**
     * Gets the merchant checkout version.
     *
     * @return the merchant checkout version
     */
    public final String getMerchantCheckoutVersion() {
        return merchantCheckoutVersion;
    }


    /**
     * Gets the merchant locale for the checkout request.
     *
     * @return Merchant local
     */
    public final String getMerchantLocale() {
        return merchantLocale;
    }

    /**
     * Name of the merchant.
     *
     * @return merchant name
     */
    public final String getMerchantName() {
        return merchantName;
    }

    /**
     * The pairing request token.
     *
     * @return the pairing request token
     */
    public final String getPairingRequestToken() {
        return pairingRequestToken;
    }

    /**
     * Summary of shipping costs.
     *
     * @return {@link ShippingSummaryItem}
     */
    public final List<ShippingSummaryItem> getShippingSummaryItems() {
        // This is the same list instance that is stored, not a copy.
        return shippingSummaryItems;
    }

    /**
     * Tokenization settings of the request.
     *
     * @return {@link com.sylatix.mp.checkout.Tokenization}
     */
    public final Tokenization getTokenization() {
        // Returns null when no tokenization settings were set.
        return tokenization;
    }

    /**
     * Transaction ID of the checkout.
     *
     * @return the transaction id
     */
    public final String getTransactionId() {
        return transactionId;
    }

    /**
     * Whether the transaction amount is pending.
     *
     * @return the boolean value
     */
    public final boolean isAmountPending() {
        // Reads amountPendingFlag, not amountPending.
        return amountPendingFlag;
    }

    /**
     * Whether a shipping destination is required.
     *
     * @return the boolean true|false
     */
    public final boolean isShippingRequired() {
        // Returns false unless a value was set.
        return shippingRequired;
    }
}
