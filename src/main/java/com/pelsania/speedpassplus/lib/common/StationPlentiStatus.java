/*
 * Station Plenti status parsed from a server string, passed as a Parcelable ordinal and printed
 * back as that string.
 */
package com.pelsania.speedpassplus.lib.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum StationPlentiStatus implements Parcelable {
    NOT_AVAILABLE("NotAvailable"),
    ENABLED("Enabled"),
    DISABLED("Disabled"),
    CORPORATE_EARN("CorporateEarn");

    private String name;

    private StationPlentiStatus(String status) {
        this.name = status;
    }

    /**
     * Case-insensitive match on each constant's server string; null or no match returns
     * NOT_AVAILABLE.
     */
    public static StationPlentiStatus setStationPlentiStatus(final String status) {
        if (status != null) {
            for(StationPlentiStatus scheme : StationPlentiStatus.values()) {
                if (scheme.name.equalsIgnoreCase(status)) {
                    return scheme;
                }
            }
        }
        return StationPlentiStatus.NOT_AVAILABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal, so the constant order must stay fixed for parcels to decode the
        // same.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<StationPlentiStatus> CREATOR = new Parcelable.Creator<StationPlentiStatus>() {
        public StationPlentiStatus createFromParcel(Parcel in) {
            // The stored int indexes values() directly; an out-of-range value throws.
            return StationPlentiStatus.values()[in.readInt()];
        }

        public StationPlentiStatus[] newArray(int size) {
            return new StationPlentiStatus[size];
        }
    };

    @Override
    public String toString() {
        // Gives the server string, such as "NotAvailable", not the constant name.
        return name;
    }
}
