// Stand-in for the Masterpass merchant SDK's signed-in wallet, absent from the tree: no wallet signs in here, so every
// value stays null until set.
package com.sylatix.mp.checkout;

public final class WalletAccount {

    public String walletId;
    public String fingerprintAlias;
    public String fingerprintCipherText;
    public String fingerprintIv;

    public String getWalletId() {
        return walletId;
    }

    public String getFingerprintAlias() {
        return fingerprintAlias;
    }

    public String getFingerprintCipherText() {
        return fingerprintCipherText;
    }

    public String getFingerprintIv() {
        return fingerprintIv;
    }
}
