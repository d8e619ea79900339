/*
 * Signs a user in with a PIN through the sign-in repository and reports the outcome to the
 * use-case callback. On success the result is first saved as the session under the current token,
 * so later session reads see it; on error the message is passed through unchanged. The request
 * values carry the sign-in params and a URL, and the response wraps the SignInResult.
 */
package com.sylatix.mp.checkout;

final class SignInWithPinUseCase extends UseCase {
    private SignInRepository signInRepository;
    final TokenProvider tokenProvider;
    final SessionRepository sessionRepository;
    SignIn signIn;

    SignInWithPinUseCase(SignInRepository signInRepository,
                         SessionRepository sessionRepository,
                         TokenProvider tokenProvider) {
        this.signInRepository = signInRepository;
        this.sessionRepository = sessionRepository;
        this.tokenProvider = tokenProvider;
    }

    @Override
    protected final void executeUseCase(UseCase.RequestValues requestValues) {
        SignInWithPinUseCaseRequestValues params = (SignInWithPinUseCaseRequestValues) requestValues;
        signInRepository.signIn(params.params, new SignInRepository.SignInCallback() {

            public final void signInData(SignInResult result) {
                if (getUseCaseCallback() != null) {
                    sessionRepository.saveSession(tokenProvider.getToken(), result);

                    getUseCaseCallback().onSuccess(new SignInWithPinUseCaseResponseValue(result));
                }
            }

            public final void signInError(String errorResponse) {
                if (getUseCaseCallback() != null) {
                    getUseCaseCallback().onError(errorResponse);
                }
            }
        });
    }

    @SuppressWarnings({ "PublicInnerClass", "unused" })
    public static final class SignInWithPinUseCaseRequestValues implements UseCase.RequestValues {
        final SignInParams params;
        private final String signInUrl;

        SignInWithPinUseCaseRequestValues(SignInParams params, String signInUrl) {
            this.params = params;
            this.signInUrl = signInUrl;
        }

        public final String getSignInUrl() {
            return signInUrl;
        }
    }

    @SuppressWarnings("PublicInnerClass")
    public static final class SignInWithPinUseCaseResponseValue implements UseCase.ResponseValue {
        private final SignInResult result;

        SignInWithPinUseCaseResponseValue(SignInResult result) {
            this.result = result;
        }

        public final SignInResult getValue() {
            return result;
        }
    }
}
