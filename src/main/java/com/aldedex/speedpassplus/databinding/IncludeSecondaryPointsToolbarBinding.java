/*
 * Declares the data-binding type for the points secondary toolbar, exposing the app bar and the
 * points text view. bind and inflate both go through ViewDataBinding with this layout's id and a
 * null component. The result is cast to this type, and the concrete binding it holds fills these
 * fields.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class IncludeSecondaryPointsToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final TextView toolbarPoints;

    /**
     * The last super argument is the count of observed local fields. Zero means no observable
     * fields are tracked.
     */
    public IncludeSecondaryPointsToolbarBinding(Object component, View root, AppBarLayout appBar, TextView toolbarPoints) {
        super(component, root, 0);
        this.appBar = appBar;
        this.toolbarPoints = toolbarPoints;
    }

    public static IncludeSecondaryPointsToolbarBinding bind(View view) {
        // The mapper is read but unused; binding resolution goes through ViewDataBinding with the
        // layout id.
        // A null component selects the default binding component.
        return (IncludeSecondaryPointsToolbarBinding) ViewDataBinding.bind(null, view, R.layout.include_secondary_points_toolbar);
    }

    /**
     * Inflates with no parent and without attaching, then casts the binding the library creates
     * for this layout.
     */
    public static IncludeSecondaryPointsToolbarBinding inflate(LayoutInflater inflater) {
        return (IncludeSecondaryPointsToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_secondary_points_toolbar, null, false, null);
    }
}
