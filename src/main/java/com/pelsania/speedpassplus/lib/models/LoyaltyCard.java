/*
 * Models a loyalty card on top of Card, holding its alias, scheme description, balance, redemption
 * limits, status and type, and carries a subset of those fields across Android Parcels. The Parcel
 * constructor reads, after the base class has read its part, in exactly the order writeToParcel
 * writes, so both must change together. bitmap, email, emailValidated, loyaltyCardType and
 * loyaltyCardStatus are not written, so a card rebuilt from a Parcel has them at their initial
 * values. The nested CardType enum turns loyalty type text into constants and parcels itself by
 * ordinal.
 */
package com.pelsania.speedpassplus.lib.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelsania.speedpassplus.lib.common.LoyaltyCardStatus;

public class LoyaltyCard extends Card {

    private String alias;

    private String schemaDesc;

    private Integer balance;

    private String token;

    private String langPref;

    private String number;

    private String referencedCardMuid;

    private CardType loyaltyCardType;

    private Bitmap bitmap;

    /**
     * Starts true, and because it is never parcelled, every card recreated from a Parcel reports
     * true here.
     */
    private boolean emailValidated = true;

    private String email;

    /**
     * The redemption fields start at 0 rather than null, but the Parcel constructor overwrites
     * them with whatever was written, which is -1 for a value that was null.
     */
    private Integer conversionRatio = 0;

    private Integer maxRedeemUnits = 0;

    private Integer minRedeemUnits = 0;

    private String unitType;

    private LoyaltyCardStatus loyaltyCardStatus;

    /**
     * Static, so one value is shared by every LoyaltyCard instance, and it is not part of any
     * Parcel.
     */
    public static Boolean isPointsProcessing = false;


    /**
     * Debug text that mixes the inherited Card fields (cuid, muid, accountType and so on) with
     * this class's fields; bitmap prints through Bitmap's own toString.
     */
    public String printAll() {
        return "LoyaltyCard{" +
                "cuid='" + cuid + '\'' +
                ", muid='" + muid + '\'' +
                ", accountType='" + accountType + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isDefault=" + isDefault +
                ", token='" + token + '\'' +
                ", alias='" + alias + '\'' +
                ", schemaDesc='" + schemaDesc + '\'' +
                ", balance=" + balance +
                ", token='" + token + '\'' +
                ", langPref='" + langPref + '\'' +
                ", number='" + number + '\'' +
                ", referencedCardMuid='" + referencedCardMuid + '\'' +
                ", loyaltyCardType=" + loyaltyCardType +
                ", conversionRatio=" + conversionRatio +
                ", unitType='" + unitType + '\'' +
                ", maxRedeemUnits=" + maxRedeemUnits +
                ", minRedeemUnits=" + minRedeemUnits +
                ", loyaltyCardStatus=" + loyaltyCardStatus +
                ", bitmap=" + bitmap +
                ", emailValidated=" + emailValidated +
                ", email='" + email + '\'' +
                '}';
    }

    public LoyaltyCard() {
    }

    public LoyaltyCardStatus getLoyaltyCardStatus() {
        return loyaltyCardStatus;
    }

    public void setLoyaltyCardStatus(LoyaltyCardStatus loyaltyCardStatus) {
        this.loyaltyCardStatus = loyaltyCardStatus;
    }

    /**
     * Each Integer field comes back as a plain int, so a balance that was null when written
     * arrives as -1, not null; unitType that was null arrives as the four-letter text "null".
     */
    protected LoyaltyCard(Parcel in) {
        super(in);

        alias = in.readString();
        schemaDesc = in.readString();
        token = in.readString();
        langPref = in.readString();
        number = in.readString();
        referencedCardMuid = in.readString();
        balance = in.readInt();
        conversionRatio = in.readInt();
        unitType = in.readString();
        maxRedeemUnits = in.readInt();
        minRedeemUnits = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(alias);
        dest.writeString(schemaDesc);
        dest.writeString(token);
        dest.writeString(langPref);
        dest.writeString(number);
        dest.writeString(referencedCardMuid);
        // writeInt takes a primitive, and unboxing a null Integer would throw
        // NullPointerException, so null is sent as -1 instead.
        dest.writeInt((balance != null ? balance : -1));
        dest.writeInt((conversionRatio != null ? conversionRatio : -1));
        // A null unitType is written as the literal text "null", so the reading side cannot tell
        // it apart from a real value of that text.
        dest.writeString((unitType != null ? unitType : "null"));
        dest.writeInt((maxRedeemUnits != null ? maxRedeemUnits : -1));
        dest.writeInt((minRedeemUnits != null ? minRedeemUnits : -1));
    }

