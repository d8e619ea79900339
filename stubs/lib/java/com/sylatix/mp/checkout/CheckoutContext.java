// Stand-in for the Masterpass merchant SDK's CheckoutContext, absent from the tree: the checkout's state, which keeps what
// the merchant app and the SDK put in it (nothing is fetched).
package com.sylatix.mp.checkout;

public final class CheckoutContext {

    /** The merchant app's callback, set by the merchant app. */
    public MerchantCallback merchantCallback;

    private final MerchantConfig merchantConfig = new MerchantConfig();
    private final LegalDocuments legalDocuments = new LegalDocuments();
    private final SdkLogger logger = new SdkLogger();
    private final SdkPreferences preferences = new SdkPreferences();
    private final WalletAccount wallet = new WalletAccount();

    public MerchantConfig getMerchantConfig() {
        return merchantConfig;
    }

    public LegalDocuments getLegalDocuments() {
        return legalDocuments;
    }

    public SdkLogger getLogger() {
        return logger;
    }

    public SdkPreferences getPreferences() {
        return preferences;
    }

    public WalletAccount getWallet() {
        return wallet;
    }
}
