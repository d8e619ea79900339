// Stand-in for the Masterpass checkout SDK's PinInput, absent from the tree: the SDK enciphered the PIN into a block with the wallet's key, which is
// not rebuilt here. The screens put no PIN into it (the entered PIN reaches the presenter through getEnteredPinBytes), so its block is empty.
package com.sylatix.mp.checkout;

final class PinInput {
    PinInput(ValidatedText userInput, ValidatedText userNameValidator) {
    }

    String getPinBlock(String pinKeyId) {
        return "";
    }
}
