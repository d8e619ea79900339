/*
 * Keeps the pump label in step with the selected pump of an AuthorizePumpViewModel. Setting the
 * view model or calling invalidateAll marks a dirty bit and requests a rebind. executeBindings
 * then takes the bits, reads getSelectedPump and writes the result into pumpText. No LiveData is
 * observed here, so a later change of the selected pump appears only after the view model is set
 * again or the binding is invalidated.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthorizePumpParentBindingImpl extends FragmentAuthorizePumpParentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 hold views found by id. Slot 0 is the root ConstraintLayout and slot 1 is
        // pumpText, the view that carries the binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.pumpLayout, 2);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.pumpIllustration, 3);
        sViewsWithIds.put(androidx.navigation.ui.R.id.container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAuthorizePumpParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, as used by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorizePumpParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing observable is registered; onFieldChange therefore always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pumpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the view model bit 0x1 it forms mask
                // 0x3, which executeBindings tests.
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
        // Id 30 is routed to setMainViewModel, and any other id reports false.
        if (30 == variableId) {
            setMainViewModel((com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough to pass the 0x3 test, so a new model rewrites pumpText on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.mainViewModel);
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
            // Bits are taken and cleared under the lock so that a concurrent setter leaves its bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel mainViewModel = mMainViewModel;
        java.lang.String mainViewModelSelectedPump = null;

        // Example: after setMainViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both
        // blocks run. With a null view model, the selected pump stays null and null is passed to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.selectedPump
                    mainViewModelSelectedPump = mainViewModel.getSelectedPump();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pumpText, mainViewModelSelectedPump);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
