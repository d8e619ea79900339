package com.sylatix.mp.checkout;

/**
 * CheckoutResponse class comprises of complete checkout response.
 * CheckoutResponse class variables are populated by checkout response params.
 */
public final class CheckoutResponse {
    /**
     * The Transaction id for the checkout transaction.
     */
    private final String transactionId;
    /**
     * Identifier of the wallet used for the transaction.
     */
    private final String walletId;
    /**
     * The locale of the wallet.
     */
    private final String walletLocale;
    /**
     * The card brand used in the transaction.
     */
    private final NetworkType transactionCardBrand;
    /**
     * The shipping summary item of the checkout.
     */
    private final ShippingSummaryItem shippingSummaryItem;
    /**
     * The total amount of the checkout.
     */
    private final Amount totalAmount;
    /**
     * A URL to retrieve details of the complete checkout transaction.
     */
    private final String checkoutResourceUrl;

    /**
     * This constructor is to build the data into CheckoutResponse instance.
     *
     * @param transactionId         The Transaction id for the checkout transaction.
     * @param walletId              Identifier of the wallet used for the transaction.
     * @param walletLocale          The locale of the wallet.
     * @param transactionCardBrand  The card brand used in the transaction.
     * @param shippingSummaryItem   The shipping summary item of the checkout.
     * @param totalAmount           The total amount of the checkout.
     * @param checkoutResourceUrl   A URL to retrieve details of the complete checkout transaction.
     */
    public CheckoutResponse(
            String transactionId, String walletId, String walletLocale,
            NetworkType transactionCardBrand, ShippingSummaryItem shippingSummaryItem,
            Amount totalAmount, String checkoutResourceUrl) {
        // No argument is checked, so nulls are stored and returned as given. Amount and
        // ShippingSummaryItem are kept as the same references passed in, not copies.
        this.transactionId = transactionId;
        this.walletId = walletId;
        this.walletLocale = walletLocale;
        this.transactionCardBrand = transactionCardBrand;
        this.shippingSummaryItem = shippingSummaryItem;
        this.totalAmount = totalAmount;
        this.checkoutResourceUrl = checkoutResourceUrl;
    }

    /**
     * A URL to retrieve details of the complete checkout transaction.
     * @return The checkout resource url.
     */
    public final String getCheckoutResourceUrl() {
        // Returned exactly as received. Nothing here checks the URL's form.
        return checkoutResourceUrl;
    }

    /**
     * The shipping summary item of the checkout.
     * @return {@link ShippingSummaryItem}  shipping summary item
     */
    public final ShippingSummaryItem getShippingSummaryItem() {
        return shippingSummaryItem;
    }

    /**
     * The total amount of the checkout.
     *
     * @return {@link Amount}   the amount of the checkout
     */
    public final Amount getTotalAmount() {
        // This is the same Amount instance that was passed to the constructor.
        return totalAmount;
    }

    /**
     * The card brand used in the transaction.
     *
     * @return {@link NetworkType} the card brand
     */
    public final NetworkType getTransactionCardBrand() {
        return transactionCardBrand;
    }

    /**
     * The Transaction id for the checkout transaction.
     *
     * @return The transaction Id id
     */
    public final String getTransactionId() {
        return transactionId;
    }

    /**
     * Identifier of the wallet used for the transaction.
     *
     * @return Wallet Id
     */
    public final String getWalletId() {
        return walletId;
    }

    /**
     * The locale of the wallet.
     *
     * @return Wallet's locale
     */
    public final String getWalletLocale() {
        return walletLocale;
    }
}
