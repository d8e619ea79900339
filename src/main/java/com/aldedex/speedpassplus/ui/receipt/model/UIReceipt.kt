/*
 * Parcelable display model for a receipt: fromReceipt turns a domain Receipt into ready-to-show
 * strings, and the screen reads a payment icon and label derived from paymentType and
 * paymentSubType. writeToParcel and Creator.createFromParcel must handle fields in the same order:
 * ten scalar values first, then the nested carwash and loyalty breakdown objects, which write to
 * and read from the same parcel.
 */
package com.aldedex.speedpassplus.ui.receipt.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.domain.receipt.model.Receipt

import java.util.Locale

import m9.CardType

import ra.DateFormatter

import u5.PaymentType

data class UIReceipt(
    val transactionId: String,
    val date: String,
    val month: String,
    val name: String,
    val gallons: String,
    val totalPrice: String,
    val rewardUnits: Int,
    val creditCardNumber: String,
    val paymentType: String,
    val paymentSubType: String,
    val carwash: UICarWash,
    var loyaltyBreakDown: UILoyaltyBreakDown
    ): Parcelable {

        /**
         * Any field added, removed or reordered here must change the same way in createFromParcel,
         * or every value read after it lands in the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(transactionId)
            parcel.writeString(date)
            parcel.writeString(month)
            parcel.writeString(name)
            parcel.writeString(gallons)
            parcel.writeString(totalPrice)
            parcel.writeInt(rewardUnits)
            parcel.writeString(creditCardNumber)
            parcel.writeString(paymentType)
            parcel.writeString(paymentSubType)
            // The nested objects append their own fields inline rather than as a separate
            // parcelable, so their CREATORs must be called at exactly this position when reading.
            carwash.writeToParcel(parcel, flags)
            loyaltyBreakDown.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Three tiers decide the icon. PELSANIA compares the subtype with CardType subtypes. Any
         * other type with a non-empty subtype is decided by the subtype alone. Only an empty
         * subtype falls back to paymentType. For example, "VISA" with subtype "MASTERPASS" gets
         * the Masterpass icon, not the Visa one.
         */
        @DrawableRes
        fun getPaymentIconResource(visa3dsUiEnabled: Boolean): Int {
            // PELSANIA cards are matched by subtype first; any subtype not listed falls through
            // to the default icon.
            return if (paymentType == PaymentType.PELSANIA.name) {
                paymentSubType.let {
                    if (it == CardType.XOMS.cardSubType) {
                        // The flag only matters for XOMS; XOMC gets the same icon whichever value
                        // is passed.
                        if (visa3dsUiEnabled){
                            com.aldedex.speedpassplus.R.drawable.ic_smart_card_small
                        } else {
                            com.aldedex.speedpassplus.R.drawable.icon_payment_emsc
                        }
                    } else if(it == CardType.XOMC.cardSubType) {
                        com.aldedex.speedpassplus.R.drawable.icon_payment_emsc
                    } else{
                            if (it == CardType.EXXON_MOBIL_DIRECT_DEBIT.cardSubType) com.aldedex.speedpassplus.R.drawable.ic_em_dd_card else com.aldedex.speedpassplus.R.drawable.icon_payment_default
                        }
                }
            } else if (paymentSubType.isNotEmpty()) {
                // Upper-casing makes the match case-insensitive, so "Masterpass" and "MASTERPASS"
                // pick the same icon.
                val subType = paymentSubType.toUpperCase(Locale.US)
                when (subType) {
                    "EXXON MOBIL DIRECT DEBIT+" -> com.aldedex.speedpassplus.R.drawable.ic_em_dd_card
                    "MASTERPASS" -> com.aldedex.speedpassplus.R.drawable.icon_payment_masterpass
                    else -> com.aldedex.speedpassplus.R.drawable.icon_payment_default
                }
            } else when (paymentType) {
                "GOOGLE_PAY" -> com.aldedex.speedpassplus.R.drawable.icon_payment_google_pay
                "SAMSUNG_PAY" -> com.aldedex.speedpassplus.R.drawable.icon_payment_samsung_say
                "APPLEPAY" -> com.aldedex.speedpassplus.R.drawable.icon_payment_apple_pay
                "VISA" -> com.aldedex.speedpassplus.R.drawable.icon_payment_visa
                "MASTERCARD" -> com.aldedex.speedpassplus.R.drawable.icon_payment_mastercard
                "AMEX" -> com.aldedex.speedpassplus.R.drawable.icon_payment_amex
                "DISCOVER" -> com.aldedex.speedpassplus.R.drawable.icon_payment_discover
                else -> com.aldedex.speedpassplus.R.drawable.icon_payment_default
            }
        }


    /**
     * CHECKING with the direct debit subtype yields an empty label. Any other CHECKING subtype
     * shows "Checking ••••" plus the number, even when the number is empty. The three wallet types
     * ignore the card number entirely.
     */
    val paymentLabel: String
            get() = when (paymentType) {
                "GOOGLE_PAY" -> "Google Pay"
                "SAMSUNG_PAY" -> "Samsung Pay"
                "APPLEPAY" -> "Apple Pay"
                "CHECKING" -> {
                    when (paymentSubType.toUpperCase(Locale.ROOT)) {
                        "EXXON MOBIL DIRECT DEBIT+" -> ""
                        else -> "Checking ••••${creditCardNumber}"
                    }
                }
                else -> if (creditCardNumber.isNotEmpty()) "••••${creditCardNumber}" else ""
            }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIReceipt> = Creator()

            /**
             * A null formatted date becomes "". Gallons 12.3456 becomes "12.346" and a price of
             * 45.5 becomes "45.50". A rewardUnits string that does not parse as an Int, such as
             * "", becomes 0.
             */
            fun fromReceipt(receipt: Receipt) = UIReceipt(
                transactionId = receipt.transactionId,
                date = DateFormatter.format(receipt.date) ?: "",
                month = receipt.month,
                name = receipt.name,
                gallons = "%.3f".format(receipt.gallons),
                totalPrice = "%.2f".format(receipt.totalPrice),
                rewardUnits = receipt.rewardUnits.toIntOrNull() ?: 0,
                creditCardNumber = receipt.creditCardNumber,
                paymentType = receipt.paymentType,
                paymentSubType = receipt.paymentSubType,
                carwash = UICarWash(receipt.carwash.description, receipt.carwash.code),
                loyaltyBreakDown = UILoyaltyBreakDown.fromDomain(receipt.loyaltyBreakDown)
            )
        }

        class Creator : Parcelable.Creator<UIReceipt> {
            override fun createFromParcel(parcel: Parcel): UIReceipt {
                // The !! calls hold because writeToParcel only writes non-null strings. Arguments
                // are positional, so their order mirrors the write order.
                return UIReceipt(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    UICarWash.CREATOR.createFromParcel(parcel),
                    UILoyaltyBreakDown.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<UIReceipt?> {
                return arrayOfNulls(size)
            }
        }


}
