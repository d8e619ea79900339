/*
 * Declares the data binding for the payment methods bottom sheet. It holds the back button, the
 * separator and the RecyclerView plus the current PaymentMethodsViewModel, and its static bind and
 * inflate go through ViewDataBinding for the payment_methods_bottom_fragment layout, casting the
 * result to this type. Subclasses supply setViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import paymentmethods.PaymentMethodsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;

public abstract class PaymentMethodsBottomFragmentBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public PaymentMethodsViewModel mViewModel;
    public final ImageButton backButton;
    public final View separatorView;
    public final RecyclerView recyclerView;

    static {
        INITIAL_VALUE = 0;
    }

    public PaymentMethodsBottomFragmentBinding(Object _bindingComponent, View _root, ImageButton backButton, View separatorView, RecyclerView recyclerView) {
        // The 1 tells ViewDataBinding to track one observable field, which is the slot the
        // subclass uses for the view model's viewState LiveData.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.separatorView = separatorView;
        this.recyclerView = recyclerView;
    }

    public static PaymentMethodsBottomFragmentBinding bind(View view) {
        return (PaymentMethodsBottomFragmentBinding) ViewDataBinding.bind(null, view, R.layout.payment_methods_bottom_fragment);
    }

    public static PaymentMethodsBottomFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, attachToParent false and no binding component.
        return (PaymentMethodsBottomFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.payment_methods_bottom_fragment, null, false, null);
    }

    public abstract void setViewModel(PaymentMethodsViewModel viewModel);
}
