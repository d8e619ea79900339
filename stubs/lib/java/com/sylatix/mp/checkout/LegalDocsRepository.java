// Stand-in for the Masterpass checkout SDK's LegalDocsRepository, absent from the tree: records the user's acceptance of updated legal documents.
package com.sylatix.mp.checkout;

interface LegalDocsRepository {
    void updateLegalDocs(UpdateLegalDocsRequest request, GetUpdateLegalDocsCallback callback);
}
