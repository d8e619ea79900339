/*
 * Builds the account footer binding by finding ten id'd views, nine TextViews and one
 * MaterialButton, under a LinearLayout root and passing them to the base class. An
 * AccountViewModel can be set through setVariable or setViewModel, but it is only stored. The
 * constructor runs the lookup once and calls invalidateAll. The single binding pass clears the
 * flags under the instance lock and writes nothing.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.BR;
import com.aldedex.speedpassplus.R;

/**
 * The account footer: help links, log out and version. The view model is held for the screen;
 * no view binds to it, so setting it never schedules a rebind.
 */
public class ItemAccountFooterBindingImpl extends ItemAccountFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 follow the alphabetical order of the id names, from buildNumber to
        // version. The super call receives them in that same order, so a new id would shift every
        // later slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buildNumber, 1);
        sViewsWithIds.put(R.id.callCustomerSupport, 2);
        sViewsWithIds.put(R.id.emailCustomerSupport, 3);
        sViewsWithIds.put(R.id.faq, 4);
        sViewsWithIds.put(R.id.help_title, 5);
        sViewsWithIds.put(R.id.logOut, 6);
        sViewsWithIds.put(R.id.privacyPolicy, 7);
        sViewsWithIds.put(R.id.stationSurvey, 8);
        sViewsWithIds.put(R.id.termsConditionOfUse, 9);
        sViewsWithIds.put(R.id.version, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAccountFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the root in slot 0 plus the ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAccountFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (logOut) is cast to MaterialButton and all the other slots to TextView. A layout
        // whose view types differ would fail these casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root must be a LinearLayout. Its layout tag is cleared after mapBindings has used
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 "null" flag, which overwrites the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. An AccountViewModel of any other id returns false and is
        // not stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.AccountViewModel ViewModel) {
        // The setter stores the reference only, with no dirty flag or rebind, so setting it never
        // triggers executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field is observed (count 0 in the constructor), so
        // this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending flags are reset under the lock. No view depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
