// Stand-in for the proximity SDK's Action, absent from the tree: an action type and its named values.
package com.rennetec.library;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Action implements Serializable {
    private final int type;
    private final HashMap<String, String> values;

    public Action(int type, Map<String, String> values) {
        this.type = type;
        this.values = new HashMap<>(values);
    }

    public int getType() {
        return type;
    }

    public String getValue(String name) {
        return values.get(name);
    }
}
