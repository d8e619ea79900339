// Stand-in for play-services-location (the fused provider needs the Play services app): the android.location.LocationManager calls behind the fused provider, the FusedLocationApi and geofencing.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class PlatformLocation {
    /** Receives the locations of one registration. */
    interface Sink {
        void onLocation(Location location);
    }

    private PlatformLocation() {
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location of any enabled provider, or null. */
    static Location lastKnown(Context context) {
        LocationManager lm = manager(context);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** The providers that serve a priority, among those this device has. */
    static List<String> providersFor(LocationManager lm, int priority) {
        List<String> all = lm.getAllProviders();
        List<String> wanted = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_NO_POWER) {
            wanted.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY || !all.contains(LocationManager.NETWORK_PROVIDER)) {
                wanted.add(LocationManager.GPS_PROVIDER);
            }
            wanted.add(LocationManager.NETWORK_PROVIDER);
            wanted.add("fused");
        }
        wanted.retainAll(all);
        return wanted;
    }

    /**
     * Registers one platform listener per provider; the returned list is what {@link #unregister}
     * takes. Throws SecurityException without a location permission.
     */
    static List<android.location.LocationListener> register(Context context, int priority, long minTimeMs,
            Looper looper, final Sink sink) {
        LocationManager lm = manager(context);
        List<android.location.LocationListener> listeners = new ArrayList<>();
        if (lm == null) {
            return listeners;
        }
        try {
            for (String provider : providersFor(lm, priority)) {
                android.location.LocationListener l = new ProviderListener(sink);
                lm.requestLocationUpdates(provider, Math.max(0L, minTimeMs), 0f, l, looper);
                listeners.add(l);
            }
        } catch (SecurityException e) {
            unregister(context, listeners);
            throw e;
        }
        return listeners;
    }

    static void unregister(Context context, List<android.location.LocationListener> listeners) {
        LocationManager lm = manager(context);
        if (lm == null || listeners == null) {
            return;
        }
        for (android.location.LocationListener l : listeners) {
            lm.removeUpdates(l);
        }
    }

    private static final class ProviderListener implements android.location.LocationListener {
        private final Sink sink;

        ProviderListener(Sink sink) {
            this.sink = sink;
        }

        @Override
        public void onLocationChanged(Location location) {
            sink.onLocation(location);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
