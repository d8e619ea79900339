// Stand-in for the Masterpass merchant SDK's legal documents, absent from the tree: the wallet's terms of use and privacy
// policy; none is fetched here, so no current version is known.
package com.sylatix.mp.checkout;

public final class LegalDocuments {

    private final Document termsOfUse = new Document();
    private final Document privacyPolicy = new Document();

    public Document getTermsOfUse() {
        return termsOfUse;
    }

    public Document getPrivacyPolicy() {
        return privacyPolicy;
    }

    public static final class Document {
        public String getCurrentVersion() {
            return null;
        }
    }
}
