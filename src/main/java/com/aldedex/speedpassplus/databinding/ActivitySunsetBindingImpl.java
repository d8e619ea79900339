/*
 * Concrete binding for the sunset layout, for a layout with no variables. A static table gives
 * five view ids their slots in an array, and the constructor fills that array through mapBindings.
 * It then passes the badge button up to the parent and tags the root view with this instance.
 * Rebinding only clears the single dirty bit that invalidateAll sets.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.aldedex.speedpassplus.R;

public class ActivitySunsetBindingImpl extends ActivitySunsetBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot that id fills in the array from mapBindings; slot 0 is the root
        // scroll view, hence the size of 6 passed below.
        sViewsWithIds.put(R.id.emLogoToolbarImageView, 1);
        sViewsWithIds.put(R.id.sunsetKeepSavingImageView, 2);
        sViewsWithIds.put(R.id.sunsetTitleTextView, 3);
        sViewsWithIds.put(R.id.sunsetDescriptionTextView, 4);
        sViewsWithIds.put(R.id.googlePlayBadgeImageButton, 5);
    }

    public ActivitySunsetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivitySunsetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[5]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // This tag is how the library finds an existing binding for the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing bindings just clears the pending state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
