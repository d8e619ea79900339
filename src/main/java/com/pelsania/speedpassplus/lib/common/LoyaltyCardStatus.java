/*
 * Enumerates loyalty card states, parses status strings into them, and writes a state into an
 * Android Parcel as its ordinal.
 */
package com.pelsania.speedpassplus.lib.common;

import android.os.Parcel;
import android.os.Parcelable;

public enum LoyaltyCardStatus implements Parcelable {

    /**
     * Four stored names differ from their constant names: IN_ACTIVE is "INACTIVE", REMOVED is
     * "CARD_REMOVED", UNKNWON is "UNKNOWN" and CANCELED is "CANCELLED". Parsing and toString use
     * these strings, and the declaration order is the parcel format, so keep it.
     */
    NO_CARD("NO_CARD"), BLOCKED("BLOCKED"), ANONYMOUS("ANONYMOUS"), PENDING("PENDING"), PARTIAL("PARTIAL"), IN_ACTIVE("INACTIVE"), ACTIVE("ACTIVE"), REMOVED("CARD_REMOVED"), UNKNWON("UNKNOWN"), CANCELED("CANCELLED");

    private String name;

    LoyaltyCardStatus(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.ordinal());
    }

    public static final Creator<LoyaltyCardStatus> CREATOR = new Creator<LoyaltyCardStatus>() {

        public LoyaltyCardStatus createFromParcel(Parcel in) {
            // An int outside 0..9 throws ArrayIndexOutOfBoundsException.
            return LoyaltyCardStatus.values()[in.readInt()];
        }

        public LoyaltyCardStatus[] newArray(int size) {
            return new LoyaltyCardStatus[size];
        }
    };

    /**
     * Matches case-insensitively; null or unmatched text gives NO_CARD. "in_active" gives NO_CARD
     * here, unlike in DiscountCardStatus, and "unknown" gives UNKNWON.
     */
    public static LoyaltyCardStatus setLoyaltyCardStatus(String loyaltyCardStatus) {

        if (loyaltyCardStatus != null) {
            for (LoyaltyCardStatus enumValue : LoyaltyCardStatus.values()) {
                if (enumValue.name.equalsIgnoreCase(loyaltyCardStatus)) {
                    return enumValue;
                }
            }
        }
        return NO_CARD;
    }

    /**
     * Returns the same result as setLoyaltyCardStatus for every input, null included.
     */
    public static LoyaltyCardStatus getLoyaltyCardStatus(String loyaltyCardStatusString) {
        return setLoyaltyCardStatus(loyaltyCardStatusString);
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
