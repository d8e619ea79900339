// Stand-in for the Masterpass checkout SDK's SignInWithPinPresenter, absent from the tree: holds the sign-in-with-PIN screen, runs the sign-in and
// legal-docs use cases through the RuntimeProvider and reports their outcome to the screen.
package com.sylatix.mp.checkout;

@SuppressWarnings("unchecked")
final class SignInWithPinPresenter implements BasePinFragment.PinPresenter {
    SignInPinView view;
    final SignInWithPinUseCase signInWithPinUseCase;
    final UpdateLegalDocsUseCase updateLegalDocsUseCase;
    final RuntimeProvider runtimeProvider;
    final CheckoutContext checkoutContext;
    SessionDetails sessionDetails = new SessionDetails();

    SignInWithPinPresenter(SignInWithPinUseCase signInWithPinUseCase, UpdateLegalDocsUseCase updateLegalDocsUseCase,
                           RuntimeProvider runtimeProvider, CheckoutContext checkoutContext) {
        this.signInWithPinUseCase = signInWithPinUseCase;
        this.updateLegalDocsUseCase = updateLegalDocsUseCase;
        this.runtimeProvider = runtimeProvider;
        this.checkoutContext = checkoutContext;
    }

    @Override
    public void onPinEntered() {
        view.showProgress();
        final SignIn signIn = view.getViewModel();
        runtimeProvider.execute(signInWithPinUseCase,
                new SignInWithPinUseCase.SignInWithPinUseCaseRequestValues(new SignInParams(signIn, view.getEnteredPinBytes()), null),
                new UseCase.UseCaseCallback<SignInWithPinUseCase.SignInWithPinUseCaseResponseValue>() {
                    @Override
                    public void onSuccess(SignInWithPinUseCase.SignInWithPinUseCaseResponseValue response) {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Object error) {
                        view.hideProgress();
                        view.logError(String.valueOf(error));
                        view.showError(String.valueOf(error));
                    }
                });
    }

    @Override
    public void onResetPinSelected() {
        view.navigateToResetPin();
    }

    @Override
    public void onUsePasswordSelected() {
        view.navigateToSignInWithPassword();
    }

    @Override
    public void onFingerprintSelected() {
    }

    /** Signing out forgets the wallet session this presenter held and starts a fresh sign-in. */
    void doSignout(String walletId) {
        sessionDetails = new SessionDetails();
        view.navigateToSignIn(null);
    }

    @Override
    public void onDestroyView() {
        view.hideProgress();
    }

    static final class UpdateLegalDocsCallback implements UseCase.UseCaseCallback<UpdateLegalDocsUseCase.UpdateLegalDocsResponseValues> {
        private final SignInWithPinPresenter presenter;
        private final UpdateLegalDocsRequest request;

        UpdateLegalDocsCallback(SignInWithPinPresenter presenter, UpdateLegalDocsRequest request) {
            this.presenter = presenter;
            this.request = request;
        }

        @Override
        public void onSuccess(UpdateLegalDocsUseCase.UpdateLegalDocsResponseValues response) {
            presenter.view.hideProgress();
        }

        @Override
        public void onError(Object error) {
            presenter.view.hideProgress();
            presenter.view.logError("Legal Docs update failed for wallet " + request.walletId);
            presenter.view.showError(error instanceof CheckoutException
                    ? ((CheckoutException) error).getMessage() : String.valueOf(error));
        }
    }
}
