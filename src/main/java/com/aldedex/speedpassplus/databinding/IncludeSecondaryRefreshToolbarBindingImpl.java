/*
 * Concrete binding for the refresh toolbar. The constructor maps the inflated views once into a
 * five-slot array, hands the root, refresh icon and title to the base class, and tags the root
 * with itself. Nothing is bound to data, so executeBindings only resets dirtyFlags, which
 * invalidateAll raises and hasPendingBindings reads under the object lock.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

public class IncludeSecondaryRefreshToolbarBindingImpl extends IncludeSecondaryRefreshToolbarBinding {
    /**
     * Child ids map to slots 1–4. Slot 0 is left for the AppBarLayout root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.backButton, 2);
        viewIdToIndex.put(R.id.toolbarTitle, 3);
        viewIdToIndex.put(R.id.refresh_icon, 4);
    }

    public IncludeSecondaryRefreshToolbarBindingImpl(DataBindingComponent component, View view) {
        // Array size 5 covers slot 0 plus the four mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdToIndex));
    }

    // Takes the views found by mapBindings once and hands them to the base binding
    private IncludeSecondaryRefreshToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 is refresh_icon and slot 3 is toolbarTitle, matching the static map.
        super(component, view, (AppBarLayout) bindings[0], (ImageView) bindings[4], (TextView) bindings[3]);
        ImageButton backButton = (ImageButton) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        // All bits are set first; invalidateAll then leaves a single pending bit.
        this.dirtyFlags = -1L;
        // The root tag is cleared once mapping has used it.
        this.appBar.setTag(null);
        // Registering under the dataBinding tag lets the library return this binding for the root.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true until executeBindings has run after the last invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
