/*
 * Binds a loyalty receipt row with a LinearLayout root. bind confirms that the base_earn and
 * base_earn_label TextViews exist, in that order, and stores only the root; inflate builds the row
 * without a parent and delegates to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemReceiptLoyaltyBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemReceiptLoyaltyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ItemReceiptLoyaltyBinding bind(View view) {
        // id is reassigned before each lookup, so a missing base_earn_label reports that id rather
        // than base_earn.
        int id = R.id.base_earn;
        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.base_earn_label;
            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                // The root is cast to LinearLayout without a check.
                return new ItemReceiptLoyaltyBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemReceiptLoyaltyBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_receipt_loyalty, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
