/*
 * Concrete binding for the alternative divider layout. The public constructor has mapBindings
 * collect the root and the tagged children into a four-slot array, and the private constructor
 * unpacks that array into the base-class fields. The binding has no variables, so mDirtyFlags only
 * records whether a first pass is pending. It is set to 1 on creation and by invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public class IncludeAlternativeDividerBindingImpl extends IncludeAlternativeDividerBinding {
    /**
     * Maps child view IDs to slots in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.orTextView, 1);
        sparseIntArray.put(R.id.separatorLeft, 2);
        sparseIntArray.put(R.id.separatorRight, 3);
    }

    public IncludeAlternativeDividerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private IncludeAlternativeDividerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (orTextView) is found but not kept; slots 2 and 3 become separatorLeft and
        // separatorRight.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (View) bindings[2], (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.root.setTag(null);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Tags the root so that later binding lookups on this view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
