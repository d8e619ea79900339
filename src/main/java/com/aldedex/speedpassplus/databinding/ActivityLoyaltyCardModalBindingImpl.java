/*
 * Implements the modal loyalty-card binding. A static table maps four view IDs to the slots 1
 * through 4, and the root ConstraintLayout sits at slot 0. Two of the mapped views go to the base
 * class. The single dirty bit is set by invalidateAll and cleared by executeBindings, since the
 * layout has no bound expressions.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

public class ActivityLoyaltyCardModalBindingImpl extends ActivityLoyaltyCardModalBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the close button and slot 4 the call button, which the constructor passes to
        // the base class.
        sparseIntArray.put(R.id.action_close, 1);
        sparseIntArray.put(R.id.container, 2);
        sparseIntArray.put(R.id.loyalty_details_fragment, 3);
        sparseIntArray.put(R.id.action_call_customer_service, 4);
    }

    public ActivityLoyaltyCardModalBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are five slots: the root plus the four mapped IDs. No include table is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private ActivityLoyaltyCardModalBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[4], (ImageButton) bindings[1]);
        // All bits are set, then overwritten with 1 by invalidateAll.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the dataBinding tag so the library can find it
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // The result is true from construction or invalidateAll until the next
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports that nothing changed.
        return false;
    }
}
