// Stand-in for play-services-location (the fused provider needs the Play services app): receives locations from the FusedLocationApi.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
