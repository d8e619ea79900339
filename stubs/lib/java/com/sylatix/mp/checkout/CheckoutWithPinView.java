// Stand-in for the Masterpass checkout SDK's CheckoutWithPinView, absent from the tree: what the checkout-with-PIN screen shows for its presenter.
package com.sylatix.mp.checkout;

import java.util.List;

interface CheckoutWithPinView {
    CheckoutWithPinViewModel getViewModel();

    byte[] getEnteredPinBytes();

    void navigateToNext(CheckoutWithPinViewModel viewModel);

    void checkoutCompleted(String transactionId, String checkoutResourceUrl, String pairingTransactionId);

    void showUpdatedLegalDocDialog(List<LegalDocument> legalDocs);

    void navigateToFingerprintAuthentication();

    void navigateToUsePassword();

    void navigateToResetPin();

    void navigateForStepUpAuthentication(String authenticationUrl);

    void showStepUpFailedError();

    void showSessionExpiredAndNavigateUserBack(String message);

    void showCardExpired(String message, List<PaymentCard> paymentCardList);

    void showCardDeleted(String message, List<PaymentCard> paymentCardList);

    void onSuspendWalletDialogClick();

    void onWalletNotFoundDialogClick();

    void showProgress();

    void hideProgress();

    void showError(String message);
}
