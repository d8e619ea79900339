// Stand-in for the proximity SDK's EventMapper, absent from the tree: the event-to-tag mappings come from the SDK's server, which is absent, so no event has one.
package com.rennetec.library;

import android.content.Context;

import java.util.ArrayList;

public class EventMapper {
    private static EventMapper instance;

    public static synchronized EventMapper getInstance(Context context) {
        if (instance == null) {
            instance = new EventMapper();
        }
        return instance;
    }

    public ArrayList<MappedEvent> getMappedEvents(Context context, String eventId) {
        return new ArrayList<>();
    }
}
