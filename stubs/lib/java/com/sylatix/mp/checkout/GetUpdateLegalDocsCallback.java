// Stand-in for the Masterpass checkout SDK's GetUpdateLegalDocsCallback, absent from the tree.
package com.sylatix.mp.checkout;

interface GetUpdateLegalDocsCallback {
    void onFetchUpdateLegalDocsFailed(CheckoutException e);

    void onFetchUpdateLegalDocsSuccess(UpdateLegalDocsResponse response);
}
