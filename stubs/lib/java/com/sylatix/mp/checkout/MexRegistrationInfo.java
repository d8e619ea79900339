// Stand-in for the Masterpass checkout SDK's MexRegistrationInfo, absent from the tree: the registration values the merchant app hands the
// checkout screen; none of them is read here.
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public final class MexRegistrationInfo implements Parcelable {
    public MexRegistrationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MexRegistrationInfo> CREATOR = new Creator<MexRegistrationInfo>() {
        @Override
        public MexRegistrationInfo createFromParcel(Parcel in) {
            return new MexRegistrationInfo();
        }

        @Override
        public MexRegistrationInfo[] newArray(int size) {
            return new MexRegistrationInfo[size];
        }
    };
}
