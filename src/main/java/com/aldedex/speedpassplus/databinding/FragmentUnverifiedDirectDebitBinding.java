/*
 * Declares public fields for four views of the unverified direct-debit layout, which the generated
 * subclass fills. bind and inflate go through ViewDataBinding with
 * R.layout.fragment_unverified_direct_debit and cast the result. There is no view model variable.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class FragmentUnverifiedDirectDebitBinding extends ViewDataBinding {
    /**
     * Always 0 in this class.
     */
    public static final int sOffset;

    static {
        sOffset = 0;
    }

    public final View bottomSeparator;

    public final AppCompatTextView removeCardButton;

    public final View topSeparator;

    public final ConstraintLayout verifyAccountButton;

    public FragmentUnverifiedDirectDebitBinding(Object _bindingComponent, View _root, View bottomSeparator, AppCompatTextView removeCardButton, View topSeparator, ConstraintLayout verifyAccountButton) {
        // The 0 tells the base class that no observable local fields exist.
        super(_bindingComponent, _root, 0);
        this.bottomSeparator = bottomSeparator;
        this.removeCardButton = removeCardButton;
        this.topSeparator = topSeparator;
        this.verifyAccountButton = verifyAccountButton;
    }

    public static FragmentUnverifiedDirectDebitBinding bind(View view) {
        // Passes no DataBindingComponent. The view must come from this layout for the cast to
        // hold.
        return (FragmentUnverifiedDirectDebitBinding) ViewDataBinding.bind(null, view, R.layout.fragment_unverified_direct_debit);
    }

    public static FragmentUnverifiedDirectDebitBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and attachToParent false, so the returned root is detached.
        return (FragmentUnverifiedDirectDebitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_unverified_direct_debit, null, false, null);
    }
}
