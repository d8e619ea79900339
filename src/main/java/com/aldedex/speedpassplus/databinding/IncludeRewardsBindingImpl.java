/*
 * Holds the views of a rewards row and tracks whether that row still owes a rebind. The public
 * constructor maps the inflated tree into a five-slot array, and the private constructor casts
 * those slots into the base-class view fields. One dirty-flag field, guarded by the instance lock,
 * is the only state the methods share. No binding expression reads the view model, so
 * executeBindings only clears that flag.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class IncludeRewardsBindingImpl extends IncludeRewardsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are assigned by view id and slot 0 holds the root, so mapBindings below
        // needs an array of five.
        sViewsWithIds.put(R.id.accountTitle, 1);
        sViewsWithIds.put(R.id.rewardsLayout, 2);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.rewardsTextView, 3);
        sViewsWithIds.put(R.id.icone_arrow_rewards, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public IncludeRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 4 from root, and the result is passed on through this()
        // because a constructor must delegate before running any other statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and replaces the all-ones start value instead of being
                // OR-ed into it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only id accepted; any other id returns false, which tells the caller this
        // layout declares no such variable.
        if (2 == variableId) {
            setActivityViewModel((com.aldedex.speedpassplus.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.aldedex.speedpassplus.ui.account.AccountViewModel ActivityViewModel) {
        // Only stores the reference: no dirty bit is set and executeBindings reads no variable, so
        // a new model changes no view.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
