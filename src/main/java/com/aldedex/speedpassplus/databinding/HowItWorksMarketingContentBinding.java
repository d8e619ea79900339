package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class HowItWorksMarketingContentBinding implements ViewBinding {
    public final LinearLayout root;

    public HowItWorksMarketingContentBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Looks up each required child in a fixed order; id always holds the ID being checked, so the
     * exception names the first one that is absent.
     */
    public static HowItWorksMarketingContentBinding bind(View view) {
        int id = R.id.container;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.container);
        if (scrollView != null) {
            id = R.id.secondary_toolbar_how_it_works;
            View secondaryToolbar = ViewBindings.findChildViewById(view, R.id.secondary_toolbar_how_it_works);
            if (secondaryToolbar != null) {
                // The include's binding is built only to check its own children; the result is not
                // kept, so a missing child there fails here too.
                IncludeSecondaryPointsToolbarBinding.bind(secondaryToolbar);
                return new HowItWorksMarketingContentBinding((LinearLayout) view);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static HowItWorksMarketingContentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.how_it_works_marketing_content, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
