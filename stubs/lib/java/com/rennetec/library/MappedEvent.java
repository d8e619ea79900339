// Stand-in for the proximity SDK's MappedEvent, absent from the tree: an action code and its named values.
package com.rennetec.library;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MappedEvent {
    private final int action;
    private final HashMap<String, String> values;

    public MappedEvent(int action, Map<String, String> values) {
        this.action = action;
        this.values = new HashMap<>(values);
    }

    public int getAction() {
        return action;
    }

    public String getValue(Context context, String name) {
        return values.get(name);
    }
}
