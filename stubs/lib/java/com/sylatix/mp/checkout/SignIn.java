// Stand-in for the Masterpass checkout SDK's SignIn, absent from the tree: the wallet sign-in values a PIN screen is opened with.
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignIn implements Parcelable {
    final String pinBlock;
    final String mpinKeyId;
    final String mckKeyId;
    final String uuid;
    final String checkoutId;
    final String countryId;
    final String secureToken;
    final String walletId;
    final String walletName;
    final String userName;
    final String maskedTokenId;
    final String pinBlockPrefix;
    final String rngRand;

    SignIn(Builder builder) {
        pinBlock = builder.pinBlock;
        mpinKeyId = builder.mpinKeyId;
        mckKeyId = builder.mckKeyId;
        uuid = builder.uuid;
        checkoutId = builder.checkoutId;
        countryId = builder.countryId;
        secureToken = builder.secureToken;
        walletId = builder.walletId;
        walletName = builder.walletName;
        userName = builder.userName;
        maskedTokenId = builder.maskedTokenId;
        pinBlockPrefix = builder.pinBlockPrefix;
        rngRand = builder.rngRand;
    }

    private SignIn(Parcel in) {
        pinBlock = in.readString();
        mpinKeyId = in.readString();
        mckKeyId = in.readString();
        uuid = in.readString();
        checkoutId = in.readString();
        countryId = in.readString();
        secureToken = in.readString();
        walletId = in.readString();
        walletName = in.readString();
        userName = in.readString();
        maskedTokenId = in.readString();
        pinBlockPrefix = in.readString();
        rngRand = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pinBlock);
        dest.writeString(mpinKeyId);
        dest.writeString(mckKeyId);
        dest.writeString(uuid);
        dest.writeString(checkoutId);
        dest.writeString(countryId);
        dest.writeString(secureToken);
        dest.writeString(walletId);
        dest.writeString(walletName);
        dest.writeString(userName);
        dest.writeString(maskedTokenId);
        dest.writeString(pinBlockPrefix);
        dest.writeString(rngRand);
    }

    public static final Creator<SignIn> CREATOR = new Creator<SignIn>() {
        @Override
        public SignIn createFromParcel(Parcel in) {
            return new SignIn(in);
        }

        @Override
        public SignIn[] newArray(int size) {
            return new SignIn[size];
        }
    };

    public static final class Builder {
        public String pinBlock;
        public String mpinKeyId;
        public String mckKeyId;
        public String uuid;
        public String checkoutId;
        public String countryId;
        public String secureToken;
        public String walletId;
        public String walletName;
        public String userName;
        public String maskedTokenId;
        public String pinBlockPrefix;
        public String rngRand;

        public Builder() {
        }

        public Builder(SignIn signIn) {
            pinBlock = signIn.pinBlock;
            mpinKeyId = signIn.mpinKeyId;
            mckKeyId = signIn.mckKeyId;
            uuid = signIn.uuid;
            checkoutId = signIn.checkoutId;
            countryId = signIn.countryId;
            secureToken = signIn.secureToken;
            walletId = signIn.walletId;
            walletName = signIn.walletName;
            userName = signIn.userName;
            maskedTokenId = signIn.maskedTokenId;
            pinBlockPrefix = signIn.pinBlockPrefix;
            rngRand = signIn.rngRand;
        }

        public SignIn build() {
            return new SignIn(this);
        }
    }
}
