// Stand-in for the Masterpass checkout SDK's CheckoutWithPinPresenter, absent from the tree: holds the checkout-with-PIN screen, runs the checkout
// and legal-docs use cases through the RuntimeProvider and reports their outcome to the screen.
package com.sylatix.mp.checkout;

import java.util.List;

final class CheckoutWithPinPresenter implements BasePinFragment.PinPresenter {
    CheckoutWithPinView view;
    final RuntimeProvider runtimeProvider;
    final TermsInteractor termsInteractor;
    final UpdateLegalDocsUseCase updateLegalDocsUseCase;
    final CheckoutUseCase checkoutUseCase;
    final CheckoutContext checkoutContext;
    String transactionId;
    String checkoutResourceUrl;
    String pairingTransactionId;

    CheckoutWithPinPresenter(RuntimeProvider runtimeProvider, TermsInteractor termsInteractor,
                             UpdateLegalDocsUseCase updateLegalDocsUseCase, CheckoutUseCase checkoutUseCase,
                             CheckoutContext checkoutContext) {
        this.runtimeProvider = runtimeProvider;
        this.termsInteractor = termsInteractor;
        this.updateLegalDocsUseCase = updateLegalDocsUseCase;
        this.checkoutUseCase = checkoutUseCase;
        this.checkoutContext = checkoutContext;
    }

    void attachView(CheckoutWithPinView view) {
        this.view = view;
    }

    @Override
    public void onPinEntered() {
        view.showProgress();
        runtimeProvider.execute(checkoutUseCase,
                new CheckoutUseCase.CheckoutRequestValues(view.getViewModel(), view.getEnteredPinBytes()),
                new UseCase.UseCaseCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Object error) {
                        view.hideProgress();
                        view.showError(message(error));
                    }
                });
    }

    /** The step-up page has confirmed the checkout; the ids of the checkout stay those already held. */
    void completeStepUp() {
    }

    void acceptUpdatedDocs(List<LegalDocument> legalDocs) {
        view.showProgress();
        runtimeProvider.execute(updateLegalDocsUseCase, new UpdateLegalDocsUseCase.UpdateLegalDocsRequestValues(new UpdateLegalDocsRequest()),
                new UseCase.UseCaseCallback<UpdateLegalDocsUseCase.UpdateLegalDocsResponseValues>() {
                    @Override
                    public void onSuccess(UpdateLegalDocsUseCase.UpdateLegalDocsResponseValues response) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Object error) {
                        view.hideProgress();
                        view.showError(message(error));
                    }
                });
    }

    @Override
    public void onResetPinSelected() {
        view.navigateToResetPin();
    }

    @Override
    public void onUsePasswordSelected() {
        view.navigateToUsePassword();
    }

    @Override
    public void onFingerprintSelected() {
        view.navigateToFingerprintAuthentication();
    }

    @Override
    public void onDestroyView() {
        view.hideProgress();
    }

    private static String message(Object error) {
        return error instanceof CheckoutException ? ((CheckoutException) error).getMessage() : String.valueOf(error);
    }
}
