/*
 * Declares the data-binding holder for the instant-savings benefits layout. Only the close image
 * and a divider view are exposed. bind and inflate delegate to the data-binding library, which
 * finds the concrete class for this layout ID.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class ActivityInstantSavingsBenefitsBinding extends ViewDataBinding {
    public final AppCompatImageView closeImageView;
    public final View dividerView;

    public ActivityInstantSavingsBenefitsBinding(Object _bindingComponent, View _root, AppCompatImageView closeImageView, View dividerView) {
        // Passing 0 as the local field count means this binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.dividerView = dividerView;
    }

    public static ActivityInstantSavingsBenefitsBinding bind(View view) {
        // A null binding component means the default one is used.
        return (ActivityInstantSavingsBenefitsBinding) ViewDataBinding.bind(null, view, R.layout.activity_instant_savings_benefits);
    }

    public static ActivityInstantSavingsBenefitsBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated with no parent and left detached.
        return (ActivityInstantSavingsBenefitsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_instant_savings_benefits, null, false, null);
    }
}
