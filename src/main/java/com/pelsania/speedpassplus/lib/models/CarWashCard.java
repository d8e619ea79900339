/*
 * Models a car wash card that is built from a JSON object, passed between Android components as a
 * Parcelable, and ordered by expiry date. The superclass Card reads and writes the inherited
 * fields first. This class then appends its own strings and the three optional balances in a fixed
 * order, and the Parcel constructor must mirror that order exactly. The JSON constructor sets only
 * the fields whose keys are present, so an absent key leaves the default: null for every object
 * field and false for the default flag.
 */
package com.pelsania.speedpassplus.lib.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The natural order from compareTo uses only the expiry date, so two different cards with the same
 * expiry compare as 0.
 */
public class CarWashCard extends Card implements Comparable<CarWashCard> {

    // <editor-fold defaultstate="collapsed" desc="Private Variables">
    private String cardAlias;
    private String cardSchemaDesc;
    private String cardToken;
    private String langPref;
    private String cardNickname;
    private DiscountCardType discountCardType;
    private String balanceUnits;
    /**
     * Parsed from JSON as given, with no scaling, unlike cardBalance.
     */
    private Double litreBalance;
    private Double conversionRatio;
    /**
     * Held in the JSON value divided by 100, because the JSON constructor scales the incoming
     * number before storing it.
     */
    private Double cardBalance;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructor">

    /**
     * Constructor.
     */
    public CarWashCard() {
        // Intentionally doing nothing.
    }

