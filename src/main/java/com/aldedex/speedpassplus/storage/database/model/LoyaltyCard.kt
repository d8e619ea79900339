/*
 * Holds one loyalty card record and lets it be passed between Android components as a Parcel.
 * writeToParcel writes the fields in constructor order, and the nested Creator reads them back in
 * that same order, so the two must always change together. Nullable Int and Boolean fields carry a
 * leading presence flag, while nullable Strings rely on Parcel's own null handling. The optional
 * partner list is flattened as a flag, a count and then each Partner's own parcel form. equals,
 * hashCode and toString cover every constructor property, giving the class value semantics.
 */
package com.aldedex.speedpassplus.storage.database.model

import android.os.Parcel
import android.os.Parcelable

/**
 * muid and isDefault are the only non-nullable properties. The reader asserts muid with !! and
 * reads isDefault without a flag, so both depend on the writer always supplying a value.
 */
class LoyaltyCard(val loyaltyCardNumber: String?,
                       val conversionRatio: Int?,
                       val cardSchema: String?,
                       val cuid: String?,
                       val balanceUnits: String?,
                       val minRedeemUnits: Int?,
                       val cardNickname: String?,
                       val accountType: String?,
                       val cardSchemaDesc: String?,
                       val cardToken: String?,
                       val muid: String,
                       val emailVerified: Boolean?,
                       val isDefault: Boolean,
                       val maxRedeemUnits: Int?,
                       val langPref: String?,
                       val cardExpiry: String?,
                       val cardBalance: Int?,
                       val cardAlias: String?,
                       val email: String?,
                       val status: String?,
                       val responseCode: String?,
                       val partners: List<Partner>?) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so String fields need no presence flag; readString
        // gives back the same null on the other side.
        parcel.writeString(loyaltyCardNumber)
        if(conversionRatio == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // Example: conversionRatio = 5 is written as 1 then 5. A null is written as a single
            // 0, and the reader sees the 0 and skips the second read.
            parcel.writeInt(conversionRatio)
        }

        parcel.writeString(cardSchema)
        parcel.writeString(cuid)
        parcel.writeString(balanceUnits)

        if(minRedeemUnits == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(minRedeemUnits)
        }

        parcel.writeString(cardNickname)
        parcel.writeString(accountType)
        parcel.writeString(cardSchemaDesc)
        parcel.writeString(cardToken)
        // muid is a non-null type, so the !! on the matching readString in createFromParcel does
        // not fail for data written by this method.
        parcel.writeString(muid)

        if(emailVerified == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // The Boolean becomes two ints. false is written as 1, 0 and read back as flag 1 then
            // 0 != 0, which is false; null is a lone 0.
            parcel.writeInt(if (emailVerified) 1 else 0)
        }

        // isDefault is non-nullable, so it is a single 0 or 1 with no flag; adding a flag here
        // would shift every later read.
        parcel.writeInt(if (isDefault) 1 else 0)
        if(maxRedeemUnits == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxRedeemUnits)
        }
        parcel.writeString(langPref)
        parcel.writeString(cardExpiry)

        if(cardBalance == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(cardBalance)
        }

        parcel.writeString(cardAlias)
        parcel.writeString(email)
        parcel.writeString(status)
        parcel.writeString(responseCode)
        // A null list and an empty list stay distinct. null writes 0, while an empty list writes 1
        // and then size 0.
        if(partners == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(partners.size)
            // For an empty list the range is 0..-1, which is empty, so no Partner is written and
            // the reader builds an empty ArrayList.
            for (i in 0..(partners.size - 1)) {
                // Each Partner is written inline. Partner.CREATOR must read back exactly what
                // Partner.writeToParcel writes, or the next partner in the list is read from the
                // wrong position.
                partners.get(i).writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading depends on Kotlin evaluating constructor arguments left to right. The argument order
     * below is therefore the parcel order and must match writeToParcel call for call.
     */
    class Creator : Parcelable.Creator<LoyaltyCard> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCard {
            // Each "if (parcel.readInt() == 0) null else parcel.readInt()" consumes one int for
            // the flag and a second only when the flag is non-zero, mirroring the writer.
            return LoyaltyCard(
                       parcel.readString(),
                       if (parcel.readInt() == 0) null else parcel.readInt(),
                       parcel.readString(),
                       parcel.readString(),
                       parcel.readString(),
                       if (parcel.readInt() == 0) null else parcel.readInt(),
                       parcel.readString(),
                       parcel.readString(),
                       parcel.readString(),
                       parcel.readString(),
                       parcel.readString()!!,
                       if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                       parcel.readInt() != 0,
                       if (parcel.readInt() == 0) null else parcel.readInt(),
                       parcel.readString(),
                       parcel.readString(),
                       if (parcel.readInt() == 0) null else parcel.readInt(),
                       parcel.readString(),
                       parcel.readString(),
                       parcel.readString(),
                       parcel.readString(),
                       if (parcel.readInt() == 0) null else {
                           // Runs only after flag 1. size is the count written before the elements
                           // and is also used to presize the list.
                           val size = parcel.readInt()
                           val list = ArrayList<Partner>(size)
                           for (i in 0 until size) {
                               list.add(Partner.CREATOR.createFromParcel(parcel))
                           }
                           list
                       })
        }

        /**
         * Builds an empty typed array for Parcel helpers that read arrays of LoyaltyCard.
         */
        override fun newArray(size: Int): Array<LoyaltyCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCard> = Creator()
    }

    /**
     * Compares every property. partners uses List equality, so two lists match when they hold
     * equal Partners in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyCard) return false

        if (loyaltyCardNumber != other.loyaltyCardNumber) return false
        if (conversionRatio != other.conversionRatio) return false
        if (cardSchema != other.cardSchema) return false
        if (cuid != other.cuid) return false
        if (balanceUnits != other.balanceUnits) return false
        if (minRedeemUnits != other.minRedeemUnits) return false
        if (cardNickname != other.cardNickname) return false
        if (accountType != other.accountType) return false
        if (cardSchemaDesc != other.cardSchemaDesc) return false
        if (cardToken != other.cardToken) return false
        if (muid != other.muid) return false
        if (emailVerified != other.emailVerified) return false
        if (isDefault != other.isDefault) return false
        if (maxRedeemUnits != other.maxRedeemUnits) return false
        if (langPref != other.langPref) return false
        if (cardExpiry != other.cardExpiry) return false
        if (cardBalance != other.cardBalance) return false
        if (cardAlias != other.cardAlias) return false
        if (email != other.email) return false
        if (status != other.status) return false
        if (responseCode != other.responseCode) return false
        if (partners != other.partners) return false

        return true
    }

    /**
     * Combines the properties with the usual multiply-by-31 scheme, in the same order as equals.
     * Int fields add their value directly and nulls add 0, so null and 0 hash alike; this is
     * allowed because equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = loyaltyCardNumber?.hashCode() ?: 0
        result = 31 * result + (conversionRatio ?: 0)
        result = 31 * result + (cardSchema?.hashCode() ?: 0)
        result = 31 * result + (cuid?.hashCode() ?: 0)
        result = 31 * result + (balanceUnits ?: "").hashCode()
        result = 31 * result + (minRedeemUnits ?: 0)
        result = 31 * result + (cardNickname?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (cardSchemaDesc?.hashCode() ?: 0)
        result = 31 * result + (cardToken?.hashCode() ?: 0)
        result = 31 * result + muid.hashCode()
        result = 31 * result + (emailVerified?.hashCode() ?: 0)
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + (maxRedeemUnits ?: 0)
        result = 31 * result + (langPref?.hashCode() ?: 0)
        result = 31 * result + (cardExpiry?.hashCode() ?: 0)
        result = 31 * result + (cardBalance ?: 0)
        result = 31 * result + (cardAlias?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (responseCode?.hashCode() ?: 0)
        result = 31 * result + (partners?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in constructor order, with partners shown through the list's own
     * toString.
     */
    override fun toString(): String {
        return "LoyaltyCard(" +
                "loyaltyCardNumber=$loyaltyCardNumber, " +
                "conversionRatio=$conversionRatio, " +
                "cardSchema=$cardSchema, " +
                "cuid=$cuid, " +
                "balanceUnits=$balanceUnits, " +
                "minRedeemUnits=$minRedeemUnits, " +
                "cardNickname=$cardNickname, " +
                "accountType=$accountType, " +
                "cardSchemaDesc=$cardSchemaDesc, " +
                "cardToken=$cardToken, " +
                "muid=$muid, " +
                "emailVerified=$emailVerified, " +
                "isDefault=$isDefault, " +
                "maxRedeemUnits=$maxRedeemUnits, " +
                "langPref=$langPref, " +
                "cardExpiry=$cardExpiry, " +
                "cardBalance=$cardBalance, " +
                "cardAlias=$cardAlias, " +
                "email=$email, " +
                "status=$status, " +
                "responseCode=$responseCode, " +
                "partners=$partners)"
    }
}
