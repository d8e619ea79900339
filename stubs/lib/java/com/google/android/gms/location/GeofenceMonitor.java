// Stand-in for play-services-location (the fused provider needs the Play services app): watches android.location.LocationManager updates against the registered geofences and sends each entry, exit and dwell to the geofence's PendingIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofenceMonitor {
    private static final String TAG = "GeofenceMonitor";
    private static GeofenceMonitor instance;

    private static final class Entry {
        final CircularGeofence fence;
        final PendingIntent intent;
        final long addedAt;
        Boolean inside;
        Runnable dwell;

        Entry(CircularGeofence fence, PendingIntent intent, long addedAt) {
            this.fence = fence;
            this.intent = intent;
            this.addedAt = addedAt;
        }

        boolean expired(long now) {
            return fence.expirationDurationMs != Geofence.NEVER_EXPIRE && now - addedAt > fence.expirationDurationMs;
        }

        boolean wants(int transition) {
            return (fence.transitionTypes & transition) != 0;
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private List<android.location.LocationListener> listeners;
    private Location lastLocation;

    private GeofenceMonitor(Context context) {
        this.context = context;
    }

    static synchronized GeofenceMonitor get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GeofenceMonitor(app != null ? app : context);
        }
        return instance;
    }

    /** Replaces geofences with the same request id. Throws SecurityException without a location permission. */
    synchronized void add(Collection<Geofence> geofences, PendingIntent intent) {
        // No cap on the number of fences here, where Play services refuses more than 100 per app.
        long now = SystemClock.elapsedRealtime();
        for (Geofence g : geofences) {
            CircularGeofence fence = (CircularGeofence) g;
            Entry old = entries.put(fence.requestId, new Entry(fence, intent, now));
            if (old != null && old.dwell != null) {
                main.removeCallbacks(old.dwell);
            }
        }
        if (listeners == null && !entries.isEmpty()) {
            listeners = PlatformLocation.register(context, LocationRequest.PRIORITY_HIGH_ACCURACY, 0L,
                    Looper.getMainLooper(), this::onLocation);
        }
        Location known = PlatformLocation.lastKnown(context);
        if (known != null) {
            main.post(() -> onLocation(known));
        }
    }

    synchronized void remove(Collection<String> requestIds) {
        for (String id : requestIds) {
            Entry e = entries.remove(id);
            if (e != null && e.dwell != null) {
                main.removeCallbacks(e.dwell);
            }
        }
        if (entries.isEmpty() && listeners != null) {
            PlatformLocation.unregister(context, listeners);
            listeners = null;
        }
    }

    private synchronized void onLocation(Location location) {
        lastLocation = location;
        long now = SystemClock.elapsedRealtime();
        Map<PendingIntent, List<CircularGeofence>> entered = new LinkedHashMap<>();
        Map<PendingIntent, List<CircularGeofence>> exited = new LinkedHashMap<>();
        List<String> expired = new ArrayList<>();
        float[] distance = new float[1];
        for (Iterator<Entry> it = entries.values().iterator(); it.hasNext(); ) {
            final Entry e = it.next();
            // Expiry is checked only when a location arrives, so an expired fence stays registered
            // until the next update, whereas Play services drops it when its time runs out.
            if (e.expired(now)) {
                expired.add(e.fence.requestId);
                continue;
            }
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), e.fence.latitude, e.fence.longitude, distance);
            boolean in = distance[0] <= e.fence.radius;
            Boolean was = e.inside;
            e.inside = in;
            // A fence first seen with the device inside reports ENTER, and starts its dwell timer,
            // at once; one first seen outside reports nothing. The fused provider instead follows
            // the initial trigger set on the GeofencingRequest.
            if (in && !Boolean.TRUE.equals(was)) {
                if (e.wants(Geofence.GEOFENCE_TRANSITION_ENTER)) {
                    group(entered, e);
                }
                if (e.wants(Geofence.GEOFENCE_TRANSITION_DWELL)) {
                    e.dwell = () -> dwelled(e);
                    main.postDelayed(e.dwell, e.fence.loiteringDelayMs);
                }
            } else if (!in && Boolean.TRUE.equals(was)) {
                if (e.dwell != null) {
                    main.removeCallbacks(e.dwell);
                    e.dwell = null;
                }
                if (e.wants(Geofence.GEOFENCE_TRANSITION_EXIT)) {
                    group(exited, e);
                }
            }
        }
        if (!expired.isEmpty()) {
            remove(expired);
        }
        send(entered, Geofence.GEOFENCE_TRANSITION_ENTER, location);
        send(exited, Geofence.GEOFENCE_TRANSITION_EXIT, location);
    }

    private synchronized void dwelled(Entry e) {
        e.dwell = null;
        if (entries.get(e.fence.requestId) == e && Boolean.TRUE.equals(e.inside)) {
            Map<PendingIntent, List<CircularGeofence>> dwelt = new LinkedHashMap<>();
            group(dwelt, e);
            send(dwelt, Geofence.GEOFENCE_TRANSITION_DWELL, lastLocation);
        }
    }

    private static void group(Map<PendingIntent, List<CircularGeofence>> groups, Entry e) {
        List<CircularGeofence> list = groups.get(e.intent);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(e.intent, list);
        }
        list.add(e.fence);
    }

    private void send(Map<PendingIntent, List<CircularGeofence>> groups, int transition, Location location) {
        for (Map.Entry<PendingIntent, List<CircularGeofence>> g : groups.entrySet()) {
            Intent fillIn = new Intent();
            GeofencingEvent.writeTo(fillIn, transition, g.getValue(), location);
            try {
                g.getKey().send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException ex) {
                Log.w(TAG, "geofence PendingIntent was cancelled; dropping its geofences");
                List<String> ids = new ArrayList<>();
                for (Entry e : entries.values()) {
                    if (e.intent.equals(g.getKey())) {
                        ids.add(e.fence.requestId);
                    }
                }
                remove(ids);
            }
        }
    }
}
