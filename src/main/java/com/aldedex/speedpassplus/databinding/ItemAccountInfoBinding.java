/*
 * Binds the account-info item layout. bind checks for the name and nameTitle text views in that
 * order, throws naming the first missing one, and otherwise wraps only the ConstraintLayout root.
 * inflate builds the layout without a parent and delegates to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountInfoBinding implements ViewBinding {
    public final ConstraintLayout root;

    public static ItemAccountInfoBinding bind(View view) {
        // The cast happens before any check, so a root of another type throws ClassCastException
        // even if children are missing.
        ConstraintLayout layout = (ConstraintLayout) view;
        // id tracks the child being checked: a missing name reports R.id.name, and a missing
        // nameTitle reports R.id.nameTitle.
        int id = R.id.name;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.name) != null) {
            id = R.id.nameTitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.nameTitle) != null) {
                return new ItemAccountInfoBinding(layout);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemAccountInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_account_info, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public ItemAccountInfoBinding(ConstraintLayout root) {
        this.root = root;
    }
}