    /**
     * Required by the Parcelable mechanism to rebuild instances; it simply delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<LoyaltyCard> CREATOR = new Creator<LoyaltyCard>() {
        @Override
        public LoyaltyCard createFromParcel(Parcel in) {
            return new LoyaltyCard(in);
        }

        @Override
        public LoyaltyCard[] newArray(int size) {
            return new LoyaltyCard[size];
        }
    };

    public boolean isEmailValidated() {
        return emailValidated;
    }

    public void setEmailValidated(boolean emailValidated) {
        this.emailValidated = emailValidated;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getSchemaDesc() {
        return schemaDesc;
    }

    public void setSchemaDesc(String schemaDesc) {
        this.schemaDesc = schemaDesc;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    /**
     * LoyaltyCard declares its own private token field, which hides the one inherited from Card,
     * so these overrides make getToken and setToken use the subclass field.
     */
    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getLangPref() {
        return langPref;
    }

    public void setLangPref(String langPref) {
        this.langPref = langPref;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getReferencedCardMuid() {
        return referencedCardMuid;
    }

    public void setReferencedCardMuid(String referencedCardMuid) {
        this.referencedCardMuid = referencedCardMuid;
    }

    public CardType getLoyaltyCardType() {
        return loyaltyCardType;
    }

    public void setLoyaltyCardType(CardType loyaltyCardType) {
        this.loyaltyCardType = loyaltyCardType;
    }

    public void setConversionRatio(Integer conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public Integer getConversionRatio() {
        return this.conversionRatio;
    }

    public Integer getMaxRedeemUnits() {return maxRedeemUnits;  }

    public void setMaxRedeemUnits(Integer maxRedeemUnits) { this.maxRedeemUnits = maxRedeemUnits; }

    public void setMinRedeemUnits(Integer minRedeemUnits) { this.minRedeemUnits = minRedeemUnits; }

     public Integer getMinRedeemUnits() {return minRedeemUnits;  }

    public void setUnitType(String unitType) { this.unitType = unitType; }

    public String getUnitType() { return unitType;  }


    /**
     * Each constant carries a display name that toString returns, for example EMR prints as
     * "EMR+".
     */
    public enum CardType implements Parcelable {
        ESSO_Extra("ESSO_EXTRA"), PC_OPTIMUM("PC_OPTIMUM"), Other("Other"), EMR("EMR+");

        private String name;

        CardType(final String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Matches against the display names ignoring case, not against the constant names. For
         * example "pc_optimum" gives PC_OPTIMUM, while "EMR" gives Other because EMR's name is
         * "EMR+"; null or any unmatched text also gives Other.
         */
        public static CardType getLoyaltyType(String loyaltyType) {
            if (loyaltyType != null) {
                for (CardType v : values()) {
                    if (v.name.equalsIgnoreCase(loyaltyType)) {
                        return v;
                    }
                }
            }
            return Other;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, so reordering or inserting constants changes what
            // already-parcelled values decode to.
            dest.writeInt(ordinal());
        }

        public static final Creator<CardType> CREATOR = new Creator<CardType>() {
            @Override
            public CardType createFromParcel(Parcel in) {
                // Indexes values() with the stored ordinal; a number outside the range throws
                // ArrayIndexOutOfBoundsException.
                return CardType.values()[in.readInt()];
            }

            @Override
            public CardType[] newArray(int size) {
                return new CardType[size];
            }
        };
    }
}
