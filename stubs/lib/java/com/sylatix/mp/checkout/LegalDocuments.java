// Stand-in for the Masterpass merchant SDK's legal documents, absent from the tree: the wallet's terms of use and privacy
// policy versions; none is fetched, so each version stays unknown (null) until set.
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
        public String currentVersion;

        public String getCurrentVersion() {
            return currentVersion;
        }
    }
}
