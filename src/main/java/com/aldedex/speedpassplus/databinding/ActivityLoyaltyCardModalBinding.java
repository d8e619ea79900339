/*
 * Declares the data-binding holder for the modal version of the loyalty-card layout. Only a call
 * button and a close button are exposed. bind and inflate delegate to the data-binding library,
 * which picks the concrete class for this layout ID.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityLoyaltyCardModalBinding extends ViewDataBinding {
    public final MaterialButton callCustomerServiceButton;
    public final ImageButton closeButton;

    public ActivityLoyaltyCardModalBinding(Object _bindingComponent, View _root, MaterialButton callCustomerServiceButton, ImageButton closeButton) {
        // A local field count of 0 means no fields are observed.
        super(_bindingComponent, _root, 0);
        this.callCustomerServiceButton = callCustomerServiceButton;
        this.closeButton = closeButton;
    }

    public static ActivityLoyaltyCardModalBinding bind(View view) {
        // A null component argument selects the default binding component.
        return (ActivityLoyaltyCardModalBinding) ViewDataBinding.bind(null, view, R.layout.activity_loyalty_card_modal);
    }

    public static ActivityLoyaltyCardModalBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated with no parent and left detached.
        return (ActivityLoyaltyCardModalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loyalty_card_modal, null, false, null);
    }
}
