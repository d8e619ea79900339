// Stand-in for play-services-location (the fused provider needs the Play services app): the geofence value the Builder makes.
package com.google.android.gms.location;

final class CircularGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    final int loiteringDelayMs;
    final long expirationDurationMs;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, int transitionTypes,
            int loiteringDelayMs, long expirationDurationMs) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.loiteringDelayMs = loiteringDelayMs;
        this.expirationDurationMs = expirationDurationMs;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "Geofence[" + requestId + " @" + latitude + "," + longitude + " r=" + radius + "m, transitions=" + transitionTypes + "]";
    }
}
