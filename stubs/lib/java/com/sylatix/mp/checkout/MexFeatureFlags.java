// Stand-in for the Masterpass merchant SDK's MEX feature flags, absent from the tree: the flag comes from the SDK's remote
// configuration, which is not fetched here, so MEX checkout is off.
package com.sylatix.mp.checkout;

public final class MexFeatureFlags {

    private MexFeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
