/*
 * Concrete binding for the passcode-update layout. It locates the six named views plus the root
 * ConstraintLayout in one pass, hands them to the abstract parent, and keeps a dirty-flag word
 * that decides whether a rebind is pending. The layout binds no expressions, so executeBindings
 * only clears the flags. setViewModel only stores the reference and marks nothing dirty.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.webmarketing.exxonmpl.R;

public class UpdatePasscodeFragmentBindingImpl extends UpdatePasscodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the six ids take slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updatePassCodeText, 1);
        sViewsWithIds.put(R.id.updatePassCodeTextError, 2);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.verify_passcode_pinBoxes, 3);
        sViewsWithIds.put(R.id.passwordEntry, 4);
        sViewsWithIds.put(R.id.dummyEdit, 5);
        sViewsWithIds.put(R.id.forgotPassword, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdatePasscodeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdatePasscodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The root's own tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings treats any nonzero value as pending. The initial all-ones
                // value is replaced here by the single bit 0x2, and requestRebind then schedules
                // executeBindings to clear it.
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
        // Only id 51 is accepted. Any other id leaves state unchanged and returns false, telling
        // the caller the variable was not set here.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
