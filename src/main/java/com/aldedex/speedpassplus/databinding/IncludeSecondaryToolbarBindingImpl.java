/*
 * Concrete binding for the standard secondary toolbar. The constructor maps the views into a
 * five-slot array once, passes the action, app bar, Toolbar and title to the base, and tags the
 * root with itself. With no bound data, executeBindings only clears dirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads under the lock.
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

public class IncludeSecondaryToolbarBindingImpl extends IncludeSecondaryToolbarBinding {
    /**
     * Child ids map to slots 1–4. Slot 0 is read as the AppBarLayout root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.backButton, 2);
        viewIdToIndex.put(R.id.toolbarTitle, 3);
        viewIdToIndex.put(R.id.action, 4);
    }

    public IncludeSecondaryToolbarBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdToIndex));
    }

    // Takes the views found by mapBindings once and hands them to the base binding
    private IncludeSecondaryToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order follows the base constructor: slot 4 is the action, slot 0 the root, slot
        // 1 the Toolbar and slot 3 the title.
        super(component, view, (ImageButton) bindings[4], (AppBarLayout) bindings[0], (Toolbar) bindings[1], (TextView) bindings[3]);
        ImageButton backButton = (ImageButton) bindings[2];
        // Set to all ones; invalidateAll then replaces it with 1.
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        // Stores this binding on the root so the library can retrieve it from the view.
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
        // The lock pairs this write with the reads in hasPendingBindings and executeBindings.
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
