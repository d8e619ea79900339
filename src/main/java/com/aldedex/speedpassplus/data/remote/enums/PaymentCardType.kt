/*
 * Payment card and wallet types. Gson serialises each constant under its @SerializedName, which
 * differs from the constant name only for DISCOVER ("Discover") and AMEX ("Amex"). The companion
 * object resolves a free-form string to a constant and turns a type code into a display name. Both
 * comparisons ignore case, so they are independent of the serialised spellings.
 */
package com.aldedex.speedpassplus.data.remote.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PaymentCardType {
    @SerializedName("Credit")
    Credit,
    @SerializedName("Gift")
    Gift,
    @SerializedName("Checking")
    Checking,
    @SerializedName("Loyalty")
    Loyalty,
    @SerializedName("Other")
    Other,
    @SerializedName("VISA")
    VISA,
    @SerializedName("MASTERCARD")
    MASTERCARD,
    @SerializedName("Discover")
    DISCOVER,
    @SerializedName("Amex")
    AMEX,
    @SerializedName("ESSO")
    ESSO,
    @SerializedName("ESSO_EXTRA")
    ESSO_EXTRA,
    @SerializedName("APPLEPAY")
    APPLEPAY,
    @SerializedName("SAMSUNG_PAY")
    SAMSUNG_PAY,
    @SerializedName("MASTERPASS")
    MASTERPASS,
    @SerializedName("GOOGLE_PAY")
    GOOGLE_PAY;


    companion object {

        /**
         * Compares against toString(), which is the constant name, ignoring case. For example,
         * "amex" gives AMEX, and null or "JCB" gives Other.
         */
        fun getPaymentCardType(cardType: String?): PaymentCardType {
            cardType?.let {
                PaymentCardType.values().forEach { paymentCard ->
                    if (paymentCard.toString().equals(cardType, ignoreCase = true)) {
                        return paymentCard
                    }
                }
            }
            return Other
        }


        //Maps a payment type code to its display name; unknown codes are returned unchanged
        fun getPaymentTypeFormattedName(type: String): String {
            // The input is lowercased to match against lowercased constant names, so "VISA" and
            // "visa" both give "Visa".
            val code = type.lowercase()
            // The default is the input in its original case, so unmatched codes like "ESSO" or
            // "Gift" are returned unchanged.
            var name = type
            when (code) {
                VISA.name.lowercase() -> name = "Visa"
                MASTERCARD.name.lowercase() -> name = "Mastercard"
                AMEX.name.lowercase() -> name = "American Express"
                DISCOVER.name.lowercase() -> name = "Discover"
                Checking.name.lowercase() -> name = "Checking"
                MASTERPASS.name.lowercase() -> name = "Masterpass"
                APPLEPAY.name.lowercase() -> name = "Apple Pay"
                GOOGLE_PAY.name.lowercase() -> name = "Google Pay"
                SAMSUNG_PAY.name.lowercase() -> name = "Samsung Pay"
                "PelsaNia".lowercase() -> name = "PelsaNia"
            }
            return name
        }
    }


}
