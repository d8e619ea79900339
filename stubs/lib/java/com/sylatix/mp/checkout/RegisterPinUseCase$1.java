// Stand-in for the Masterpass checkout SDK's RegisterPinUseCase callback, absent from the tree: hands the repository's PIN result to the use case's callback.
package com.sylatix.mp.checkout;

@SuppressWarnings("unchecked")
final class RegisterPinUseCase$1 implements CheckoutRepository.RegisterPinCallback {
    private final RegisterPinUseCase useCase;

    RegisterPinUseCase$1(RegisterPinUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onSuccess(RegisterPinResponse response) {
        if (useCase.getUseCaseCallback() != null) {
            useCase.getUseCaseCallback().onSuccess(new RegisterPinUseCase.RegisterPinUseCaseResponseValue(response));
        }
    }

    @Override
    public void onError(CheckoutException e) {
        if (useCase.getUseCaseCallback() != null) {
            useCase.getUseCaseCallback().onError(e);
        }
    }
}
