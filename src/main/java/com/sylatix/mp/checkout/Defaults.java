/*
 * Holds one flag behind a getter with no setter; rememberWallet stays false until a value is
 * assigned from outside.
 */
package com.sylatix.mp.checkout;

/**
 * Settings that apply when no locale entry of {@link Settings} matches.
 */
class Defaults {

    @SerializedName(name = "rememberWallet")
    private boolean rememberWallet;

    boolean isRememberWallet() {
        return rememberWallet;
    }
}
