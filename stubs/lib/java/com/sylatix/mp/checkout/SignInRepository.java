// Stand-in for the Masterpass checkout SDK's SignInRepository, absent from the tree: the wallet's sign-in-with-PIN call.
package com.sylatix.mp.checkout;

interface SignInRepository {
    void signIn(SignInParams params, SignInCallback callback);

    interface SignInCallback {
        void signInData(SignInResult result);

        void signInError(String errorResponse);
    }
}
