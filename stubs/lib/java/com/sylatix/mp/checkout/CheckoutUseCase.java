// Stand-in for the Masterpass checkout SDK's CheckoutUseCase, absent from the tree: sends the checkout with the entered PIN to the repository and
// hands its answer to the callback.
package com.sylatix.mp.checkout;

@SuppressWarnings("unchecked")
final class CheckoutUseCase extends UseCase<CheckoutUseCase.CheckoutRequestValues, CheckoutResponse> {
    private final CheckoutRepository repository;

    CheckoutUseCase(CheckoutRepository repository) {
        this.repository = repository;
    }

    @Override
    void executeUseCase(CheckoutRequestValues requestValues) {
        repository.checkout(requestValues, new CheckoutRepository.CheckoutCallback() {
            @Override
            public void onSuccess(CheckoutResponse response) {
                getUseCaseCallback().onSuccess(response);
            }

            @Override
            public void onError(CheckoutException e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    static final class CheckoutRequestValues implements UseCase.RequestValues {
        CheckoutRequestValues(CheckoutWithPinViewModel viewModel, byte[] pin) {
        }
    }
}
