/*
 * Generated implementation of the unverified direct-debit binding. Nine view IDs map to slots 1
 * through 9 of a 10-slot array, with the root at slot 0. The constructor passes four of those
 * slots to the base class, clears the root's tag, and requests a first bind. With no variables or
 * watched fields, a binding pass only clears the dirty flag.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentUnverifiedDirectDebitBindingImpl extends FragmentUnverifiedDirectDebitBinding {
    /**
     * Slots 1, 2, 3, 6 and 7 are mapped here but get no field in the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.cardInfoContainer, 1);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.imageIcon, 2);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.cardLabel, 3);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.topSeparator, 4);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.verifyAccountButton, 5);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.verifyAccountText, 6);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.arrowIcon, 7);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.bottomSeparator, 8);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.removeCardButton, 9);
    }

    public FragmentUnverifiedDirectDebitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots hold the root at 0 plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentUnverifiedDirectDebitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order must match the base constructor: bottomSeparator, removeCardButton,
        // topSeparator, verifyAccountButton.
        super(bindingComponent, root
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending. executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports success for every ID without storing a value, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are updated. The pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a bind counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
