/*
 * Holds one payment source record and derives display values from its raw fields: a masked
 * last-four string, a card-type label, a month/year expiry and a subtitle chosen by brand. It also
 * checks where the card may be used from the terminalSupport entries and maps issuer or provider
 * names to a numeric funding index. Android components pass it between each other through
 * writeToParcel and the CREATOR companion. Those two must read and write the fields in the same
 * order, because the parcel is purely positional.
 */
package com.p97.components.wallets.network.response

import android.os.Parcel
import android.os.Parcelable
import com.p97.components.wallets.R
import com.p97.i18n.utils.getLocalizedString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Wallet(
    var userPaymentSourceId: Int = 0,
    var userPaymentSourceUUId: String? = null,
    val paymentProcessorId: Int = 0,
    var mainDisplayText: String = "",
    var secondaryDisplayText: String? = null,
    var imageUrl: String = "",
    val cardImageUrl: String? = null,
    var isMasterpassWallet: Boolean = false,
    val isMasterpassPartnerWallet: Boolean = false,
    var transactionReferenceKey: String? = null,
    var payload: WalletPayload? = null,
    val expDate: String = "",
    var authLimit: Int? = null,
    var paymentDeckId: Int? = null,
    var cardIssuerId: String? = null,
    var firstSix: String? = null,
    var lastFour: String? = null,
    var brandName: String? = null,
    var nickName: String = "",
    var specialNotes: String? = null,
    val token: String? = null,
    var cardName: String? = null,
    var fundingProviderName: String = "",
    var pinRequired: Boolean = false,
    var terminalSupport: List<String> = mutableListOf(),
    val isCardSupported: Boolean = false,
    var prePaidCardInfo: PrePaidCardInfoResponse? = null,
    var supportedFundingPayload: Payload? = null,
    var fundingIndex: Int? = 0,
) : Parcelable {

    /**
     * Recomputed on every read from fundingProviderName and cardIssuerId, and a null issuer is
     * treated as an empty string. The stored fundingIndex field is not consulted here.
     */
    val walletFundingIndex: Int
        get() = getFundingIndex(fundingProviderName, cardIssuerId.orEmpty())

    /**
     * For example, lastFour "1234" gives "••••1234". A null lastFour leaves only the four dots.
     */
    val formattedLastFour: String
        get() = "••••${lastFour.orEmpty()}"

    val cardType: String
        get() {
            // The first and last branches return the same key, so only an issuer id exactly equal
            // to "PrePaidClosedLoop" (case-sensitive) changes the label.
            return if (cardIssuerId.isNullOrEmpty()) {
                getLocalizedString("exxon_payments")
            } else if (this.cardIssuerId.equals("PrePaidClosedLoop")) {
                getLocalizedString("exxon_gift_card")
            } else {
                getLocalizedString("exxon_payments")
            }
        }

    /**
     * The parser treats the trailing Z as literal text, so the timestamp is read in the
     * formatter's default time zone. For example, "2027-05-31T00:00:00Z" becomes "05/2027".
     */
    val formattedExpirationDate: String
        get() {
            var expDateString: String
            try {
                // Both formatters are created on each read rather than shared.
                val sdfOutput = SimpleDateFormat("MM/yyyy", Locale.US)
                val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                val date = sdfInput.parse(this.expDate)
                // The current date is used only if parse returns null. A malformed string throws
                // instead and is caught below.
                val dateString = sdfOutput.format(date ?: Date())
                expDateString = dateString
            } catch (e: ParseException) {
                // This also covers the default empty expDate, which cannot be parsed.
                expDateString = "--/--"
            }
            return expDateString

        }


    /**
     * Leaves out userPaymentSourceUUId, paymentDeckId, token, cardName, fundingProviderName,
     * supportedFundingPayload and fundingIndex.
     */
    override fun toString(): String {
        return "Wallet{\n" +
                " userPaymentSourceId=" + userPaymentSourceId + "\n" +
                " paymentProcessorId=" + paymentProcessorId + "\n" +
                " mainDisplayText='" + mainDisplayText + "\'\n" +
                " secondaryDisplayText='" + secondaryDisplayText + "\'\n" +
                " imageUrl='" + imageUrl + "\'\n" +
                " cardImageUrl='" + cardImageUrl + "\'\n" +
                " mIsMasterpassWallet=" + isMasterpassWallet + "\n" +
                " mIsMasterpassPartnerWallet=" + isMasterpassPartnerWallet + "\n" +
                " transactionReferenceKey='" + transactionReferenceKey + "\'\n" +
                " payload=" + payload + "\n" +
                " expDate='" + expDate + "\'\n" +
                " authLimit=" + authLimit + "\n" +
                " isCardSupported=" + isCardSupported + "\n" +
                " cardIssuerId=" + cardIssuerId + "\n" +
                " firstSix=" + firstSix + "\n" +
                " lastFour=" + lastFour + "\n" +
                " brandName=" + brandName + "\n" +
                " nickName=" + nickName + "\n" +
                " specialNotes=" + specialNotes + "\n" +
                " terminalSupport=" + terminalSupport + "\n" +
                " prePaidCardInfo=" + prePaidCardInfo + "\n" +
                " pinRequired=" + pinRequired +
                "}"
    }

    fun ziplineUserHasToken(): Boolean {
        // Returns false when there is no payload, so a missing payload counts as having no token.
        return payload != null && payload!!.zipLineUserHasToken
    }

    fun isPayOutSideSupported(): Boolean {
        // Matches a whole entry, ignoring case, so "OUTSIDE" counts but "outside-only" does not.
        // An empty list gives false.
        return terminalSupport.any { it.equals("outside", true) }
    }

    fun isPayInsideSupported(): Boolean {
        return terminalSupport.any { it.equals("inside", true) }
    }

    /**
     * The first matching branch wins. A "Google Pay" brand yields null even when lastFour is set.
     * A "Gift Card" with lastFour "4242" returns mainDisplayText. A "Visa" with lastFour "4242"
     * returns "...4242".
     */
    fun getWalletSubtitle(): String? {
        return when {
            brandName.equals("Google Pay", true) -> null
            brandName?.contains("Bucks Card", true) == true -> mainDisplayText
            brandName.equals("Gift Card", true) -> mainDisplayText
            lastFour.isNullOrEmpty().not() -> "..." + lastFour
            secondaryDisplayText.isNullOrEmpty().not() -> secondaryDisplayText
            brandName.isNullOrEmpty().not() -> brandName
            else -> null
        }
    }

    // Maps the card issuer or funding provider to its numeric funding index code.
    private fun getFundingIndex(fundingProviderName: String, cardIssuerId: String): Int {
        // The issuer checks run before the provider name and compare against localized strings
        // resolved on each call. So provider "citi" with the pc_mastercard issuer id still gives
        // 398.
        if (cardIssuerId == getLocalizedString(R.string.exxon_card_issuer_id_pc_mastercard))
            return 398

        if (cardIssuerId == getLocalizedString(R.string.exxon_card_issuer_id_pc_money))
            return 399

        // The match is exact and case-sensitive. An empty or unlisted provider such as "Citi"
        // falls to 402.
        return when (fundingProviderName) {
            "bim" -> 401
            "citi" -> 400
            "click_to_pay_mastercard" -> 404
            "google_pay" -> 405
            "p97token" -> 403
            else -> 402
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must mirror the argument order in createFromParcel exactly. A field added or
     * moved in one place must be changed at the same position in the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userPaymentSourceId)
        out.writeString(userPaymentSourceUUId)
        out.writeInt(paymentProcessorId)
        out.writeString(mainDisplayText)
        out.writeString(secondaryDisplayText)
        out.writeString(imageUrl)
        out.writeString(cardImageUrl)
        // Booleans are stored as 1 or 0 and read back with != 0.
        out.writeInt(if (isMasterpassWallet) 1 else 0)
        out.writeInt(if (isMasterpassPartnerWallet) 1 else 0)
        out.writeString(transactionReferenceKey)
        // writeParcelable records the class name so the reader can rebuild the payload with the
        // given class loader. A null payload is written as null and read back as null.
        out.writeParcelable(payload, flags)
        out.writeString(expDate)
        // Each nullable Int is written as a presence flag followed by the value only when the flag
        // is 1. The reader checks the flag before reading the value.
        if (authLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(authLimit!!)

        }
        if (paymentDeckId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paymentDeckId!!)

        }
        out.writeString(cardIssuerId)
        out.writeString(firstSix)
        out.writeString(lastFour)
        out.writeString(brandName)
        out.writeString(nickName)
        out.writeString(specialNotes)
        out.writeString(token)
        out.writeString(cardName)
        out.writeString(fundingProviderName)
        out.writeInt(if (pinRequired) 1 else 0)
        // This is read back with createStringArrayList, and the !! there depends on this list
        // never being null.
        out.writeStringList(terminalSupport)
        out.writeInt(if (isCardSupported) 1 else 0)
        out.writeParcelable(prePaidCardInfo, flags)
        out.writeParcelable(supportedFundingPayload, flags)
        if (fundingIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fundingIndex!!)

        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<Wallet> {
        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }

        /**
         * The positional arguments depend on the constructor's parameter order. The !! reads
         * correspond to the non-nullable String fields, which are always written as non-null
         * strings.
         */
        override fun createFromParcel(parcel: Parcel): Wallet {
            return Wallet(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable(
                    Wallet::class.java.classLoader,
                ),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readParcelable(Wallet::class.java.classLoader),
                parcel.readParcelable(Wallet::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
    }
}
