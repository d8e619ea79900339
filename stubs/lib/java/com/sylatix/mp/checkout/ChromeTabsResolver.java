// Stand-in for the Masterpass merchant SDK's ChromeTabsResolver, absent from the tree: holds the Custom Tabs browser
// package that WebLoaderActivity resolved once.
package com.sylatix.mp.checkout;

final class ChromeTabsResolver {

    static String packageNameToUse;

    private ChromeTabsResolver() {
    }
}
