/*
 * Turns taps on three option rows into AddPaymentMethodViewModel.checkSecurity calls, each with a
 * different PaymentCardType. Nothing is observed, so mDirtyFlags has just two bits, 0x1 for a new
 * view model and 0x2 for a full pass, and executeBindings only installs the click callbacks on a
 * full pass. The callbacks read mViewModel when tapped, so swapping the view model takes effect
 * without reinstalling anything.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddPaymentMethodFragmentBindingImpl extends AddPaymentMethodFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These six views, including the cancel button and the placeholder frame, are located in
        // mapBindings by view id; indices 0 to 3 are located by tag and have their tags reset in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.title, 4);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.separator, 5);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.separator1, 6);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.separator2, 7);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.masterPassPlaceHolder, 8);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.cancelButton, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback25
     * has id 1, mCallback26 id 2, mCallback27 id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    private long mDirtyFlags = -1L;

    public AddPaymentMethodFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of bound views, matching indices 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddPaymentMethodFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.addCheckingTextView.setTag(null);
        this.addCreditCardTextView.setTag(null);
        this.addExxonCardTextView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone covers the only mask executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (51 == variableId) {
                setViewModel((com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, so a new view model schedules a
            // pass that changes no view; clicks already pick up the new mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel viewModel = mViewModel;
        // Example: tapping addCreditCardTextView fires mCallback26, source id 2, which reaches
        // case 2 and calls checkSecurity with Credit; bindings[3] gets id 3 and bindings[1] id 1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addCheckingTextView.setOnClickListener(mCallback27);
            this.addCreditCardTextView.setOnClickListener(mCallback26);
            this.addExxonCardTextView.setOnClickListener(mCallback25);
        }
    }
    /**
     * With no view model set, a tap is dropped in every case; an id outside 1 to 3 matches no case
     * and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkSecurity(com.aldedex.speedpassplus.data.remote.enums.PaymentCardType.Checking);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkSecurity(com.aldedex.speedpassplus.data.remote.enums.PaymentCardType.Loyalty);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.checkSecurity(com.aldedex.speedpassplus.data.remote.enums.PaymentCardType.Credit);
                }
                break;
            }
        }
    }
}
