/*
 * Binds the get-started screen, whose constraint-layout root holds a page indicator, a start
 * button and a view pager. bind looks up the three views in a fixed order and stops at the first
 * one that is missing. The holder keeps only the root, the indicator and the pager. inflate
 * creates the layout with no parent and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.InkPageIndicator;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActivityGetStartedBinding implements ViewBinding {
    public final InkPageIndicator indicator;
    public final ConstraintLayout root;
    public final ViewPager viewPager;

    public ActivityGetStartedBinding(ConstraintLayout root, InkPageIndicator indicator, ViewPager viewPager) {
        this.root = root;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /**
     * The views are checked in the order indicator, start button, view pager. For example, if the
     * indicator is found but the button is not, id still holds R.id.startButton when the method
     * throws, and the pager is never looked up. Only a complete set of views produces a binding.
     */
    public static ActivityGetStartedBinding bind(View view) {
        int id = R.id.indicator;
        InkPageIndicator inkPageIndicator = (InkPageIndicator) ViewBindings.findChildViewById(view, id);
        if (inkPageIndicator != null) {
            id = R.id.startButton;
            // The start button is only required to be present; it is not kept.
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = R.id.viewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new ActivityGetStartedBinding((ConstraintLayout) view, inkPageIndicator, viewPager);
                }
            }
        }
        // id still holds the ID of the lookup that returned null. This keeps the message accurate
        // for all three checks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityGetStartedBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated detached, with no parent, so attaching it is left to the caller.
        return bind(layoutInflater.inflate(R.layout.activity_get_started, null, false));
    }

    @Override // RootViewBinding
    public final View getRoot() {
        return this.root;
    }
}
