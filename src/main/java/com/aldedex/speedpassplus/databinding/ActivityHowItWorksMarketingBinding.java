package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

/**
 * Data-binding base for the how-it-works screen. The 2 passed to super reserves two observed
 * fields, one for each included binding.
 */
public abstract class ActivityHowItWorksMarketingBinding extends ViewDataBinding {
    public final IncludeHowItWorksContentBinding howItWorksContent;
    public final IncludeSecondaryPointsToolbarBinding secondaryPointsToolbar;
    public final ScrollView scrollView;

    public ActivityHowItWorksMarketingBinding(Object obj, View view, ScrollView scrollView, IncludeHowItWorksContentBinding includeHowItWorksContentBinding, IncludeSecondaryPointsToolbarBinding includeSecondaryPointsToolbarBinding) {
        super(obj, view, 2);
        this.scrollView = scrollView;
        this.howItWorksContent = includeHowItWorksContentBinding;
        this.secondaryPointsToolbar = includeSecondaryPointsToolbarBinding;
    }

    /**
     * The concrete class is chosen by the library's mapper from the layout ID. The cast holds only
     * for this layout.
     */
    public static ActivityHowItWorksMarketingBinding bind(View view) {
        return (ActivityHowItWorksMarketingBinding) ViewDataBinding.bind(null, view, R.layout.activity_how_it_works_marketing);
    }

    public static ActivityHowItWorksMarketingBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent or attaching, and with no binding component.
        return (ActivityHowItWorksMarketingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_how_it_works_marketing, null, false, null);
    }

    /**
     * Has no variables to set. The implementation is empty.
     */
    public abstract void bindVariables();
}
