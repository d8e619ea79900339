/*
 * Implements the loyalty-card binding. The root holds one included refresh toolbar and six mapped
 * views, including a fragment container. The constructor fills an eight-slot array from the
 * include table and the view-ID table, gives five of the entries to the base class, and marks the
 * toolbar binding as contained. Dirty state lives in a bit field, where a toolbar change sets 1
 * and invalidateAll sets 2. executeBindings clears the field and runs the toolbar's pending
 * bindings. The lifecycle owner and invalidation are passed on to the toolbar.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

public class ActivityLoyaltyCardBindingImpl extends ActivityLoyaltyCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The toolbar include is inside slot 0, the root, and its binding is stored at slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_secondary_refresh_toolbar"}, new int[]{1}, new int[]{R.layout.include_secondary_refresh_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The IDs fill slots 2 to 7. Together with the root at 0 and the include at 1, they use
        // all eight slots.
        sparseIntArray.put(R.id.container, 2);
        sparseIntArray.put(R.id.loyalty_details_fragment, 3);
        sparseIntArray.put(R.id.line_separator, 4);
        sparseIntArray.put(R.id.read_faqs, 5);
        sparseIntArray.put(R.id.learn_about_exxon, 6);
        sparseIntArray.put(R.id.action_call_customer_service, 7);
    }

    public ActivityLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private ActivityLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 7 is the call button, 1 the toolbar, 6 and 5 the two text views, and 4 the
        // separator, in the order the base constructor expects.
        super(bindingComponent, view, (MaterialButton) bindings[7], (IncludeSecondaryRefreshToolbarBinding) bindings[1], (TextView) bindings[6], (View) bindings[4], (TextView) bindings[5]);
        // All bits are set here, and invalidateAll at the end replaces them with 2.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[3];
        IncludeSecondaryRefreshToolbarBinding includeSecondaryRefreshToolbarBinding = this.secondaryRefreshToolbar;
        if (includeSecondaryRefreshToolbarBinding != null) {
            // Marks the toolbar binding as owned by this one, so its rebinds are driven from the
            // parent.
            setContainedBinding(includeSecondaryRefreshToolbarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets the library look it up from the root
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar include the same lifecycle owner as this binding.
        this.secondaryRefreshToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the toolbar runs, so a change that
            // arrives afterwards is recorded as new.
            this.mDirtyFlags = 0;
        }
        this.secondaryRefreshToolbar.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding is pending if its own flags are nonzero or if the toolbar still has pending
        // work.
        return this.secondaryRefreshToolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. The toolbar is invalidated as well before one rebind is
            // requested.
            this.mDirtyFlags = 2;
        }
        this.secondaryRefreshToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, and only fieldId 0 set bit 1 and return true.
        // Every other case returns false.
        if (localFieldId != 0) {
            return false;
        }
        IncludeSecondaryRefreshToolbarBinding toolbarBinding = (IncludeSecondaryRefreshToolbarBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