    /**
     * Constructor.
     *
     * @param source Parcel source.
     */
    public CarWashCard(Parcel source) {
        // Card's Parcel constructor has to consume the inherited fields first, because
        // writeToParcel calls super.writeToParcel before it writes anything of this class.
        super(source);
        this.cardAlias = source.readString();
        this.cardSchemaDesc = source.readString();
        this.cardToken = source.readString();
        this.langPref = source.readString();
        this.cardNickname = source.readString();
        // The reads follow the write order in writeToParcel exactly: alias, schema description,
        // card token, language, nickname, units. Swapping two of them would put values into the
        // wrong fields without any error.
        this.balanceUnits = source.readString();
        // Each double is preceded by a flag telling whether it was written; a null value is
        // written as a zero flag only.
        if (source.readInt() != 0)
            this.litreBalance = source.readDouble();
        if (source.readInt() != 0)
            this.conversionRatio = source.readDouble();
        if (source.readInt() != 0)
            this.cardBalance = source.readDouble();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Methods">

    /**
     * @param dest  Parcel destination.
     * @param flags Parcel flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass fields first keeps the layout that the Parcel constructor
        // expects, since it calls super(source) before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardAlias);
        dest.writeString(this.cardSchemaDesc);
        dest.writeString(this.cardToken);
        dest.writeString(this.langPref);
        dest.writeString(this.cardNickname);
        dest.writeString(this.balanceUnits);

        // Each double is preceded by a flag; a null balance writes only a zero flag, which the
        // reader uses to skip the readDouble call.
        dest.writeInt(this.litreBalance != null ? 1 : 0);
        if (this.litreBalance != null)
            dest.writeDouble(this.litreBalance);

        dest.writeInt(this.conversionRatio != null ? 1 : 0);
        if (this.conversionRatio != null)
            dest.writeDouble(this.conversionRatio);

        dest.writeInt(this.cardBalance != null ? 1 : 0);
        if (this.cardBalance != null)
            dest.writeDouble(this.cardBalance);
    }

    /**
     * Parcelable implementation.
     */
    public static final Creator<CarWashCard> CREATOR = new Creator<CarWashCard>() {
        /**
         * Parcelable implementation.
         *
         * @param in Parcel source.
         * @return New instance of the creator.
         */
        @Override
        public CarWashCard createFromParcel(Parcel in) {
            // The platform uses this to rebuild an instance, and it delegates to the Parcel
            // constructor, so the read order there is what decides the result.
            return new CarWashCard(in);
        }

        /**
         * @param size Array size.
         */
        @Override
        public CarWashCard[] newArray(int size) {
            return new CarWashCard[size];
        }
    };


    /**
     * provide Card Alias
     * @return
     */
    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getCardSchemaDesc() {
        return cardSchemaDesc;
    }

    public void setCardSchemaDesc(String cardSchemaDesc) {
        this.cardSchemaDesc = cardSchemaDesc;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public Double getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(Double cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getLangPref() {
        return langPref;
    }

    public void setLangPref(String langPref) {
        this.langPref = langPref;
    }

    public Double getLitreBalance() {
        return litreBalance;
    }

    public void setLitreBalance(Double litreBalance) {
        this.litreBalance = litreBalance;
    }

    public String getBalanceUnits() {
        return balanceUnits;
    }

    public void setBalanceUnits(String balanceUnits) {
        this.balanceUnits = balanceUnits;
    }

    public Double getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(Double conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public String getCardNickname() {
        return cardNickname;
    }

    public void setCardNickname(String cardNickname) {
        this.cardNickname = cardNickname;
    }

    public DiscountCardType getDiscountCardType() {
        return discountCardType;
    }

    public void setDiscountCardType(DiscountCardType discountCardType) {
        this.discountCardType = discountCardType;
    }

    /**
     * Builds the card from its JSON representation; the card balance is given in cents.
     *
     * @param jsonObject
     * @throws org.json.JSONException
     */
    public CarWashCard(JSONObject jsonObject) throws JSONException {
        // Each key is checked with has() first, so a key missing from the JSON leaves its field
        // untouched rather than throwing.
        if (jsonObject.has("cardAlias")) this.setCardAlias(jsonObject.getString("cardAlias"));
        if (jsonObject.has("cardSchemaDesc"))
            this.setCardSchemaDesc(jsonObject.getString("cardSchemaDesc"));
        // muid, cuid, accountType and the default flag are inherited Card fields and are filled
        // through its setters.
        if (jsonObject.has("muid")) this.setMuid(jsonObject.getString("muid"));
        if (jsonObject.has("cardExpiry")) {
            // A JSON null is checked first, so the expiry becomes null instead of going through
            // getString. Any other value is trimmed by setExpiryDate.
            if (jsonObject.isNull("cardExpiry"))
                this.setExpiryDate(null);
            else
                this.setExpiryDate(jsonObject.getString("cardExpiry"));
        }
        if (jsonObject.has("accountType"))
            this.setAccountType(jsonObject.getString("accountType"));
        if (jsonObject.has("cardToken")) this.setCardToken(jsonObject.getString("cardToken"));
        if (jsonObject.has("cardBalance")) {
            if (jsonObject.isNull("cardBalance"))
                this.setCardBalance(null);
            else {
                try {
                    // The balance is parsed from its string form and divided by 100, so "1250"
                    // becomes 12.5. Text that isn't a number is caught and leaves the balance
                    // null.
                    this.setCardBalance(Double.parseDouble(jsonObject.getString("cardBalance")) / 100);
                } catch (NumberFormatException nfe) {
                    this.setCardBalance(null);
                }
            }
        }
        if (jsonObject.has("cuid")) this.setCuid(jsonObject.getString("cuid"));
        // Only the presence of the cardSchema key matters here. Its value is never read, and any
        // card that has the key is typed as CarWash.
        if (jsonObject.has("cardSchema")) {
            this.setDiscountCardType(DiscountCardType.CarWash);
        }
        if (jsonObject.has("langPref")) this.setLangPref(jsonObject.getString("langPref"));
        if (jsonObject.has("litreBalance")) {
            if (jsonObject.isNull("litreBalance"))
                this.setLitreBalance(null);
            else {
                try {
                    // Parsed without scaling, so "40" stays 40.0. A non-numeric value leaves the
                    // litre balance null.
                    this.setLitreBalance(Double.parseDouble(jsonObject.getString("litreBalance")));
                } catch (NumberFormatException nfe) {
                    this.setLitreBalance(null);
                }
            }
        }
        if (jsonObject.has("balanceUnits"))
            this.setBalanceUnits(jsonObject.getString("balanceUnits"));
        try {
            // Any failure while reading or parsing the ratio is caught, so a missing or
            // non-numeric ratio stays null.
            if (jsonObject.has("conversionRatio"))
                this.setConversionRatio(Double.parseDouble(jsonObject.getString("conversionRatio")));
        } catch (Exception e) {
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case. Values such as "yes"
        // or "1" give false.
        if (jsonObject.has("isDefault"))
            this.setIsDefault(Boolean.parseBoolean(jsonObject.getString("isDefault")));
        if (jsonObject.has("cardNickname"))
            this.setCardNickname(jsonObject.getString("cardNickname"));
    }

    /**
     * Compares cards by expiry date; returns 0 when either date can't be parsed.
     *
     * @param another
     * @return
     */
    @Override
    public int compareTo(CarWashCard another) {
        // A new formatter is made on each call, so no parse state is shared between calls or
        // threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date thisCardExpDate = null;
        Date anotherCardExpDate = null;

        try {
            // A null expiry date is not parsed and is treated like an unparseable one.
            thisCardExpDate = this.expiryDate == null ? null : dateFormat.parse(this.expiryDate);
            // If this card's date parses but the other one throws, thisCardExpDate is already set
            // and the other stays null, so the result is still 0.
            anotherCardExpDate = another.getExpiryDate() == null ? null : dateFormat.parse(another.getExpiryDate());
        } catch (ParseException pe) {
            LogUtility.error(this.getClass().getSimpleName(), pe);
        }
        // Otherwise Date.compareTo returns a negative value when this card expires earlier, so an
        // ascending sort puts the soonest-expiring card first.
        if (thisCardExpDate == null || anotherCardExpDate == null)
            return 0;
        else
            return thisCardExpDate.compareTo(anotherCardExpDate);
    }
    // </editor-fold>

}
