// Stand-in for the Masterpass checkout SDK's UpdateLegalDocsRequest, absent from the tree: the accepted legal-document versions for a wallet.
package com.sylatix.mp.checkout;

final class UpdateLegalDocsRequest {
    String walletId;
    String merchantAppInstanceId;
    String secureToken;
    String acceptedTermsOfUseVersion;
    String acceptedPrivacyPolicyVersion;

    void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    void setMerchantAppInstanceId(String merchantAppInstanceId) {
        this.merchantAppInstanceId = merchantAppInstanceId;
    }

    void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }

    void setAcceptedTermsOfUseVersion(String version) {
        this.acceptedTermsOfUseVersion = version;
    }

    void setAcceptedPrivacyPolicyVersion(String version) {
        this.acceptedPrivacyPolicyVersion = version;
    }
}
