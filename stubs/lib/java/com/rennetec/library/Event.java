// Stand-in for the proximity SDK's Event, absent from the tree: an event id and the action it carries.
package com.rennetec.library;

import java.io.Serializable;

public class Event implements Serializable {
    private final int id;
    private final Action action;

    public Event(int id, Action action) {
        this.id = id;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public Action getAction() {
        return action;
    }
}
