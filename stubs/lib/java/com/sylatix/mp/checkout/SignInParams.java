// Stand-in for the Masterpass checkout SDK's SignInParams, absent from the tree: the sign-in values and the PIN as the screen gives them (the remote source sends nothing, so none is kept).
package com.sylatix.mp.checkout;

final class SignInParams {
    SignInParams(SignIn signIn, byte[] pin) {
    }
}
