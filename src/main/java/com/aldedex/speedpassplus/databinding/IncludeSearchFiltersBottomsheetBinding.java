/*
 * Binds the search-filters bottom sheet layout. bind looks up the border view, the filter
 * container and the show-results button in turn, and stores them with the ConstraintLayout root.
 * inflate creates the layout without a parent and delegates to bind. A missing child stops the
 * lookup and raises an exception naming it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class IncludeSearchFiltersBottomsheetBinding implements ViewBinding {
    public final View borderView;

    public final LinearLayout containerFilters;

    public final MaterialButton showResults;

    /**
     * id always holds the child being searched for, so when a lookup returns null, control falls
     * through to the throw with that id. For example, if borderView and containerFilters are found
     * but showResults is null, id is left at R.id.showResults.
     */
    public static IncludeSearchFiltersBottomsheetBinding bind(View view) {
        int id = R.id.borderView;
        View borderView = ViewBindings.findChildViewById(view, R.id.borderView);
        if (borderView != null) {
            id = R.id.containerFilters;
            LinearLayout containerFilters = (LinearLayout) ViewBindings.findChildViewById(view, R.id.containerFilters);
            if (containerFilters != null) {
                id = R.id.showResults;
                MaterialButton showResults = (MaterialButton) ViewBindings.findChildViewById(view, R.id.showResults);
                if (showResults != null) {
                    return new IncludeSearchFiltersBottomsheetBinding((ConstraintLayout) view, borderView, containerFilters, showResults);
                }
            }
        }

        // Reached only on failure. The message names the first missing child, such as the resource
        // name of showResults in the case above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The null parent and false attach flag leave the returned root detached.
     */
    public static IncludeSearchFiltersBottomsheetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_search_filters_bottomsheet, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public final ConstraintLayout root;

    public IncludeSearchFiltersBottomsheetBinding(ConstraintLayout root, View borderView, LinearLayout containerFilters, MaterialButton showResults) {
        this.root = root;
        this.borderView = borderView;
        this.containerFilters = containerFilters;
        this.showResults = showResults;
    }
}
