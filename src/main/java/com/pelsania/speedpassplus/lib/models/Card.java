package com.pelsania.speedpassplus.lib.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base for parcelable cards; subclasses must call super for both reading and writing so the shared
 * prefix stays in this order.
 */
public abstract class Card implements Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Private Variables">
    protected String muid;
    protected String cuid;
    protected String accountType;
    protected String expiryDate;
    protected String nickName;
    /**
     * token is not parcelled here; subclasses that need it write it themselves.
     */
    protected String token;
    protected boolean isDefault;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructor">

    /**
     * default Constructor.
     */
    protected Card() {

    }

    /**
     * Constructor.
     *
     * @param source Parcel source.
     */
    protected Card(Parcel source) {
        // The read order must match writeToParcel exactly: cuid, muid, accountType, nickName,
        // expiryDate, isDefault.
        this.cuid = source.readString();
        this.muid = source.readString();
        this.accountType = source.readString();
        this.nickName = source.readString();
        this.expiryDate = source.readString();
        this.isDefault = source.readInt() == 1 ? true : false;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Methods">

    /**
     * @return Int descriptor flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @param dest  Parcel instance.
     * @param flags Parcel flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cuid);
        dest.writeString(this.muid);
        dest.writeString(this.accountType);
        dest.writeString(this.nickName);
        dest.writeString(this.expiryDate);
        // Parcel has no boolean write here, so the flag travels as 1 or 0.
        dest.writeInt(this.isDefault ? 1 : 0);
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Get expiry date
     * @return
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Set expiry date
     */
    public void setExpiryDate(String expiryDate) {
        // Surrounding whitespace is trimmed so that date parsing with "yyyy-MM-dd" succeeds, e.g.
        // " 2030-01-31 " is stored as "2030-01-31".
        if(expiryDate != null)
            this.expiryDate = expiryDate.trim();
        else
            this.expiryDate = expiryDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Provide if this is a default card or not.
     * @return
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    /**
     * Set weather this card is default card or not.
     * @param isDefault
     */
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    // </editor-fold>

}
