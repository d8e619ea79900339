// Stand-in for the Masterpass checkout SDK's SignInUseCase callback, absent from the tree: hands the repository's sign-in result to the use case's callback.
package com.sylatix.mp.checkout;

@SuppressWarnings("unchecked")
final class SignInUseCase$1 implements CheckoutRepository.SignInCallback {
    private final SignInUseCase useCase;

    SignInUseCase$1(SignInUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onSuccess(SignInResponse response) {
        if (useCase.getUseCaseCallback() != null) {
            useCase.getUseCaseCallback().onSuccess(new SignInUseCase.SignInUseCaseResponseValue(response));
        }
    }

    @Override
    public void onError(CheckoutException e) {
        if (useCase.getUseCaseCallback() != null) {
            useCase.getUseCaseCallback().onError(e);
        }
    }
}
