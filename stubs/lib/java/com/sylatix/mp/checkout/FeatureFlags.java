// Stand-in for the Masterpass merchant checkout SDK's FeatureFlags, absent from the tree: the MEX (express) checkout is switched on by the SDK's remote configuration, which is absent, so it is off.
package com.sylatix.mp.checkout;

final class FeatureFlags {
    static boolean isMexCheckoutEnabled() {
        return false;
    }
}
