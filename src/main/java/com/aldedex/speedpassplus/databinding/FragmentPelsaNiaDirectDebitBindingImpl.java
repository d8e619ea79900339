/*
 * Builds the direct-debit binding from the layout's views. mapBindings fills a 3-slot array with
 * the root at 0, the toolbar at 1 and the WebView at 2. The layout binds no expressions, so
 * executeBindings only clears the dirty flag, and nothing is set on a view.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public class FragmentPelsaNiaDirectDebitBindingImpl extends FragmentPelsaNiaDirectDebitBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The toolbar goes to slot 1 and the WebView to slot 2, matching the casts in the
        // constructor.
        sparseIntArray.put(R.id.webViewToolbar, 1);
        viewIdMap.put(R.id.EMDirectDebitWebView, 2);
    }

    public FragmentPelsaNiaDirectDebitBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private FragmentPelsaNiaDirectDebitBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The toolbar view is wrapped in its own binding only when it was found; otherwise null
        // reaches the superclass.
        super(bindingComponent, view, (WebView) bindings[2], bindings[1] != null ? IncludeWebviewToolbarBinding.bind((View) bindings[1]) : null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions to apply, a binding pass only resets the flag, which makes
        // hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stays set until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is ever handled.
        return false;
    }
}
