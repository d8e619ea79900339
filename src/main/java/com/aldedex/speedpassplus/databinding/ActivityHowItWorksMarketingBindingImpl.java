/*
 * Implements the marketing-layout binding, where two included layouts are nested in the root and
 * the scroll view. The constructor maps all views into a four-slot array, hands the included
 * bindings to the base class, and marks them as contained so that rebinds are driven from here. A
 * single bit field records dirty state. Change notifications from the included bindings set bits 1
 * and 2, invalidateAll sets 8, and executeBindings clears the field and then runs each include's
 * pending work. The lifecycle owner and invalidation are passed down to both includes.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aldedex.speedpassplus.R;

public class ActivityHowItWorksMarketingBindingImpl extends ActivityHowItWorksMarketingBinding {
    /**
     * Tells mapBindings which included layouts sit inside which mapped parent views, and at which
     * slot each resulting binding is stored.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Slot 0 is the root LinearLayout, which contains the toolbar include stored at slot 2.
        // Slot 1 is the ScrollView, which contains the content include stored at slot 3. This is
        // why the constructor casts bindings[2] and bindings[3] to those binding types.
        includedLayouts.setIncludes(0, new String[]{"include_secondary_points_toolbar"}, new int[]{2}, new int[]{R.layout.include_secondary_points_toolbar});
        includedLayouts.setIncludes(1, new String[]{"include_how_it_works_content"}, new int[]{3}, new int[]{R.layout.include_how_it_works_content});
    }

    public ActivityHowItWorksMarketingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has 4 slots: root, scroll view and two includes. No separate view-ID map is
        // needed here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    // Takes the views mapped once by the public constructor.
    private ActivityHowItWorksMarketingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ScrollView) bindings[1], (IncludeHowItWorksContentBinding) bindings[3], (IncludeSecondaryPointsToolbarBinding) bindings[2]);
        // Every bit is set first, but invalidateAll at the end of the constructor replaces this
        // with 8.
        this.mDirtyFlags = -1;
        // mapBindings has already read this view's tag to find its slot, so the tag is cleared.
        this.scrollView.setTag(null);
        IncludeHowItWorksContentBinding includeHowItWorksContentBinding = this.howItWorksContent;
        if (includeHowItWorksContentBinding != null) {
            // This marks the include as owned by this binding, so its rebind requests go through
            // the parent.
            setContainedBinding(includeHowItWorksContentBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        IncludeSecondaryPointsToolbarBinding includeSecondaryPointsToolbarBinding = this.secondaryPointsToolbar;
        if (includeSecondaryPointsToolbarBinding != null) {
            setContainedBinding(includeSecondaryPointsToolbarBinding);
        }
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes are given the same owner so that anything they observe follows the same
        // lifecycle.
        this.secondaryPointsToolbar.setLifecycleOwner(lifecycleOwner);
        this.howItWorksContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during the children's work is recorded as new.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.secondaryPointsToolbar);
        executeBindingsOn(this.howItWorksContent);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending if this field is nonzero or if either include still has work.
            // For example, flags of 0 with a dirty toolbar still return true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondaryPointsToolbar.hasPendingBindings()) {
            return true;
        }
        return this.howItWorksContent.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for "rebind everything". The includes are invalidated as well, and then
            // one rebind is requested.
            this.mDirtyFlags = 8;
        }
        this.secondaryPointsToolbar.invalidateAll();
        this.howItWorksContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and sets bit 1; local field 1 is the content
        // include and sets bit 2. Only fieldId 0, meaning any change to the whole object, is
        // accepted. Every other combination returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            IncludeHowItWorksContentBinding contentBinding = (IncludeHowItWorksContentBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        IncludeSecondaryPointsToolbarBinding toolbarBinding = (IncludeSecondaryPointsToolbarBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.aldedex.speedpassplus.databinding.ActivityHowItWorksMarketingBinding
    public final void bindVariables() {
    }
}
