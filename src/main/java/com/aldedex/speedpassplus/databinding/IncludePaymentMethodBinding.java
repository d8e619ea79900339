/*
 * View binding for the include_payment_method layout, a ConstraintLayout that holds the payment
 * list, a passcode section, an add-payment text view and three separators. inflate builds the
 * layout without a parent and hands it to bind, which checks nine children in a fixed chain and
 * only then builds the binding. Two of them, passcodeTitle and paymentMethodTitle, are required
 * but not stored, so the binding exposes seven views plus the root.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class IncludePaymentMethodBinding implements ViewBinding {
    public final TextView addPaymentMethodTextView;
    public final View checkingSeparator;
    /**
     * passcodeLayout is a nested ConstraintLayout found by ID, separate from root.
     */
    public final ConstraintLayout passcodeLayout;
    public final TextView passcodeState;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final View separator1;
    public final View separator2;

    /**
     * Takes the root first, then the stored children in alphabetical field order; bind passes them
     * in that order.
     */
    public IncludePaymentMethodBinding(ConstraintLayout root, TextView addPaymentMethodTextView, View checkingSeparator, ConstraintLayout passcodeLayout, TextView passcodeState, RecyclerView recyclerView, View separator1, View separator2) {
        this.root = root;
        this.addPaymentMethodTextView = addPaymentMethodTextView;
        this.checkingSeparator = checkingSeparator;
        this.passcodeLayout = passcodeLayout;
        this.passcodeState = passcodeState;
        this.recyclerView = recyclerView;
        this.separator1 = separator1;
        this.separator2 = separator2;
    }

    public static IncludePaymentMethodBinding bind(View view) {
        int id = R.id.addPaymentMethodTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.addPaymentMethodTextView);
        if (textView != null) {
            id = R.id.checkingSeparator;
            View checkingSeparator = ViewBindings.findChildViewById(view, R.id.checkingSeparator);
            if (checkingSeparator != null) {
                id = R.id.passcodeLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.passcodeLayout);
                if (constraintLayout != null) {
                    id = R.id.passcodeState;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.passcodeState);
                    if (textView2 != null) {
                        // passcodeTitle is only tested for presence, and its reference is dropped.
                        id = R.id.passcodeTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.passcodeTitle)) != null) {
                            // paymentMethodTitle is likewise required but not kept.
                            id = R.id.paymentMethodTitle;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.paymentMethodTitle)) != null) {
                                // bind only finds the list; it sets no adapter or layout manager
                                // on it.
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                if (recyclerView != null) {
                                    id = R.id.separator1;
                                    View separator1 = ViewBindings.findChildViewById(view, R.id.separator1);
                                    if (separator1 != null) {
                                        id = R.id.separator2;
                                        View separator2 = ViewBindings.findChildViewById(view, R.id.separator2);
                                        if (separator2 != null) {
                                            // Reached only when all nine lookups succeed; the
                                            // unchecked cast of view to ConstraintLayout comes
                                            // last, after every child is confirmed.
                                            return new IncludePaymentMethodBinding((ConstraintLayout) view, textView, checkingSeparator, constraintLayout, textView2, recyclerView, separator1, separator2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; id then holds that view's ID, for example recyclerView
        // if the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With no parent and attachToRoot false, the root is returned detached.
     */
    public static IncludePaymentMethodBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_payment_method, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
