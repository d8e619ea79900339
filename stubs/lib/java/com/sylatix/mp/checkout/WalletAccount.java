// Stand-in for the Masterpass merchant SDK's signed-in wallet, absent from the tree: it keeps the wallet's id and fingerprint
// key that the SDK puts in it; the wallet's sign-in can't be reached here, so nothing in the SDK fills them.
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
