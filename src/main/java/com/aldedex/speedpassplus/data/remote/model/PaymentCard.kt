/*
 * Models a payment card with Parcelable support, plus helpers that choose its display label and
 * icon. The parcel constructor reads sixteen values in exactly the order writeToParcel writes
 * them. Because muid and userId are non-null, a null read for either throws. Wallet status comes
 * from muid and checking status from accountType. Both take precedence over cardType and
 * cardSubType when picking the label and icon.
 */
package com.aldedex.speedpassplus.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.util.Constants

data class PaymentCard(
    var last4digit: String? = null,
    var cardType: String? = null,
    var registrationStatus: String? = null,
    var giftCardAmount: String? = null,
    var cardSubType: String? = null,
    var displayName: String? = null,
    var cuid: String? = null,
    var muid: String,
    var accountType: String? = null,
    var status: String? = null,
    var expiryDate: String? = null,
    var nickName: String? = null,
    var isDefault: Boolean = false,
    var cardToken: String? = null,
    var availableBalance: Double = 0.0,
    var userId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(last4digit)
        parcel.writeString(cardType)
        parcel.writeString(registrationStatus)
        parcel.writeString(giftCardAmount)
        parcel.writeString(cardSubType)
        parcel.writeString(displayName)
        parcel.writeString(cuid)
        parcel.writeString(muid)
        parcel.writeString(accountType)
        parcel.writeString(status)
        parcel.writeString(expiryDate)
        parcel.writeString(nickName)
        // Booleans travel as an int, 1 for true and 0 for false, which the parcel constructor
        // turns back with a != 0 check.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(cardToken)
        parcel.writeDouble(availableBalance)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only for a checking account whose registrationStatus matches the pending key, ignoring
     * case.
     */
    val isUnverifiedChecking: Boolean
        get() = isChecking && registrationStatus.equals(Constants.CheckingCardKeys.pending, true)


    /**
     * Wallet cards show cardType, or an empty string when it is null. For example, last4digit 1234
     * gives "Checking ••••1234" for a checking account and "••••1234" otherwise. A null last4digit
     * shows up as the text "null" in the template.
     */
    fun getCardLabel(mask: String = "••••"): String {
        return when {
            isWallet -> cardType.orEmpty()
            isChecking -> "Checking $mask$last4digit"
            else -> "$mask${last4digit}"
        }
    }

    /**
     * A card is a wallet when muid, not cardType, equals the Google Pay or Samsung Pay enum name.
     */
    val isWallet
        get() = muid == PaymentCardType.GOOGLE_PAY.name ||
                muid == PaymentCardType.SAMSUNG_PAY.name

    /**
     * Compares accountType with the checking key, ignoring case.
     */
    private val isChecking
        get() = accountType.equals(Constants.CheckingCardKeys.checking, true)

    /**
     * Checks run in order: wallet by muid, then checking account, then cardType when there is no
     * subtype, else the subtype. Anything unmatched gets the default icon. For example, cardType
     * VISA with cardSubType MASTERPASS gives the Masterpass icon.
     */
    fun getIcon(): Int = when {
        isWallet -> when (muid) {
            PaymentCardType.GOOGLE_PAY.name -> R.drawable.icon_payment_google_pay
            PaymentCardType.SAMSUNG_PAY.name -> R.drawable.icon_payment_samsung_say
            else -> R.drawable.icon_payment_default
        }
        isChecking -> R.drawable.icon_payment_default
        cardSubType.isNullOrEmpty() -> {
            // These matches are case-sensitive, so "visa" falls through to the default icon.
            when (cardType) {
                "VISA" -> R.drawable.icon_payment_visa
                "MASTERCARD" -> R.drawable.icon_payment_mastercard
                "AMEX" -> R.drawable.icon_payment_amex
                "DISCOVER" -> R.drawable.icon_payment_discover
                "PELSANIA" -> R.drawable.icon_payment_emsc
                else -> R.drawable.icon_payment_default
            }
        }
        else -> {
            when (cardSubType) {
                "MASTERPASS" -> R.drawable.icon_payment_masterpass
                else -> R.drawable.icon_payment_default
            }
        }
    }

    /**
     * Lets the framework rebuild single cards, and arrays of them, from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentCard> {
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            return PaymentCard(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCard?> {
            return arrayOfNulls(size)
        }
    }
}
