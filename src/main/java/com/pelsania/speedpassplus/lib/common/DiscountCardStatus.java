/*
 * Enumerates discount card states, turns a status string into one of them, and writes a state into
 * an Android Parcel as its ordinal.
 */
package com.pelsania.speedpassplus.lib.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum DiscountCardStatus implements Parcelable {

    /**
     * Parcelling stores the ordinal, so reordering or inserting constants changes which state a
     * parcel written under the old order reads back as.
     */
    NO_CARD("NO_CARD"), BLOCKED("BLOCKED"), ANONYMOUS("ANONYMOUS"), PENDING("PENDING"), PARTIAL("PARTIAL"), IN_ACTIVE("IN_ACTIVE"), ACTIVE("ACTIVE");

    private String name;

    DiscountCardStatus(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static final Creator<DiscountCardStatus> CREATOR = new Creator<DiscountCardStatus>() {

        public DiscountCardStatus createFromParcel(Parcel in) {
            // An int outside 0..6 throws ArrayIndexOutOfBoundsException.
            return DiscountCardStatus.values()[in.readInt()];
        }

        public DiscountCardStatus[] newArray(int size) {
            return new DiscountCardStatus[size];
        }
    };

    /**
     * Matches the stored name case-insensitively; null or unmatched text gives NO_CARD. For
     * example, "active" returns ACTIVE, while "INACTIVE" returns NO_CARD because this enum stores
     * "IN_ACTIVE".
     */
    public static DiscountCardStatus setDiscountCardStatus(String discountCardStatus) {

        if (discountCardStatus != null) {
            for (DiscountCardStatus enumValue : DiscountCardStatus.values()) {
                if (enumValue.name.equalsIgnoreCase(discountCardStatus)) {
                    return enumValue;
                }
            }
        }
        return NO_CARD;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }


}
