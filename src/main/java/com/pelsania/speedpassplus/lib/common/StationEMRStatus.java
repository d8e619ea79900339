/*
 * Station EMR status parsed from a server string, passed between components as a Parcelable
 * ordinal and printed back as its server string.
 */
package com.pelsania.speedpassplus.lib.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public enum StationEMRStatus implements Parcelable, Serializable {
    NOT_AVAILABLE("NotAvailable"),
    ENABLED("Enabled"),
    DISABLED("Disabled"),
    CORPORATE_EARN("CorporateEarn");

    private String name;

    private StationEMRStatus(String status) {
        this.name = status;
    }

    /**
     * Matches case-insensitively against each constant's server string, so "enabled" gives
     * ENABLED; null or an unknown string falls back to NOT_AVAILABLE.
     */
    public static StationEMRStatus setStationEMRStatus(final String status) {
        if (status != null) {
            for(StationEMRStatus scheme : StationEMRStatus.values()) {
                if (scheme.name.equalsIgnoreCase(status)) {
                    return scheme;
                }
            }
        }
        return StationEMRStatus.NOT_AVAILABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so reordering the constants changes what existing parcels
        // decode to.
        dest.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<StationEMRStatus> CREATOR = new Parcelable.Creator<StationEMRStatus>() {
        public StationEMRStatus createFromParcel(Parcel in) {
            // Indexes values() by the stored ordinal; a value outside the constant range throws
            // ArrayIndexOutOfBoundsException.
            return StationEMRStatus.values()[in.readInt()];
        }

        public StationEMRStatus[] newArray(int size) {
            return new StationEMRStatus[size];
        }
    };

    @Override
    public String toString() {
        // Returns the server string, e.g. "CorporateEarn" for CORPORATE_EARN, so the result can go
        // back through setStationEMRStatus.
        return name;
    }
}
