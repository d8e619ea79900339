// Stand-in for the proximity SDK's ProximityNotification, absent from the tree: the event, object and state a tapped notification hands on.
package com.rennetec.library;

import java.io.Serializable;
import java.util.UUID;

public class ProximityNotification implements Serializable {
    private final Event event;
    private final ProximityObject proximityObject;
    private final UUID uuid;
    private final int state;

    public ProximityNotification(Event event, ProximityObject proximityObject, UUID uuid, int state) {
        this.event = event;
        this.proximityObject = proximityObject;
        this.uuid = uuid;
        this.state = state;
    }

    public Object getEvent() {
        return event;
    }

    public Object getProximityObject() {
        return proximityObject;
    }

    public UUID getUUID() {
        return uuid;
    }

    public int getState() {
        return state;
    }
}
