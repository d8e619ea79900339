// Stand-in for the Masterpass merchant SDK's MEX feature flags, absent from the tree: the flag comes from the SDK's remote
// configuration, which is not fetched here, so it stays off unless set.
package com.sylatix.mp.checkout;

public final class MexFeatureFlags {

    public static boolean enabled;

    private MexFeatureFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
