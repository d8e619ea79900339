// Stand-in for the Masterpass merchant SDK's preferences, absent from the tree: keeps what is put in it (in memory).
package com.sylatix.mp.checkout;

public final class SdkPreferences {

    private boolean crashed;

    public void setCrashed(boolean crashed) {
        this.crashed = crashed;
    }
}
