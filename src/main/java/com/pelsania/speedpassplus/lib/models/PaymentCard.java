/*
 * Models a payment card on top of Card: last four digits, card type, registration status, gift
 * card amount, display name and sub-type. It is parcelled by writing Card's fields first, then its
 * own strings in a fixed order that the Parcel constructor reads back identically. The display
 * name is derived when read, with a Checking account or a sub-type taking precedence over the
 * stored name.
 */
package com.pelsania.speedpassplus.lib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelsania.speedpassplus.lib.payment.PaymentCardType;

public class PaymentCard extends Card {

    private String last4digit;

    private String cardType;


    private String registrationStatus;

    private String giftCardAmount;

    private String displayName;

    private String cardSubType;

    public PaymentCard() {
        //Empty Constructor
    }

    /**
     * token is the field inherited from Card; it is read here, between displayName and
     * cardSubType, to match the write order.
     */
    public PaymentCard(Parcel in) {
        super(in);
        last4digit = in.readString();
        cardType = in.readString();
        registrationStatus = in.readString();
        giftCardAmount = in.readString();
        displayName = in.readString();
        token = in.readString();
        cardSubType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(last4digit);
        dest.writeString(cardType);
        dest.writeString(registrationStatus);
        dest.writeString(giftCardAmount);
        // Same order as the Parcel constructor reads
        dest.writeString(displayName);
        dest.writeString(token);
        dest.writeString(cardSubType);

    }

    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel in) {
            return new PaymentCard(in);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };

    public String getLast4digit() {
        return last4digit;
    }

    public void setLast4digit(String last4digit) {
        this.last4digit = last4digit;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public void setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
    }

    /**
     * When the account type equals Checking's text ignoring case, this getter also overwrites the
     * stored displayName as a side effect. Any non-null sub-type then wins over displayName and is
     * returned capitalised, for example "VISA" becomes "Visa".
     */
    public String getDisplayName() {

        if(PaymentCardType.Checking.toString().equalsIgnoreCase(getAccountType())){
            displayName=PaymentCardType.Checking.toString();
        }
        if (cardSubType!=null) {
            return getCardSubType();
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCardSubType() {
        // Capitalises only text longer than one character: "mASTERCARD" gives "Mastercard", while
        // a one-letter or empty value is returned unchanged. The case change uses the device's
        // default locale.
        if (cardSubType != null && cardSubType.length() > 1) {

            return cardSubType.substring(0, 1).toUpperCase() + cardSubType.substring(1).toLowerCase();
        }
        return cardSubType;
    }

    public void setCardSubType(String cardSubType) {
        this.cardSubType = cardSubType;
    }
}
