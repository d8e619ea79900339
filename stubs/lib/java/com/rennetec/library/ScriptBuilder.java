// Stand-in for the proximity SDK's ScriptBuilder, absent from the tree: the SDK's page script is not known, so the script is empty.
package com.rennetec.library;

import android.content.Context;

public class ScriptBuilder {
    public ScriptBuilder(Context context) {
    }

    public String build() {
        return "";
    }
}
