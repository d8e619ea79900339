/*
 * Declares the data-binding type for the refresh secondary toolbar, holding the app bar, the
 * refresh icon and the title text. bind and inflate pass the layout id to ViewDataBinding with a
 * null component and cast the binding the library creates for that layout.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class IncludeSecondaryRefreshToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final ImageView refreshIcon;

    public final TextView toolbarTitle;

    /**
     * Zero observed local fields are registered, so no observable changes reach onFieldChange.
     */
    public IncludeSecondaryRefreshToolbarBinding(Object component, View root, AppBarLayout appBar, ImageView refreshIcon, TextView toolbarTitle) {
        super(component, root, 0);
        this.appBar = appBar;
        this.refreshIcon = refreshIcon;
        this.toolbarTitle = toolbarTitle;
    }

    public static IncludeSecondaryRefreshToolbarBinding bind(View view) {
        return (IncludeSecondaryRefreshToolbarBinding) ViewDataBinding.bind(null, view, R.layout.include_secondary_refresh_toolbar);
    }

    /**
     * Builds the layout with no parent and without attaching, so the caller must add the root to a
     * hierarchy.
     */
    public static IncludeSecondaryRefreshToolbarBinding inflate(LayoutInflater inflater) {
        return (IncludeSecondaryRefreshToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_secondary_refresh_toolbar, null, false, null);
    }
}
