/*
 * Builds a domain Receipt from remote TransactionData, replacing missing text with empty strings,
 * missing numbers with 0.0 and a missing date with the current time.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers

import com.aldedex.speedpassplus.data.common.model.Mapper
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.domain.receipt.model.CarWash
import com.aldedex.speedpassplus.domain.receipt.model.LoyaltyBreakDown
import com.aldedex.speedpassplus.domain.receipt.model.Receipt
import java.util.Date
import utils.DateUtils

class TransactionReceiptMapper : Mapper<TransactionData, Receipt> {
    fun toReceipt(input: TransactionData): Receipt {

        // Arguments are positional, so their order must match the Receipt constructor; a grand
        // total such as "12.50" becomes 12.5, while "n/a" becomes 0.0, and car wash and loyalty
        // breakdown always take their empty values.
        return Receipt(
            input.id,
            input.date?.let { DateUtils.parseDate(it) } ?: Date(),
            input.merchantName ?: "",
            input.paymentType ?: "",
            input.grandTotal?.toDoubleOrNull() ?: 0.0,
            input.gallons ?: 0.0,
            input.siteName ?: "",
            input.siteAddress ?: "",
            input.fuelGrade ?: "",
            input.pumpNumber ?: "",
            input.pricePerGallon ?: "",
            input.lastFour ?: "",
            CarWash.empty(),
            LoyaltyBreakDown.empty()
        )
    }
}
