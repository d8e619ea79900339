/*
 * Keeps the account screen's payment card section in step with an observed list of cards. Each
 * non-empty list gets a fresh adapter bound to the RecyclerView, a click handler that opens the
 * card in EditPaymentActivity, and visible separators. The passcode section's visibility then
 * depends on which card types are present. An empty list hides the whole section.
 */
package com.aldedex.speedpassplus.ui.account

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.account.adapter.PaymentCardAdapter
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.DividerItemDecoration

/**
 * Rebuilds the payment card list each time the observed card list changes.
 */
internal class AccountActivityPaymentCardsObserver(
    private val activity: AccountActivity
) : Observer<List<PaymentCard>> {
    override fun onChanged(paymentCards: List<PaymentCard>) {
        // Visibility is set in both branches, so the section always matches the latest list rather
        // than some earlier one.
        if (paymentCards.isNotEmpty()) {
            // A new adapter is made on every change, so the listener below must be set again each
            // time.
            activity.paymentCardAdapter = PaymentCardAdapter(
                 null, paymentCards
            )
            // Each findViewById call here looks up the same recyclerView by id, so the adapter,
            // fixed size and decoration all apply to one view.
            activity.findViewById<RecyclerView>(R.id.recyclerView).adapter = activity.paymentCardAdapter
            activity.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
            // Each call adds another divider decoration to the same RecyclerView, so repeated
            // changes stack decorations.
            activity.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(activity))
            activity.paymentCardAdapter?.notifyDataSetChanged()
            // Remembering PAYMENT_METHOD lets the screen scroll back to this section when the user
            // returns from editing.
            activity.paymentCardAdapter?.listener = { card: PaymentCard ->
                val intent = Intent(activity, EditPaymentActivity::class.java)
                intent.putExtra(CARD, card)
                activity.startActivity(intent)
                activity.viewModel.scrollToSection =
                    AccountSection.PAYMENT_METHOD
            }
            // The list and both separators appear together. The passcode layout is set on its own
            // below.
            activity.findViewById<View>(R.id.separator1).setVisible(true)
            activity.findViewById<RecyclerView>(R.id.recyclerView).setVisible(true)
            activity.findViewById<View>(R.id.separator2).setVisible(true)

            // The passcode section is shown only when a card other than these types exists
            val noPasscodeCardTypes = listOf(
                 "Samsung Pay", "Google Pay",
                 PaymentCardType.Gift.toString(),
                 PaymentCardType.Loyalty.toString()
             )
               // A card of any type outside this list keeps the passcode section visible, e.g. one
               // Gift card plus one other type shows it.
               val passcodeCards = paymentCards.filter {
                   // Matching is an exact, case-sensitive string comparison, so a type spelled any
                   // other way counts as a passcode card.
                   !noPasscodeCardTypes.contains(it.cardType)
               }
             // With only wallet, gift or loyalty cards, for example one Gift card and one Google
             // Pay card, passcodeCards is empty and the passcode section is hidden.
             val isShow = passcodeCards.isNotEmpty()
             activity.findViewById<ConstraintLayout>(R.id.passcodeLayout).setVisible(isShow)
        } else {
            // An empty list hides the list, both separators and the passcode section together.
            activity.findViewById<View>(R.id.separator1).setVisible(false)
            activity.findViewById<RecyclerView>(R.id.recyclerView).setVisible(false)
            activity.findViewById<ConstraintLayout>(R.id.passcodeLayout).setVisible(false)
            activity.findViewById<View>(R.id.separator2).setVisible(false)
        }
    }
}
