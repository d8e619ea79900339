// Stand-in for the Masterpass checkout SDK's CheckoutDataRepository, absent from the tree: passes each call to the remote source, which cannot reach the
// wallet service, so each callback hears that failure.
package com.sylatix.mp.checkout;

final class CheckoutDataRepository implements CheckoutRepository, SignInRepository, LegalDocsRepository {
    private final CheckoutRemoteSource remoteSource;

    CheckoutDataRepository(CheckoutRemoteSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public void signIn(SignInParams params, SignInRepository.SignInCallback callback) {
        callback.signInError(remoteSource.unreachable().getMessage());
    }

    @Override
    public void signIn(SignInRequest request, CheckoutRepository.SignInCallback callback) {
        callback.onError(remoteSource.unreachable());
    }

    @Override
    public void registerPin(RegisterPinRequest request, CheckoutRepository.RegisterPinCallback callback) {
        callback.onError(remoteSource.unreachable());
    }

    @Override
    public void checkout(CheckoutUseCase.CheckoutRequestValues request, CheckoutRepository.CheckoutCallback callback) {
        callback.onError(remoteSource.unreachable());
    }

    @Override
    public void updateLegalDocs(UpdateLegalDocsRequest request, GetUpdateLegalDocsCallback callback) {
        callback.onFetchUpdateLegalDocsFailed(remoteSource.unreachable());
    }
}
