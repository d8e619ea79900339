// Stand-in for play-services-location (the fused provider needs the Play services app): the older GoogleApiClient-based geofencing API the app still calls.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * Lacks GeofencingApi's overloads that take a GeofencingRequest or remove by PendingIntent.
 */
@SuppressWarnings("deprecation")
public interface GeofencingApi {
    PendingResult<Status> addGeofences(GoogleApiClient client, List<Geofence> geofences, PendingIntent pendingIntent);

    PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds);
}
