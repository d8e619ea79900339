/*
 * Shows each transaction as a row in a RecyclerView, grouped under month headings, and opens the
 * receipt screen when a row is tapped. onBindViewHolder fills a holder from the list item at its
 * position. Each holder's click listener looks up the item at its current adapter position and
 * passes it to ReceiptDetailsActivity as a Parcelable extra under ARG_TRANSACTION.
 */
package com.aldedex.speedpassplus.ui.account.payment_history_full_list.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity
import com.aldedex.speedpassplus.util.inflate
import com.aldedex.speedpassplus.util.setVisible

class PaymentHistoryFullListAdapter(
    var context: Context,
    var paymentHistoryFullList: List<TransactionData>
) : RecyclerView.Adapter<PaymentHistoryFullListAdapter.TransactionDetailsViewHolder>() {

    companion object {
        /**
         * Intent extra key under which the tapped TransactionData is sent to the receipt screen.
         */
        const val ARG_TRANSACTION = "ARG_TRANSACTION"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionDetailsViewHolder {
        return TransactionDetailsViewHolder(
            parent.inflate(R.layout.item_payment_history_details, false),
            context
        )
    }

    override fun getItemCount() = paymentHistoryFullList.size

    val DOLLAR_SYMBOL = "$"

    override fun onBindViewHolder(holder: TransactionDetailsViewHolder, position: Int) {
        val data = paymentHistoryFullList[position]

        // Only the first transaction of a month shows the month heading. Its top separator is
        // hidden at position 0 so the list does not start with a line. The else branch hides both
        // views again because holders are reused for other rows.
        if (data.isFirstInMonth) {
            holder.monthText.visibility = View.VISIBLE
            holder.monthText.text = data.month
            holder.topSeparator.visibility = if (position == 0) View.GONE else View.VISIBLE
        } else {
            holder.monthText.visibility = View.GONE
            holder.topSeparator.visibility = View.GONE
        }
        holder.transactionDate.text = data.formattedDate
        holder.siteName.text = data.name
        // Formats with two decimal places in the default locale, so a fuelAmount of 12.5 gives
        // "$12.50".
        holder.transactionAmount.text = "${DOLLAR_SYMBOL}${"%.2f".format(data.fuelAmount)}"
        // The icon shows only when carWash holds a non-empty code, which the ViewModel sets by
        // matching wash codes to transactions.
        holder.carWashLabel.setVisible(!(data.carWash.isNullOrEmpty()))
    }

    inner class TransactionDetailsViewHolder(itemView: View, context: Context) :
        RecyclerView.ViewHolder(itemView) {
        val topSeparator: View = itemView.findViewById(R.id.topSeparator)

        val monthText: TextView = itemView.findViewById(R.id.monthText)
        val transactionDate: TextView = itemView.findViewById(R.id.transactionDate)
        val siteName: TextView = itemView.findViewById(R.id.siteName)
        val transactionAmount: TextView = itemView.findViewById(R.id.transactionAmount)
        val carWashLabel: ImageView = itemView.findViewById(R.id.carWashLabel)
        val transactionDetails: ConstraintLayout = itemView.findViewById(R.id.transactionDetails)

        init {
            transactionDetails.setOnClickListener {
                // The item is read when the row is tapped, so it follows the holder's current
                // position rather than the position it was bound at.
                val transactionDate: TransactionData = paymentHistoryFullList[adapterPosition]
                val intent = Intent(itemView.context, ReceiptDetailsActivity::class.java)
                // The cast requires TransactionData to implement Parcelable, otherwise it throws
                // at tap time.
                intent.putExtra(ARG_TRANSACTION, transactionDate as Parcelable)
                itemView.context.startActivity(intent)
            }
        }
    }
}
