/*
 * Binds the sign-up loader layout by resolving the root ConstraintLayout, a Lottie animation view
 * and two text views into fixed slots of a bindings array, then handing the child views to the
 * base binding. A view model can be set, but executeBindings only clears the dirty flags, so no
 * view model data reaches these views.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderViewModel;
import com.webmarketing.exxonmpl.R;

public class FragmentSignUpLoaderBindingImpl extends FragmentSignUpLoaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id in the layout to its slot in the array that mapBindings fills;
        // slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.splash_title, 2);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.splash_description, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSignUpLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes that array: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this binding registers nothing observable;
        // bindings[3] is passed before bindings[2], following the base constructor's parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending state becomes exactly 0x2 and
                // hasPendingBindings reports true until executeBindings clears it.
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
        // Only variable id 51 is accepted; any other id returns false so the caller knows this
        // binding does not hold it.
        if (51 == variableId) {
            setViewModel((SignUpLoaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpLoaderViewModel ViewModel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
