package com.aldedex.speedpassplus.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusCardErrorActivity
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusLoyaltyDetails
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import com.pelsania.speedpassplus.lib.models.TransactionSession

/**
 * The older generation's loyalty and rewards: home's loyalty entry opens the rewards details; "Add a card" adds the
 * user's card (number, PIN, terms) on the stand-in, the details then show it with its points; "Remove card" removes it;
 * "Get a card" enrols a new one by phone and PIN.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyRewardsTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * The walk is depth-first in preorder, so index 0 is the first view of the type in layout
     * order and last() is the deepest, latest one.
     */
    private fun <T : View> views(root: View, cls: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) {
            if (cls.isInstance(v)) found += cls.cast(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    @Test
    fun rewardsDetailsFromHomeAddsACardShowsItsPointsRemovesItAndGetsANewOne() {
        val home = Legacy.signIn("rewards@example.com", "Secret#123")
        home.findViewById<View>(R.id.label_loyalty).performClick()
        val details = Legacy.next(home)
        AppStart.settle(3000)
        var shown = AppStart.describe(details)
        println(shown)
        // Before a card is added, the details offer only "Add a card", with no remove action and
        // no points.
        assertTrue(shown, shown.contains("Add a card") && !shown.contains("Remove card") && !shown.contains("pts"))

        // "Add a card": the card's number and PIN, terms ticked
        details.findViewById<View>(R.id.loyalty_details_add_a_card_layout).performClick()
        val form = Legacy.next(details)
        val root = form.window.decorView
        val fields = views(root, EditText::class.java)
        // The first EditText in layout order is taken as the card number and the second as the
        // PIN.
        fields[0].setText("7000000000000011")
        views(root, CheckBox::class.java).first().isChecked = true
        // a wrong PIN: the add-card error screen, with its one message
        fields[1].setText("9999")
        // The last Button in the tree is taken as the form's submit button.
        views(root, Button::class.java).last().performClick()
        // Peeking leaves the intent in place, so the next line can consume it and build the error
        // screen from it.
        AppStart.settle(8000) { Shadows.shadowOf(form).peekNextStartedActivity()?.component?.className?.contains("CardError") == true }
        val error = Robolectric.buildActivity(RewardsPlusCardErrorActivity::class.java, Shadows.shadowOf(form).nextStartedActivity).setup().get()
        val errorShown = AppStart.describe(error)
        println(errorShown)
        // A wrong PIN yields only the generic technical message; neither of the other two card
        // errors may appear.
        assertTrue(errorShown, errorShown.contains("Technical difficulties") && !errorShown.contains("already linked") && !errorShown.contains("not accepted"))
        error.finish()
        fields[1].setText("1234")
        views(root, Button::class.java).last().performClick()
        AppStart.settle(8000) { form.isFinishing }
        // the form asks for the phone-state permission (device security) before it goes back to the details
        val back = generateSequence { Shadows.shadowOf(form).nextStartedActivity }.first { it.component?.className == RewardsPlusLoyaltyDetails::class.java.name }
        val after = Robolectric.buildActivity(RewardsPlusLoyaltyDetails::class.java, back).setup().get()
        // The details fetch the card's balance after they open, so the test waits until the points
        // figure 1,250 is drawn.
        AppStart.settle(8000) { AppStart.describe(after).contains("1,250") }
        shown = AppStart.describe(after)
        println(shown)
        assertTrue(shown, shown.contains("1,250") && shown.contains("7000 0000 0000 0011") && shown.contains("Remove card"))

        // "Remove card", confirmed: the server holds no card any more
        after.findViewById<View>(R.id.loyalty_details_remove_card_layout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Removal is complete once the details fall back to offering "Add a card".
        AppStart.settle(8000) { AppStart.describe(after).contains("Add a card") }
        println(AppStart.describe(after))
        val cards = Legacy.call(backend.server.port(), "TransactionSqlAdapterV2", "getLoyaltyCards",
            JSONObject().put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter))
        assertEquals(0, cards.getJSONObject("data").getJSONArray("loyaltyList").length())

        // "Get a card": a new card enrolled by phone and PIN, shown with no points yet
        after.findViewById<View>(R.id.loyalty_details_get_a_card_layout).performClick()
        val getForm = Legacy.next(after)
        val getRoot = getForm.window.decorView
        // The values are paired with the EditTexts in layout order (phone, PIN, PIN again, ZIP);
        // zip stops at whichever list is shorter.
        views(getRoot, EditText::class.java).zip(listOf("7135550188", "4321", "4321", "77002")).forEach { (f, t) -> f.setText(t) }
        views(getRoot, CheckBox::class.java).first().isChecked = true
        views(getRoot, Button::class.java).last().performClick()
        var got: android.content.Intent? = null
        // Intents without a component are consumed and skipped; the first one that names a screen
        // is kept in got, and the wait ends.
        AppStart.settle(8000) { Shadows.shadowOf(getForm).nextStartedActivity?.takeIf { it.component != null }?.also { got = it } != null }
        val enrolled = Robolectric.buildActivity(RewardsPlusLoyaltyDetails::class.java, got).setup().get()
        AppStart.settle(8000) { AppStart.describe(enrolled).contains("Remove card") }
        shown = AppStart.describe(enrolled)
        println(shown)
        assertTrue(shown, shown.contains("Remove card") && shown.contains("You will earn points"))
        val now = Legacy.call(backend.server.port(), "TransactionSqlAdapterV2", "getLoyaltyCards",
            JSONObject().put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter))
        // A newly enrolled card holds a balance of "0" units on the server.
        assertEquals("0", now.getJSONObject("data").getJSONArray("loyaltyList").getJSONObject(0).getString("balanceUnits"))
    }
}
