/*
 * Money value that crosses Android component boundaries as a Parcel: writeToParcel writes total
 * and then currencyCode, and the Parcel constructor reads them back in the same order, which both
 * sides must keep.
 */
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A money amount: the total in minor units of the currency (cents for USD) and the ISO 4217
 * currency code.
 */
public class Amount implements Parcelable {

    @SerializedName(name = "total")
    private long total;

    @SerializedName(name = "currencyCode")
    private String currencyCode;

    private Amount() {
    }

    /**
     * Nothing is checked: e.g. 1999 with "USD" stands for 19.99 dollars, and a negative total or a
     * null code is stored as given.
     */
    public Amount(long total, String currencyCode) {
        this.total = total;
        this.currencyCode = currencyCode;
    }

    protected Amount(Parcel in) {
        total = in.readLong();
        currencyCode = in.readString();
    }

    public long getTotal() {
        return total;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total);
        dest.writeString(currencyCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild an Amount, or an array of them, from a
     * Parcel.
     */
    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    @Override
    public String toString() {
        return "Amount{total=" + total + ", currencyCode='" + currencyCode + "'}";
    }
}
