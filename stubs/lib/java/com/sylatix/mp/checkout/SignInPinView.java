// Stand-in for the Masterpass checkout SDK's SignInPinView, absent from the tree: what the sign-in-with-PIN screen shows for its presenter.
package com.sylatix.mp.checkout;

import java.util.List;

interface SignInPinView {
    SignIn getViewModel();

    byte[] getEnteredPinBytes();

    void navigateToNext(SignIn params);

    void navigateToOtp(SignInResult result);

    void navigateToResetPin();

    void navigateToSignIn(String otpRequestType);

    void navigateToSignInWithPassword();

    void navigateUpdatedLegalDocs(String title, String url);

    void showUpdatedLegalDocDialog(List<LegalDocument> legalDocs);

    void declineUpdatedLegalDocDialog();

    void onSuspendWalletDialogClick();

    void onWalletNotFoundDialogClick();

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showPinError(String message);

    void logError(String message);
}
