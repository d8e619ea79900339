/*
 * Declares the view references and the view-model slot for the select_pump_fragment layout,
 * together with static factories that inflate or bind it. A concrete subclass passes the views in
 * through the protected constructor and implements setViewModel. Each factory ends in the
 * library's inflateInternal or bind with R.layout.select_pump_fragment, and the non-deprecated
 * overloads fill in DataBindingUtil's default component.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class SelectPumpFragmentBinding extends ViewDataBinding {

    public final Group allViewsGroup;

    public final ImageView pumpIllustration;

    public final TextView pumpSelectionHeaderText;

    public final RecyclerView recyclerView;

    public final MaterialButton selectPumpButton;

    public final TextView selectPumpErrorText;

    public final Group selectedPumpGroup;

    public final ImageView selectedPumpIllustration;

    public final TextView selectedPumpText;

    @Bindable
    protected SelectPumpViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the views are
     * assigned only here, so the public final fields stay fixed for the binding's life.
     */
    protected SelectPumpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group allViewsGroup, ImageView pumpIllustration, TextView pumpSelectionHeaderText,
        RecyclerView recyclerView, MaterialButton selectPumpButton, TextView selectPumpErrorText,
        Group selectedPumpGroup, ImageView selectedPumpIllustration, TextView selectedPumpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allViewsGroup = allViewsGroup;
        this.pumpIllustration = pumpIllustration;
        this.pumpSelectionHeaderText = pumpSelectionHeaderText;
        this.recyclerView = recyclerView;
        this.selectPumpButton = selectPumpButton;
        this.selectPumpErrorText = selectPumpErrorText;
        this.selectedPumpGroup = selectedPumpGroup;
        this.selectedPumpIllustration = selectedPumpIllustration;
        this.selectedPumpText = selectedPumpText;
    }

    public abstract void setViewModel(SelectPumpViewModel viewModel);

    /**
     * Returns the last view model set, or null before any setViewModel call.
     */
    public SelectPumpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SelectPumpFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPumpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<SelectPumpFragmentBinding>inflateInternal(inflater, R.layout.select_pump_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SelectPumpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectPumpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent supplies layout parameters.
        return ViewDataBinding.<SelectPumpFragmentBinding>inflateInternal(inflater, R.layout.select_pump_fragment, null, false, component);
    }

    public static SelectPumpFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectPumpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from select_pump_fragment.
        return (SelectPumpFragmentBinding)bind(component, view, R.layout.select_pump_fragment);
    }
}
