// Stand-in for the Masterpass checkout SDK's StepUpView, absent from the tree: what the 3DS step-up screen shows.
package com.sylatix.mp.checkout;

interface StepUpView {
    StepUpViewModel getViewModel();

    void navigateToNext(StepUpViewModel viewModel);

    void showProgress();

    void hideProgress();

    void showAccountLockDialog();

    void showError(String error);

    void showLegalDocVersionFetchError();

    void showNetworkError();

    void showUserWalletSuspended(String message);

    void stepUpFailed();

    void stepUpSuccess(String transactionId, String checkoutResourceUrl, String pairingTransactionId);
}
