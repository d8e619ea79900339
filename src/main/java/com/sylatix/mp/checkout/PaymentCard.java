/*
 * Holds a saved payment card (id, masked account number, network details and an expired flag) and
 * lets it travel between Android components as a Parcel. Its fields are written and read in one
 * fixed order, and the nested network details are carried as their own Parcelable.
 */
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

class PaymentCard implements Parcelable {
    @SerializedName(name = "id")
    private String id;

    @SerializedName(name = "maskedAccountNumber")
    private String maskedAccountNumber;

    @SerializedName(name = "networkDetails")
    private NetworkDetails networkDetails;

    @SerializedName(name = "expired")
    private boolean expired;

    private PaymentCard() {}

    PaymentCard(String id, String maskedAccountNumber, NetworkDetails networkDetails, boolean expired) {
        this.id = id;
        this.maskedAccountNumber = maskedAccountNumber;
        this.networkDetails = networkDetails;
        this.expired = expired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them back, so adding
        // or reordering a field here without matching it there shifts every later read.
        dest.writeString(this.id);
        dest.writeString(this.maskedAccountNumber);
        dest.writeParcelable(this.networkDetails, flags);
        // The flag goes out as one byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
    }

    protected PaymentCard(Parcel in) {
        this.id = in.readString();
        this.maskedAccountNumber = in.readString();
        // The NetworkDetails class loader lets the Parcel find that class's CREATOR, and a null
        // written by writeParcelable comes back as null.
        this.networkDetails = in.readParcelable(NetworkDetails.class.getClassLoader());
        this.expired = in.readByte() != 0;
    }

    String getId() {
        return id;
    }

    String getMaskedAccountNumber() {
        return maskedAccountNumber;
    }

    NetworkDetails getNetworkDetails() {
        return networkDetails;
    }

    boolean isExpired() {
        return expired;
    }

    /**
     * Android looks up this public static field by name to rebuild cards from a Parcel and to
     * create arrays of them.
     */
    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel source) {
            return new PaymentCard(source);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };

    static class NetworkDetails implements Parcelable {
        @SerializedName(name = "name")
        String networkName;

        @SerializedName(name = "code")
        String networkCode;

        private NetworkDetails() {}

        NetworkDetails(String networkName, String networkCode) {
            this.networkName = networkName;
            this.networkCode = networkCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name then code, matching the read order in the Parcel constructor below.
            dest.writeString(this.networkName);
            dest.writeString(this.networkCode);
        }

        protected NetworkDetails(Parcel in) {
            this.networkName = in.readString();
            this.networkCode = in.readString();
        }

        public static final Creator<NetworkDetails> CREATOR = new Creator<NetworkDetails>() {
            @Override
            public NetworkDetails createFromParcel(Parcel source) {
                return new NetworkDetails(source);
            }

            @Override
            public NetworkDetails[] newArray(int size) {
                return new NetworkDetails[size];
            }
        };
    }
}
