// Stand-in for the proximity SDK's EventListener, absent from the tree: what ProximityActivity answers to.
package com.rennetec.library;

public interface EventListener {
    void sendEvent(int objectId, String uuid, int eventType, int eventId);

    void processAction(String state, Object proximityObject, Action action);
}
