// Stand-in for the Masterpass checkout SDK's SignInParams, absent from the tree: the sign-in values and the PIN as the screen gives them.
package com.sylatix.mp.checkout;

final class SignInParams {
    final SignIn signIn;
    final byte[] pin;

    SignInParams(SignIn signIn, byte[] pin) {
        this.signIn = signIn;
        this.pin = pin;
    }
}
