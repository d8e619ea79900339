// Stand-in for play-services-location (the fused provider needs the Play services app): entry points to the location stand-ins, all backed by android.location.LocationManager.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API =
            new Api<>("LocationServices.API", new LocationApiClient.Builder(), new Api.ClientKey<LocationApiClient>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedApi();

    public static final GeofencingApi GeofencingApi = new Geofencing();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(appContext(context));
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(appContext(context));
    }

    private static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** The context behind a connected GoogleApiClient; throws if it is not connected, as the real API does. */
    static Context contextOf(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        Context context = null;
        try {
            context = client.getContext();
        } catch (UnsupportedOperationException e) {
            // fall back to the context the client was built with
        }
        if (context == null) {
            context = LocationApiClient.lastContext;
        }
        if (context == null) {
            throw new IllegalStateException("GoogleApiClient has no context");
        }
        return appContext(context);
    }

    private static PendingResult<Status> failure(Exception e) {
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.ERROR, e.getMessage()));
    }

    private static final class FusedApi implements FusedLocationProviderApi {
        private final Map<LocationListener, List<android.location.LocationListener>> registrations = new HashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return PlatformLocation.lastKnown(contextOf(client));
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            Context context = contextOf(client);
            synchronized (registrations) {
                PlatformLocation.unregister(context, registrations.remove(listener));
                Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
                try {
                    registrations.put(listener, PlatformLocation.register(context, request.getPriority(),
                            request.getFastestInterval(), looper, listener::onLocationChanged));
                } catch (SecurityException e) {
                    return failure(e);
                }
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            Context context = contextOf(client);
            synchronized (registrations) {
                PlatformLocation.unregister(context, registrations.remove(listener));
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    private static final class Geofencing implements GeofencingApi {
        @Override
        public PendingResult<Status> addGeofences(GoogleApiClient client, List<Geofence> geofences, PendingIntent pendingIntent) {
            Context context = contextOf(client);
            try {
                GeofenceMonitor.get(context).add(geofences, pendingIntent);
            } catch (SecurityException e) {
                return failure(e);
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> geofenceRequestIds) {
            GeofenceMonitor.get(contextOf(client)).remove(geofenceRequestIds);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }
}
