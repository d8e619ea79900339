/*
 * Checks that the bottom_sheet_click_to_pay_info layout contains its topper view, several text
 * fields, an icon and an OK button. It exposes only the LinearLayout root and the topper. bind
 * performs the lookups one after another, each nested in the previous success, and builds the
 * binding only when all are present; the other children are confirmed but not kept. inflate
 * creates the layout without a parent and hands it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetClickToPayInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * topper is kept as a plain View, so callers get no widget-specific API from it.
     */
    public final View topper;

    public BottomSheetClickToPayInfoBinding(LinearLayout rootView, View topper) {
        this.rootView = rootView;
        this.topper = topper;
    }

    public static BottomSheetClickToPayInfoBinding bind(View view) {
        // id is reassigned before each lookup so the exception names the first absent view.
        int id = R.id.bsTopper;
        // Lookups after the first missing child are skipped. For example, with icon absent,
        // checkoutText, connectText and description pass, while okButton, setupText and title are
        // never looked up.
        View topper = ViewBindings.findChildViewById(view, R.id.bsTopper);
        if (topper != null) {
            id = R.id.checkoutText;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.checkoutText) != null) {
                id = R.id.connectText;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.connectText) != null) {
                    id = R.id.description;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                        id = R.id.icon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon) != null) {
                            id = R.id.okButton;
                            // The cast means an okButton that is not a MaterialButton fails with
                            // ClassCastException instead of the missing-view error.
                            if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.okButton) != null) {
                                id = R.id.setupText;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.setupText) != null) {
                                    id = R.id.title;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                                        // The cast assumes the layout root is a LinearLayout.
                                        return new BottomSheetClickToPayInfoBinding((LinearLayout) view, topper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name from getResourceName, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomSheetClickToPayInfoBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns a detached root the caller must attach.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_click_to_pay_info, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
