/*
 * Binds a list of payment cards into RecyclerView rows, using one layout chosen from
 * forAccountScreen for every row and a view type per card taken from its muid or accountType. Each
 * bind sets the label and icon, an expiry marker for plain cards on the account screen, a default
 * or unverified badge, the enabled state and the selection chevron. A click moves the chevron from
 * the holder tracked in exHolder to the clicked row when a card is selected, then reports the card
 * to listener.
 */
package com.aldedex.speedpassplus.ui.account.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.util.inflate
import com.aldedex.speedpassplus.util.setVisible
import java.util.Calendar

class PaymentCardAdapter(
    var selectedCard: PaymentCard?,
    var cards: List<PaymentCard>,
    val forAccountScreen: Boolean = true
) : RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {
    /**
     * Must be assigned before the first row click, since a click calls it and an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (PaymentCard) -> Unit

    /**
     * Set to true whenever a default card is bound, and never set back to false in this class.
     */
    var isDefaultChecked = false
    /**
     * When true, unverified checking rows are bound as not clickable and disabled.
     */
    var disableSelection = false
    /**
     * Holder whose chevron marks the selected card, so a click can hide that chevron before
     * showing the new one.
     */
    var exHolder: PaymentCardViewHolder? = null

    /**
     * View type does not change the layout; it only decides whether the expiry check runs.
     */
    val layoutRes =
        if (forAccountScreen) R.layout.item_payment_card_account else R.layout.item_payment_card_authorize

    class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val paymentCardContainer: ConstraintLayout = itemView.findViewById(R.id.cardContainer)
        val cardImage: ImageView = itemView.findViewById(R.id.imageIcon)
        val cardNumber: TextView = itemView.findViewById(R.id.cardNumber)
        val cardDefault: ImageView = itemView.findViewById(R.id.cardDefaultIcon)
        val cardState: ImageView = itemView.findViewById(R.id.cardStateIcon)
        val paymentMethodChevron: ImageView = itemView.findViewById(R.id.paymentMethodChevron)
    }

    /**
     * Wallet cards are matched by muid equal to the enum name and are tested before accountType,
     * so a wallet card never gets the CHECKING type.
     */
    override fun getItemViewType(position: Int): Int {
        val paymentCard = cards[position]
        val type = when {
            ((paymentCard.muid == PaymentCardType.GOOGLE_PAY.name) or
                    (paymentCard.muid == PaymentCardType.SAMSUNG_PAY.name)) -> GPAYVIEW
            paymentCard.accountType.equals("CHECKING") -> CHECKING
            else -> NCARD
        }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentCardViewHolder(parent.inflate(layoutRes))

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val paymentCard = cards[position]
        holder.cardNumber.text = paymentCard.getCardLabel()
        holder.cardImage.setImageResource(paymentCard.getIcon())
        if ((holder.itemViewType == NCARD) && forAccountScreen) checkIfCardExpired(
            holder.cardState,
            paymentCard
        )

        // The badge is cleared first so a recycled row does not keep it, then shown for the
        // default card on every bind.
        holder.cardDefault.setVisible(false)
        if (paymentCard.isDefault) {
            holder.cardDefault.setImageResource(R.drawable.card_default)
            holder.cardDefault.setVisible(true)
            isDefaultChecked = true
        }

        // Reset on every bind so a recycled holder that was disabled for an unverified card
        // becomes usable again.
        holder.paymentCardContainer.isClickable = true
        holder.paymentCardContainer.isEnabled = true
        holder.cardNumber.isEnabled = true
        if (paymentCard.isUnverifiedChecking) {
            holder.cardDefault.setImageResource(R.drawable.card_unverified)
            holder.cardDefault.setVisible(true)
            if (disableSelection) {
                holder.paymentCardContainer.isClickable = false
                holder.paymentCardContainer.isEnabled = false
                holder.cardNumber.isEnabled = false
            }
        }

        // With no selected card every row shows the chevron; otherwise only the row whose muid
        // matches selectedCard shows it.
        holder.paymentMethodChevron.setVisible(selectedCard == null)

        if (selectedCard?.muid == paymentCard.muid) {
            holder.paymentMethodChevron.setVisible(true)
            exHolder = holder
        }

        // The click handler does not change selectedCard; it only moves the chevron and forwards
        // the card.
        holder.paymentCardContainer.setOnClickListener {
            if (null != selectedCard) {
                exHolder?.paymentMethodChevron?.setVisible(false)
                exHolder = holder
                holder.paymentMethodChevron.setVisible(true)
                listener(paymentCard)
            } else {
                listener(paymentCard)
            }
        }
    }

    /**
     * The card's expiryDate must be non-null and at least two characters long, or this throws.
     * With the same two-digit year, an expiry month equal to the current month shows expiring
     * soon, and an earlier month shows expired. An earlier year also shows expired, and anything
     * later hides the marker.
     */
    private fun checkIfCardExpired(view: ImageView, card: PaymentCard) {
        // Expiry date is stored as MM followed by a two-digit year.
        val expiryDate = card.expiryDate!!
        val expMonth = expiryDate.substring(0, 2).toInt()
        val expYear = expiryDate.substring(2, expiryDate.length).toInt()

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so it is compared as system_month + 1 with the one-based
        // expMonth.
        val system_month = calendar.get(Calendar.MONTH)
        val system_year = calendar.get(Calendar.YEAR) % 100

        if ((expYear == system_year) && (system_month + 1 == expMonth)) {
            view.setImageResource(R.drawable.expiring_soon)
            view.setVisible(true)
        } else if ((system_year > expYear) || ((system_year == expYear) && (system_month + 1 > expMonth))) {
            view.setImageResource(R.drawable.icon_marker_expired)
            view.setVisible(true)
        } else {
            view.setVisible(false)
        }
    }
}
