/*
 * Starts a sign-in by passing the request's credentials to the repository along with a
 * SignInUseCase$1 callback, which is given this use case. Through that instance the callback can
 * reach signInHandler, responseMapper and the signIn field. Request and response types are nested
 * value holders.
 */
package com.sylatix.mp.checkout;

final class SignInUseCase extends UseCase {
    SignIn signIn;
    private CheckoutRepository repository;
    final SignInHandler signInHandler;
    final ResponseMapper responseMapper;

    SignInUseCase(CheckoutRepository repository, SignInHandler signInHandler, ResponseMapper responseMapper) {
        this.repository = repository;
        this.signInHandler = signInHandler;
        this.responseMapper = responseMapper;
    }

    @Override
    protected final void execute(UseCase.RequestValues requestValues) {
        // The cast requires SignInUseCaseRequestValues, and any other RequestValues type throws
        // ClassCastException.
        SignInUseCaseRequestValues signInUseCaseRequestValues = (SignInUseCaseRequestValues) requestValues;
        CheckoutRepository repository = this.repository;
        SignInRequest credentials = signInUseCaseRequestValues.credentials;
        signInUseCaseRequestValues.getSignInUrl();
        repository.signIn(credentials, new SignInUseCase$1(this));
    }

    /**
     * Bundles the credentials sent to the repository with a sign-in URL, both fixed at
     * construction.
     */
    public static final class SignInUseCaseRequestValues implements UseCase.RequestValues {
        final SignInRequest credentials;
        private final String signInUrl;

        SignInUseCaseRequestValues(SignInRequest credentials, String signInUrl) {
            this.credentials = credentials;
            this.signInUrl = signInUrl;
        }

        public final String getSignInUrl() {
            return this.signInUrl;
        }
    }

    /**
     * Wraps a SignInResponse as a UseCase.ResponseValue, with the value fixed at construction.
     */
    public static final class SignInUseCaseResponseValue implements UseCase.ResponseValue {
        private final SignInResponse value;

        SignInUseCaseResponseValue(SignInResponse value) {
            this.value = value;
        }

        public final SignInResponse getValue() {
            return this.value;
        }
    }
}
