package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import android.widget.ListView
import com.pelsania.speedpassplus.activities.ReceiptsActivity
import com.pelsania.speedpassplus.activities.TransactionReceiptActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The older generation's receipts: the history's receipts tab for a user without
 * fill-ups; after a fill-up (authorised and polled to its receipt on the stand-in, as the app calls it) the tab lists
 * it and its row opens the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyReceiptsTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun receiptsTabSaysThereAreNoReceiptsYetThenListsAFillUpWhoseReceiptOpens() {
        Legacy.signIn("rcpt@example.com", "Secret123!")
        val receipts = Legacy.start(ReceiptsActivity::class.java)
        val told = Legacy.waitForDialog()
        // dialogText joins the visible texts in tree order with " | ", giving title, message and
        // button here.
        assertEquals("No receipts yet | You have no fill-ups yet. | OK", told)
        val empty = receipts.findViewById<TextView>(R.id.history_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(receipts.getString(R.string.history_no_receipts), empty.text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // a fill-up at pump 2: authorised with the user's card, then polled as the pump screen polls until its receipt is ready
        ServerCards.add(backend.server, "rcpt@example.com", "4111111111111111")
        // This holds the session fields that every direct call needs; the later calls copy it
        // through toString so that their extra fields never land in this shared object.
        val session = JSONObject().put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter)
        val muid = Legacy.call(backend.server.port(), "TransactionSqlAdapterV2", "getPaymentTypes", session)
            .getJSONObject("data").getJSONArray("cardList").getJSONObject(0).getString("muid")
        val gtid = Legacy.call(backend.server.port(), "FDCHttpAdapterV2", "authorizPump", JSONObject(session.toString())
            .put("locationId", "10001").put("pumpNumber", "2").put("muid", muid)).getJSONObject("data").getString("globalTransactionId")
        val poll = JSONObject(session.toString()).put("globalTransactionId", gtid)
        var status: JSONObject
        do status = Legacy.call(backend.server.port(), "TransactionSqlAdapterV2", "checkTransactionStatus", poll).getJSONObject("data")
        while (status.getString("transactionStatus") != "RECEIPT_READY")
        // The amount is formatted as the list shows it, for example 25.5 becomes "$25.50".
        val total = String.format("$%.2f", status.getDouble("fuelAmount"))

        // A fresh screen is started because the first one loaded its list before the fill-up
        // existed.
        val listed = Legacy.start(ReceiptsActivity::class.java)
        val list = listed.findViewById<ListView>(R.id.history_list)
        // A missing adapter counts as zero rows, because the elvis operator binds tighter than the
        // comparison.
        AppStart.settle(8000) { list.adapter?.count ?: 0 > 0 }
        assertEquals(View.GONE, listed.findViewById<View>(R.id.history_empty).visibility)
        val shown = AppStart.describe(listed)
        assertTrue(shown, shown.contains("Main Street Fuel") && shown.contains(total))
        while (shadowOf(listed).nextStartedActivity != null) Unit // what home started after the sign-in
        (0 until list.childCount).map { list.getChildAt(it) }.last { it.hasOnClickListeners() }.performClick()
        val receipt = Legacy.next(listed)
        assertEquals(TransactionReceiptActivity::class.java, receipt.javaClass)
        val details = AppStart.describe(receipt)
        assertTrue(details, listOf(total, "Main Street Fuel", "Visa *1111").all { details.contains(it) })
        receipt.findViewById<View>(R.id.txt_show_hide).performClick() // "Show details": the station's receipt
        val detail = receipt.findViewById<TextView>(R.id.txt_receipt_detail)
        // The station's receipt arrives asynchronously after "Show details", so the test waits
        // until its text contains "Total".
        AppStart.settle(8000) { detail.text.contains("Total") }
        assertTrue(detail.text.toString(), detail.text.contains("Transaction") && detail.text.contains("Pump: 2"))
    }
}
