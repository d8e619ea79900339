// Stand-in for the Masterpass checkout SDK's SignInHandler, absent from the tree: SignInUseCase only holds it.
package com.sylatix.mp.checkout;

final class SignInHandler {
}
