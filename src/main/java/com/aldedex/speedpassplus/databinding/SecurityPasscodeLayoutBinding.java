/*
 * Wraps the inflated security passcode layout and gives typed access to two of its children.
 * inflate builds the view tree without a parent and hands it to bind. bind looks up
 * changePassCodeLayout and then security_passcode under the root, and builds the binding only when
 * both are found; otherwise it throws an exception naming the first absent id. The three fields
 * are final, so a binding keeps the same views for its whole life.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.ListItemToggle;

import androidx.viewbinding.ViewBinding;

public final class SecurityPasscodeLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout changePassCodeLayout;

    public final ListItemToggle securityPasscode;

    public SecurityPasscodeLayoutBinding(ConstraintLayout rootView,
            ConstraintLayout changePassCodeLayout, ListItemToggle securityPasscode) {
        this.rootView = rootView;
        this.changePassCodeLayout = changePassCodeLayout;
        this.securityPasscode = securityPasscode;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SecurityPasscodeLayoutBinding inflate(
            LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.security_passcode_layout, null, false));
    }

    public static SecurityPasscodeLayoutBinding bind(View rootView) {

        int id;
        // A failed lookup sets its own id and breaks out of this block, which skips the assignment
        // below it, so the error names the first missing child in lookup order.
        missingId: {
            ConstraintLayout changePassCodeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.changePassCodeLayout);
            if (changePassCodeLayout != null) {
                ListItemToggle securityPasscode = (ListItemToggle) ViewBindings.findChildViewById(rootView, R.id.security_passcode);
                if (securityPasscode != null) {
                    // The root cast throws ClassCastException if the layout's top view is not a
                    // ConstraintLayout.
                    return new SecurityPasscodeLayoutBinding((ConstraintLayout) rootView, changePassCodeLayout, securityPasscode);
                }
                id = R.id.security_passcode;
                break missingId;
            }
            id = R.id.changePassCodeLayout;
        }
        // getResourceName gives the package:id/name form, for example ending in
        // id/security_passcode when only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
