/*
 * Models a fuel discount card with a schema type, a litre balance, a money balance and a
 * conversion ratio between them. The card is built from JSON, passed as a Parcelable and ordered
 * by expiry date. The nested CardSchemaType maps the text codes "0" and "1" to its two constants
 * and parcels itself by ordinal. The Parcel constructor reads exactly what writeToParcel writes:
 * the superclass fields first, then this class's fields, and last the inherited token. The JSON
 * constructor fills only the fields whose keys exist, and as its final step it derives the
 * conversion ratio from the two balances when the JSON gave none.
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

public class DiscountCard extends Card implements Comparable<DiscountCard> {
    // <editor-fold defaultstate="collapsed" desc="Public Variables">

    /**
     * Description Card Schema Types
     */
    public enum CardSchemaType implements Parcelable {
        /**
         * Each constant carries the text code used in the JSON. toString returns this code and not
         * the constant name, so PriceProtection prints as "1".
         */
        PricePrivileges("0"),
        PriceProtection("1");

        private String name;

        private CardSchemaType(String name) {
            this.name = name;
        }
        /**
         * Matches the code ignoring case and never returns null. For example, "1" gives
         * PriceProtection, while "7", an empty string or null all fall through to PricePrivileges.
         */
        public static CardSchemaType getCardSchemaType(String name) {
            if(name != null) {
                for(CardSchemaType cardSchemaType: values()) {
                    if(cardSchemaType.name.equalsIgnoreCase(name)) {
                        return cardSchemaType;
                    }
                }
            }
            return PricePrivileges;
        }

        @Override
        public String toString() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, so reordering or inserting constants changes what an
            // already written parcel decodes to.
            dest.writeInt(this.ordinal());
        }

        /**
         * Parcelable implementation.
         */
        public static final Parcelable.Creator<CardSchemaType> CREATOR = new Parcelable.Creator<CardSchemaType>() {
            public CardSchemaType createFromParcel(Parcel in) {
                // Indexes values() by the stored ordinal. Any int other than 0 or 1 throws
                // ArrayIndexOutOfBoundsException.
                return CardSchemaType.values()[in.readInt()];
            }

            public CardSchemaType[] newArray(int size) {
                return new CardSchemaType[size];
            }
        };
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Private Variables">
    private String cardAlias;
    /**
     * The JSON constructor always assigns a schema type, so after it this field is never null.
     * After the default constructor it is null until it is set.
     */
    private CardSchemaType cardSchemaDesc;
    private String cardToken;
    private String langPref;
    private String cardNickname;
    private String customerId;
    /**
     * Set to FuelDiscount when the JSON has a cardSchema key, whatever that key's value is.
     */
    private DiscountCardType discountDiscountCardType;
    /**
     * When the JSON gives no usable ratio, the JSON constructor fills this with cardBalance
     * divided by litreBalance.
     */
    private Double conversionRatio;
    private Double litreBalance;
    /**
     * Stored exactly as parsed from the JSON, without the division by 100 that CarWashCard
     * applies.
     */
    private Double cardBalance;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructor">

    /**
     * default Constructor.
     */
    public DiscountCard() {

    }

    /**
     * Constructor.
     *
     * @param source Parcel source.
     */
    public DiscountCard(Parcel source) {
        // cardSchemaDesc and discountDiscountCardType are parcelled as values and keep a null after a
        // round trip.
        super(source);
        // The reads match writeToParcel one for one: alias, card token, language, customer id and
        // nickname, then the two enums, the three balances and the token.
        this.cardAlias = source.readString();
        this.cardToken = source.readString();
        this.langPref = source.readString();
        this.customerId = source.readString();
        this.cardNickname = source.readString();
        this.cardSchemaDesc = (CardSchemaType) source.readValue(CardSchemaType.class.getClassLoader());
        this.discountDiscountCardType = (DiscountCardType) source.readValue(DiscountCardType.class.getClassLoader());
        // The balances are read back as boxed values, so a null written before parcelling stays
        // null after unparcelling.
        this.conversionRatio = (Double) source.readValue(Double.class.getClassLoader());
        this.litreBalance = (Double) source.readValue(Double.class.getClassLoader());
        this.cardBalance = (Double) source.readValue(Double.class.getClassLoader());
        // The inherited token is not part of Card's parcel data, so this class writes it last and
        // reads it last.
        this.token = source.readString();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Public Methods">

    /**
     * @param dest  Parcel destination.
     * @param flags Parcel flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Card's fields go first to match the super(source) call at the top of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardAlias);
        dest.writeString(this.cardToken);
        dest.writeString(this.langPref);
        dest.writeString(this.customerId);
        dest.writeString(this.cardNickname);
        dest.writeValue(this.cardSchemaDesc);
        dest.writeValue(this.discountDiscountCardType);

        // The balances are written as boxed values, so a null conversionRatio, litreBalance or
        // cardBalance is kept as null.
        dest.writeValue(this.conversionRatio);

        dest.writeValue(this.litreBalance);

        dest.writeValue(this.cardBalance);
        // This must stay the final write, because the Parcel constructor reads the token only
        // after the three balances.
        dest.writeString(this.token);
    }

    /**
     * Parcelable implementation.
     */
    public static final Parcelable.Creator<DiscountCard> CREATOR = new Parcelable.Creator<DiscountCard>() {
        /**
         * Parcelable implementation.
         *
         * @param in Parcel source.
         * @return New instance of the creator.
         */
        public DiscountCard createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume the fields in the same order
            // that writeToParcel produced them.
            return new DiscountCard(in);
        }

        /**
         * @param size Array size.
         */
        public DiscountCard[] newArray(int size) {
            return new DiscountCard[size];
        }
    };

    /**
     * Provide Card Alias
     * @return
     */
    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public CardSchemaType getCardSchemaDesc() {
        return cardSchemaDesc;
    }

    public void setCardSchemaDesc(CardSchemaType cardSchemaDesc) {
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

    public Double getConversionRatio() {
        return conversionRatio;
    }

    public void setConversionRatio(Double conversionRatio) {
        try {
            this.conversionRatio = conversionRatio;
        } catch (Exception e) {
            this.conversionRatio = conversionRatio;
            LogUtility.debug("Error in Conversion Ratio");
        }
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCardNickname() {
        return cardNickname;
    }

    public void setCardNickname(String cardNickname) {
        this.cardNickname = cardNickname;
    }

    public DiscountCardType getDiscountDiscountCardType() {
        return discountDiscountCardType;
    }

    public void setDiscountDiscountCardType(DiscountCardType discountDiscountCardType) {
        this.discountDiscountCardType = discountDiscountCardType;
    }

    /**
     * Builds the card from its JSON representation; derives the conversion ratio
     * from the balances when it isn't given.
     *
     * @param jsonObject
     * @throws org.json.JSONException
     */
    public DiscountCard(JSONObject jsonObject) throws JSONException {
        // The whole incoming object is written to the debug log before any field is read.
        LogUtility.debug(jsonObject.toString());
        if (jsonObject.has("cardAlias")) this.setCardAlias(jsonObject.getString("cardAlias"));
        // A code that is present goes through getCardSchemaType, so an unrecognised code also ends
        // up as PricePrivileges.
        if (jsonObject.has("cardSchemaDesc"))
            this.setCardSchemaDesc(CardSchemaType.getCardSchemaType(jsonObject.getString("cardSchemaDesc")));
        else//Setting the default to Price Privileges
            this.setCardSchemaDesc(CardSchemaType.PricePrivileges);
        if (jsonObject.has("muid")) this.setMuid(jsonObject.getString("muid"));
        if (jsonObject.has("cardExpiry")) {
            // A JSON null gives a null expiry. Any other value is trimmed by setExpiryDate.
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
                    // Unlike CarWashCard, the value is not divided by 100, so "1250" stays 1250.0.
                    // Non-numeric text is caught and leaves the balance null.
                    this.setCardBalance(Double.parseDouble(jsonObject.getString("cardBalance")));
                } catch (NumberFormatException nfe) {
                    this.setCardBalance(null);
                }
            }
        }
        if (jsonObject.has("cuid")) this.setCuid(jsonObject.getString("cuid"));
        // Only the key's presence is tested. A card without cardSchema keeps a null card type.
        if (jsonObject.has("cardSchema")) {
            this.setDiscountDiscountCardType(DiscountCardType.FuelDiscount);
        }
        if (jsonObject.has("langPref")) this.setLangPref(jsonObject.getString("langPref"));
        if (jsonObject.has("litreBalance")) {
            if (jsonObject.isNull("litreBalance"))
                this.setLitreBalance(null);
            else {
                try {
                    // Parsed as given, and a non-numeric value leaves the litre balance null,
                    // which later prevents the ratio from being derived.
                    this.setLitreBalance(Double.parseDouble(jsonObject.getString("litreBalance")));
                } catch (NumberFormatException nfe) {
                    this.setLitreBalance(null);
                }
            }
        }
        if (jsonObject.has("muid")) this.setMuid(jsonObject.getString("muid"));
        if (jsonObject.has("cuid")) this.setCuid(jsonObject.getString("cuid"));
        try {
            // Any failure while reading or parsing the ratio is caught and leaves it null, which
            // lets the derivation at the end take over.
            if (jsonObject.has("conversionRatio"))
                this.setConversionRatio(Double.parseDouble(jsonObject.getString("conversionRatio")));
        }catch(Exception e){

        }
        // Boolean.parseBoolean is true only for "true" in any letter case. Every other text,
        // including "1", gives false.
        if (jsonObject.has("isDefault"))
            this.setIsDefault(Boolean.parseBoolean(jsonObject.getString("isDefault")));
        if (jsonObject.has("customerId"))
            this.setCustomerId(jsonObject.getString("customerId"));
        if (jsonObject.has("cardNickname"))
            this.setCardNickname(jsonObject.getString("cardNickname"));
        // The same cardToken value also fills the inherited token, which is parcelled separately
        // from cardToken.
        if (jsonObject.has("cardToken"))
            this.setToken(jsonObject.getString("cardToken"));
        // Runs last, so both balances have already been parsed, and it only fills a ratio that was
        // missing or failed to parse. For cardBalance 30 and litreBalance 20 the ratio is 1.5. A
        // litreBalance of 0 gives Infinity, or NaN when both balances are 0, because Double
        // division does not throw.
        if(getConversionRatio() == null && getLitreBalance() != null && getCardBalance() != null){
            setConversionRatio(getCardBalance() / getLitreBalance());
        }
    }

    /**
     * Compares cards by expiry date; returns 0 when either date can't be parsed.
     *
     * @param another
     * @return
     */
    @Override
    public int compareTo(DiscountCard another) {
        // Same ordering as CarWashCard: an unparseable date compares as equal, and a null date
        // compares as equal too.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date thisCardExpDate = null;
        Date anotherCardExpDate = null;

        try {
            thisCardExpDate = this.expiryDate == null ? null : dateFormat.parse(this.expiryDate);
            // A ParseException on the other card's date leaves it null even when this card's date
            // parsed, so the method returns 0.
            anotherCardExpDate = another.getExpiryDate() == null ? null : dateFormat.parse(another.getExpiryDate());
        } catch (ParseException pe) {
            LogUtility.error(this.getClass().getSimpleName(), pe);
        }
        // An earlier expiry compares lower, so an ascending sort puts the soonest-expiring card
        // first.
        if (thisCardExpDate == null || anotherCardExpDate == null)
            return 0;
        else
            return thisCardExpDate.compareTo(anotherCardExpDate);
    }
    // </editor-fold>
}
