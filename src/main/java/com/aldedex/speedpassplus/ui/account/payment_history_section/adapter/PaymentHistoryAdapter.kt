/*
 * Binds a list of TransactionData to payment history rows in a RecyclerView and opens
 * ReceiptDetailsActivity for a tapped row. onCreateViewHolder inflates each row and the view
 * holder caches its views. onBindViewHolder fills in the date, site name, amount and car wash
 * marker. The holder's click listener looks up the tapped transaction by adapter position and
 * passes it as an intent extra under ARG_TRANSACTION.
 */
package com.aldedex.speedpassplus.ui.account.payment_history_section.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.ui.account.AccountActivity
import com.aldedex.speedpassplus.ui.account.AccountSection
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity
import com.aldedex.speedpassplus.util.inflate
import com.aldedex.speedpassplus.util.setVisible

class PaymentHistoryAdapter (
    var context: Context ,
    var paymentHistoryList: List<TransactionData>
) : RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>(){

    val DOLLAR_SYMBOL = "$"

    companion object {
        /**
         * Extra key shared with ReceiptDetailsActivity, which reads the transaction back under the
         * same name.
         */
        const val ARG_TRANSACTION = "ARG_TRANSACTION"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
        val view = parent.inflate(R.layout.item_payment_history_details)
        return PaymentHistoryViewHolder(view, context)
    }

    override fun getItemCount(): Int {
        return paymentHistoryList.size
    }

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        val data = paymentHistoryList[position]
        holder.transactionDate.text = data.formattedDate
        holder.siteName.text = data.name
        // The amount is rounded to two decimals in the default locale, so a fuelAmount of 12.5
        // shows as $12.50.
        holder.transactionAmount.text =
            DOLLAR_SYMBOL + String.format("%.2f", data.fuelAmount)
        // A null or empty carWash hides the icon; any other text shows it.
        holder.carWashLabel.setVisible(!data.carWash.isNullOrEmpty())
    }

    /**
     * Inner so the click listener can read the adapter's current paymentHistoryList; the context
     * passed in must be an AccountActivity, because the listener casts it.
     */
    inner class PaymentHistoryViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        val transactionDate: TextView = itemView.findViewById(R.id.transactionDate)
        val siteName: TextView = itemView.findViewById(R.id.siteName)
        val transactionAmount: TextView = itemView.findViewById(R.id.transactionAmount)
        val carWashLabel: ImageView = itemView.findViewById(R.id.carWashLabel)
        val transactionDetails: ConstraintLayout = itemView.findViewById(R.id.transactionDetails)

        init {
            transactionDetails.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it matches the row after the list shifts.
                    val data = paymentHistoryList.get(getAdapterPosition())
                    val intent = Intent(itemView.context, ReceiptDetailsActivity::class.java)
                    intent.putExtra(
                        ARG_TRANSACTION,
                        data
                    )
                    itemView.context.startActivity(intent)
                    (context as AccountActivity).viewModel.scrollToSection = AccountSection.PAYMENT_HISTORY
                }
            })
        }

    }
}
