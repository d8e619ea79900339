package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c4.c_2;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import q2.a_2;

/**
 * Checks eight views exist but keeps only the root and the topper view.
 */
public final class BottomSheetClickToPayInfoBinding implements a_2 {
    public final LinearLayout rootView;
    public final View topper;

    public BottomSheetClickToPayInfoBinding(LinearLayout rootView, View topper) {
        this.rootView = rootView;
        this.topper = topper;
    }

    public static BottomSheetClickToPayInfoBinding bind(View view) {
        // i is reassigned before each lookup so the exception names the first absent view.
        int i = R.id.bsTopper;
        View topper = c_2.s(view, R.id.bsTopper);
        if (topper != null) {
            i = R.id.checkoutText;
            if ((TextView) c_2.s(view, R.id.checkoutText) != null) {
                i = R.id.connectText;
                if ((TextView) c_2.s(view, R.id.connectText) != null) {
                    i = R.id.description;
                    if ((TextView) c_2.s(view, R.id.description) != null) {
                        i = R.id.icon;
                        if ((ImageView) c_2.s(view, R.id.icon) != null) {
                            i = R.id.okButton;
                            if ((MaterialButton) c_2.s(view, R.id.okButton) != null) {
                                i = R.id.setupText;
                                if ((TextView) c_2.s(view, R.id.setupText) != null) {
                                    i = R.id.title;
                                    if ((TextView) c_2.s(view, R.id.title) != null) {
                                        // The root must be a LinearLayout or the cast throws.
                                        return new BottomSheetClickToPayInfoBinding((LinearLayout) view, topper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the missing view, for example the title when only it is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomSheetClickToPayInfoBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_click_to_pay_info, null, false));
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
