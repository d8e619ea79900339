// Stand-in for the Masterpass checkout SDK's CheckoutRepository, absent from the tree: the wallet's sign-in, PIN and checkout calls.
package com.sylatix.mp.checkout;

interface CheckoutRepository {
    void signIn(SignInRequest request, SignInCallback callback);

    void registerPin(RegisterPinRequest request, RegisterPinCallback callback);

    void checkout(CheckoutUseCase.CheckoutRequestValues request, CheckoutCallback callback);

    interface SignInCallback {
        void onSuccess(SignInResponse response);

        void onError(CheckoutException e);
    }

    interface RegisterPinCallback {
        void onSuccess(RegisterPinResponse response);

        void onError(CheckoutException e);
    }

    interface CheckoutCallback {
        void onSuccess(CheckoutResponse response);

        void onError(CheckoutException e);
    }
}
