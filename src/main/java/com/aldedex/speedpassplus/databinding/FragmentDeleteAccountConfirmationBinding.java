/*
 * Declares the views and view model variable shared by the delete-account confirmation binding.
 * Its static helpers bind or inflate that layout through ViewDataBinding and cast the result to
 * this type.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

import deleteaccount.DeleteAccountViewModel;

public abstract class FragmentDeleteAccountConfirmationBinding extends ViewDataBinding {
    public final Button continueButton;
    public final TextView emailText;
    public final Button neverMindButton;
    public DeleteAccountViewModel viewModel;

    public static final int defaultFlag = 0;

    public FragmentDeleteAccountConfirmationBinding(Object _bindingComponent, View root, Button continueButton, TextView emailText, Button neverMindButton) {
        // The last argument reserves one observable slot, which
        // FragmentDeleteAccountConfirmationBindingImpl uses for the email LiveData.
        super(_bindingComponent, root, 1);
        this.continueButton = continueButton;
        this.emailText = emailText;
        this.neverMindButton = neverMindButton;
    }
    /**
     * The implementation in FragmentDeleteAccountConfirmationBindingImpl stores the model and
     * marks it dirty before requesting a rebind.
     */
    public abstract void setViewModel(DeleteAccountViewModel viewModel);

    public static FragmentDeleteAccountConfirmationBinding bind(View root) {
        // Passes a null binding component and uses this layout id to produce the binding for an
        // existing root.
        return (FragmentDeleteAccountConfirmationBinding) ViewDataBinding.bind(null, root, R.layout.fragment_delete_account_confirmation);
    }

    public static FragmentDeleteAccountConfirmationBinding inflate(LayoutInflater inflater) {
        return (FragmentDeleteAccountConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_account_confirmation, null, false, null);
    }

    /**
     * Unlike the one-argument form, this lets the caller choose a parent and whether to attach to
     * it.
     */
    public static FragmentDeleteAccountConfirmationBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (FragmentDeleteAccountConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_account_confirmation, root, attachToRoot, null);
    }
}
