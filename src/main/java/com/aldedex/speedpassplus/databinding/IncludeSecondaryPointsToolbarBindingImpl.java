/*
 * Concrete binding for the points toolbar. The constructor maps the inflated views into a
 * five-slot array once, passes the root and points text to the base class, and registers itself on
 * the root. No variables are bound, so executeBindings only clears dirtyFlags, which invalidateAll
 * sets and hasPendingBindings reads under the object lock.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

public class IncludeSecondaryPointsToolbarBindingImpl extends IncludeSecondaryPointsToolbarBinding {
    /**
     * Maps child view ids to slots 1–4 of the bindings array. Slot 0 is not listed; the
     * constructor reads it as the AppBarLayout root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. The binding methods read and write it under the
     * object lock.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.backButton, 2);
        viewIdToIndex.put(R.id.toolbarTitle, 3);
        viewIdToIndex.put(R.id.toolbarPts, 4);
    }

    public IncludeSecondaryPointsToolbarBindingImpl(DataBindingComponent component, View view) {
        // 5 is the bindings array size: slot 0 plus the four mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdToIndex));
    }

    // Takes the views found by mapBindings once and hands them to the base binding
    private IncludeSecondaryPointsToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 is the toolbarPts view, passed to the base as toolbarPoints.
        super(component, view, (AppBarLayout) bindings[0], (TextView) bindings[4]);
        ImageButton backButton = (ImageButton) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        // Marks every bit dirty before invalidateAll narrows the flags to 1.
        this.dirtyFlags = -1L;
        // Clears the root's tag now that mapping is done.
        this.appBar.setTag(null);
        // Lets the library find this binding from the root view later.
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

        // Called outside the lock. It schedules executeBindings, which sets the flags back to 0.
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
