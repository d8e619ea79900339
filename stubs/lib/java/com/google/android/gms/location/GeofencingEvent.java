// Stand-in for play-services-location (the fused provider needs the Play services app): reads the transition that GeofenceMonitor put into the service Intent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
    static final String EXTRA_ERROR_CODE = "com.google.android.gms.location.EXTRA_ERROR_CODE";
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_TRANSITION";
    static final String EXTRA_IDS = "com.google.android.gms.location.EXTRA_GEOFENCE_IDS";
    static final String EXTRA_CIRCLES = "com.google.android.gms.location.EXTRA_GEOFENCE_CIRCLES";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.EXTRA_TRIGGERING_LOCATION";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** Null for a null Intent. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        int error = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        double[] circles = intent.getDoubleArrayExtra(EXTRA_CIRCLES);
        List<Geofence> fences = null;
        if (ids != null) {
            fences = new ArrayList<>(ids.length);
            for (int i = 0; i < ids.length; i++) {
                boolean hasCircle = circles != null && circles.length >= 3 * (i + 1);
                // Each fence is rebuilt from its id and circle alone, so its transition types are
                // the event's transition and its loitering delay and expiry are defaults; Play
                // services hands back the fences with the settings they were registered with.
                fences.add(new CircularGeofence(ids[i], hasCircle ? circles[3 * i] : 0, hasCircle ? circles[3 * i + 1] : 0,
                        hasCircle ? (float) circles[3 * i + 2] : 0f, transition, 0, Geofence.NEVER_EXPIRE));
            }
        }
        Location location;
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            location = intent.getParcelableExtra(EXTRA_LOCATION, Location.class);
        } else {
            location = legacyLocation(intent);
        }
        return new GeofencingEvent(error, transition, fences, location);
    }

    @SuppressWarnings("deprecation")
    private static Location legacyLocation(Intent intent) {
        return intent.getParcelableExtra(EXTRA_LOCATION);
    }

    static void writeTo(Intent intent, int transition, List<CircularGeofence> fences, Location location) {
        String[] ids = new String[fences.size()];
        double[] circles = new double[3 * fences.size()];
        for (int i = 0; i < fences.size(); i++) {
            CircularGeofence f = fences.get(i);
            ids[i] = f.requestId;
            circles[3 * i] = f.latitude;
            circles[3 * i + 1] = f.longitude;
            circles[3 * i + 2] = f.radius;
        }
        intent.putExtra(EXTRA_ERROR_CODE, -1);
        intent.putExtra(EXTRA_TRANSITION, transition);
        intent.putExtra(EXTRA_IDS, ids);
        intent.putExtra(EXTRA_CIRCLES, circles);
        if (location != null) {
            intent.putExtra(EXTRA_LOCATION, location);
        }
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
