// Stand-in for play-services-location (the fused provider needs the Play services app): receives location results from FusedLocationProviderClient.
package com.google.android.gms.location;

public class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(LocationResult result) {
    }
}
