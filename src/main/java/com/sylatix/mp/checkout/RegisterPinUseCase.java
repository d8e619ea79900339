/*
 * Registers a PIN by passing the request's pinInfo to the repository along with a
 * RegisterPinUseCase$1 callback, which is given this use case. The responseMapper stays
 * package-visible for that callback.
 */
package com.sylatix.mp.checkout;

final class RegisterPinUseCase extends UseCase {
    private CheckoutRepository repository;
    final ResponseMapper responseMapper;

    RegisterPinUseCase(CheckoutRepository repository, ResponseMapper responseMapper) {
        this.repository = repository;
        this.responseMapper = responseMapper;
    }

    @Override
    final void execute(UseCase.RequestValues requestValues) {
        // The cast requires RegisterPinUseCaseRequestValues, and any other RequestValues type
        // throws ClassCastException.
        this.repository.registerPin(((RegisterPinUseCaseRequestValues) requestValues).pinInfo, new RegisterPinUseCase$1(this));
    }

    public static final class RegisterPinUseCaseRequestValues implements UseCase.RequestValues {
        final RegisterPinRequest pinInfo;

        RegisterPinUseCaseRequestValues(RegisterPinRequest pinInfo) {
            this.pinInfo = pinInfo;
        }
    }

    /**
     * Carries a RegisterPinResponse as a UseCase.ResponseValue, with the value fixed at
     * construction.
     */
    public static final class RegisterPinUseCaseResponseValue implements UseCase.ResponseValue {
        private final RegisterPinResponse value;

        RegisterPinUseCaseResponseValue(RegisterPinResponse value) {
            this.value = value;
        }

        public final RegisterPinResponse getValue() {
            return this.value;
        }
    }
}
