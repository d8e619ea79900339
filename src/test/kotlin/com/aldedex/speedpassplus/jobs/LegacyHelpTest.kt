/*
 * Signs in, opens the older help screen, follows the FAQ menu to the list of types and opens the
 * first type's questions. It asserts each screen's class and that both lists have rows.
 */
package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.ListView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.HelpMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's help: FAQ types from getFaqs, then a type's questions. */
@RunWith(RobolectricTestRunner::class)
class LegacyHelpTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun faqTypesThenTheQuestionsOfOne() {
        // Signing in first gives the help screens a session for their server calls.
        Legacy.signIn("help@example.com", "Secret#123")
        val help = Legacy.start(HelpMainActivity::class.java)
        println(AppStart.describe(help))
        help.findViewById<View>(R.id.faq_menu).performClick()
        val types = Legacy.next(help)
        assertEquals("com.pelsania.speedpassplus.activities.HelpTypeActivity", types.javaClass.name)
        val list = types.findViewById<ListView>(R.id.listViewType)
        // The types come from the server, so the test waits up to 8 s for a non-empty adapter.
        AppStart.settle(8000) { list.adapter != null && list.adapter.count > 0 }
        val typeTexts = AppStart.describe(types)
        println(typeTexts)
        assertTrue(typeTexts, list.adapter.count > 0)
        // Row 0's view is built with getView and clicked directly, so the row's own click handler
        // starts the questions screen.
        list.adapter.getView(0, null, list).performClick()
        val questions = Legacy.next(types)
        val shown = AppStart.describe(questions)
        println(shown)
        assertEquals("com.pelsania.speedpassplus.activities.HelpQuestionActivity", questions.javaClass.name)
        // The questions list is checked through its adapter count; the describe text serves only
        // as the failure message.
        assertTrue(shown, questions.findViewById<ListView>(R.id.listViewQuestion).adapter.count > 0)
    }
}
