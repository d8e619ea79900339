/*
 * Wraps each transaction endpoint call in executeApiCall and turns a receipt's multiline text into
 * a one-page PDF in the app cache. getTransactionRawPdf drives the PDF path:
 * buildTransactionRawPdf draws the text, saveTransactionRawPdf writes it to disk, and the
 * resulting File goes into one StateFlow that every call shares.
 */
package com.p97.components.transactions.repository

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.TextPaint
import com.p97.components.network.utils.executeApiCall
import com.p97.components.stores.network.response.fuel.TransactionsResponse
import com.p97.components.transactions.network.api.TransactionsApiService
import com.p97.components.transactions.network.response.CarWashCodesRequest
import com.p97.components.transactions.utils.drawMultilineText
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TransactionsRepositoryImpl(
    private val application: Application,
    private val transactionsApiService: TransactionsApiService
) : TransactionsRepository {

    /**
     * Starts as null and holds the latest saved receipt file, or null once building or saving has
     * thrown.
     */
    private val _transactionPdf = MutableStateFlow<File?>(null)

    override suspend fun getTransactions(transactionId: String) =
        executeApiCall { transactionsApiService.getTransaction(transactionId) }

    override suspend fun sendReceiptToEmail(transactionId: String) =
        executeApiCall { transactionsApiService.sendReceiptToEmail(transactionId) }

    /**
     * Any exception from drawing or writing becomes a null value in the flow, so callers read
     * failure from the flow instead of catching an error. The file path never changes, so a later
     * success sets an equal File and StateFlow does not notify collectors again.
     */
    override suspend fun getTransactionRawPdf(data: TransactionsResponse): StateFlow<File?> {
        try {
            buildTransactionRawPdf(data.multilineReceiptData).let(::saveTransactionRawPdf)
                .also { file -> _transactionPdf.emit(file) }
        } catch (e: Exception) {
            _transactionPdf.emit(null)
        }
            return _transactionPdf.asStateFlow()
    }

    private fun buildTransactionRawPdf(paperReceipt: String): PdfDocument {
        val paperReceiptDocument = PdfDocument()
        // 595 by 842 points is the A4 page size at 72 points per inch, and the page is numbered 1.
        val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
        val page = paperReceiptDocument.startPage(pageInfo)

        val textPaint = TextPaint().apply {
            color = Color.BLACK
            typeface = Typeface.MONOSPACE
            textSize = 10f
            density = 72f
        }

        page.canvas.drawMultilineText(
            text = paperReceipt,
            paint = textPaint,
            pageWidth = pageInfo.pageWidth,
            marginLeft = 18f,
            marginTop = 18f
        )

        paperReceiptDocument.finishPage(page)
        return paperReceiptDocument
    }

    private fun saveTransactionRawPdf(paperReceiptDocument: PdfDocument): File {
        // The name is fixed, so each call overwrites the previous receipt in the cache directory.
        val pdfFile = File(application.cacheDir.absolutePath, "receipt.pdf")
        FileOutputStream(pdfFile).use { paperReceiptDocument.writeTo(it) }
        return pdfFile
    }

    override suspend fun getTransactionHistory(offset: Int, limit: Int) =
        executeApiCall { transactionsApiService.getTransactionHistory(offset, limit) }

    override suspend fun getCarWashCodes() =
        executeApiCall { transactionsApiService.getCarWashCodes() }

    override suspend fun deleteCarWashCodes(request: CarWashCodesRequest) =
        executeApiCall { transactionsApiService.deleteCarWashCodes(request) }
}
