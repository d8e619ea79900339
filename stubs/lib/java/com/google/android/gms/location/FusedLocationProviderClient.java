// Stand-in for play-services-location (the fused provider needs the Play services app): last location and updates come from android.location.LocationManager (so Robolectric's shadow location works).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, List<android.location.LocationListener>> registrations = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** The newest last-known location (null when there is none); fails without a location permission. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(PlatformLocation.lastKnown(context));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** A second request with the same callback replaces the first. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        synchronized (registrations) {
            PlatformLocation.unregister(context, registrations.remove(callback));
            try {
                // Only priority and fastest interval reach the platform; the request's interval,
                // update count, expiry and displacement are ignored, which the fused provider
                // honours. A null looper means the main looper here, where the fused client uses
                // the calling thread's.
                List<android.location.LocationListener> listeners = PlatformLocation.register(context,
                        request.getPriority(), request.getFastestInterval(),
                        looper != null ? looper : Looper.getMainLooper(),
                        location -> callback.onLocationResult(LocationResult.create(java.util.Collections.singletonList(location))));
                registrations.put(callback, listeners);
            } catch (SecurityException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (registrations) {
            PlatformLocation.unregister(context, registrations.remove(callback));
        }
        return Tasks.forResult(null);
    }
}
