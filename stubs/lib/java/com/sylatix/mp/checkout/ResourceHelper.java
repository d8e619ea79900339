// Stand-in for the Masterpass merchant checkout SDK's ResourceHelper, absent from the tree: reads the SDK's strings from the resources of the application it runs in.
package com.sylatix.mp.checkout;

final class ResourceHelper {
    private static final ResourceHelper instance = new ResourceHelper();

    private ResourceHelper() {
    }

    static ResourceHelper getInstance() {
        return instance;
    }

    String getString(int id) {
        return ResourceStrings.get(id);
    }
}
