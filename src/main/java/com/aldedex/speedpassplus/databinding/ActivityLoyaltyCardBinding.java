/*
 * Declares the data-binding holder for the loyalty-card screen. It exposes a call button, two text
 * views, a separator line and an included refresh-toolbar binding. bind and inflate delegate to
 * the data-binding library, which returns the concrete class registered for this layout ID.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityLoyaltyCardBinding extends ViewDataBinding {
    public final MaterialButton callCustomerServiceButton;
    public final TextView learnAboutExxon;
    public final View lineSeparator;
    public final TextView readFaqs;
    public final IncludeSecondaryRefreshToolbarBinding secondaryRefreshToolbar;

    /**
     * The parameter order differs from the field order, and the Impl class passes views by slot in
     * this same parameter order.
     */
    public ActivityLoyaltyCardBinding(Object _bindingComponent, View _root, MaterialButton callCustomerServiceButton, IncludeSecondaryRefreshToolbarBinding secondaryRefreshToolbar, TextView learnAboutExxon, View lineSeparator, TextView readFaqs) {
        // One observed local field is declared, which is the toolbar include that onFieldChange
        // handles as ID 0.
        super(_bindingComponent, _root, 1);
        this.callCustomerServiceButton = callCustomerServiceButton;
        this.secondaryRefreshToolbar = secondaryRefreshToolbar;
        this.learnAboutExxon = learnAboutExxon;
        this.lineSeparator = lineSeparator;
        this.readFaqs = readFaqs;
    }

    public static ActivityLoyaltyCardBinding bind(View view) {
        // A null binding component selects the default one.
        return (ActivityLoyaltyCardBinding) ViewDataBinding.bind(null, view, R.layout.activity_loyalty_card);
    }

    public static ActivityLoyaltyCardBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and not attached.
        return (ActivityLoyaltyCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loyalty_card, null, false, null);
    }
}
