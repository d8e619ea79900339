/*
 * Holds one fuel transaction as parsed from JSON, with each field bound to its JSON key through a
 * SerializedName annotation. The helper methods derive display strings from the raw fields. Two of
 * them parse posDatetimeLocal with a shared input pattern and reformat it in an English or a
 * French style. The rest pick the currency code, format the total, mask the card number and join
 * the receipt lines. Parsing and formatting use SimpleDateFormat fields held by each instance, so
 * two responses never share a formatter.
 */
package com.p97.components.stores.network.response.fuel

import com.google.gson.annotations.SerializedName
import com.p97.components.stores.utils.formatPrice
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class TransactionsResponse(
    @SerializedName("transactionId")
    var transactionId: String? = null,
    @SerializedName("posDatetimeLocal")
    var posDatetimeLocal: String? = null,
    @SerializedName("storeName")
    var storeName: String? = null,
    @SerializedName("storeNumber")
    var storeNumber: String? = null,
    @SerializedName("merchantId")
    var merchantId: String? = null,
    @SerializedName("address")
    var address: Address? = Address(),
    @SerializedName("authCode")
    var authCode: String? = null,
    @SerializedName("cardType")
    var cardType: String? = null,
    @SerializedName("lastFour")
    var lastFour: String? = null,
    @SerializedName("totalDiscount")
    var totalDiscount: Double? = null,
    @SerializedName("totalAmount")
    var totalAmount: Double? = null,
    @SerializedName("subtotal")
    var subtotal: Double? = null,
    @SerializedName("tax")
    var tax: Double? = null,
    @SerializedName("total")
    var total: Double? = null,
    @SerializedName("formattedTotalDiscounts")
    var formattedTotalDiscounts: String? = null,
    @SerializedName("formattedSubtotal")
    var formattedSubtotal: String? = null,
    @SerializedName("formattedTax")
    var formattedTax: String? = null,
    @SerializedName("formattedTotal")
    var formattedTotal: String? = null,
    @SerializedName("formattedPosDatetimeLocal")
    var formattedPosDatetimeLocal: String? = null,
    @SerializedName("lineItems")
    var lineItems: ArrayList<LineItem> = ArrayList(),
    @SerializedName("loyaltyPointsMessages")
    var loyaltyPointsMessages: ArrayList<LoyaltyPointsMessages> = ArrayList(),
    @SerializedName("timeZone")
    var timeZone: String? = null,
    @SerializedName("utcOffsetSeconds")
    var utcOffsetSeconds: Int? = null,
    @SerializedName("carWashDetails")
    var carWashDetails: ArrayList<CarWashDetails> = ArrayList(),
    @SerializedName("receiptData")
    var receiptData: ArrayList<String> = ArrayList(),
    @SerializedName("appChannel")
    var appChannel: String? = null,
    @SerializedName("appDisplayName")
    var appDisplayName: String? = null,
    @SerializedName("fuelPpuDiscountAmount")
    var fuelPpuDiscountAmount: Double? = null,
    @SerializedName("fuelPpuUnitOfMeasure")
    var fuelPpuUnitOfMeasure: String? = null,
    @SerializedName("formattedFuelPpuDiscountAmount")
    var formattedFuelPpuDiscountAmount: String? = null,
    @SerializedName("fleetData")
    var fleetData: Any? = null,
    @SerializedName("dispenserPosition")
    var dispenserPosition: String? = null,
    @SerializedName("basketPaymentState")
    var basketPaymentState: String? = null,
    @SerializedName("storeTenantId")
    var storeTenantId: String? = null,
    @SerializedName("storeTenantName")
    var storeTenantName: String? = null,
    @SerializedName("p97PpuDiscountAmount")
    var p97PpuDiscountAmount: Double? = null,
    @SerializedName("externalPpuDiscountAmount")
    var externalPpuDiscountAmount: Double? = null,
    @SerializedName("otherPpuDiscountAmount")
    var otherPpuDiscountAmount: Double? = null,
    @SerializedName("partnerTransactionId")
    var partnerTransactionId: String? = null,
    @SerializedName("appTransactionId")
    var appTransactionId: String? = null,
    @SerializedName("posTransactionId")
    var posTransactionId: String? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("taxAmount")
    val taxAmount: Double? = null,
    @SerializedName("Points")
    var points: Int? = null,
    @SerializedName("PointsBurned")
    var pointsBurned: Int? = null,
    @SerializedName("pointDetails")
    val pointsDetail : List<PointsDetail> = listOf()
) {

    // The quotes make 'T' and 'Z' literal text, so the trailing Z is matched but not read as UTC,
    // and the time is taken in the default time zone of the JVM.
    private val stringDateTimeFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US)
    // Uses a 12-hour clock with an AM/PM marker, so a 14:05 time prints as 2:05 PM.
    private val tranDateTimeFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yy • h:mm aa", Locale.US)
    // Uses a 24-hour clock with a space on each side of the colon, so that getFormattedDateFrench
    // can later replace the colon.
    private val frenchTranDateTimeFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yy • HH : mm", Locale.US)


    // Returns null only when posDatetimeLocal is null. A value that does not match
    // stringDateTimeFormat makes parse throw a ParseException, which this method does not catch.
    fun getFormattedDate(): String? {

        return posDatetimeLocal?.let { formattedLashDate ->
            stringDateTimeFormat.parse(formattedLashDate)?.let {
                tranDateTimeFormat.format(it)
            }
        }
    }

    @Throws(ParseException::class)
    fun getFormattedDateFrench(): String? {
        // Like getFormattedDate, but it uses the French pattern and the ParseException is declared
        // with Throws.
        return posDatetimeLocal?.let { formattedLashDate ->
            stringDateTimeFormat.parse(formattedLashDate)?.let {
                // The date part uses slashes, so only the time colon is replaced. For example,
                // 14:05 becomes "14 h 05".
                frenchTranDateTimeFormat.format(it).replace(":", "h")
            }
        }
    }

    // Prefers currencyCode and falls back to currency when it is null. Returns null when both are
    // null.
    fun getPriceCurrencyCode(): String? = currencyCode ?: currency

    // Formats totalAmount, not total or formattedTotal, using the currency chosen by
    // getPriceCurrencyCode.
    fun getFormattedTotalPrice(): String? = totalAmount.formatPrice(getPriceCurrencyCode())

    // Puts four bullets before the digits, so "1234" gives "••••1234". A null lastFour gives the
    // four bullets alone.
    fun getFormattedLastFour(): String {
        return StringBuilder().apply {
            append("••••")
            append(lastFour ?: "")
        }.toString()
    }

    // Adds a newline after every entry, including the last. An empty receiptData list returns an
    // empty string.
    fun getMultilineReceiptData(): String{
        val allOrders = StringBuilder()
        receiptData.forEach {
            allOrders.append(it).append("\n")
        }
        return allOrders.toString()
    }
}
