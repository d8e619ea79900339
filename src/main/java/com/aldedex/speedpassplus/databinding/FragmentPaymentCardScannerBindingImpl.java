/*
 * Connects the scanner layout to its two view models. The scanner's state LiveData goes to a
 * status adapter on the scan button and on the included divider's root view. The payment form's
 * formValid LiveData switches between the close button and the secondary button. In mDirtyFlags,
 * bit 0x1 marks the included binding, 0x2 formValid, 0x4 state, 0x8 and 0x10 the two variables,
 * and 0x40 a full invalidation. Invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to the included binding, whose own bindings run at the end of each pass.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cardform.ExxonCardFormViewModel;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import directdebit.DirectDebitStatus;
import directdebit.DirectDebitViewModel;

import statusbinding.StatusBindingAdapters;

public class FragmentPaymentCardScannerBindingImpl extends FragmentPaymentCardScannerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner ConstraintLayout, contains the include_alternative_divider layout,
        // whose binding is placed in slot 5 of the 8-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"include_alternative_divider"}, new int[] {5}, new int[] {R.layout.include_alternative_divider});
        sViewsWithIds = new SparseIntArray();
        // previewCamera and positionCardTextView have no binding expression, so they are found by
        // id in slots 6 and 7.
        sViewsWithIds.put(R.id.previewCamera, 6);
        sViewsWithIds.put(R.id.positionCardTextView, 7);
    }

    public FragmentPaymentCardScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentCardScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IncludeAlternativeDividerBinding) bindings[5]
            , (MaterialButton) bindings[4]
            , (ImageButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (PreviewView) bindings[6]
            );
        // Registers the included binding as a child, so its changes come back through local field
        // 0.
        setContainedBinding(this.alternativeDividerBinding);
        this.btnSecondary.setTag(null);
        this.closeButton.setTag(null);
        this.scanButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is in both masks that executeBindings tests (0x4c and 0x52), so one pass
                // rewrites every bound view. The included binding is invalidated too, so it also
                // rewrites all of its views.
                mDirtyFlags = 0x40L;
        }
        alternativeDividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (alternativeDividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setScannerViewModel(DirectDebitViewModel ScannerViewModel) {
        this.mScannerViewModel = ScannerViewModel;
        synchronized(this) {
            // 0x8 is only in the 0x4c mask, so a new scanner view model re-reads state and leaves
            // the button visibilities alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setPaymentViewModel(ExxonCardFormViewModel PaymentViewModel) {
        this.mPaymentViewModel = PaymentViewModel;
        synchronized(this) {
            // 0x10 is only in the 0x52 mask, so a new payment view model affects only the close
            // and secondary buttons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        this.alternativeDividerBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Accepts the two variable ids and returns false for any other id. A value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.scannerViewModel == variableId) {
            setScannerViewModel((DirectDebitViewModel) variable);
        }
        else if (com.aldedex.speedpassplus.BR.paymentViewModel == variableId) {
            setPaymentViewModel((ExxonCardFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    /**
     * Slot 0 is the included binding, slot 1 is formValid and slot 2 is state. Each slot sets bit
     * 1<<slot and returns true to request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlternativeDividerBinding((IncludeAlternativeDividerBinding) object, fieldId);
            case 1 :
                return onChangePaymentViewModelFormValid((LiveData) object, fieldId);
            case 2 :
                return onChangeScannerViewModelState((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in neither mask tested below. A change in the included binding therefore only
     * makes hasPendingBindings true and starts a pass that ends in executeBindingsOn.
     */
    private boolean onChangeAlternativeDividerBinding(IncludeAlternativeDividerBinding AlternativeDividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentViewModelFormValid(LiveData PaymentViewModelFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScannerViewModelState(MutableLiveData ScannerViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during the pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData scannerViewModelState = null;
        LiveData paymentViewModelFormValid = null;
        boolean paymentViewModelFormValidGetValue = false;
        DirectDebitStatus scannerViewModelStateGetValue = null;
        int btnSecondaryVisibility = 0;
        int closeButtonVisibility = 0;
        java.lang.Boolean paymentViewModelFormValidValue = null;
        ExxonCardFormViewModel paymentViewModel = mPaymentViewModel;
        DirectDebitViewModel scannerViewModel = mScannerViewModel;

        // Runs on a state change, a new scanner view model or a full invalidation.
        if ((dirtyFlags & 0x4cL) != 0) {

                    if (scannerViewModel != null) {
                        // read scannerViewModel.state
                        scannerViewModelState = scannerViewModel.state;
                    }
                    // Replaces the previous observer in slot 2, or drops it when there is no view
                    // model.
                    updateLiveDataRegistration(2, scannerViewModelState);


                    if (scannerViewModelState != null) {
                        // read scannerViewModel.state.getValue()
                        scannerViewModelStateGetValue = (DirectDebitStatus) scannerViewModelState.getValue();
                    }
        }
        if ((dirtyFlags & 0x52L) != 0) {


                if (paymentViewModel != null) {
                    // read paymentViewModel.formValid
                    paymentViewModelFormValid = paymentViewModel.formValid;
                }
                updateLiveDataRegistration(1, paymentViewModelFormValid);


                if (paymentViewModelFormValid != null) {
                    // read paymentViewModel.formValid.getValue()
                    paymentViewModelFormValidValue = (java.lang.Boolean) paymentViewModelFormValid.getValue();
                }


                // With no view model or no value, the form counts as invalid.
                paymentViewModelFormValidGetValue = ViewDataBinding.safeUnbox(paymentViewModelFormValidValue);
            // Example: formValid true shows closeButton and hides btnSecondary. False or null
            // hides closeButton and shows btnSecondary.
            if((dirtyFlags & 0x52L) != 0) {
                if(paymentViewModelFormValidGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // the close button shows for a valid form, the secondary button otherwise
                closeButtonVisibility = paymentViewModelFormValidGetValue ? View.VISIBLE : View.GONE;
                btnSecondaryVisibility = paymentViewModelFormValidGetValue ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x4cL) != 0) {

            // bindStatus receives the state even when it is null, for both the divider root and
            // the scan button.
            StatusBindingAdapters.bindStatus(this.alternativeDividerBinding.getRoot(), scannerViewModelStateGetValue);
            StatusBindingAdapters.bindStatus(this.scanButton, scannerViewModelStateGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Both buttons are always written together, so exactly one of them is VISIBLE after
            // each pass.
            this.btnSecondary.setVisibility(btnSecondaryVisibility);
            this.closeButton.setVisibility(closeButtonVisibility);
        }

        // Runs the included binding's pending work after this binding's writes, in the same pass.
        executeBindingsOn(alternativeDividerBinding);
    }

    /**
     * Empty, because this layout binds no handlers.
     */
    @Override
    public final void bindHandlers() {
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
