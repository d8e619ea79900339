/*
 * Binds a history preview row. bind looks up six children by id in a fixed order and keeps only
 * the ConstraintLayout root and the separator view, and inflate builds the row with no parent
 * before passing it to bind. The other five looked-up views are only checked for presence.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPreviewHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View separator;

    public ItemPreviewHistoryBinding(ConstraintLayout rootView, View separator) {
        this.rootView = rootView;
        this.separator = separator;
    }

    public static ItemPreviewHistoryBinding bind(View view) {
        // id always holds the id being checked, so the exception below reports the first view that
        // is missing. For example, a row without transactionAmount fails with the name of
        // R.id.transactionAmount.
        int id = R.id.blueRow;
        if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.carWashLabel;
            if (((ImageView) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.separator;
                View separator = ViewBindings.findChildViewById(view, id);
                if (separator != null) {
                    id = R.id.siteName;
                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.transactionAmount;
                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.transactionDate;
                            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                return new ItemPreviewHistoryBinding((ConstraintLayout) view, separator);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemPreviewHistoryBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToParent false returns the inflated root unattached to any
        // parent.
        return bind(layoutInflater.inflate(R.layout.item_preview_history, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
