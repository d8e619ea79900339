/*
 * Implements the benefits-layout binding. This layout has no expressions or included layouts, so
 * the class mainly maps views and keeps a one-bit dirty flag. A static table assigns fifteen view
 * IDs to the slots 1 through 15. mapBindings fills a sixteen-slot array in which slot 0 is the
 * root ScrollView. Two of the mapped views are handed to the base class. invalidateAll sets the
 * flag and requests a rebind, and executeBindings only clears it.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public class ActivityInstantSavingsBenefitsBindingImpl extends ActivityInstantSavingsBenefitsBinding {
    /**
     * The keys are view IDs and the values are slot indexes in the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.welcomeMessageTextView, 1);
        // The close image is at slot 2 and the divider at slot 9. These are the two slots the
        // constructor casts and passes to the base class.
        sparseIntArray.put(R.id.closeImageView, 2);
        sparseIntArray.put(R.id.smartCardImageView, 3);
        sparseIntArray.put(R.id.newBenefitsTextView, 4);
        sparseIntArray.put(R.id.gasImageView, 5);
        sparseIntArray.put(R.id.firstBenefitTextView, 6);
        sparseIntArray.put(R.id.icon12CentsImageView, 7);
        sparseIntArray.put(R.id.description12CentsTextView, 8);
        sparseIntArray.put(R.id.dividerView, 9);
        sparseIntArray.put(R.id.icon10CentsImageView, 10);
        sparseIntArray.put(R.id.description10CentsTextView, 11);
        sparseIntArray.put(R.id.cupImageView, 12);
        sparseIntArray.put(R.id.secondBenefitTextView, 13);
        sparseIntArray.put(R.id.descriptionSecondBenefitTextView, 14);
        sparseIntArray.put(R.id.firstFooterTextView, 15);
    }

    public ActivityInstantSavingsBenefitsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 16 slots: the root at index 0 plus the 15 entries in sViewsWithIds. No include
        // table is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private ActivityInstantSavingsBenefitsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] becomes closeImageView and bindings[9] becomes dividerView.
        super(bindingComponent, view, (AppCompatImageView) bindings[2], (View) bindings[9]);
        // Every bit is set here, but invalidateAll below replaces the value with 1.
        this.mDirtyFlags = -1;
        // The remaining mapped views are only type-checked.
        AppCompatImageView cupImageView = (AppCompatImageView) bindings[12];
        TextView description10CentsTextView = (TextView) bindings[11];
        TextView description12CentsTextView = (TextView) bindings[8];
        TextView descriptionSecondBenefitTextView = (TextView) bindings[14];
        TextView firstBenefitTextView = (TextView) bindings[6];
        TextView firstFooterTextView = (TextView) bindings[15];
        AppCompatImageView gasImageView = (AppCompatImageView) bindings[5];
        AppCompatImageView icon10CentsImageView = (AppCompatImageView) bindings[10];
        AppCompatImageView icon12CentsImageView = (AppCompatImageView) bindings[7];
        TextView newBenefitsTextView = (TextView) bindings[4];
        TextView secondBenefitTextView = (TextView) bindings[13];
        AppCompatImageView smartCardImageView = (AppCompatImageView) bindings[3];
        TextView welcomeMessageTextView = (TextView) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        // Registers this object on the root under the dataBinding tag, so the library can find the
        // binding from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no bound expressions, so running the bindings only resets the flag.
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
            // Bit 1 is the only dirty bit this layout uses.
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
        // With no observed local fields, no field change can require a rebind.
        return false;
    }
}
