/*
 * Binds the payment history section, rooted at a ConstraintLayout. bind checks seven children in
 * order and keeps five of them: existingHistoryView, noTransactionsText, the RecyclerView, the
 * separator and viewFullPaymentHistoryListLayout. inflate creates the section unattached and hands
 * it to bind. The payment_history_title and viewFullPaymentHistoryListText views are only checked
 * for presence.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class PaymentHistorySectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout existingHistoryView;
    public final TextView noTransactionsText;
    public final RecyclerView paymentHistoryRecyclerView;
    /**
     * Filled from the view whose id is paymentHistorySeparator2, not paymentHistorySeparator.
     */
    public final View paymentHistorySeparator;
    public final ConstraintLayout viewFullPaymentHistoryListLayout;

    public PaymentHistorySectionBinding(ConstraintLayout rootView, ConstraintLayout existingHistoryView, TextView noTransactionsText, RecyclerView paymentHistoryRecyclerView, View paymentHistorySeparator, ConstraintLayout viewFullPaymentHistoryListLayout) {
        this.rootView = rootView;
        this.existingHistoryView = existingHistoryView;
        this.noTransactionsText = noTransactionsText;
        this.paymentHistoryRecyclerView = paymentHistoryRecyclerView;
        this.paymentHistorySeparator = paymentHistorySeparator;
        this.viewFullPaymentHistoryListLayout = viewFullPaymentHistoryListLayout;
    }

    public static PaymentHistorySectionBinding bind(View rootView) {
        int id = R.id.existingHistoryView;
        // Each found view is kept in a local and passed to the constructor only after every later
        // check succeeds, so a failed bind never produces a partly filled binding.
        ConstraintLayout existingHistoryView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (existingHistoryView != null) {
            id = R.id.noTransactionsText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.paymentHistoryRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.paymentHistorySeparator2;
                    // Looked up as a plain View, so a widget of any type with this id is accepted.
                    View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = R.id.payment_history_title;
                        if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                            id = R.id.viewFullPaymentHistoryListLayout;
                            ConstraintLayout viewFullPaymentHistoryListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (viewFullPaymentHistoryListLayout != null) {
                                id = R.id.viewFullPaymentHistoryListText;
                                // The full-list text is required though not stored, so a layout
                                // missing it fails after six successful lookups.
                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    // The rootView parameter is a plain View here and is cast to
                                    // ConstraintLayout, which throws ClassCastException for any
                                    // other root type.
                                    return new PaymentHistorySectionBinding((ConstraintLayout) rootView, existingHistoryView, textView, recyclerView, separator, viewFullPaymentHistoryListLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the failed lookup, for example R.id.noTransactionsText when that
        // TextView is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static PaymentHistorySectionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.payment_history_section, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
