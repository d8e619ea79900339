/*
 * Concrete binding for the phoenix preauth layout. mapBindings fills a four-slot array, with the
 * root at 0 and the title, benefits list and separator at 1 to 3, and the private constructor
 * hands those slots to the base fields. setVariable accepts only the viewModel ID and returns
 * false for any other. The dirty flags only mark a pending pass, which executeBindings clears.
 */
package com.aldedex.speedpassplus.databinding;

import preauth.DisplayLicenseToAuthorizeViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;

public class IncludePhoenixPreauthBindingImpl extends IncludePhoenixPreauthBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // com.aldedex.speedpassplus.databinding.IncludePhoenixPreauthBinding
    public final void setViewModel(DisplayLicenseToAuthorizeViewModel displayLicenseToAuthorizeViewModel) {
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated ID for the layout's viewModel variable; any other ID
        // returns false, so the caller knows the value was not applied.
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((DisplayLicenseToAuthorizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.phoenix_title, 1);
        sparseIntArray.put(R.id.phoenix_benefits_recycler, 2);
        sparseIntArray.put(R.id.separator, 3);
    }

    public IncludePhoenixPreauthBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private IncludePhoenixPreauthBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (phoenix_benefits_recycler) becomes recyclerView and slot 0 becomes rootLayout;
        // the title in slot 1 is not kept.
        super(bindingComponent, view, (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        synchronized (this) {
            // The initial dirty value here is 2, matching invalidateAll; hasPendingBindings
            // reports true for any nonzero value.
            this.mDirtyFlags = 2;
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the same value as the constructor; requestRebind then schedules
            // executeBindings, which resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
