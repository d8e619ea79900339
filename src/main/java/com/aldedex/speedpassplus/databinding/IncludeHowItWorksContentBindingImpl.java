/*
 * Concrete binding for the how-it-works content layout. mapBindings walks the view tree into an
 * 18-slot array indexed by sViewsWithIds, with slot 0 holding the root ConstraintLayout. The
 * private constructor passes six of those slots up as the exposed fields. With no variables to
 * bind, mDirtyFlags is only a pending marker: it is 1 after construction or invalidateAll, and 0
 * after executeBindings, which changes no view.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public class IncludeHowItWorksContentBindingImpl extends IncludeHowItWorksContentBinding {
    /**
     * Slot 1 is the marketing title. Then four groups of four slots, from 2 to 17, each run
     * illustration, title, description, separator. The count of 18 covers these plus the root at
     * 0.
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
        sparseIntArray.put(R.id.marketing_title, 1);
        sparseIntArray.put(R.id.gift_illustation, 2);
        sparseIntArray.put(R.id.title_1, 3);
        sparseIntArray.put(R.id.description_1, 4);
        sparseIntArray.put(R.id.separator_1, 5);
        sparseIntArray.put(R.id.trophy_illustation, 6);
        sparseIntArray.put(R.id.title_2, 7);
        sparseIntArray.put(R.id.description_2, 8);
        sparseIntArray.put(R.id.separator_2, 9);
        sparseIntArray.put(R.id.contactless_illustation, 10);
        sparseIntArray.put(R.id.title_3, 11);
        sparseIntArray.put(R.id.description_3, 12);
        sparseIntArray.put(R.id.separator_3, 13);
        sparseIntArray.put(R.id.saving_illustation, 14);
        sparseIntArray.put(R.id.title_4, 15);
        sparseIntArray.put(R.id.description_4, 16);
        sparseIntArray.put(R.id.separator_4, 17);
    }

    public IncludeHowItWorksContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private IncludeHowItWorksContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slots 4 and 12 (descriptions 1 and 3) and slots 5, 9, 13 and 17 (the separators)
        // are kept; the titles, illustrations and descriptions 2 and 4 are not exposed.
        super(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[12], (View) bindings[5], (View) bindings[9], (View) bindings[13], (View) bindings[17]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
