// Stand-in for the Masterpass checkout SDK's CheckoutContext, absent from the tree (minimal: only what the PIN and 3DS screens read): the merchant's
// configuration, the selected wallet, its legal documents and the merchant's callback for one checkout.
package com.sylatix.mp.checkout;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

public final class CheckoutContext {
    public MerchantCallback merchantCallback;
    private final MerchantConfig merchantConfig;
    private final SelectedWallet wallet;
    private final LegalDocuments legalDocuments;

    public CheckoutContext(MerchantConfig merchantConfig, SelectedWallet wallet, LegalDocuments legalDocuments,
                           MerchantCallback merchantCallback) {
        this.merchantConfig = merchantConfig;
        this.wallet = wallet;
        this.legalDocuments = legalDocuments;
        this.merchantCallback = merchantCallback;
    }

    MerchantConfig getMerchantConfig() {
        return merchantConfig;
    }

    SelectedWallet getWallet() {
        return wallet;
    }

    LegalDocuments getLegalDocuments() {
        return legalDocuments;
    }

    public interface MerchantCallback {
        void onCheckoutComplete(Bundle extras);
    }

    public interface Host {
        Context getContext();
    }

    public static final class CheckoutRequest {
        private final Locale locale;

        public CheckoutRequest(Locale locale) {
            this.locale = locale;
        }

        Locale getLocale() {
            return locale;
        }
    }

    public static final class MerchantConfig {
        final Host host;
        final String merchantAppInstanceId;
        final CheckoutRequest checkoutRequest;

        public MerchantConfig(Host host, String merchantAppInstanceId, CheckoutRequest checkoutRequest) {
            this.host = host;
            this.merchantAppInstanceId = merchantAppInstanceId;
            this.checkoutRequest = checkoutRequest;
        }
    }

    /** The wallet chosen for this checkout; the fingerprint values are null when none is stored. */
    public static final class SelectedWallet {
        private final String walletId;
        private final String fingerprintAlias;
        private final String fingerprintCipherText;
        private final String fingerprintIv;

        public SelectedWallet(String walletId, String fingerprintAlias, String fingerprintCipherText, String fingerprintIv) {
            this.walletId = walletId;
            this.fingerprintAlias = fingerprintAlias;
            this.fingerprintCipherText = fingerprintCipherText;
            this.fingerprintIv = fingerprintIv;
        }

        String getWalletId() {
            return walletId;
        }

        String getFingerprintAlias() {
            return fingerprintAlias;
        }

        String getFingerprintCipherText() {
            return fingerprintCipherText;
        }

        String getFingerprintIv() {
            return fingerprintIv;
        }
    }

    public static final class LegalDocuments {
        private final Version termsOfUse;
        private final Version privacyPolicy;

        public LegalDocuments(Version termsOfUse, Version privacyPolicy) {
            this.termsOfUse = termsOfUse;
            this.privacyPolicy = privacyPolicy;
        }

        Version getTermsOfUse() {
            return termsOfUse;
        }

        Version getPrivacyPolicy() {
            return privacyPolicy;
        }
    }

    public static final class Version {
        private final String currentVersion;

        public Version(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        String getCurrentVersion() {
            return currentVersion;
        }
    }
}
