/*
 * Declares the data-binding holder for the how-it-works marketing layout. It exposes a scroll view
 * and two included bindings, one for the content and one for the points toolbar. The static
 * factories go through the data-binding library, which picks the concrete class for this layout ID
 * and builds it. A concrete subclass must supply bindVariables.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class ActivityHowItWorksMarketingBinding extends ViewDataBinding {
    public final IncludeHowItWorksContentBinding howItWorksContent;
    public final IncludeSecondaryPointsToolbarBinding secondaryPointsToolbar;
    public final ScrollView scrollView;

    public ActivityHowItWorksMarketingBinding(Object _bindingComponent, View _root, ScrollView scrollView, IncludeHowItWorksContentBinding howItWorksContent, IncludeSecondaryPointsToolbarBinding secondaryPointsToolbar) {
        // The 2 is the number of observed local fields, and it matches the IDs 0 and 1 that
        // onFieldChange handles in the Impl class.
        super(_bindingComponent, _root, 2);
        this.scrollView = scrollView;
        this.howItWorksContent = howItWorksContent;
        this.secondaryPointsToolbar = secondaryPointsToolbar;
    }

    public static ActivityHowItWorksMarketingBinding bind(View view) {
        // A null binding component is passed, so the default component is used.
        return (ActivityHowItWorksMarketingBinding) ViewDataBinding.bind(null, view, R.layout.activity_how_it_works_marketing);
    }

    public static ActivityHowItWorksMarketingBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and left detached.
        return (ActivityHowItWorksMarketingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_how_it_works_marketing, null, false, null);
    }

    public abstract void bindVariables();
}
