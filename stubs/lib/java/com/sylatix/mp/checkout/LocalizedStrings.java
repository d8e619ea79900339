// Stand-in for the Masterpass checkout SDK's LocalizedStrings, absent from the tree: the SDK's strings, read from the merchant app's resources.
package com.sylatix.mp.checkout;

final class LocalizedStrings {
    private static final LocalizedStrings INSTANCE = new LocalizedStrings();

    static LocalizedStrings getInstance() {
        return INSTANCE;
    }

    String getString(int resId) {
        return ResourceStrings.get(resId);
    }
}
