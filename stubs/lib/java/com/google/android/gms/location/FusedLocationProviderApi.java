// Stand-in for play-services-location (the fused provider needs the Play services app): the older GoogleApiClient-based location API the app still calls.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Only three of FusedLocationProviderApi's methods; its other overloads, flush and mock-mode calls
 * are absent.
 */
@SuppressWarnings("deprecation")
public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
