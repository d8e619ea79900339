/*
 * Drives the account screen's payment history end to end under Robolectric. It creates an account,
 * records fill-ups, signs in, and opens receipts from both the short list and the full list. It
 * also checks the e-mailed receipt and the error shown once the session has ended. Each step acts
 * on the activity the previous click opened, so the screens must be reached in the order shown.
 */
package com.aldedex.speedpassplus.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J10: past transactions on the account screen, the full list, a receipt and its car-wash code. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsJobTest {
    /**
     * JUnit runs this rule around each test method, and the server it holds is what the setup
     * calls and the app's requests reach.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun accountHistoryFullListAndReceiptWithCarWashCode() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        // Four fill-ups are recorded: the account screen's short list is expected to show three of
        // them, and the full list all four.
        Jobs.fillUps("ann@example.com", 4)
        val home = AppStart.signIn("ann@example.com", "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        val list = account.findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)
        assertEquals(3, list.adapter?.itemCount)
        // Position 0 is the top row of the short list; its details view opens the receipt, which
        // Jobs.current then takes as the shown screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.transactionDetails).performClick()
        val receipt = Jobs.current(account)
        val text = AppStart.describe(receipt)
        println(text)
        assertTrue(text.contains("Main Street Fuel"))
        assertTrue(text.contains("Total gallons"))
        assertTrue(text.contains("Pump: 4"))
        assertTrue(text.contains("Google Pay"))

        // E-mail the receipt: the mail app gets the receipt text.
        val mailApp = android.content.ComponentName("com.example.mail", "com.example.mail.Compose")
        // Robolectric's package manager knows no other apps, so a compose activity that accepts
        // ACTION_SENDTO with the mailto scheme is registered for the app's e-mail intent to
        // resolve to.
        shadowOf(receipt.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(receipt.packageManager).addIntentFilterForActivity(mailApp,
            android.content.IntentFilter(android.content.Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(android.content.Intent.CATEGORY_DEFAULT) })
        receipt.findViewById<View>(R.id.action).performClick()
        AppStart.settle()
        // The shadow records activities started from the receipt, so the next one is the e-mail
        // intent whose action and EXTRA_TEXT are checked.
        val mail = shadowOf(receipt).nextStartedActivity
        println(mail)
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("Main Street Fuel"))
        // Finishing the receipt brings the account screen back before the test navigates back from
        // it.
        receipt.finish()

        Jobs.back(account)
        val full = Jobs.tap(account, R.id.viewFullPaymentHistoryListLayout)
        println(AppStart.describe(full))
        val rows = full.findViewById<RecyclerView>(R.id.paymentHistoryFullListRecyclerView)
        assertEquals(4, rows.adapter?.itemCount)
        // Row 3 is the fourth and last row; findViewHolderForAdapterPosition only returns rows
        // that are laid out, so the list is scrolled and settled first.
        rows.scrollToPosition(3)
        AppStart.settle()
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.transactionDetails).performClick()
        val washReceipt = Jobs.current(full)
        val washText = AppStart.describe(washReceipt)
        println(washText)
        assertTrue(washText.contains("Car wash code"))
        assertTrue(washText.contains("Basic Wash"))
    }

    /** A receipt asked for after the server has ended the session comes back as an error sheet. */
    @Test
    fun receiptAfterTheSessionEndedShowsTheServerError() {
        AppStart.createAccount("bo@example.com", "Secret123!", "Bo", "Chan")
        Jobs.fillUps("bo@example.com", 1)
        val home = AppStart.signIn("bo@example.com", "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        val list = account.findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView)
        assertEquals(1, list.adapter?.itemCount)
        // The session is ended on the server after the list has loaded, so only the receipt's own
        // request meets the ended session.
        Jobs.call(RequestType.LOGOUT_USER, JSONObject())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.transactionDetails).performClick()
        val receipt = Jobs.current(account)
        // The receipt's request must fail and its error sheet appear within this budget; last()
        // takes the newest sheet.
        AppStart.settle(2000)
        val sheet = Jobs.texts(Jobs.sheets(receipt).last().dialog?.window?.decorView)
        println(sheet)
        // The error sheet must carry the title string the app keeps for this server error code.
        assertTrue(sheet.contains(receipt.getString(R.string.error_9001_title)))
    }
}
