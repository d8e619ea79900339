// Stand-in for the Masterpass merchant checkout SDK's ResourceHelper, absent from the tree: reads the SDK's strings from the resources of the application it runs in.
package com.sylatix.mp.checkout;

import android.content.Context;

final class ResourceHelper {
    private static ResourceHelper instance;

    final Context context;

    private ResourceHelper(Context context) {
        this.context = context;
    }

    /** Nothing in the tree hands the SDK a context, so the running application is asked for. */
    static ResourceHelper getInstance() {
        if (instance == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new ResourceHelper(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    String getString(int id) {
        return context.getString(id);
    }
}
