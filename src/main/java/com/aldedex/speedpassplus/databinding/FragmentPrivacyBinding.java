/*
 * Declares the typed handle for the privacy screen layout. It holds a logo, header and content
 * containers, title and body text views, and two divider views, plus a PrivacyViewModel variable
 * that is set through the abstract setViewModel. bind and inflate find the layout by its resource
 * id and cast the result to this type, so the view or inflater must be for fragment_privacy.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

import privacy.PrivacyViewModel;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView logoImageView;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView bodyTextView;
    public final ConstraintLayout contentLayout;
    public final View topDividerView;
    public final View bottomDividerView;
    // variables
    public PrivacyViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPrivacyBinding(Object _bindingComponent, View _root
        , ImageView logoImageView
        , ConstraintLayout headerLayout
        , AppCompatTextView titleTextView
        , AppCompatTextView bodyTextView
        , ConstraintLayout contentLayout
        , View topDividerView
        , View bottomDividerView
    ) {
        // Reserves one observer slot for the implementation's local field changes.
        super(_bindingComponent, _root, 1);
        this.logoImageView = logoImageView;
        this.headerLayout = headerLayout;
        this.titleTextView = titleTextView;
        this.bodyTextView = bodyTextView;
        this.contentLayout = contentLayout;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
    }

    public static FragmentPrivacyBinding bind(View view) {
        // A null component selects the default DataBindingComponent.
        return (FragmentPrivacyBinding) ViewDataBinding.bind(null, view, R.layout.fragment_privacy);
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout params that need a parent are
        // not applied until the caller adds the root view.
        return (FragmentPrivacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy, null, false, null);
    }

    public abstract void setViewModel(PrivacyViewModel ViewModel);

}
