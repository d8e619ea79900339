/*
 * Declares the data-binding type for the standard secondary toolbar, exposing the action button,
 * app bar, Toolbar and title text. bind and inflate route through ViewDataBinding with this
 * layout's id and a null component, and cast the concrete binding the library builds for it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class IncludeSecondaryToolbarBinding extends ViewDataBinding {
    public final ImageButton action;

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * Passes zero observed local fields to the base, so this binding tracks no observables.
     */
    public IncludeSecondaryToolbarBinding(Object component, View root, ImageButton action, AppBarLayout appBar, Toolbar toolbar, TextView toolbarTitle) {
        super(component, root, 0);
        this.action = action;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static IncludeSecondaryToolbarBinding bind(View view) {
        return (IncludeSecondaryToolbarBinding) ViewDataBinding.bind(null, view, R.layout.include_secondary_toolbar);
    }

    /**
     * No parent and no attach, so the root comes back detached and the caller must place it.
     */
    public static IncludeSecondaryToolbarBinding inflate(LayoutInflater inflater) {
        return (IncludeSecondaryToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_secondary_toolbar, null, false, null);
    }
}
