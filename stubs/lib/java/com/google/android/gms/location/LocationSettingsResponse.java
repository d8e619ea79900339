// Stand-in for play-services-location (the fused provider needs the Play services app): the answer of a settings check that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    @Override
    public String toString() {
        return "LocationSettingsResponse[gps=" + gpsUsable + ", network=" + networkLocationUsable + "]";
    }
}
