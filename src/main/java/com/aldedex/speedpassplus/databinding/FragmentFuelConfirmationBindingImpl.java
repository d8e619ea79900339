/*
 * Implements the fuel confirmation binding. It maps the layout's views once at construction,
 * tracks what needs refreshing in a set of dirty flag bits, and pushes view model values to the
 * views when executeBindings runs. setViewModel and invalidateAll mark flags and request a rebind;
 * executeBindings then reads the car wash code text and three visibility flags from the view model
 * and applies them. Edits to the car wash code text flow the other way, through an inverse binding
 * listener that writes the text back into the view model. The flags are read and cleared under the
 * object's lock, so a change marked during a pass schedules another pass instead of being lost.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFuelConfirmationBindingImpl extends FragmentFuelConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored in slots 5 to
        // 9 of the bindings array. The remaining slots, 0 to 4, hold the views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.screen_background, 5);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.dwell_fuelling_animation, 6);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.receiptLayout, 7);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.confirmationMessageText, 8);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.textEarnedPoints, 9);
    }
    // Writes edits of the car wash code text back to the view model
    private androidx.databinding.InverseBindingListener textCarWashCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change of textCarWashCode once the watcher is installed. mViewModel
        // is copied into a local first, so the null check and the setter call see the same
        // instance; if the view model is null, the edit is simply dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTextCarWashCode()
            //         is viewModel.setTextCarWashCode((java.lang.String) carWashCodeText)
            java.lang.String carWashCodeText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textCarWashCode);
            // localize variables for thread safety
            com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTextCarWashCode(((java.lang.String) carWashCodeText));
            }
        }
    };

    public FragmentFuelConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped because the constructor below reads indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFuelConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count: this layout registers no LiveData or observable
        // fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that located these views so they no longer carry them.
        // setRootTag then ties the root view to this binding.
        this.aarpLayout.setTag(null);
        this.carWashCard.setTag(null);
        this.motionAnim.setTag(null);
        this.premiumLayout.setTag(null);
        this.textCarWashCode.setTag(null);
        setRootTag(root);
        // Ends construction by scheduling the first full pass, and that pass also installs the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them, keeping only the invalidate-all
                // bit 0x2. During construction this overwrites the all-ones starting value, and
                // executeBindings treats the bit as covering every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one marked after the last pass cleared the flags, means a
            // pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted; any other id returns false and leaves the view model
        // untouched.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel ViewModel) {
        // The field is assigned before the flag is marked, so the pass that the flag triggers
        // reads the new instance. Null is allowed; the next pass then passes false to the three
        // visibility adapters and null as the code text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are registered, so no observed change ever
        // requests a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. Any update marked while the views are
            // being written sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelConfirmationAARPVisibilityGet = false;
        java.lang.String viewModelTextCarWashCode = null;
        java.lang.Boolean viewModelTextConfirmationCarWashVisibilityGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmationPremiumVisibilityGet = false;
        java.lang.Boolean viewModelConfirmationAARPVisibilityGet1 = null;
        java.lang.Boolean viewModelConfirmationPremiumVisibilityGet = null;
        com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTextConfirmationCarWashVisibilityGet = false;

        // Mask 0x3 means viewModel or invalidate all, and with either bit set every value is
        // re-read. Example: after setViewModel(null) the four locals stay null, safeUnbox turns
        // each null Boolean into false, and the text becomes null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textCarWashCode
                    viewModelTextCarWashCode = viewModel.getTextCarWashCode();
                    // read viewModel.textConfirmationCarWashVisibility
                    viewModelTextConfirmationCarWashVisibilityGet = viewModel.getTextConfirmationCarWashVisibility();
                    // read viewModel.confirmationAARPVisibility
                    viewModelConfirmationAARPVisibilityGet1 = viewModel.getConfirmationAARPVisibility();
                    // read viewModel.confirmationPremiumVisibility
                    viewModelConfirmationPremiumVisibilityGet = viewModel.getConfirmationPremiumVisibility();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTextConfirmationCarWashVisibility())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTextConfirmationCarWashVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextConfirmationCarWashVisibilityGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getConfirmationAARPVisibility())
                viewModelConfirmationAARPVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmationAARPVisibilityGet1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getConfirmationPremiumVisibility())
                androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmationPremiumVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmationPremiumVisibilityGet);
        }

        // Uses the same mask as the read block, so the views are written only in a pass where
        // their values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

                com.aldedex.speedpassplus.util.BindingAdaptersKt.goneUnlessOnMotionLayout(this.aarpLayout, viewModelConfirmationAARPVisibilityGet);
                com.aldedex.speedpassplus.util.BindingAdaptersKt.goneUnlessOnMotionLayout(this.carWashCard, androidxDatabindingViewDataBindingSafeUnboxViewModelTextConfirmationCarWashVisibilityGet);
                com.aldedex.speedpassplus.util.BindingAdaptersKt.goneUnlessOnMotionLayout(this.premiumLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmationPremiumVisibilityGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCarWashCode, viewModelTextCarWashCode);
        }
        // The watcher is installed only on a full invalidation, such as the one the constructor
        // requests. A later setViewModel sets only 0x1 and leaves the existing watcher in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the inverse listener is supplied. The three null arguments leave the before, on
            // and after text callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textCarWashCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textCarWashCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
