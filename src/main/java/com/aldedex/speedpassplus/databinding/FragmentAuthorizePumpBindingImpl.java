/*
 * Binds the authorize-pump layout to an AuthorizePumpViewModel. It shows the payment card label
 * and icon from two LiveData on the view model, and it passes the same view model to two included
 * layouts, one for car wash and one for rewards. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them under
 * the lock, then redraws only the views whose bits were set. The included bindings are
 * invalidated, given the lifecycle owner and executed together with this one, so a single call on
 * this binding drives them too.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAuthorizePumpBindingImpl extends FragmentAuthorizePumpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout in binding slot 1 holds two included layouts, placed in slots 4 and 5. The
        // size of 11 covers slots 0 through 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_car_wash", "include_rewards_preauth"},
            new int[] {4, 5},
            new int[] {com.aldedex.speedpassplus.R.layout.include_car_wash,
                com.aldedex.speedpassplus.R.layout.include_rewards_preauth});
        // Views that have ids but no expressions get fixed slots 6 to 10 so that mapBindings can
        // find them. These slot numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.bsTopper, 6);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.paymentCardContainer, 7);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.paymentMethodTitle, 8);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.paymentMethodChevron, 9);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.authorizeButton, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAuthorizePumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 11-slot array indexed as in the
        // static tables. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorizePumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observed local fields. It matches the four cases in
        // onFieldChange: two LiveData and two included bindings.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.aldedex.speedpassplus.databinding.IncludeCarWashBinding) bindings[4]
            , (com.aldedex.speedpassplus.databinding.IncludeRewardsPreauthBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.authorizePumpLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.paymentCardLabel.setTag(null);
        this.paymentMethodIcon.setTag(null);
        // Views that carry expressions have their tags cleared first, and setRootTag then ties the
        // root view to this binding.
        setRootTag(root);
        // Ending with invalidateAll sets the full-refresh bit, so the first executeBindings fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the flag mapped to null and serves as the full-refresh bit. Every mask
                // tested in executeBindings (0x35, 0x31, 0x34, 0x30) includes it, so each view is
                // rebound. It replaces any earlier bits instead of ORing with them.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty state apart from mDirtyFlags, so they must be
        // invalidated separately.
        includeCarWash.invalidateAll();
        includeRewards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCarWash.hasPendingBindings()) {
            return true;
        }
        if (includeRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, and it is routed to setMainViewModel. Any other id
        // returns false, so the caller knows the variable was not handled here.
        if (30 == variableId) {
            setMainViewModel((com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x31, 0x34 and 0x30. Swapping the view model therefore
            // rereads both LiveData and pushes the new model into the included layouts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData observed by the included layouts follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeCarWash.setLifecycleOwner(lifecycleOwner);
        includeRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 are the LiveData registered in executeBindings, and slots 1 and 3 are the
        // included bindings, as the casts show. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelPaymentCardIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIncludeRewards((com.aldedex.speedpassplus.databinding.IncludeRewardsPreauthBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModelPaymentCardLabelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeCarWash((com.aldedex.speedpassplus.databinding.IncludeCarWashBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Any other field id is ignored and returns
     * false. The three helpers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeMainViewModelPaymentCardIcon(androidx.lifecycle.LiveData<java.lang.Integer> MainViewModelPaymentCardIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRewards(com.aldedex.speedpassplus.databinding.IncludeRewardsPreauthBinding IncludeRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelPaymentCardLabelText(androidx.lifecycle.LiveData<java.lang.String> MainViewModelPaymentCardLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCarWash(com.aldedex.speedpassplus.databinding.IncludeCarWashBinding IncludeCarWash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer paymentCardIconValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> mainViewModelPaymentCardIcon = null;
        com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.LiveData<java.lang.String> mainViewModelPaymentCardLabelText = null;
        java.lang.String paymentCardLabelValue = null;

        // Example: after the icon LiveData fires, dirtyFlags is 0x1. Both 0x1 & 0x35 and 0x1 &
        // 0x31 are nonzero, so the icon is reread. 0x1 & 0x34 is zero, so the label is left as it
        // is.
        if ((dirtyFlags & 0x35L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.paymentCardIcon
                    mainViewModelPaymentCardIcon = mainViewModel.getPaymentCardIcon();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the view model or its LiveData is null; in that case the icon value stays
                // null.
                updateLiveDataRegistration(0, mainViewModelPaymentCardIcon);


                if (mainViewModelPaymentCardIcon != null) {
                    // read mainViewModel.paymentCardIcon.getValue()
                    paymentCardIconValue = mainViewModelPaymentCardIcon.getValue();
                }
            }
        }
        // This block runs for bit 0x4, 0x10 or 0x20: a label change, a new view model or a full
        // refresh.
        if ((dirtyFlags & 0x34L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.paymentCardLabelText
                    mainViewModelPaymentCardLabelText = mainViewModel.getPaymentCardLabelText();
                }
                // Slot 2 is re-registered the same way for the label LiveData. The label value
                // stays null when the model or its LiveData is missing.
                updateLiveDataRegistration(2, mainViewModelPaymentCardLabelText);


                if (mainViewModelPaymentCardLabelText != null) {
                    // read mainViewModel.paymentCardLabelText.getValue()
                    paymentCardLabelValue = mainViewModelPaymentCardLabelText.getValue();
                }
        }
        // The model is passed down only on a new view model or a full refresh, and a null model is
        // passed as well.
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeCarWash.setMainViewModel(mainViewModel);
            this.includeRewards.setMainViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentCardLabel, paymentCardLabelValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // paymentCardIconValue reaches setSrc as null when there is no view model, no LiveData
            // or no value yet.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setSrc(this.paymentMethodIcon, paymentCardIconValue);
        }
        // The included bindings execute after this binding's views are set, so they already hold
        // the view model handed to them above.
        executeBindingsOn(includeCarWash);
        executeBindingsOn(includeRewards);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.paymentCardIcon
        flag 1 (0x2L): includeRewards
        flag 2 (0x4L): mainViewModel.paymentCardLabelText
        flag 3 (0x8L): includeCarWash
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
