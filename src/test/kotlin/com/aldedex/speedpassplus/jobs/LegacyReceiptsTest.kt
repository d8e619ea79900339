package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.ReceiptsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** The older generation's receipts (jobs-legacy-libs.md §1.4 K): the history's receipts tab for a user without fill-ups. */
@RunWith(RobolectricTestRunner::class)
class LegacyReceiptsTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun receiptsTabSaysThereAreNoReceiptsYet() {
        Legacy.signIn("rcpt@example.com", "Secret#123")
        val receipts = Legacy.start(ReceiptsActivity::class.java)
        val told = Legacy.waitForDialog()
        assertEquals("No receipts yet | You have no fill-ups yet. | OK", told)
        val empty = receipts.findViewById<TextView>(R.id.history_empty)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(receipts.getString(R.string.history_no_receipts), empty.text.toString())
    }
}
