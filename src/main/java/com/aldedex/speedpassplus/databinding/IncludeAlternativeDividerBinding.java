/*
 * Abstract data-binding base for the include_alternative_divider layout, holding its root
 * ConstraintLayout and two separator views. bind and inflate both defer to ViewDataBinding, which
 * finds the generated binding class for the layout ID and returns it cast to this type.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class IncludeAlternativeDividerBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final View separatorLeft;
    public final View separatorRight;

    public IncludeAlternativeDividerBinding(Object _bindingComponent, View _root, ConstraintLayout root, View separatorLeft, View separatorRight) {
        // The last argument, 0, tells the base class that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.separatorLeft = separatorLeft;
        this.separatorRight = separatorRight;
    }

    public static IncludeAlternativeDividerBinding bind(View view) {
        return (IncludeAlternativeDividerBinding) ViewDataBinding.bind(null, view, R.layout.include_alternative_divider);
    }

    public static IncludeAlternativeDividerBinding inflate(LayoutInflater layoutInflater) {
        return (IncludeAlternativeDividerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_alternative_divider, null, false, null);
    }
}
