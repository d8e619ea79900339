// Stand-in for the Masterpass merchant SDK's signed-in wallet, absent from the tree: no wallet signs in here, so it has no
// id and no fingerprint key.
package com.sylatix.mp.checkout;

public final class WalletAccount {

    public String getWalletId() {
        return null;
    }

    public String getFingerprintAlias() {
        return null;
    }

    public String getFingerprintCipherText() {
        return null;
    }

    public String getFingerprintIv() {
        return null;
    }
}
