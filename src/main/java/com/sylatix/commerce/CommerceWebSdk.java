package com.sylatix.commerce;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

/**
 * Entry point of the web checkout. {@link #initialize} must run before {@link #getCheckoutButton},
 * since the button starts its checkout with this instance's configuration.
 */
public final class CommerceWebSdk {

    private static CommerceWebSdk instance;

    private Context context;
    private CommerceConfig config;
    private WebCheckoutService checkoutService = new UnavailableWebCheckoutService();

    private CommerceWebSdk() {
    }

    public static synchronized CommerceWebSdk getInstance() {
        if (instance == null) {
            instance = new CommerceWebSdk();
        }
        return instance;
    }

    /**
     * Keeps the merchant configuration; a later call replaces it.
     */
    public synchronized void initialize(Context context, CommerceConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    /**
     * @throws IllegalStateException when {@link #initialize} has not run
     */
    public synchronized CheckoutButton getCheckoutButton(CheckoutCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is required");
        }
        return new CheckoutButton(requireContext(), callback);
    }

    public synchronized CommerceConfig getConfig() {
        return config;
    }

    synchronized void setCheckoutService(WebCheckoutService checkoutService) {
        this.checkoutService = checkoutService;
    }

    /**
     * Opens the checkout page for the request.
     */
    synchronized WebCheckoutService.Status checkout(Context context, CheckoutRequest request) {
        requireContext();
        return checkoutService.open(context, buildCheckoutUri(request));
    }

    /**
     * The hosted page's address: the configured checkout URL with the merchant's settings and the
     * request as query parameters.
     */
    synchronized Uri buildCheckoutUri(CheckoutRequest request) {
        requireContext();
        Uri.Builder builder = Uri.parse(config.getCheckoutUrl()).buildUpon()
                .appendQueryParameter("checkoutId", config.getCheckoutId())
                .appendQueryParameter("locale", config.getLocale().toString())
                .appendQueryParameter("allowedCardTypes", join(config.getAllowedCardTypes()))
                .appendQueryParameter("cartId", request.getCartId())
                .appendQueryParameter("amount", String.format(Locale.US, "%s", request.getAmount()))
                .appendQueryParameter("currency", request.getCurrency())
                .appendQueryParameter("suppressShippingAddress", String.valueOf(request.isSuppressShippingAddress()))
                .appendQueryParameter("suppress3ds", String.valueOf(request.isSuppress3ds()));
        for (CryptoOptions options : request.getCryptoOptions()) {
            builder.appendQueryParameter("cryptoOptions",
                    options.getCardType().getCode() + ":" + String.join(",", options.getFormats()));
        }
        return builder.build();
    }

    private static String join(Iterable<CardType> cardTypes) {
        StringBuilder joined = new StringBuilder();
        for (CardType cardType : cardTypes) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(cardType.getCode());
        }
        return joined.toString();
    }

    private Context requireContext() {
        if (context == null || config == null) {
            throw new IllegalStateException("CommerceWebSdk.initialize must be called first");
        }
        return context;
    }
}
