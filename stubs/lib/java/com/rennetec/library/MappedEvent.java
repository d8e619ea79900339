// Stand-in for the proximity SDK's MappedEvent, absent from the tree: EventMapper finds no mappings, so nothing builds one.
package com.rennetec.library;

import android.content.Context;

public class MappedEvent {
    public int getAction() {
        return 0;
    }

    public String getValue(Context context, String name) {
        return null;
    }
}
